/*
 * Builds and caches one ad SDK configuration object for the whole process. A static holder creates
 * the single instance; callers reach it through getInstance and then call getAdRequest. On its
 * first call, getAdRequest assembles an AdConfig5 from build constants, device and install checks,
 * the application context and the caller's parameters. The log categories in that configuration
 * come from buildLogConfigs, which maps each enabled switch in a FlagSet to its LogConfigE value.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>广告配置提供者</h1>
 */
public class AdRequestProvider {
    /**
     * Taken from SingletonHolder, whose own static field is created when that holder class
     * initializes, so both fields refer to the same object.
     */
    private static final AdRequestProvider instance = SingletonHolder.getInstance();

    public static AdRequestProvider getInstance() {
        return instance;
    }

    /**
     * 根据开关生成日志配置
     */
    private LogConfigE[] buildLogConfigs(FlagSet flags) {
        // With no flags object at all, a default of ad-load and ad-source logging is returned
        // instead of an empty array.
        if (flags == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE,
            };
        }
        // Each enabled switch appends one entry in the fixed order below. If every switch is off
        // the result is an empty array, which differs from the null case above.
        List<LogConfigE> logConfigEList = new ArrayList<>();
        if (flags.isUserTagEnabled()) {
            logConfigEList.add(LogConfigE.USER_TAG);
        }
        if (flags.isAdStatUploadEnabled()) {
            logConfigEList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (flags.isAdStatistLogEnabled()) {
            logConfigEList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (flags.isRecordAdShowCountEnabled()) {
            logConfigEList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (flags.isAdLoadEnabled()) {
            logConfigEList.add(LogConfigE.AD_LOAD);
        }
        if (flags.isHighEcpmEnabled()) {
            logConfigEList.add(LogConfigE.HIGH_ECPM);
        }
        if (flags.isNetRequestEnabled()) {
            logConfigEList.add(LogConfigE.NET_REQUEST);
        }
        if (flags.isInnerSensorsDataEnabled()) {
            logConfigEList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (flags.isWindControlEnabled()) {
            logConfigEList.add(LogConfigE.WIND_CONTROL);
        }
        if (flags.isBehaviorEnabled()) {
            logConfigEList.add(LogConfigE.BEHAVIOR);
        }
        if (flags.isAdSourceEnabled()) {
            logConfigEList.add(LogConfigE.AD_SOURCE);
        }
        if (flags.isPushEnabled()) {
            logConfigEList.add(LogConfigE.PUSH);
        }
        if (flags.isAdLoaderInterceptEnabled()) {
            logConfigEList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return logConfigEList.toArray(new LogConfigE[0]);
    }

    /**
     * 获取广告请求参数
     */
    public AdConfig5 getAdRequest(@NonNull AdRequestParams adRequestParams) {
        // The configuration is built only once. Later calls return the cached object and ignore
        // their adRequestParams, so a different appId, user identity, callback or log flags passed
        // afterwards has no effect.
        if (cachedRequest == null) {
            // Place flag: 0 when checkIdUnavailable is true, otherwise 2 when checkIdMissing is
            // true, otherwise 1. The renderer lambda reads the user id each time it runs, not once
            // at build time. A null logFlags here yields the two-entry default.
            cachedRequest = AdConfig5.builder()
                    .setEnabled(true)
                    .setAppIdRaw(adRequestParams.appId)
                    .setPlaceFlag(DeviceInfoCollector.checkIdUnavailable() ? 0 : DeviceInfoCollector.checkIdMissing() ? 2 : 1)
                    .setVersionRaw(ConfigConstants.VERSION_NAME)
                    .setMaxCount(ConfigConstants.VERSION_CODE)
                    .setAdType(ConfigConstants.FLAVOR)
                    .setTitleText(ConfigConstants.FLAVOR)
                    .setListenerName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setPackageRaw(ConfigConstants.APPLICATION_ID)
                    .setChannelRaw(ChannelReader2.getChannelId(AppUtils4.getApplication()))
                    .setExtraRaw(ConfigConstants.SHARE_APP_ID)
                    .setExtraName2(ConfigConstants.SHARE_APP_SECRET)
                    .setPageId(ConfigConstants.PRODUCT_ID)
                    .setAppNameRaw(AppUtils4.getApplication().getResources().getString(R.string.app_name))
                    .setRenderer(params -> ComponentManager.Companion.getInstance().getAccountProvider().getUserId())
                    .setPlaceRaw(ConfigConstants.SERVER_HOST)
                    .setLogRaw(ConfigConstants.TEST_SERVER_HOST)
                    .setLogTagRaw(ConfigConstants.STAT_SERVER_HOST)
                    .setTitleRaw(ConfigConstants.PRIVACY_POLICY_URL)
                    .setTitleValue(ConfigConstants.USER_AGREEMENT_URL)
                    .setAppKeyRaw(ConfigConstants.MEDIA_ID)
                    .setAppSecretRaw(ConfigConstants.MEDIA_KEY)
                    .setPackageRawB(ConfigConstants.PUSH_APP_KEY)
                    .setChannelNameRaw(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setLogTagValue(ConfigConstants.PUSH_APP_SECRET)
                    .setSourceRaw(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setUserRaw(adRequestParams.userIdentity)
                    .setTagFlag(DebugConfig.isDebug())
                    .setLogEnabled(true)
                    .setProviderClass(EventForwarder.class)
                    .setAllowFlag(InstallChecker.isAllowed())
                    .setChannelId(InstallChecker.isEnabled() ? 1 : 0)
                    .setCounter(0)
                    .setSourceList(InstallChecker.getNames())
                    .setLoader(new AdInitializer())
                    .setCallback(adRequestParams.callback)
                    .setSessionRaw(DeviceInfo.getChannelName(AppUtils4.getApplication()))
                    .setPkgName(DeviceInfo.getHardwareInfo())
                    .setLogConfigs(buildLogConfigs(adRequestParams.logFlags))
                    .build();
        }
        return cachedRequest;
    }

    /**
     * Null until the first getAdRequest call; nothing in this class clears it afterwards.
     */
    private AdConfig5 cachedRequest;

    /**
     * Private, so only SingletonHolder creates an instance.
     */
    private AdRequestProvider() {
    }

    /**
     * Holds the only construction of the provider, so creation happens when this class is first
     * initialized.
     */
    public static class SingletonHolder {
        private static final AdRequestProvider instance = new AdRequestProvider();

        private SingletonHolder() {
        }

        public static AdRequestProvider getInstance() {
            return instance;
        }
    }
}
