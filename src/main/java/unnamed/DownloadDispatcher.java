package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the downloads that pages and updates ask for: resolves the key's files, skips a copy that is
 * still good, fetches the url into the temp file through FileDownloader, moves it to the store file,
 * checks it, and reports start / progress / finish / failure on the main thread to the options'
 * progress listener.
 */
public class DownloadDispatcher {

    private static final String TAG = "DownloadDispatcher";

    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** Urls being downloaded now: a second request for one of them is dropped. */
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    /** Starts downloading key's url with the given options (nothing happens for an empty url or one already running). */
    public void enqueue(final CacheKey key, DownloadOptions options) {
        if (key == null || TextUtils.isEmpty(key.getUrl())) {
            return;
        }
        final DownloadOptions opts = options != null ? options : DownloadOptions.create();
        if (!running.add(key.getUrl())) {
            return;
        }
        CacheFileStrategy strategy = opts.getStorageStrategy() != null ? opts.getStorageStrategy() : new ExternalCacheStrategy();
        final File storeFile = strategy.getStoreFile(key);
        final FileTask checker = opts.getFileChecker();
        final DownloadHelper helper = new DownloadHelper(key, storeFile, checker, opts.getInstallCreator());
        final DownloadProgressListener listener = createListener(key, opts, helper);

        if (checker != null && storeFile.isFile() && checker.checkBeforeDownload(key, storeFile)) {
            running.remove(key.getUrl());
            deliverFinished(listener, storeFile);
            return;
        }
        final File tempFile = strategy.getTempFile(key);
        // The storage strategy cleans its directory on the background executor; start after that has run.
        BackgroundExecutor2.getInstance().enqueue(() -> fetch(key, storeFile, tempFile, checker, listener));
    }

    private DownloadProgressListener createListener(CacheKey key, DownloadOptions opts, DownloadHelper helper) {
        BaseProgressListenerFactory factory = opts.getProgressHandler();
        if (factory == null) {
            return null;
        }
        Activity activity = ActivityUtils.getTopActivity();
        try {
            return factory.bind(helper).createProgressListener(key, activity);
        } catch (RuntimeException e) {
            AppLog.logException(TAG, e);
            return null;
        }
    }

    /** Hands the url to FileDownloader, which writes it to the temp file and calls back on the main thread. */
    private void fetch(final CacheKey key, final File storeFile, final File tempFile, final FileTask checker,
                       final DownloadProgressListener listener) {
        if (listener != null) {
            MainThreadPoster.runOnMain(listener::postNotification);
        }
        FileDownloader.getImpl().create(key.getUrl()).setPath(tempFile.getPath()).setListener(new AbstractTaskListener() {
            @Override
            public void pending(BaseDownloadTask task, long sofarBytes, long totalBytes) {
            }

            @Override
            public void progress(BaseDownloadTask task, long sofarBytes, long totalBytes) {
                if (listener != null) {
                    listener.onProgress(sofarBytes, totalBytes);
                }
            }

            @Override
            public void paused(BaseDownloadTask task, long taskProgress, long totalBytes) {
                running.remove(key.getUrl());
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                executor.execute(() -> finish(key, storeFile, tempFile, checker, listener));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                fail(key, tempFile, listener, e);
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }

    /** Moves the fetched temp file to the store file and checks it. */
    private void finish(CacheKey key, File storeFile, File tempFile, FileTask checker, DownloadProgressListener listener) {
        try {
            if (!tempFile.equals(storeFile)) {
                storeFile.delete();
                if (!tempFile.renameTo(storeFile)) {
                    throw new IOException("cannot move " + tempFile + " to " + storeFile);
                }
            }
            if (checker != null) {
                checker.checkBeforeInstall(key, storeFile);
            }
            running.remove(key.getUrl());
            deliverFinished(listener, storeFile);
        } catch (Exception e) {
            fail(key, tempFile, listener, e);
        }
    }

    private void fail(CacheKey key, File tempFile, final DownloadProgressListener listener, final Throwable e) {
        AppLog.logException(TAG, e);
        tempFile.delete();
        running.remove(key.getUrl());
        if (listener != null) {
            MainThreadPoster.runOnMain(() -> listener.onError(e));
        }
    }

    private static void deliverFinished(final DownloadProgressListener listener, final File file) {
        if (listener != null) {
            MainThreadPoster.runOnMain(() -> listener.onFinished(file));
        }
    }
}
