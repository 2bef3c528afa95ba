package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.UUID;

import unnamed.AdCounter;
import unnamed.AdError2;
import unnamed.AdEventListener2;
import unnamed.AdListener;
import unnamed.AdLoaderChain;
import unnamed.AdPositionLoader2;
import unnamed.AdRecord;
import unnamed.AdRequestParams2;
import unnamed.AdShowListener;
import unnamed.AdViewFactory;
import unnamed.AppLog;
import unnamed.BaseAdView;
import unnamed.BaseFeature;
import unnamed.BaseNativeAd;
import unnamed.BaseNativeBanner;
import unnamed.CachedAd;
import unnamed.ItemFinder;
import unnamed.MainThreadPoster;
import unnamed.MediaItem2;
import unnamed.ModuleRegistry;
import unnamed.NamedValue;
import unnamed.PriceRecord;
import unnamed.ResultInfo;
import unnamed.SdkConfig2;
import unnamed.TransitionState;
import unnamed.ViewStateHolder;

/**
 * Base of every per-source ad loader: loads one ad of one platform for one item of a position's
 * config and shows it. A loader reports its events to the {@link AdListener} it was made with and
 * keeps its own load and show state, which the loader chains read.
 * <p>
 * Subclasses implement {@link #loadAd()} and {@link #showAd(Activity)}; loaders that take part in
 * server-side bidding also implement {@link #requestBidding()}, which {@link #startLoad()} calls first.
 * A loader whose load failed calls {@link #reportFailure(String)} and then {@link #notifyLoadFailed()}.
 */
public abstract class AdLoader {

    /** Log tag of the loader, made of the app's position key. */
    public String logTag;

    public Context context;

    /** The ad source (platform) this loader belongs to. */
    public BaseFeature feature;

    /** The config item this loader loads. */
    public PositionConfigBean.PositionConfigItem positionConfigItem;

    /** The config of the whole position, when the factory sets it. */
    public PositionConfigBean positionConfig;

    /** The listener the loader reports to; it tracks the loader's state and forwards every event. */
    public AdListener adListener;

    /** Holds the container the ad is shown in and the view state of the position. */
    public ViewStateHolder viewState;

    /** Position id of the ad on its platform (the config item's ad id). */
    public String positionId;

    /** Position key of the app the loader serves. */
    public String sourceId;

    /** Statistics of this load, reported with every event. */
    public MediaItem2 AdDataStore;

    /** Priority of the item (higher first). */
    public int priority;

    /** Weight of the item within its priority. */
    public int weight;

    /** eCPM of the ad, in yuan; null while unknown. */
    public Double ecpm;

    /** Bidding state set by the auction (see {@link #setState(int)}). */
    public int status;

    /** Ad state set by the auction (see {@link #setAdStatus(int)}). */
    public int adStatus;

    /** The load was started. */
    public volatile boolean started;

    /** The load finished, with or without an ad. */
    public volatile boolean loadCompleted;

    /** The load finished with an ad. */
    public volatile boolean loadSucceeded;

    private final String sessionId = UUID.randomUUID().toString();
    private volatile AdListener outerListener;
    private volatile boolean bidRequested;
    private volatile boolean shown;
    private volatile boolean destroyed;
    private volatile boolean biddingEnabled = true;
    private volatile boolean showCountChecked;
    private String errorMessage;
    private String sceneId;
    private NamedValue namedValue;
    private long requestTime;
    private long loadTime;
    private long cacheTime;
    private int timeout;
    private int index;
    private AdLoader next;
    private AdLoader prev;

