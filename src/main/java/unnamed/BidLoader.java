/*
 * Runs one server-side bid round for an ad waterfall. loadAds gathers the best eCPM per ad source
 * from the waterfall's loader chain and reports the top price. It then arms a timeout on the
 * waterfall's handler and sends the prices through AdPositionConfigLoader, with this object as the
 * listener. A usable reply reaches onPositionConfig, which hands the config to the parent
 * AdSlotBase. An empty reply, a wrong parent type or the timeout goes through onError, which
 * reports failure details. Both paths end in requestNext, which either closes the parent or marks
 * the waterfall finished and runs it again.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance sends at most one bid request, because started is set once in loadAds and never
 * cleared.
 */
public class BidLoader implements AdBidCallback, AdStateListener {

    private final AbstractAdWaterfall adContext;
    private final AdPositionLoader2 adSlotInfo;
    private final String tag;
    private final AtomicBoolean started;
    private final Runnable timeoutTask; // 超时任务

    private String tagPrefix;
    private long startTime;
    /**
     * Set only by onTimeout; once true, late config replies and later errors are ignored.
     */
    private volatile boolean requestDone;
    /**
     * Set once a usable config has been applied; requestNext reads it through isLoaded to choose
     * between closing the parent and rerunning the waterfall.
     */
    private volatile boolean configReceived;

    /**
     * Delay in milliseconds before timeoutTask fires, counted from when loadAds sends the request.
     */
    public static final int RETRY_DELAY_MS = 5000;

    public BidLoader(AbstractAdWaterfall waterfall) {

        adContext = waterfall;
        tag = waterfall.logTag;
        adSlotInfo = waterfall.config;
        started = new AtomicBoolean(false);
        requestDone = false;

        timeoutTask = () -> onTimeout();
    }

    private void onTimeout() {
        // onError runs before requestDone is set, so the timeout still reports the failure and
        // calls requestNext; setting the flag afterwards makes a late onPositionConfig return
        // early.
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestDone = true;
    }

    // ─── 核心流程 ───────────────────────────────────────────

    private Map<String, Double> collectPrices() {
        // Walks the loader chain from head and keeps the highest price per source name; a loader
        // that has neither succeeded nor is bidding counts as -1. For example, A at 3.0, A at 5.0
        // and a ready but unloaded B give {A=5.0, B=-1.0}, and A at 5.0 is reported as the best.
        Map<String, Double> priceMap = new HashMap<>();
        // Starts at 0, so negative prices never win; if no loader has a positive price, the
        // default source name and 0 are reported.
        double maxPrice = 0;
        String maxSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader cursor = adContext.head;

        while (cursor != null) {
            // 跳过既未就绪也未填充的广告
            if (!cursor.isReady() && !cursor.loadCompleted) {
                cursor = cursor.getNext();
                continue;
            }

            String source = cursor.getFeature().getSourceName();
            double price = cursor.loadSucceeded || cursor.isBidding() ? cursor.getEcpm() : -1;

            if (!priceMap.containsKey(source)) {
                priceMap.put(source, price);
            } else {
                // 如果已存在，取价格更高的
                double currentPrice = priceMap.get(source) != null ? priceMap.get(source) : -1;
                if (price > currentPrice) {
                    priceMap.put(source, price);
                }
            }

            if (price > maxPrice) {
                maxPrice = price;
                maxSource = source;
            }
            cursor = cursor.getNext();
        }

        reportBestPrice(maxPrice, maxSource, adContext.positionKey);

        return priceMap;
    }

    private String toJson(Map<?, ?> map) {
        // Returns an empty string when logging is off, so no JSON is built for a log line that
        // would be discarded.
        return map != null && AppLog.isEnabled() ? JSON.toJSONString(map) : "";
    }

    private void reportBestPrice(double price, String source, String posKey) {
        AdPositionLoader2.AdLoadWrapper reporter = new AdPositionLoader2.AdLoadWrapper(adSlotInfo);
        reporter.reportPrice(price, source, posKey);
    }

    private void markLoaded() {
        adContext.isFinished2 = true;
        adContext.enabled2 = true;
    }

