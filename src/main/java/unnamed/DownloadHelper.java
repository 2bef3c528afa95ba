package unnamed;

import android.app.Activity;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;

/** One download's finish: its key, its store file, and the completion handler that checks the file and hands it to the installer. */
public class DownloadHelper {

    /** What is done with a finished download. */
    public interface CompletionHandler {
        void handle(Activity activity);
    }

    private final CacheKey key;
    private final File file;
    private final FileTask fileChecker;
    private final NotificationInstallCreator installCreator;

    private final CompletionHandler completionHandler = new CompletionHandler() {
        @Override
        public void handle(Activity activity) {
            if (installCreator == null || activity == null) {
                return;
            }
            if (fileChecker != null) {
                try {
                    fileChecker.checkBeforeInstall(key, file);
                } catch (Exception e) {
                    AppLog.logException("DownloadHelper", e);
                    return;
                }
            }
            installCreator.install(activity, file);
        }
    };

    public DownloadHelper(CacheKey key, File file, FileTask fileChecker, NotificationInstallCreator installCreator) {
        this.key = key;
        this.file = file;
        this.fileChecker = fileChecker;
        this.installCreator = installCreator;
    }

    public CacheKey getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    /** @return the handler that installs the finished file (nothing when the download has no install step) */
    public CompletionHandler getCompletionHandler() {
        return completionHandler;
    }
}
