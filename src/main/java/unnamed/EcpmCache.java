/*
 * Keeps a process-wide load timeout and a cached index, backed by an MMKV store. updateFromJson
 * applies a JSON list of ad group configs in memory and saves the raw JSON on a background
 * executor. getEcpm re-reads that stored JSON only when no config has applied yet, and otherwise
 * falls back to a fixed default.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class EcpmCache {

    /**
     * Fallback in milliseconds, returned by getEcpm when no config sets a timeout.
     */
    private static final int defaultTimeMs = 12000;

    private static final String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ecpmListKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cachedIndexKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The value -1 means no matching config has applied yet, and getEcpm checks it to decide
     * whether to read the store.
     */
    private int loadTimeoutMs = -1;

    /**
     * Stays null until the first read or write, so the store is decoded at most once.
     */
    private Integer cachedIndex;

    private final MMKV store = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private EcpmCache() {
    }

    public static EcpmCache getInstance() {
        return EcpmCache.SingletonHolder.getInstance();
    }

    /**
     * The JVM's class initialisation creates instance only once, on first access to the holder.
     */
    public static final class SingletonHolder {
        private static final EcpmCache instance = new EcpmCache();

        private SingletonHolder() {

        }

        public static EcpmCache getInstance() {
            return instance;
        }
    }

    /**
     * Parse errors are swallowed, but the raw JSON is still saved, so a later getEcpm may parse it
     * again.
     */
    public void updateFromJson(String json) {
        if (TextUtils.isEmpty(json)) return;
        try {
            List<AdSlotLoader2.AdGroupConfig> sourceAdSlotBeen = JSON.parseArray(json, AdSlotLoader2.AdGroupConfig.class);
            if (sourceAdSlotBeen != null) {
                applyEcpmList(sourceAdSlotBeen);
            }
        } catch (Exception ignored) {
        }
        BackgroundExecutor2.getInstance().enqueue(() -> saveEcpmJson(json));
    }

    // 最后一个命中的配置生效
    private void applyEcpmList(List<AdSlotLoader2.AdGroupConfig> configs) {
        // In each group, the first valid code sets the timeout to item.timeout times 1000 (for
        // example, 5 gives 5000). The break leaves only the inner loop, and groups with no valid
        // code change nothing.
        for (AdSlotLoader2.AdGroupConfig item : configs) {
            String[] codeList = item.getUserGroupList();
            for (String code : codeList) {
                if (AdCodeUtils.isCodeValid(code)) {
                    loadTimeoutMs = item.timeout * 1000;
                    break;
                }
            }
        }
    }

    private void saveEcpmJson(String json) {
        try {
            store.encode(ecpmListKey, json);
        } catch (Exception ignored) {

        }
    }

    public void setCachedIndex(int index) {
        cachedIndex = index;
        store.encode(cachedIndexKey, index);
    }

    public int getCachedIndex() {
        if (cachedIndex == null) {
            // The default is -1 when nothing has been stored.
            cachedIndex = store.decodeInt(cachedIndexKey, -1);
        }
        return cachedIndex;
    }

    public int getEcpm() {
        // The store is read only while nothing has applied yet, so a value set in memory always
        // wins.
        if (loadTimeoutMs == -1) {
            String storedJson = store.decodeString(ecpmListKey, "");
            if (!TextUtils.isEmpty(storedJson)) {
                try {
                    List<AdSlotLoader2.AdGroupConfig> sourceAdSlotBeen = JSON.parseArray(storedJson, AdSlotLoader2.AdGroupConfig.class);
                    if (sourceAdSlotBeen != null) {
                        applyEcpmList(sourceAdSlotBeen);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // The value is still -1 here if the store was empty, could not be parsed, or no group
        // matched.
        if (loadTimeoutMs == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return defaultTimeMs;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTimeoutMs
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return loadTimeoutMs;
    }
}
