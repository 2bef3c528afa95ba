/*
 * Holds one set of ad loading settings, assembled through the nested Builder: callers chain
 * setters, then build() fills selected unset fields from small static default helpers and passes
 * all values positionally into the constructor. Getters either return a stored field or, for many
 * identifier strings, route it through resolveAppParam. That method prefers a non-empty appId,
 * appKey or appSecret from the AdSourceConfigManager map and otherwise falls back to the stored
 * raw value. toBuilder copies current values back into a Builder with all of its markers set, so a
 * round trip keeps them instead of reapplying defaults. A few setters on the built object change
 * it in place after build.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置数据模型（通过 Builder 构建）
 */

public class AdConfig5 {
    /**
     * Equals the value build() falls back to for uid when setUid was never called, since
     * getDefaultOneInternal also returns 1.
     */
    public static final int DEFAULT_UID = 1;
    /**
     * The idType codes below are the switch cases in resolveAppParam: 1 picks the appKey entry of
     * an AdSourceIDConfig.
     */
    public static final int ID_TYPE_APP_KEY = 1;
    /**
     * Code 2 picks the appSecret entry; no getter shown here passes 2, so this case is reached
     * only through resolveAppParam itself.
     */
    public static final int ID_TYPE_APP_SECRET = 2;
    /**
     * Code 0 picks the appId entry, and most resolved getters pass this literal value rather than
     * the constant.
     */
    public static final int ID_TYPE_APP_ID = 0;
    /**
     * Filled by build() with 1 when the builder never set it; setUid(0) keeps 0 because the
     * marker, not the value, decides.
     */
    private int uid;
    /**
     * No marker exists for this flag, so an unset builder leaves it at false; read back through
     * isEnabled.
     */
    private boolean enabled;
    private String adType;
    private String keyName;
    /**
     * Raw fallback for getResolvedAppKey, which asks resolveAppParam for the appId entry (code 0)
     * and returns this string when no non-empty config value is found.
     */
    private String appKeyRaw;
    private String appSecretRaw;
    private String appIdRaw;
    private String extraRaw;
    private String sourceRaw;
    private String titleRaw;
    private String packageRaw;
    /**
     * One of the few fields that can change after build, through setLogTagRaw on the built object.
     */
    private String logTagRaw;
    private String appNameRaw;
    private String placeRaw;
    private String versionRaw;
    /**
     * Plain int with no marker, so an unset builder yields 0; read back through getPreloadCount.
     */
    private int preloadCount;
    /**
     * Int read back through getPackageName; it defaults to 0 because the builder has no marker for
     * it.
     */
    private int channelId;
    private String channelRaw;
    private String sessionRaw;
    /**
     * Stored as given and returned by getFinishCallback; null when the builder never set it.
     */
    private AppBootstrap.FinishCallback finishCallback;
    private String keyFlagRaw;
    private String sdkRaw;
    private String tagRaw;
    private String secretName;
    private String placeIdRawB;
    private String userRaw;
    private String nameRaw;
    private String sourceNameRaw;
    private String appKeyNameB;
    private String extraName;
    private boolean splashFlag;
    private String channelNameRaw;
    private String titleText;
    /**
     * Returned by getPreloadList, not by getSourceList, which instead reads extraMap.
     */
    private List<String> sourceList;
    private boolean preloadFlag;
    private boolean tagFlag;
    private String packageRawB;
    private String logRaw;
    private String bannerRaw;
    private String preloadRaw;
    private String pkgName;
    private String adSourceName;
    private String placeIdString;
    private boolean trackFlag;
    private boolean rewardFlag;
    /**
     * Marked deprecated but still copied by build(), toBuilder and toString; when unset it
     * defaults to false through isDefaultFlagB.
     */
    @Deprecated
    private boolean deprecatedFlag;
    private String tokenRaw;
    private String extraName2;
    private String titleValue;
    private String sourceKey;
    private String logName;
    private boolean bannerFlag;
    private boolean appKeyFlag;
    private int maxCount;
    private boolean trackEnabled;
    private boolean rewardEnabledFlag;
    private String listenerName;
    private boolean splashEnabled;
    /**
     * Class references are stored as given and returned by getProviderClass and getRewardClass; no
     * instance is created here.
     */
    private Class<? extends AdProvider> providerClass;
    private Class<? extends RewardProvider> rewardClass;
    private AdListener listener;
    private AdCallback callback;
    private Class<? extends Activity> activityClass;
    private AdLoader2 loader;
    private String logTagValue;
    private String pageId;
    private boolean bannerValueFlag;
    /**
     * Can be null: build() uses getDefaultLogConfigs when unset, and that chain returns null, so
     * readers of getLogConfigs must handle a null array.
     */
    private LogConfigE[] logConfigs;
    private boolean preloadFlagB;
    /**
     * Defaults to 0 when unset and is returned by getPlaceIdFlag.
     */
    private int placeFlag;
    private List<String> preloadListB;
    /**
     * Defaults to 0 when unset; nothing here increments it, so it holds whatever the builder
     * supplied.
     */
    private int counter;
    private ParamRenderer renderer;
    private boolean allowFlag;
    /**
     * Defaults to false; setIllegal on the built object overwrites it and isVisible reads it.
     */
    private boolean visibleFlag2;
    private boolean logEnabled;
    /**
     * When the builder never set it, build() puts a new empty HashMap here, so getSourceList can
     * look keys up without a null check; an explicit setExtraMap(null) keeps null instead.
     */
    private Map<String, List<String>> extraMap;

