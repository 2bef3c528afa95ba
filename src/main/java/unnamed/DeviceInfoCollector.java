/*
 * Collects app, device and identifier values into a JSONObject and builds parameter strings that
 * join an identifier prefix with a value, a code, flag digits and the current time.
 * buildDeviceInfo either fills a new object on each call or, once setCacheEnabled(true) has been
 * called, hands off to getCachedDeviceInfo. That method keeps one shared object: it fills the
 * fixed entries once and refreshes the changing ones on every call. Both paths end by storing an
 * MD5 digest that includes the same timestamp they write into the object. The prefix helpers
 * choose between a value loaded from PrefsStore and ConfigConstants.cacheOwner according to a
 * useStored flag, and every key and separator comes from StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    /**
     * Read on every buildDeviceInfo call without locking and changed only through setCacheEnabled,
     * so a switch affects only calls made after it.
     */
    private static boolean cacheEnabled;
    /**
     * Created lazily inside the synchronized getCachedDeviceInfo and changed in place there;
     * callers get a copy made by reparsing its string form, or this object itself if reparsing
     * throws.
     */
    private static JSONObject deviceInfoCache;
    // Encrypted device id, computed once and reused by the cached variant
    private static String oaidCache;
    private static StringBuilder sharedBuilder;

    /**
     * The prefix compared depends on the debug flag: in debug it is the stored PrefsStore value or
     * a decoded default, otherwise ConfigConstants.cacheOwner.
     */
    public static boolean checkIdUnavailable() {
        return getOaidOrDefault(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Setting the field to an empty string makes TextUtils.isEmpty true in getCachedDeviceInfo, so
     * the next cached call with withDeviceId encrypts the id again.
     */
    public static void clearOaidCache() {
        oaidCache = "";
    }

    /**
     * With useStored true and a non-empty stored value, the value is tested against three decoded
     * substrings in order, and the first match picks its own decoded result. If none matches, or
     * if useStored is false or the stored value is empty, the result is
     * ConfigConstants.alignLabel. loadValue must not return null here, because isEmpty is called
     * on its result directly.
     */
    public static String getVendorName(boolean useStored) {
        String storedValue;
        if (useStored && !(storedValue = PrefsStore.getInstance().loadValue()).isEmpty()) {
            return storedValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : storedValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : storedValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ConfigConstants.alignLabel;
        }
        return ConfigConstants.alignLabel;
    }

    public static boolean checkIdMissing() {
        return getOaidOrDefault(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns an empty string unless the AppSettings preference flag is set. When it is set, a
     * debug build first uses a non-empty override read from MediaStorePrefs. Otherwise the value
     * is the OAID from the device id provider's MdidInfoBean.
     */
    public static String getOaid2(Context context) {
        if (AppSettings.getInstance().isPrefFlagSet()) {
            if (DebugConfig.isDebug()) {
                String stringValue = MediaStorePrefs.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(stringValue)) {
                    return stringValue;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    public static boolean checkIdAbsent() {
        return getOaidOrDefault(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The parts are joined in this order: the debug-chosen prefix, value, two decoded pieces,
     * code, two decoded pieces, then the current time in milliseconds. Because of the timestamp,
     * two calls made in different milliseconds give different strings.
     */
    public static String buildSignedParam(int code, String value) {
        return getOaidOrDefault(DebugConfig.isDebug()) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static JSONObject buildDeviceInfo(Context context, boolean withRawId, boolean withDeviceId) {
        // A cached call returns at this point, so the timing and filling below run only for
        // uncached calls.
        if (cacheEnabled) {
            return getCachedDeviceInfo(context, withRawId, withDeviceId);
        }
        long startRealtime = SystemClock.elapsedRealtime();
        JSONObject result = new JSONObject();
        // A null context skips all filling and returns an empty object instead of throwing.
        if (context != null) {
            try {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppState());
                // The raw id is added only when both flags are true; withRawId on its own adds
                // nothing.
                if (withRawId && withDeviceId) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidOrFallback(context));
                }
                if (withDeviceId) {
                    // If encryption throws, the unencrypted id is stored under the same key, so
                    // that key is present whenever withDeviceId is true.
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceIdProvider().encrypt(getOaidOrFallback(context)));
                    } catch (Exception e) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidOrFallback(context));
                    }
                }
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getVersionCode(context, context.getPackageName()));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getVersionName(context, context.getPackageName()));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader2.getChannelId(context));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getIdentityProvider().getUserId());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.iconLabel);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getHardwareInfo());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getSystemInfo());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenResolution(context));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUdid());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getWebUserAgent());
                // Each MDID entry is added only when the provider returns a bean and that field is
                // non-null. getOaid2 can still return an empty string when the preference flag is
                // off.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusBarUtils2.getStatusBarHeight(AppUtils4.getApplication().getResources()));
                // This one timestamp is written as an entry and also fed into the digest below, so
                // both always hold the same value.
                long currentTimeMillis = System.currentTimeMillis();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                // Signature over the label, the optional device id and the timestamp
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(ConfigConstants.iconLabel);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With withDeviceId false the id is left out of the digest input, but the decoded
                // pieces around it are still appended.
                if (withDeviceId) {
                    sb.append(getOaidOrFallback(context));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(currentTimeMillis);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Md5Utils output is lowercased before storing, so the digest entry is always
                // lower-case.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Md5Utils.md5(sb.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startRealtime);
        return result;
    }

    /**
     * The useStored digit is inverted: false writes 1 and true writes 0, followed by a literal "0"
     * and the current milliseconds. For example, prefix "P", path "/a", value "v" and useStored
     * true give "P/av", a piece, "0", a piece, "0", a piece, then the time.
     */
    public static String buildSignature(String prefix, String value, String path, boolean useStored) {
        return prefix + path + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!useStored ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static JSONObject getBasicDeviceInfo(Context context) {
        return getFullDeviceInfo(context, false);
    }

    /**
     * The same flag chooses the prefix through getOaidOrDefault and sets the inverted digit, so
     * the two always agree.
     */
    public static String buildTaggedValue(String value, String path, boolean useStored) {
        return buildSignature(getOaidOrDefault(useStored), value, path, useStored);
    }

    public static String getUdid() {
        return ComponentManager.Companion.getInstance().getIdentityProvider().getUdid();
    }

    public static String prefixOaid(String value, boolean useStored) {
        return getOaidOrDefault(useStored) + value;
    }

    /**
     * With useStored true the result is the stored value if non-empty, otherwise a decoded
     * default. With useStored false it is ConfigConstants.cacheOwner, whatever is stored.
     */
    public static String getOaidOrDefault(boolean useStored) {
        if (useStored) {
            String storedValue = PrefsStore.getInstance().loadValue();
            if (!storedValue.isEmpty()) {
                return storedValue;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ConfigConstants.cacheOwner;
    }

    /**
     * The order is prefix, value, two pieces, code, a piece, the inverted flag digit, a piece,
     * "0", a piece, then milliseconds. For example, code 3 with useStored false gives
     * prefix+value, two pieces, "3", a piece, "1", a piece, "0", a piece, then the time.
     */
    public static String buildParamString(int code, String value, String prefix, boolean useStored) {
        return prefix + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!useStored ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildSignedValue(int code, String value, boolean useStored) {
        return buildParamString(code, value, getOaidOrDefault(useStored), useStored);
    }

    // Fills the static part of the cache once, refreshes the changing entries on every call and returns a copy
    public static synchronized JSONObject getCachedDeviceInfo(Context context, boolean withRawId, boolean withDeviceId) {
        long startRealtime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // The fixed entries are computed once per process from the first non-null context,
                // so later changes to version, channel or screen resolution do not appear in the
                // cached object.
                if (deviceInfoCache == null) {
                    deviceInfoCache = new JSONObject();
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppState());
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getVersionCode(context, context.getPackageName()));
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getVersionName(context, context.getPackageName()));
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader2.getChannelId(context));
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.iconLabel);
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getHardwareInfo());
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getSystemInfo());
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenResolution(context));
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Each per-call key is removed before it is put again, so an entry from an earlier
                // call with other flags does not stay behind. For example, a call with withRawId
                // true followed by one with false leaves no raw id.
                deviceInfoCache.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withRawId && withDeviceId) {
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidOrFallback(context));
                }
                deviceInfoCache.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId) {
                    String deviceId = getOaidOrFallback(context);
                    try {
                        // Encryption runs only while oaidCache is empty and the id is non-empty;
                        // later calls reuse oaidCache until clearOaidCache, even if
                        // getOaidOrFallback returns a different id. Putting a null oaidCache into
                        // an org.json JSONObject removes the key rather than storing null.
                        if (TextUtils.isEmpty(oaidCache) && !TextUtils.isEmpty(deviceId)) {
                            oaidCache = ComponentManager.Companion.getInstance().getDeviceIdProvider().encrypt(deviceId);
                        }
                        deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidCache);
                    } catch (Exception e) {
                        // If encryption throws, the raw id is stored under the encrypted-id key.
                        deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }
                // The user id and udid are filled only while their entries are empty, so once set
                // they stay for later calls. The fresh path, by contrast, reads them again on
                // every call.
                if (TextUtils.isEmpty(deviceInfoCache.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getIdentityProvider().getUserId());
                }
                if (TextUtils.isEmpty(deviceInfoCache.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUdid());
                }
                deviceInfoCache.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Network type, user agent, status bar height and timestamp are replaced on every
                // call because they can change between requests.
                deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                deviceInfoCache.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getWebUserAgent());
                // The MDID keys are not removed first, so values from an earlier call remain if a
                // later bean or field is null.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                deviceInfoCache.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusBarUtils2.getStatusBarHeight(AppUtils4.getApplication().getResources()));
                // As in the fresh path, the timestamp entry and the one inside the digest come
                // from this single read.
                long currentTimeMillis = System.currentTimeMillis();
                deviceInfoCache.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants.iconLabel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withDeviceId) {
                    sb.append(getOaidOrFallback(context));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(currentTimeMillis);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Md5Utils.md5(sb.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The end time is taken before the copy is made, so copying is not included in the
        // measured interval.
        long endRealtime = SystemClock.elapsedRealtime();
        JSONObject copy;
        try {
            // Reparsing the string form gives the caller a separate object, so changes the caller
            // makes cannot alter the shared cache. If parsing fails, the shared object itself is
            // returned.
            copy = new JSONObject(deviceInfoCache.toString());
        } catch (JSONException e) {
            return deviceInfoCache;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endRealtime - startRealtime);
        return copy;
    }

    public static JSONObject getFullDeviceInfo(Context context, boolean withRawId) {
        // Always asks for the device id, so the encrypted id and the id inside the digest are
        // included.
        return buildDeviceInfo(context, withRawId, true);
    }

    public static JSONObject getDeviceInfo(Context context) {
        // Nests the result of buildDeviceInfo, with the raw id off, under a single decoded key.
        return wrapDeviceInfo(context, true);
    }

    public static String buildFallbackParam(int code, String value, boolean useStored) {
        // Uses getDefaultKey's decoded constant as the prefix of the parameter string.
        return buildParamString(code, value, getDefaultKey(useStored), useStored);
    }

    public static String buildCachedParam(int code, String value, boolean useStored) {
        // Uses the getVendorName result as the prefix, so a matching stored value is replaced by
        // its mapped label.
        return buildParamString(code, value, getVendorName(useStored), useStored);
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public static int getAppState() {
        // Both device-info paths store this result under their first key: the AppSettings channel
        // id in debug builds, otherwise ConfigConstants.cacheCapacity.
        return DebugConfig.isDebug() ? AppSettings.getInstance().getChannelId() : ConfigConstants.cacheCapacity;
    }

    /**
     * Has the same layout as wrapWithStatus but for the JsonObject type: a constant 0, then 0 on
     * success or 1 on failure, then the payload. If any put throws, the payload is returned
     * unwrapped.
     */
    public static JsonObject wrapJsonObject(JsonObject payload, boolean success) {
        JsonObject wrapper = new JsonObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (Exception e) {
            e.printStackTrace();
            return payload;
        }
        return wrapper;
    }

    /**
     * A stored value equal to a decoded marker is swapped for another decoded value before the
     * emptiness check. An empty result, or useStored false, falls back to
     * ConfigConstants.cacheOwner.
     */
    public static String getCachedOaid(boolean useStored) {
        if (useStored) {
            String storedValue = PrefsStore.getInstance().loadValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(storedValue)) {
                storedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!storedValue.isEmpty()) {
                return storedValue;
            }
        }
        return ConfigConstants.cacheOwner;
    }

    /**
     * Uses the same gating as getOaid2, but the final source is
     * DeviceInfo.getChannelName(context). Each call reads the preferences again, and the build
     * methods call it several times per object.
     */
    public static String getOaidOrFallback(Context context) {
        if (AppSettings.getInstance().isPrefFlagSet()) {
            if (DebugConfig.isDebug()) {
                String stringValue = MediaStorePrefs.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(stringValue)) {
                    return stringValue;
                }
            }
            return DeviceInfo.getChannelName(context);
        }
        return "";
    }

    public static JSONObject wrapWithStatus(JSONObject payload, boolean success) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (Exception e) {
            e.printStackTrace();
            return payload;
        }
        return wrapper;
    }

    /**
     * If the put throws, the empty wrapper is returned without the device info.
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean withDeviceId) {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, withDeviceId));
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Null is returned unchanged. A value that already contains the decoded marker is also
     * returned as is, so calling this again does not add a second timestamp. Any other value gets
     * a decoded separator and the current milliseconds.
     */
    public static String appendTimestamp(String value) {
        if (value == null || value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return value;
        }
        return value + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Returns one decoded constant that buildFallbackParam uses as its prefix.
     */
    public static String getDefaultKey(boolean useStored) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
