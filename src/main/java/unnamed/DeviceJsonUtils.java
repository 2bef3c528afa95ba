/*
 * Builds JSON payloads about the device and app and hands them to EventTracker, along with small
 * JSON-copying and value-selection helpers. reportDeviceInfo and reportEvent merge data into the
 * tracker's store, while reportAppInfo sends its object through the tracker's reportEvent.
 * mergeJson copies each source key into the target after removing one target key equal to it
 * ignoring case; copyJsonKeys copies keys with plain case-sensitive overwriting. Each method times
 * itself and prints the cost only past a fixed threshold.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceJsonUtils {
    /**
     * 返回设备的生产厂家
     */
    public static String getNormalizedManufacturer() {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            String manufacturer = Build.MANUFACTURER;
            if (null == manufacturer) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }

            // Any exception during matching is ignored and the trimmed name is returned instead.
            try {
                // A value that is empty after trimming skips the matching and is returned as the
                // empty string.
                if (!TextUtils.isEmpty(manufacturer)) {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            } catch (Exception ignore) {
            }
            return manufacturer;
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            // Only a diagnostic print; whatever value the try block returned is still returned.
            if (__ctCost > 1706499799675L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 将source合并进target，键名（忽略大小写）相同的会覆盖
     */
    public static void mergeJson(JSONObject source, JSONObject target) {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            try {
                // For each source key the inner loop scans target for a key equal ignoring case
                // and removes it before the put, so merging {"Name":1} into {"name":0,"x":2}
                // leaves target with keys x and Name, and Name is 1.
                Iterator<String> it = source.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Iterator<String> targetKeys = target.keys();
                    while (targetKeys.hasNext()) {
                        String targetKey = targetKeys.next();

                        // An empty source key skips matching, so it is put without removing
                        // anything from target.
                        if (!TextUtils.isEmpty(key)) {
                            if (key.toLowerCase().equals(targetKey.toLowerCase())) {
                                // Only the first case-insensitive match is removed: if target
                                // holds both "a" and "A", merging "a" leaves one of them in place.
                                // Breaking at once stops the iterator from being advanced after
                                // the removal.
                                target.remove(targetKey);
                                break;
                            }
                        }
                    }
                    // The put runs whether or not a match was removed; an exception such as a null
                    // source or target is swallowed, leaving only the keys copied so far.
                    target.put(key, source.get(key));
                }
            } catch (Exception ignored) {

            }
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799675L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the object directly to EventTracker's mergeIntoStore rather than to its reportEvent.
     */
    public static void reportEvent(JSONObject myself) {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            EventTracker.getInstance().mergeIntoStore(myself);
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799675L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设备的基本信息
     */
    public static void reportDeviceInfo() {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            JSONObject deviceinfo = new JSONObject();
            // The puts run in order, so a JSONException skips the remaining fields, but the partly
            // filled object is still merged below.
            try {
                deviceinfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSessionId());
                deviceinfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSessionId());
                deviceinfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannelName());
                deviceinfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannelName());
                deviceinfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
                deviceinfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs outside the inner try, so the merge happens even after a JSONException.
            EventTracker.getInstance().mergeIntoStore(deviceinfo);
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799675L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 如果type不为0或者2，则为second，否则为first
     */
    public static int selectIfNotZeroOrTwo(int type, int first, int second) {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            return (type != 0 && type != 2) ? second : first;
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799675L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 上报渠道和应用名称
     */
    public static void reportAppInfo() {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            // The send sits inside the same try as the puts, so a JSONException on any of the
            // three fields means nothing is reported, unlike reportDeviceInfo.
            try {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSessionId());
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannelName());
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
                EventTracker.getInstance().reportEvent(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799675L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 如果type为0或者2，则为second，否则为first
     */
    public static int selectIfZeroOrTwo(int type, int first, int second) {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            return (type == 0 || type == 2) ? second : first;
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799675L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Copies every header key into requestBody, overwriting a same-named key exactly
     * (case-sensitive, unlike mergeJson). A null headers does nothing, and a null requestBody or
     * failing put is swallowed, keeping the keys copied before it.
     */
    public static void copyJsonKeys(JSONObject headers, JSONObject requestBody) {
        final long __ctStartTime = System.currentTimeMillis();
        try {
            try {
                if (headers == null) {
                    return;
                }
                Iterator<String> headerIt = headers.keys();
                while (headerIt.hasNext()) {
                    String key = headerIt.next();
                    requestBody.put(key, headers.get(key));
                }
            } catch (Exception ignored) {

            }
        } finally {
            final long __ctEndTime = System.currentTimeMillis();
            final long __ctCost = __ctEndTime - __ctStartTime;
            if (__ctCost > 1706499799675L) {
                System.out.println(__ctCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
