/*
 * Adds to AdSource everything the SDK reads from the host app. This covers identity values (app,
 * device, user, session and advertising ids, channel, region, versions and token) and yes/no
 * switches (enabled, offline, debug, tracking, privacy accepted, initialized). It also covers
 * hooks through which the SDK reports events and saves report data as JSON. Callers depend only on
 * this interface, so any host-side class implementing it can answer these calls.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The host app's information and event hooks that the SDK asks for (ModuleRegistry service,
 * implemented by SdkBridge).
 */
public interface SdkConfig2 extends AdSource {

    boolean isEnabled();

    String getAppId();

    Class<? extends AdProvider> getActivityClass();

    void initChannel(Context context, String params);

    String getChannel();

    boolean isOfflineMode();

    String getAdPlatform();

    String getDeviceId();

    int getSDKVersionCode();

    String getSessionId();

    String getUserId();

    String getAdvertisingId();

    void reportEvent(String eventName, JSONObject event);

    int getConfigVersion();

    String getRegion();

    boolean isPrivacyAccepted();

    String getProcessName();

    JSONObject getExtraParams();

    String getVersionName();

    String getBuildType();

    String getCarrier();

    boolean isTrackingEnabled();

    boolean isDebug();

    List<String> getConfigList();

    boolean checkConfigValid();

    boolean isContextNull();

    int getAppVersionCode();

    String getSdkToken();

    int getRetryInterval();

    void saveReportData(JSONObject params);

    String getDefaultValue();

    boolean isInitialized();
}
