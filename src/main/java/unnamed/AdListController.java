/*
 * Turns the items of a position config into ranked ad candidates and builds one ad loader for each
 * candidate that can get one. loadAdsAsync posts dispatchResult through MainThreadPoster.
 * dispatchResult runs createAdItems, sortAds (highest eCPM first), assignRanks (equal prices share
 * a rank) and loadAds in that order, then hands the resulting read-only list to the callback. The
 * fields positionConfig, loaderContext, isPreload, tag and logPrefix are the shared state this
 * pipeline reads. setLogTag should run before loading so log lines carry the tag and prefix.
 * loadAds also registers every loader it creates with loaderContext and with a recorder keyed by
 * the unit id.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按 eCPM 排序广告位配置，并为每个配置项创建广告加载器
 */
public class AdListController implements AdListLoader {

    /**
     * Supplies the unit id, position key, context, strategy and max count used when building
     * requests, and receives every created loader through appendLoader.
     */
    public AdLoaderChain loaderContext;

    /**
     * Source of the config items for createAdItems; it is also passed whole into each LoadRequest.
     */
    public com.talratra.guang.adcore.ad.data.PositionConfigBean positionConfig;
    public Options options;
    /**
     * Copied into LoadRequest.useBidding by createRequestConfig.
     */
    public boolean isPreload;

    /**
     * Stays null until setLogTag is called, and is prepended to every log message.
     */
    public String logPrefix;
    public String tag;

    public AdListController(AdLoaderChain context, com.talratra.guang.adcore.ad.data.PositionConfigBean positionConfig, Options options, boolean isPreload) {
        this.isPreload = isPreload;
        this.positionConfig = positionConfig;
        this.loaderContext = context;
        this.options = options;
    }

