package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {

    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;
    private static final int FLAG_2048 = 2048;
    @Deprecated
    public static final String LOG_TAG = Base64DecodeHelper.getBase64DecodeString(new byte[]{},
            new byte[]{});
    private Context appContext;
    private ViewStateHolder adConfig2;
    private final AdPositionLoader adReporter;
    private int retryCount;
    private long lastUpdateTime;
    private long loadStartTime;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private NamedValue adConfig;
    private boolean bindingDone;
    private AdLoaderChain adChain;
    private boolean isPreloading;
    private boolean destroyed2;
    private PriceRecord adRequestHelper;
    private PositionState positionState;
    private long expireDelay;
    private CompositeAdListener adListener;
    private AdCallback5 loadCallback;
    private int requestCount = 0;
    private boolean adShowing = false;
    private String adPlacement;
    private String vAdPosId;
    private String requestId;
    private final String positionKey;
    private String logTag;
    private AdLoader currentLoader2 = null;
    private final Map<String, TaskRecord> entries = new ConcurrentHashMap<>();
    private final String appKey;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();

    public static int setAdPositionType(AdPositionLoader2 loader, int retryCount) {
        long startTime = System.currentTimeMillis();
        loader.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    private void clearStateFlags(int state) {
        long startTime = System.currentTimeMillis();
        requestCount &= ~state;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
    }

    private void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed
                        + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.detach();
        loader.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
    }

    public static CompositeAdListener getAdListener(AdPositionLoader2 loader) {
        long startTime = System.currentTimeMillis();
        CompositeAdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void resetRequestInfo(AdPositionLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
    }

    private void destroy() {
        long startTime = System.currentTimeMillis();
        AppLog.logVerbose(logTag, this + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        loadingFlag.set(true);
        CompositeAdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.setDelegate(null);
        }
        AdLoader adLoader = getAvailableLoader();
        if (adLoader != null) {
            if (!AdLoadManager2.getInstance().isLoadable(this)) {
                AppLog.logVerbose(logTag, this + Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                        new byte[]{}));
            } else if (adLoader.isUsed()) {
                AppLog.logVerbose(logTag, this + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}) + adLoader);
                // 释放loader
                releaseLoader(adLoader);
            }
        }
        appContext = null;
        adConfig2 = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback5 getLoadCallback(AdPositionLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdCallback5 loadCallback = loader.loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    private void scheduleOnWorker() {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.runOnMain(this::handleConfigResult);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
    }

    private void handleConfigResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String accountId = EventReporter4.getVersion();
            TaskRecord item = getOrCreateEntry(accountId);
            item.setExpiry(expireDelay);
            if (highEcpmItem.isSuccess()) {
                new AdLoadFailureListener(this, accountId).onPositionConfig(highEcpmItem);
            } else {
                new AdLoadFailureListener(this, accountId).onLog(-1, highEcpmItem.errorMsg);
            }
        } else {
            CompositeAdListener adListener = this.adListener;
            if (adListener != null) {
                adListener.onAdFailed(Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                        new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 提交广告加载请求，并创建新的adChain
     *
     */
    private void submitAdRequest(String placementKey, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // 既没有广告配置也不是竞价策略时不请求
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed
                        + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //--1. 检查现有adChain并处理可用广告源--
        if (adChain != null) {
            if (AppBootstrap.isAgreed()) {
                AdLoader availableLoader = getAvailableLoader();
                if (availableLoader != null && !availableLoader.isUsed() && !isPreloading) {
                    AppLog.logErrorSimple(logTag,
                            Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                            new byte[]{}));
                    AppLog.logErrorSimple(logTag,
                            Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
                }
            }
            isPreloading = false;
            adChain.destroy();
        }

        //--2. 计算请求时间差并设置竞价标志--
        long requestTime = SystemClock.uptimeMillis() - lastUpdateTime;
        boolean isBidding = isShowable() || isFlagFour() || isFlagThirtyTwo() || isCacheEnabled2() || isShowFlagSet();

        //--3. 构建加载请求参数--
        AdLoaderFactory7.LoadRequest request = new AdLoaderFactory7.LoadRequest();
        request.sceneId = placementKey;
        request.placementKey = appKey;
        request.useBidding = isBidding;
        request.context = appContext;
        request.adSession = this;
        request.config = config;
        request.listener = adConfig;
        request.requestTime = requestTime;

        //--4. 创建广告链并开始加载--
        adChain = AdLoaderFactory7.loadAllAds(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告入口方法，处理广告展示逻辑
     *
     * @param activity       展示广告的Activity上下文
     * @param bannerPosition 广告位置标识
     * @param config         广告配置信息对象
     */
    private void showAd(Activity activity, int bannerPosition, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                .append(Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}))
                .append(positionKey)
                .append(Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                new byte[]{})).append(adChain != null)
                .append(Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                new byte[]{})).append(destroyed2)
                .append(Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                new byte[]{})).append(this).toString());
        if (adLoading() || requestCount == 0 || config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed
                        + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = getAvailableLoader();
        if (destroyed2 && adLoader != null) {
            // 已有可用的loader时直接展示
            adShowing = true;
            currentLoader2 = adLoader;
            showAd(activity, bannerPosition);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed + Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 每次使用前，都更新配置
        vAdPosId = config.getVAdPosId();
        retryCount = config.getAdPositionType();
        requestId = config.getAdPositionTypeName();

        AdLoader loader = selectBestLoader();

        AppLog.logInfoSimple(Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                new byte[]{}),
                Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                new byte[]{}) + loader);
        if (loader != null && !loader.isUsed() && !isBelowEcpmLimit(config, loader)) {
            AppLog.logInfoSimple(Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                    new byte[]{}),
                    Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                    new byte[]{}) + loader.getAdType()
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                    new byte[]{}) + loader.getEcpm()
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                    new byte[]{}) + loader.needsRenderer()
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                    new byte[]{}) + loader.getCacheState()
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                    new byte[]{}) + loader.getBidType()
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                    new byte[]{}) + loader.getLoadState()
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}) + adPlacement);

            // 需要渲染时换成创建出的loader，创建失败则按无可用loader处理
            if (loader.needsRenderer()) {
                loader = loader.createRenderLoader(activity, this, adConfig2, adPlacement, adListener);
                if (loader != null) {
                    if (adChain != null) {
                        loader.setLoaderChain(adChain);
                    }
                }
            }

            if (loader != null) {
                // 请求前埋点
                adReporter.beginRequest(this, positionKey, adPlacement);
                adShowing = true;
                currentLoader2 = loader;

                // 获取广告当前广告位key
                String slotId = adChain != null ? adChain.getPositionKey() : this.getPositionId();

                EventReporter4.sendKeyValue(positionKey, slotId);

                //==核心广告展示入口==
                loader.show(activity, bannerPosition, true);

                TaskRecord item = getOrCreateEntry(slotId);
                if (item != null && item.isRunning()) {
                    attachLoader(config);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799570L) {
                    System.out.println(elapsed + Base64DecodeHelper.getBase64DecodeString(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        // 没有可用的loader时上报结果
        this.reportAdEvent(config, bannerPosition);
        if (adListener != null) {
            ResultInfo resultInfo = new ResultInfo();
            resultInfo.setCode(701);
            resultInfo.setMessage(Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
            adListener.onRequest(resultInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + Base64DecodeHelper.getBase64DecodeString(new byte[]{}, new byte[]{}));
        }
    }
}
