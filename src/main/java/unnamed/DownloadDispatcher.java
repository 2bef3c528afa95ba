package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the downloads that pages and updates ask for: resolves the key's files, skips a copy that is
 * still good, fetches the url into the temp file, moves it to the store file, checks it, and reports
 * start / progress / finish / failure on the main thread to the options' progress listener.
 */
public class DownloadDispatcher {

    private static final String TAG = "DownloadDispatcher";
    private static final long PROGRESS_INTERVAL_MS = 200;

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
        BackgroundExecutor2.getInstance().enqueue(() -> executor.execute(() -> run(key, storeFile, tempFile, checker, listener)));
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

    private void run(CacheKey key, File storeFile, File tempFile, FileTask checker, final DownloadProgressListener listener) {
        try {
            if (listener != null) {
                MainThreadPoster.runOnMain(listener::postNotification);
            }
            fetch(key.getUrl(), tempFile, listener);
            if (!tempFile.equals(storeFile)) {
                storeFile.delete();
                if (!tempFile.renameTo(storeFile)) {
                    throw new IOException("cannot move " + tempFile + " to " + storeFile);
                }
            }
            if (checker != null) {
                checker.checkBeforeInstall(key, storeFile);
            }
            deliverFinished(listener, storeFile);
        } catch (final Exception e) {
            AppLog.logException(TAG, e);
            tempFile.delete();
            if (listener != null) {
                MainThreadPoster.runOnMain(() -> listener.onError(e));
            }
        } finally {
            running.remove(key.getUrl());
        }
    }

    private void fetch(String url, File target, final DownloadProgressListener listener) throws IOException {
        File dir = target.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final long total = connection.getContentLengthLong();
            long done = 0;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (listener != null && now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        final long current = done;
                        MainThreadPoster.runOnMain(() -> listener.onProgress(current, total));
                    }
                }
            }
            if (listener != null) {
                final long current = done;
                MainThreadPoster.runOnMain(() -> listener.onProgress(current, total > 0 ? total : current));
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void deliverFinished(final DownloadProgressListener listener, final File file) {
        if (listener != null) {
            MainThreadPoster.runOnMain(() -> listener.onFinished(file));
        }
    }
}
