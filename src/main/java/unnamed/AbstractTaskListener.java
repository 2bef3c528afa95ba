package unnamed;

/**
 * 为BaseDownloadListener的回调提供空实现，进度与完成回调由子类实现
 */
public abstract class AbstractTaskListener extends BaseDownloadListener {

    public AbstractTaskListener() {
        super();
    }

    public AbstractTaskListener(int status) {
        super(status);
    }

    @Override
    public void onTaskStart(DownloadTask task, int id, int total) {
    }
    @Override
    public void onTaskWaiting(DownloadTask task, int id, int total) {
    }

    @Override
    public void onTaskPaused(DownloadTask task, int id, int total) {
    }

    public abstract void onTaskBlockComplete(DownloadTask task, long sofarBytes, long totalBytes);

    @Override
    public void onTaskConnected(DownloadTask task, String responseHeaderField, boolean supportsRange, int id, int total) {

    }

    @Override
    public void onTaskFailed(DownloadTask task, Throwable e, int id, int total) {

    }

    public void onTaskRetry(DownloadTask task, Throwable e, int id, long total) {

    }


    public abstract void onTaskProgress(DownloadTask task, long sofarBytes, long totalBytes);

    public void onTaskProgressInfo(DownloadTask task, String etag, boolean fromBreakpoint,  long sofarBytes, long totalBytes) {

    }

    public abstract void onTaskComplete(DownloadTask task, long taskProgress, long totalBytes);
}
