package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ISdkProvider;

/**
 * The SDK's launch entry that the host calls (ISdkProvider): starts AppBootstrap with the start
 * configuration that AdRequestProvider builds, the image loader of the native ad templates
 * (AdSdkBootstrap), the preload of the configured positions (AdPreloader2) and the ad platforms
 * (PlatformManager); before the user's consent the SDK runs
 * in limited mode.
 */
public class SdkLauncher implements ISdkProvider {

    @Override
    public void setLimitedMode(Application application, boolean limited) {
        AppBootstrap.setAgreed(!limited);
    }

    @Override
    public void launch(Application application, AdRequestParams params) {
        AdConfig5 config = AdRequestProvider.getInstance().getAdRequest(params);
        AppBootstrap.init(application, config);
        AdSdkBootstrap.initAdSdk(application);
        AdConfigManager.getInstance().init();
        AdPreloader2.getInstance().requestAds();
        PlatformManager.initialize(config);
    }

    @Override
    public void launchAfterAgreement(Application application, AdRequestParams params) {
        AppBootstrap.setAgreed(true);
        if (!AppBootstrap.isInitialized()) {
            launch(application, params);
        }
        PlatformManager.getInstance().applyPrivacyConsent(true);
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
