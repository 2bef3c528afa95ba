/*
 * Base type for an ad feature whose subclasses supply loadAd and getSourceName. initialize runs
 * loadAd and then reports to the callback. activate and stop flip a volatile running flag that
 * isRunning reads back. The other hooks return fixed defaults, so a subclass changes behaviour
 * only by overriding them. getSourceLabel and logState both depend on the subclass's
 * getSourceName.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class BaseFeature {
    /**
     * Public and true by default; nothing in this class reads it, so any effect depends on
     * callers.
     */
    public boolean enabled=true;
    // 运行状态标志
    private volatile boolean running;
    /**
     * 加载广告
     */
    public abstract void loadAd(Context context, AdConfig5 adConfig);
    /**
     * 获取广告标签
     * @return 广告标签
     */
    public abstract String getSourceName();

    /**
     * 初始化结果回调
     */
    public interface ResultCallback {
        /**
         * initialize always calls this with isSkip true and a null errorMsg, so receivers cannot
         * tell success from failure through it.
         */
        void onResult(boolean isSkip, String errorMsg);
    }

    /**
     * 加载后通知回调
     */
    public void initialize(Context context, AdConfig5 adConfig, ResultCallback resultCallback) {
        long e = System.currentTimeMillis();
        // loadAd runs on the calling thread before the callback fires. If it throws, the callback
        // is never called.
        loadAd(context, adConfig);
        // A null callback is allowed and simply skips the notification.
        if (resultCallback != null) {
            resultCallback.onResult(true,null);
        }
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 激活
     */
    public void activate() {
        long e = System.currentTimeMillis();
        // volatile makes this write visible to isRunning on other threads without locking.
        running = true;
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stop() {
        long e = System.currentTimeMillis();
        // stop only clears the flag and does not undo anything loadAd set up.
        running=false;
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean supportsLegacyVersion(int cacheRetryCount) {
        long e = System.currentTimeMillis();
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false unless a subclass overrides it.
        return false;
    }

    /**
     * 是否可以处理
     */
    @Deprecated
    public boolean canHandle(int cacheRetryCount) {
        long e = System.currentTimeMillis();
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, whatever count is passed, unless a subclass overrides it.
        return true;
    }

    /**
     * 获取优先级
     * @return 默认0权重
     */
    public int getPriority() {
        long e = System.currentTimeMillis();
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero is the base priority, so a subclass that wants to rank above the others must return
        // a larger value.
        return 0;//默认0权重
    }

    /**
     * 获取广告标签
     * @return 广告标签
     */
    public String getSourceLabel() {
        long e = System.currentTimeMillis();
        // Delegates to the abstract getSourceName, so the label always equals the subclass's
        // source name.
        String sourceName = getSourceName();
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    public boolean shouldSkip() {
        long e = System.currentTimeMillis();
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The default never asks a caller to skip this feature.
        return false;
    }

    /**
     * Empty default hook; the Activity is neither stored nor used here.
     */
    public void onActivityAttached(Activity activity) {
        long e = System.currentTimeMillis();
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getErrorMessage() {
        long e = System.currentTimeMillis();
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means no error message unless a subclass overrides this.
        return null;
    }

    public void logState(boolean accepted) {
        long e = System.currentTimeMillis();
        // Logs a warning whose text starts with the source name. It calls getSourceName, so it
        // must not run before the subclass can answer.
        AppLog.logWarning(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRunning() {
        long e = System.currentTimeMillis();
        // Copies the volatile flag once, so the returned value is a single consistent read.
        boolean running = this.running;
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    /**
     * Empty default; the message is discarded unless a subclass overrides this.
     */
    public void reportError(String errorMessage) {
        long e = System.currentTimeMillis();
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799554L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
