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
    private static final AdRequestProvider instance = SingletonHolder.getInstance();

    public static AdRequestProvider getInstance() {
        return instance;
    }

    /**
     * 根据开关生成日志配置
     */
    private LogConfigE[] buildLogConfigs(FlagSet flags) {
        if (flags == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE,
            };
        }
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
        if (cachedRequest == null) {
            cachedRequest = AdConfig5.builder()
                    .appId(adRequestParams.appId)
                    .deviceIdState(DeviceInfoCollector.checkIdUnavailable() ? 0 : DeviceInfoCollector.checkIdMissing() ? 2 : 1)
                    .versionName(ConfigConstants.VERSION_NAME)
                    .versionCode(ConfigConstants.VERSION_CODE)
                    .flavor(ConfigConstants.FLAVOR)
                    .defaultFlavor(ConfigConstants.FLAVOR)
                    .sdkName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .applicationId(ConfigConstants.APPLICATION_ID)
                    .channel(ChannelReader2.getChannelId(AppUtils4.getApplication()))
                    .shareAppId(ConfigConstants.SHARE_APP_ID)
                    .shareAppSecret(ConfigConstants.SHARE_APP_SECRET)
                    .productId(ConfigConstants.PRODUCT_ID)
                    .appName(AppUtils4.getApplication().getResources().getString(R.string.app_name))
                    .userIdSupplier(() -> ComponentManager.Companion.getInstance().getAccountProvider().getUserId())
                    .serverHost(ConfigConstants.SERVER_HOST)
                    .testServerHost(ConfigConstants.TEST_SERVER_HOST)
                    .statServerHost(ConfigConstants.STAT_SERVER_HOST)
                    .privacyPolicyUrl(ConfigConstants.PRIVACY_POLICY_URL)
                    .userAgreementUrl(ConfigConstants.USER_AGREEMENT_URL)
                    .mediaId(ConfigConstants.MEDIA_ID)
                    .mediaKey(ConfigConstants.MEDIA_KEY)
                    .pushAppKey(ConfigConstants.PUSH_APP_KEY)
                    .metaChannel(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .pushAppSecret(ConfigConstants.PUSH_APP_SECRET)
                    .sdkTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .userIdentity(adRequestParams.userIdentity)
                    .debug(DebugConfig.isDebug())
                    .enableLog(true)
                    .eventForwarderClass(EventForwarder.class)
                    .installAllowed(InstallChecker.isAllowed())
                    .installEnabledFlag(InstallChecker.isEnabled() ? 1 : 0)
                    .resultCount(0)
                    .installNames(InstallChecker.getNames())
                    .initializer(new AdInitializer())
                    .callback(adRequestParams.callback)
                    .targetName(DeviceEnvironmentChecker.getTargetName(AppUtils4.getApplication()))
                    .brandName(DeviceEnvironmentChecker.getBrandName())
                    .logConfigs(buildLogConfigs(adRequestParams.logFlags))
                    .build();
        }
        return cachedRequest;
    }

    private AdConfig5 cachedRequest;

    private AdRequestProvider() {
    }

    public static class SingletonHolder {
        private static final AdRequestProvider instance = new AdRequestProvider();

        private SingletonHolder() {
        }

        public static AdRequestProvider getInstance() {
            return instance;
        }
    }
}
