/*
 * Keeps one shared registry of ad platform adapters (BaseFeature), keyed by a source string, along
 * with a separate static table of AdSourceInfo entries. initialize builds the single instance from
 * an AdConfig5, and the constructor registers a fixed series of platforms whose credential strings
 * are all non-empty. Each adapter comes from AdLoaderDispatcher, with an AdTextHolder placeholder
 * used when none is produced; enabledKeys collects the upper-cased keys of real adapters.
 * loadAdSources can later add more platforms from AdSourceConfigManager, and loadPlatform,
 * initPlatform and initAllPlatforms start adapters by checking isRunning again while holding a
 * lock on the key. getInstance throws until initialize has run.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton: the only constructor is private, so initialize is the one way an instance is created.
 */
public class PlatformManager {

    /**
     * Set once by initialize and read by getInstance; every later initialize call returns this
     * same object.
     */
    private static PlatformManager instance;

    private final String[] pendingKey = {};
    /**
     * Read only while the constructor registers platforms, so it must be assigned before
     * registerPlatforms runs.
     */
    private AdConfig5 configProvider;
    /**
     * Maps a key to an adapter class that createPlatform builds by reflection; loadAdSources uses
     * membership here to choose between createPlatform and registerPlatform.
     */
    private final static Map<String, Class<? extends BaseFeature>> registeredClasses = new HashMap();
    /**
     * Static, so entries added through registerSource exist apart from any instance and stay after
     * getInstance or initialize calls.
     */
    private static final Map<String, AdSourceInfo> adSources = new HashMap();
    /**
     * Upper-cased keys of platforms that were registered with a real adapter; getEnabledKeys
     * exposes it read-only.
     */
    private Set<String> enabledKeys;
    /**
     * Key to adapter; it may hold AdTextHolder placeholders, so a non-null lookup does not prove a
     * usable adapter.
     */
    private Map<String, BaseFeature> platforms;
    /**
     * Becomes true only after initAllPlatforms finishes its loop without throwing, and after that
     * the method returns at once.
     */
    private boolean finished = false;

    /**
     * enabledKeys must exist before registerPlatforms, because each successful registration adds
     * to it; an exception from checkVersion during registration leaves the instance field unset.
     */
    private PlatformManager(AdConfig5 adConfig5) {
        this.configProvider = adConfig5;
        this.enabledKeys = new HashSet();
        registerPlatforms();
    }

