/*
 * Receives the loader's switch result, records it on the shared AdResponse, then posts an
 * ApplyFlagTask through MainThreadPoster.runOnMain so the session refresh happens there.
 */
package unnamed;

/**
 * 第一层异步回调
 */
public class FlagCallback implements AdLoader2.AdLoadCallback {
    public final ResponseHandler responseHandler;
    public final AdResponse config;

    public FlagCallback(ResponseHandler responseHandler, AdResponse config) {
        this.responseHandler = responseHandler;
        this.config = config;
    }

    @Override
    public void onResult(boolean flag) {
        long m = System.currentTimeMillis();
        // Written before posting, so the config already carries the flag when ApplyFlagTask
        // refreshes with it.
        config.enabledOverride = flag;
        // 切回主线程执行刷新
        MainThreadPoster.runOnMain(new ApplyFlagTask(this, flag));
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799608L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
