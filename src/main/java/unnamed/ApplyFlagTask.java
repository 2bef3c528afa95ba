/*
 * Finishes the first switch check by passing the captured callback's session manager and
 * AdResponse, plus the flag it was built with, to SessionManager.refreshWithSession. It runs
 * wherever MainThreadPoster.runOnMain executes it.
 */
package unnamed;

/**
 * 第一层异步回调执行任务 (应用到本地 Config)
 */
public class ApplyFlagTask implements Runnable {
    public final FlagCallback flagCallback;
    public final boolean flag;

    public ApplyFlagTask(FlagCallback flagCallback, boolean flag) {
        this.flagCallback = flagCallback;
        this.flag = flag;
    }

    @Override
    public void run() {
        long m = System.currentTimeMillis();
        FlagCallback callback = flagCallback;
        // The flag is boxed here, whereas ResponseHandler passes null when no loader is
        // configured.
        SessionManager.refreshWithSession(callback.responseHandler.sessionManager, callback.config, flag);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799608L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
