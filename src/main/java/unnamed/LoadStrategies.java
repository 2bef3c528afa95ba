/*
 * Selects one of four load strategies from the kind an AdLoader reports, and each strategy files
 * that loader into a shared cache under a key read from an AdPositionLoader2 provider.
 * createStrategy builds a new strategy on every call and passes the provider and tag through
 * unchanged. Each strategy's load logs the loader, copies the cache's entries for its key onto the
 * media item, reports an indexed event, stores the loader and then copies the entries again. The
 * strategies differ only in which provider getter supplies the key and which AdLoaderPool accessor
 * supplies the cache.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoadStrategies {

    public static LoadStrategy createStrategy(
            @NonNull AdLoader adLoader, AdPositionLoader2 provider, String tag) {
        long startTime = System.currentTimeMillis();
        LoadStrategy strategy;
        // The kind checks run in a fixed order, so a loader that answers true to more than one
        // gets the earliest match, for example first and third gives PrimaryStrategy. A loader
        // matching none of them falls through to DefaultStrategy.
        if (adLoader.isFirstKind()) {
            strategy = new PrimaryStrategy(provider, tag);
        } else if (adLoader.isSecondKind()) {
            strategy = new SecondaryStrategy(provider, tag);
        } else if (adLoader.isThirdKind()) {
            strategy = new TertiaryStrategy(provider, tag);
        } else {
            strategy = new DefaultStrategy(provider, tag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return strategy;
    }

    /**
     * Keys loaders by the provider's getAdUnitId and stores them in the AdCache from
     * AdLoaderPool.getDefaultSpec.
     */
    public static final class DefaultStrategy implements LoadStrategy {

        private final String tag;
        /**
         * Read again on every load call, so a key that changes on the provider between calls sends
         * later loaders to the new key.
         */
        private final AdPositionLoader2 provider;

        public DefaultStrategy(AdPositionLoader2 provider, String tag) {
            this.provider = provider;
            this.tag = tag;
        }

        @Override
        public void load(MediaItem2 mediaItem, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String positionId = this.provider.getAdUnitId();
            AppLog.logInfoSimple(
                    this.tag,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + adLoader.getLoaderName()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + adLoader.getPositionId()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + positionId);
            AdCache adCache = AdLoaderPool.getDefaultSpec();
            // This snapshot is taken before the insert, so the report call below receives the item
            // while it still holds the pre-insert entries for this key.
            mediaItem.setQueueInfo(adCache.dumpEntries(positionId));
            // Reporting comes before putLoader on purpose; moving it after would make the event
            // carry the state that already includes this loader. The key, the constant 3 and the
            // loader's own position id are passed through as they are.
            EventReporter4.reportIndexed(mediaItem, positionId, 3, adLoader.getPositionId());
            adCache.putLoader(positionId, adLoader);
            // Overwrites the earlier snapshot, so once load returns the item holds the entries
            // including the loader just added.
            mediaItem.setQueueInfo(adCache.dumpEntries(positionId));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799550L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Keys loaders by the provider's getPositionLevel and stores them in the AdLoaderCache from
     * AdLoaderPool.getDefaultStrategy.
     */
    public static final class SecondaryStrategy implements LoadStrategy {

        private final String tag;
        private final AdPositionLoader2 provider;

        public SecondaryStrategy(AdPositionLoader2 provider, String tag) {
            this.provider = provider;
            this.tag = tag;
        }

        @Override
        public void load(MediaItem2 mediaItem, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String positionLevel = this.provider.getPositionLevel();
            AppLog.logInfoSimple(
                    this.tag,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + adLoader.getLoaderName()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + adLoader.getPositionId()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + positionLevel);
            AdLoaderCache loaderCache = AdLoaderPool.getDefaultStrategy();
            mediaItem.setQueueInfo(loaderCache.dumpEntries(positionLevel));
            // As in DefaultStrategy, the event is sent between the two snapshots and sees the
            // cache before this loader is stored.
            EventReporter4.reportIndexed(mediaItem, positionLevel, 3, adLoader.getPositionId());
            loaderCache.putLoader(positionLevel, adLoader);
            mediaItem.setQueueInfo(loaderCache.dumpEntries(positionLevel));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799551L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Keys loaders by the provider's getCountText and stores them in the AdLoaderCache5 from
     * AdLoaderPool.getDefaultKeyedLogger.
     */
    public static final class TertiaryStrategy implements LoadStrategy {

        private final String tag;
        private final AdPositionLoader2 provider;

        public TertiaryStrategy(AdPositionLoader2 provider, String tag) {
            this.tag = tag;
            this.provider = provider;
        }

        @Override
        public void load(MediaItem2 mediaItem, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String countText = this.provider.getCountText();
            AppLog.logInfoSimple(
                    this.tag,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + adLoader.getLoaderName()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + adLoader.getPositionId()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + countText);
            AdLoaderCache5 adLoaderCache5 = AdLoaderPool.getDefaultKeyedLogger();
            mediaItem.setQueueInfo(adLoaderCache5.dumpEntries(countText));
            // The report sits between the pre-insert and post-insert snapshots, so it sees the
            // cache without this loader.
            EventReporter4.reportIndexed(mediaItem, countText, 3, adLoader.getPositionId());
            adLoaderCache5.putLoader(countText, adLoader);
            mediaItem.setQueueInfo(adLoaderCache5.dumpEntries(countText));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799550L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Keys loaders by the provider's getPriorityString and stores them in the AdLoaderStore from
     * AdLoaderPool.getDefaultConfig. This is the strategy chosen first when a loader reports more
     * than one kind.
     */
    public static final class PrimaryStrategy implements LoadStrategy {

        private final String tag;
        private final AdPositionLoader2 provider;

        public PrimaryStrategy(AdPositionLoader2 provider, String tag) {
            this.tag = tag;
            this.provider = provider;
        }

        @Override
        public void load(MediaItem2 mediaItem, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String priorityString = this.provider.getPriorityString();
            AppLog.logInfoSimple(
                    this.tag,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                            + adLoader.getLoaderName()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + adLoader.getPositionId()
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + priorityString);
            AdLoaderStore loaderStore = AdLoaderPool.getDefaultConfig();
            mediaItem.setQueueInfo(loaderStore.dumpEntries(priorityString));
            EventReporter4.reportIndexed(mediaItem, priorityString, 3, adLoader.getPositionId());
            // The loader is stored only after the event has been reported. The snapshot that
            // follows replaces the pre-insert one on the media item.
            loaderStore.putLoader(priorityString, adLoader);
            mediaItem.setQueueInfo(loaderStore.dumpEntries(priorityString));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799550L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
