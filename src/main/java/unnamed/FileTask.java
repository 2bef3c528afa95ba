package unnamed;

import java.io.File;

/** Checks a download's file: before downloading (is a usable copy already there?) and before installing (is the file sound?). */
public abstract class FileTask {

    protected CacheKey key;
    protected File file;

    /** Binds the key and its store file, then asks isPreloadable(); a check that throws counts as "not there". */
    public final boolean checkBeforeDownload(CacheKey key, File file) {
        this.key = key;
        this.file = file;
        try {
            return isPreloadable();
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs checkFileExists() on the bound file; throws when it must not be used. */
    public final void checkBeforeInstall(CacheKey key, File file) throws Exception {
        this.key = key;
        this.file = file;
        checkFileExists();
    }

    /** @return true when the bound file is already complete, so the download can be skipped */
    public abstract boolean isPreloadable() throws Exception;

    /** Throws when the bound file is missing or not usable. */
    public abstract void checkFileExists() throws Exception;
}
