package unnamed;

import android.app.Activity;

/** Makes the progress listener of one download (e.g. a progress notification); the download binds its DownloadHelper first. */
public abstract class BaseProgressListenerFactory {

    protected DownloadHelper helper;

    public final BaseProgressListenerFactory bind(DownloadHelper helper) {
        this.helper = helper;
        return this;
    }

    public abstract DownloadProgressListener createProgressListener(CacheKey key, Activity activity);
}
