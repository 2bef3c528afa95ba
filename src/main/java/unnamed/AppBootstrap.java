package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * The SDK's static entry: the application context, the AdConfig5 start configuration, the
 * user's consent, the session id and the channel. The app's start code fills it. The consent is
 * PrivacyPolicyManager's flag, which is set while the SDK waits for consent (limited mode).
 */
public final class AppBootstrap {

    /** Told when the SDK's start work is finished. */
    public interface FinishCallback {
        void onFinish();
    }

    private static Application application;
    private static AdConfig5 appConfig;
    private static volatile boolean initialized;
    private static volatile boolean lifecycleRegistered;
    private static final String sessionId = UUID.randomUUID().toString();
    private static String channelName;
    private static String pendingChannel;
    private static String userName;
    private static String sdkToken;
    private static int loginStatus;
    private static final DataStore dataStore = new DataStore();

    private AppBootstrap() {
    }

    /** Starts the SDK with the application and its start configuration. */
    public static void init(Application app, AdConfig5 config) {
        application = app;
        appConfig = config;
        if (app != null && !lifecycleRegistered) {
            lifecycleRegistered = true;
            app.registerActivityLifecycleCallbacks(new ActivityTracker(config));
        }
        initialized = true;
        FinishCallback callback = config == null ? null : config.getFinishCallback();
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Remembers the application before the SDK starts (the start waits for the user's consent). */
    public static void attach(Application app) {
        application = app;
    }

    public static Application getAppContext() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static AdConfig5 getAppConfig() {
        return appConfig;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Whether the user's consent is given (SdkBridge.isPrivacyAccepted): AdConfigManager.init
     * then fetches its lists at once, else at the launch after consent.
     */
    public static boolean isInitPending() {
        return isAgreed();
    }

    /** Whether the started SDK holds its reports back: it waits for the user's consent. */
    public static boolean isReady() {
        return initialized && !isAgreed();
    }

    public static boolean isAgreed() {
        return application != null && !PrivacyPolicyManager.getInstance().isAgreed();
    }

    public static void setAgreed(boolean value) {
        PrivacyPolicyManager.getInstance().setAgreed(!value, false);
    }

    public static boolean isTrackingAllowed() {
        return isAgreed();
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public static void setChannelName(String name) {
        channelName = name;
    }

    public static String getPendingChannel() {
        return pendingChannel;
    }

    public static void setPendingChannel(String channel) {
        pendingChannel = channel;
    }

    /** The channel the APK was packed with. */
    public static String getAppChannel(Context context) {
        return ApkMetaUtils.getApkChannel(context);
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static String getSdkToken() {
        return sdkToken;
    }

    public static void setSdkToken(String token) {
        sdkToken = token;
    }

    public static int getLoginStatus() {
        return loginStatus;
    }

    public static void setLoginStatus(int status) {
        loginStatus = status;
    }

    public static DataStore getDataStore() {
        return dataStore;
    }

    /** Keeps the device's OAID. */
    public static void setDataKey(String oaid) {
        dataStore.oaid = oaid;
    }

    /** Keeps the device id that the server gave. */
    public static void setDataStoreValue(String value) {
        dataStore.value = value;
    }

    public static ConfigKeys3 getInnerBuyService() {
        return ModuleRegistry.getInstance(ConfigKeys3.class);
    }

    /** Device and app values the SDK reports. */
    public static final class DataStore {
        private volatile String oaid;
        private volatile String value;

        public String getOaid() {
            return oaid;
        }

        public String getValue() {
            return value;
        }

        public String getVersionName() {
            PackageInfo info = packageInfo();
            return info == null ? null : info.versionName;
        }

        public String getBuildType() {
            return ConfigConstants.BUILD_TYPE;
        }

        public String getStoreInfo() {
            return "oaid=" + oaid + ", id=" + value;
        }

        private PackageInfo packageInfo() {
            if (application == null) {
                return null;
            }
            try {
                return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