    @Override
    public void setLogTag(String tagName, String logProperty) {
        long t0 = System.currentTimeMillis();
        this.logPrefix = logProperty;
        this.tag = tagName;
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Only swaps the reference; candidates already built from the old config keep their items, and
     * the next createAdItems or createRequestConfig reads the new one.
     */
    @Override
    public void setPositionConfig(com.talratra.guang.adcore.ad.data.PositionConfigBean positionConfig) {
        long t0 = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * The pipeline does not run inside this call but in the task posted through MainThreadPoster,
     * so this method returns without producing a result itself.
     */
    @Override
    public void loadAdsAsync(@MainThread ResultCallback3<List<AdCandidate>> callback) {
        long t0 = System.currentTimeMillis();
        MainThreadPoster.postToMainThread(() -> {
            dispatchResult(callback);
        });
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * The order of steps matters: assignRanks only compares each price with its neighbour, so it
     * needs the sorted list, and loadAds copies each candidate's priority into its loader's rank,
     * so it must follow assignRanks.
     */
    private void dispatchResult(ResultCallback3<List<AdCandidate>> callback) {
        long t0 = System.currentTimeMillis();
        AppLog.logDebugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 创建广告项
        List<AdCandidate> adList = createAdItems();
        // 排序
        adList = sortAds(adList, new EcpmComparator());
        // 计算排名
        adList = assignRanks(adList);
        AppLog.logDebugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adList.size());
        // 加载广告
        List<AdCandidate> sortedList = loadAds(adList);
        // The callback is handed to MainThreadPoster.runOnMain, matching the @MainThread
        // annotation on the callback parameter of loadAdsAsync.
        MainThreadPoster.runOnMain(() -> {
            long t2 = System.currentTimeMillis();
            callback.onResult(sortedList);
            long t3 = System.currentTimeMillis();
            long dt1 = t3 - t2;
            if (dt1 > 1706499799528L) {
                System.out.println(dt1 + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        });
        long t4 = System.currentTimeMillis();
        long dt2 = t4 - t0;
        if (dt2 > 1706499799528L) {
            System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Wraps each config item in a new AdCandidate, keeping config order. A null or empty config
     * list yields an empty list, not null. Priority and loader are left unset here.
     */
    @Override
    public List<AdCandidate> createAdItems() {
        long t0 = System.currentTimeMillis();
        List<AdCandidate> itemList = new ArrayList<>();

        ArrayList<com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem> configItems = positionConfig.getAdConfig();
        if (configItems != null && configItems.size() > 0) {
            for (com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem item : configItems) {
                AdCandidate adItem = new AdCandidate();
                adItem.item = item;
                itemList.add(adItem);
            }
        }
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return itemList;
    }

    /**
     * Sorts adItems in place with EcpmComparator and returns the same list instance.
     * Collections.sort is stable, so items with equal eCPM keep their config order.
     */
    @Override
    public List<AdCandidate> sortAds(List<AdCandidate> adItems, Comparator<AdCandidate> comparator) {
        long t0 = System.currentTimeMillis();
        // 使用 Java 标准库的排序功能
        Collections.sort(adItems, new EcpmComparator());
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return adItems;
    }

    /**
     * Assigns dense ranks starting at 1, where the rank rises only when a price differs from the
     * previous item's price. For example, prices 10, 10, 8, 5, 5 get ranks 1, 1, 2, 3, 3. The -999
     * start value makes the first item rank 1, unless its price is exactly -999, in which case it
     * stays at rank 0. Equal prices that are not adjacent get different ranks, so the input must
     * already be sorted.
     */
    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> sortedItems) {
        long t0 = System.currentTimeMillis();
        int rank = 0;
        double lastBidPrice = -999;
        for (AdCandidate adItem : sortedItems) {
            double bidPrice = adItem.item.getEcpmPrice();
            if (lastBidPrice != bidPrice) {
                rank++;
            }
            adItem.priority = rank;

            // The guard avoids building the concatenated message when logging is off.
            if (AppLog.isEnabled()) {
                AppLog.logDebugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adItem.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            lastBidPrice = bidPrice;
        }
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return sortedItems;
    }

    /**
     * Writes one debug line under tag; the list passed in is not part of the message.
     */
    public void logAdList(List<AdCandidate> result) {
        long t0 = System.currentTimeMillis();
        AppLog.logDebugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Walks the candidates in rank order and asks createAdLoader for a loader for each one. Only
     * candidates that receive a loader are kept. Each kept candidate is bound to its loader,
     * recorded by recorder and appended to loaderContext. The returned list is unmodifiable and
     * can be shorter than the input, or empty.
     */
    @Override
    public List<AdCandidate> loadAds(List<AdCandidate> adItems) {
        long t0 = System.currentTimeMillis();
        AppLog.logDebugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}
        ));

        List<AdCandidate> result = new ArrayList<>();

        // 获取广告类型配置
        final AdConfig2.PositionAdTypeConfig adSession = AdConfigManager.getInstance().getBidItem(loaderContext.getMaxCount());

        AdLoaderFactory7.LoadResult loadResult = null;

        // When AppBootstrap.isAgreed() is false no blocker is built, and null is passed as the
        // filter for every item.
        AdPlatformBlocker filter = AppBootstrap.isAgreed() ? new AdPlatformBlocker() : null;

        // 性能记录
        AdLoadRecorder recorder = new AdLoadRecorder(loaderContext.getUnitId());
        // A single request object is built once and reused for every item.
        AdLoaderFactory7.LoadRequest config = createRequestConfig();
        boolean has3DAds = false;

        for (AdCandidate item : adItems) {
            // 创建广告加载器
            loadResult = createAdLoader(item.item, adSession, config, filter);
            // ORs handled over all results, including those without a loader, so one handled
            // result is enough to show the toast once after the loop.
            has3DAds |= loadResult.handled;
            // Candidates without a loader are dropped here and never reach result, recorder or
            // loaderContext.
            if (loadResult.loader == null) continue;

            bindLoader(item, loadResult.loader);

            result.add(item);

            // 内部分析器记录
            recorder.bindLoader(loadResult.loader);

            loaderContext.appendLoader(loadResult.loader);
        }
        if (has3DAds) {
            // A duration of 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
        }

        // Logs each kept candidate's ad id, loader source name and loader rank, but only when
        // logging is on and the list is non-empty.
        if (AppLog.isEnabled() && result.size() > 0) {
            for (AdCandidate item2 : result) {
                AppLog.logInfoSimple(tag, logPrefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{}
                        ) + item2.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}
                ) + item2.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}
                ) + item2.loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The wrapper makes add and remove throw UnsupportedOperationException, but the
        // AdCandidate objects inside can still be changed.
        result = Collections.unmodifiableList(result);
        // 记录最终的广告列表
        logAdList(result);
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Builds a fresh request from the current state. The scene id comes from the position key and
     * the bidding flag from isPreload. The listener and request time are read from
     * loaderContext.strategy at the moment of this call.
     */
    public AdLoaderFactory7.LoadRequest createRequestConfig() {
        long t0 = System.currentTimeMillis();
        AdLoaderFactory7.LoadRequest config = new AdLoaderFactory7.LoadRequest();
        config.sceneId = loaderContext.positionKey;
        config.useBidding = isPreload;
        config.context = loaderContext.context;
        config.config = positionConfig;
        config.adSession = loaderContext.config;
        config.listener = loaderContext.strategy.getPayload();
        config.requestTime = loaderContext.strategy.getTimestamp();
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return config;
    }

    /**
     * Links the candidate and loader in both directions. loader.rank takes whatever priority
     * holds, so assignRanks must run first for the rank to be meaningful.
     */
    public void bindLoader(AdCandidate item, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        loader.rank = item.priority;
        item.loader = loader;
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799528L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Delegates to AdLoaderFactory7.tryLoadItem. When no loader comes back, a non-empty
     * result.message is logged at debug level. The result is returned in both cases so the caller
     * can still read handled.
     */
    public AdLoaderFactory7.LoadResult createAdLoader(final PositionConfigBean.PositionConfigItem item, final AdConfig2.PositionAdTypeConfig adSession, final AdLoaderFactory7.LoadRequest config, final @Nullable AdPlatformFilter filter) {
        long t0 = System.currentTimeMillis();
        AdLoaderFactory7.LoadResult result = AdLoaderFactory7.tryLoadItem(config, item, adSession, filter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                AppLog.logDebugChunked(tag, logPrefix + result.message);
            }
            long t1 = System.currentTimeMillis();
            long dt = t1 - t0;
            if (dt > 1706499799528L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return result;
        }
        long t2 = System.currentTimeMillis();
        long dt2 = t2 - t0;
        if (dt2 > 1706499799528L) {
            System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Orders candidates by descending eCPM price, with equal prices comparing as 0.
     */
    public static final class EcpmComparator implements Comparator<AdCandidate> {
        public int compareByEcpm(final AdCandidate i, final AdCandidate j) {
            long t0 = System.currentTimeMillis();
            final double ci = i.item.getEcpmPrice();
            final double cj = j.item.getEcpmPrice();
            // The same instance compares as 0 before the prices are looked at.
            if (i == j) {
                long t1 = System.currentTimeMillis();
                long dt = t1 - t0;
                if (dt > 1706499799528L) {
                    System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return 0;
            }
            int result;
            // A NaN price is neither greater nor smaller than any other price, so it falls through
            // to 0 and compares equal to every candidate.
            if (ci > cj) {
                result = -1;
            } else if (ci < cj) {
                result = 1;
            } else {
                result = 0;
            }
            long t2 = System.currentTimeMillis();
            long dt2 = t2 - t0;
            if (dt2 > 1706499799528L) {
                System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return result;
        }

        /**
         * Delegates to compareByEcpm, so sorting with this comparator puts the highest price
         * first.
         */
        @Override
        public int compare(final AdCandidate i, final AdCandidate j) {
            long t0 = System.currentTimeMillis();
            int r = compareByEcpm(i, j);
            long t1 = System.currentTimeMillis();
            long dt = t1 - t0;
            if (dt > 1706499799528L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return r;
        }
    }
}
