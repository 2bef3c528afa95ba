package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String appKey;
    private final String positionKey;

    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;

    private static final int FLAG_256 = 256;
    private static final int FLAG_4 = 4;
    private static final int FLAG_2 = 2;
    private static final int FLAG_1 = 1;
    private static final int FLAG_8 = 8;
    private String logTag;
    public String adPositionKey;
    private String requestId;
    private InnerAdListener adListener;
    private boolean adShowing = false;
    private boolean destroyed2;
    private long lastLoadTime;
    private int retryCount;
    private int requestCount = 0;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private Context appContext;
    private AdLoader currentLoader;

    private ViewStateHolder adConfig2;

    private boolean bindingDone;
    private String vAdPosId;
    private final AtomicBoolean destroyed;
    private AdCallback5 loadCallback;
    private NamedValue adConfig;

    private List<AdListener> listeners = new CopyOnWriteArrayList<>();

    public boolean hasCachedAd() {
        long l1 = System.currentTimeMillis();
        boolean cached = hasFlag(2048);
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799569L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    public void showWhenReady(Activity activity, int slotId) {
        long l1 = System.currentTimeMillis();
        if (!isLoading() && requestCount != 0) {
            PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionKey);
            if (positionConfig == null) {
                loadCallback = new AdCallback5() {

                    @Override
                    public void onLog(int code, String message) {
                        long l1 = System.currentTimeMillis();
                        if (getAdListener(AdPositionLoader2.this) != null) {
                            ResultInfo info = new ResultInfo();
                            info.setCode(code);
                            info.setMessage(message);
                            getAdListener(AdPositionLoader2.this).onRequest(info);

                        }
                        long l2 = System.currentTimeMillis();
                        if (l2 - l1 > 1706499799568L) {
                            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPositionConfig(PositionConfigBean bean) {
                        long l1 = System.currentTimeMillis();
                        requestAdTimed(AdPositionLoader2.this, activity, slotId, bean);
                        long l2 = System.currentTimeMillis();
                        if (l2 - l1 > 1706499799568L) {
                            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                };
                if (destroyed2) {
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                    loadCallback.onLog(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                }
            } else {
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                showAdWithConfig(activity, slotId, positionConfig);
            }

        }
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewStateHolder getListener() {
        long l1 = System.currentTimeMillis();
        ViewStateHolder holder = adConfig2;
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public boolean isLoaded() {
        long l1 = System.currentTimeMillis();
        boolean done = bindingDone;
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799569L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return done;
    }

    public void showAd(String posName) {
        long l1 = System.currentTimeMillis();
        AdCacheBase strategy = getAdStrategy();

        if (isCacheEnabled2()) {
            AdLoaderPool.getDefaultConfig().bindCache(posName, strategy);
        } else {
            if (isShowFlagSet()) {
                AdLoaderPool.getDefaultKeyedLogger().bindCache(posName, strategy);
            } else {
                AdLoaderPool.getDefaultPool().bindCache(posName, strategy);
            }
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionLevel() {
        long l1 = System.currentTimeMillis();
        String s = String.valueOf(retryCount);
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public AdCacheBase getAdStrategy() {
        long l1 = System.currentTimeMillis();
        AdCacheBase base = adCallback;
        if (base != null) {
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799570L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return base;
        }
        // Created lazily from the pool that matches the current mode
        if (isCacheEnabled2()) {
            adCallback = AdLoaderPool.createConfigCache(adPositionKey);
        } else if (isShowFlagSet()) {
            adCallback = AdLoaderPool.createKeyedCache(adPositionKey);
        } else {
            adCallback = AdLoaderPool.createPoolCache(adPositionKey);
        }
        AdCacheBase callback3 = adCallback;
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback3;
    }

    public void warmUp() {
        long l1 = System.currentTimeMillis();
        clearLoadCount();

        addStatusFlag(512);
        addStatusFlag(FLAG_2);
        loadAd();
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoading() {
        long l1 = System.currentTimeMillis();
        boolean flag = loadingFlag.get();
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void warmUpSecondary() {
        long l1 = System.currentTimeMillis();
        clearLoadCount();
        addStatusFlag(FLAG_32);
        loadAd();
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final Handler mainHandler;

    public AdPositionLoader2(Context context, @NonNull NamedValue adCfg, ViewStateHolder listener) {
        this(context, adCfg, listener, null);
    }

        public AdPositionLoader2(Context context, @NonNull NamedValue adCfg, ViewStateHolder listener, AdListener adCallback) {
            appContext = context;
            mainHandler = new Handler(Looper.getMainLooper());

            // A registered key is resolved to its position id
            if(AdConfigManager.getInstance().containsPosition(adCfg.getValue())){
                appKey = adCfg.getValue();
                positionKey = AdConfigManager.getInstance().getPositionId(appKey);
            }else{
                appKey = null;
                positionKey =adCfg.getValue();
            }

            adConfig2 = listener;
            setAdCallback(adCallback);
            adConfig = adCfg;
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey;
            destroyed = new AtomicBoolean(false);

            adReporter = new AdPositionLoader(positionKey);
            cancelled =false;
    }



    public static class AdLoadFailureListener implements AdCallback5 {

        private final String posName;

        private final AdPositionLoader2 manager;

        public AdLoadFailureListener(AdPositionLoader2 manager, String posName) {
            this.posName = posName;
            this.manager = manager;
        }

        private void notifyFailure() {
            long l1 = System.currentTimeMillis();
            if (manager.isFlagFour()) {
                AppLog.logInfoSimple(getLogTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}));
                manager.reloadAd(posName);
            }
            if (getAdListener(manager) != null) {
                getAdListener(manager).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failWithMessage(String errorMsg) {
            long l1 = System.currentTimeMillis();
            manager.appendLog(errorMsg);
            if (getAdListener(manager) != null) {
                getAdListener(manager).onAdFailed(errorMsg);
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failWithPosName(PositionConfigBean posCfg) {
            long l1 = System.currentTimeMillis();
            manager.appendLog(posCfg.getAdPosName());
            if (getAdListener(manager) != null) {
                getAdListener(manager).onAdFailed(posCfg.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 广告状态包装类
     */
    public final static class AdLoadWrapper {
        private final AdPositionLoader2 manager;

        public AdLoadWrapper(AdPositionLoader2 manager) {
            this.manager = manager;
        }

        public boolean isCacheReady() {
            long l1 = System.currentTimeMillis();
            boolean timedOut = isTimedOut(manager);
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timedOut;
        }

        public void refreshCache() {
            long l1 = System.currentTimeMillis();
            getEventDispatcher(manager).markAutoStrategy();
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clearCache() {
            long l1 = System.currentTimeMillis();
            getEventDispatcher(manager).markFallbackStrategy();
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setCallback(ItemFinder.Result callback) {
            long l1 = System.currentTimeMillis();
            getEventDispatcher(manager).syncStrategyId(callback);
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void reportPrice(double price, String country, String scenario) {
            long l1 = System.currentTimeMillis();
            MediaItem2 item = manager.getOrCreateEntry(scenario).getAttachment();
            if (item != null) {
                item.setWeight4(price);
                item.setWeight3(price);
                item.setCountry(country);
                item.setRegion2(country);
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


    }

    private final AdPositionLoader adReporter;

    private AdCacheBase adCallback;
    public  volatile boolean cancelled;

    public AdLoader selectLoader(boolean allowFallback, boolean skipConfig) {
        long l1 = System.currentTimeMillis();
        String adUnitId = getAdUnitId();
        String priority = getPriorityString();
        String positionLevel = getPositionLevel();
        String countText = getCountText();
        List<AdLoader> candidates = new ArrayList<>();
        if (allowFallback) {
            candidates.add(AdLoaderPool.getDefaultConfig().findByPriority(priority, skipConfig));
        }
        candidates.add(AdLoaderPool.getDefaultStrategy().findByLevel(positionLevel, getPositionKey(), getTag(), skipConfig));
        candidates.add(AdLoaderPool.getDefaultPool().findByUnitId(adUnitId, skipConfig));
        PositionConfigBean stored = AdCacheStore.getPositionConfig(positionKey);
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionKey, stored)) {
            candidates.add(AdLoaderPool.getDefaultKeyedLogger().findByCount(countText));
        }
        // The first candidate after sorting is used
        Collections.sort(candidates, new AdLoaderComparator());
        AdLoader result = candidates.get(0);
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



}
