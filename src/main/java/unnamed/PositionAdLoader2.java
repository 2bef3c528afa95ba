/*
 * Loads ads for one position configuration and hands the waterfall work to an EcpmWaterfallLoader
 * built in the constructor. When a retry is asked for, requestAdIfNeeded may first start a config
 * check, but only when mode is 1 and no load is in progress. The check's answer reaches
 * onConfigLoaded, either at once or after the strategy manager signals ready through a delayed
 * delegate. onConfigLoaded then enables or disables the entry, applies zero bid weights for each
 * configured platform and sets loadingInProgress, so later calls skip the check while that flag
 * stays set. Each method times its own body and prints the elapsed time when it passes a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class PositionAdLoader2 extends AbstractPositionLoader {

    public final PositionConfigBean positionConfig;
    public final String adKey;
    /**
     * Null until canRetry starts a request; onBegin passes whatever value it holds to the config.
     */
    public ItemFinder.Result adStrategy;

    public PositionAdLoader2(Options options, PositionConfigBean positionConfig) {
        super(options, positionConfig);
        // The decoded prefix followed by groupId; getTag returns this value.
        this.adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId;
        // The chained assignment stores the decoded id in the inherited adPositionId and keeps a
        // local copy for the debug log.
        String positionId = this.adPositionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        AppLog.logDebug(logTag, positionId);
        // hasPendingWork is read once here, so the controller receives its value at construction
        // time.
        this.loadController = new EcpmWaterfallLoader(this, this.positionConfig, options, this.hasPendingWork());

    }

    /**
     * Does nothing when getConfig() returns null; otherwise it sets the enabled state of the entry
     * under positionKey.
     */
    private void applyAdState(boolean allowed) {
        long start = System.currentTimeMillis();
        if (getConfig() != null) {
            getConfig().setEntryEnabled(super.positionKey, allowed);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keys are platform names, so two items on the same platform collapse to one key; every value
     * is 0.00, and the map is empty when the config or its ad list is null.
     */
    private Map<String, Double> buildPlatformWeights() {
        long start = System.currentTimeMillis();
        Map<String, Double> weights = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                weights.put(item.getAdPlatform(), 0.00);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weights;
    }

    private void onConfigLoaded(Boolean value) {
        long start = System.currentTimeMillis();
        // The entry state is set before the bid weights are applied, and the flag is raised last.
        applyAdState(ItemFinder.hasEntry(weight, groupId, getMaxCount()));
        applyBidResults(buildPlatformWeights(), PositionAdLoader2.this);
        loadingInProgress = true;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only on the waiting path: it forwards the value to onConfigLoaded and then closes this
     * loader.
     */
    private void deliverResult(AdResultCallback<Boolean> callback, Boolean value) {
        long start = System.currentTimeMillis();
        callback.deliver(value);
        onClose();
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBegin() {
        long start = System.currentTimeMillis();
        if (getConfig() != null) {
            // adStrategy can still be null here if canRetry never started a request.
            getConfig().applyEntryConfig(super.positionKey, adStrategy);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canRetry() {
        long start = System.currentTimeMillis();
        // When a request starts, a strategy for groupId with zero values is recorded and true is
        // returned without asking the superclass.
        if (requestAdIfNeeded()) {
            adStrategy = ItemFinder.Result.of(groupId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1706499799503L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = super.canRetry();
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public boolean isPreloadPending() {
        long start = System.currentTimeMillis();
        // A null or empty bid map counts as pending.
        if (bidResults == null || bidResults.size() == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1706499799503L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean hasPolicy = false;
        for (ItemFinder.Result result : bidResults.values()) {
            if (result != null) {
                hasPolicy = true;
                break;
            }
        }
        // Pending only when every stored result is null; for example, {a: null, b: r} sets
        // hasPolicy to true, so the method returns false.
        boolean flag = !hasPolicy;
        if (flag) {
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClose() {
        long start = System.currentTimeMillis();
        super.onClose();
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean requestAdIfNeeded() {
        long start = System.currentTimeMillis();
        if (!isRequesting()) {
            int i = mode;
            if (i == 1 && !loadingInProgress) {
                AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdResultCallback<Boolean> callback = value -> onConfigLoaded(value);
                AdRecord config = AdCacheStore.getCurrentAdCacheState();
                // The delivered value is whether a cached state exists, so a ready manager with no
                // cache still delivers false; this synchronous path falls through and returns
                // false.
                if (config != null || AdStrategyManager.getInstance().isReady()) {
                    callback.deliver(config != null);
                } else {
                    // Wait for the strategy manager to become ready, delivering false on timeout
                    AdResultCallback<Boolean> listener = value -> deliverResult(callback, value);
                    // The same delegate is registered with whenReady and later removed from the
                    // manager by its after-action; it is built with 60 and a default of false.
                    OnceListener<Boolean> once = new OnceListener<>(listener);
                    final DelayedDelegate<Boolean> timeout = new DelayedDelegate<>(once, 60, false);
                    timeout.setAfterAction(() -> {
                        long actionStart = System.currentTimeMillis();
                        AdStrategyManager.getInstance().removeReadyCallback(timeout);
                        long actionEnd = System.currentTimeMillis();
                        if (actionEnd - actionStart > 1706499799503L) {
                            System.out.println(actionEnd - actionStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    AdStrategyManager.getInstance().whenReady(timeout);
                    long end = System.currentTimeMillis();
                    if (end - start > 1706499799503L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // True only when a wait was registered; canRetry then records a fresh strategy
                    // and reports that a retry is possible.
                    return true;
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        // The tag is the adKey built in the constructor.
        String var = adKey;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799503L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }
}