    /**
     * Takes every value positionally with no defaults applied, so calling it directly bypasses
     * build()'s fallbacks; the argument order must match the list in Builder.build exactly,
     * because swapping two same-typed arguments still compiles.
     */
    public AdConfig5(int uid, boolean enabled, String adType, String keyName, String appKeyRaw,
                     String appSecretRaw, String appIdRaw, String extraRaw, String sourceRaw,
                     String titleRaw, String packageRaw, String logTagRaw, String appNameRaw,
                     String placeRaw, String versionRaw, int preloadCount, int channelId,
                     String channelRaw, String sessionRaw, AppBootstrap.FinishCallback finishCallback, String keyFlagRaw,
                     String sdkRaw, String tagRaw, String secretName, String placeIdRawB,
                     String userRaw, String nameRaw, String sourceNameRaw, String appKeyNameB,
                     String extraName, boolean splashFlag, String channelNameRaw, String titleText,
                     List<String> sourceList, boolean preloadFlag, boolean tagFlag, String packageRawB,
                     String logRaw, String bannerRaw, String preloadRaw, String pkgName,
                     String adSourceName, String placeIdString, boolean trackFlag, boolean rewardFlag,
                     boolean deprecatedFlag, String tokenRaw, String extraName2, String titleValue,
                     String sourceKey, String logName, boolean bannerFlag, boolean appKeyFlag,
                     int maxCount, boolean trackEnabled, boolean rewardEnabledFlag, String listenerName,
                     boolean splashEnabled, Class<? extends AdProvider> providerClass,
                     Class<? extends RewardProvider> rewardClass, AdListener listener,
                     AdCallback callback, Class<? extends Activity> activityClass, AdLoader2 loader,
                     String logTagValue, String pageId, boolean bannerValueFlag, LogConfigE[] logConfigs,
                     boolean preloadFlagB, int placeFlag, List<String> preloadListB, int counter,
                     ParamRenderer renderer, boolean allowFlag, boolean visibleFlag2,
                     boolean logEnabled, Map<String, List<String>> extraMap) {
        // Each assignment stores the reference it receives; lists, maps and the log config array
        // are not copied, so later changes by the caller show through the getters.
        this.uid = uid;
        this.enabled = enabled;
        this.adType = adType;
        this.keyName = keyName;
        this.appKeyRaw = appKeyRaw;
        this.appSecretRaw = appSecretRaw;
        this.appIdRaw = appIdRaw;
        this.extraRaw = extraRaw;
        this.sourceRaw = sourceRaw;
        this.titleRaw = titleRaw;
        this.packageRaw = packageRaw;
        this.logTagRaw = logTagRaw;
        this.appNameRaw = appNameRaw;
        this.placeRaw = placeRaw;
        this.versionRaw = versionRaw;
        this.preloadCount = preloadCount;
        this.channelId = channelId;
        this.channelRaw = channelRaw;
        this.sessionRaw = sessionRaw;
        this.finishCallback = finishCallback;
        this.keyFlagRaw = keyFlagRaw;
        this.sdkRaw = sdkRaw;
        this.tagRaw = tagRaw;
        this.secretName = secretName;
        this.placeIdRawB = placeIdRawB;
        this.userRaw = userRaw;
        this.nameRaw = nameRaw;
        this.sourceNameRaw = sourceNameRaw;
        this.appKeyNameB = appKeyNameB;
        this.extraName = extraName;
        this.splashFlag = splashFlag;
        this.channelNameRaw = channelNameRaw;
        this.titleText = titleText;
        this.sourceList = sourceList;
        this.preloadFlag = preloadFlag;
        this.tagFlag = tagFlag;
        this.packageRawB = packageRawB;
        this.logRaw = logRaw;
        this.bannerRaw = bannerRaw;
        this.preloadRaw = preloadRaw;
        this.pkgName = pkgName;
        this.adSourceName = adSourceName;
        this.placeIdString = placeIdString;
        this.trackFlag = trackFlag;
        this.rewardFlag = rewardFlag;
        this.deprecatedFlag = deprecatedFlag;
        this.tokenRaw = tokenRaw;
        this.extraName2 = extraName2;
        this.titleValue = titleValue;
        this.sourceKey = sourceKey;
        this.logName = logName;
        this.bannerFlag = bannerFlag;
        this.appKeyFlag = appKeyFlag;
        this.maxCount = maxCount;
        this.trackEnabled = trackEnabled;
        this.rewardEnabledFlag = rewardEnabledFlag;
        this.listenerName = listenerName;
        this.splashEnabled = splashEnabled;
        this.providerClass = providerClass;
        this.rewardClass = rewardClass;
        this.listener = listener;
        this.callback = callback;
        this.activityClass = activityClass;
        this.loader = loader;
        this.logTagValue = logTagValue;
        this.pageId = pageId;
        this.bannerValueFlag = bannerValueFlag;
        this.logConfigs = logConfigs;
        this.preloadFlagB = preloadFlagB;
        this.placeFlag = placeFlag;
        this.preloadListB = preloadListB;
        this.counter = counter;
        this.renderer = renderer;
        this.allowFlag = allowFlag;
        this.visibleFlag2 = visibleFlag2;
        this.logEnabled = logEnabled;
        // stateCallback is not among the constructor arguments, so a new instance always starts
        // with it null.
        this.extraMap = extraMap;
    }

    /**
     * 广告配置构建器
     */
    public static class Builder {
        /**
         * Builder fields mirror the outer fields one to one and start at Java defaults (0, false,
         * null); only the ones paired with a marker below get a different value from build().
         */
        private int uid;
        private boolean enabled;
        private String adType;
        private String keyName;
        private String appKeyRaw;
        private String appSecretRaw;
        private String appIdRaw;
        private String extraRaw;
        private String sourceRaw;
        private String titleRaw;
        private String packageRaw;
        private String logTagRaw;
        private String appNameRaw;
        private String placeRaw;
        private String versionRaw;
        private int preloadCount;
        private int channelId;
        private String channelRaw;
        private String sessionRaw;
        private AppBootstrap.FinishCallback finishCallback;
        private String keyFlagRaw;
        private String sdkRaw;
        private String tagRaw;
        private String secretName;
        private String placeIdRawB;
        private String userRaw;
        private String nameRaw;
        private String sourceNameRaw;
        private String appKeyNameB;
        private String extraName;
        private boolean splashFlag;
        private String channelNameRaw;
        private String titleText;
        private List<String> sourceList;
        private boolean preloadFlag;
        private boolean tagFlag;
        private String packageRawB;
        private String logRaw;
        private String bannerRaw;
        private String preloadRaw;
        private String pkgName;
        private String adSourceName;
        private String placeIdString;
        private boolean trackFlag;
        private boolean rewardFlag;
        private boolean deprecatedFlag;
        private String tokenRaw;
        private String extraName2;
        private String titleValue;
        private String sourceKey;
        private String logName;
        private boolean bannerFlag;
        private boolean appKeyFlag;
        private int maxCount;
        private boolean trackEnabled;
        private boolean rewardEnabledFlag;
        private String listenerName;
        private boolean splashEnabled;
        private Class<? extends AdProvider> providerClass;
        private Class<? extends RewardProvider> rewardClass;
        private AdListener listener;
        private AdCallback callback;
        private Class<? extends Activity> activityClass;
        private AdLoader2 loader;
        private String logTagValue;
        private String pageId;
        private boolean bannerValueFlag;
        private LogConfigE[] logConfigs;
        private boolean preloadFlagB;
        private int placeFlag;
        private List<String> preloadListB;
        private int counter;
        private ParamRenderer renderer;
        private boolean allowFlag;
        private boolean visibleFlag2;
        private boolean logEnabled;
        private Map<String, List<String>> extraMap;
        // 标记字段，用于区分“未设置”和“已设置为0/false/null”
        private boolean uidSet, splashFlagSet, channelNameRawSet, titleTextSet, rewardFlagSet, deprecatedFlagSet,
                appKeyFlagSet, maxCountSet, trackEnabledSet, rewardEnabledFlagSet, splashEnabledSet,
                bannerValueFlagSet, logConfigsSet, placeFlagSet, counterSet, allowFlagSet, visibleFlag2Set,
                logEnabledSet, extraMapSet;

