package unnamed;

import android.app.Application;
import android.util.Log;

import com.syvetor.basis.componentprovider.ISdkProvider;

/**
 * The SDK's launch entry that the host calls (ISdkProvider): starts AppBootstrap with the start
 * configuration that AdRequestProvider builds, the stat cache's tracker (EventTracker2.flushLogs),
 * the periodic report (ReportScheduler), the image loader of the native ad templates
 * (AdSdkBootstrap), the preload of the configured positions (AdPreloader2) and the ad platforms
 * (PlatformManager); before the user's consent the SDK runs
 * in limited mode.
 */
public class SdkLauncher implements ISdkProvider {

    private static final String TAG = "SdkLauncher";

    @Override
    public void setLimitedMode(Application application, boolean limited) {
        AppBootstrap.setAgreed(!limited);
    }

    @Override
    public void launch(Application application, AdRequestParams params) {
        AdConfig5 config = AdRequestProvider.getInstance().getAdRequest(params);
        AppBootstrap.init(application, config);
        EventTracker2.getInstance(application).flushLogs();
        try {
            ReportScheduler.schedulePeriodicReport();
        } catch (RuntimeException e) {
            // the alarm's name is hidden: CacheManager2 gives no AlarmScheduler (README, "Hidden strings")
            Log.w(TAG, "the periodic report stops at a hidden string", e);
        }
        AdSdkBootstrap.initAdSdk(application);
        AdConfigManager.getInstance().init();
        AdPreloader2.getInstance().requestAds();
        PlatformManager.initialize(config);
        requestRemoteConfig();
    }

    @Override
    public void launchAfterAgreement(Application application, AdRequestParams params) {
        AppBootstrap.setAgreed(true);
        if (!AppBootstrap.isInitialized()) {
            launch(application, params);
        } else {
            AdConfigManager.getInstance().reloadConfig();
        }
        PlatformManager.getInstance().applyPrivacyConsent(true);
        AdConfigManager.getInstance().initIfPending();
    }

    /**
     * The remote config at launch: the cache monitor's listener (before the first config is
     * applied), the global config, the strategy file's refresh, the strategy tables (stored for
     * the loads that wait on AdStrategyManager.whenReady) and the day's remote flag, which
     * AdInitializer checks the session config against.
     */
    private static void requestRemoteConfig() {
        new AdCacheConfigListener().register();
        AdConfigManager.getInstance().reloadConfig();
        AdConfigManager.getInstance().scheduleRefresh();
        AdStrategyManager.getInstance().requestStrategy(new ResultCallback4<AdRecord>() {
            @Override
            public void onSuccess(AdRecord strategy) {
                AdCacheStore.removeAdCacheItem(strategy);
            }

            @Override
            public void onError(String message) {
                AppLog.logWarning(null, message);
            }
        });
        ModuleRegistry.getInstance(AdConfig3.class).requestFlag(flag -> AdInitializer.initialized = flag);
    }

    @Override
    public void setDebugDeviceId(String deviceId) {
        AppBootstrap.setDataStoreValue(deviceId);
    }

    @Override
    public int getSDKVersionCode() {
        return ModuleRegistry.getInstance(SdkConfig2.class).getSDKVersionCode();
    }

    @Override
    public String getVersionName() {
        return AppBootstrap.getDataStore().getVersionName();
    }
}
