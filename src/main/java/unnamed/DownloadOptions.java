/*
 * Mutable holder of one download's four choices, read by DownloadDispatcher.enqueue; every field
 * starts null, and each setter returns this so calls chain, e.g.
 * DownloadOptions.create().setFileChecker(c).setProgressHandler(f).
 */
package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/** How one download runs: where its files live, how its file is checked, who hears its progress and who installs it. */
public class DownloadOptions {

    /**
     * Null makes enqueue build a new ExternalCacheStrategy to pick the store and temp files.
     */
    private CacheFileStrategy storageStrategy;
    /**
     * Null skips the reuse check in enqueue and both install-time checks.
     */
    private FileTask fileChecker;
    /**
     * Null means enqueue creates no progress listener, so nothing is reported.
     */
    private BaseProgressListenerFactory progressHandler;
    /**
     * Null makes DownloadHelper's completion handler return without installing.
     */
    private NotificationInstallCreator installCreator;

    public static DownloadOptions create() {
        return new DownloadOptions();
    }

    public CacheFileStrategy getStorageStrategy() {
        return storageStrategy;
    }

    public DownloadOptions setStorageStrategy(CacheFileStrategy storageStrategy) {
        this.storageStrategy = storageStrategy;
        return this;
    }

    public FileTask getFileChecker() {
        return fileChecker;
    }

    public DownloadOptions setFileChecker(FileTask fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public BaseProgressListenerFactory getProgressHandler() {
        return progressHandler;
    }

    public DownloadOptions setProgressHandler(BaseProgressListenerFactory progressHandler) {
        this.progressHandler = progressHandler;
        return this;
    }

    public NotificationInstallCreator getInstallCreator() {
        return installCreator;
    }

    public DownloadOptions setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }
}
