package unnamed;

import java.io.File;

/** Hears one download's progress: start, bytes so far, the finished file, or the failure. */
public interface DownloadProgressListener {

    /** The download starts. */
    void postNotification();

    void onProgress(long offset, long size);

    void onFinished(File file);

    void onError(Throwable e);
}
