/*
 * Supplies the configuration values the AppConfig interface asks for, backed by the Application
 * passed to the constructor. Most getters return fixed values: strings from StringDecoder, empty
 * strings, zero, null, or numbers taken from AppConstants6. Only getMetaDataValue reads data that
 * depends on the build, from the app's manifest meta-data. No field changes after construction, so
 * each call simply recomputes its value.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements AppConfig {

    /**
     * Set once in the constructor and handed out as-is by getApplication; it is not null-checked,
     * so a null passed in comes back out of getApplication.
     */
    private Application application;


    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public int getCacheSize() {
        // Returns AppConstants6.maxRetryCount rather than a cache-specific constant, so editing
        // that field also changes what this getter reports.
        return AppConstants6.maxRetryCount;
    }

    @Override
    public String getChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPrivacyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserPolicyUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getFallbackText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getRequestTimeout() {
        // Narrowing cast to int; if the constant is a long above Integer.MAX_VALUE, its high bits
        // are dropped and the timeout comes out wrong or negative.
        return (int) AppConstants6.cacheTimeoutMillis;
    }

    @Override
    public String getAppVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getMetaDataValue() {
        // Looks up this application's manifest meta-data entry under the decoded key through
        // MetaDataUtils, so the result depends on the built manifest rather than on this class.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getSdkVersion() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public Float getScale() {
        // Autoboxed to a non-null Float of zero, so callers that test for null as "unset" will
        // always see a value here.
        return 0.0f;
    }

    @Override
    public String getTitleOrDefault() {
        // TextUtils.isEmpty("") is always true, so this always returns getFallbackText().
        return TextUtils.isEmpty("") ? getFallbackText() : "";
    }

    @Override
    public String getRegion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdSlotId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBrand() {
        // From here on, most device and install descriptors return empty strings rather than null,
        // so callers can use them without a null check; the exceptions are marked below.
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getCarrier() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getProcessName() {
        return "";
    }

    @Override
    public String getSerialNumber() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public String getKeyword() {
        return "";
    }

    @Override
    public String getOptionalValue() {
        return "";
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getSignature() {
        return "";
    }

    @Override
    public int getMaxCount() {
        return 0;
    }

    @Override
    public String getAlias() {
        return "";
    }

    @Override
    public String getProxyHost() {
        return "";
    }

    @Override
    public String getUpdateUrl() {
        return "";
    }

    @Override
    public int getPageSize() {
        // Like getCacheSize and getRequestTimeout, this value comes from AppConstants6 instead of
        // being written inline.
        return AppConstants6.pageSize;
    }

    @Override
    public String getReferrer() {
        return "";
    }

    @Override
    public String getSourceTag() {
        return "";
    }

    @Override
    public String getAbTestGroup() {
        return "";
    }

    @Override
    public String getExtraParams() {
        return "";
    }

    @Override
    public String getCustomData() {
        // Returns null, unlike the empty strings around it, so callers must handle a null result
        // here.
        return null;
    }

    @Override
    public String getFileName() {
        return "";
    }

    @Override
    public String getCacheDir() {
        return "";
    }

    @Override
    public String getBuildType() {
        return "";
    }

    @Override
    public String getSplashKey() {
        return "";
    }

    @Override
    public String getShareUrlPrefix() {
        // Also null rather than empty; this and getCustomData are the two getters in this class
        // that return null.
        return null;
    }

    @Override
    public String getSecondaryKey() {
        return "";
    }

    @Override
    public String getRegionCode() {
        return "";
    }

    @Override
    public String getAgreementUrl() {
        return "";
    }

    @Override
    public String getPolicyVersion() {
        return "";
    }

    @Override
    public String getPrivacyVersion() {
        return "";
    }

    @Override
    public String getNickname() {
        return "";
    }

    @Override
    public String getAdPlacement() {
        return "";
    }

    @Override
    public String getTrackingId() {
        return "";
    }

    @Override
    public String getAppChannel() {
        return "";
    }

    @Override
    public String getInstallSource() {
        return "";
    }

    @Override
    public String getUpdateChannel() {
        return "";
    }

    @Override
    public String getBuildId() {
        return "";
    }

    @Override
    public String getRomVersion() {
        return "";
    }

    @Override
    public String getDefaultIconUrl() {
        return "";
    }

    @Override
    public long getCacheDuration() {
        // A literal written inline, not taken from AppConstants6 like the other numeric settings.
        return 600000L;
    }

    @Override
    public String getBannerUrl() {
        return "";
    }

    @Override
    public String getVendorName() {
        return "";
    }
}
