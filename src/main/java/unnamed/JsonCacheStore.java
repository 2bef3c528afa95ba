/*
 * Keeps string values in an MMKV instance, which ProcessMmkvHelper returns for a decoded id. Each
 * entry's key is a decoded prefix joined to a key field read from the passed JSONObject. Reads
 * fall back to PreferenceStore when MMKV yields only the caller's default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonCacheStore {
    private static final String cacheId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getCachedValue(JSONObject data) {
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String memJson = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stored = "";
        // The payload field is the default for both stores, and a missing field gives "".
        String payload = data.optString(memJson, "");

        MMKV cache = ProcessMmkvHelper.getMmkv(cacheId);
        // With no MMKV instance, stored stays "", so the fallback below runs only when payload is
        // also "". With payload "x", the method returns "".
        if (cache != null) {
            // decodeString returns payload for an absent key, so a stored value equal to payload
            // is treated as if nothing were stored.
            stored = cache.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, payload);
        }

        // Nothing beyond the default in MMKV: fall back to the preference store.
        if (payload.equals(stored)) {
            PreferenceStore pref = PreferenceStore.getInstance(AppUtils4.getApplication());
            // The preference key is built from its own decoded prefix, separate from the one used
            // for MMKV.
            return pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, payload);
        }

        return stored;
    }


    public static boolean saveValue(JSONObject data) {
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        MMKV cache = ProcessMmkvHelper.getMmkv(cacheId);
        // The result is encode's success flag, and false when no MMKV instance is available.
        if (cache != null) {
            return cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }

        return false;
    }

    public static void removeValue(JSONObject data) {
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV cache = ProcessMmkvHelper.getMmkv(cacheId);
        // Without an MMKV instance, removal does nothing.
        if (cache != null) {
            cache.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }
}