    public AdLoader(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener adListener, ViewStateHolder viewStateHolder, String sourceId) {
        this.context = context;
        this.feature = feature;
        this.positionConfigItem = positionConfigItem;
        this.outerListener = adListener;
        this.adListener = new StateListener();
        this.viewState = viewStateHolder;
        this.sourceId = sourceId;
        this.logTag = "AdLoader_" + sourceId;
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.priority = positionConfigItem.getPriorityS();
            this.weight = positionConfigItem.getWeightL();
            this.ecpm = positionConfigItem.getThirdEcpm();
        }
        this.AdDataStore = new MediaItem2();
        this.AdDataStore.setAdUnitId(positionId);
        this.AdDataStore.setPositionKey(sourceId);
    }

    // ---------------------------------------------------------------- hooks

    /**
     * Loads the ad from the platform's SDK. The loader then reports {@code onAdLoaded()} to
     * {@link #adListener}, or {@link #reportFailure(String)} and {@link #notifyLoadFailed()}.
     */
    public abstract void loadAd();

    /**
     * Shows the loaded ad in the activity (or in the container of {@link #viewState}).
     */
    public abstract void showAd(Activity activity);

    /**
     * Asks the server-side bidding for a price before the load; loaders without server-side bidding
     * load at once. A loader that won the bid loads with {@link #startLoad()} again.
     */
    public void requestBidding() {
        loadAd();
    }

    /**
     * @return the kind of ad this loader produces
     */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /**
     * @return true when the loader knows its price after the load, so it can take part in bidding
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * @return true when the loader bids on the server side
     */
    public boolean isAdValid() {
        return false;
    }

    /**
     * @return true while the loader's ad may still be used: neither destroyed nor expired
     */
    public boolean isValid() {
        return !destroyed && !CachedAd.isLoaderExpired(this);
    }

    public boolean isInvalid() {
        return !isValid();
    }

    /**
     * @return true when the loader can take part in a bidding: it knows its price after the load, or
     * bids on the server side
     */
    public boolean canBid() {
        return isEnabled() || isAdValid();
    }

    /**
     * @return true while the loaded ad can still be shown
     */
    public boolean isAvailable() {
        return loadSucceeded && !destroyed;
    }

    /**
     * @return true when a loaded ad may be kept in a cache and shown later
     */
    public boolean isReusable() {
        return true;
    }

    /**
     * @return true when the loader can load now (some platforms need an activity)
     */
    public boolean hasActivity() {
        return true;
    }

    /**
     * The loader won the bidding against {@code loser}.
     */
    public void onLoaderWon(AdLoader loser) {
        AppLog.logDebugChunked(logTag, "bidding won " + getSourceName() + " " + positionId
                + (loser != null ? " over " + loser.getSourceName() + " " + loser.getPositionId() : ""));
    }

    /**
     * The loader lost the bidding against {@code winner}.
     */
    public void notifyBiddingFailed(AdLoader winner) {
        AppLog.logDebugChunked(logTag, "bidding lost " + getSourceName() + " " + positionId
                + (winner != null ? " to " + winner.getSourceName() + " " + winner.getPositionId() : ""));
    }

    /**
     * @return the platform's ad object, read by {@link #applyAdInfo()}; null when there is none
     */
    public Object fetchRawAdObject() throws Throwable {
        return null;
    }

    /**
     * Puts the advertiser's app information of the loaded ad into the statistics.
     */
    public void applyAdInfo() {
    }

    /**
     * @return the extra information the platform gives with the loaded ad; null when there is none
     */
    public Object getMediaExtraJson() throws Throwable {
        return null;
    }

    /**
     * Puts the extra information of the loaded ad into the statistics.
     */
    public void reportExtraInfo() {
    }

    /**
     * The activity came back to the front while the ad is shown.
     */
    public void resumeAd() {
    }

    /**
     * Makes the view a native ad is shown in; loaders that draw their ads in a view of their own
     * replace or wrap the one given. The base hands it back as it is.
     */
    public BaseAdView createAdView(BaseAdView adView) {
        return adView;
    }

    /**
     * Wraps the native ad view before the ad is bound to it; the base hands it back as it is.
     */
    public BaseAdView wrapLoadListener(BaseAdView adView) {
        return adView;
    }

    /**
     * Wraps the listener of a pop-up ad view; the base hands it back as it is.
     */
    public AdShowListener wrapShowListener(AdShowListener listener) {
        return listener;
    }

    /**
     * Shows a native ad's material in the container of {@link #viewState}: in the view that the host's
     * state makes, else in the template of the config item's style ({@link AdViewFactory}), as
     * {@link #createAdView} and {@link #wrapLoadListener} make it; the view is bound to the material,
     * put in the container, its media marked playing (marquee templates show their border), and the
     * loader marked shown. Without a container, an ad or a view, the loader reports the show failed.
     */
    protected void renderNativeAd(BaseNativeAd<?> nativeAd) {
        ViewGroup container = viewState != null ? viewState.getContainer() : null;
        if (container == null || nativeAd == null) {
            reportShowFailure(container == null ? "no container" : "no ad");
            return;
        }
        int style = positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
        TransitionState state = viewState.getState();
        BaseAdView adView;
        try {
            adView = createAdView(state != null ? state.createAdView(style, context, container, nativeAd)
                    : AdViewFactory.createTrackedAdView(style, context, container, nativeAd));
        } catch (RuntimeException e) { // a view that takes a hidden string (DrawFeed's colours) is not made here
            reportShowFailure(e.toString());
            return;
        }
        if (adView instanceof BaseNativeBanner && positionConfigItem != null) {
            ((BaseNativeBanner) adView).setShakeEnabled(positionConfigItem.getShakeStatus() == 1);
        }
        adView = wrapLoadListener(adView);
        adView.setNativeDate(nativeAd);
        container.removeAllViews();
        container.addView(adView.getAdContainer());
        adView.setVideoPlaying(true);
        markShown();
    }

    /**
     * Releases the loaded ad; the loader cannot be shown afterwards.
     */
    public void destroy() {
        destroyed = true;
    }

    // ---------------------------------------------------------------- load and show

    /**
     * Starts the load: the first call asks the bidding ({@link #requestBidding()}), later calls load.
     */
    public void startLoad() {
        if (destroyed) {
            return;
        }
        started = true;
        loadStartUptime = SystemClock.uptimeMillis();
        if (requestTime == 0) {
            requestTime = System.currentTimeMillis();
        }
        AppLog.logInfoSimple(logTag, "load " + getSourceName() + " " + positionId);
        if (!bidRequested) {
            bidRequested = true;
            requestBidding();
        } else {
            loadAd();
        }
    }

    /**
     * Clears the result of an earlier load before the loader loads again.
     */
    public void prepareLoad() {
        loadCompleted = false;
        loadSucceeded = false;
        isFailed = false;
        errorMessage = null;
    }

    /**
     * Records why the load failed; {@link #notifyLoadFailed()} then reports it.
     */
    public void reportFailure(String message) {
        this.errorMessage = message;
        AppLog.logErrorSimple(logTag, "load failed " + getSourceName() + " " + positionId + " " + message);
    }

    /**
     * Ends a failed load: marks the loader failed and tells the listener, so the chain moves on.
     */
    public void notifyLoadFailed() {
        if (adListener != null) {
            adListener.onAdFailed(errorMessage);
        }
    }

    /**
     * Shows the ad.
     */
    public void show(Activity activity, int requestCode) {
        if (destroyed) {
            reportShowFailure("loader destroyed");
            return;
        }
        shown = true;
        showAd(activity);
    }

    /**
     * The ad could not be shown: tells the listener, with the message when it takes one.
     */
    public void reportShowFailure(String message) {
        AppLog.logErrorSimple(logTag, "show failed " + getSourceName() + " " + positionId + " " + message);
        if (adListener instanceof AdEventListener2) {
            ((AdEventListener2) adListener).onAdShowFailed(new ResultInfo(-1, message));
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    /**
     * @return true when the ad is loaded and neither shown nor destroyed
     */
    public boolean isReady() {
        return loadSucceeded && !shown && !destroyed;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // ---------------------------------------------------------------- state

    public BaseFeature getFeature() {
        return feature;
    }

    /**
     * @return the name of the ad source, "" when the loader has none
     */
    public String getSourceName() {
        return feature != null ? feature.getSourceName() : "";
    }

    /**
     * @return a name for the loader in logs: its source and position id
     */
    public String getLoaderName() {
        return getSourceName() + "_" + positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    /**
     * @return the ad type of the config item, -1 without one
     */
    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : -1;
    }

    /**
     * @return the eCPM of the ad, 0 while unknown
     */
    public double getEcpm() {
        Double value = ecpm;
        return value != null ? value : 0;
    }

    /**
     * Sets the eCPM the platform gave for the loaded ad or the bid.
     */
    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
        if (ecpm != null) {
            AppLog.logDebugChunked(logTag, "ecpm " + getSourceName() + " " + positionId + " " + ecpm);
        }
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * @return the statistics of this load
     */
    public MediaItem2 getStatistics() {
        return AdDataStore;
    }

    /**
     * @return the id of this load, the same for all its events
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @return the id of the app's user, for the platforms' reward verification; null when unknown
     */
    public String getUserId() {
        SdkConfig2 config = ModuleRegistry.getInstance(SdkConfig2.class);
        return config != null ? config.getUserId() : null;
    }

    /**
     * @return the extra data the platform hands back to the reward verification: this load's id
     */
    public String getMediaExtra() {
        return sessionId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setState(int status) {
        this.status = status;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    /**
     * @return true when the loader takes part in bidding
     */
    public boolean isBidding() {
        return biddingEnabled && isEnabled();
    }

    public void setBiddingEnabled(boolean biddingEnabled) {
        this.biddingEnabled = biddingEnabled;
    }

    /**
     * Marks that the show of the config item is to be counted (its daily show limit was checked).
     */
    public void setShowCountChecked(boolean showCountChecked) {
        this.showCountChecked = showCountChecked;
    }

    public boolean isShowCountChecked() {
        return showCountChecked;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public NamedValue getNamedValue() {
        return namedValue;
    }

    public void setNamedValue(NamedValue namedValue) {
        this.namedValue = namedValue;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * @return when the ad was loaded ({@link SystemClock#uptimeMillis()}), 0 while not loaded
     */
    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * @return the load timeout, in milliseconds
     */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * @return the key loaders of the same source and position share in caches
     */
    public String getCacheKey() {
        return getSourceName() + "_" + (TextUtils.isEmpty(positionId) ? "" : positionId);
    }

    /** @return the index of the loader in its chain */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** @return the next loader of the chain, or null */
    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    /** @return the previous loader of the chain, or null */
    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    // ------------------------------------------------- chain / pool state (used by the ad core)

    /** The load failed. */
    public volatile boolean isFailed;
    /** The loader was taken from the cache rather than loaded for this request. */
    public volatile boolean cached;
    /** An expired loader may be loaded again. */
    public volatile boolean reusable;
    /** The loader was skipped by the chain. */
    public volatile boolean isSkipped;
    /** Bidding finished / won / was rejected / the price was below the bid floor. */
    public volatile boolean bidCompleted;
    public volatile boolean bidSucceeded;
    public volatile boolean bidRejected;
    public volatile boolean belowBidFloor;
    /** Where the loader came from: 0 = loaded for the position, else a pool. */
    public int sourceType;
    /** Rank of the loader in a sorted list. */
    public int rank;
    /** Statistics of the bid (the loader's statistics item). */
    public MediaItem2 bidStatistics;
    /** Key the source loader binder gave the loaders of one source it binds (the first one's session id); null when unbound. */
    public String bindKey;
    /** Id of the source loader binder that bound the loader; 0 when unbound. */
    public int bindId;

    /** The position loader that owns / requested this loader. */
    private AdPositionLoader2 positionLoader;
    /** The position loader this loader was first loaded for, when it is shared with another. */
    private AdPositionLoader2 parentPositionLoader;
    /** The chain the loader is in. */
    private AdLoaderChain owner;
    private volatile boolean preloaded;
    private volatile boolean pooled;
    private volatile boolean prepared;
    private volatile boolean picked;
    private volatile boolean used;
    private volatile boolean shared;
    private volatile boolean timedOut;
    /** The loader's platform was reported abnormal (risky) by the server, so its position is loaded again. */
    private volatile boolean abnormal;
    /** How many position loaders use this loader at the moment. */
    private volatile int refCount;
    /** 0 = normal load, 1 = cache, 2 = preload. */
    private int loadMode;
    /** Minutes a loaded ad stays valid in the cache. */
    private int cacheExpireMinutes = 30;
    /** uptimeMillis when startLoad() ran. */
    private long loadStartUptime;

    public AdPositionLoader2 getPositionLoader() {
        return positionLoader;
    }

    public void setPositionLoader(AdPositionLoader2 positionLoader) {
        this.positionLoader = positionLoader;
    }

    public AdPositionLoader2 getParentPositionLoader() {
        return parentPositionLoader;
    }

    public void setParentPositionLoader(AdPositionLoader2 parentPositionLoader) {
        this.parentPositionLoader = parentPositionLoader;
    }

    public AdLoaderChain getOwner() {
        return owner;
    }

    public void setOwner(AdLoaderChain owner) {
        this.owner = owner;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** Takes the loader out of its chain and position loader. */
    public void release() {
        if (refCount > 0) {
            refCount--;
        }
        this.owner = null;
        this.positionLoader = null;
        this.next = null;
        this.prev = null;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        this.cached = true;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public boolean isPooled() {
        return pooled;
    }

    public void setPooled(boolean pooled) {
        this.pooled = pooled;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void markPicked() {
        this.picked = true;
    }

    public boolean isPicked() {
        return picked;
    }

    public void markUsed() {
        this.used = true;
    }

    public boolean isUsed() {
        return used;
    }

    public void markShared() {
        this.shared = true;
    }

    public boolean isShared() {
        return shared;
    }

    public void markTimedOut() {
        this.timedOut = true;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    /** Marks (or clears) that the server reported the loader's platform abnormal and its position is loaded again. */
    public void markAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public void markShown() {
        this.shown = true;
    }

    public int getRefCount() {
        return refCount;
    }

    public void increaseShareCount() {
        refCount++;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public boolean isCacheMode() {
        return loadMode == 1;
    }

    public boolean isPreloadMode() {
        return loadMode == 2;
    }

    public int getSourceType() {
        return sourceType;
    }

    public boolean isFromPrimaryPool() {
        return sourceType == 1;
    }

    public boolean isFromSharedPool() {
        return sourceType == 2;
    }

    public int getCacheExpireMinutes() {
        return cacheExpireMinutes;
    }

    public void setCacheExpireMinutes(int cacheExpireMinutes) {
        this.cacheExpireMinutes = cacheExpireMinutes;
    }

    public boolean hasFailed() {
        return isFailed;
    }

    /** @return the loader's load time in ms (0 before it finished) */
    public long getLoadDuration() {
        return loadTime > 0 && loadStartUptime > 0 ? loadTime - loadStartUptime : 0;
    }

    /** @return the first loader from this one on (following getNext) that finished loading, or null */
    public AdLoader findLoadedLoader() {
        for (AdLoader l = this; l != null; l = l.getNext()) {
            if (l.loadSucceeded) {
                return l;
            }
        }
        return null;
    }

    // ------------------------------------------------- cache level, bidding and render state

    /** Cache level set by the pool: none / high / mid / low. */
    public static final int CACHE_LEVEL_NONE = 0;
    public static final int CACHE_LEVEL_HIGH = 1;
    public static final int CACHE_LEVEL_MID = 2;
    public static final int CACHE_LEVEL_LOW = 3;

    /** Bidding kind of the loader, see {@link #getBidType()}. */
    public static final int BID_TYPE_NONE = 0;
    public static final int BID_TYPE_CLIENT = 1;
    public static final int BID_TYPE_SERVER = 2;

    /** Load state of the loader, see {@link #getLoadState()}. */
    public static final int LOAD_STATE_IDLE = 0;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int LOAD_STATE_LOADED = 2;
    public static final int LOAD_STATE_FAILED = 3;

    /** Measures how long a loaded loader waits (e.g. a held price-auction loader); started by the chain. */
    public final WaitTimer timer = new WaitTimer();

    private volatile int cacheLevel = CACHE_LEVEL_NONE;
    /** The first loader of the chain this loader was loaded in. */
    private AdLoader headLoader;
    /** The loader this one is compared against (the best other loaded loader), or null. */
    private AdLoader attachedLoader;
    /** The price range of the strategy the loader was bound to, and its measurement. */
    private ItemFinder.Result boundResult;
    private AdRecord.Measurement boundMeasurement;
    /** Details of the loaded ad (position id, source, price, image) for price records. */
    private PriceRecord detail;

    /** The pool keeps the loader at the high cache level. */
    public void applyHighLevel() {
        cacheLevel = CACHE_LEVEL_HIGH;
    }

    /** The pool keeps the loader at the middle cache level. */
    public void applyMidLevel() {
        cacheLevel = CACHE_LEVEL_MID;
    }

    /** The pool keeps the loader at the low cache level. */
    public void applyLowLevel() {
        cacheLevel = CACHE_LEVEL_LOW;
    }

    /** @return the cache level the pool gave the loader ({@code CACHE_LEVEL_*}) */
    public int getCacheState() {
        return cacheLevel;
    }

    /** @return true when the loader is kept at the high cache level */
    public boolean isFirstKind() {
        return cacheLevel == CACHE_LEVEL_HIGH;
    }

    /** @return true when the loader is kept at the middle cache level */
    public boolean isSecondKind() {
        return cacheLevel == CACHE_LEVEL_MID;
    }

    /** @return true when the loader is kept at the low cache level */
    public boolean isThirdKind() {
        return cacheLevel == CACHE_LEVEL_LOW;
    }

    /**
     * @return how the loader bids: {@link #BID_TYPE_SERVER} when it bids on the server side,
     * {@link #BID_TYPE_CLIENT} when it knows its price after the load, else {@link #BID_TYPE_NONE}
     */
    public int getBidType() {
        if (isAdValid()) {
            return BID_TYPE_SERVER;
        }
        return isBidding() ? BID_TYPE_CLIENT : BID_TYPE_NONE;
    }

    /** @return the load state of the loader ({@code LOAD_STATE_*}) */
    public int getLoadState() {
        if (loadCompleted) {
            return loadSucceeded ? LOAD_STATE_LOADED : LOAD_STATE_FAILED;
        }
        return started ? LOAD_STATE_LOADING : LOAD_STATE_IDLE;
    }

    /** @return true while the loader's load runs, so the scheduler keeps it in the chain */
    public boolean isRetained() {
        return started && !loadCompleted;
    }

    /** @return true when the loaded ad can be served at once: ready and not expired */
    public boolean isPreferred() {
        return isReady() && !CachedAd.isLoaderExpired(this);
    }

    /** @return true when the pool may drop the loader while trimming: no position loader uses it */
    public boolean isTrimmable() {
        return refCount <= 0 && !isPicked();
    }

    /** @return true when the loader is done with after its ad was closed: shown and not shared */
    public boolean shouldRelease() {
        return shown && refCount <= 0;
    }

    /** Prepares the loader to be kept in a cache pool and returns the loader the pool keeps. */
    public AdLoader toCacheLoader() {
        markCached();
        return this;
    }

    public AdLoader getHeadLoader() {
        return headLoader;
    }

    public void setHeadLoader(AdLoader headLoader) {
        this.headLoader = headLoader;
    }

    /** Links the loader to the loader it is compared against (null to unlink). */
    public void attachTo(AdLoader other) {
        this.attachedLoader = other == this ? null : other;
    }

    public AdLoader getAttachedLoader() {
        return attachedLoader;
    }

    /** Binds the loader to the price range of a strategy and its measurement (either may be null). */
    public void bindAd(ItemFinder.Result result, AdRecord.Measurement measurement) {
        this.boundResult = result;
        this.boundMeasurement = measurement;
    }

    public ItemFinder.Result getBoundResult() {
        return boundResult;
    }

    public AdRecord.Measurement getBoundMeasurement() {
        return boundMeasurement;
    }

    /** @return true when the ad must be rendered by a loader made for the show (see createRenderLoader) */
    public boolean needsRenderer() {
        return false;
    }

    /**
     * Makes the loader that renders and shows this loader's ad for a position; loaders that render
     * themselves hand back themselves, bound to the position (see {@link #createChildLoader}).
     */
    public AdLoader createRenderLoader(Context context, AdPositionLoader2 positionLoader, ViewStateHolder viewState,
                                       String sourceId, AdListener listener) {
        return createChildLoader(context, positionLoader, viewState, sourceId, listener);
    }

    /**
     * Makes the loader that shows this loader's (loaded) ad for another request of a position: binds
     * this loader to the position loader, its view state and listener and returns it.
     */
    public AdLoader createChildLoader(Context context, AdPositionLoader2 positionLoader, ViewStateHolder viewState,
                                      String sourceId, AdListener listener) {
        if (positionLoader != null) {
            this.positionLoader = positionLoader;
        }
        if (viewState != null) {
            this.viewState = viewState;
        }
        if (sourceId != null) {
            this.sourceId = sourceId;
        }
        if (listener != null) {
            this.outerListener = listener;
        }
        return this;
    }

    /** @return the request parameters of the loaded ad (source, position id, price) for the host */
    public AdRequestParams2 getRequestParams() {
        AdRequestParams2 params = new AdRequestParams2();
        params.setPlacementId(getSourceName());
        params.setToken(positionId);
        params.setAdType(getAdType());
        params.setSource(getAdSourceType());
        params.setRequestId(sessionId);
        params.setBidPrice(getEcpm());
        params.setEnabled(isBidding());
        params.setCacheable(isReusable());
        return params;
    }

    /** @return the details of the loaded ad for price records; its image url is set by subclasses that know it */
    public PriceRecord getDetail() {
        PriceRecord record = detail;
        if (record == null) {
            record = new PriceRecord();
            detail = record;
        }
        record.setTitle(positionId);
        record.setDescription(getSourceName());
        record.setPrice(getEcpm());
        record.setTimestamp(loadTime);
        return record;
    }

    /**
     * Measures a wait from a start time ({@link SystemClock#uptimeMillis()}).
     */
    public static final class WaitTimer {
        private volatile long startTime;

        /** Starts (or restarts) the wait at {@code uptimeMillis}. */
        public void start(long uptimeMillis) {
            this.startTime = uptimeMillis;
        }

        public void stop() {
            this.startTime = 0;
        }

        public boolean isStarted() {
            return startTime > 0;
        }

        public long getStartTime() {
            return startTime;
        }

        /** @return ms since the start, 0 when not started */
        public long getElapsed() {
            long start = startTime;
            return start > 0 ? SystemClock.uptimeMillis() - start : 0;
        }
    }

    /** @return a short description of the loader's state for the chain logs */
    public String getStatusInfo() {
        return "ready=" + isReady() + ", failed=" + isFailed + ", cached=" + cached
                + ", shown=" + shown + ", ecpm=" + getEcpm();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getLoaderName() + ", ecpm=" + ecpm + ", priority=" + priority
                + ", weight=" + weight + "}";
    }

    /**
     * Tracks the loader's state from the events the subclasses report, then forwards every event to
     * the listener the loader was made with (to its detailed form when that listener takes it).
     */
    private final class StateListener implements AdEventListener2 {

        @Override
        public void onAdLoaded() {
            loadSucceeded = true;
            loadCompleted = true;
            loadTime = SystemClock.uptimeMillis();
            if (!reportToChain() && outerListener != null) {
                outerListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String message) {
            loadSucceeded = false;
            loadCompleted = true;
            isFailed = true;
            if (message != null) {
                errorMessage = message;
            }
            if (!reportToChain() && outerListener != null) {
                outerListener.onAdFailed(message);
            }
        }

        /**
         * A loader of a position's chain reports its load to the chain, which picks the ad and
         * reports the position's result to the listener.
         */
        private boolean reportToChain() {
            AdLoaderChain chain = owner;
            if (chain == null) {
                return false;
            }
            MainThreadPoster.runOnMain(() -> chain.doLoad(AdLoader.this));
            return true;
        }

        @Override
        public void onAdClicked() {
            if (outerListener != null) {
                outerListener.onAdClicked();
            }
        }

        /** A position's loader counts its show: by ad type and source, and against its item's daily limit. */
        @Override
        public void onAdShow() {
            shown = true;
            if (positionLoader != null) {
                AdCounter.getInstance().recordLoad(AdLoader.this);
                if (showCountChecked) {
                    AdCounter.getInstance().increment(positionConfigItem.getRecordShowCountKey());
                }
            }
            if (outerListener != null) {
                outerListener.onAdShow();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (outerListener != null) {
                outerListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(ResultInfo info) {
            if (outerListener instanceof AdEventListener2) {
                ((AdEventListener2) outerListener).onAdShowFailed(info);
            } else if (outerListener != null) {
                outerListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            if (outerListener != null) {
                outerListener.onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (outerListener != null) {
                outerListener.onRewardFinish();
            }
        }

        @Override
        public void onVideoFinish() {
            if (outerListener != null) {
                outerListener.onVideoFinish();
            }
        }

        @Override
        public void onAdPaused() {
            if (outerListener != null) {
                outerListener.onAdPaused();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (outerListener != null) {
                outerListener.onSkippedVideo();
            }
        }

        @Override
        public void onError(AdError2 info) {
            if (outerListener instanceof AdEventListener2) {
                ((AdEventListener2) outerListener).onError(info);
            }
        }

        @Override
        public void onAdEvent(ResultInfo info) {
            if (outerListener instanceof AdEventListener2) {
                ((AdEventListener2) outerListener).onAdEvent(info);
            }
        }
    }
}
