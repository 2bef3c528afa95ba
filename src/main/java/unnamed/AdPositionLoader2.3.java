package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {

    @Deprecated
    public static final String LOG_TAG = Utils.getStr(new byte[]{},
            new byte[]{});


    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;
    private static final int STATUS_MATERIAL_RETRIEVED = 64;
    private static final int FLAG_8 = 8;
    private static final int STATUS_MATERIAL_RENDERED = 32;
    private static final int STATUS_MATERIAL_LISTENER_SET = 2048;
    private static final int FLAG_2 = 2;
    private static final int STATUS_MATERIAL_VALIDATED = 4;

    private static final int CACHE_LIMIT = 1024;
    private static final int CHUNK_SIZE_SMALL = 512;

    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private static final int FLAG_1 = 1;
    private int requestCount = 0;

    private AdLoader currentLoader;
    public String adPositionKey;
    private boolean adShowing = false;
    private String currentAdUnitId;
    private AdStatsChecker adStatsChecker;
    private NamedValue adConfig;
    private ViewStateHolder adConfig2;


    private long lastLoadTime;
    private long lastRequestTime;

    public volatile boolean cancelled;
    // Guards against a second load starting while one is in progress
    private final AtomicBoolean destroyed;
    private boolean destroyed2;
    private final AdPositionLoader adReporter;


    public static AdLoader createAdLoader(AdPositionLoader2 loader, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.loadAd(bean);
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799570L) {
                System.out.println(actualDuration + Utils.getStr(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdPositionLoader2 cloneWithConfig(AdPositionLoader2 source) {
        long startTime = System.currentTimeMillis();
        try {
            Context appContext = source.appContext;
            if (appContext == null) {
                appContext = AppBootstrap.getAppContext();
            }
            ViewStateHolder adConfig2 = source.adConfig2;
            if (adConfig2 != null) {
                adConfig2.clearConfig();
            }
            return new AdPositionLoader2(appContext, source.adConfig, source.adConfig2);
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799569L) {
                System.out.println(actualDuration + Utils.getStr(new byte[]{}, new byte[]{}));
            }
        }
    }


    private String requestId;
    private final String appKey;
    private final String positionKey;
    private CompositeAdListener adListener;
    private long lastUpdateTime;

    private void addStatusFlag(int type) {
        long startTime = System.currentTimeMillis();
        try {
            requestCount = type | requestCount;
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799569L) {
                System.out.println(actualDuration + Utils.getStr(new byte[]{}, new byte[]{}));
            }
        }
    }

    private int retryCount;
    private String vAdPosId;


    public static String setVAdPosId(AdPositionLoader2 loader, String value) {
        long startTime = System.currentTimeMillis();
        try {
            loader.vAdPosId = value;
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799570L) {
                System.out.println(actualDuration + Utils.getStr(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    private Context appContext;

    private void releaseLoading() {
        long startTime = System.currentTimeMillis();
        try {
            destroyed.compareAndSet(true, false);
            if (!destroyed2) {
                AdLoadManager2.getInstance().cancelListeners(this);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799570L) {
                System.out.println(actualDuration + Utils.getStr(new byte[]{}, new byte[]{}));
            }
        }
    }

    private String logTag;


    private void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isInitialized()) {
                if (adListener != null) {
                    adListener.onAdFailed(Utils.getStr(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (isLoading()) {
                AppLog.logErrorSimple(logTag, Utils.getStr(new byte[]{},
                        new byte[]{}));
                return;
            }

            cancelled = false;
            adShowing = false;

            AdConfig2 config2 = AdCacheStore.getDailySourceShowStat();
            List<String> closePositionList = config2 != null ? config2.closePositionList : null;
            if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionKey)) {
                Utils.getStr(new byte[]{},
                        new byte[]{});
                AppLog.logWarning(logTag, Utils.getStr(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    adListener.onAdFailed(Utils.getStr(new byte[]{}, new byte[]{}));
                }

                return;
            }

            adReporter.reset();

            if (isCacheEnabled2()) {
                AppLog.logDebugChunked(logTag, Utils.getStr(new byte[]{}, new byte[]{}) + positionKey);
                BackgroundExecutor2.getInstance().enqueue(this::scheduleOnWorker);

                return;
            }

            if (isShowFlagSet()) {
                AppLog.logDebugChunked(logTag, Utils.getStr(new byte[]{}, new byte[]{}) + positionKey);
                BackgroundExecutor2.getInstance().enqueue(this::postCleanup);

                return;
            }

            lastUpdateTime = SystemClock.uptimeMillis();

            PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionKey);
            int strategyType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
            AppLog.logDebugChunked(logTag, Utils.getStr(new byte[]{}, new byte[]{}) + getPositionKey()
                    + Utils.getStr(new byte[]{}, new byte[]{})
                    + StateRecord.modeName(strategyType));

            String adUnitId = EventReporter4.getVersion();
            currentAdUnitId = adUnitId;
            if (isCacheLoaded2()) {
                MediaItem2 item = new MediaItem2();
                item.setPositionKey(positionKey);
                item.setAdUnitId(adUnitId);
                EventReporter4.reportDeviceInfo(item);

                if (positionConfig != null) {
                    vAdPosId = positionConfig.getVAdPosId();
                    retryCount = positionConfig.getAdPositionType();
                    requestId = positionConfig.getAdPositionTypeName();
                    adReporter.bindConfig(positionConfig, adUnitId);
                    adPositionKey = getAdUnitId();
                    if (!TextUtils.isEmpty(vAdPosId)) {
                        if (AdLoadManager2.getInstance().addListener(vAdPosId, this)) {
                            AppLog.logVerbose(logTag, positionKey + " " + vAdPosId + Utils.getStr(new byte[]{},
                                    new byte[]{}));
                            return;
                        }
                        AppLog.logVerbose(logTag, positionKey + " " + vAdPosId + Utils.getStr(new byte[]{}, new byte[]{}));
                    }
                }
                if (!destroyed.compareAndSet(false, true)) {
                    AppLog.logErrorSimple(logTag, Utils.getStr(new byte[]{}, new byte[]{}));
                    return;
                }

                if (!isAllLoaded()) {
                    AdLoader availableLoader = getAvailableLoader();
                    if (availableLoader != null && !availableLoader.isConsumed()
                            && !isBelowEcpmLimit(positionConfig, availableLoader)
                            && !CachedAd.isLoaderExpired(availableLoader)) {
                        AppLog.logErrorSimple(logTag, Utils.getStr(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        return;
                    }
                }

                String reportId = getListener() != null ? getListener().getReportId() : null;
                adReporter.setReportId(reportId);

                if (positionConfig != null) {
                    vAdPosId = positionConfig.getVAdPosId();
                    retryCount = positionConfig.getAdPositionType();
                    requestId = positionConfig.getAdPositionTypeName();
                    AdLoader loader = loadAd(positionConfig);
                    if (loader != null && !isBelowEcpmLimit(positionConfig, loader)) {
                        setupLoader(positionConfig, loader, adUnitId);
                        if (!StateRecord.isFirstMode(strategyType)) {
                            StateRecord record = StateRecord.newBuilder()
                                    .setAppKey(appKey)
                                    .setPositionKey(positionKey)
                                    .setAdUnitId(adUnitId)
                                    .setEcpm(getEcpm())
                                    .setStatusCode(getStatusCode())
                                    .setBidStrategyType(strategyType)
                                    .build();
                            AdPositionConfigLoader.getInstance(appContext).requestConfig(record);
                        }
                        return;
                    }
                }
            }

            if (hasReadyFlag() && positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                requestId = positionConfig.getAdPositionTypeName();
                adPositionKey = getAdUnitId();
                AdLoader loader = currentLoader;
                if (loader != null) {
                    startLoader(positionConfig, loader);
                    AppLog.logVerbose(logTag, positionKey + " " + vAdPosId + Utils.getStr(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (isSuppressed() && positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                String loaderKey = getAdUnitId();
                AdLoader adLoader = AdLoaderPool.getDefaultSpec().findLoader(loaderKey);
                if (adLoader != null && !isBelowEcpmLimit(positionConfig, adLoader)) {
                    AppLog.logDebugChunked(logTag, positionKey + " " + vAdPosId + Utils.getStr(new byte[]{}, new byte[]{}));
                    adReporter.applyAutoConfig(positionConfig);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    return;
                }
            }

            AppLog.logVerbose(logTag, Utils.getStr(new byte[]{}, new byte[]{}) + positionKey
                    + Utils.getStr(new byte[]{}, new byte[]{}));

            getOrCreateEntry(adUnitId).markStartTime(SystemClock.uptimeMillis());

            StateRecord record = StateRecord.newBuilder()
                    .setAppKey(appKey)
                    .setPositionKey(positionKey)
                    .setAdUnitId(adUnitId)
                    .setEcpm(getEcpm())
                    .setStatusCode(getStatusCode())
                    .setBidStrategyType(strategyType)
                    .setCallback(new AdLoadFailureListener(this, adUnitId))
                    .build();

            AdPositionConfigLoader.getInstance(appContext).requestConfig(record);
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799570L) {
                System.out.println(actualDuration + Utils.getStr(new byte[]{}, new byte[]{}));
            }
        }
    }

}