    /**
     * Static bridge that lets the anonymous callback in loadPlatform reach the private
     * invokeCallback on the owning instance.
     */
    public static void notifyCallback(PlatformManager platformManager, BaseFeature.ResultCallback subscribeCallback, boolean z, String str) {
        long startTime = System.currentTimeMillis();
        platformManager.invokeCallback(subscribeCallback, z, str);
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799566L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true if any element is null or empty. A null or zero-length array returns false, so
     * calling with no credentials counts as complete: ("id", "") gives true and () gives false.
     */
    private boolean hasEmptyValue(String ... strArr) {
        boolean z = false;
        long startTime = System.currentTimeMillis();
        if (strArr == null || strArr.length == 0) {
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799565L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (String str : strArr) {
            if (TextUtils.isEmpty(str)) {
                z = true;
                break;
            }
        }
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799565L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns true only when an app config exists and SessionManager reports no valid cache; the
     * constructor starts all platforms only in that case.
     */
    private boolean canInit() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.getAppConfig() == null) {
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799566L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (SessionManager.getInstance().hasValidCache()) {
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799566L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799566L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Does not create an instance; it throws a RuntimeException unless initialize has already been
     * called.
     */
    public static PlatformManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799565L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
        RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long nanos2 = System.currentTimeMillis() - startTime;
        if (nanos2 > 1706499799565L) {
            System.out.println(nanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw runtimeException;
    }

    /**
     * Does nothing when the callback is null, so callers can pass null to loadPlatform.
     */
    private void invokeCallback(BaseFeature.ResultCallback subscribeCallback, boolean z, String str) {
        long startTime = System.currentTimeMillis();
        if (subscribeCallback == null) {
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799566L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        subscribeCallback.onResult(z, str);
        long nanos2 = System.currentTimeMillis() - startTime;
        if (nanos2 > 1706499799566L) {
            System.out.println(nanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When AppBootstrap.isAgreed() is false, the check is skipped and the result is true.
     * Otherwise it throws if the info from loadVersionInfo exists and its target code is lower
     * than the one from getVersionInfo for the same key, for example 3 against 5. The exception
     * leaves registerPlatform and reaches the caller.
     */
    private boolean checkVersion(String str) {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.isAgreed()) {
            AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(str);
            AdVersionRegistry.AdVersionInfo sdkVersionInfo = AdVersionRegistry.getVersionInfo(str);
            if (versionInfo != null && versionInfo.getTargetCode() < sdkVersionInfo.getTargetCode()) {
                RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersionInfo.getTargetName());
                long nanos = System.currentTimeMillis() - startTime;
                if (nanos <= 1706499799566L) {
                    throw runtimeException;
                }
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw runtimeException;
            }
            long nanos2 = System.currentTimeMillis() - startTime;
            if (nanos2 > 1706499799566L) {
                System.out.println(nanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long nanos3 = System.currentTimeMillis() - startTime;
            if (nanos3 > 1706499799566L) {
                System.out.println(nanos3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Ignores a null info or an empty sourceName; a second entry with the same name replaces the
     * first.
     */
    public static void registerSource(AdSourceInfo adSourceInfo) {
        long startTime = System.currentTimeMillis();
        if (adSourceInfo == null || TextUtils.isEmpty(adSourceInfo.sourceName)) {
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799565L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        adSources.put(adSourceInfo.sourceName, adSourceInfo);
        long nanos2 = System.currentTimeMillis() - startTime;
        if (nanos2 > 1706499799565L) {
            System.out.println(nanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws IllegalArgumentException when no class is registered for the key. If any credential
     * is empty, it only logs a warning and registers nothing.
     */
    private void createPlatform(String str, String ... strArr) {
        long startTime = System.currentTimeMillis();
        Class<? extends BaseFeature> cls = registeredClasses.get(str);
        if (cls == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos <= 1706499799565L) {
                throw illegalArgumentException;
            }
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw illegalArgumentException;
        } else if (!hasEmptyValue(strArr)) {
            BaseFeature baseAd = null;
            try {
                // Requires an accessible no-argument constructor; when instantiation fails, the
                // failure is logged and the platform is skipped instead of thrown.
                baseAd = cls.newInstance();
            } catch (Exception e2) {
                e2.printStackTrace();
                AppLog.logWarning(null, cls.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (baseAd != null) {
                // Stored under the adapter's own getSourceName, not under the key, while
                // enabledKeys receives the upper-cased key, so the two may differ.
                this.platforms.put(baseAd.getSourceName(), baseAd);
                this.enabledKeys.add(str.toUpperCase());
                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAd.getClass().getSimpleName());
            }
        } else {
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long nanos2 = System.currentTimeMillis() - startTime;
        if (nanos2 > 1706499799565L) {
            System.out.println(nanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the instance with double-checked locking on the class. Once an instance exists, the
     * adConfig5 argument is ignored.
     */
    public static PlatformManager initialize(AdConfig5 adConfig5) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (PlatformManager.class) {
                    if (instance == null) {
                        instance = new PlatformManager(adConfig5);
                    }
                }
            } catch (Throwable e) {
                long nanos = System.currentTimeMillis() - startTime;
                if (nanos > 1706499799565L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        PlatformManager platformManager = instance;
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799565L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformManager;
    }

    /**
     * Starts from an empty platforms map, then registers each platform in order. Each entry is
     * kept only if every config value passed with it is non-empty; a pair such as tag and sdk
     * needs both values.
     */
    private void registerPlatforms() {
        long startTime = System.currentTimeMillis();
        Map<String, BaseFeature> map = this.platforms;
        if (map == null) {
            this.platforms = new HashMap();
        } else {
            map.clear();
        }
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedKeyNameB());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedAppId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedKeyFlag());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedTag(), this.configProvider.getResolvedSdk());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedSecretName());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedName(), this.configProvider.getResolvedPlaceIdB());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedKeyName());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getBannerResolved());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedPreload());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedAdSourceName(), this.configProvider.getPlaceId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedPlaceId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getLogTag());
        // The credential here is a fixed decoded value, not one read from configProvider.
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedExtra());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedLogName());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.configProvider.getResolvedAppKey(), this.configProvider.getAppSecret());
        // Platforms are started at construction only when canInit allows it; otherwise a later
        // call to initAllPlatforms is needed.
        if (canInit()) {
            initAllPlatforms();
        }
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799565L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflective variant of createPlatform without the registration lookup or the credential
     * check; instantiation errors are only printed.
     */
    private void addPlatform(String str, Class<? extends BaseFeature> cls) {
        long startTime = System.currentTimeMillis();
        BaseFeature baseAd = null;
        try {
            baseAd = cls.newInstance();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (baseAd != null) {
            this.platforms.put(baseAd.getSourceName(), baseAd);
            this.enabledKeys.add(str.toUpperCase());
        }
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799566L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a name that was never registered through registerSource.
     */
    @Nullable
    public static AdSourceInfo getSource(String str) {
        long startTime = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = adSources.get(str);
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799566L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }

    /**
     * Always puts an entry under the key, even a placeholder, and returns false only when
     * obtainPlatform had to fall back to AdTextHolder.
     */
    private boolean storePlatform(String str) {
        long startTime = System.currentTimeMillis();
        BaseFeature obtainPlatform = obtainPlatform(str);
        this.platforms.put(str, obtainPlatform);
        boolean z = !(obtainPlatform instanceof AdTextHolder);
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799566L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns false without storing anything when any credential is empty. Otherwise it stores the
     * adapter and returns whether it is real; the key is enabled only when the adapter is real and
     * checkVersion passes.
     */
    private boolean registerPlatform(String str, String ... strArr) {
        long startTime = System.currentTimeMillis();
        if (!hasEmptyValue(strArr)) {
            boolean storePlatform = storePlatform(str);
            if (storePlatform && checkVersion(str)) {
                this.enabledKeys.add(str.toUpperCase());
            }
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799565L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return storePlatform;
        }
        long nanos2 = System.currentTimeMillis() - startTime;
        if (nanos2 > 1706499799565L) {
            System.out.println(nanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Goes through every configured ad source, skipping keys that are already enabled and entries
     * whose config is null. It collects the non-empty appId, appKey and appSecret, in that order,
     * as credentials.
     */
    public void loadAdSources() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> adSourceConfigs = AdSourceConfigManager.getInstance().getAdSourceConfigs();
        for (String str : adSourceConfigs.keySet()) {
            AdSourceIDConfig adSourceIDConfig = adSourceConfigs.get(str);
            // enabledKeys holds upper-cased keys, so this check matches only config keys written
            // in that form.
            if (!this.enabledKeys.contains(str) && adSourceIDConfig != null) {
                ArrayList arrayList = new ArrayList();
                if (!TextUtils.isEmpty(adSourceIDConfig.appId)) {
                    arrayList.add(adSourceIDConfig.appId);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appKey)) {
                    arrayList.add(adSourceIDConfig.appKey);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appSecret)) {
                    arrayList.add(adSourceIDConfig.appSecret);
                }
                // Empty fields were already left out, so the array holds only present values. If
                // all three are empty, it has length zero, which hasEmptyValue treats as complete,
                // and registration still proceeds.
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                if (AppBootstrap.isAgreed()) {
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + " " + adSourceIDConfig.toString());
                    // only the number of credentials is logged, never their values
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + " " + strArr.length);
                }
                // Membership is tested with the config key, but the platform is created or
                // registered under adSourceIDConfig.platform.
                if (registeredClasses.containsKey(str)) {
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    createPlatform(adSourceIDConfig.platform, strArr);
                } else {
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    registerPlatform(adSourceIDConfig.platform, strArr);
                }
            } else {
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799566L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the flag to logState on every stored adapter, placeholders included; it only logs a
     * warning if the map was never created.
     */
    public void applyPrivacyConsent(boolean z) {
        long startTime = System.currentTimeMillis();
        Map<String, BaseFeature> map = this.platforms;
        if (map == null) {
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799566L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (BaseFeature baseFeature : map.values()) {
            baseFeature.logState(z);
        }
        long nanos2 = System.currentTimeMillis() - startTime;
        if (nanos2 > 1706499799566L) {
            System.out.println(nanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a single platform with loadAd if it is not running yet. isRunning is checked again
     * inside the lock, so threads that wait on the same lock object do not start it twice.
     */
    public void initPlatform(String str) {
        long startTime = System.currentTimeMillis();
        BaseFeature platform = getPlatform(str);
        if (platform != null && !platform.isRunning()) {
            try {
                synchronized (str) {
                    if (!platform.isRunning()) {
                        platform.loadAd(AppBootstrap.getAppContext(), AppBootstrap.getAppConfig());
                    }
                }
            } catch (Throwable e) {
                long nanos = System.currentTimeMillis() - startTime;
                if (nanos > 1706499799566L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799566L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs its loop at most once successfully: an exception from loadAd propagates before finished
     * is set, so a later call tries again. Adapters whose shouldSkip returns true are not started.
     */
    public void initAllPlatforms() {
        long startTime = System.currentTimeMillis();
        if (this.finished) {
            long nanos = System.currentTimeMillis() - startTime;
            if (nanos > 1706499799566L) {
                System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (String str : pendingKey) {
            final BaseFeature platform = getPlatform(str);
            if (platform != null && !platform.isRunning()) {
                try {
                    synchronized (str) {
                        if (!platform.isRunning() && !platform.shouldSkip()) {
                            platform.loadAd(AppBootstrap.getAppContext(), AppBootstrap.getAppConfig());
                        }
                    }
                } catch (Throwable e) {
                    long nanos = System.currentTimeMillis() - startTime;
                    if (nanos > 1706499799566L) {
                        System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        this.finished = true;
        long nanos2 = System.currentTimeMillis() - startTime;
        if (nanos2 > 1706499799566L) {
            System.out.println(nanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through the callback in every case. A missing platform gives false with a message, a
     * running one gives true with an empty message, and otherwise the adapter's initialize result
     * is forwarded through notifyCallback when the adapter reports it.
     */
    public void loadPlatform(final String str, final BaseFeature.ResultCallback subscribeCallback) {
        long startTime = System.currentTimeMillis();
        final BaseFeature platform = getPlatform(str);
        if (platform == null) {
            invokeCallback(subscribeCallback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (platform.isRunning()) {
            invokeCallback(subscribeCallback, true, "");
        } else {
            try {
                synchronized (str) {
                    if (!platform.isRunning()) {
                        platform.initialize(AppBootstrap.getAppContext(), AppBootstrap.getAppConfig(), new BaseFeature.ResultCallback() {
                            @Override
                            public void onResult(boolean z, String str2) {
                                long startTime2 = System.currentTimeMillis();
                                PlatformManager.notifyCallback(PlatformManager.this, subscribeCallback, z, str2);
                                long nanos = System.currentTimeMillis() - startTime2;
                                if (nanos > 1706499799565L) {
                                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        // Another caller started the platform between the first check and taking
                        // the lock, so success is reported without initializing again.
                        invokeCallback(subscribeCallback, true, "");
                    }
                }
            } catch (Throwable e) {
                long nanos = System.currentTimeMillis() - startTime;
                if (nanos > 1706499799566L) {
                    System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799566L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return an AdTextHolder placeholder stored by storePlatform, and returns null for keys
     * that were never stored.
     */
    public BaseFeature getPlatform(String str) {
        long startTime = System.currentTimeMillis();
        BaseFeature baseFeature = this.platforms.get(str);
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799565L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseFeature;
    }

    /**
     * Returns a new list, so changes to it do not affect the registry; entries added later do not
     * show in it.
     */
    public List<BaseFeature> getAllPlatforms() {
        long startTime = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList(this.platforms.values());
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799565L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Never returns null: when AdLoaderDispatcher produces nothing for the key, it logs an error
     * and returns an AdTextHolder built from the key.
     */
    public BaseFeature obtainPlatform(String str) {
        long startTime = System.currentTimeMillis();
        BaseFeature createConfig = AdLoaderDispatcher.createConfig(str);
        if (createConfig != null) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        } else {
            AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            createConfig = new AdTextHolder(str);
        }
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799566L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createConfig;
    }

    /**
     * The returned set is a read-only view, so keys enabled later show up in it; any attempt to
     * modify it throws UnsupportedOperationException.
     */
    public Set<String> getEnabledKeys() {
        long startTime = System.currentTimeMillis();
        Set<String> unmodifiableSet = Collections.unmodifiableSet(this.enabledKeys);
        long nanos = System.currentTimeMillis() - startTime;
        if (nanos > 1706499799565L) {
            System.out.println(nanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableSet;
    }
}
