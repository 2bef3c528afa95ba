/*
 * Adapts the FileDownloader large-file listener so subclasses only handle byte-count callbacks:
 * every int-based callback and the long-based connected and retry variants get empty bodies, while
 * pending, progress and paused in their long form stay abstract.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;

/**
 * 为FileDownloadLargeFileListener（liulishuo FileDownloader）的回调提供空实现，进度与完成回调由子类实现
 * （以 long 表示字节数：FileDownloader 对此类监听只回调 long 版本）
 */
public abstract class AbstractTaskListener extends FileDownloadLargeFileListener {

    public AbstractTaskListener() {
        super();
    }

    /**
     * Hands the status value straight to the library listener's constructor; nothing in this class
     * reads it.
     */
    public AbstractTaskListener(int status) {
        super(status);
    }

    @Override
    public void pending(BaseDownloadTask task, int id, int total) {
    }
    @Override
    public void progress(BaseDownloadTask task, int id, int total) {
    }

    @Override
    public void paused(BaseDownloadTask task, int id, int total) {
    }

    public abstract void pending(BaseDownloadTask task, long sofarBytes, long totalBytes);

    @Override
    public void connected(BaseDownloadTask task, String responseHeaderField, boolean supportsRange, int id, int total) {

    }

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int id, int total) {

    }

    public void retry(BaseDownloadTask task, Throwable e, int id, long total) {

    }


    public abstract void progress(BaseDownloadTask task, long sofarBytes, long totalBytes);

    public void connected(BaseDownloadTask task, String etag, boolean fromBreakpoint,  long sofarBytes, long totalBytes) {

    }

    public abstract void paused(BaseDownloadTask task, long taskProgress, long totalBytes);
}
