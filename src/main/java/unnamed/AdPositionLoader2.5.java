package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPositionLoader2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final int FLAG_512 = 512;
    private static final int CACHE_LIMIT = 1024;
    private static final int FLAG_256 = 256;
    private static final int FLAG_8 = 8;
    public static long DEFAULT_TIMEOUT_MS = 5000;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, SourceEntry> sourceEntries = new ConcurrentHashMap<>();
    private final Handler mainHandler;
    private final String appKey;
    private final String positionKey;
    private final AdPositionLoader adReporter;
    private Context appContext;
    private PriceRecord adRequestHelper;
    private AdLoader currentLoader;
    private String vAdPosId;
    private AdSession adSession;
    public String sceneTag;
    private String adPlacement;
    private AdLoaderChain adChain;
    private String logTag;
    private AdStateListener loadCallback;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaderAndNext = AdLoaderSelector.selectLoaderAndNext(positionKey, this, null, true, false);
        AdLoader legacyLoader = null;
        AdLoader defaultLoader = null;
        AdLoader bestLoader = loaderAndNext != null && loaderAndNext.length > 0 ? loaderAndNext[0] : null;

        if (bestLoader != null) {
            AppLog.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.Iiii1II1() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.iilIl1i() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.I1Il() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.I1l1Ii1I() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.iIllilll() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.Ilil() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.II1I1111() + StringDecoder.decode(new byte[]{},new byte[]{}) + adPlacement);
        }

        //找出配置的0 ~ 1 两条广告
        String legacyPositionId = getPlacementId();
        if (legacyPositionId != null) {
            legacyLoader = createLoader(legacyPositionId, adPlacement, 0);

            if (legacyLoader != null) {
                AppLog.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.Iiii1II1() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.iilIl1i() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.I1Il() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.I1l1Ii1I() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.iIllilll() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.Ilil() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.II1I1111() + StringDecoder.decode(new byte[]{},new byte[]{}) + adPlacement);
            }

            defaultLoader = createLoader(legacyPositionId, adPlacement, 1);

            if (defaultLoader != null) {
                AppLog.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.Iiii1II1() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.iilIl1i() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.I1Il() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.I1l1Ii1I() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.iIllilll() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.Ilil() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.II1I1111() + StringDecoder.decode(new byte[]{},new byte[]{}) + adPlacement);
            }

        }

        if (defaultLoader != null && (legacyLoader == null || (legacyLoader != null && !(legacyLoader.iIllilll() > defaultLoader.iIllilll())))) {
            legacyLoader = defaultLoader;
        }

        if (legacyLoader != null && (bestLoader == null || !(bestLoader.iIllilll() > legacyLoader.iIllilll()))) {
            bestLoader = legacyLoader;
        }
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return bestLoader;
    }

    public static Handler getMainHandler(AdPositionLoader2 o) {
        long startTime = System.currentTimeMillis();
        Handler result = o.mainHandler;
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static void storeResult(AdPositionLoader2 o, String sceneId, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        o.submitAdRequest(sceneId, bean);
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void showInterstitial(Activity activity, int launchFrom) {
        long startTime = System.currentTimeMillis();
        if (!isLoading()) {
            if (adChain != null) {
                adReporter.recordShow(this, positionKey, adChain.getPositionKey());
                EventReporter4.sendKeyValue(positionKey, adChain.getPositionKey());
                adChain.showAd(activity, launchFrom);
            }

        }
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /** 设置广告状态 */
    private void applyAdStatus(MediaItem2 mediaItem, ConnectionState connectionState) {
        long startTime = System.currentTimeMillis();
        mediaItem.setCity(connectionState.getHint());

        if (isFlagFour()) {
            mediaItem.setMaxRetry(3);
        } else if (isCacheEnabled2()) {
            mediaItem.setMaxRetry(4);
        } else if (isShowable() || isFlagThirtyTwo()) {
            if (isCacheEnabled()) {
                mediaItem.setMaxRetry(1);
            } else if (isFlagFiveHundredTwelve()) {
                mediaItem.setMaxRetry(2);
            } else if (hasCachedAd()) {
                mediaItem.setMaxRetry(2);
            } else {
                mediaItem.setMaxRetry(0);
            }
        } else {
            mediaItem.setMaxRetry(0);
        }
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AdPositionLoader getEventDispatcher(AdPositionLoader2 o) {
        long startTime = System.currentTimeMillis();
        AdPositionLoader result = o.adReporter;
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static AdLoaderChain getAdShower(AdPositionLoader2 o) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = o.adChain;
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static String getScenarioId(AdPositionLoader2 o) {
        long startTime = System.currentTimeMillis();
        String result = o.appKey;
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static AdLoader getCurrentLoader(AdPositionLoader2 o) {
        long startTime = System.currentTimeMillis();
        AdLoader result = o.currentLoader;
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static String getSourceName(AdPositionLoader2 o) {
        long startTime = System.currentTimeMillis();
        String result = o.vAdPosId;
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static void updateSource(AdPositionLoader2 o, String vAdPosId) {
        long startTime = System.currentTimeMillis();
        o.reportChainStatus(vAdPosId);
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /** 切换到主线程执行 */
    private void postCleanup() {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.runOnMain(() -> onResponseReceived());
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void preload() {
        long startTime = System.currentTimeMillis();
        clearLoadCount();
        addStatusFlag(2);
        loadAd();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public Double getEcpm() {
        long startTime = System.currentTimeMillis();
        if (adRequestHelper == null) {
            long endtime = System.currentTimeMillis();
            long costTime = endtime-startTime;
            if (costTime > 1706499799569L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        Double result = adRequestHelper.getPrice();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799569L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void addListener(AdListener listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void loadRewardAd() {
        long startTime = System.currentTimeMillis();
        clearLoadCount();
        addStatusFlag(2);
        addStatusFlag(128);
        loadAd();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public boolean isSourceReady(String vAdPosId) {
        long startTime = System.currentTimeMillis();
        boolean result = getOrCreateEntry(vAdPosId).isActive();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799569L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getPositionKey() {
        long startTime = System.currentTimeMillis();
        String result = positionKey;
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String result = logTag;
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799569L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void loadFeedAd() {
        long startTime = System.currentTimeMillis();
        clearLoadCount();
        addStatusFlag(2048);
        addStatusFlag(2);
        loadAd();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void loadInitialAd() {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(logTag, this + StringDecoder.decode(new byte[]{},new byte[]{}));
        clearLoadCount();
        addStatusFlag(1);
        loadAd();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