        /**
         * Besides storing the value, this flips uidSet so build() keeps it even when it equals 0;
         * without the marker, build() would substitute 1.
         */
        public Builder setUid(int uid) {
            // Each builder setter times its own body with the wall clock, purely for the guarded
            // print that follows; removing the timing does not change the stored value.
            long start = System.currentTimeMillis();
            this.uid = uid;
            this.uidSet = true;
            // Prints the elapsed milliseconds followed by a decoded suffix to standard output only
            // when they exceed the fixed threshold; the method returns this either way, so
            // chaining continues.
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * No marker is kept here, so build() takes the field as is, false if never called.
         */
        public Builder setEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Stored unchanged and returned by getAdTypeRaw; build() applies no fallback, so it stays
         * null when unset.
         */
        public Builder setAdType(String adType) {
            long start = System.currentTimeMillis();
            this.adType = adType;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Later resolved by getResolvedKeyNameB through resolveAppParam with code 0, falling back
         * to this string.
         */
        public Builder setKeyName(String keyName) {
            long start = System.currentTimeMillis();
            this.keyName = keyName;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Serves as the fallback string for getResolvedAppKey.
         */
        public Builder setAppKeyRaw(String appKeyRaw) {
            long start = System.currentTimeMillis();
            this.appKeyRaw = appKeyRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getAppSecret, which asks for the appId entry (code 0), not the appSecret
         * entry.
         */
        public Builder setAppSecretRaw(String appSecretRaw) {
            long start = System.currentTimeMillis();
            this.appSecretRaw = appSecretRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedAppId, which uses code 0.
         */
        public Builder setAppIdRaw(String appIdRaw) {
            long start = System.currentTimeMillis();
            this.appIdRaw = appIdRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getExtraRaw; no resolution step applies.
         */
        public Builder setExtraRaw(String extraRaw) {
            long start = System.currentTimeMillis();
            this.extraRaw = extraRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Read back through getChannelName, which returns this field.
         */
        public Builder setSourceRaw(String sourceRaw) {
            long start = System.currentTimeMillis();
            this.sourceRaw = sourceRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned by getTitleRaw; distinct from titleText and titleValue, which have their own
         * setters.
         */
        public Builder setTitleRaw(String titleRaw) {
            long start = System.currentTimeMillis();
            this.titleRaw = titleRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Can also be replaced after build through the outer setPackageRaw.
         */
        public Builder setPackageRaw(String packageRaw) {
            long start = System.currentTimeMillis();
            this.packageRaw = packageRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * The built object exposes a setter with the same name, so this value can change after
         * build().
         */
        public Builder setLogTagRaw(String logTagRaw) {
            long start = System.currentTimeMillis();
            this.logTagRaw = logTagRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getAppNameRaw.
         */
        public Builder setAppNameRaw(String appNameRaw) {
            long start = System.currentTimeMillis();
            this.appNameRaw = appNameRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getPlaceRaw.
         */
        public Builder setPlaceRaw(String placeRaw) {
            long start = System.currentTimeMillis();
            this.placeRaw = placeRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getVersionRaw.
         */
        public Builder setVersionRaw(String versionRaw) {
            long start = System.currentTimeMillis();
            this.versionRaw = versionRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Int without marker; an explicit 0 and an unset value give the same result, 0.
         */
        public Builder setPreloadCount(int preloadCount) {
            long start = System.currentTimeMillis();
            this.preloadCount = preloadCount;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned as an int by getPackageName on the built object.
         */
        public Builder setChannelId(int channelId) {
            long start = System.currentTimeMillis();
            this.channelId = channelId;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getChannelRaw.
         */
        public Builder setChannelRaw(String channelRaw) {
            long start = System.currentTimeMillis();
            this.channelRaw = channelRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned by getSessionRaw; getSessionIdValue does not read it and asks AppBootstrap
         * instead.
         */
        public Builder setSessionRaw(String sessionRaw) {
            long start = System.currentTimeMillis();
            this.sessionRaw = sessionRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Kept as a reference and handed back by getFinishCallback; the builder never invokes it.
         */
        public Builder setFinishCallback(AppBootstrap.FinishCallback finishCallback) {
            long start = System.currentTimeMillis();
            this.finishCallback = finishCallback;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedKeyFlag, which resolves with code 0.
         */
        public Builder setKeyFlagRaw(String keyFlagRaw) {
            long start = System.currentTimeMillis();
            this.keyFlagRaw = keyFlagRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedSdk, one of the getters that asks for the appKey entry (code 1).
         */
        public Builder setSdkRaw(String sdkRaw) {
            long start = System.currentTimeMillis();
            this.sdkRaw = sdkRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedTag, resolved with code 0.
         */
        public Builder setTagRaw(String tagRaw) {
            long start = System.currentTimeMillis();
            this.tagRaw = tagRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedSecretName, resolved with code 0.
         */
        public Builder setSecretName(String secretName) {
            long start = System.currentTimeMillis();
            this.secretName = secretName;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedPlaceIdB, resolved with code 1 (appKey entry).
         */
        public Builder setPlaceIdRawB(String placeIdRawB) {
            long start = System.currentTimeMillis();
            this.placeIdRawB = placeIdRawB;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getUserRaw.
         */
        public Builder setUserRaw(String userRaw) {
            long start = System.currentTimeMillis();
            this.userRaw = userRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedName, resolved with code 0.
         */
        public Builder setNameRaw(String nameRaw) {
            long start = System.currentTimeMillis();
            this.nameRaw = nameRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getPlaceId, which resolves with code 1 (appKey entry).
         */
        public Builder setSourceNameRaw(String sourceNameRaw) {
            long start = System.currentTimeMillis();
            this.sourceNameRaw = sourceNameRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedKeyName, resolved with code 0.
         */
        public Builder setAppKeyNameB(String appKeyNameB) {
            long start = System.currentTimeMillis();
            this.appKeyNameB = appKeyNameB;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedExtra, resolved with code 1.
         */
        public Builder setExtraName(String extraName) {
            long start = System.currentTimeMillis();
            this.extraName = extraName;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marker matters here because the default is true: setSplashFlag(false) yields false,
         * while never calling it yields true from isDefaultTrue.
         */
        public Builder setSplashFlag(boolean splashFlag) {
            long start = System.currentTimeMillis();
            this.splashFlag = splashFlag;
            this.splashFlagSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Setting the marker means an explicit null survives build(); only a never-called setter
         * gets the decoded default from getDefaultString.
         */
        public Builder setChannelNameRaw(String channelNameRaw) {
            long start = System.currentTimeMillis();
            this.channelNameRaw = channelNameRaw;
            this.channelNameRawSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Same marker rule as channelNameRaw: unset falls back to getDefaultEmptyA, while an
         * explicit value, null included, is kept.
         */
        public Builder setTitleText(String titleText) {
            long start = System.currentTimeMillis();
            this.titleText = titleText;
            this.titleTextSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * The list reference is stored as given; without a call the built config holds null here
         * and getPreloadList returns null.
         */
        public Builder setSourceList(List<String> sourceList) {
            long start = System.currentTimeMillis();
            this.sourceList = sourceList;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * No marker; defaults to false and is read by isPreloadFlag.
         */
        public Builder setPreloadFlag(boolean preloadFlag) {
            long start = System.currentTimeMillis();
            this.preloadFlag = preloadFlag;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * No marker; defaults to false and is read by isTagFlag.
         */
        public Builder setTagFlag(boolean tagFlag) {
            long start = System.currentTimeMillis();
            this.tagFlag = tagFlag;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getPackageRawB.
         */
        public Builder setPackageRawB(String packageRawB) {
            long start = System.currentTimeMillis();
            this.packageRawB = packageRawB;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getLogRawValue.
         */
        public Builder setLogRaw(String logRaw) {
            long start = System.currentTimeMillis();
            this.logRaw = logRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getBannerResolved, resolved with code 0.
         */
        public Builder setBannerRaw(String bannerRaw) {
            long start = System.currentTimeMillis();
            this.bannerRaw = bannerRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedPreload, resolved with code 0.
         */
        public Builder setPreloadRaw(String preloadRaw) {
            long start = System.currentTimeMillis();
            this.preloadRaw = preloadRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Read back through getAppKeyName, which returns this field as is.
         */
        public Builder setPkgName(String pkgName) {
            long start = System.currentTimeMillis();
            this.pkgName = pkgName;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedAdSourceName, resolved with code 0.
         */
        public Builder setAdSourceName(String adSourceName) {
            long start = System.currentTimeMillis();
            this.adSourceName = adSourceName;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedPlaceId, resolved with code 0.
         */
        public Builder setPlaceIdString(String placeIdString) {
            long start = System.currentTimeMillis();
            this.placeIdString = placeIdString;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * No marker; defaults to false and is read by isTrackFlag.
         */
        public Builder setTrackFlag(boolean trackFlag) {
            long start = System.currentTimeMillis();
            this.trackFlag = trackFlag;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked, so build() keeps the given value; unset falls back to false through
         * isDevModeDefault. Read back by isBannerEnabled.
         */
        public Builder setRewardFlag(boolean rewardFlag) {
            long start = System.currentTimeMillis();
            this.rewardFlag = rewardFlag;
            this.rewardFlagSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Still marks the field as set, so toBuilder round trips keep whatever value the config
         * held.
         */
        @Deprecated
        public Builder setDeprecatedFlag(boolean deprecatedFlag) {
            long start = System.currentTimeMillis();
            this.deprecatedFlag = deprecatedFlag;
            this.deprecatedFlagSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * getTokenOrDefault returns this only when it is non-null and non-empty; otherwise it
         * returns a decoded fallback.
         */
        public Builder setTokenRaw(String tokenRaw) {
            long start = System.currentTimeMillis();
            this.tokenRaw = tokenRaw;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getExtraName2.
         */
        public Builder setExtraName2(String extraName2) {
            long start = System.currentTimeMillis();
            this.extraName2 = extraName2;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getTitleValue.
         */
        public Builder setTitleValue(String titleValue) {
            long start = System.currentTimeMillis();
            this.titleValue = titleValue;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getLogTag, which resolves this value with code 0.
         */
        public Builder setSourceKey(String sourceKey) {
            long start = System.currentTimeMillis();
            this.sourceKey = sourceKey;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Fallback for getResolvedLogName, resolved with code 1.
         */
        public Builder setLogName(String logName) {
            long start = System.currentTimeMillis();
            this.logName = logName;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * No marker; defaults to false and is read by isBannerFlag.
         */
        public Builder setBannerFlag(boolean bannerFlag) {
            long start = System.currentTimeMillis();
            this.bannerFlag = bannerFlag;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked; unset falls back to false via isAppIdSet. The built object returns it from
         * isSplashEnabled.
         */
        public Builder setAppKeyFlag(boolean appKeyFlag) {
            long start = System.currentTimeMillis();
            this.appKeyFlag = appKeyFlag;
            this.appKeyFlagSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Unset yields -1 from getDefaultMinusOnePub, so setMaxCount(0) is needed to get 0; the
         * marker keeps 0 from being replaced.
         */
        public Builder setMaxCount(int maxCount) {
            long start = System.currentTimeMillis();
            this.maxCount = maxCount;
            this.maxCountSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked; unset falls back to false through isTestMode.
         */
        public Builder setTrackEnabled(boolean trackEnabled) {
            long start = System.currentTimeMillis();
            this.trackEnabled = trackEnabled;
            this.trackEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked; unset falls back to false through isAdEnabledDefault.
         */
        public Builder setRewardEnabledFlag(boolean rewardEnabledFlag) {
            long start = System.currentTimeMillis();
            this.rewardEnabledFlag = rewardEnabledFlag;
            this.rewardEnabledFlagSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getListenerName.
         */
        public Builder setListenerName(String listenerName) {
            long start = System.currentTimeMillis();
            this.listenerName = listenerName;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked; unset falls back to false through isDefaultFlagC, and the built object returns
         * it from isSplashEnabledFlag.
         */
        public Builder setSplashEnabled(boolean splashEnabled) {
            long start = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            this.splashEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Stores the class only; nothing in this file instantiates it.
         */
        public Builder setProviderClass(Class<? extends AdProvider> providerClass) {
            long start = System.currentTimeMillis();
            this.providerClass = providerClass;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        public Builder setRewardClass(Class<? extends RewardProvider> rewardClass) {
            long start = System.currentTimeMillis();
            this.rewardClass = rewardClass;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * The built object can replace this later through its own setListener.
         */
        public Builder setListener(AdListener listener) {
            long start = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * The built object can replace this later through its own setCallback.
         */
        public Builder setCallback(AdCallback callback) {
            long start = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long start = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getLoader.
         */
        public Builder setLoader(AdLoader2 loader) {
            long start = System.currentTimeMillis();
            this.loader = loader;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Read back through getTitle on the built object.
         */
        public Builder setLogTagValue(String logTagValue) {
            long start = System.currentTimeMillis();
            this.logTagValue = logTagValue;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getPageId.
         */
        public Builder setPageId(String pageId) {
            long start = System.currentTimeMillis();
            this.pageId = pageId;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked; unset falls back to false through isDefaultFlagD.
         */
        public Builder setBannerValueFlag(boolean bannerValueFlag) {
            long start = System.currentTimeMillis();
            this.bannerValueFlag = bannerValueFlag;
            this.bannerValueFlagSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked, but the unset default is also null, so getLogConfigs returns null for both an
         * unset builder and setLogConfigs(null).
         */
        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long start = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            this.logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * No marker; defaults to false and is read by isPreloadFlagB.
         */
        public Builder setPreloadFlagB(boolean preloadFlagB) {
            long start = System.currentTimeMillis();
            this.preloadFlagB = preloadFlagB;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked; unset falls back to 0 through getDefaultZeroPub, so the marker makes no visible
         * difference for 0.
         */
        public Builder setPlaceFlag(int placeFlag) {
            long start = System.currentTimeMillis();
            this.placeFlag = placeFlag;
            this.placeFlagSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Returned unchanged by getPreloadListB; null when unset.
         */
        public Builder setPreloadListB(List<String> preloadListB) {
            long start = System.currentTimeMillis();
            this.preloadListB = preloadListB;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked; unset falls back to 0 through getDefaultZero.
         */
        public Builder setCounter(int counter) {
            long start = System.currentTimeMillis();
            this.counter = counter;
            this.counterSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Read back through getAppKey, which returns this renderer.
         */
        public Builder setRenderer(ParamRenderer renderer) {
            long start = System.currentTimeMillis();
            this.renderer = renderer;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Default is true through getAppNameValue, so only setAllowFlag(false) produces false;
         * read by isEnabledFlag.
         */
        public Builder setAllowFlag(boolean allowFlag) {
            long start = System.currentTimeMillis();
            this.allowFlag = allowFlag;
            this.allowFlagSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked; unset falls back to false via isEnabledDefault. The built object can change it
         * through setIllegal.
         */
        public Builder setVisibleFlag2(boolean visibleFlag2) {
            long start = System.currentTimeMillis();
            this.visibleFlag2 = visibleFlag2;
            this.visibleFlag2Set = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marked; unset falls back to false through isDebugMode.
         */
        public Builder setLogEnabled(boolean logEnabled) {
            long start = System.currentTimeMillis();
            this.logEnabled = logEnabled;
            this.logEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * Marking it means an explicit null map survives build(), and getSourceList would then
         * throw NullPointerException on the built object.
         */
        public Builder setExtraMap(Map<String, List<String>> extraMap) {
            long start = System.currentTimeMillis();
            this.extraMap = extraMap;
            this.extraMapSet = true;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return this;
        }

        /**
         * 构建AdConfig5对象，未设置的字段取默认值
         */
        public AdConfig5 build() {
            // Only the marked fields get a fallback; all others go into the constructor exactly as
            // the builder holds them.
            long start = System.currentTimeMillis();
            // 赋默认值（结合Builder本地状态）
            int newUid = uidSet ? uid : getDefaultOne();
            boolean newSplashFlag = splashFlagSet ? splashFlag : isDefaultTrue();
            String newChannelNameRaw = channelNameRawSet ? channelNameRaw : getDefaultString();
            String newTitleText = titleTextSet ? titleText : getDefaultEmptyA();
            boolean newRewardFlag = rewardFlagSet ? rewardFlag : isDevModeDefault();
            boolean newDeprecatedFlag = deprecatedFlagSet ? deprecatedFlag : isDefaultFlagB();
            boolean newAppKeyFlag = appKeyFlagSet ? appKeyFlag : isAppIdSet();
            // Unset maxCount becomes -1 here, unlike the other ints, which fall back to 0 or 1.
            int newMaxCount = maxCountSet ? maxCount : getDefaultMinusOnePub();
            boolean newTrackEnabled = trackEnabledSet ? trackEnabled : isTestMode();
            boolean newRewardEnabledFlag = rewardEnabledFlagSet ? rewardEnabledFlag : isAdEnabledDefault();
            boolean newSplashEnabled = splashEnabledSet ? splashEnabled : isDefaultFlagC();
            boolean newBannerValueFlag = bannerValueFlagSet ? bannerValueFlag : isDefaultFlagD();
            // This fallback is null, so newLogConfigs may be null whether or not the marker is
            // set.
            LogConfigE[] newLogConfigs = logConfigsSet ? logConfigs : getDefaultLogConfigs();
            int newPlaceFlag = placeFlagSet ? placeFlag : getDefaultZeroPub();
            int newCounter = counterSet ? counter : getDefaultZero();
            // One of only two boolean fallbacks that are true; the other is splashFlag.
            boolean newAllowFlag = allowFlagSet ? allowFlag : getAppNameValue();
            boolean newVisibleFlag2 = visibleFlag2Set ? visibleFlag2 : isEnabledDefault();
            boolean newLogEnabled = logEnabledSet ? logEnabled : isDebugMode();
            // createEmptyParams makes a new HashMap on each build, so two configs built without
            // setExtraMap never share a map.
            Map<String, List<String>> newExtraMap = extraMapSet ? extraMap : getEmptyParamMap();

            // Argument order here is the only link to the constructor parameters; any new field
            // must be added in the same position in both lists.
            AdConfig5 config = new AdConfig5(
                    newUid,
                    enabled,
                    adType,
                    keyName,
                    appKeyRaw,
                    appSecretRaw,
                    appIdRaw,
                    extraRaw,
                    sourceRaw,
                    titleRaw,
                    packageRaw,
                    logTagRaw,
                    appNameRaw,
                    placeRaw,
                    versionRaw,
                    preloadCount,
                    channelId,
                    channelRaw,
                    sessionRaw,
                    finishCallback,
                    keyFlagRaw,
                    sdkRaw,
                    tagRaw,
                    secretName,
                    placeIdRawB,
                    userRaw,
                    nameRaw,
                    sourceNameRaw,
                    appKeyNameB,
                    extraName,
                    newSplashFlag,
                    newChannelNameRaw,
                    newTitleText,
                    sourceList,
                    preloadFlag,
                    tagFlag,
                    packageRawB,
                    logRaw,
                    bannerRaw,
                    preloadRaw,
                    pkgName,
                    adSourceName,
                    placeIdString,
                    trackFlag,
                    newRewardFlag,
                    newDeprecatedFlag,
                    tokenRaw,
                    extraName2,
                    titleValue,
                    sourceKey,
                    logName,
                    bannerFlag,
                    newAppKeyFlag,
                    newMaxCount,
                    newTrackEnabled,
                    newRewardEnabledFlag,
                    listenerName,
                    newSplashEnabled,
                    providerClass,
                    rewardClass,
                    listener,
                    callback,
                    activityClass,
                    loader,
                    logTagValue,
                    pageId,
                    newBannerValueFlag,
                    newLogConfigs,
                    preloadFlagB,
                    newPlaceFlag,
                    preloadListB,
                    newCounter,
                    renderer,
                    newAllowFlag,
                    newVisibleFlag2,
                    newLogEnabled,
                    newExtraMap
            );
            // Same guarded print as in the setters; it runs after the config is fully built, so it
            // cannot affect the returned object.
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            return config;
        }

        /**
         * Joins every builder field with decoded separators; logConfigs goes through
         * Arrays.deepToString so the array contents, not its identity hash, appear.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Object fields such as callbacks and classes contribute their own toString output,
            // and null fields print as "null".
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + uid
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKeyRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecretRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appIdRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + titleRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTagRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appNameRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + finishCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyFlagRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secretName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeIdRawB
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nameRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceNameRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKeyNameB
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelNameRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + titleText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageRawB
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pkgName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeIdString
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deprecatedFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tokenRaw
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraName2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + titleValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKeyFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardEnabledFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listenerName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + providerClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTagValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerValueFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadFlagB
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadListB
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + counter
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + renderer
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + visibleFlag2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The guarded print follows the string assembly, so the returned text is the same
            // whether or not it prints.
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799576L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); }
            // The markers are not included, so this text does not show which fields build() would
            // replace with defaults.
            return result;
        }
    }

    /**
     * Returns 1 for configs built without setUid, because build() substituted getDefaultOne.
     */
    public int getUid() { long start = System.currentTimeMillis(); int result = uid; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * 按广告源名称查找配置中的 appId(0)/appKey(1)/appSecret(2)，找不到或为空时返回原始值；-1 表示直接返回原始值
     */
    private String resolveAppParam(String rawValue, String cleanName, int idType) {
        // Serves every resolved getter; the lookup path is: map fetched from the manager, name
        // uppercased, entry chosen by idType, non-empty value returned, otherwise rawValue.
        long start = System.currentTimeMillis();
        // Code -1 skips the lookup entirely and returns rawValue unchanged; no getter shown here
        // passes -1.
        if (idType == -1) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return rawValue; }

        // The map is fetched anew on each call rather than held by this object, so updates made in
        // the manager are seen by the next getter call.
        Map<String, AdSourceIDConfig> adSourceConfigs = AdSourceConfigManager.getInstance().getAdSourceConfigs();

        // Uses the default-locale toUpperCase, so keys in the map must be uppercase to match; a
        // null cleanName throws NullPointerException here. Example: a name "abc" is looked up as
        // "ABC".
        String upper = cleanName.toUpperCase();
        // containsKey and the following null check together send a missing key and a key mapped to
        // null down the same fallback path.
        if (adSourceConfigs.containsKey(upper)) {
            AdSourceIDConfig config = adSourceConfigs.get(upper);
            if (config != null) {
                String configValue = null;
                // Any idType other than 0, 1 or 2 matches no case, leaves configValue null and so
                // ends in the fallback.
                switch (idType) {
                    case ID_TYPE_APP_ID:
                        configValue = config.appId;
                        break;
                    case ID_TYPE_APP_KEY:
                        configValue = config.appKey;
                        break;
                    case ID_TYPE_APP_SECRET:
                        configValue = config.appSecret;
                        break;
                }

                // TextUtils.isEmpty is true for both null and "", so an entry with a blank field
                // behaves like a missing entry. Example: idType 1 with appKey "k1" returns "k1";
                // with appKey "" it returns rawValue.
                if (!android.text.TextUtils.isEmpty(configValue)) {
                    // Logs the source name and the chosen config value through AppLog before
                    // returning that value.
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cleanName + StringDecoder.decode(new byte[]{}, new byte[]{}) + configValue);
                    { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return configValue; }
                }
            }
        }

        // 没有可用的配置值时使用原始值
        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cleanName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawValue);
        { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return rawValue; }
    }

    /**
     * Chains to isDefaultFalseInternal and so returns false; build() uses it for unset
     * visibleFlag2.
     */
    public static boolean isEnabledDefault() { long start = System.currentTimeMillis(); boolean result = isDefaultFalseInternal(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns false via isDefaultFalseC; build() uses it for unset rewardEnabledFlag.
     */
    public static boolean isAdEnabledDefault() { long start = System.currentTimeMillis(); boolean result = isDefaultFalseC(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns true via getAdSourceName despite the name; build() uses it for unset allowFlag.
     */
    public static boolean getAppNameValue() { long start = System.currentTimeMillis(); boolean result = getAdSourceName(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns false via isDefaultFalseB; build() uses it for unset trackEnabled.
     */
    public static boolean isTestMode() { long start = System.currentTimeMillis(); boolean result = isDefaultFalseB(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Always null, so the default log config array is null rather than empty.
     */
    private static LogConfigE[] defaultLogConfigs() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return null; }

    /**
     * Returns 0; the source of getDefaultZeroPub and so of unset placeFlag.
     */
    private static int defaultZeroInt() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return 0; }

    /**
     * Returns false via isDebugModeInternal; build() uses it for unset logEnabled.
     */
    public static boolean isDebugMode() { long start = System.currentTimeMillis(); boolean result = isDebugModeInternal(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Public wrapper over defaultLogConfigs, returning null.
     */
    public static LogConfigE[] getDefaultLogConfigs() { long start = System.currentTimeMillis(); LogConfigE[] result = defaultLogConfigs(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns false; the end of the isEnabledDefault chain.
     */
    private static boolean isDefaultFalseInternal() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return false; }

    /**
     * Returns the decoded string from getEmptyStringB; build() uses it for unset channelNameRaw.
     */
    public static String getDefaultString() { long start = System.currentTimeMillis(); String result = getEmptyStringB(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns false; the end of the isDebugMode chain.
     */
    private static boolean isDebugModeInternal() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return false; }

    /**
     * Returns false via isDefaultFalseE; build() uses it for unset deprecatedFlag.
     */
    public static boolean isDefaultFlagB() { long start = System.currentTimeMillis(); boolean result = isDefaultFalseE(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns 0 via getDefaultZeroInternal; build() uses it for unset counter.
     */
    public static int getDefaultZero() { long start = System.currentTimeMillis(); int result = getDefaultZeroInternal(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Returns 1 via getDefaultOneInternal; build() uses it for unset uid.
     */
    public static int getDefaultOne() { long start = System.currentTimeMillis(); int result = getDefaultOneInternal(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns -1; the source of the maxCount default.
     */
    private static int getDefaultMinusOne() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return -1; }

    /**
     * Returns false via isDefaultFalseD; build() uses it for unset splashEnabled.
     */
    public static boolean isDefaultFlagC() { long start = System.currentTimeMillis(); boolean result = isDefaultFalseD(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    private static boolean isDefaultFalseB() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return false; }

    /**
     * Returns true via isDefaultTrueB; build() uses it for unset splashFlag.
     */
    public static boolean isDefaultTrue() { long start = System.currentTimeMillis(); boolean result = isDefaultTrueB(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    private static boolean isDefaultFalseC() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return false; }

    private static boolean isDefaultFalseD() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return false; }

    /**
     * Decodes a new string on each call; feeds getDefaultEmptyA and so the titleText default.
     */
    private static String getEmptyStringA() { long start = System.currentTimeMillis(); String s = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return s; }

    /**
     * Decodes a new string on each call; feeds getDefaultString and so the channelNameRaw default.
     */
    private static String getEmptyStringB() { long start = System.currentTimeMillis(); String s = StringDecoder.decode(new byte[]{}, new byte[]{}); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return s; }

    /**
     * Declared with a raw Map return type, so assigning it to Map<String, List<String>> in build()
     * compiles with an unchecked conversion; the map comes from createEmptyParams.
     */
    public static Map getEmptyParamMap() { long start = System.currentTimeMillis(); Map<String, List<String>> map = createEmptyParams(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return map; }

    /**
     * Allocates a new HashMap each time, which keeps default maps unshared between configs.
     */
    private static Map<String, List<String>> createEmptyParams() { long start = System.currentTimeMillis(); HashMap<String, List<String>> map = new HashMap<>(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return map; }

    /**
     * Returns a new Builder with every marker false, so build() on it applies all defaults.
     */
    public static Builder builder() { long start = System.currentTimeMillis(); Builder builder = new Builder(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return builder; }

    /**
     * Returns false via isStagingInternal; build() uses it for unset rewardFlag.
     */
    public static boolean isDevModeDefault() { long start = System.currentTimeMillis(); boolean result = isStagingInternal(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    private static boolean isDefaultFalseE() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return false; }

    private static int getDefaultOneInternal() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return 1; }

    /**
     * Returns the decoded string from getEmptyStringA; build() uses it for unset titleText.
     */
    public static String getDefaultEmptyA() { long start = System.currentTimeMillis(); String result = getEmptyStringA(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns -1 via getDefaultMinusOne; build() uses it for unset maxCount.
     */
    public static int getDefaultMinusOnePub() { long start = System.currentTimeMillis(); int result = getDefaultMinusOne(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns false via isDefaultFalseG; build() uses it for unset bannerValueFlag.
     */
    public static boolean isDefaultFlagD() { long start = System.currentTimeMillis(); boolean result = isDefaultFalseG(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    private static boolean isDefaultFalseG() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return false; }

    private static int getDefaultZeroInternal() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return 0; }

    private static boolean isDefaultTrueB() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return true; }

    /**
     * Returns true regardless of the name; the end of the getAppNameValue chain that sets
     * allowFlag's default.
     */
    private static boolean getAdSourceName() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return true; }

    /**
     * Returns 0 via defaultZeroInt; build() uses it for unset placeFlag.
     */
    public static int getDefaultZeroPub() { long start = System.currentTimeMillis(); int result = defaultZeroInt(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    private static boolean isStagingInternal() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return false; }

    /**
     * Returns false regardless of the name; the end of the isAppIdSet chain.
     */
    private static boolean getAppId() { long start = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return false; }

    /**
     * Returns false via getAppId; build() uses it for unset appKeyFlag.
     */
    public static boolean isAppIdSet() { long start = System.currentTimeMillis(); boolean result = getAppId(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Changes the built object in place, so a later toBuilder copies the new value rather than the
     * one first built.
     */
    public void setLogTagRaw(String logTagRaw) {
        long start = System.currentTimeMillis();
        this.logTagRaw = logTagRaw;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799577L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb);
        }
    }

    /**
     * Returns the stored name only; no listener lookup happens here.
     */
    public String getListenerName() { long start = System.currentTimeMillis(); String result = listenerName; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Replaces the listener after build; getListener and toBuilder see the new reference.
     */
    public void setListener(AdListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799577L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb);
        }
    }

    /**
     * Returns the pkgName field as stored, with no resolution step.
     */
    public String getAppKeyName() { long start = System.currentTimeMillis(); String result = pkgName; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public Class<? extends Activity> getActivityClass() { long start = System.currentTimeMillis(); Class<? extends Activity> result = activityClass; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Holds the decoded default when the builder never set titleText.
     */
    public String getTitleText() { long start = System.currentTimeMillis(); String result = titleText; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves appKeyRaw with code 0, so a matching source's appId entry wins and appKeyRaw is
     * only the fallback.
     */
    public String getResolvedAppKey() { long start = System.currentTimeMillis(); String result = resolveAppParam(appKeyRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Writes visibleFlag2, the field isVisible returns, after build.
     */
    public void setIllegal(boolean visibleFlag2) {
        long start = System.currentTimeMillis();
        this.visibleFlag2 = visibleFlag2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799577L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb);
        }
    }

    /**
     * Returns allowFlag, which is true unless the builder explicitly set false.
     */
    public boolean isEnabledFlag() { long start = System.currentTimeMillis(); boolean result = allowFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Returns splashFlag, true when the builder never set it.
     */
    public boolean isSplashFlag() { long start = System.currentTimeMillis(); boolean result = splashFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public List<String> getPreloadListB() { long start = System.currentTimeMillis(); List<String> result = preloadListB; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Replaces the callback after build; getCallback and toBuilder see the new reference.
     */
    public void setCallback(AdCallback callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799577L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb);
        }
    }

    /**
     * Resolves sourceNameRaw with code 1, so a matching source's appKey entry takes priority.
     */
    public String getPlaceId() { long start = System.currentTimeMillis(); String result = resolveAppParam(sourceNameRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 1); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * May return null, since the default for this array is null.
     */
    public LogConfigE[] getLogConfigs() { long start = System.currentTimeMillis(); LogConfigE[] result = logConfigs; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getAppNameRaw() { long start = System.currentTimeMillis(); String result = this.appNameRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves sdkRaw with code 1 (appKey entry), falling back to sdkRaw.
     */
    public String getResolvedSdk() { long start = System.currentTimeMillis(); String result = resolveAppParam(sdkRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 1); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Ignores the stored sessionRaw and returns whatever AppBootstrap.getSessionId gives at call
     * time.
     */
    public String getSessionIdValue() { long start = System.currentTimeMillis(); String result = AppBootstrap.getSessionId(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Resolves secretName with code 0 (appId entry).
     */
    public String getResolvedSecretName() { long start = System.currentTimeMillis(); String result = resolveAppParam(secretName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves appKeyNameB with code 0.
     */
    public String getResolvedKeyName() { long start = System.currentTimeMillis(); String result = resolveAppParam(appKeyNameB, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getSessionRaw() { long start = System.currentTimeMillis(); String result = sessionRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getChannelRaw() { long start = System.currentTimeMillis(); String result = channelRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves keyName with code 0.
     */
    public String getResolvedKeyNameB() { long start = System.currentTimeMillis(); String result = resolveAppParam(keyName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Holds the decoded default when the builder never set channelNameRaw.
     */
    public String getChannelNameRaw() { long start = System.currentTimeMillis(); String result = channelNameRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public boolean isTagFlag() { long start = System.currentTimeMillis(); boolean result = tagFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public boolean isBannerValueFlag() { long start = System.currentTimeMillis(); boolean result = bannerValueFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Returns -1 for configs built without setMaxCount.
     */
    public int getMaxCount() { long start = System.currentTimeMillis(); int result = maxCount; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public String getTitleRaw() { long start = System.currentTimeMillis(); String result = titleRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves nameRaw with code 0.
     */
    public String getResolvedName() { long start = System.currentTimeMillis(); String result = resolveAppParam(nameRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Returns the ParamRenderer given to setRenderer, or null.
     */
    public ParamRenderer getAppKey() { long start = System.currentTimeMillis(); ParamRenderer result = renderer; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Returns placeFlag, 0 when unset.
     */
    public int getPlaceIdFlag() { long start = System.currentTimeMillis(); int result = placeFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public boolean isPreloadFlag() { long start = System.currentTimeMillis(); boolean result = preloadFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Looks the argument up in extraMap and returns null for a missing key; the parameter only
     * shadows the sourceRaw field and does not read it. Throws NullPointerException if extraMap
     * was explicitly set to null.
     */
    public List<String> getSourceList(String sourceRaw) { long start = System.currentTimeMillis(); List<String> list = extraMap.get(sourceRaw); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return list; }

    public String getLogRawValue() { long start = System.currentTimeMillis(); String result = logRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public int getPreloadCount() { long start = System.currentTimeMillis(); int result = preloadCount; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns rewardFlag, false when unset.
     */
    public boolean isBannerEnabled() { long start = System.currentTimeMillis(); boolean result = rewardFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public AppBootstrap.FinishCallback getFinishCallback() { long start = System.currentTimeMillis(); AppBootstrap.FinishCallback result = finishCallback; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves appSecretRaw with code 0, so the matching source's appId entry is preferred over
     * it.
     */
    public String getAppSecret() { long start = System.currentTimeMillis(); String result = resolveAppParam(appSecretRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Reflects the latest setIllegal call if one was made after build.
     */
    public boolean isVisible() { long start = System.currentTimeMillis(); boolean result = visibleFlag2; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Every field goes through its builder setter, which sets all of the markers, so build() on
     * the result keeps current values, including null ones, instead of reapplying defaults.
     * References are passed through, so lists, maps and arrays are shared with this object, and
     * stateCallback is not copied, leaving it null on a rebuilt config.
     */
    public Builder toBuilder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder().setUid(uid).setEnabled(enabled).setAdType(adType).setKeyName(keyName).setAppKeyRaw(appKeyRaw).setAppSecretRaw(appSecretRaw).setAppIdRaw(appIdRaw).setExtraRaw(extraRaw).setSourceRaw(sourceRaw).setTitleRaw(titleRaw).setPackageRaw(packageRaw).setLogTagRaw(logTagRaw).setAppNameRaw(appNameRaw).setPlaceRaw(placeRaw).setVersionRaw(versionRaw).setPreloadCount(preloadCount).setChannelId(channelId).setChannelRaw(channelRaw).setSessionRaw(sessionRaw).setFinishCallback(finishCallback).setKeyFlagRaw(keyFlagRaw).setSdkRaw(sdkRaw).setTagRaw(tagRaw).setSecretName(secretName).setPlaceIdRawB(placeIdRawB).setUserRaw(userRaw).setNameRaw(nameRaw).setSourceNameRaw(sourceNameRaw).setAppKeyNameB(appKeyNameB).setExtraName(extraName).setSplashFlag(splashFlag).setChannelNameRaw(channelNameRaw).setTitleText(titleText).setSourceList(sourceList).setPreloadFlag(preloadFlag).setTagFlag(tagFlag).setPackageRawB(packageRawB).setLogRaw(logRaw).setBannerRaw(bannerRaw).setPreloadRaw(preloadRaw).setPkgName(pkgName).setAdSourceName(adSourceName).setPlaceIdString(placeIdString).setTrackFlag(trackFlag).setRewardFlag(rewardFlag).setDeprecatedFlag(deprecatedFlag).setTokenRaw(tokenRaw).setExtraName2(extraName2).setTitleValue(titleValue).setSourceKey(sourceKey).setLogName(logName).setBannerFlag(bannerFlag).setAppKeyFlag(appKeyFlag).setMaxCount(maxCount).setTrackEnabled(trackEnabled).setRewardEnabledFlag(rewardEnabledFlag).setListenerName(listenerName).setSplashEnabled(splashEnabled).setProviderClass(providerClass).setRewardClass(rewardClass).setListener(listener).setCallback(callback).setActivityClass(activityClass).setLoader(loader).setLogTagValue(logTagValue).setPageId(pageId).setBannerValueFlag(bannerValueFlag).setLogConfigs(logConfigs).setPreloadFlagB(preloadFlagB).setPlaceFlag(placeFlag).setPreloadListB(preloadListB).setCounter(counter).setRenderer(renderer).setAllowFlag(allowFlag).setVisibleFlag2(visibleFlag2).setLogEnabled(logEnabled).setExtraMap(extraMap);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799577L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb);
        }
        // The returned builder is independent of this object for scalar fields; changing it does
        // not affect this config until build() creates a new one.
        return builder;
    }

    /**
     * Resolves placeIdString with code 0.
     */
    public String getResolvedPlaceId() { long start = System.currentTimeMillis(); String result = resolveAppParam(placeIdString, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getUserRaw() { long start = System.currentTimeMillis(); String result = userRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getExtraRaw() { long start = System.currentTimeMillis(); String result = extraRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getPlaceRaw() { long start = System.currentTimeMillis(); String result = placeRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves tagRaw with code 0.
     */
    public String getResolvedTag() { long start = System.currentTimeMillis(); String result = resolveAppParam(tagRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getLogTagRaw() { long start = System.currentTimeMillis(); String result = logTagRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns the sourceRaw field as stored.
     */
    public String getChannelName() { long start = System.currentTimeMillis(); String result = sourceRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public Class<? extends AdProvider> getProviderClass() { long start = System.currentTimeMillis(); Class<? extends AdProvider> result = providerClass; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public boolean isPreloadFlagB() { long start = System.currentTimeMillis(); boolean result = preloadFlagB; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves preloadRaw with code 0.
     */
    public String getResolvedPreload() { long start = System.currentTimeMillis(); String result = resolveAppParam(preloadRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getPackageRaw() { long start = System.currentTimeMillis(); String result = packageRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getAdTypeRaw() { long start = System.currentTimeMillis(); String result = adType; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves placeIdRawB with code 1 (appKey entry).
     */
    public String getResolvedPlaceIdB() { long start = System.currentTimeMillis(); String result = resolveAppParam(placeIdRawB, StringDecoder.decode(new byte[]{}, new byte[]{}), 1); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves adSourceName with code 0; the name passed to the lookup is a decoded constant, not
     * this field.
     */
    public String getResolvedAdSourceName() { long start = System.currentTimeMillis(); String result = resolveAppParam(adSourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getPageId() { long start = System.currentTimeMillis(); String result = pageId; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public AdLoader2 getLoader() { long start = System.currentTimeMillis(); AdLoader2 result = loader; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public boolean isLogEnabled() { long start = System.currentTimeMillis(); boolean result = logEnabled; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Returns logTagValue as stored, with no resolution step.
     */
    public String getTitle() { long start = System.currentTimeMillis(); String result = logTagValue; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public AdCallback getCallback() { long start = System.currentTimeMillis(); AdCallback result = callback; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public String getExtraName2() { long start = System.currentTimeMillis(); String result = extraName2; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public AdListener getListener() { long start = System.currentTimeMillis(); AdListener result = listener; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Returns splashEnabled, false when unset; isSplashEnabled reads appKeyFlag instead.
     */
    public boolean isSplashEnabledFlag() { long start = System.currentTimeMillis(); boolean result = splashEnabled; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getTitleValue() { long start = System.currentTimeMillis(); String result = titleValue; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getPackageRawB() { long start = System.currentTimeMillis(); String result = packageRawB; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public boolean isRewardEnabledFlag() { long start = System.currentTimeMillis(); boolean result = rewardEnabledFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public boolean isTrackFlag() { long start = System.currentTimeMillis(); boolean result = trackFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Resolves bannerRaw with code 0.
     */
    public String getBannerResolved() { long start = System.currentTimeMillis(); String result = resolveAppParam(bannerRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public boolean isEnabled() { long start = System.currentTimeMillis(); boolean result = enabled; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves appIdRaw with code 0, the case matching the appId entry.
     */
    public String getResolvedAppId() { long start = System.currentTimeMillis(); String result = resolveAppParam(appIdRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Resolves sourceKey with code 0 and returns the result.
     */
    public String getLogTag() { long start = System.currentTimeMillis(); String result = resolveAppParam(sourceKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Resolves extraName with code 1 (appKey entry).
     */
    public String getResolvedExtra() { long start = System.currentTimeMillis(); String result = resolveAppParam(extraName, StringDecoder.decode(new byte[]{}, new byte[]{}), 1); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public boolean isBannerFlag() { long start = System.currentTimeMillis(); boolean result = bannerFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public Class<? extends RewardProvider> getRewardClass() { long start = System.currentTimeMillis(); Class<? extends RewardProvider> result = rewardClass; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Resolves keyFlagRaw with code 0.
     */
    public String getResolvedKeyFlag() { long start = System.currentTimeMillis(); String result = resolveAppParam(keyFlagRaw, StringDecoder.decode(new byte[]{}, new byte[]{}), 0); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * A null or empty tokenRaw gives the decoded fallback; any other value is returned as is.
     */
    public String getTokenOrDefault() { long start = System.currentTimeMillis(); String result = android.text.TextUtils.isEmpty(tokenRaw) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : tokenRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Returns appKeyFlag, which defaults to false through isAppIdSet.
     */
    public boolean isSplashEnabled() { long start = System.currentTimeMillis(); boolean result = appKeyFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Kept readable for existing callers; returns the deprecated flag, false by default.
     */
    @Deprecated
    public boolean isDeprecatedFlag() { long start = System.currentTimeMillis(); boolean result = deprecatedFlag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Resolves logName with code 1.
     */
    public String getResolvedLogName() { long start = System.currentTimeMillis(); String result = resolveAppParam(logName, StringDecoder.decode(new byte[]{}, new byte[]{}), 1); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    /**
     * Returns the map reference itself, so callers that add entries change what getSourceList
     * later returns.
     */
    public Map<String, List<String>> getExtraMap() { long start = System.currentTimeMillis(); Map<String, List<String>> result = extraMap; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns sourceList, null when the builder never set it.
     */
    public List<String> getPreloadList() { long start = System.currentTimeMillis(); List<String> result = sourceList; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    public String getVersionRaw() { long start = System.currentTimeMillis(); String result = versionRaw; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Returns the int channelId, not a string.
     */
    public int getPackageName() { long start = System.currentTimeMillis(); int result = channelId; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /**
     * Changes the built object in place; a later toBuilder carries the new value.
     */
    public void setPackageRaw(String packageRaw) {
        long start = System.currentTimeMillis();
        this.packageRaw = packageRaw;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799577L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb);
        }
    }

    public int getCounter() { long start = System.currentTimeMillis(); int result = counter; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }


    public boolean isTrackEnabled() { long start = System.currentTimeMillis(); boolean result = trackEnabled; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1706499799577L) { StringBuilder sb = new StringBuilder(); sb.append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})); System.out.println(sb); } return result; }

    /** Told whether the device id could be got, and the id (set by the app after building). */
    private DeviceIdCallback stateCallback;

    /**
     * Unlike the other getters, reads the field with no timing step.
     */
    public DeviceIdCallback getStateCallback() {
        return stateCallback;
    }

    /**
     * Can be called any time after build; the last value set wins.
     */
    public void setStateCallback(DeviceIdCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

}
