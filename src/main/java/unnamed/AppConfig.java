/*
 * Declares the host app's settings as parameterless getters with no default bodies, so an
 * implementation must supply every one and callers can only read through it. Most values are
 * Strings; the numeric ones are primitives except getScale.
 */
package unnamed;

import android.app.Application;

/**
 * The host app's fixed information that the SDK reads (ids, urls, labels, device fields),
 * implemented by {@link AppInfoProvider}.
 */
public interface AppConfig {

    String getAppId();

    String getAppSecret();

    /**
     * Returns the host's Application object itself, the one getter here that is not a plain value.
     */
    Application getApplication();

    int getCacheSize();

    String getChannel();

    String getUserAgent();

    String getVersionName();

    String getDeviceId();

    String getPrivacyUrl();

    String getUserPolicyUrl();

    String getFallbackText();

    int getRequestTimeout();

    String getAppVersion();

    String getLogTag();

    String getMetaDataValue();

    String getSdkVersion();

    /**
     * Boxed Float rather than float, so it may be null, and a caller that unboxes it, for example
     * in arithmetic, gets a NullPointerException in that case.
     */
    Float getScale();

    String getTitleOrDefault();

    String getRegion();

    String getAdSlotId();

    String getBrand();

    String getModel();

    String getOsVersion();

    String getCountry();

    String getLanguage();

    String getCarrier();

    String getNetworkType();

    String getProcessName();

    String getSerialNumber();

    String getManufacturer();

    String getKeyword();

    String getOptionalValue();

    String getToken();

    String getSignature();

    int getMaxCount();

    String getAlias();

    String getProxyHost();

    String getUpdateUrl();

    int getPageSize();

    String getReferrer();

    String getSourceTag();

    String getAbTestGroup();

    String getExtraParams();

    String getCustomData();

    String getFileName();

    String getCacheDir();

    String getBuildType();

    String getSplashKey();

    String getShareUrlPrefix();

    String getSecondaryKey();

    String getRegionCode();

    String getAgreementUrl();

    String getPolicyVersion();

    String getPrivacyVersion();

    String getNickname();

    String getAdPlacement();

    String getTrackingId();

    String getAppChannel();

    String getInstallSource();

    String getUpdateChannel();

    String getBuildId();

    String getRomVersion();

    String getDefaultIconUrl();

    /**
     * The only long getter; the other counts and sizes (getCacheSize, getRequestTimeout,
     * getMaxCount, getPageSize) are int.
     */
    long getCacheDuration();

    String getBannerUrl();

    String getVendorName();
}
