/*
 * Decides what happens to ad loaders in a waterfall by comparing each loader's eCPM price against
 * thresholds taken from the config flags. The constructor builds slotId, which prefixes every log
 * line. isLoaderAvailable and isPriceAcceptable are the two checks that saveLoader and
 * clearCachedResult combine to keep ready loaders at or below the threshold out of the parent's
 * save and clear paths. switchLoader either discards the top loader or re-saves and promotes it,
 * depending on the same price check. tryFill and isSupported report false in every case.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class EcpmAdStrategy extends AbstractAdWaterfall {

    public EcpmAdStrategy(Options options) {
        super(options);
        String triggerName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configDesc = "";
        // Flags are tested in this order and the first true one wins, so if both isCacheEnabled
        // and isFlagFour are set, the isFlagFour branch never runs. If no flag is set, configDesc
        // stays empty.
        if (config.isCacheEnabled()) {
            configDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.isCacheEnabled2()) {
            configDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.isShowFlagSet()) {
            configDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.isFlagFour()) {
            configDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only the isFlagFour branch replaces the trigger name; every other case keeps the one
            // decoded above.
            triggerName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // slotId joins the trigger name, unitId, the options title, mode and the config
        // description; all later log calls start with it.
        slotId = triggerName
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + unitId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + options.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + mode
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + configDesc
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private boolean isLoaderAvailable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Short-circuit evaluation means a null loader yields false without calling isReady or
        // isValid, and a loader passes if either one is true.
        boolean flag = loader != null && (loader.isReady() || loader.isValid());
        long endTime = System.currentTimeMillis();
        // This elapsed-time pattern recurs in every method; the message is printed only when the
        // measured milliseconds exceed the fixed constant, and the return value never depends on
        // it.
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799514L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * The loader must be non-null because getEcpm is called directly; the callers in saveLoader
     * and clearCachedResult guarantee this by testing isLoaderAvailable first. A true result means
     * the price is at or below the active threshold, not above it.
     */
    private boolean isPriceAcceptable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        double price = loader.getEcpm();
        AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        // isCacheEnabled2 is checked before isFlagFour, so when both are set the bid-limit rule
        // below applies.
        if (!config.isCacheEnabled2()) {
            if (config.isFlagFour()) {
                final Double maxValidThreshold = config.getEcpm();
                AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxValidThreshold);
                // A null config eCPM gives false, and the null test must come before the
                // comparison to avoid unboxing null. The comparison is strict: with a threshold of
                // 3.0, a price of 2.5 gives true and a price of 3.0 gives false.
                boolean flag = maxValidThreshold != null && price < maxValidThreshold;
                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1706499799514L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return flag;
            } else {
                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1706499799514L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // With neither isCacheEnabled2 nor isFlagFour set, no loader counts as at or below
                // a threshold, so saveLoader and clearCachedResult always defer to the parent.
                return false;
            }
        } else {
            //阈值
            final double validThreshold;
            // A missing bid limit becomes 0, so only a price of 0 or less then passes. With a
            // limit of 5.0, a price of 5.0 passes because the comparison is inclusive.
            if (config.getBidLimitEcpm() != null) {
                validThreshold = config.getBidLimitEcpm();
            } else {
                validThreshold = 0;
            }
            AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + validThreshold);
            boolean flag = price <= validThreshold;
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1706499799514L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        }
    }

    @Override
    public void switchLoader(AdLoader topLoader, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        double topLoaderPrice;
        // A null topLoader skips all handling. Only topLoader is examined here.
        if (topLoader != null) {
            topLoaderPrice = topLoader.getEcpm();
            AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A top loader priced at or below the threshold is only logged for its mode and
            // discarded.
            if (isPriceAcceptable(topLoader)) {
                if (config.isCacheEnabled2()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (config.isFlagFour()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // topLoaderPrice is used only to build this message.
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + topLoader.positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + topLoaderPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.logInfoSimple(logTag, slotId + msg);
                }
                discardLoader(topLoader);
            } else {
                // A loader above the threshold is discarded, then saved under requestId and
                // promoted. The save goes through this class's saveLoader, which evaluates the
                // price check again and, since it already failed, forwards the loader to the
                // parent.
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(topLoader);
                saveLoader(requestId, topLoader);
                promoteLoader(topLoader);
            }
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799514L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int adType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799514L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveLoader(String requestId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 已就绪且价格达标的加载器不加入缓存
        if (isLoaderAvailable(loader) && isPriceAcceptable(loader)) {
            AppLog.logWarning(logTag, slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1706499799514L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.saveLoader(requestId, loader);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799514L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearCachedResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 已就绪且价格达标的加载器不移除
        if (isLoaderAvailable(loader) && isPriceAcceptable(loader)) {
            AppLog.logWarning(logTag, slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1706499799514L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.clearCachedResult(loader);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799514L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重写方法，不实现填充广告逻辑
     */

    @Override
    public boolean tryFill(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799514L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is false whatever loader is passed, including null.
        return false;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799514L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This strategy reports itself as unsupported whatever the config flags are set to.
        return false;
    }
}
