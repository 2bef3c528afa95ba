/*
 * Resolves third-party ad platform names to version information through two static maps.
 * versionMap is filled once at class load and decides which names are known at all. getVersionInfo
 * builds a fresh result from the matching AdVersion constant on every call. loadVersionInfo
 * instead takes the version from PlatformManager's ad source and remembers it in cachedInfos.
 * preloadVersions runs loadVersionInfo over every known name so the cache is warm before lookups
 * arrive.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方版本所对应的广告SDK版本
 */
public class AdVersionRegistry {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 三方平台name到平台的映射
     */
    public final static Map<String, AdVersion> versionMap = new HashMap<>();
    /**
     * 三方平台name到版本信息的缓存
     */
    public static final Map<String, AdVersionInfo> cachedInfos = new HashMap<>();

    static {
        // The static block runs once when the class loads and maps one decoded platform name to
        // each AdVersion constant. All three lookup methods start from this map, so a name left
        // out here is unknown everywhere, even if PlatformManager has a source for it.
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * 获取三方平台名所对应的版本号
     *
     * @param name 三方平台名
     * @return 三方平台名所对应的版本信息
     */
    @NonNull
    public static AdVersionInfo getVersionInfo(String name) {
        // Every method in this file reads the clock before and after its work. It prints the
        // elapsed milliseconds with a decoded suffix only when they exceed the fixed threshold,
        // and the measurement never changes what is returned.
        long startTime = System.currentTimeMillis();  // 记录开始时间
        // The result is created before the lookup so the unknown-name branch can return it as is.
        // In that case targetCode keeps Java's default 0 and targetName stays null, which keeps
        // the @NonNull promise.
        AdVersionInfo info = new AdVersionInfo();  // 创建一个新的 AdVersionInfo 实例

        AdVersion version = versionMap.get(name);  // 从 versionMap 中获取版本信息

        if (version == null) {  // 如果版本信息为空，返回默认的 AdVersionInfo 实例
            long endTime1 = System.currentTimeMillis();  // 记录结束时间
            long timeSpent1 = endTime1 - startTime;  // 计算执行时间
            if (timeSpent1 > 1706499799519L) {
                System.out.println(timeSpent1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }

        // Both values come from the enum constant, not from PlatformManager. The same name can
        // therefore give different numbers here than in loadVersionInfo.
        info.targetCode = version.getTargetCode();  // 设置 AdVersionInfo 中的 targetCode
        info.targetName = version.getTargetName();  // 设置 AdVersionInfo 中的 targetName

        long endTime2 = System.currentTimeMillis();  // 记录结束时间
        long timeSpent2 = endTime2 - startTime;  // 计算执行时间
        if (timeSpent2 > 1706499799519L) {
            System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return info;  // 返回 AdVersionInfo 实例
    }


    /**
     * 获取三方平台的版本信息并缓存
     *
     * @param name 三方平台名
     */
    public static AdVersionInfo loadVersionInfo(String name) {
        // The resolution order is: the name must be in versionMap, then cachedInfos is consulted,
        // and only on a cache miss is PlatformManager asked. Unlike getVersionInfo, an unknown
        // name yields null.
        long startTime = System.currentTimeMillis();  // 记录开始时间
        AdVersion adVersion = versionMap.get(name);  // 从 versionMap 中获取版本信息

        if (adVersion == null) {  // 如果版本信息为空，直接返回 null
            long endTime1 = System.currentTimeMillis();  // 记录结束时间
            long timeSpent1 = endTime1 - startTime;  // 计算执行时间
            if (timeSpent1 > 1706499799519L) {
                System.out.println(timeSpent1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The cache is checked only after the name passes versionMap. An entry stored earlier for
        // a name that is no longer mapped is therefore not returned.
        if (cachedInfos.containsKey(name)) {  // 如果 cachedInfos 中包含该名称的缓存信息，直接返回
            AdVersionInfo cachedInfo = cachedInfos.get(name);
            long endTime2 = System.currentTimeMillis();  // 记录结束时间
            long timeSpent2 = endTime2 - startTime;  // 计算执行时间
            if (timeSpent2 > 1706499799519L) {
                System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedInfo;
        }

        // The ad source supplies the version on a cache miss. Its sourceId becomes targetCode and
        // its sourceKey becomes targetName.
        AdSourceInfo adSrc = PlatformManager.getSource(name);

        // A missing source is not cached, so the next call for this name asks PlatformManager
        // again.
        if (adSrc == null) {
            long endTime3 = System.currentTimeMillis();
            long timeSpent3 = endTime3 - startTime;
            if (timeSpent3 > 1706499799519L) {
                System.out.println(timeSpent3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdVersionInfo version = new AdVersionInfo();
        version.targetCode = adSrc.sourceId;
        version.targetName = adSrc.sourceKey;

        // The map holds the very object that is returned. A caller that changes its public fields
        // also changes what later calls receive from the cache.
        cachedInfos.put(name, version);
        long endTime4 = System.currentTimeMillis();  // 记录结束时间
        long timeSpent4 = endTime4 - startTime;  // 计算执行时间
        if (timeSpent4 > 1706499799519L) {
            System.out.println(timeSpent4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return version;
    }


    /**
     * Calls loadVersionInfo once per key and ignores the results, only to fill cachedInfos. Names
     * whose source is null stay uncached and are resolved again on demand.
     */
    public static void preloadVersions() {
        long startTime = System.currentTimeMillis();  // 记录开始时间
        for (String key : versionMap.keySet()) {
            loadVersionInfo(key);  // 预加载每个键对应的版本信息
        }
        long endTime = System.currentTimeMillis();  // 记录结束时间
        long timeSpent = endTime - startTime;  // 计算执行时间
        if (timeSpent > 1706499799519L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 三方平台的版本信息
     */
    public static final class AdVersionInfo {

        /**
         * Both getters return the public fields unchanged. Code that writes targetCode or
         * targetName directly is seen by these getters immediately.
         */
        public int getTargetCode() {
            long startTime = System.currentTimeMillis();  // 记录开始时间
            int targetCode = this.targetCode;
            long endTime = System.currentTimeMillis();  // 记录结束时间
            long timeSpent = endTime - startTime;  // 计算执行时间
            if (timeSpent > 1706499799519L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetCode;
        }


        public String getTargetName() {
            long startTime = System.currentTimeMillis();  // 记录开始时间
            String targetName = this.targetName;
            long endTime = System.currentTimeMillis();  // 记录结束时间
            long timeSpent = endTime - startTime;  // 计算执行时间
            if (timeSpent > 1706499799519L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetName;
        }

        /**
         * 三方平台版本号
         */
        public int targetCode;
        /**
         * 三方平台版本名
         */
        public String targetName;

    }
}
