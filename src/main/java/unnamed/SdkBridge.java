/*
 * Answers an SDK's queries about app, channel, configuration, privacy and device state on behalf
 * of the host app, and forwards the SDK's events and report data back into it. Nearly every method
 * is a one-step delegation to the static AppBootstrap facade, its app config or data store, or to
 * helpers such as AdCacheStore, PrivacyPolicyManager, DeviceInfoCollector, SensorsAnalytics and
 * StatsReporter. The class holds no fields, so every answer reflects shared bootstrap state at the
 * moment of the call. Several methods dereference AppBootstrap.getAppConfig() without a null
 * check, so that config must be set before they are called; isContextNull reports whether it is.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Implementation of SdkConfig2 layered on BaseAdAgent; apart from attach, nothing from the base
 * class is used here.
 */
public class SdkBridge extends BaseAdAgent implements SdkConfig2 {
  /**
   * Builds a log-friendly string: a decoded prefix, then each element followed by a decoded
   * separator, then a decoded suffix; only getConfigList uses it.
   */
  private String joinList(List<?> values) {
    long startTime = System.currentTimeMillis();
    StringBuilder joined = new StringBuilder();
    joined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A null or empty list skips the loop, so the result is just prefix plus suffix.
    if (values != null && values.size() > 0) {
      for (Object value : values) {
        joined.append(value);
        // The separator follows every element, the last one too: for [a, b] the output is prefix,
        // a, sep, b, sep, suffix. StringBuilder.append(Object) writes a null element as "null".
        joined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    joined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    String result = joined.toString();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public boolean isEnabled() {
    long startTime = System.currentTimeMillis();
    // Throws NullPointerException if the app config has not been set yet.
    boolean enabled = AppBootstrap.getAppConfig().isEnabled();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return enabled;
  }
  @Override
  public void attach(Application app) {
    long startTime = System.currentTimeMillis();
    // Only the base-class attach runs; this class adds no setup of its own.
    super.attach(app);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  @Override
  public String getAppId() {
    long startTime = System.currentTimeMillis();
    // The id is a decoded constant, not read from the app config.
    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public Class<? extends AdProvider> getActivityClass() {
    long startTime = System.currentTimeMillis();
    // The class handed back is whatever provider class the app config holds.
    Class<? extends AdProvider> activityClass = AppBootstrap.getAppConfig().getProviderClass();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return activityClass;
  }
  @Override
  public void initChannel(Context context, String params) {
    long startTime = System.currentTimeMillis();
    // The raw params string goes unchanged, together with the context, to
    // IntentUtils2.dispatchJsonPayload.
    IntentUtils2.dispatchJsonPayload(context, params);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  @Override
  public String getChannel() {
    long startTime = System.currentTimeMillis();
    // Returns the app config's raw channel value with no fallback; a null config throws.
    String result = AppBootstrap.getAppConfig().getChannelRaw();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public boolean isOfflineMode() {
    long startTime = System.currentTimeMillis();
    // The result is AppBootstrap.isReady().
    boolean ready = AppBootstrap.isReady();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return ready;
  }
  @Override
  public String getAdPlatform() {
    long startTime = System.currentTimeMillis();
    // Reads the data store's store info.
    String result = AppBootstrap.getDataStore().getStoreInfo();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public String getDeviceId() {
    long startTime = System.currentTimeMillis();
    // The value comes from AppBootstrap.getAppChannel for the application context.
    String result = AppBootstrap.getAppChannel(AppBootstrap.getAppContext());
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public int getSDKVersionCode() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A hard-coded value, independent of any runtime state; changing it changes what the SDK is
    // told.
    return 30014;
  }
  @Override
  public String getSessionId() {
    long startTime = System.currentTimeMillis();
    // Returns the app config's resolved app key.
    String result = AppBootstrap.getAppConfig().getResolvedAppKey();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public String getUserId() {
    long startTime = System.currentTimeMillis();
    // Returns null when either the config or its app key is missing; otherwise the key is rendered
    // with a fresh empty map, so no entries are supplied to render.
    String result = AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().getAppKey() != null
        ? AppBootstrap.getAppConfig().getAppKey().render(new java.util.HashMap<>()) : null;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public String getAdvertisingId() {
    long startTime = System.currentTimeMillis();
    // The value returned is AppBootstrap.getSessionId().
    String result = AppBootstrap.getSessionId();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public void reportEvent(String eventName, JSONObject event) {
    long startTime = System.currentTimeMillis();
    // Name and payload are passed to SensorsAnalytics.trackEvent as received.
    SensorsAnalytics.trackEvent(eventName, event);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  @Override
  public int getConfigVersion() {
    long startTime = System.currentTimeMillis();
    // The int returned is AppBootstrap's login status.
    int loginStatus = AppBootstrap.getLoginStatus();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return loginStatus;
  }
  @Override
  public String getRegion() {
    long startTime = System.currentTimeMillis();
    // Returns AppBootstrap's pending channel.
    String result = AppBootstrap.getPendingChannel();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public boolean isPrivacyAccepted() {
    long startTime = System.currentTimeMillis();
    // The flag returned is AppBootstrap.isInitPending().
    boolean initPending = AppBootstrap.isInitPending();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return initPending;
  }
  @Override
  public String getProcessName() {
    long startTime = System.currentTimeMillis();
    // Returns AppBootstrap's channel name.
    String result = AppBootstrap.getChannelName();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public JSONObject getExtraParams() {
    long startTime = System.currentTimeMillis();
    // A new device-info object is built on every call, with both boolean options passed as false.
    JSONObject object = DeviceInfoCollector.buildDeviceInfo(AppBootstrap.getAppContext(), false, false);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return object;
  }
  @Override
  public String getVersionName() {
    long startTime = System.currentTimeMillis();
    // Version name as held by the data store.
    String result = AppBootstrap.getDataStore().getVersionName();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public String getBuildType() {
    long startTime = System.currentTimeMillis();
    // Build type as held by the data store.
    String result = AppBootstrap.getDataStore().getBuildType();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public String getCarrier() {
    long startTime = System.currentTimeMillis();
    // A missing app config yields null even though the SIM operator lookup itself only takes the
    // application context.
    String result = AppBootstrap.getAppConfig() != null ? DeviceInfo2.getSimOperator3(AppBootstrap.getAppContext()) : null;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public boolean isTrackingEnabled() {
    long startTime = System.currentTimeMillis();
    // Reflects the PrivacyPolicyManager singleton's agreement flag.
    boolean agreed = PrivacyPolicyManager.getInstance().isAgreed();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return agreed;
  }
  @Override
  public boolean isDebug() {
    long startTime = System.currentTimeMillis();
    // The result is AppBootstrap.isAgreed(); getAppVersionCode branches on it.
    boolean debug = AppBootstrap.isAgreed();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return debug;
  }
  @Override
  public List<String> getConfigList() {
    long startTime = System.currentTimeMillis();
    java.util.List<String> result;
    // The cached stat is looked up afresh on each call; a null result is logged and null is
    // returned.
    AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
    if (cfg == null) {
      result = null;
      AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      // Returns the config's field reference itself, not a copy.
      result = cfg.filterEventList;
      // joinList copes with a null list, so this log line is safe when the field is unset.
      AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(result));
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public boolean checkConfigValid() {
    long startTime = System.currentTimeMillis();
    // Same lookup as getConfigList; the two methods read the same cached object.
    AdConfig2 cfg = AdCacheStore.getDailySourceShowStat();
    if (cfg == null) {
      AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      // The label is used only for the log line; the return value is computed separately below.
      String status = cfg.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
      AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
    }
    // Valid only when the config exists and uploadMarkStatus is exactly 1; a status of 0 or 2
    // gives false.
    boolean valid = cfg != null && cfg.uploadMarkStatus == 1;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return valid;
  }
  @Override
  public boolean isContextNull() {
    long startTime = System.currentTimeMillis();
    // True when no app config is set; callers can check this before methods that dereference the
    // config.
    boolean result = AppBootstrap.getAppConfig() == null;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public int getAppVersionCode() {
    long startTime = System.currentTimeMillis();
    // The context is fetched up front but used only by the fallback; a null context makes
    // getPackageName throw.
    Context context = AppBootstrap.getAppContext();
    // In debug mode a positive version supplied by the SDK takes precedence
    if (isDebug()) {
      // The override value is read only when isDebug() is true; otherwise the package version is
      // used directly.
      String sdkVersion = SdkReflector.getConfigValue();
      try {
        // The string is parsed once for the check and again for the result: "7" returns 7, while
        // "0" or "-3" falls through to the package version.
        if (sdkVersion != null && Integer.parseInt(sdkVersion) > 0) {
          int parseInt = Integer.parseInt(sdkVersion);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          return parseInt;
        }
      } catch (NumberFormatException e) {
        // an empty or non-numeric value: the package's version code below
      }
    }
    // Fallback reads the version code of this app's own package.
    int versionCode = AppUtils2.getVersionCode(context, context.getPackageName());
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return versionCode;
  }
  @Override
  public String getSdkToken() {
    long startTime = System.currentTimeMillis();
    // Returns AppBootstrap's SDK token.
    String result = AppBootstrap.getSdkToken();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
  @Override
  public int getRetryInterval() {
    long startTime = System.currentTimeMillis();
    // The interval reported is the app config's preload count; a null config throws.
    int retryInterval = AppBootstrap.getAppConfig().getPreloadCount();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return retryInterval;
  }
  @Override
  public void saveReportData(JSONObject params) {
    long startTime = System.currentTimeMillis();
    // A new ReportData is built on every call, and its name is a decoded constant.
    ReportData data = new ReportData();
    data.name = StringDecoder.decode(new byte[]{}, new byte[]{});
    // optString returns an empty string for a missing key, so key and value are never null; a null
    // params object throws.
    String key = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    String value = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    data.key = key;
    data.value = value;
    // The filled record goes to StatsReporter.reportObject.
    StatsReporter.reportObject(data);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  @Override
  public String getDefaultValue() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Always the empty string literal.
    return "";
  }
  @Override
  public boolean isInitialized() {
    long startTime = System.currentTimeMillis();
    // The flag returned is AppBootstrap.isTrackingAllowed().
    boolean trackingAllowed = AppBootstrap.isTrackingAllowed();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1706499799640L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return trackingAllowed;
  }
}
