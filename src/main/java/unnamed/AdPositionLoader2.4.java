package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_128 = 128;

    private final String appKey;
    private final String positionKey;

    private String adPlacement;
    private String vAdPosId;
    private ViewStateHolder adConfig2;
    private CompositeAdListener adListener;
    private BottomAdPoolHolder adListener2;
    private AdLoaderChain adChain;
    private AdLoader currentLoader2 = null;
    private int requestCount = 0;
    private PriceRecord adRequestHelper;
    private final AdPositionLoader adReporter;
    private Context appContext;
    private final AtomicBoolean destroyed;
    private boolean destroyed2;
    private int retryCount;
    private String requestId;
    private boolean isPreloading;
    private boolean bindingDone;
    private long lastLoadTime;
    //日志
    private String logTag;

    public static void accessShowAd(AdPositionLoader2 instance, Activity activity, int i, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        instance.showAd(activity, i, bean);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ViewStateHolder accessAdConfig2(AdPositionLoader2 instance) {
        long start = System.currentTimeMillis();
        ViewStateHolder adConfig2 = instance.adConfig2;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig2;
    }

    public static void accessPostRequest(AdPositionLoader2 instance, ResultInfo resultInfo) {
        long start = System.currentTimeMillis();
        instance.postRequest(resultInfo);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean accessSetPreloading(AdPositionLoader2 instance, boolean isPreloading) {
        long start = System.currentTimeMillis();
        instance.isPreloading = isPreloading;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPreloading;
    }

    private void startLoader(PositionConfigBean bean, AdLoader loader) {
        long start = System.currentTimeMillis();
        Options options = new Options();
        options.setConfig(this);
        options.setPositionKey(positionKey);
        options.setAdListener(adListener);
        options.setContext(appContext);
        options.setViewStateHolder(adConfig2);
        options.setStgId(bean.getStgId());
        options.setAdPositionType(bean.getAdPositionType());
        options.setLoadMode(loader.getLoadMode() == 0 ? 0 : 1);
        options.setLoadOptions(loader.getLoadOptions());
        adChain = AdLoaderChainFactory.create(options, loader);
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPlatform().getName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getCacheKey());
        adReporter.onLoadStart(bean);
        adChain.startLoad();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean accessSetDestroyed2(AdPositionLoader2 instance, boolean destroyed2) {
        long start = System.currentTimeMillis();
        instance.destroyed2 = destroyed2;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return destroyed2;
    }

    public static void accessSetupLoader(AdPositionLoader2 instance, PositionConfigBean bean, AdLoader loader, String s) {
        long start = System.currentTimeMillis();
        instance.setupLoader(bean, loader, s);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the chain and records whether it holds entries below and at or above status 2.
    private void reportChainStatus(String s) {
        long start = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
        boolean isPriorityChain = chain instanceof PriorityAdLoaderChain;
        int hasHigh = 0;
        int hasLow = 0;
        for (; chain != null; chain = chain.getNext()) {
            if (chain.getStatus() < 2) {
                if (hasLow == 0) {
                    hasLow = 1;
                }
            } else if (hasHigh == 0) {
                hasHigh = 1;
            }
            if (hasLow != 0 && hasHigh != 0) {
                break;
            }
        }
        String status = hasHigh != 0
                ? isPriorityChain
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{})
                : isPriorityChain
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
        getOrCreateEntry(s).setChainStatus(status);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799569L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the loader with the higher eCPM, or whichever one is non-null.
    private AdLoader pickBetterLoader(AdLoader loader, AdLoader other) {
        long start = System.currentTimeMillis();
        if (other != null) {
            if (loader != null) {
                if (loader.getEcpm() >= other.getEcpm()) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1706499799570L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return loader;
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499799570L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return other;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799570L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return other;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static String accessPositionKey(AdPositionLoader2 instance) {
        long start = System.currentTimeMillis();
        String positionKey = instance.positionKey;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    private void onResponseReceived() {
        long start = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolHolder adListener2 = this.adListener2;
        if (adListener2 != null && adListener2.getConfigItem() != null) {
            String placementName = EventReporter4.getVersion();
            TaskRecord record = getOrCreateEntry(placementName);
            record.setExpiry(SystemClock.uptimeMillis());
            if (this.adListener2.getConfigItem().isSuccess()) {
                AdPositionLoader2.AdLoadFailureListener internalCallback = new AdPositionLoader2.AdLoadFailureListener(AdPositionLoader2.this, placementName);
                internalCallback.onPositionConfig(this.adListener2.getConfigItem());
            } else {
                String errorMsg = this.adListener2.getConfigItem().errorMsg;
                AdPositionLoader2.AdLoadFailureListener internalCallback = new AdPositionLoader2.AdLoadFailureListener(AdPositionLoader2.this, placementName);
                internalCallback.onLog(-1, errorMsg);
            }
        } else {
            CompositeAdListener adListener = this.adListener;
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context accessAppContext(AdPositionLoader2 instance) {
        long start = System.currentTimeMillis();
        Context appContext = instance.appContext;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    public static void accessReleaseLoading(AdPositionLoader2 instance) {
        long start = System.currentTimeMillis();
        instance.releaseLoading();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyEvent(ResultInfo resultInfo) {
        long start = System.currentTimeMillis();
        adReporter.onAdResult(this, getAvailableLoader(), resultInfo);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postRequest(ResultInfo resultInfo) {
        long start = System.currentTimeMillis();
        Runnable task = () -> {
            this.notifyEvent(resultInfo);
        };
        MainThreadPoster.runOnMain(task);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportPositionEvent(PositionConfigBean bean, int i) {
        long start = System.currentTimeMillis();
        AdStatRecord record = new AdStatRecord();
        ViewStateHolder adConfig2 = this.adConfig2;
        if (adConfig2 != null) {
            record.setSessionId(adConfig2.getSessionId());
            record.setPositionKey(positionKey);
            record.setTraceId(this.adConfig2.getSessionId());
            record.setSceneId(this.adConfig2.getSceneId());
        }
        if (bean == null) {
            bean = PositionConfigCache.getConfig(positionKey);
        }
        if (bean != null) {
            record.setCpAdPosId(bean.getCpAdPosId());
            record.setVAdPosId(bean.getVAdPosId());
            record.setVadPosName(bean.getVadPosName());
            record.setAdPosName(bean.getAdPosName());
            record.setAdPositionType(bean.getAdPositionType());
            record.setAdPositionTypeName(bean.getAdPositionTypeName());
            record.setEventName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            record.setErrorCode(String.valueOf(i));
            record.setErrorMsg(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.setStgId(bean.getStgId());
            record.setStgName(bean.getStgName());
            record.setCrowdId(bean.getCrowdId());
            record.setModuleId(bean.getModuleId());
            record.setModuleName(bean.getModuleName());
            record.setEcpmLimit(bean.getEcpmLimit());
            record.setRequestId(requestId);
        }
        EventReporter4.report(record, getAdConfig(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void attachLoader(PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        AdLoader currentLoader2 = this.currentLoader2;
        AdLoaderChain chain;
        if (currentLoader2 != null && (chain = adChain) != null) {
            currentLoader2.attachChain(chain);
            if (this.currentLoader2.getSource() != null) {
                AdLoader loader = this.currentLoader2;
                loader.setSource(loader.getSource().getSourceId());
            } else {
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adChain);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean accessIsPreloading(AdPositionLoader2 instance) {
        long start = System.currentTimeMillis();
        boolean isPreloading = instance.isPreloading;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPreloading;
    }

    private boolean hasFlag(int flag) {
        long start = System.currentTimeMillis();
        boolean set = (requestCount & flag) == flag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799569L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    private void onLoaderFinished(AdLoader loader) {
        long start = System.currentTimeMillis();
        adReporter.releaseLoading(this);
        if (destroyed.get()) {
            postRequest(new ResultInfo(500,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
