package unnamed;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPositionLoader2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_8 = 1 << 3;

    private static final int FLAG_32 = 1 << 5;

    private static final int FLAG_128 = 1 << 7;

    private static final int FLAG_1 = 1 << 0;

    private static final int FLAG_64 = 1 << 6;

    private static final int FLAG_2048 = 1 << 11;

    private static final int CACHE_LIMIT = 1024;

    private static final int FLAG_4 = 1 << 2;

    private final String positionKey;

    private boolean destroyed2;

    public volatile boolean cancelled;

    private long requestStartTime;
    public String adPositionKey;
    private String vAdPosId;
    private AdCallback5 loadCallback;
    private String adPlacement;
    private int requestCount = 0;
    private AdLoader currentLoader2 = null;
    private long lastLoadTime;
    private ViewStateHolder adConfig2;
    private CompositeAdListener adListener;
    private final AdPositionLoader adReporter;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private Context appContext;
    private AdLoaderChain adChain;
    private StringBuilder logBuffer;
    private AdLoader currentLoader;
    private PositionTracker positionTracker;
    private boolean adShowing = false;

    public boolean isBelowEcpmLimit(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null || !adLoader.Ilil()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionConfigBean == null) {
            positionConfigBean = AdCacheStore.getPositionConfig(positionKey);
        }
        double bidEcpmLimit = -1.0;
        if (positionConfigBean != null) {
            bidEcpmLimit = positionConfigBean.getBidEcpmLimit();
        }
        AppLog.logInfoSimple(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adLoader.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adLoader.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        bidEcpmLimit);
        boolean belowLimit = adLoader.iIllilll() < bidEcpmLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return belowLimit;
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        clearLoadCount();
        addStatusFlag(256);
        addStatusFlag(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String appendLog(String log) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            String empty = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return empty;
        }
        if (logBuffer == null) {
            this.logBuffer = new StringBuilder("");
        }
        logBuffer.append(log);
        logBuffer.append("\n");
        String result = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasReadyFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String key = positionKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String id = vAdPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = currentLoader2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdLoader getAvailableLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoaderTmpl = null;
        if (adChain != null) {
            adLoaderTmpl = adChain.pollTopLoader();
        }
        if (adLoaderTmpl != null) {
            AppLog.logInfoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.Iiii1II1() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.I1Il() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.I1l1Ii1I() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.iIllilll() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.Ilil() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.II1I1111() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getPositionKey());
        }
        if (adShowing && (adLoaderTmpl == null || adLoaderTmpl.i11Il())) {
            adLoaderTmpl = selectBestLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderTmpl;
    }

    public String getStateBits() {
        long startTime = System.currentTimeMillis();
        String bits = Integer.toBinaryString(requestCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bits;
    }

    @Deprecated
    public void showStatusToast() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.isAgreed()) {
            Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        adReporter.recordFailure(adConfig2 != null ? adConfig2.getLabel() : null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSuppressed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_128);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasReadyLoader() {
        long startTime = System.currentTimeMillis();
        boolean ready = getAvailableLoader() != null && getAvailableLoader().lI11I();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public void reportAdEvent(String event, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        getAdStrategy().handleAdEvent(event, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean tryAttachLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adChain != null) {
            boolean isHead = adChain.isHead(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isHead;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void setAdCallback(AdListener callback) {
        long outerStartTime = System.currentTimeMillis();
        adListener = new CompositeAdListener(callback, listeners) {

            @Override
            public void onInitialize() {
                long startTime = System.currentTimeMillis();
                AdTrackReporter.logTagged(getSlotId(AdPositionLoader2.this));
                MainThreadPoster.runOnMain(this::dispatchLoadSucceeded);
                super.onInitialize();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void dispatchLoadSucceeded() {
                long startTime = System.currentTimeMillis();
                getEventDispatcher(AdPositionLoader2.this).onLoadSucceeded(AdPositionLoader2.this, AdPositionLoader2.this.getAvailableLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequest(ResultInfo resultInfo) {
                long startTime = System.currentTimeMillis();
                AdTrackReporter.logWithSource(getSlotId(AdPositionLoader2.this), resultInfo);
                postRequest(AdPositionLoader2.this, resultInfo);
                super.onRequest(resultInfo);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                setRequesting(AdPositionLoader2.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                AppLog.logDebugChunked(getLogTag(AdPositionLoader2.this), AdPositionLoader2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdPositionLoader2.this.hasReadyFlag()) {
                    AdTrackReporter.reportAdEvent(getSlotId(AdPositionLoader2.this), reason);
                }
                resetRequestInfo(AdPositionLoader2.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reason)) {
                    AdPositionLoader2.this.cancelled = true;
                }
                super.onAdFailed(reason);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                final AdLoader lastLoader = AdPositionLoader2.this.getAvailableLoader();
                AppLog.logDebugChunked(getLogTag(AdPositionLoader2.this), AdPositionLoader2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (lastLoader != null ? lastLoader.Ii1iIIi() : -1));
                if (AdPositionLoader2.this.isBelowEcpmLimit(null, lastLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799567L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (AdPositionLoader2.this.hasReadyFlag()) {
                    AdTrackReporter.logLoaderInfo(getSlotId(AdPositionLoader2.this), AdPositionLoader2.this.getAvailableLoader());
                }
                resetRequestInfo(AdPositionLoader2.this);
                super.onAdLoaded();
                if (AdPositionLoader2.this.isLoading() && lastLoader != null && !lastLoader.i11Il() && !lastLoader.I1l1Ii1I() && lastLoader.il1Illi1II() != 0) {
                    if (AdPositionLoader2.this.isCacheEnabled2()) {
                        AdLoaderPool.getDefaultConfig().cacheLoader(AdPositionLoader2.this.adPositionKey, lastLoader);
                    } else {
                        AdLoaderPool.getFallbackPool().storeLoader(AdPositionLoader2.this.adPositionKey, lastLoader);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
        long elapsed = System.currentTimeMillis() - outerStartTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
