package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载链：处理各个 AdLoader 的加载结果，并在链就绪时选出最好的广告。
 */
public abstract class AbstractAdWaterfall extends AdLoaderChain implements Observer {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoaderChain parent2;
    public boolean hasStarted;
    public boolean hasShownAd;
    private final Map<AdLoader, Boolean> loaderReadyMap = new HashMap<>();
    private static final int RETRY_LIMIT = 25;
    private AdBidCallback scheduler;
    private AdLoader pendingLoader;

    public void handleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean isReady = loaderReadyMap.get(loader);
        boolean isCached = loader.cached;
        if (isCached) {
            boolean isStale = false;
            if (loader.isBidding() && Boolean.TRUE.equals(isReady)) {
                loaderReadyMap.remove(loader);
                isStale = true;
            } else if (loader.isLoadSucceeded() || loader.isLoadFailed()) {
                if (hasStarted) {
                    isStale = true;
                }
            }
            if (isStale) {
                AppLog.logWarning(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                //移除loader
                discardLoader(loader);
                saveLoader(requestId, loader);
                if (hasShownAd && config != null) {
                    config.showAd(requestId);
                }

                long loadRunTime = System.currentTimeMillis() - startTime;
                if (loadRunTime > 1706499799498L) {
                    System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (hasStarted) {
            if (loader.isBidding() && loader.isWaiting() && !loaderReadyMap.containsKey(loader)) {
                long currentUptime = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(currentUptime);
                if (loader.isBidding()) {
                    loader.getStatistics().setBidFinishTime(currentUptime);
                }
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
                EventReporter4.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else {
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            }
            loadIfNeeded();
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //先检查ECPM是否达到最小的bidLimit值
        if (config.isCacheEnabled2() && loader.isLoadSucceeded()) {
            Double bidLimit = config.getBidLimitEcpm();
            if (loader.getEcpm() < bidLimit) {
                //低于底价：标记后不再作为缓存广告使用
                loader.belowBidFloor = true;
                loader.cached = false;
                loader.bidRejected = true;
            }
        }
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.cancelTimeout();
        }
        // 这里判断loader是否属于竞价类型广告  加入缓存map

        if (!loaderReadyMap.containsKey(loader) && loader instanceof AuctionAdLoader && loader.isLoadSucceeded() && loader.isBidding() && !loader.cached && !loader.bidRejected) {
            loaderReadyMap.put(loader, false);
            scheduleBidCheck(loader);
            AppLog.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((AuctionAdLoader) loader).handleLoadDone();
            //竞价缓存的开始时间
            loader.bidStatistics.setCacheStartTime(SystemClock.uptimeMillis());
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        AppLog.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadedHandler.removeMessages(1, loader);
        loaderReadyMap.remove(loader);

        boolean isChainReady = isLoaderReady(loader);
        if (isChainReady) {
            if (loader.cached) {
                clearCachedResult(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                saveLoader(requestId, loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            //选取最好的一个广告
            AdLoader adLoader = selectBestLoader();
            if (adLoader != null) {
                adLoader.bindChain(this);
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm(), pendingSort);
                if (!hasShownAd) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(adLoader, false);
                    promoteLoader(adLoader);
                }
            }
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader != null) {
                    filled = true;
                    AppLog.logInfoWithOptionalFile(logTag, slotId + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceConfig().getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadDuration(), pendingSort);
                }
                postToScheduler();
            } else {
                AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            }
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        if (isChainReady() && selectBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            postToScheduler();
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (checkChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            scheduler.onAllFailed();
        }
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setScheduler(AdBidCallback scheduler) {
        long startTime = System.currentTimeMillis();
        this.scheduler = scheduler;
        completed = scheduler instanceof AdBidTask || scheduler instanceof BidLoader;
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postToScheduler() {
        long startTime = System.currentTimeMillis();
        MainThreadPoster.postOnMain(this::performAdLoad, false);
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (parent2 != null) {
            parent2.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadedHandler.removeCallbacksAndMessages(null);
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();
        cachedLoaders.clear();
        if (!scheduler.isRefreshEnabled()) {
            long loadRunTime = System.currentTimeMillis() - startTime;
            if (loadRunTime > 1706499799498L) {
                System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = head;
        String cacheEnabled = enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.logInfoSimple(logTag, new StringBuilder()
                .append(slotId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(cacheEnabled)
                .toString());


        while (current != null) {
            String enabled = current.isLoadFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : current.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : current.isLoadSucceeded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.logInfoWithOptionalFile(logTag,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceConfig().getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
            current.release();
            getConfig().releasePosition(positionKey);
            current = current.getNextLoader();
        }

        mainHandler.postDelayed(scheduler.getRefreshTask(), expireTime);
        //刷新缓存
        AdPositionLoader2 need = config;
        AdPositionLoader2.AdLoadWrapper wrapper = new AdPositionLoader2.AdLoadWrapper(need);
        wrapper.refreshCache();
        long loadRunTime = System.currentTimeMillis() - startTime;
        if (loadRunTime > 1706499799498L) {
            System.out.println(loadRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
