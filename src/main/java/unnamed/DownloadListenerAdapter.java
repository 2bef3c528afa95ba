/*
 * Adapts DownloadDispatcher's progress callbacks to a page's DownloadListener, forwarding each
 * call's arguments unchanged.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/** Progress factory that hands a download's progress to one DownloadListener. */
public class DownloadListenerAdapter extends BaseProgressListenerFactory {

    /**
     * Not null-checked here; every callback below calls it directly.
     */
    private final DownloadListener listener;

    public DownloadListenerAdapter(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public DownloadProgressListener createProgressListener(CacheKey key, Activity activity) {
        // A fresh wrapper for each download; key and activity go unused.
        return new DownloadProgressListener() {
            @Override
            public void postNotification() {
                // When enqueue finds a stored file still good, it delivers only onFinished, so
                // onComplete can arrive with no onStart before it.
                listener.onStart();
            }

            @Override
            public void onProgress(long offset, long size) {
                listener.onProgress(offset, size);
            }

            @Override
            public void onFinished(File file) {
                listener.onComplete(file);
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        };
    }
}
