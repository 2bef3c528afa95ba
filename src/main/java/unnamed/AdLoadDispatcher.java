/*
 * Relays the outcome of an ad-loading chain to one AdLoadCallback, reporting failures and choosing
 * which ad id to pass on. The dispatcher is itself an AdStateListener: an upstream loader calls
 * onPositionConfig with a fetched position config, or onError on failure. Both paths end by
 * posting a callback to the main thread through MainThreadPoster. A config with a non-empty ad
 * list yields its first entry's ad id. A missing or empty config, like an error, goes through
 * loadAsync, which prefers a previously set pendingAdId over reporting the error; logFile is read
 * when events arrive, and pendingAdId only when the posted task runs.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 负责加载链路的事件派发.
 * <p>
 * 帮助提供AdId与上报的逻辑.
 */
public final class AdLoadDispatcher implements AdStateListener {

    /**
     * Prefixed to every log line and passed as the tag of the reported event.
     */
    private final String tag;
    /**
     * May be null, in which case no callback is ever posted.
     */
    private final AdLoadCallback listener;

    /**
     * Destination handed to AppLog; stays null until setLogFile is called.
     */
    private String logFile;

    /**
     * Fallback ad id; when non-empty, failures are delivered as onAdIdReady instead of onError.
     */
    private String pendingAdId;

    public AdLoadDispatcher(String tag, AdLoadCallback listener) {
        this.tag = tag;
        this.listener = listener;
    }

    /**
     * Shared failure path for onError and onPositionConfig: it delivers the failure on the main
     * thread, but turns it into a success when a pending id exists. For example, with pendingAdId
     * set to "a1", a failure of type -1 ends as listener.onAdIdReady("a1") and onError is not
     * called.
     */
    private void loadAsync(final int type, final String message) {
        // 耗时检查, 阈值极大, 实际不会输出
        long startTime = System.currentTimeMillis();
        // Without a listener there is nothing to post to, so the failure stops here; any logging
        // was already done by the caller.
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799497L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is always called on the main thread, whatever thread raised the failure.
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                long startTime1 = System.currentTimeMillis();
                // pendingAdId is read when the task runs, not when it is posted, so a
                // setPendingAdId call in between still counts; TextUtils.isEmpty treats null and
                // "" alike.
                if (TextUtils.isEmpty(pendingAdId)) {
                    listener.onError(type, message);
                } else {
                    listener.onAdIdReady(pendingAdId);
                }
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1706499799496L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the tagged message and reports the failure through EventTracker2 with event code 3 and
     * empty id fields. It then forwards to loadAsync, so a pending ad id can still rescue the
     * load.
     */
    @Override
    public void onError(int type, String message) {
        long startTime = System.currentTimeMillis();
        AppLog.logErrorSimple(logFile, tag + message);
        EventTracker2.getInstance(AppBootstrap.getAppContext())
                .reportAdEvent(3, tag, "", "", message);
        loadAsync(type, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLogFile(String logFile) {
        long startTime = System.currentTimeMillis();
        this.logFile = logFile;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPositionConfig(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        // A null config, a null ad list or an empty list all count as failure with type -1. This
        // goes through loadAsync and may still yield pendingAdId, but unlike onError no event is
        // reported.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            AppLog.logErrorSimple(logFile, tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            loadAsync(-1, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799497L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.logDebugChunked(logFile, tag + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // 请求到广告配置文件后, 默认选中list中的第1个作为目标广告位.
        String adId = positionConfigBean.getAdConfig().get(0).getAdId();

        // The success path ignores pendingAdId: a list [x, y] with pending id z delivers x.
        if (listener != null) {
            MainThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long startTime1 = System.currentTimeMillis();
                    listener.onAdIdReady(adId);
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1706499799496L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置待加载的广告位.
     * 出错时若已设置, 将回调该广告位而非错误.
     *
     * @param adId 广告id
     */
    public void setPendingAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.pendingAdId = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载链路回传事件封装类.
     */
    public static abstract class AdLoadCallback implements AdStateListener {
        /**
         * Ignores errors by default, so subclasses override it only when they care about failures;
         * only onAdIdReady must be implemented.
         */
        @Override
        public void onError(int type, String message) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799496L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Final and empty, so a callback can never act on a raw config; the dispatcher turns
         * configs into onAdIdReady instead.
         */
        @Deprecated
        @Override
        public final void onPositionConfig(PositionConfigBean positionConfigBean) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799496L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告位就绪时回调.
         *
         * @param adId 广告id
         */
        public abstract void onAdIdReady(final String adId);
    }
}
