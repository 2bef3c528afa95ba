/*
 * Drives app startup in two stages around the user's agreement to the privacy terms. initAll sets
 * up storage, Umeng pre-init, logging and lifecycle tracking. onLaunch stores the launch
 * parameters, starts Sensors Analytics and launches the SDK in limited mode through
 * navigateToMain. If the agreement flag is already stored, onLaunch runs the full analytics setup
 * at once; otherwise startApp runs it later. The static initialized flag stops startApp from
 * running that agreed path a second time. launchConfig must be set by onLaunch before either
 * agreed path runs, because onAgreedLaunch writes its target activity.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用初始化管理器
 * <p>
 * 负责各SDK与应用组件的初始化，采用单例模式
 */
public class AppInitializer {

    /**
     * 单例实例
     */
    private static final AppInitializer instance = SingletonHolder.getInstance();

    /**
     * 单例持有类
     */
    public static class SingletonHolder {
        /**
         * Created once, when the holder class is first loaded; the outer static field reads it, so
         * both getInstance methods return this same object.
         */
        private static final AppInitializer instance = new AppInitializer();

        private SingletonHolder() {
            // 私有构造函数，防止外部实例化
        }

        public static AppInitializer getInstance() {
            return instance;
        }
    }

    /**
     * 应用是否已初始化的标志
     * 用于防止重复初始化
     */
    private static boolean initialized = false;

    /**
     * Application实例引用
     */
    private final Application application = AppUtils4.getApplication();

    /**
     * 应用启动参数
     */
    private AdRequestParams launchConfig;

    /**
     * Runs once, through the holder, so the application field captures whatever AppUtils4 returns
     * at that moment and never changes afterwards.
     */
    private AppInitializer() {
        // 私有构造函数，防止外部实例化
    }

