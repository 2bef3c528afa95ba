package unnamed;

import java.io.File;

/** Where a download's file lives: the finished file, and the file the bytes are written to while downloading. */
public abstract class CacheFileStrategy {

    /** @return the finished file of the download */
    public abstract File getStoreFile(CacheKey key);

    /** @return the file the download writes to (moved to the store file when complete) */
    public abstract File getTempFile(CacheKey key);
}
