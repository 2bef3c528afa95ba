/*
 * Second-stage counterpart of ApplyFlagTask. It passes the session manager and AdConfig captured
 * by SecondaryFlagCallback, plus its flag, to SessionManager.applyResult instead of
 * refreshWithSession.
 */
package unnamed;

/**
 * 二层异步回调执行任务
 */
public class SecondaryApplyTask implements Runnable {
    public final SecondaryFlagCallback secondaryFlagCallback;
    public final boolean flag;

    public SecondaryApplyTask(SecondaryFlagCallback secondaryFlagCallback, boolean flag) {
        this.secondaryFlagCallback = secondaryFlagCallback;
        this.flag = flag;
    }

    @Override
    public void run() {
        long m = System.currentTimeMillis();
        SecondaryFlagCallback callback = secondaryFlagCallback;
        // The fields are final, so these are the values given when SecondaryFlagCallback created
        // the task.
        SessionManager.applyResult(callback.sessionManager, callback.adConfig, flag);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799608L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
