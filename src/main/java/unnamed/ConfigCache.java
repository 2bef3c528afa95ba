package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigCache {

    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns an empty string when the MMKV instance is unavailable or the key is absent.
     */
    public static String getCachedValue() {
        MMKV myMMKV = ProcessMmkvHelper.getMmkv(cacheName);
        if (myMMKV != null) {
            return myMMKV.decodeString(cacheKey, "");
        }
        return "";
    }

    /**
     * The write is skipped without notice when no MMKV instance is available.
     */
    public static void setCachedValue(String value) {
        MMKV myMMKV = ProcessMmkvHelper.getMmkv(cacheName);
        if (myMMKV != null) {
            myMMKV.encode(cacheKey, value);
        }
    }

    /**
     * Any parse exception gives null instead of propagating.
     */
    public static AdStatsData getCachedConfig() {
        String cachedValue = ConfigCache.getCachedValue();
        try {
            return JSON.parseObject(cachedValue, AdStatsData.class);
        } catch (Exception e) {
            return null;
        }
    }
}
