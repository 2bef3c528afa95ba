/*
 * Assembles device, app and user details into org.json payloads and supplies constant strings
 * chosen per environment. The string getters each fetch SdkConfig2 through getConfig and pick one
 * of four decoded values by its config version: 0, 2, 3, or anything else. buildDeviceInfo
 * collects the device id, encrypted IMEI and OAID, channel, version, build and user fields into
 * one flat object. putDeviceInfo stores that object under a key in a caller's payload and then
 * nests the payload one level deeper with wrapObject. Besides constants the class holds no fields,
 * and every config-dependent method reads the registry afresh on each call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; the class is never instantiated in the shown code, and callers may invoke
 * any method in any order because no call depends on an earlier one.
 */
public class DeviceInfoBuilder {

    /**
     * Config version that selects the first branch in each per-environment getter; versions 2 and
     * 3 have their own branches and every other value, including 1, falls to the final else.
     */
    public static final int MODE_DEFAULT = 0;
    @Deprecated
    public static final int LEGACY_NONE = 0;

    // The returned value depends on the environment mode of the SDK config (its config version).
    public static String getAppKey() {
        // The comparison calls getConfigVersion afresh for each branch, so the method asks the
        // config up to three times before settling on the fallback branch.
        long time = System.currentTimeMillis();
        // getConfig never checks for null, so an unregistered SdkConfig2 throws a
        // NullPointerException at the first getConfigVersion call.
        SdkConfig2 config = getConfig();
        String result;
        if (config.getConfigVersion() == MODE_DEFAULT) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Uses the same four-way selection as getAppKey; for example a config version of 3 returns the
     * value decoded in the third branch, and a version of 7 returns the one from the else branch.
     */
    public static String getChannelId() {
        long time = System.currentTimeMillis();
        SdkConfig2 config = getConfig();
        String result;
        if (config.getConfigVersion() == MODE_DEFAULT) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Environment-dependent value picked by config version exactly as in getAppKey, with 0, 2 and
     * 3 matched explicitly and all other versions sharing the last branch.
     */
    public static String getCountryCode() {
        long time = System.currentTimeMillis();
        SdkConfig2 config = getConfig();
        String result;
        if (config.getConfigVersion() == MODE_DEFAULT) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Unlike buildDeviceInfo, this lookup ignores isTrackingEnabled and always tries to return a
     * real identifier. The context is used only when the configured id is absent.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        long time = System.currentTimeMillis();
        // A configured id wins; the assignment inside the condition lets one registry read serve
        // both the test and the result.
        if ((deviceId = ModuleRegistry.getInstance(SdkConfig2.class).getDeviceId()) == null || TextUtils.isEmpty(deviceId)) {
            // Fallback when the config holds null or an empty string; whatever DeviceInfo2
            // returns, even null, is passed straight back.
            deviceId = DeviceInfo2.getAndroidDeviceId(context);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1706499798888L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return deviceId;
    }

    /**
     * Returns the session value for the current config version; the result depends only on the
     * version, so repeated calls under one version give the same string.
     */
    public static String getSessionId() {
        long time = System.currentTimeMillis();
        SdkConfig2 config = getConfig();
        String result;
        if (config.getConfigVersion() == MODE_DEFAULT) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Server address for the active environment, chosen by config version with the same
     * fallthrough rules as the other getters.
     */
    public static String getServerUrl() {
        long time = System.currentTimeMillis();
        SdkConfig2 config = getConfig();
        String result;
        if (config.getConfigVersion() == MODE_DEFAULT) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Key string chosen by config version; versions other than 0, 2 and 3 all receive the
     * else-branch value.
     */
    public static String getSecretKey() {
        long time = System.currentTimeMillis();
        SdkConfig2 config = getConfig();
        String result;
        if (config.getConfigVersion() == MODE_DEFAULT) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * User agent string chosen by config version in the same four-way pattern, independent of
     * DeviceInfo2.getWebUserAgent, which buildDeviceInfo uses instead.
     */
    public static String getUserAgent() {
        long time = System.currentTimeMillis();
        SdkConfig2 config = getConfig();
        String result;
        if (config.getConfigVersion() == MODE_DEFAULT) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (config.getConfigVersion() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1706499798888L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Fetches the SdkConfig2 instance from ModuleRegistry on every call instead of caching it, so
     * a config replaced in the registry is picked up by the next getter call.
     */
    private static SdkConfig2 getConfig() {
        long time = System.currentTimeMillis();
        SdkConfig2 config = ModuleRegistry.getInstance(SdkConfig2.class);
        time = System.currentTimeMillis() - time;
        if (time > 1706499798888L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * Returns null when the input is null, and also when the key is missing or maps to something
     * other than a JSON object, since optJSONObject does not throw.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject json) {
        long time = System.currentTimeMillis();
        JSONObject nested = json == null ? null : json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        time = System.currentTimeMillis() - time;
        if (time > 1706499798888L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return nested;
    }

    /**
     * The caller's json must be non-null: the put runs before any null check and only
     * JSONException is caught. The input object is changed in place and then nested inside a new
     * wrapper.
     */
    public static JSONObject putDeviceInfo(JSONObject json, Context context) {
        long time = System.currentTimeMillis();

        try {
            // If put throws, the device info is left out but wrapping still proceeds, so callers
            // always get the outer layer, or the bare input if wrapping also fails.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Adds one level of nesting, so the result has the form {key: {original fields...,
        // deviceKey: {...}}}.
        json = wrapObject(json);
        time = System.currentTimeMillis() - time;
        if (time > 1706499798888L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    /**
     * Creates a one-entry object holding the array under a decoded key. Any exception is
     * swallowed, leaving an empty object; a null array also gives an empty object because org.json
     * put with a null value removes the key.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long time = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();

        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }

        time = System.currentTimeMillis() - time;
        if (time > 1706499798888L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return wrapper;
    }

    // Returns the original object if it cannot be wrapped.
    public static JSONObject wrapObject(JSONObject json) {
        long time = System.currentTimeMillis();
        // The wrapper is only returned once put succeeds, so a failure leaves result pointing at
        // the caller's own object.
        JSONObject wrapper = new JSONObject();
        JSONObject result = json;

        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // Assigned after the put so the fallback keeps the original object whenever the put
            // throws.
            result = wrapper;
        } catch (Exception e) {
        }

        time = System.currentTimeMillis() - time;
        if (time > 1706499798888L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds a flat info object from config, the device, the app package and the logged-in user. A
     * null context returns an empty object. Any exception outside the inner try blocks stops the
     * filling, but the fields added so far are still returned.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long time = System.currentTimeMillis();
        JSONObject info = new JSONObject();
        // Neither registry lookup is null-checked here; a missing config throws at
        // isTrackingEnabled, which the outer catch turns into an empty result.
        SdkConfig2 config = ModuleRegistry.getInstance(SdkConfig2.class);
        UserService userService = ModuleRegistry.getInstance(UserService.class);
        if (context != null) {
            try {
                String deviceId;
                // With tracking disabled a fixed decoded value replaces the real id, so neither
                // the config id nor the Android id is read.
                if (!config.isTrackingEnabled()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceId = config.getDeviceId();
                    // An empty configured id falls back to the Android device id, mirroring
                    // getDeviceId but only when tracking is on.
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo2.getAndroidDeviceId(context);
                    }
                }

                try {
                    // The same id is stored twice, once through StringCipher and once through
                    // Convert.encode; an empty id stores "" under both keys rather than omitting
                    // them.
                    String encrypted = !TextUtils.isEmpty(deviceId) ? StringCipher.encryptValue(deviceId) : "";
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
                    String converted = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The IMEI read sits in its own try so that a permission or lookup error
                    // cannot abort the rest of the object.
                    String imei = DeviceInfo2.getImei(context);
                    String encrypted = !TextUtils.isEmpty(imei) ? StringCipher.encryptValue(imei) : "";
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // From here on, fields go in unconditionally, with values taken from constants,
                // the config, AppBootstrap and the package manager helpers; one failing call ends
                // the sequence.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.PRODUCT_ID);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannel());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannelName());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConstants2.SDK_VERSION_NAME);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppName(context, context.getApplicationInfo()));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppVersionCode());

                try {
                    // OAID is added only when non-empty, so unlike the id fields its key is absent
                    // rather than blank when unavailable.
                    String oaid = AppBootstrap.getDataStore().getOaid();
                    if (!TextUtils.isEmpty(oaid)) {
                        String encrypted = StringCipher.encryptValue(oaid);
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String webUserAgent = DeviceInfo2.getWebUserAgent();
                // The web user agent is URL-encoded with a decoded charset name; an unsupported
                // name throws UnsupportedEncodingException, caught below, which drops this and
                // every later field.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(webUserAgent) ? "" : URLEncoder.encode(webUserAgent, StringDecoder.decode(new byte[]{}, new byte[]{})));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // Extra params are nested as a child object and only when they hold at least one
                // entry, so an empty or null config value adds no key.
                JSONObject extraParams = config.getExtraParams();
                if (extraParams != null && extraParams.length() > 0) {
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraParams);
                }

                // The user id is included only when both the service and its user info exist, so
                // anonymous sessions omit the key.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }

                // Pending channel goes in last; it is lost whenever any earlier unguarded put
                // throws.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getPendingChannel());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        time = System.currentTimeMillis() - time;
        if (time > 1706499798888L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return info;
    }

    /**
     * Concatenates the three arguments, appends one of two decoded suffixes depending on whether a
     * decoded marker already occurs, then a decoded separator and the current time in
     * milliseconds. A null argument is appended as the text "null".
     */
    public static String buildSignature(String first, String second, String third) {
        long time = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        // indexOf returning -1 means the marker appears nowhere in the joined arguments, choosing
        // the first suffix; otherwise the second is used.
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The timestamp is read again here, so two calls with identical arguments a millisecond
        // apart, say at 1000 and 1001, end in different digits and never produce the same
        // signature.
        String signature = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        time = System.currentTimeMillis() - time;
        if (time > 1706499798888L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return signature;
    }
}
