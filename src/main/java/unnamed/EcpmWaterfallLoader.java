/*
 * Turns a position's configured ad slots into load candidates by checking each slot's eCPM against
 * a per-platform strategy result held in the manager's bidResults map. createAdItems drops a slot
 * when there is no strategy, no measurement range covers its eCPM, or its eCPM falls below the
 * strategy's positive start value. Each surviving candidate carries its strategy, slot config and
 * measurement, and bindLoader later passes the strategy and measurement to the loader. Most other
 * overrides delegate to AdListController, and logAdList also records the list size in
 * AdStatsManager.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 以ECPM价格排序判定是否采用该广告
 */
public class EcpmWaterfallLoader extends AdListController {

    /**
     * The manager is kept here as well as in the superclass so that findPlatformConfig can read
     * its bidResults map.
     */
    public BaseAdLoadController manager;

    public EcpmWaterfallLoader(BaseAdLoadController manager, PositionConfigBean positionConfig, Options options, boolean fromPage) {
        super(manager, positionConfig, options, fromPage);
        this.manager = manager;
    }

    @Override
    public List<AdCandidate> createAdItems() {
        long startTime = System.currentTimeMillis();
        // Candidates keep the order of the position config, and nothing in this method sorts them.
        // A null or empty config yields an empty list, not null.
        List<AdCandidate> itemList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> posList = positionConfig.getAdConfig();
        if (posList != null && posList.size() > 0) {
            for (int i = 0; i < posList.size(); i++) {
                PositionConfigBean.PositionConfigItem config = posList.get(i);
                double ecpm = config.getEcpmPrice();
                ItemFinder.Result platformConfig = findPlatformConfig(config.getAdPlatform());
                AdRecord.Measurement record = null;
                if (platformConfig != null) {
                    // findInRange is called only when a strategy exists. So record is null either
                    // when the platform has no strategy or when no measurement range covers this
                    // eCPM.
                    record = ItemFinder.findInRange(ecpm, platformConfig);
                }
                // Both branches here only log a warning and skip the slot. They are split so the
                // message can include the strategy's offset when a strategy exists but no range
                // matched.
                if (record == null) {
                    if (platformConfig == null) {
                        if (AppLog.isEnabled()) {
                            AppLog.logWarning(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else if (AppLog.isEnabled()) {
                        AppLog.logWarning(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformConfig.offset
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (platformConfig.startValue > 0 && ecpm < platformConfig.startValue) {
                    // A non-null record guarantees that platformConfig is non-null at this point.
                    // A start value of zero or less disables this floor. With a start value of 10,
                    // an eCPM of 8 is rejected and an eCPM of 12 is kept. Unlike the other
                    // warnings, this one is logged without checking AppLog.isEnabled.
                    AppLog.logWarning(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformConfig.offset
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformConfig.startValue
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The strategy and measurement stored here are what bindLoader later hands to
                    // the loader, so both must be set before the candidate is added.
                    AdCandidate item = new AdCandidate();
                    item.strategy = platformConfig;
                    item.item = config;
                    item.record = record;
                    itemList.add(item);
                    if (AppLog.isEnabled()) {
                        AppLog.logInfoSimple(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + platformConfig.offset +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getOffset() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemList;
    }

    /**
     * A platform that is not a key in bidResults is looked up under a fixed fallback key instead.
     * The result is null if that key is missing too, and createAdItems then drops the slot.
     */
    public ItemFinder.Result findPlatformConfig(String platform) {
        long startTime = System.currentTimeMillis();
        String key;
        if (!manager.bidResults.containsKey(platform)) {
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            key = platform;
        }
        ItemFinder.Result result = manager.bidResults.get(key);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List sortAds(List itemList, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> result = super.sortAds(itemList, comparator);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void bindLoader(AdCandidate item, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(item, loader);
        loader.bindAd(item.strategy, item.record);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdsAsync(@MainThread ResultCallback3 callback) {
        long startTime = System.currentTimeMillis();
        super.loadAdsAsync(callback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List loadAds(List itemList) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> result = super.loadAds(itemList);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List assignRanks(List sortedItems) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> result = super.assignRanks(sortedItems);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogTag(String tag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        super.setLogTag(tag, logPrefix);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logAdList(List<AdCandidate> list) {
        long startTime = System.currentTimeMillis();
        super.logAdList(list);

        AdStatsManager.getInstance().recordCount(AdStatsManager.statsKey, list.size());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799522L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
