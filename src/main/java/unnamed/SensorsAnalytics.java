/*
 * Wraps the Sensors Analytics SDK in static helpers. initSensorsData must run first: it picks a
 * server URL, starts the SDK, registers common properties and then records the device profile and
 * the install. Later calls reach the SDK through SensorsDataAPI.sharedInstance(). Profile writes
 * all go through setProfile, which adds a current-time field and chooses between set-once and
 * overwriting.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策sdk相关封装
 */
public class SensorsAnalytics {

    public static void initSensorsData(Application context) {
        // The OAID read here is compared with ConfigConstants.fontLabel only to choose one of two
        // server URLs.
        String testOaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
        String serverUrl = "";
        if (!ConfigConstants.fontLabel.equals(testOaid)) {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl)
                .setAutoTrackEventType(3)
                .enableLog(DebugConfig.isDebug());

        // When the preference flag is not set, data collection is turned off before the SDK
        // starts, so tracking stays off from the very first event.
        if (!AppSettings.getInstance().isPrefFlagSet()) {
            saConfigOptions.disableDataCollect();
        }

        // This must come before any sharedInstance() call below, since those act on the instance
        // that startWithConfigOptions sets up.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);

        try {

            // Super properties are added to every later event. A failed put is swallowed, so
            // startup goes on without them.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.iconLabel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader2.getChannelId(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getVersionName(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.cacheCapacity);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (Exception ignore) {
        }

        //记录设备信息
        trackDeviceProfile(context);
        trackInstall();
    }

    /**
     * Records a single app version value with set-once semantics, so a value already stored on the
     * profile is kept.
     */
    public static void setProfileOnceWithValue(String appVersionName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionName);
            setProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断当前标识是否为两个已知取值之一
     */
    private static boolean isKnownSource() {
        String source = ConfigConstants.iconLabel;
        return source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null object is ignored. Otherwise a current-time field is written into the caller's own
     * object before it is sent, so the caller's object changes too.
     */
    public static void setProfile(JSONObject jsonObject, boolean profileOnce) {
        if (jsonObject == null) return;
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.getNowTimeText());
            if (profileOnce) {
                // profileSetOnce keeps any value already stored for a key, while profileSet
                // overwrites it on each call.
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is skipped, so callers need not check first.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    /**
     * 保存用户的基本属性
     *
     * @param context Context context
     */
    public static void trackDeviceProfile(Context context) {
        // The UI channel wins when it is set. For example, uiChannel "" with registerChannel "abc"
        // gives channel "abc", while a non-empty uiChannel replaces it.
        String uiChannel = ComponentManager.Companion.getInstance().getAppService().getUiChannel();
        String registerChannel = ChannelReader2.getChannelId(context);
        String channel = "";
        if (TextUtils.isEmpty(uiChannel)) {
            channel = registerChannel;
        } else {
            channel = uiChannel;
        }

        // The first group holds identity and install-time values and is written once, so later
        // calls leave them unchanged.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.iconLabel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.wrapLabel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), registerChannel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.cacheCapacity);

            setProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The second group (version name and a feature flag) is overwritten on each call, so it
        // follows upgrades. A JSON error in one group does not stop the other.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getVersionName(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectionChecker.isFeatureEnabled());

            setProfile(jsonObject, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(String eventName, JSONObject jsonObject) {
        // The event is sent to the SDK whatever the build type; the block that follows runs only
        // in debug builds.
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
        if (DebugConfig.isDebug()) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(json.toString());
            } catch (JSONException e) {
            }
        }
    }

    public static void warmUp() {

    }
}