    private void beginBidding() {
        adContext.hasStarted = true;
        AppLog.logInfoSimple(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAds();
    }

    private boolean isLoaded() {
        return configReceived;
    }

    @Override
    public void onError(int code, String message) {
        AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // Cancels the pending timeout so that an error reported here is not followed by a second
        // one from the timer.
        adContext.loadedHandler.removeCallbacks(timeoutTask);

        // Nothing is reported after the timeout has ended the round, when there is no slot config,
        // or while that config is still loading.
        if (requestDone || adSlotInfo == null || adSlotInfo.isLoading()) return;

        long now = SystemClock.uptimeMillis();

        MediaItem2 loaderItem = new MediaItem2();
        loaderItem.setPriority2(adSlotInfo.hashCode());
        loaderItem.setPositionKey(adContext.positionKey);
        loaderItem.setAdPosId(adSlotInfo.getPositionKey());
        loaderItem.setStartTime(startTime);
        loaderItem.setEndTime(now);
        loaderItem.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loaderItem.setOffset(code);
        loaderItem.setPath2(message);
        loaderItem.setFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The state-bits string is parsed as binary, so "101" becomes 5; a string with any other
        // digit throws NumberFormatException.
        loaderItem.setStateBits(Integer.parseInt(adSlotInfo.getStateBits(), 2));
        loaderItem.setLevel2(4);

        EventReporter4.reportAdDetail(loaderItem);

        requestNext();
    }

    @Override
    public Runnable getRefreshTask() {
        return () -> beginBidding();
    }

    @Override
    public void requestNext() {
        // With a parent and an applied config, the parent takes over; otherwise the waterfall is
        // marked finished and unfilled and is run again, either through its scheduler or directly.
        if (adContext.parent2 != null && isLoaded()) {
            AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adContext.parent2.onClose();
        } else {
            if (!isLoaded()) {
                AppLog.logInfoSimple(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.logInfoSimple(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adContext.filled = false;
            markLoaded();
            if (adContext.enabled) {
                adContext.postToScheduler();
            } else {
                adContext.runAdTask();
            }
        }
    }

    @Override
    public void loadAds() {
        // Only the first call gets past this check; later calls on the same instance return at
        // once.
        if (!started.compareAndSet(false, true)) return;

        Map<String, Double> prices = collectPrices();

        AdPositionLoader2.AdLoadWrapper reporter = new AdPositionLoader2.AdLoadWrapper(adContext.config);
        reporter.clearCache();

        // Armed before the request is sent, so a reply or error that arrives at any point
        // afterwards can remove it.
        adContext.loadedHandler.postDelayed(timeoutTask, RETRY_DELAY_MS);

        sendBidRequest(prices, this);
    }

    @Override
    public void onPositionConfig(PositionConfigBean config) {
        AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        adContext.loadedHandler.removeCallbacks(timeoutTask);

        // A reply that comes after the timeout is dropped, because the failure has already been
        // reported.
        if (requestDone) {
            AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!(adContext.parent2 instanceof AdSlotBase)) {
            AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        configReceived = true;
        // Time since sendBidRequest stored startTime, passed to the parent's pauseFor.
        long elapsed = SystemClock.uptimeMillis() - startTime;
        ((AdSlotBase) adContext.parent2).pauseFor(elapsed);
        ((AdSlotBase) adContext.parent2).setPositionConfig(config);
        // configReceived is already true here, so requestNext closes the parent when one exists.
        requestNext();
    }

    @Override
    public void cancelTimeout() {
        // filled records whether selectBestLoader found any loader; when it found none, the chain
        // is cleared before the scheduler is posted.
        AdLoader best = adContext.selectBestLoader();
        adContext.filled = best != null;

        if (!adContext.filled) adContext.clearChain(true);

        adContext.postToScheduler();
    }

    @Override
    public void onAllFailed() {
        // Only the first call starts bidding, since hasStarted is set here and again in
        // beginBidding.
        if (adContext.hasStarted) return;
        adContext.hasStarted = true;

        AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        beginBidding();
    }

    @Override
    public boolean isRefreshEnabled() {
        // tagPrefix, the prefix of every log line in this class, is assigned only here.
        tagPrefix = adContext.slotId;

        if (adContext.parent2 == null) {
            markLoaded();
        }

        AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An empty waterfall has nothing to bid with, so it is marked finished and handed to
        // requestNext, and false tells the caller not to go on.
        if (adContext.isEmpty()) {
            AppLog.logInfoSimple(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoaded();
            requestNext();
            return false;
        }
        return true;
    }

    public void sendBidRequest(Map<String, Double> prices, AdStateListener callback) {
        if (AppBootstrap.isAgreed()) {
            AppLog.logDebugChunked(tag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJson(prices));
        }

        // The request carries the waterfall ids, the slot's eCPM and status code, the price map
        // for each source, and the listener that receives the reply.
        StateRecord requestBody = StateRecord.newBuilder().setTitle(adContext.sourceId).setCode(adContext.unitId).setLabel(adContext.positionKey).setWeight(adContext.config.getEcpm()).setCount(adContext.config.getStatusCode()).setState(StateRecord.MODE_FIRST).setEntries(prices).setSession(callback).build();

        // Set before the request goes out, so onError and onPositionConfig measure elapsed time
        // from the send.
        this.startTime = SystemClock.uptimeMillis();
        AdPositionConfigLoader.getInstance(adContext.context).requestConfig(requestBody);
    }
}
