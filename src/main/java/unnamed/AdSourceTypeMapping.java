/*
 * Resolves an ad loader's category by a two-level lookup. The source name from the loader's
 * feature picks a table, and the loader's numeric ad type picks an AdSourceType inside that table.
 * The tables are built once in a static initializer and kept in the shared typeMapsByKey map,
 * which resolveAdSourceType only reads. A lookup that finds nothing yields AdSourceType.OTHER, so
 * callers never receive null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeMapping {
    /**
     * The outer key is a decoded source name and the inner key an ad-type code. The field is
     * public and the maps are mutable, so entries changed elsewhere affect resolution for every
     * caller.
     */
    public static final Map<String, Map<Integer, AdSourceType>> typeMapsByKey = new HashMap<>();
    static {
        Map<Integer, AdSourceType> typeMap;

        // Each table is registered before it is filled. The outer map holds the same reference, so
        // the puts that follow still land in the registered table. If two decoded keys were equal,
        // the later put would replace the earlier table.
        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        // Several codes can share one type: 3, 5 and 7 all give FEED here. A code absent from the
        // table, such as 4, resolves to OTHER.
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FEED);
        typeMap.put(6, AdSourceType.REWARD_VIDEO);
        typeMap.put(7, AdSourceType.FEED);
        typeMap.put(8, AdSourceType.SPLASH);
        typeMap.put(9, AdSourceType.INTERACTION);
        typeMap.put(10, AdSourceType.BANNER);
        typeMap.put(11, AdSourceType.INTERACTION);
        typeMap.put(12, AdSourceType.FULL_VIDEO);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(1, AdSourceType.INTERACTION);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FULL_VIDEO);
        typeMap.put(6, AdSourceType.INTERACTION);
        typeMap.put(7, AdSourceType.SPLASH);
        typeMap.put(8, AdSourceType.FEED);
        typeMap.put(12, AdSourceType.INTERACTION);
        typeMap.put(15, AdSourceType.INTERACTION);
        typeMap.put(16, AdSourceType.FEED);
        typeMap.put(17, AdSourceType.FEED);

        typeMap.put(20, AdSourceType.BANNER);
        typeMap.put(21, AdSourceType.BANNER);
        typeMap.put(23, AdSourceType.BANNER);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(2, AdSourceType.SPLASH);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(9, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FEED);
        typeMap.put(6, AdSourceType.REWARD_VIDEO);
        typeMap.put(7, AdSourceType.BANNER);
        typeMap.put(8, AdSourceType.INTERACTION);
        typeMap.put(10, AdSourceType.INTERACTION);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.FEED);
        typeMap.put(3, AdSourceType.INTERACTION);
        typeMap.put(4, AdSourceType.BANNER);
        typeMap.put(5, AdSourceType.FULL_VIDEO);
        typeMap.put(6, AdSourceType.SPLASH);
        typeMap.put(7, AdSourceType.INTERACTION);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(1, AdSourceType.FEED);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(1, AdSourceType.FEED);
        typeMap.put(2, AdSourceType.INTERACTION);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.SPLASH);
        typeMap.put(5, AdSourceType.REWARD_VIDEO);
        typeMap.put(6, AdSourceType.FULL_VIDEO);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.FULL_VIDEO);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FEED);
        typeMap.put(6, AdSourceType.OTHER);
        typeMap.put(7, AdSourceType.SPLASH);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.INTERACTION);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.INTERACTION);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(3, AdSourceType.FULL_VIDEO);
        typeMap.put(5, AdSourceType.INTERACTION);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(3, AdSourceType.FULL_VIDEO);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(5, AdSourceType.BANNER);
        typeMap.put(6, AdSourceType.FEED);
        typeMap.put(7, AdSourceType.INTERACTION);

        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);

        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(5, AdSourceType.BANNER);
        typeMap.put(8, AdSourceType.FEED);

        // This table is registered with no entries, so every ad type under its key falls through
        // to OTHER.
        typeMap = new HashMap<>();
        typeMapsByKey.put(StringDecoder.decode(new byte[] { }, new byte[] { }), typeMap);
    }

    /**
     * Reads the loader's feature, source name and ad type, looks them up in the static tables and
     * never returns null. For a source that selects the first table registered above, ad type 8
     * gives SPLASH. Ad type 4 there, an unknown source name or a missing feature all give OTHER.
     */
    static public AdSourceType resolveAdSourceType(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        AdSourceType adSourceType;

        BaseFeature feature = adLoader.getFeature();
        // A DefaultNotificationHandler feature is treated like no feature at all, so it never
        // reaches the tables.
        if ((feature != null) && ! (feature instanceof DefaultNotificationHandler)) {
            // An unregistered source name returns null here, and the else branch keeps
            // adSourceType null for the fallback below.
            Map<Integer, AdSourceType> map = typeMapsByKey.get(adLoader.getFeature().getSourceName());
            if (map != null) {
                adSourceType = map.get(adLoader.getAdType());
            } else {
                adSourceType = null;
            }
        } else {
            adSourceType = null;
        }

        // This is the single fallback point for every miss: no feature, an unknown source, or an
        // ad type absent from its table.
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }

        // Elapsed wall-clock milliseconds of the lookup. The value is printed with a decoded
        // suffix only when it exceeds the fixed threshold below, and it never changes the returned
        // type.
        time = System.currentTimeMillis() - time;
        if (time > 1706499799521L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        return adSourceType;
    }
}