    /**
     * 初始化日志
     */
    private void initLogger() {
        // Log entries carry no thread info and no method-stack lines.
        FormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[] {}, new byte[] {})).build();
        // The adapter's isLoggable returns DebugConfig.isDebug() whatever the priority or tag, so
        // outside debug mode nothing reaches logcat through this adapter.
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int code, @Nullable String message) {
                // 返回是否为调试模式
                return DebugConfig.isDebug();
            }
        });
    }

    /**
     * 初始化友盟SDK
     * <p>
     * 配置友盟功能：
     * 1. 收集渠道、版本等信息
     * 2. 初始化友盟组件
     * 3. 配置Crash收集
     */
    private void initUmeng() {
        // Channel, version code and version name are all read for the running app's own package.
        String channel = String.valueOf(ChannelReader2.getChannelId(AppUtils4.getApplication()));
        String appVersionCode = Integer.toString(AppUtils.getVersionCode(AppUtils4.getApplication(), AppUtils4.getApplication().getPackageName()));
        String appVersionName = AppUtils.getVersionName(AppUtils4.getApplication(), AppUtils4.getApplication().getPackageName());
        // 调试模式下使用渠道id，否则使用默认值
        String buildVer = Integer.toString(DebugConfig.isDebug() ? AppSettings.getInstance().getChannelId() : ConfigConstants.cacheCapacity);
        // 获取友盟AppKey
        String umengAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[] {}, new byte[] {}));

        // 初始化友盟，设置应用密钥、渠道、设备类型和推送密钥
        UMConfigure.init(AppUtils4.getApplication(), umengAppKey, channel, 1,
                ConfigConstants.indentLabel);
        // buildVer is the stored channel id in debug mode and ConfigConstants.cacheCapacity
        // otherwise; it is passed as the crash sub-version and is also appended to the callback
        // text below.
        UMCrash.setAppVersion(appVersionName, buildVer, appVersionCode);
        // The callback captures buildVer from this method, so each crash report carries the same
        // value that was computed at init time.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[] {}, new byte[] {}) + buildVer;
            }
        });
        // Reports the same channel, version name and buildVer that were handed to UMCrash above.
        LogFileWriter2.getInstance().reportLog(channel, appVersionName, buildVer);
    }

    /**
     * 启动应用主界面
     */
    private void navigateToMain() {
        // Starts in limited mode; onAgreedLaunch switches limited mode off once the user has
        // agreed.
        ComponentManager.Companion
                .getInstance().getSdkProvider().setLimitedMode(application, true);
        // 设置应用标志
        new FlagSet().enableCoreFlags();
        // 添加启动目标Activity配置
        launchConfig.targetActivity = MainActivity.class;

        // launchConfig was just assigned by onLaunch, so it carries MainActivity as its target
        // here.
        ComponentManager.Companion
                .getInstance().getSdkProvider().launch(application, launchConfig);

        // Only debug builds register the device's OAID, or its fallback value, as a debug device
        // id.
        if (DebugConfig.isDebug()) {
            ComponentManager.Companion
                    .getInstance().getSdkProvider()
                    .setDebugDeviceId(DeviceInfoCollector.getOaidOrFallback(application));
        }
        ComponentManager.Companion
                .getInstance().getAppProvider().attach(application);
    }

    /**
     * 获取应用初始化管理器单例
     */
    public static AppInitializer getInstance() {
        return instance;
    }

    /**
     * 预加载组件
     */
    private void preloadComponents() {
        ComponentManager.Companion
                .getInstance().getPreloadProvider().preload();
    }

    /**
     * 用户同意协议后的启动处理
     * <p>
     * 执行流程：
     * 1. 统计渠道信息
     * 2. 启动主流程
     * 3. 初始化设备信息
     * 4. 刷新组件状态
     */
    private void onAgreedLaunch() {
        // Prefers the account provider's channel and falls back to the app's channel id when that
        // value is null or empty.
        String channel = ComponentManager.Companion
                .getInstance().getAccountProvider().getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelReader2.getChannelId(AppUtils4.getApplication());
        }

        // Any failure while building or tracking the event is printed and swallowed, so the launch
        // steps below still run.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Leaves limited mode before the agreement launch; launchConfig must already have been set
        // by onLaunch for the assignment below.
        ComponentManager.Companion
                .getInstance().getSdkProvider().setLimitedMode(application, false);

        // 添加启动目标Activity配置
        launchConfig.targetActivity = MainActivity.class;
        ComponentManager.Companion
                .getInstance().getSdkProvider().launchAfterAgreement(application, launchConfig);
        // 初始化设备信息
        ComponentManager.Companion
                .getInstance().getDeviceProvider().init(AppUtils4.getApplication());

        // 刷新组件状态
        refreshComponents();
    }

    /**
     * 初始化用户分析相关工具
     *
     */
    private void initAnalyticsUser() {
        // 统计渠道
        onAgreedLaunch();
        // 初始化友盟
        initUmeng();

        // 获取用户信息
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountProvider().getToken())) {
            // User info is refreshed only when a token exists and the stored date has not expired;
            // openApp below runs in every case.
            if (!AppSettings.getInstance().isStoredDateExpired()) {
                ComponentManager.Companion.getInstance().getUserProvider().refreshUserInfo();
            }
        }
        // openApp is also called in onLaunch, so on the agreed path it runs twice per launch.
        ComponentManager.Companion
                .getInstance().getUserProvider().openApp();
        // 统计上报
        ComponentManager.Companion
                .getInstance().getStatProvider().report();

        // 获取OAID并设置Sensors Analytics用户ID
        String oaid = DeviceInfoCollector.getOaidOrFallback(AppUtils4.getApplication());
        // The Sensors Analytics id is ConfigConstants.iconLabel, a decoded string and the OAID
        // joined together; startApp sets the same id again after it enables data collection.
        SensorsDataAPI.sharedInstance().identify(ConfigConstants.iconLabel + StringDecoder.decode(new byte[] {}, new byte[] {}) + oaid);
        try {
            // 设置Sensors Analytics用户属性
            JSONObject jsonObject = new JSONObject();
            // An empty OAID skips the three derived properties, and only the manufacturer is sent.
            if (!TextUtils.isEmpty(oaid)) {
                // The last character is lower-cased before getCharMod8, so 'A' and 'a' give the
                // same check value.
                char oaidLastChar = oaid.charAt(oaid.length() - 1);
                oaidLastChar = Character.toLowerCase(oaidLastChar);
                int checkValue = AdCodeUtils.getCharMod8(oaidLastChar);
                int segmentIndex = AdCodeUtils.getSegmentIndex(oaid);
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), oaidLastChar);
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), checkValue);
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), segmentIndex);
            }
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MANUFACTURER);
            SensorsAnalytics.setProfile(jsonObject, true);
        } catch (Exception ignore) {
        }
        // Reached even if the profile step failed, because the block above swallows every
        // exception.
        ComponentManager.Companion
                .getInstance().getStartupProvider().start(application);
    }

    /**
     * 友盟预初始化
     */
    private void preInitUmeng() {
        // Only pre-initializes Umeng; the full UMConfigure.init happens later, in initUmeng, on
        // the agreed path.
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String metaDataInApp = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[] {}, new byte[]{}));
        String preInitChannel = String.valueOf(ChannelReader2.getChannelId(application));
        UMConfigure.preInit(application, metaDataInApp, preInitChannel);
        //友盟自动统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化基础SDK
     */
    public void initAll() {
        MmkvManager.getInstance().init();
        // 友盟预初始化
        preInitUmeng();

        // 初始化日志
        initLogger();
        // 注册生命周期回调
        AppForegroundTracker.getInstance().registerLifecycleCallbacks(application);
    }

    /**
     * 刷新应用组件
     */
    public void refreshComponents() {
        // Also called at the end of onAgreedLaunch, after the device provider has been
        // initialized.
        ComponentManager.Companion
                .getInstance().getAppProvider().refresh();
    }

    /**
     * 标记应用已完成协议隐私条款初始化
     * <p>
     * 执行流程：
     * 1. 检查初始化状态，防止重复初始化
     * 2. 标记协议同意状态
     * 3. 初始化分析工具
     */
    public void startApp() {
        // Returns at once if onLaunch already ran the agreed path, because that path sets this
        // flag as well.
        if (initialized) {
            return;
        }
        initialized = true;
        // The flag is stored before the analytics setup runs.
        AppSettings.getInstance().setFlagTrue();
        initAnalyticsUser();
        // Data collection is enabled only here; the agreed path inside onLaunch does not call
        // enableDataCollect.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // 设置用户标识
        SensorsDataAPI.sharedInstance().identify(ConfigConstants.iconLabel + StringDecoder.decode(new byte[] {}, new byte[] {}) + DeviceInfoCollector.getOaidOrFallback(AppUtils4.getApplication()));
    }

    /**
     * 应用启动初始化入口
     *
     * @param adRequestParams 广告请求参数
     */
    public void onLaunch(AdRequestParams adRequestParams) {
        // Must be stored before navigateToMain, which writes targetActivity into this object.
        launchConfig = adRequestParams;
        ComponentManager.Companion
                .getInstance().getUserProvider().openApp();
        DisplayBitmapUtils.initIfNeeded(application);
        // 初始化Sensors Analytics
        SensorsAnalytics.initSensorsData(application);
        // 处理后台逻辑
        BackgroundExecutor2.post(() -> {
            // 在子线程执行
            MainThreadPoster.runOnMain(() -> {
                // 在主线程执行
                ComponentManager.Companion
                        .getInstance().getAccountProvider().init();
            });
            // Runs on the background thread and may finish before or after the account provider's
            // init, which was posted to the main thread above.
            PreferenceStore.openAll();
        });
        // Runs without waiting for the background task, so the account provider may not be
        // initialized yet.
        navigateToMain();

        // Sensors Analytics注册通用属性
        try {
            // Super properties are attached to every later Sensors Analytics event; a JSON failure
            // just leaves them unregistered.
            JSONObject jsonObject = new JSONObject();
            // sdk版本
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ComponentManager.Companion
                    .getInstance().getSdkProvider().getSDKVersionCode());
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ComponentManager.Companion
                    .getInstance().getSdkProvider().getVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException ignore) {
        }

        // 如果已经同意协议，则执行初始化
        if (AppSettings.getInstance().isPrefFlagSet()) {
            // Marks the app as initialized so that a later startApp call does nothing.
            initialized = true;
            initAnalyticsUser();
        }
        // 预加载组件
        preloadComponents();
    }
}
