/*
 * Second-stage loader callback: stores the flag on its AdConfig, then posts a SecondaryApplyTask
 * through MainThreadPoster.runOnMain so that SessionManager.applyResult runs there.
 */
package unnamed;

public class SecondaryFlagCallback implements AdLoader2.AdLoadCallback {
    public final SessionManager sessionManager;
    public final AdConfig adConfig;

    public SecondaryFlagCallback(SessionManager sessionManager, AdConfig adConfig) {
        this.sessionManager = sessionManager;
        this.adConfig = adConfig;
    }

    @Override
    public void onResult(boolean flag) {
        long m = System.currentTimeMillis();
        // Set before posting, so applyResult sees the updated config along with the flag argument.
        adConfig.enabledOverride = flag;
        MainThreadPoster.runOnMain(new SecondaryApplyTask(this, flag));
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799608L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
