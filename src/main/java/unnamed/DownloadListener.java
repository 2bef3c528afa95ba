package unnamed;

import java.io.File;

/** Hears one download a page started through the H5 bridge: start, bytes so far, the finished file, or the failure. */
public interface DownloadListener {

    void onStart();

    void onComplete(File file);

    void onProgress(long current, long total);

    void onError(Throwable th);
}
