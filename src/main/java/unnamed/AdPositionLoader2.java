/*
 * Loads, caches and shows ads for a single position key, and picks its behaviour from a bitmask of
 * mode flags. A public entry method clears statusFlags, sets one or two flags and calls loadAd().
 * That call either reuses a loader from the shared pools and wraps it in a chain through
 * setupLoader or startLoader, or requests the position config and receives the answer in a nested
 * AdLoadFailureListener. That listener uploads report events, builds a new chain through
 * submitAdRequest and posts a delayed releaseLoading scaled by the chain length. Showing reaches
 * the main thread through requestAdWithListener and showInterstitial, or goes through
 * showWhenReady into the config-driven showAd overload. The shared state is the per-key TaskRecord
 * map, the chain, the flags and the loadInProgress and destroyedFlag atomics; the
 * CompositeAdListener built in setAdCallback turns load results back into state resets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// Every method times itself and prints the elapsed time once it passes a fixed threshold.
public class AdPositionLoader2 {
    // region 静态常量
    private static final int FLAG_1 = (1 << 0);
    /**
     * FLAG_1, declared just above, is tested by hasReadyFlag and is set alone by loadInitialAd,
     * which takes the pooled-loader branch of loadAd(). FLAG_2 is tested by isShowable and is set
     * by preload, loadRewardAd, loadFeedAd, resetState and warmUp, each pairing it with at most
     * one other flag.
     */
    private static final int FLAG_2 = (1 << 1);
    /**
     * FLAG_4 is tested by both isFlag4Set and isFlagFour and is set by setAdState together with
     * the PriceRecord; loadAd(String) reads that record whenever this flag is up, and
     * getStatusCode maps the flag to 2.
     */
    private static final int FLAG_4 = (1 << 2);
    /**
     * FLAG_8 is tested by isCacheLoaded and set by setLoader, which stores the loader that
     * loadAd() and onPositionConfig hand to startLoader.
     */
    private static final int FLAG_8 = (1 << 3);
    /**
     * FLAG_16 is tested by isLoadFailed and set by markNotReady without clearing the other flags;
     * the next entry method that calls clearStatusFlags removes it again.
     */
    private static final int FLAG_16 = (1 << 4);
    /**
     * FLAG_32 is tested by isFlagThirtyTwo and set by prepareLargeBuffers, prepareSmallBuffers and
     * warmUpSecondary; it turns on bidding in submitAdRequest and opens the nested retry choice in
     * applyAdStatus.
     */
    private static final int FLAG_32 = (1 << 5);
    /**
     * FLAG_64 is tested by isCacheEnabled2 and set by applyHighEcpmConfig; it sends loadAd() to
     * the background path that replays highEcpmItem, and it selects the config pool in
     * getAdStrategy, showAd(String) and the save in onAdLoaded.
     */
    private static final int FLAG_64 = (1 << 6);
    /**
     * FLAG_128 is tested by isSuppressed and set together with FLAG_2 by loadRewardAd; in loadAd()
     * and onPositionConfig it lets a loader already in the spec pool answer with onAdLoaded
     * instead of building a new chain.
     */
    private static final int FLAG_128 = (1 << 7);
    /**
     * FLAG_256 is tested by isCacheEnabled and set by resetState and prepareSmallBuffers;
     * getStatusCode maps it to 4 when neither FLAG_4 nor FLAG_2048 is set.
     */
    private static final int FLAG_256 = (1 << 8);
    /**
     * FLAG_2048 is tested by hasCachedAd and set together with FLAG_2 by loadFeedAd; getStatusCode
     * maps it to 3 when FLAG_4 is absent.
     */
    private static final int FLAG_2048 = (1 << 11);
    // endregion

    // region 静态常量
    private static final int CHUNK_SIZE_SMALL = 512;
    private static final int CACHE_LIMIT = 1024;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // endregion

    // region 公共静态数据
    public static long DEFAULT_TIMEOUT_MS = 5000;
    // endregion

    // region 基础成员变量：配置与上下文
    public String adPositionKey;
    /**
     * Resolved position id. The constructor maps a registered key to it, otherwise it is the
     * constructor value itself; config lookups, the close list, the reporter and the log tag all
     * key on it.
     */
    private final String positionKey;
    /**
     * Cleared at the start of each accepted loadAd() and set by the composite onAdFailed for one
     * specific reason string; volatile, so readers on other threads see the latest write.
     */
    public  volatile boolean cancelled;
    /**
     * Request holder from the constructor or requestAdWithListener. It supplies session and scene
     * ids to reports, makes pickCachedLoader skip the primary pool when it reports enabled, and is
     * set to null by destroy().
     */
    private ViewStateHolder adConfig2;
    /**
     * The constructor's NamedValue; cloneWithConfig reuses it and submitAdRequest passes it as the
     * request listener.
     */
    private NamedValue adConfig;
    /**
     * Position type name from the latest config, copied into the stat records of
     * reportPositionEvent.
     */
    private String requestId;
    /**
     * Context used for requests and toasts; destroy() sets it to null and cloneWithConfig then
     * falls back to the application context.
     */
    private Context appContext;
    /**
     * The registered key passed to the constructor, or null when the value was used directly as
     * positionKey.
     */
    private final String appKey;
    /**
     * Main-looper handler whose only posted work here is the delayed releaseLoading;
     * removeCallbacksAndMessages(null) cancels it.
     */
    private final Handler mainHandler;
    //日志
    private String logTag;
    /**
     * Item stored by applyHighEcpmConfig; handleConfigResult replays it and getBidLimitEcpm reads
     * its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Created on first use by appendLog or getLogText.
     */
    private StringBuilder logBuffer;
    // endregion

    // region 广告状态变量
    private String vAdPosId;
    /**
     * Loader supplied by setLoader for FLAG_8 loads; the static getCurrentLoader returns it.
     */
    private AdLoader currentLoader;
    /**
     * The cacheDuration argument of applyHighEcpmConfig, used as the end time of FLAG_64 report
     * events.
     */
    private long lastLoadTime;
    /**
     * Set by the composite onAdClosed, then read and cleared by submitAdRequest.
     */
    private boolean isPreloading;
    private long requestStartTime;
    /**
     * Uptime when loadAd() last reached the config path; submitAdRequest subtracts it to get the
     * request time.
     */
    private long lastUpdateTime;
    /**
     * The loadDelay argument of applyHighEcpmConfig, written as the entry expiry in
     * handleConfigResult.
     */
    private long expireDelay;
    /**
     * Set when showAd(config) hands out a loader and cleared at each accepted loadAd(); while set,
     * getAvailableLoader falls back to selectBestLoader.
     */
    private boolean adShowing = false;
    //默认为空
    private AdLoader currentLoader2 = null;

    // region 请求状态管理
    private final AtomicBoolean destroyedFlag = new AtomicBoolean();
    /**
     * Bitmask of the FLAG_ constants that describes the current load mode.
     */
    private int statusFlags = 0;
    /**
     * Per-load-key TaskRecords created by getOrCreateEntry; the concurrent map lets callbacks on
     * different threads read and add entries.
     */
    private final Map<String, TaskRecord> entries = new ConcurrentHashMap<>();
    /**
     * Listeners handed with the callback to each composite built by setAdCallback; the
     * copy-on-write list allows adding while callbacks iterate.
     */
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by setupLoader, on this instance and on the instance that owns the wrapped loader;
     * isLoaded returns it.
     */
    private boolean bindingDone;
    /**
     * True after resetLoadState handled a load result, false while a chain started by
     * onPositionConfig is pending; accessSetDestroyed2 also writes it.
     */
    private boolean destroyed2;
    // Guards against a second load starting while one is in progress
    private final AtomicBoolean loadInProgress;
    /**
     * Position type from the latest config; its text form keys the primary, shared and
     * keyed-logger pools.
     */
    private int adPositionType;
    /**
     * Current chain. setupLoader, startLoader and submitAdRequest replace it, and only
     * submitAdRequest destroys the previous chain first.
     */
    private AdLoaderChain adChain;
    /**
     * Composite listener from setAdCallback; load and show outcomes in this class are reported
     * through it.
     */
    private CompositeAdListener adListener;
    /**
     * Holder set by setAdListener; onResponseReceived replays its config item.
     */
    private BottomAdPoolHolder adListener2;
    // endregion

    private final AdPositionLoader adReporter;

    /**
     * Strategy created lazily by getAdStrategy for the mode that is current at creation.
     */
    private AdCacheBase adCallback;
    /**
     * PriceRecord from setAdState; FLAG_4 reports read it and getEcpm returns its price.
     */
    private PriceRecord adRequestHelper;

    /**
     * Callback installed by showWhenReady; AdLoadFailureListener forwards each result to it before
     * doing its own work.
     */
    private AdStateListener loadCallback;
    

    // region 构造函数
    public AdPositionLoader2(Context context, @NonNull NamedValue adConfig) {
        // Two-argument form: no holder, and the composite wraps a null outer callback.
        this(context, adConfig, null, null);
    }
    // endregion

    // region 内部方法：清理状态
    private void resetLoadState() {
        // Ends the current load: it cancels the pending timeout, clears loadInProgress and marks
        // destroyed2. The composite listener reaches it through resetRequestInfo on each
        // onAdLoaded and onAdFailed, and a true destroyed2 then lets showAd(config) show through
        // the chain and makes showWhenReady fail at once without a config.
        long _methodStart = System.currentTimeMillis();
        // A null token removes every pending callback and message on the handler, which includes
        // the delayed releaseLoading posted by onPositionConfig.
        mainHandler.removeCallbacksAndMessages(null);
        loadInProgress.compareAndSet(true, false);
        destroyed2 = true;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 从各缓存池中选取加载器
    private AdLoader pickCachedLoader(PositionConfigBean configBean) {
        // Picks the highest-eCPM loader from three pools: the primary pool, the shared pool and
        // the cache pool. It returns null when nothing qualifies; on success it marks the winner
        // used and points adPositionKey at the key of the pool the winner came from. loadAd() and,
        // through createAdLoader, onPositionConfig pass the result to setupLoader.
        long _methodStart = System.currentTimeMillis();
        // positionId is the current adPositionKey, so the cache-pool lookup and the default
        // adPositionKey below use whatever key the caller set just before; loadAd() sets it from
        // getAdUnitId, and onPositionConfig from the position type or getAdUnitId.
        String positionId = getPositionId();
        // primaryKey and sharedKey are both String.valueOf(adPositionType), so the primary and
        // shared pools are keyed by the same string; for position type 3 both are "3".
        String primaryKey = getPriorityString();
        String sharedKey = getPositionLevel();
        int primarySkipped;
        // A holder from getListener() that reports getEnabled() true makes this pick skip the
        // primary pool entirely.
        if (getListener() != null && getListener().getEnabled()) {
            primarySkipped = 1;
        } else {
            primarySkipped = 0;
        }
        AdLoader primaryLoader;
        // The primary pool is consulted only when it is not skipped and
        // HighEcpmPreloader.shouldShowAd approves this position and config.
        if (primarySkipped == 0 && HighEcpmPreloader.getInstance().shouldShowAd(positionKey, configBean)) {
            AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryLoader = AdLoaderPool.getDefaultConfig().takeLoader(primaryKey, false);
            if (primaryLoader != null) {
                AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getCacheKey());
                AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm());
            } else {
                AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A primary miss starts a refill for the same key, but this pick continues without
                // a primary candidate.
                HighEcpmPreloader.getInstance().loadAdForPosition(primaryKey);
            }
        } else {
            if (primarySkipped != 0) {
                AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            primaryLoader = null;
        }
        // The shared pool is also given the position key and vAdPosId; hasShared is a separate
        // cache check on the current positionId that the rule further down relies on.
        AdLoader sharedLoader = AdLoaderPool.getDefaultStrategy().obtainLoader(sharedKey, getPositionKey(), getVAdPosId(), false);
        boolean hasShared = AdLoaderPool.getDefaultStrategy().isCached(positionId, sharedKey);
        if (sharedLoader != null) {
            AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sharedLoader.getCacheKey());
            AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sharedLoader.getEcpm());
        } else {
            AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cachedLoader;
        // The cache pool is searched only when the config enables caching; otherwise cachedLoader
        // stays null.
        if (configBean.isEnableCache()) {
            AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderPool.getDefaultSpec().findLoader(positionId);
            if (cachedLoader != null) {
                AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getCacheKey());
                AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = null;
        }
        // pickBetterLoader keeps its first argument on equal eCPM, so ties favour the cache pool
        // over the others and the primary pool over the shared pool. With primary 5.0, shared 5.0
        // and cached 4.0, the inner call returns the primary loader and the outer call keeps it
        // because 4.0 is below 5.0.
        AdLoader bestLoader = pickBetterLoader(cachedLoader, pickBetterLoader(primaryLoader, sharedLoader));
        // A shared loader on its own is dropped when isCached found nothing for positionId, so a
        // shared-only pick needs both obtainLoader and isCached to agree. When a primary or cached
        // candidate is present, the shared loader can still win.
        if (primaryLoader == null && cachedLoader == null && !hasShared) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = null;
        }
        if (bestLoader != null) {
            // 主池加载器未被选中时，记录双方的 ecpm
            if (primaryLoader != null && bestLoader != primaryLoader) {
                // A primary loader that lost records its own eCPM and the winner's eCPM in its
                // statistics.
                primaryLoader.getStatistics().setOwnEcpm(primaryLoader.getEcpm());
                double bestEcpm = bestLoader.getEcpm();
                primaryLoader.getStatistics().setWinnerEcpm(bestEcpm);
            }
            AppLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getCacheKey());
            // adPositionKey starts at positionId and is overridden by the pool key of the winner.
            // The shared check runs last, so it wins if a loader reports both origins.
            bestLoader.markUsed();
            adPositionKey = positionId;
            if (bestLoader.isFromPrimaryPool()) {
                adPositionKey = primaryKey;
            }
            if (bestLoader.isFromSharedPool()) {
                adPositionKey = sharedKey;
            }
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1706499799570L) {
                System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    // endregion

    // region 内部方法：清理状态标志位
    private void clearStatusFlags() {
        // Drops every mode flag. Each entry method calls this first, so the flags of an earlier
        // mode do not carry into the next loadAd() run, and getStateBits then returns "0".
        long _methodStart = System.currentTimeMillis();
        statusFlags = 0;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799569L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 获取日志标签
    public static String getLogTag(AdPositionLoader2 adPositionLoader2) {
        // Static accessor that the nested AdLoadFailureListener and the anonymous composite use to
        // log under this instance's tag.
        long _methodStart = System.currentTimeMillis();
        String result = adPositionLoader2.logTag;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    // endregion

    // region 加载器配置
    private void setupLoader(PositionConfigBean configBean, AdLoader adLoader, String tag) {
        // Wraps a loader picked by pickCachedLoader in a new chain that replaces adChain. tag is
        // the load key (the adUnitId in loadAd(), the posName in onPositionConfig) and is passed
        // through Options.setKey.
        long _methodStart = System.currentTimeMillis();
        Options options = new Options();
        options.setConfig(this);
        options.setDescription(positionKey);
        options.setCallback(adListener);
        options.setContext(appContext);
        options.setState(adConfig2);
        options.setTitle(configBean.getStgId());
        options.setWeight(configBean.getAdPositionType());
        options.setKey(tag);
        // Source type 0 maps to priority 0 and any other source type to 1; startLoader makes the
        // same split on getLoadMode instead.
        options.setPriority(adLoader.getSourceType() == 0 ? 0 : 1);

        // The loader may belong to another AdPositionLoader2; that owner is marked bound too, so
        // isLoaded reports true on both instances.
        AdPositionLoader2 adRef = adLoader.getPositionLoader();
        if (adRef != null) {
            adRef.bindingDone = true;
            // When the owning instance is in FLAG_4 or FLAG_64 mode, no config-source label is
            // written; only FLAG_64 copies the module and position fields of the config into the
            // loader statistics.
            if (adRef.isFlagFour() || adRef.isCacheEnabled2()) {
                if (adRef.isCacheEnabled2()) {
                    adLoader.getStatistics().setModuleId(configBean.getModuleId());
                    adLoader.getStatistics().setModuleName(configBean.getModuleName());
                    adLoader.getStatistics().setAdPosName(configBean.getAdPosName());
                    adLoader.getStatistics().setAdPositionType(configBean.getAdPositionType());
                    adLoader.getStatistics().setAdPositionTypeName(configBean.getAdPositionTypeName());
                }
            } else {
                // In any other mode the loader statistics get one of two config-source labels,
                // chosen by whether the config came from the local cache.
                if (configBean.isLocalCacheConfig()) {
                    adLoader.getStatistics().setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adLoader.getStatistics().setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The chain is built from the filled Options around this single loader; later
        // getAvailableLoader calls poll it.
        adChain = ChainedAdLoader.create(options, adLoader);

        bindingDone = true;

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getFeature().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheKey());

        // The reporter takes the strategy config before onClose is invoked on the new chain, the
        // same order that startLoader and onPositionConfig follow.
        adReporter.reapplyStrategyConfig(configBean);

        adChain.onClose();
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 应用加载器配置
    public static void applyLoaderConfig(AdPositionLoader2 adPositionLoader2, PositionConfigBean configBean, AdLoader adLoader) {
        // Static bridge into the private startLoader, used by onPositionConfig when setLoader
        // supplied a loader in FLAG_8 mode.
        long _methodStart = System.currentTimeMillis();
        adPositionLoader2.startLoader(configBean, adLoader);
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 设置位置名称
    public static String setPositionName(AdPositionLoader2 adPositionLoader2, String result) {
        long _methodStart = System.currentTimeMillis();
        // Stores the value in requestId, which reportPositionEvent copies into its stat record,
        // and returns it unchanged; onPositionConfig passes the config's adPositionTypeName.
        adPositionLoader2.requestId = result;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    // endregion

    // region 获取加载开始时间
    public static long getLoadStartTime(AdPositionLoader2 adPositionLoader2) {
        long _methodStart = System.currentTimeMillis();
        // Returns lastLoadTime, the cacheDuration given to applyHighEcpmConfig; the nested
        // listener uses it as the end time of its FLAG_64 events.
        long result = adPositionLoader2.lastLoadTime;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    private long loadStartTime;

    public static int setAdPositionType(AdPositionLoader2 loader, int adPositionType) {
        long startTime = System.currentTimeMillis();
        // Stores the position type, which getPriorityString, getPositionLevel, getCountText and
        // getPriority turn into pool keys or a number; returns the argument.
        loader.adPositionType = adPositionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    private void clearStateFlags(int state) {
        long startTime = System.currentTimeMillis();
        statusFlags &= ~state;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void releaseLoader(AdLoader loader) {
        // A null loader is ignored; otherwise release is called before destroy. destroy() and
        // onClosed both come through here.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.release();
        loader.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static CompositeAdListener getAdListener(AdPositionLoader2 loader) {
        // Returns the composite from setAdCallback; the nested listeners check it for null before
        // each use.
        long startTime = System.currentTimeMillis();
        CompositeAdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void resetRequestInfo(AdPositionLoader2 loader) {
        // Static bridge that the composite's onAdLoaded and onAdFailed call, so each result that
        // reaches them cancels the pending timeout, clears loadInProgress and sets destroyed2.
        long startTime = System.currentTimeMillis();
        loader.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void destroy() {
        // Tears the instance down; preloadAsync posts it to the main thread. Setting destroyedFlag
        // makes isLoading() true, which stops loadAd(), both showAd paths that check it,
        // showInterstitial, showWhenReady and the AdLoadFailureListener callbacks from doing
        // further work.
        long startTime = System.currentTimeMillis();
        AppLog.logVerbose(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyedFlag.set(true);
        CompositeAdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.setDelegate(null);
        }
        AdLoader adLoader = getAvailableLoader();
        if (adLoader != null) {
            // A loader is released only when AdLoadManager2 still counts this instance as loadable
            // and the loader has already been shown. An unshown loader is left untouched, and a
            // non-loadable instance only logs.
            if (!AdLoadManager2.getInstance().isLoadable(this)) {
                AppLog.logVerbose(logTag, this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (adLoader.isShown()) {
                AppLog.logVerbose(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader);
                // 释放loader
                releaseLoader(adLoader);
            }
        }
        // The context and holder are cleared last, after the loader decision that still reads
        // through the chain.
        appContext = null;
        adConfig2 = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdStateListener getLoadCallback(AdPositionLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdStateListener loadCallback = loader.loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    private void scheduleOnWorker() {
        // Runs on BackgroundExecutor2 when loadAd() is in FLAG_64 mode and only hands control back
        // to the main thread, where handleConfigResult replays the stored high-eCPM item.
        long startTime = System.currentTimeMillis();
        MainThreadPoster.runOnMain(this::handleConfigResult);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleConfigResult() {
        // Feeds the stored high-eCPM item into a fresh AdLoadFailureListener as if it were a
        // fetched position config. The new key's entry gets expireDelay as its expiry, and onError
        // and onPositionConfig later read that expiry as the load start, so the reported durations
        // are measured from loadDelay. Without an item the composite gets onAdFailed.
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String loadKey = EventReporter4.getVersion();
            TaskRecord item = getOrCreateEntry(loadKey);
            item.setExpiry(expireDelay);
            // A successful item goes to onPositionConfig, which accepts it as a
            // PositionConfigBean; a failed item goes to onError with code -1 and the item's own
            // message.
            if (highEcpmItem.isSuccess()) {
                new AdLoadFailureListener(this, loadKey).onPositionConfig(highEcpmItem);
            } else {
                new AdLoadFailureListener(this, loadKey).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            CompositeAdListener adListener = this.adListener;
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 提交广告加载请求，并创建新的adChain
     *
     */
    private void submitAdRequest(String placementKey, PositionConfigBean config) {
        // Returns early and keeps the current adChain when the config has neither an ad config nor
        // a bid strategy; onPositionConfig then checks whatever chain is left and posts
        // notifyFailure only if it is null.
        long startTime = System.currentTimeMillis();
        // 既没有广告配置也不是竞价策略时不请求
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //--1. 检查现有adChain并处理可用广告源--
        if (adChain != null) {
            // With user agreement, an unshown available loader triggers two error logs and a short
            // toast before the old chain is destroyed. isPreloading is true after onAdClosed, so
            // the toast is skipped when the previous ad was just closed.
            if (AppBootstrap.isAgreed()) {
                AdLoader availableLoader = getAvailableLoader();
                if (availableLoader != null && !availableLoader.isShown() && !isPreloading) {
                    AppLog.logErrorSimple(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AppLog.logErrorSimple(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // isPreloading is consumed here, and the old chain is destroyed before the factory
            // builds the new one, so the two chains do not overlap on this path.
            isPreloading = false;
            adChain.destroy();
        }

        //--2. 计算请求时间差并设置竞价标志--
        long requestTime = SystemClock.uptimeMillis() - lastUpdateTime;
        // Bidding is requested when FLAG_2, FLAG_4, FLAG_32, FLAG_64 or FLAG_1024 is set; preload
        // gives true, while loadInitialAd (FLAG_1) and setLoader (FLAG_8) give false.
        boolean isBidding = isShowable() || isFlagFour() || isFlagThirtyTwo() || isCacheEnabled2() || isShowFlagSet();

        //--3. 构建加载请求参数--
        AdLoaderFactory7.LoadRequest request = new AdLoaderFactory7.LoadRequest();
        // The caller's load key becomes the scene id, while placementKey carries appKey, which is
        // null for a key not registered with AdConfigManager.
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
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        // Shows from the chain when a load has already finished, otherwise picks the best loader
        // directly; when none qualifies, it reports event 701 and calls onAdShowFailed with code
        // 701. showWhenReady calls it directly, and the load callback that showWhenReady installs
        // calls it through accessShowAd.
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(positionKey)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(adChain != null)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(destroyed2)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this).toString());
        // Nothing happens after destroy(), before any entry method has set a mode (statusFlags is
        // 0), or without a config; no failure callback is sent in these cases.
        if (isLoading() || statusFlags == 0 || config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = getAvailableLoader();
        // destroyed2 is true once resetLoadState ran for a load result. A finished load with an
        // available loader is then shown through the public two-argument showAd, which posts
        // showInterstitial and shows from adChain rather than from this loader.
        if (destroyed2 && adLoader != null) {
            // 已有可用的loader时直接展示
            adShowing = true;
            currentLoader2 = adLoader;
            showAd(activity, bannerPosition);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // 每次使用前，都更新配置
        vAdPosId = config.getVAdPosId();
        adPositionType = config.getAdPositionType();
        requestId = config.getAdPositionTypeName();

        // selectBestLoader compares the selector's pick with the strategy's two loaders; the
        // result is used only if it is unshown and not under the bid eCPM limit.
        AdLoader loader = selectBestLoader();

        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader);
        if (loader != null && !loader.isShown() && !isBelowEcpmLimit(config, loader)) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.needsRenderer()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getCacheState()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getBidType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getLoadState()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionKey);

            // 需要渲染时换成创建出的loader，创建失败则按无可用loader处理
            if (loader.needsRenderer()) {
                // A loader that needs a renderer is swapped for the one createRenderLoader
                // returns. The new loader takes the current chain as owner, and a null result
                // falls through to the failure report below.
                loader = loader.createRenderLoader(activity, this, adConfig2, adPositionKey, adListener);
                if (loader != null) {
                    if (adChain != null) {
                        loader.setOwner(adChain);
                    }
                }
            }

            if (loader != null) {
                // 请求前埋点
                adReporter.beginRequest(this, positionKey, adPositionKey);
                // adShowing makes later getAvailableLoader calls fall back to selectBestLoader
                // once the chain's top loader is missing or shown, and currentLoader2 is what
                // getCurrentLoader() and loadAd(String) later see.
                adShowing = true;
                currentLoader2 = loader;

                // 获取广告当前广告位key
                String slotId = adChain != null ? adChain.getPositionKey() : this.getPositionId();

                // The slot id is the chain's key when a chain exists, else adPositionKey through
                // getPositionId; it is reported before the show and names the TaskRecord checked
                // after it.
                EventReporter4.sendKeyValue(positionKey, slotId);

                //==核心广告展示入口==
                loader.show(activity, bannerPosition);

                // getOrCreateEntry creates a record when the slot has none; only a record that
                // loadAd(String) has already marked running makes attachLoader bind the shown
                // loader to the chain.
                TaskRecord item = getOrCreateEntry(slotId);
                if (item != null && item.isRunning()) {
                    attachLoader(config);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799570L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        // 没有可用的loader时上报结果
        this.reportPositionEvent(config, bannerPosition);
        // Without a usable loader, the stat event is reported first, with bannerPosition as its
        // error code string, and then the listener gets a ResultInfo with code 701.
        if (adListener != null) {
            ResultInfo resultInfo = new ResultInfo();
            resultInfo.setCode(701);
            resultInfo.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListener.onAdShowFailed(resultInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int STATUS_MATERIAL_RETRIEVED = 64;
    private static final int STATUS_MATERIAL_RENDERED = 32;
    private static final int STATUS_MATERIAL_LISTENER_SET = 2048;
    private static final int STATUS_MATERIAL_VALIDATED = 4;
    private String currentAdUnitId;
    private long lastRequestTime;


    /**
     * Static bridge into pickCachedLoader for onPositionConfig.
     */
    public static AdLoader createAdLoader(AdPositionLoader2 loader, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.pickCachedLoader(bean);
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799570L) {
                System.out.println(actualDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdPositionLoader2 cloneWithConfig(AdPositionLoader2 source) {
        // Builds a fresh instance for the same NamedValue and holder. The holder's config is
        // cleared first, and because the same holder object is passed to the new instance, both
        // instances see the cleared state. The source's callback and added listeners are not
        // carried over: the three-argument constructor wraps a null callback, and the new instance
        // starts with its own empty listener list.
        long startTime = System.currentTimeMillis();
        try {
            Context appContext = source.appContext;
            // destroy() sets appContext to null, so a destroyed source falls back to the
            // application context; its holder is null too, and the clone then starts without one.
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
                System.out.println(actualDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addStatusFlag(int type) {
        long startTime = System.currentTimeMillis();
        try {
            // Bits accumulate: loadRewardAd gives 0 | 2 = 2 and then 2 | 128 = 130, which
            // getStateBits prints as "10000010".
            statusFlags = type | statusFlags;
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799569L) {
                System.out.println(actualDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static String setVAdPosId(AdPositionLoader2 loader, String value) {
        long startTime = System.currentTimeMillis();
        try {
            loader.vAdPosId = value;
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799570L) {
                System.out.println(actualDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    private void releaseLoading() {
        long startTime = System.currentTimeMillis();
        try {
            // Runs from the delayed runnable that onPositionConfig posts after expireTime × chain
            // size. It clears loadInProgress. While destroyed2 is still false, meaning no
            // onAdLoaded or onAdFailed has gone through resetLoadState since the chain started, it
            // also asks AdLoadManager2 to cancel the listeners registered for this instance.
            loadInProgress.compareAndSet(true, false);
            if (!destroyed2) {
                AdLoadManager2.getInstance().cancelListeners(this);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799570L) {
                System.out.println(actualDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    private void loadAd() {
        // Central load dispatcher that each mode entry method calls after setting statusFlags. The
        // checks run in a fixed order and the first match returns, so the FLAG_64 and FLAG_1024
        // tests come before all the others. Only a run that no earlier branch answers ends in a
        // config request through AdPositionConfigLoader with an AdLoadFailureListener attached.
        long startTime = System.currentTimeMillis();
        try {
            // Before SDK initialization the call fails at once through onAdFailed and leaves the
            // state as it was.
            if (!AppBootstrap.isInitialized()) {
                if (adListener != null) {
                    adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // isLoading() reports destroyedFlag, so a destroyed instance refuses to load and only
            // logs.
            if (isLoading()) {
                AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }

            // Each accepted load starts with cancelled and adShowing cleared; with adShowing
            // false, getAvailableLoader does not fall back to selectBestLoader until a show sets
            // it again.
            cancelled = false;
            adShowing = false;

            // A position on the daily close list fails immediately; a missing stat or an empty
            // list lets the load continue.
            AdConfig2 config2 = AdCacheStore.getDailySourceShowStat();
            List<String> closePositionList = config2 != null ? config2.closePositionList : null;
            if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionKey)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // The reporter is reset before any branch, so the run reports from a clean state.
            adReporter.reset();

            // FLAG_64 hands off to a background task that replays highEcpmItem on the main thread;
            // lastUpdateTime and the load key are not refreshed on this path.
            if (isCacheEnabled2()) {
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                BackgroundExecutor2.getInstance().enqueue(this::scheduleOnWorker);

                return;
            }

            // FLAG_1024 does the same with the BottomAdPoolHolder item, through postCleanup and
            // onResponseReceived.
            if (isShowFlagSet()) {
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                BackgroundExecutor2.getInstance().enqueue(this::postCleanup);

                return;
            }

            // lastUpdateTime marks the request start that submitAdRequest later subtracts to get
            // requestTime.
            lastUpdateTime = SystemClock.uptimeMillis();

            // The cached position config may be null; the strategy type then defaults to 0 and the
            // branches that need a config are skipped.
            PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionKey);
            int strategyType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StateRecord.modeName(strategyType));

            // The new load key names this run's TaskRecord, its reports and its
            // AdLoadFailureListener; currentAdUnitId keeps a copy.
            String adUnitId = EventReporter4.getVersion();
            currentAdUnitId = adUnitId;
            // The FLAG_1 path tries to answer from the existing chain or a pooled loader before
            // any config is fetched.
            if (hasReadyFlag()) {
                MediaItem2 item = new MediaItem2();
                item.setPositionKey(positionKey);
                item.setAdUnitId(adUnitId);
                EventReporter4.reportDeviceInfo(item);

                // With a config, the ids are copied, and adPositionKey becomes vAdPosId, or
                // positionKey when vAdPosId is empty.
                if (positionConfig != null) {
                    vAdPosId = positionConfig.getVAdPosId();
                    adPositionType = positionConfig.getAdPositionType();
                    requestId = positionConfig.getAdPositionTypeName();
                    adReporter.applyPositionConfig(positionConfig, adUnitId);
                    adPositionKey = getAdUnitId();
                    // When AdLoadManager2 accepts this instance as a listener for the same
                    // vAdPosId, the method returns without loading and without setting
                    // loadInProgress.
                    if (!TextUtils.isEmpty(vAdPosId)) {
                        if (AdLoadManager2.getInstance().addListener(vAdPosId, this)) {
                            AppLog.logVerbose(logTag, positionKey + " " + vAdPosId + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            return;
                        }
                        AppLog.logVerbose(logTag, positionKey + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Only one FLAG_1 load passes this point at a time; resetLoadState or
                // releaseLoading clears the flag again.
                if (!loadInProgress.compareAndSet(false, true)) {
                    AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // isAllLoaded is true when there is no chain, so reuse is tried only while a chain
                // exists with some node not all ready. An unexpired, unshown loader that passes
                // the limit then answers with onAdLoaded, whose composite clears loadInProgress
                // through resetRequestInfo.
                if (!isAllLoaded()) {
                    AdLoader availableLoader = getAvailableLoader();
                    if (availableLoader != null && !availableLoader.isShown()
                            && !isBelowEcpmLimit(positionConfig, availableLoader)
                            && !CachedAd.isLoaderExpired(availableLoader)) {
                        AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        return;
                    }
                }

                // The holder's title, or null without a holder, is passed to markShown.
                String reportId = getListener() != null ? getListener().getTitle() : null;
                adReporter.markShown(reportId);

                if (positionConfig != null) {
                    vAdPosId = positionConfig.getVAdPosId();
                    adPositionType = positionConfig.getAdPositionType();
                    requestId = positionConfig.getAdPositionTypeName();
                    // A pooled loader that passes the eCPM limit is wrapped by setupLoader. Unless
                    // the strategy type is the first mode, a config request follows that is built
                    // without setSession, unlike the fallback request at the end; without a pooled
                    // loader the run falls through with loadInProgress still set.
                    AdLoader loader = pickCachedLoader(positionConfig);
                    if (loader != null && !isBelowEcpmLimit(positionConfig, loader)) {
                        setupLoader(positionConfig, loader, adUnitId);
                        if (!StateRecord.isFirstMode(strategyType)) {
                            StateRecord record = StateRecord.newBuilder()
                                    .setTitle(appKey)
                                    .setLabel(positionKey)
                                    .setCode(adUnitId)
                                    .setWeight(getEcpm())
                                    .setCount(getStatusCode())
                                    .setState(strategyType)
                                    .build();
                            AdPositionConfigLoader.getInstance(appContext).requestConfig(record);
                        }
                        return;
                    }
                }
            }

            // FLAG_8 hands the loader from setLoader to startLoader. The method returns here even
            // when that loader is null, and then sends no callback.
            if (isCacheLoaded() && positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                requestId = positionConfig.getAdPositionTypeName();
                adPositionKey = getAdUnitId();
                AdLoader loader = currentLoader;
                if (loader != null) {
                    startLoader(positionConfig, loader);
                    AppLog.logVerbose(logTag, positionKey + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // FLAG_128 accepts a loader already in the spec pool under getAdUnitId when it passes
            // the limit; otherwise the run falls through to the config request.
            if (isSuppressed() && positionConfig != null) {
                vAdPosId = positionConfig.getVAdPosId();
                String loaderKey = getAdUnitId();
                AdLoader adLoader = AdLoaderPool.getDefaultSpec().findLoader(loaderKey);
                if (adLoader != null && !isBelowEcpmLimit(positionConfig, adLoader)) {
                    AppLog.logDebugChunked(logTag, positionKey + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adReporter.reapplyStrategyConfig(positionConfig);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    return;
                }
            }

            AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The entry's expiry is set to the current uptime; onError and onPositionConfig read
            // it back as the load start, so the reported duration is measured from this point.
            getOrCreateEntry(adUnitId).setExpiry(SystemClock.uptimeMillis());

            // The record carries the app key, position key, load key, the PriceRecord price (null
            // outside FLAG_4 mode), the code from getStatusCode and the strategy type; setSession
            // attaches the listener that receives the result.
            StateRecord record = StateRecord.newBuilder()
                    .setTitle(appKey)
                    .setLabel(positionKey)
                    .setCode(adUnitId)
                    .setWeight(getEcpm())
                    .setCount(getStatusCode())
                    .setState(strategyType)
                    .setSession(new AdLoadFailureListener(this, adUnitId))
                    .build();

            AdPositionConfigLoader.getInstance(appContext).requestConfig(record);
        } finally {
            long endTime = System.currentTimeMillis();
            long actualDuration = endTime - startTime;
            if (actualDuration > 1706499799570L) {
                System.out.println(actualDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void accessShowAd(AdPositionLoader2 instance, Activity activity, int i, PositionConfigBean bean) {
        // Static bridge that the load callback from showWhenReady uses to reach the private
        // config-driven showAd.
        long start = System.currentTimeMillis();
        instance.showAd(activity, i, bean);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ViewStateHolder accessAdConfig2(AdPositionLoader2 instance) {
        // Returns the holder whose config the nested listener writes into event bodies; it is null
        // after destroy().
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
        // Used by the composite onAdShowFailed so the reporter receives the failure on the main
        // thread.
        long start = System.currentTimeMillis();
        instance.postRequest(resultInfo);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean accessSetPreloading(AdPositionLoader2 instance, boolean isPreloading) {
        // The composite onAdClosed calls this with true; submitAdRequest reads the flag and clears
        // it.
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
        // Wraps a loader supplied through setLoader the same way setupLoader does, except that
        // priority follows getLoadMode, no key is set and no owning instance is marked bound, so
        // isLoaded is not changed here.
        long start = System.currentTimeMillis();
        Options options = new Options();
        options.setConfig(this);
        options.setDescription(positionKey);
        options.setCallback(adListener);
        options.setContext(appContext);
        options.setState(adConfig2);
        options.setTitle(bean.getStgId());
        options.setWeight(bean.getAdPositionType());
        options.setPriority(loader.getLoadMode() == 0 ? 0 : 1);
        // the load session of the chain that holds the loader (a fresh one when it has none)
        Options.Session session = loader.getOwner() != null ? loader.getOwner().strategy : null;
        options.setSession(session != null ? session : new Options.Session());
        adChain = ChainedAdLoader.create(options, loader);
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getFeature().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getCacheKey());
        adReporter.reapplyStrategyConfig(bean);
        adChain.onClose();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean accessSetDestroyed2(AdPositionLoader2 instance, boolean destroyed2) {
        // onPositionConfig sets false before it starts a new chain; resetLoadState sets true again
        // when that load's result arrives.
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
        // isPriorityChain depends only on the type of the head node. The loop walks parent links
        // from the head and stops once both groups have been seen: modes 3 then 1 set hasHigh and
        // hasLow after two nodes.
        long start = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
        boolean isPriorityChain = chain instanceof WaterfallAdHandler;
        int hasHigh = 0;
        int hasLow = 0;
        for (; chain != null; chain = chain.getParent()) {
            if (chain.getMode() < 2) {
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
        // The label is one of four, chosen by whether any node had mode 2 or higher and whether
        // the head is a WaterfallAdHandler; hasLow only shortens the walk. getEntryValue reads the
        // stored label back.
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
        // Equal eCPM keeps the first argument, and two nulls give null; with loader at 2.0 and
        // other at 3.0 the result is other.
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
        // FLAG_1024 counterpart of handleConfigResult. The BottomAdPoolHolder's config item is
        // replayed into a new AdLoadFailureListener, with the entry's expiry set to the current
        // uptime rather than to a supplied delay. With no holder or no item, the call fails
        // through onAdFailed.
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
                internalCallback.onError(-1, errorMsg);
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
        // Static bridge used by the delayed runnable that onPositionConfig posts.
        long start = System.currentTimeMillis();
        instance.releaseLoading();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyEvent(ResultInfo resultInfo) {
        // The loader handed to the reporter is whatever getAvailableLoader returns when the posted
        // task runs, not the one available at the time of the failure.
        long start = System.currentTimeMillis();
        adReporter.onAdResult(this, getAvailableLoader(), resultInfo);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postRequest(ResultInfo resultInfo) {
        // Hands the reporter call to the main thread; used by the composite onAdShowFailed and by
        // onLoaderFinished.
        long start = System.currentTimeMillis();
        MainThreadPoster.runOnMain(() -> {
            this.notifyEvent(resultInfo);
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799570L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportPositionEvent(PositionConfigBean bean, int i) {
        // Builds the 701 stat event for a failed show. The session, trace and scene ids come from
        // the holder only while it exists, and the trace id reuses the session id. A null config
        // argument falls back to the cached config; with no config at all, the record is sent with
        // only those holder fields.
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
            bean = AdCacheStore.getPositionConfig(positionKey);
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
            // The error code field carries the show's position argument as text; 2 becomes "2".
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
        // Binds currentLoader2, the loader last handed to a show, to the current chain and copies
        // its source name into its statistics. Without a loader or a chain it only logs both
        // values.
        long start = System.currentTimeMillis();
        AdLoader currentLoader2 = this.currentLoader2;
        AdLoaderChain chain;
        if (currentLoader2 != null && (chain = adChain) != null) {
            currentLoader2.setOwner(chain);
            if (this.currentLoader2.getFeature() != null) {
                AdLoader loader = this.currentLoader2;
                loader.getStatistics().setSource(loader.getFeature().getSourceName());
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
        // Every bit of the mask must be set. With statusFlags 130, a mask of 128 or 2 gives true
        // and a mask of 4 gives false; each flag test here passes a single bit.
        long start = System.currentTimeMillis();
        boolean set = (statusFlags & flag) == flag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799569L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    private void onLoaderFinished(AdLoader loader) {
        // The reporter records a load request, and while loadInProgress is still set, a ResultInfo
        // with code 500 is posted to the reporter's result handler.
        long start = System.currentTimeMillis();
        adReporter.requestLoad(this);
        if (loadInProgress.get()) {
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
    /**
     * FLAG_512 is tested by isFlagFiveHundredTwelve and set by prepareLargeBuffers and warmUp;
     * getStatusCode maps it to 5.
     */
    private static final int FLAG_512 = 512;
    public String sceneTag;

    private AdLoader selectBestLoader() {
        // Merges the selector's first result with two loaders that the strategy creates for
        // adPositionKey in states 0 and 1. Ties favour the strategy loaders: state 1 replaces
        // state 0 unless state 0 is strictly higher, and that winner replaces the selector's pick
        // unless the pick is strictly higher. Selector 4.0, state 0 at 4.0 and state 1 at 4.0 give
        // the state 1 loader; selector 5.0, state 0 at 3.0 and state 1 at 2.0 keep the selector's
        // pick.
        long startTime = System.currentTimeMillis();
        // The selector may return null or an empty array; both leave bestLoader null.
        AdLoader[] loaderAndNext = AdLoaderSelector.selectLoaderAndNext(positionKey, this, null, true, false);
        AdLoader legacyLoader = null;
        AdLoader defaultLoader = null;
        AdLoader bestLoader = loaderAndNext != null && loaderAndNext.length > 0 ? loaderAndNext[0] : null;

        if (bestLoader != null) {
            AppLog.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getIndex() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.isCached() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.isBidding() + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionKey);
        }

        //找出配置的0 ~ 1 两条广告
        String legacyPositionId = getAdPositionKey();
        // Without an adPositionKey, only the selector's pick can be returned.
        if (legacyPositionId != null) {
            // The key and the cache key passed to the strategy are both adPositionKey.
            legacyLoader = createLoader(legacyPositionId, adPositionKey, 0);

            if (legacyLoader != null) {
                AppLog.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.getIndex() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.isCached() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.isBidding() + StringDecoder.decode(new byte[]{},new byte[]{}) + legacyLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionKey);
            }

            defaultLoader = createLoader(legacyPositionId, adPositionKey, 1);

            if (defaultLoader != null) {
                AppLog.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.getIndex() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.isCached() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.isBidding() + StringDecoder.decode(new byte[]{},new byte[]{}) + defaultLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionKey);
            }

        }

        if (defaultLoader != null && (legacyLoader == null || (legacyLoader != null && !(legacyLoader.getEcpm() > defaultLoader.getEcpm())))) {
            legacyLoader = defaultLoader;
        }

        if (legacyLoader != null && (bestLoader == null || !(bestLoader.getEcpm() > legacyLoader.getEcpm()))) {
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
        // Static bridge to submitAdRequest, used by onPositionConfig with posName as the scene id.
        long startTime = System.currentTimeMillis();
        o.submitAdRequest(sceneId, bean);
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void showInterstitial(Activity activity, int launchFrom) {
        // Main-thread show through the chain. A destroyed instance or a missing chain does nothing
        // and sends no callback; otherwise the reporter and EventReporter4 get the chain's key
        // before the chain shows.
        long startTime = System.currentTimeMillis();
        if (!isLoading()) {
            if (adChain != null) {
                adReporter.beginRequest(this, positionKey, adChain.getPositionKey());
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
        // Copies the connection hint and chooses the value for setMaxRetry by mode, in this order.
        // FLAG_4 gives 3 and FLAG_64 gives 4. FLAG_2 or FLAG_32 gives 1 with FLAG_256, 2 with
        // FLAG_512 or FLAG_2048, and 0 otherwise; any other mode gives 0. So loadFeedAd (2048|2)
        // gives 2, prepareSmallBuffers (256|32) gives 1 and warmUpSecondary (32) gives 0.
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
        // Returns the per-position reporter that the nested classes drive.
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
        // Returns appKey, which is null for a key the constructor used directly as the position
        // key.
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
        // Returns the loader from setLoader, unlike the instance getCurrentLoader(), which returns
        // the loader last handed to a show.
        long startTime = System.currentTimeMillis();
        AdLoader result = o.currentLoader;
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static String accessVAdPosId(AdPositionLoader2 o) {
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
        // Static bridge to reportChainStatus, used by onPositionConfig after a chain is built.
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
        // Runs on BackgroundExecutor2 in FLAG_1024 mode and only posts onResponseReceived to the
        // main thread.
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
        // FLAG_2 alone matches none of the special branches in loadAd(), so the run goes straight
        // to the config request, with bidding on and a status code of -1.
        clearStatusFlags();
        addStatusFlag(FLAG_2);
        loadAd();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public Double getEcpm() {
        // Returns the PriceRecord price from setAdState, or null before it; StateRecord weights
        // and the scheduled report event carry this value.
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
        // The listener joins the copy-on-write list that setAdCallback passes to the composite;
        // duplicates are not filtered.
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void loadRewardAd() {
        // FLAG_2 with FLAG_128 (130): loadAd() first tries a spec-pool loader under getAdUnitId
        // and requests config only when none passes the limit.
        long startTime = System.currentTimeMillis();
        clearStatusFlags();
        addStatusFlag(FLAG_2);
        addStatusFlag(FLAG_128);
        loadAd();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public boolean isSourceReady(String vAdPosId) {
        // Reads the sampling decision stored when the entry was created; a key not seen before
        // gets an entry here.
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
        // Returns logTag, not the requestId field.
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
        // FLAG_2048 with FLAG_2; getStatusCode gives 3 and applyAdStatus gives 2.
        long startTime = System.currentTimeMillis();
        clearStatusFlags();
        addStatusFlag(FLAG_2048);
        addStatusFlag(FLAG_2);
        loadAd();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void loadInitialAd() {
        // FLAG_1 alone sends loadAd() down the path that reuses chains and pooled loaders; any
        // config request it makes later goes out without bidding.
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(logTag, this + StringDecoder.decode(new byte[]{},new byte[]{}));
        clearStatusFlags();
        addStatusFlag(FLAG_1);
        loadAd();
        long endtime = System.currentTimeMillis();
        long costTime = endtime-startTime;
        if (costTime > 1706499799570L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public boolean isBelowEcpmLimit(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        // A null or non-bidding loader is not treated as below the limit. The limit comes from the
        // passed config or the cached one; without either it is -1.0, which no non-negative eCPM
        // falls under. With a limit of 2.5, an eCPM of 2.0 returns true, and the callers then
        // reject that loader.
        long startTime = System.currentTimeMillis();
        if (adLoader == null || !adLoader.isBidding()) {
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
                        adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        bidEcpmLimit);
        boolean belowLimit = adLoader.getEcpm() < bidEcpmLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return belowLimit;
    }

    public void resetState() {
        // FLAG_256 with FLAG_2; getStatusCode gives 4, applyAdStatus gives 1 and bidding is on.
        long startTime = System.currentTimeMillis();
        clearStatusFlags();
        addStatusFlag(FLAG_256);
        addStatusFlag(FLAG_2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String appendLog(String log) {
        // Without user agreement nothing is buffered and a decoded string is returned. Otherwise
        // the entry is appended as its own line and the whole accumulated log is returned, so the
        // returned text grows with each call.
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
        // Returns vAdPosId when it is set; a null or empty vAdPosId yields positionKey instead.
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
        // Returns the loader that showAd(config) last handed out, set together with adShowing.
        long startTime = System.currentTimeMillis();
        AdLoader loader = currentLoader2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdLoader getAvailableLoader() {
        // Polls the chain's top loader. Once a show has set adShowing, a missing or already shown
        // top loader is replaced by the pick of selectBestLoader. Many methods here call this, and
        // each call polls the chain again.
        long startTime = System.currentTimeMillis();
        AdLoader adLoaderTmpl = null;
        if (adChain != null) {
            adLoaderTmpl = adChain.pollTopLoader();
        }
        if (adLoaderTmpl != null) {
            AppLog.logInfoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.isCached() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adLoaderTmpl.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getPositionKey());
        }
        if (adShowing && (adLoaderTmpl == null || adLoaderTmpl.isShown())) {
            adLoaderTmpl = selectBestLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderTmpl;
    }

    public String getStateBits() {
        // Binary text of statusFlags: 130 gives "10000010" and 0 gives "0". The nested listener
        // parses it back with Integer.parseInt(..., 2), which works because every flag here sits
        // below bit 31.
        long startTime = System.currentTimeMillis();
        String bits = Integer.toBinaryString(statusFlags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bits;
    }

    @Deprecated
    public void showStatusToast() {
        // With agreement a short toast is shown; in either case the reporter records a failure
        // under the holder's label, or under null without a holder.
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
        // getAvailableLoader is called twice here, so the readiness check looks at the result of
        // the second poll.
        long startTime = System.currentTimeMillis();
        boolean ready = getAvailableLoader() != null && getAvailableLoader().isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public void reportAdEvent(String event, AdLoader adLoader) {
        // Stores the loader in the lazily created strategy under the given event string.
        long startTime = System.currentTimeMillis();
        getAdStrategy().saveLoader(event, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean tryAttachLoader(AdLoader adLoader) {
        // Only reports whether the loader is the chain's head and attaches nothing; without a
        // chain the answer is false.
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
        // Replaces adListener with a composite that wraps the callback and the shared listener
        // list and adds state handling before each forward. The constructor calls it, and a later
        // call drops the earlier composite.
        long outerStartTime = System.currentTimeMillis();
        adListener = new CompositeAdListener(callback, listeners) {

            @Override
            public void onAdShow() {
                // The reporter's success hook is handed to MainThreadPoster before the show is
                // forwarded to the wrapped listeners.
                long startTime = System.currentTimeMillis();
                AdTrackReporter.logTagged(accessPositionKey(AdPositionLoader2.this));
                MainThreadPoster.runOnMain(this::dispatchLoadSucceeded);
                super.onAdShow();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void dispatchLoadSucceeded() {
                long startTime = System.currentTimeMillis();
                // Reports success with the loader that is available when the posted task runs.
                getEventDispatcher(AdPositionLoader2.this).onLoadSucceeded(AdPositionLoader2.this, AdPositionLoader2.this.getAvailableLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowFailed(ResultInfo resultInfo) {
                long startTime = System.currentTimeMillis();
                AdTrackReporter.logWithSource(accessPositionKey(AdPositionLoader2.this), resultInfo);
                accessPostRequest(AdPositionLoader2.this, resultInfo);
                super.onAdShowFailed(resultInfo);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                // isPreloading set to true makes the next submitAdRequest skip its toast about an
                // unshown loader.
                accessSetPreloading(AdPositionLoader2.this, true);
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
                // The failure is tracked only in FLAG_1 mode; the state reset below runs in every
                // mode.
                if (AdPositionLoader2.this.hasReadyFlag()) {
                    AdTrackReporter.reportAdEvent(accessPositionKey(AdPositionLoader2.this), reason);
                }
                // resetRequestInfo cancels the delayed releaseLoading, clears loadInProgress and
                // sets destroyed2, so a later showAd(config) goes straight to the chain.
                resetRequestInfo(AdPositionLoader2.this);
                // Only one specific decoded reason marks the instance cancelled; any other reason
                // leaves cancelled as loadAd() set it.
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
                // The loader is read once here and reused for the limit check and the pool save
                // below.
                final AdLoader lastLoader = AdPositionLoader2.this.getAvailableLoader();
                AppLog.logDebugChunked(getLogTag(AdPositionLoader2.this), AdPositionLoader2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (lastLoader != null ? lastLoader.getEcpm() : -1));
                // A loader under the bid eCPM limit turns the load into a failure through this
                // composite's own onAdFailed, and super.onAdLoaded is not called.
                if (AdPositionLoader2.this.isBelowEcpmLimit(null, lastLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799567L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (AdPositionLoader2.this.hasReadyFlag()) {
                    AdTrackReporter.logLoaderInfo(accessPositionKey(AdPositionLoader2.this), AdPositionLoader2.this.getAvailableLoader());
                }
                // The state is reset before the success is forwarded, so listeners that react by
                // showing see destroyed2 already set.
                resetRequestInfo(AdPositionLoader2.this);
                super.onAdLoaded();
                // The pool save runs only while isLoading() is true, that is once destroy() has
                // set destroyedFlag. The loader must be unshown, not cached and of non-zero
                // priority; it goes to the config pool in FLAG_64 mode, otherwise to the spec
                // pool, keyed by adPositionKey.
                if (AdPositionLoader2.this.isLoading() && lastLoader != null && !lastLoader.isShown() && !lastLoader.isCached() && lastLoader.getPriority() != 0) {
                    if (AdPositionLoader2.this.isCacheEnabled2()) {
                        AdLoaderPool.getDefaultConfig().saveLoader(AdPositionLoader2.this.adPositionKey, lastLoader);
                    } else {
                        AdLoaderPool.getDefaultSpec().saveLoader(AdPositionLoader2.this.adPositionKey, lastLoader);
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

    public TaskRecord getOrCreateEntry(String key) {
        // Lazily creates the TaskRecord for a key, with its active flag taken from AdConfigManager
        // sampling for this position. ConcurrentHashMap rejects a null key with
        // NullPointerException, so callers must pass a key; each keyed accessor below creates the
        // entry on first use.
        long startTime = System.currentTimeMillis();
        TaskRecord entry;
        if (entries.containsKey(key)) {
            entry = entries.get(key);
        } else {
            entry = new TaskRecord();
            entry.setActive(AdConfigManager.getInstance().shouldSample(positionKey));
            entries.put(key, entry);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /** The chain loads the key's ad again: the key's next result is reported (see loadAd(String)). */
    public void releasePosition(String key) {
        // No entry is created here; a null key or an unknown key leaves the map unchanged.
        long startTime = System.currentTimeMillis();
        TaskRecord entry = key != null ? entries.get(key) : null;
        if (entry != null) {
            entry.setRunning(false);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAd(Activity activity, ViewStateHolder adConfig) {
        // Shows with position -1 and keeps the supplied holder when it is not null.
        long startTime = System.currentTimeMillis();
        requestAdWithListener(activity, -1, adConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long loadDelay, long cacheDuration) {
        // FLAG_64 mode. The item, loadDelay and cacheDuration are stored before loadAd(), which
        // replays the item on the main thread through handleConfigResult; loadDelay becomes the
        // entry expiry that is read as the load start, and cacheDuration becomes the end time of
        // the reported events.
        long startTime = System.currentTimeMillis();
        clearStatusFlags();
        addStatusFlag(FLAG_64);
        highEcpmItem = item;
        expireDelay = loadDelay;
        lastLoadTime = cacheDuration;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getStatusCode() {
        // Maps the mode to a code, and the first match wins: FLAG_4 gives 2, FLAG_2048 3, FLAG_256
        // 4, FLAG_512 5, FLAG_1024 6, FLAG_64 7, and anything else -1. loadFeedAd gives 3, warmUp
        // (512|2) gives 5, and preload and loadInitialAd give -1; the code is sent as the
        // StateRecord count.
        long startTime = System.currentTimeMillis();
        if (isFlag4Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (hasCachedAd()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isCacheEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isFlagFiveHundredTwelve()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isShowFlagSet()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isCacheEnabled2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void showCurrentAd() {
        // Passes the available loader to onLoaderFinished; no show is started here.
        long startTime = System.currentTimeMillis();
        onLoaderFinished(getAvailableLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void preloadAsync() {
        // Posts destroy() to the main thread; once it has run, the instance refuses further loads
        // and shows.
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postOnMain(this::destroy, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markNotReady() {
        long startTime = System.currentTimeMillis();
        addStatusFlag(FLAG_16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadFailed() {
        // True after markNotReady and until the next entry method clears the flags.
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(FLAG_16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public long getStoredLong(String key) {
        long startTime = System.currentTimeMillis();
        long adUnitId = adReporter.getRequestTime(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public void onClosed() {
        // The composite's onAdClosed runs first and sets isPreloading; the available loader is
        // then released only when it reports shouldRelease.
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getAvailableLoader();
        if (loader != null && loader.shouldRelease()) {
            releaseLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdWithListener(Activity activity, int adType, ViewStateHolder adConfig) {
        // A null holder keeps the current one. The holder is replaced at once while the show is
        // posted to the main thread, and adType becomes the launchFrom argument of the chain's
        // showAd.
        long startTime = System.currentTimeMillis();
        if (adConfig != null) {
            adConfig2 = adConfig;
        }
        MainThreadPoster.runOnMain(() -> showInterstitial(activity, adType));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isShowFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(FLAG_1024);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void setAdListener(BottomAdPoolHolder listener) {
        // FLAG_1024 mode. The holder is stored after the flags are cleared and before loadAd(),
        // which replays its config item through postCleanup and onResponseReceived.
        long startTime = System.currentTimeMillis();
        clearStatusFlags();
        adListener2 = listener;
        addStatusFlag(FLAG_1024);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAllLoaded() {
        // True when there is no chain; otherwise it walks parent links and returns false at the
        // first node that is not all ready.
        long startTime = System.currentTimeMillis();
        AdLoaderChain loader = adChain;
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (loader != null) {
            if (!loader.isAllReady()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799570L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            loader = loader.getParent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getPriorityString() {
        // Same text as getPositionLevel and getCountText: position type 3 gives "3".
        // pickCachedLoader and selectLoader use it as a pool key.
        long startTime = System.currentTimeMillis();
        String str = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setEntryEnabled(String key, boolean enabled) {
        long startTime = System.currentTimeMillis();
        getOrCreateEntry(key).getAttachment().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEntryValue(String key) {
        // Returns the label that reportChainStatus stored for the key.
        long startTime = System.currentTimeMillis();
        String label = getOrCreateEntry(key).getChainStatus();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public AdRequestParams2 getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        if (loader != null) {
            AdRequestParams2 params = loader.getRequestParams();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getLogText() {
        // Returns the text accumulated by appendLog, an empty string before the first append.
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String text = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        logTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader createLoader(String key, String cacheKey, int state) {
        // Delegates to getAdStrategy, which creates the strategy for the current mode on first
        // use.
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAdStrategy().createLoader(key, cacheKey, state);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdEventListener2 getCloseCallback() {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priority = adPositionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public boolean isEntryReady(String key) {
        // The running flag is set by loadAd(String) once it has reported the key and cleared by
        // releasePosition.
        long startTime = System.currentTimeMillis();
        boolean running = getOrCreateEntry(key).isRunning();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    public boolean isShowable() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(FLAG_2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void applyEntryConfig(String key, ItemFinder.Result result) {
        // Copies a finder result into the entry's attachment; a null result or a missing
        // attachment changes nothing. reportPrice in AdLoadWrapper writes the same weight and
        // region fields.
        long startTime = System.currentTimeMillis();
        if (result == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799570L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MediaItem2 item = getOrCreateEntry(key).getAttachment();
        if (item != null) {
            item.setRegion2(result.text);
            item.setCountry(result.key);
            item.setWeight3(result.offset);
            item.setWeight4(result.startValue);
            item.setCacheKey(result.label);
            // level2 ends as the attachment's position when that is positive, else 2: position 5
            // gives 5, position 0 or -1 gives 2.
            item.setLevel2(2);
            if (item.getPosition() > 0) {
                item.setLevel2(item.getPosition());
            } else {
                item.setLevel2(2);
            }
            AdRecord.Section section = result.detail;
            // The detail section is optional; without it the rank and bid price range keep their
            // previous values.
            if (section != null) {
                item.setRetryCount2(section.getRank());
                item.setBidPriceRange(result.detail.getWeight(), result.detail.getPriority());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(FLAG_256);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void setEntryValue(String key, int value) {
        // The level set here is copied into the report that loadAd(String) builds for the key.
        long startTime = System.currentTimeMillis();
        getOrCreateEntry(key).setLevel(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ConnectionState getAdConfig() {
        // The reporter's connection state; applyAdStatus takes its hint and reportPositionEvent
        // sends it with the 701 event.
        long startTime = System.currentTimeMillis();
        ConnectionState adConfigJson = adReporter.getAdRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigJson;
    }

    public boolean isCacheLoaded() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(FLAG_8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void incrementEntryCount(String key) {
        // Adds one to the entry's retry count, creating the entry on first use.
        long startTime = System.currentTimeMillis();
        TaskRecord entry = getOrCreateEntry(key);
        entry.setRetryCount(entry.getRetryCount() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getChainSize() {
        // For a waterfall, counting starts at its current node. Each node along the parent links
        // counts once, so a current node with one parent gives 2, and no chain gives 0;
        // onPositionConfig multiplies the chain's expire time by this count to time
        // releaseLoading.
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdLoaderChain loader = adChain;
        if (loader instanceof AbstractAdWaterfall) {
            loader = ((AbstractAdWaterfall) loader).getCurrentNode();
        }
        while (loader != null) {
            loader = loader.getParent();
            count++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean isFlag4Set() {
        // Tests the same bit as isFlagFour.
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(FLAG_4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799569L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public String getAdPositionKey() {
        // Same field that getPositionId returns.
        long startTime = System.currentTimeMillis();
        String t = adPositionKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public String getVAdPosId() {
        long startTime = System.currentTimeMillis();
        String str = vAdPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799570L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean canShowAd() {
        // Needs a chain that reports isSupported, and then the available loader must not be under
        // the limit. A null loader passes that test, so a supported chain with no loader still
        // returns true.
        long startTime = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
        if (chain != null) {
            if (chain.isSupported()) {
                boolean canShow = !isBelowEcpmLimit(null, getAvailableLoader());
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1706499799570L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return canShow;
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1706499799570L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void showDefaultAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        requestAdWithListener(activity, -1, null);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BaseFeature getAdInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        BaseFeature result = loader != null ? loader.getFeature() : null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdState(PriceRecord adRequestHelper) {
        // FLAG_4 mode. The PriceRecord is stored before loadAd(); loadAd(String) reads its
        // timestamp, title, description, price and image URL, and getEcpm returns its price.
        long startTime = System.currentTimeMillis();
        clearStatusFlags();
        addStatusFlag(FLAG_4);
        this.adRequestHelper = adRequestHelper;
        loadAd();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAd(Activity activity, int adSource) {
        // Same as requestAdWithListener without a holder; showAd(config) calls it when a finished
        // load already has a loader.
        long startTime = System.currentTimeMillis();
        requestAdWithListener(activity, adSource, null);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagFour() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799569L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1706499799569L) {
                System.out.println(costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double result = highEcpmItem.getBidEcpmLimit();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799569L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlagThirtyTwo() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_32);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799569L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void copyLoadInfo(String s, AdLoader loader) {
        // Copies load timing, state, error, eCPM and extra from the loader's statistics into the
        // entry's attachment, when the entry has one.
        long startTime = System.currentTimeMillis();
        TaskRecord record = getOrCreateEntry(s);
        MediaItem2 itemF = loader.getStatistics();
        MediaItem2 itemToLoad = record.getAttachment();
        if (itemToLoad != null) {
            itemToLoad.setLoadStartTime(itemF.getLoadStartTime());
            itemToLoad.setLoadEndTime(itemF.getLoadEndTime());
            itemToLoad.setLoadState(itemF.getLoadState());
            itemToLoad.setErrorCode(itemF.getErrorCode());
            itemToLoad.setErrorMessage(itemF.getErrorMessage());
            itemToLoad.setEcpm(itemF.getEcpm());
            itemToLoad.setExtra(itemF.getExtra());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCountText() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCountFor(String s) {
        // The entry's priority field serves as this counter; incrementCount raises it by one, for
        // example from 0 to 1.
        long startTime = System.currentTimeMillis();
        TaskRecord record = getOrCreateEntry(s);
        int result = record.getPriority();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void incrementCount(String s) {
        long startTime = System.currentTimeMillis();
        TaskRecord record = getOrCreateEntry(s);
        int currentCount = record.getPriority();
        record.setPriority(currentCount + 1);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799570L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagFiveHundredTwelve() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_512);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799569L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * 执行广告请求操作
     *
     * @param positionId 广告位ID
     */
    public synchronized void loadAd(String positionId) {
        // Synchronized, so two results for the same instance cannot interleave their reads and
        // writes of TaskRecord state. A key already marked running is only logged. Otherwise one
        // full event is reported, built from the best available loader or, without one, from the
        // entry's own attachment, and the entry is marked running; in both cases the strategy
        // cache is then bound to adPositionKey.
        long nanoTime = System.currentTimeMillis();

        // These values are read before anything is written, so the report carries the entry's
        // state as it was when the result arrived.
        TaskRecord task = getOrCreateEntry(positionId);
        boolean isRunning = task.isRunning();
        int level = task.getLevel();// 获取任务记录的层级
        int count2 = task.getCount2();
        int position = task.getPosition();// 获取任务记录的位置
        int code = task.getCode();// 获取任务记录的代码
        MediaItem2 attachment = task.getAttachment();// 获取任务记录的附件
        // The attachment is used without a null check; it is the item that onPositionConfig stores
        // with setAttachment.
        int sequence = attachment.getSequence();// 获取附件的顺序ID
        boolean visible = attachment.isVisible();// 获取附件的可见性
        String label2 = attachment.getLabel2();// 获取附件的标签2

        // 设置城市为广告ID
        attachment.setCity(adReporter.getAdId());
        boolean loadAdSuccess=false;
        if (!isRunning) {
            AdLoader availableLoader = getAvailableLoader();// 获取一个可用的加载器
            long requestStart=attachment.getStartTime();
            // This uptime reading serves as the end of the measured duration and is passed on to
            // the report.
            long uptimeMillis = SystemClock.uptimeMillis();// 获取当前的毫秒数

            // 如果当前加载器不为空，且请求的位置ID与当前加载器请求的位置ID相同，并且可用加载器为空或可用加载器的优先级低于当前加载器，则使用当前加载器
            if (currentLoader2 != null && currentLoader2.getSourceId().equals(positionId) && (availableLoader == null || availableLoader.getEcpm() < currentLoader2.getEcpm())) {
                // The loader last handed to a show is preferred over the chain's when it came from
                // this key's source and either nothing else is available or its eCPM is higher.
                availableLoader = currentLoader2;
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + availableLoader.getPositionId());
            }

            if (availableLoader != null) {
                MediaItem2 item = null;
                // For a shared loader whose source is another key, the entry's attachment is
                // filled instead of the loader's statistics, with its own fields copied across in
                // FLAG_4 mode.
                if (availableLoader.isShared() && !availableLoader.getSourceId().equals(positionId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item = attachment;
                    if (isFlagFour()) {
                        item.setContent(item.getSubtitle2());
                        item.setSource(item.getAuthor2());
                        item.setProgress(item.getBalance());
                        item.setUrl3(item.getCategory2());
                        long timestamp = SystemClock.elapsedRealtime();
                        // FLAG_4 timestamps are offsets from the PriceRecord's timestamp: the
                        // attachment path uses the current elapsed realtime, and the loader path
                        // uses the loader's load time.
                        item.setTimestamp(timestamp - adRequestHelper.getTimestamp());
                    }
                } else {
                    // Otherwise the loader's own statistics become the report, with its position
                    // id recorded as owner.
                    item = availableLoader.getStatistics();
                    item.setOwner(availableLoader.getPositionId());// 设置拥有者
                    if (isFlagFour()) {
                        item.setContent(availableLoader.getPositionId());// 设置内容
                        item.setSource(availableLoader.getFeature().getSourceName());// 设置来源
                        item.setProgress(availableLoader.getEcpm());// 设置进度
                        item.setUrl3(availableLoader.getStatistics().getCategory2());// 设置URL
                        item.setTimestamp(availableLoader.getLoadTime() - adRequestHelper.getTimestamp());
                    }
                }

                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{},new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSubtitle2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getBalance());

                // 设置广告状态和条件
                applyAdStatus(item, getAdConfig());
                // The caption is chosen by the first matching flag in the order FLAG_4, FLAG_64,
                // FLAG_1024, FLAG_256, FLAG_512, FLAG_2048; a mode with none of these leaves it
                // unchanged. FLAG_4 also copies the PriceRecord fields.
                if (isFlagFour()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.setRefreshToken(adRequestHelper.getTitle());
                    item.setGroupId(adRequestHelper.getDescription());
                    item.setWeight2(adRequestHelper.getPrice());
                    item.setLocale(adRequestHelper.getImageUrl());
                } else if (isCacheEnabled2()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));// 设置标题
                } else if (isShowFlagSet()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isCacheEnabled()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlagFiveHundredTwelve()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasCachedAd()) {
                    item.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (availableLoader.getPositionLoader() != null) {
                    // priority2 holds the identity hash of the instance that owns the loader,
                    // which can be an instance other than this one.
                    item.setPriority2(availableLoader.getPositionLoader().hashCode());
                }


                    // The snapshot values are copied onto the report item, so a shared loader's
                    // report still carries this key's level, position and code.
                    item.setMarketingOptIn(attachment.isStarred());
                    item.setLevel(level);// 设置层级
                    item.setCount2(count2);
                    item.setPosition(position);// 设置位置
                    item.setCode(code);// 设置代码
                    item.setSequence(sequence);// 设置顺序ID
                    item.setVisible(visible);// 设置可见性
                    item.setLabel2(label2);// 设置标签2
                    long startTime = task.getTimestamp();

                    // The duration is the captured uptime minus the task timestamp that
                    // onPositionConfig stored when the chain started: 12000 and 15500 give 3500. A
                    // zero or negative result is recomputed from a fresh uptime reading.
                    long duration  = uptimeMillis - startTime;
                    if (duration <= 0) {
                        duration = SystemClock.uptimeMillis() - startTime;
                    }

                    adReporter.setTimestamp(duration);

                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSubtitle2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    EventReporter4.reportFullEvent(item, startTime, uptimeMillis, duration );

                // 标记任务正在运行
                task.setRunning(true);
                // A hidden entry is unhidden once, and the current chain is submitted to the
                // reporter.
                if (task.isHidden()) {
                    task.setHidden(false);
                    adReporter.submitChain(adChain);
                }
                MediaItem2 loaderItem = availableLoader.getStatistics();
                // The loader's unit, source, slot, position, type, balance and author values go to
                // BidCache together with the current wall-clock time.
                BidCache.getInstance().recordBid(
                        true,
                        loaderItem.getAdUnitId(),
                        availableLoader.getSourceId(),
                        loaderItem.getSlotId(),
                        availableLoader.getPositionId(),
                        availableLoader.getAdType(),
                        loaderItem.getBalance(),
                        loaderItem.getAuthor2(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                // Without a loader, the entry's attachment is reported as the result, carrying
                // this instance's hash and an end time of now.
                applyAdStatus(attachment, getAdConfig());
                if (isFlagFour()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));// 设置标题
                } else if (isCacheEnabled2()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));// 设置标题
                } else if (isShowFlagSet()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isCacheEnabled()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlagFiveHundredTwelve()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasCachedAd()) {
                    attachment.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                attachment.setPriority2(hashCode());
                attachment.setLevel(level);// 设置层级
                attachment.setCount2(count2);
                attachment.setPosition(position);// 设置位置
                attachment.setCode(code);// 设置代码
                attachment.setEndTime(SystemClock.uptimeMillis());
                // This report uses the attachment's own start time and duration rather than the
                // task timestamp used on the loader path.
                EventReporter4.reportFullEvent(attachment,  requestStart, uptimeMillis, attachment.getDuration());

                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + attachment.getDuration());
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                adReporter.setTimestamp(attachment.getDuration());
                // 标记任务正在运行
                task.setRunning(true);
                if (task.isHidden()) {
                    task.setHidden(false);
                    adReporter.submitChain(adChain);
                }
            }
            // Only a key that was not running counts as processed, and only then is the last shown
            // loader attached to the chain.
            loadAdSuccess = true;
        } else {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{})+positionKey,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        // The strategy cache is bound to adPositionKey in the pool that the mode selects, even
        // when the key was already running.
        showAd(adPositionKey);
        if(loadAdSuccess){
            attachLoader(null);
        }

        long nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 重置状态标志位并设置 512 与 32 标志位
     */
    public void prepareLargeBuffers() {
        // getStatusCode gives 5 and applyAdStatus gives 2 for this mode, bidding is on, and
        // loadAd() goes straight to the config request.
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        clearStatusFlags();// 重置 ad 状态标志位
        addStatusFlag(FLAG_512);
        addStatusFlag(FLAG_32);
        loadAd();

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取位置缓存
     *
     * @return 位置缓存
     */
    public AdLoaderChain getPositionCache() {
        // Returns the same chain as getAdShower.
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        AdLoaderChain adLoaderChain = adChain;

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoaderChain;
    }

    /**
     * 获取位置ID
     *
     * @return 位置ID
     */
    public String getPositionId() {
        // Returns adPositionKey, which loadAd(), pickCachedLoader and onPositionConfig reassign
        // during a load.
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        String position = adPositionKey;

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return position;
    }

    /**
     * 设置位置加载器
     *
     * @param positionLoader 位置加载器
     */
    public void setLoader(AdLoader positionLoader) {
        // FLAG_8 mode with a supplied loader; loadAd() and onPositionConfig pass it to startLoader
        // once a config is available.
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        clearStatusFlags();
        addStatusFlag(FLAG_8);
        currentLoader = positionLoader;
        loadAd();

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否设置了 64 标志位
     *
     * @return 是否设置了 64 标志位
     */
    public boolean isCacheEnabled2() {

        long nanoTime= System.currentTimeMillis();


        boolean flag = hasFlag(FLAG_64);

        long nanoTime2= System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799569L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * 重置状态标志位并设置 256 与 32 标志位
     */
    public void prepareSmallBuffers() {
        // getStatusCode gives 4 and applyAdStatus gives 1 for this mode, and bidding is on through
        // FLAG_32.
        long nanoTime;
        nanoTime = System.currentTimeMillis();


        clearStatusFlags();// 重置 ad 状态标志位
        addStatusFlag(FLAG_256);
        addStatusFlag(FLAG_32);
        loadAd();

        long nanoTime2;
        nanoTime2 = System.currentTimeMillis();
        long duration = nanoTime2 - nanoTime;

        if (duration > 1706499799570L) {
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasCachedAd() {
        // Tests FLAG_2048, which loadFeedAd sets.
        long l1 = System.currentTimeMillis();
        boolean cached = hasFlag(FLAG_2048);
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799569L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    public void showWhenReady(Activity activity, int slotId) {
        // Shows once the position config is known. When it is cached, the config-driven showAd
        // runs now. Otherwise a load callback is installed, which AdLoadFailureListener calls
        // before its own work on each later result: an error becomes onAdShowFailed, and a config
        // becomes a show.
        long l1 = System.currentTimeMillis();
        // Nothing happens after destroy() or before any mode has been set.
        if (!isLoading() && statusFlags != 0) {
            PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionKey);
            if (positionConfig == null) {
                loadCallback = new AdStateListener() {

                    @Override
                    public void onError(int code, String message) {
                        long l1 = System.currentTimeMillis();
                        if (getAdListener(AdPositionLoader2.this) != null) {
                            ResultInfo info = new ResultInfo();
                            info.setCode(code);
                            info.setMessage(message);
                            getAdListener(AdPositionLoader2.this).onAdShowFailed(info);

                        }
                        long l2 = System.currentTimeMillis();
                        if (l2 - l1 > 1706499799568L) {
                            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPositionConfig(PositionConfigBean bean) {
                        long l1 = System.currentTimeMillis();
                        accessShowAd(AdPositionLoader2.this, activity, slotId, bean);
                        long l2 = System.currentTimeMillis();
                        if (l2 - l1 > 1706499799568L) {
                            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                };
                // If destroyed2 is already true, meaning resetLoadState ran after the last load
                // result, the callback fails at once with code 701; otherwise it waits for the
                // next result.
                if (destroyed2) {
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                    loadCallback.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                }
            } else {
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                showAd(activity, slotId, positionConfig);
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
        // Returns bindingDone, which setupLoader sets.
        long l1 = System.currentTimeMillis();
        boolean done = bindingDone;
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799569L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return done;
    }

    public void showAd(String posName) {
        // Binds the strategy to posName in the pool that matches the mode, the same choice
        // getAdStrategy makes; loadAd(String) calls it with adPositionKey.
        long l1 = System.currentTimeMillis();
        AdCacheBase strategy = getAdStrategy();

        if (isCacheEnabled2()) {
            AdLoaderPool.getDefaultConfig().bindCache(posName, strategy);
        } else {
            if (isShowFlagSet()) {
                AdLoaderPool.getDefaultKeyedLogger().bindCache(posName, strategy);
            } else {
                AdLoaderPool.getDefaultSpec().bindCache(posName, strategy);
            }
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionLevel() {
        long l1 = System.currentTimeMillis();
        String s = String.valueOf(adPositionType);
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public AdCacheBase getAdStrategy() {
        // The strategy is cached after its first creation, so it keeps the pool and the
        // adPositionKey of that moment even if the mode or the key changes later.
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
            adCallback = AdLoaderPool.createConfig(adPositionKey);
        } else if (isShowFlagSet()) {
            adCallback = AdLoaderPool.createKeyedLogger(adPositionKey);
        } else {
            adCallback = AdLoaderPool.createSpec(adPositionKey);
        }
        AdCacheBase callback3 = adCallback;
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback3;
    }

    public void warmUp() {
        // FLAG_512 with FLAG_2: status code 5, applyAdStatus 2, bidding on.
        long l1 = System.currentTimeMillis();
        clearStatusFlags();

        addStatusFlag(FLAG_512);
        addStatusFlag(FLAG_2);
        loadAd();
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoading() {
        // Reports destroyedFlag, which destroy() sets; whether a load is running is tracked
        // separately by loadInProgress.
        long l1 = System.currentTimeMillis();
        boolean flag = destroyedFlag.get();
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void warmUpSecondary() {
        // FLAG_32 alone: bidding on, status code -1 and applyAdStatus 0.
        long l1 = System.currentTimeMillis();
        clearStatusFlags();
        addStatusFlag(FLAG_32);
        loadAd();
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1706499799570L) {
            System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three-argument form: the composite wraps a null outer callback.
     */
    public AdPositionLoader2(Context context, @NonNull NamedValue adCfg, ViewStateHolder listener) {
        this(context, adCfg, listener, null);
    }

        /**
         * A key that AdConfigManager knows is taken as an app key and mapped to its position id;
         * any other value is used directly as the position key, and appKey stays null.
         * setAdCallback runs before adConfig and loadInProgress are assigned, while listeners is
         * already set by its field initializer.
         */
        public AdPositionLoader2(Context context, @NonNull NamedValue adCfg, ViewStateHolder listener, AdListener adCallback) {
            appContext = context;
            // This main-looper handler carries the delayed releaseLoading that onPositionConfig
            // posts.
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
            // The log tag is a decoded prefix followed by positionKey; setTag can replace it.
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey;
            loadInProgress = new AtomicBoolean(false);

            // The reporter is bound to the resolved position key.
            adReporter = new AdPositionLoader(positionKey);
            cancelled =false;
    }

    
    /**
     * Receives the outcome of one config request for a given load key and drives the instance from
     * it; handleConfigResult and onResponseReceived also feed it items replayed locally. Both
     * callbacks do nothing after destroy(), and both forward to the showWhenReady load callback
     * before their own work.
     */
    public static class AdLoadFailureListener implements AdStateListener{

        /**
         * The load key from loadAd() or from a replay path; it names the TaskRecord whose expiry
         * marks the load start and whose attachment onPositionConfig replaces.
         */
        private final String posName;

        private final AdPositionLoader2 manager;

        /**
         * @param manager 管理器
         * @param posName 位置名称
         */
        public AdLoadFailureListener(AdPositionLoader2 manager, String posName) {
            this.manager = manager;
            this.posName = posName;
        }

        private void notifyFailure() {
            // Posted when onPositionConfig ends without a chain. In FLAG_4 mode the key's result
            // is reported through loadAd(posName) first; then the composite gets onAdFailed with
            // the app key and the position key in the message.
            long l1 = System.currentTimeMillis();
            if (manager.isFlagFour()) {
                AppLog.logInfoSimple(getLogTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}));
                manager.loadAd(posName);
            }
            if (getAdListener(manager) != null) {
                getAdListener(manager).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + accessPositionKey(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failWithMessage(String errorMsg) {
            // Appends the error to the instance log and forwards it as the failure reason.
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
            // Used for an empty config that still names a strategy: the position name is logged
            // and becomes part of the failure message.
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
        @Override
        public void onError(int code, String message) {
            long start = System.currentTimeMillis();
            if (manager != null && !manager.isLoading()) {
                // The show callback from showWhenReady hears the error before any report is built.
                if (AdPositionLoader2.getLoadCallback(manager) != null) {
                    AdPositionLoader2.getLoadCallback(manager).onError(code, message);
                }
                TaskRecord pos = manager.getOrCreateEntry(posName);
                // The entry's expiry holds the load start: the uptime of the request in loadAd(),
                // the uptime of the replay for FLAG_1024, or expireDelay for FLAG_64.
                long reportStart = pos.getExpiry();

                // Code -2 gets a multi-line error banner; other codes get one line with the code
                // and the message.
                if (code == -2) {
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.accessPositionKey(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.logErrorSimple(null, AdPositionLoader2.accessPositionKey(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
                }
                // The load duration runs from that start to now: an expiry of 20000 and an uptime
                // of 21250 give 1250.
                long loadDuration = SystemClock.uptimeMillis() - reportStart;
                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.accessPositionKey(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadDuration);

                // 上报广告加载失败事件
                MediaItem2 event = new MediaItem2();
                event.setPriority2(manager.hashCode());
                event.setPosName(posName);
                event.setSlotId(AdPositionLoader2.accessPositionKey(manager));
                event.setStartTime(reportStart);
                // FLAG_64 reports use lastLoadTime from applyHighEcpmConfig as the end time, and
                // other modes use the current uptime.
                if (manager.isCacheEnabled2()) {
                    event.setEndTime(AdPositionLoader2.getLoadStartTime(manager));
                } else {
                    event.setEndTime(SystemClock.uptimeMillis());
                }

                // The caption follows the first matching flag in the same order as loadAd(String),
                // with a fallback caption for any other mode.
                if(manager.isFlagFour()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isCacheEnabled2()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isShowFlagSet()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isCacheEnabled()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlagFiveHundredTwelve()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.hasCachedAd()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                event.setOffset(code);
                event.setPath2(message);
                // The state bits are sent as the integer value of statusFlags, round-tripped
                // through its binary text.
                event.setStateBits(Integer.parseInt(manager.getStateBits(), 2));
                if (AdPositionLoader2.accessAdConfig2(manager) != null) {
                    event.setJsonBody(String.valueOf(AdPositionLoader2.accessAdConfig2(manager).getConfig()));
                }
                EventReporter4.uploadDetailedReport(event);
                EventTracker2.getInstance(AdPositionLoader2.accessAppContext(manager)).reportAdEvent(3, AdPositionLoader2.accessPositionKey(manager), "", "", message);
                // The failure reaches the composite on the main thread after the reports have been
                // queued.
                MainThreadPoster.runOnMain(() -> failWithMessage(message));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1706499799568L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706499799568L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onPositionConfig(PositionConfigBean bean) {
            // Applies a fetched config. The mode branches mirror loadAd(): FLAG_1 tries a pooled
            // loader, FLAG_8 the supplied loader, and FLAG_128 a spec-pool loader. Only when none
            // of them answers are the reports built, the chain created through submitAdRequest and
            // a timeout armed.
            long ts = System.currentTimeMillis();

            // Ignored without an instance or after destroy().
            if (this.manager == null || this.manager.isLoading()) {
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getLoadCallback(manager) != null) {
                getLoadCallback(manager).onPositionConfig(bean);
            }
            // The ids, type and type name of the config are copied into the instance before any
            // branch reads them.
            setVAdPosId(manager, bean.getVAdPosId());
            setAdPositionType(manager, bean.getAdPositionType());
            setPositionName(manager, bean.getAdPositionTypeName());
            getEventDispatcher(manager).applyPositionConfig(bean, posName);
            // In FLAG_64 and FLAG_1024 modes adPositionKey is the position type as text, for
            // example "3"; in other modes it is vAdPosId, or positionKey when vAdPosId is empty.
            if (manager.isCacheEnabled2() || manager.isShowFlagSet()) {
                manager.adPositionKey = String.valueOf(bean.getAdPositionType());
            } else {
                manager.adPositionKey = manager.getAdUnitId();
            }
            // An auto or bid strategy calls enableForce on AdConfigManager before loading
            // continues.
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                AppLog.logInfoSimple(
                        EventReporter4.logTag,
                        manager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                AdConfigManager.getInstance().enableForce();
            }
            if (manager.hasReadyFlag()) {
                if (!TextUtils.isEmpty(accessVAdPosId(manager))) {
                    // Same AdLoadManager2 join as in loadAd(): when this instance is accepted as a
                    // listener for the vAdPosId, the call returns here.
                    if (AdLoadManager2.getInstance().addListener(accessVAdPosId(manager), manager)) {
                        AppLog.logVerbose(
                                getLogTag(manager),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + accessPositionKey(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + accessVAdPosId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - ts;
                        if (elapsed > 1706499799568L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.logVerbose(
                            getLogTag(manager),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + accessPositionKey(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + accessVAdPosId(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A pooled loader ends the call through setupLoader with posName as the key;
                // without one, FLAG_1 mode falls through to the later checks.
                AdLoader loader = createAdLoader(manager, bean);
                if (loader != null) {
                    accessSetupLoader(manager, bean, loader, posName);
                    long elapsed = System.currentTimeMillis() - ts;
                    if (elapsed > 1706499799568L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // FLAG_8 wraps the loader from setLoader through startLoader and stops here.
            if (manager.isCacheLoaded() && getCurrentLoader(manager) != null) {
                applyLoaderConfig(manager, bean, getCurrentLoader(manager));
                AppLog.logVerbose(
                        getLogTag(manager),
                        accessPositionKey(manager) + " " + accessVAdPosId(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Unlike loadAd(), this FLAG_128 check does not apply the eCPM limit; any spec-pool
            // loader under adPositionKey is enough for onAdLoaded.
            if (manager.isSuppressed() && AdLoaderPool.getDefaultSpec().findLoader(manager.adPositionKey) != null) {
                AppLog.logDebug(
                        getLogTag(manager),
                        accessPositionKey(manager) + " " + accessVAdPosId(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getEventDispatcher(manager).reapplyStrategyConfig(bean);
                if (getAdListener(manager) != null) {
                    getAdListener(manager).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // From here the config drives a fresh chain.
            getEventDispatcher(manager).applyStrategyConfig(bean);

            int adPositionType = bean.getAdPositionType();
            // timeoutMs is the bid item's expire time for this position type and is sent with each
            // event built below.
            long timeoutMs = AdConfigManager.getInstance().getBidItem(adPositionType).expireTime;
            TaskRecord task = manager.getOrCreateEntry(posName);
            // creationTime is the load start stored as the entry expiry; the immediate report
            // below starts from it.
            long creationTime = task.getExpiry();

            // An empty config that still names a strategy ends as a failure: one event with offset
            // 0 is uploaded, failWithPosName runs on the main thread, and no chain is built.
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                MediaItem2 failEvent = MediaItem2.fromBean(bean);
                failEvent.setPriority2(manager.hashCode());
                EventReporter4.applyLimitConfig(failEvent, bean);
                failEvent.setModuleId(posName);
                failEvent.setSlotId(accessPositionKey(manager));
                failEvent.setStartTime(SystemClock.uptimeMillis());
                if (manager.isFlagFour()) {
                    failEvent.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isCacheEnabled2()) {
                    failEvent.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isShowFlagSet()) {
                    failEvent.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isCacheEnabled()) {
                    failEvent.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlagFiveHundredTwelve()) {
                    failEvent.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.hasCachedAd()) {
                    failEvent.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    failEvent.setCaption(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                failEvent.setVisible(bean.isConfigFromCache());
                if (manager.isCacheEnabled2()) {
                    failEvent.setEndTime(getLoadStartTime(manager));
                } else {
                    failEvent.setEndTime(SystemClock.uptimeMillis());
                }
                failEvent.setOffset(0);
                failEvent.setTimeout(timeoutMs);
                failEvent.setStateBits(Integer.parseInt(manager.getStateBits(), 2));
                if (accessAdConfig2(manager) != null) {
                    failEvent.setJsonBody(String.valueOf(accessAdConfig2(manager).getConfig()));
                }
                EventReporter4.uploadDetailedReport(failEvent);
                AppLog.logVerbose(
                        getLogTag(manager),
                        accessPositionKey(manager) + " " + accessVAdPosId(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                MainThreadPoster.runOnMain(() -> failWithPosName(bean));
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // startOffset becomes the task timestamp that loadAd(String) subtracts when it
            // measures the load duration.
            long startOffset = SystemClock.uptimeMillis();
            task.setTimestamp(startOffset);

            // itemScheduled becomes the entry's attachment, the item that loadAd(String) later
            // fills and reports; it carries the fill target count as its sequence and getEcpm() as
            // its weight.
            MediaItem2 itemScheduled = MediaItem2.fromBean(bean);
            itemScheduled.setModuleId(posName);
            itemScheduled.setSlotId(accessPositionKey(manager));
            itemScheduled.setSequence(bean.getFillAdTargetNum());
            itemScheduled.setStartTime(startOffset);

            if (manager.isFlagFour()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCacheEnabled2()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isShowFlagSet()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCacheEnabled()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlagFiveHundredTwelve()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.hasCachedAd()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                itemScheduled.setCaption(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            itemScheduled.setTimeout(timeoutMs);
            itemScheduled.setVisible(bean.isConfigFromCache());
            itemScheduled.setLabel2(bean.getUseLocalStgReason());

            itemScheduled.setStateBits(Integer.parseInt(manager.getStateBits(), 2));
            if (accessAdConfig2(manager) != null) {
                itemScheduled.setJsonBody(String.valueOf(accessAdConfig2(manager).getConfig()));
            }
            itemScheduled.setWeight(manager.getEcpm());
            EventReporter4.applyLimitConfig(itemScheduled, bean);
            // Replacing the attachment discards any values that applyEntryConfig or reportPrice
            // wrote to the previous one.
            task.setAttachment(itemScheduled);

            // itemAbsolute is uploaded right away and spans from the load start to now, or to
            // lastLoadTime in FLAG_64 mode.
            MediaItem2 itemAbsolute = MediaItem2.fromBean(bean);
            EventReporter4.applyLimitConfig(itemAbsolute, bean);
            itemAbsolute.setModuleId(posName);
            itemAbsolute.setPriority2(manager.hashCode());
            itemAbsolute.setSlotId(accessPositionKey(manager));
            itemAbsolute.setStartTime(creationTime);

            if (manager.isFlagFour()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCacheEnabled2()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isShowFlagSet()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCacheEnabled()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlagFiveHundredTwelve()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.hasCachedAd()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                boolean configFromCache = bean.isConfigFromCache();
                byte[] bs = new byte[1];
                String caption;
                if (configFromCache) {
                    bs[0] = 29;
                    caption = StringDecoder.decode(bs, new byte[]{});
                } else {
                    bs[0] = 28;
                    caption = StringDecoder.decode(bs, new byte[]{});
                }
                itemAbsolute.setCaption(caption);
            }
            itemAbsolute.setVisible(bean.isConfigFromCache());
            itemAbsolute.setLabel2(bean.getUseLocalStgReason());

            if (manager.isCacheEnabled2()) {
                itemAbsolute.setEndTime(getLoadStartTime(manager));
            } else {
                itemAbsolute.setEndTime(SystemClock.uptimeMillis());
            }
            itemAbsolute.setOffset(0);
            itemAbsolute.setTimeout(timeoutMs);
            itemAbsolute.setStateBits(Integer.parseInt(manager.getStateBits(), 2));
            if (accessAdConfig2(manager) != null) {
                itemAbsolute.setJsonBody(String.valueOf(accessAdConfig2(manager).getConfig()));
            }
            EventReporter4.uploadDetailedReport(itemAbsolute);

            // The app key, the position key and the config ids are appended to the instance log
            // before the chain is requested.
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager));
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + accessPositionKey(manager));
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());

            AppLog.logDebug(getLogTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + accessPositionKey(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebug(getLogTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + accessPositionKey(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());

            // submitAdRequest may return without building a chain, which leaves the earlier
            // adChain in place.
            storeResult(manager, posName, bean);

            // Only a null chain counts as a failure here; notifyFailure is then posted to the main
            // thread.
            if (getAdShower(manager) == null) {
                AppLog.logErrorSimple(
                        getLogTag(manager),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + accessPositionKey(manager) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                MainThreadPoster.runOnMain(() -> notifyFailure());
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The chain's status label is recorded under posName.
            updateSource(manager, posName);
            AppLog.logDebug(
                    getLogTag(manager),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + accessPositionKey(manager)
            );
            // destroyed2 set to false marks the load as pending until resetLoadState runs for its
            // result; releaseLoading and showWhenReady read it.
            accessSetDestroyed2(manager, false);
            getAdShower(manager).onClose();

            // The chain size is taken after onClose has been invoked on the chain.
            int loops = manager.getChainSize();

            // Earlier pending callbacks on the main handler are removed, so only this load's
            // timeout stays armed. With an expire time of 2000 and 3 chain nodes, releaseLoading
            // runs after 6000 ms unless a result cancels it first.
            getMainHandler(manager).removeCallbacksAndMessages(null);
            getMainHandler(manager).postDelayed(() -> {
                long st = System.currentTimeMillis();
                accessReleaseLoading(manager);
                long el = System.currentTimeMillis() - st;
                if (el > 1706499799568L) {
                    System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getAdShower(manager).getExpireTime() * loops);

            long elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1706499799568L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 广告状态包装类
     */
    public final static class AdLoadWrapper {
        /**
         * The single instance whose destroyed2 flag and reporter this wrapper exposes.
         */
        private final AdPositionLoader2 manager;

        public AdLoadWrapper(AdPositionLoader2 manager) {
            this.manager = manager;
        }

        public boolean isCacheReady() {
            long l1 = System.currentTimeMillis();
            // Returns destroyed2: true once resetLoadState has run for a result, false from the
            // start of a chain in onPositionConfig until then.
            boolean timedOut = manager.destroyed2;
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timedOut;
        }

        public void refreshCache() {
            long l1 = System.currentTimeMillis();
            // Forwards to the reporter's auto-strategy marker.
            getEventDispatcher(manager).markAutoStrategy();
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clearCache() {
            long l1 = System.currentTimeMillis();
            // Forwards to the reporter's fallback-strategy marker.
            getEventDispatcher(manager).markFallbackStrategy();
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setCallback(ItemFinder.Result callback) {
            long l1 = System.currentTimeMillis();
            // Passes the finder result to the reporter's strategy-id sync.
            getEventDispatcher(manager).syncStrategyId(callback);
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void reportPrice(double price, String source, String positionKey) {
            long l1 = System.currentTimeMillis();
            // One price fills weight4 and weight3, and one source fills country and region2, the
            // same fields applyEntryConfig takes from startValue, offset, key and text; a missing
            // attachment is skipped, and the key creates an entry on first use.
            MediaItem2 item = manager.getOrCreateEntry(positionKey).getAttachment();
            if (item != null) {
                item.setWeight4(price);
                item.setWeight3(price);
                item.setCountry(source);
                item.setRegion2(source);
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l1 > 1706499799568L) {
                System.out.println((l2 - l1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


    }

    /**
     * Gathers one candidate from each pool (the config pool only when allowFallback is true, the
     * keyed-logger pool only when BottomAdPoolManager allows this position), sorts them with
     * AdLoaderComparator and returns the first. Entries are null when a pool has nothing, and
     * where nulls land depends on the comparator. The list holds at least two entries, so get(0)
     * stays in range.
     */
    public AdLoader selectLoader(boolean allowFallback, boolean skipConfig) {
        long l1 = System.currentTimeMillis();
        String adUnitId = getAdUnitId();
        String priority = getPriorityString();
        String positionLevel = getPositionLevel();
        String countText = getCountText();
        List<AdLoader> candidates = new ArrayList<>();
        if (allowFallback) {
            candidates.add(AdLoaderPool.getDefaultConfig().takeLoader(priority, skipConfig));
        }
        candidates.add(AdLoaderPool.getDefaultStrategy().obtainLoader(positionLevel, getPositionKey(), getVAdPosId(), skipConfig));
        candidates.add(AdLoaderPool.getDefaultSpec().createLoader(adUnitId, skipConfig));
        PositionConfigBean stored = AdCacheStore.getPositionConfig(positionKey);
        // The keyed-logger pool is consulted with the cached config for this position and is keyed
        // by the position type text.
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionKey, stored)) {
            candidates.add(AdLoaderPool.getDefaultKeyedLogger().getLoader(countText));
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
    
    private String slotId;
    /**
     * FLAG_1024 is tested by isShowFlagSet and set by setAdListener; it sends loadAd() to the
     * BottomAdPoolHolder replay path and selects the keyed-logger pool in getAdStrategy and
     * showAd(String).
     */
    private static final int FLAG_1024 = 1024;
}
