/*
 * Converts protobuf-style server responses into the app's in-memory ad configuration objects: a
 * global response becomes an AdConfig2 and a per-position response becomes a PositionConfigBean.
 * The two public entry points fill the top-level fields and hand each nested message or list to a
 * private helper, and some helpers call other helpers in turn (impression limits to platform
 * limits, request frequency to high-price recycle fields). The class holds no state, so calls may
 * come in any order and from any thread. Every method reads System.currentTimeMillis at the start
 * and, before each return or throw, compares the elapsed time with a fixed threshold, printing to
 * standard output when it is exceeded.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * GlobalConfigBeanPb.Resp -> AdConfig2
 * AdConfigResp -> PositionConfigBean
 */
public class GlobalConfigConverter {

    /**
     * Builds a new AdConfig2 field by field, returning null for a null response. Scalar fields are
     * copied directly, and nested messages and repeated fields go through the private converters
     * below. If any of those throws, such as convertPositionAdTypes on a non-numeric ad type, the
     * exception leaves this method and the caller gets no partial config.
     */
    public static AdConfig2 toGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        long nanoTime = System.currentTimeMillis();
        if (resp == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig2 globalConfig = new AdConfig2();
        globalConfig.appSourceConfig = resp.getAppSourceConfig();
        globalConfig.isUserMustang = resp.getUserMustang();
        globalConfig.projectId = resp.getProjectId();
        // Both prices are stored as text made by String.valueOf on whatever the getter returns, so
        // code that reads wiPrice or faPrice must parse that decimal form back.
        globalConfig.wiPrice = String.valueOf(resp.getWiPrice());
        globalConfig.faPrice = String.valueOf(resp.getFaPrice());

        globalConfig.uploadRate = resp.getUploadRate();
        // These three lists are stored exactly as the getters return them, with no new ArrayList
        // wrapper. Other fields, such as fillAudience in convertAdReqFreq, are wrapped in a new
        // list.
        globalConfig.uploadMissPosition = resp.getUploadMissPositionList();
        globalConfig.closePositionList = resp.getClosePositionListList();
        globalConfig.filterEventList = resp.getFilterEventListList();

        globalConfig.bidCacheTime = resp.getBidCacheTime();
        // The result can throw a RuntimeException when an ad type string is not an integer. That
        // aborts the whole global conversion.
        globalConfig.positionAdTypeConfigs = convertPositionAdTypes(resp.getPositionAdTypeConfigsList());
        globalConfig.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());

        globalConfig.adReqFreqConfigDto = convertAdReqFreq(resp.getAdReqFreqConfigDto());
        // The same converter serves both the base and the high pool lists, so any change to the
        // PoolConfig mapping affects both.
        globalConfig.basePoolConfigList = convertPoolConfigs(resp.getBasePoolConfigListList());
        globalConfig.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        globalConfig.ip = resp.getIp();
        globalConfig.ksMediaId = resp.getKsMediaId();
        globalConfig.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        globalConfig.pendingCount = resp.getWaterfallDropNum();

        // The five per-platform parallel counts are carried in a PositionCounter, and
        // convertWaterfallParallel fixes which platform goes into which counter field.
        globalConfig.extraConfig = convertWaterfallParallel(resp.getWaterfallParallelNum());

        globalConfig.bidCacheLimit = resp.getBidCacheLimit();

        globalConfig.pendingCount = resp.getWaterfallDropNum();
        globalConfig.extraConfig = convertWaterfallParallel(resp.getWaterfallParallelNum());


        // Logging depends on AppBootstrap.isAgreed() being true at conversion time. The lambda
        // captures the same globalConfig instance and serializes it later on another thread. If
        // the caller changes the returned object before the task runs, the log shows the changed
        // state.
        if (AppBootstrap.isAgreed()) {
            // Log the converted config as JSON off the calling thread
            BackgroundExecutor2.post(() -> {
                long nanoTime1 = System.currentTimeMillis();
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(globalConfig));
                long currentTimeMillis1 = System.currentTimeMillis() - nanoTime1;
                if (currentTimeMillis1 > 1706499799407L) {
                    System.out.println( currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return globalConfig;
    }

    /**
     * Turns each proto entry into a PositionAdTypeConfig and keeps the input order. A null list
     * gives null and an empty list gives an empty list.
     */
    private static List<AdConfig2.PositionAdTypeConfig> convertPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigs) {
        long nanoTime = System.currentTimeMillis();
        if (positionAdTypeConfigs == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.PositionAdTypeConfig> resultList = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : positionAdTypeConfigs) {
            // Starts from createDefault() so that the two optional timing fields below keep their
            // default values unless the server sends a positive value.
            AdConfig2.PositionAdTypeConfig positionAdTypeConfig = AdConfig2.PositionAdTypeConfig.createDefault();
            try {
                // The proto carries the ad type as a string. For example "3" becomes 3, while "",
                // " 3" or "abc" throw NumberFormatException.
                positionAdTypeConfig.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException e) {
                // The parse failure is wrapped unchecked and rethrown, so one bad entry stops the
                // loop and propagates through toGlobalConfig. Later entries are never converted.
                RuntimeException runtimeException = new RuntimeException(e);
                long currentTimeMillis = System.currentTimeMillis() - nanoTime;
                if (currentTimeMillis > 1706499799407L) {
                    System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
            // Zero or negative values mean "not set", so expireTime 0 keeps the default and
            // expireTime 600 replaces it. overTime below follows the same rule.
            if (config.getExpireTime() > 0) {
                positionAdTypeConfig.expireTime = config.getExpireTime();
            }
            if (config.getOverTime() > 0) {
                positionAdTypeConfig.overTime = config.getOverTime();
            }
            resultList.add(positionAdTypeConfig);
        }
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultList;
    }

    /**
     * Used only by convertImpressionLimits for each impression limit's nested list. It copies the
     * three fields of each entry unchanged and keeps the input order. A null list gives null.
     */
    private static List<AdConfig2.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimits) {
        long nanoTime = System.currentTimeMillis();
        if (platformLimits == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.PlatformLimit> resultList = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO limit : platformLimits) {
            AdConfig2.PlatformLimit platformLimit = new AdConfig2.PlatformLimit();
            platformLimit.limitedBidding = limit.getLimitedBidding();
            platformLimit.limitedPlatform = limit.getLimitedPlatform();
            platformLimit.limitedTime = limit.getLimitedTime();
            resultList.add(platformLimit);
        }
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultList;
    }

    /**
     * Converts each impression limit and its nested platform limits into a fresh list with the
     * same order. A null list gives null and an empty list gives an empty list.
     */
    private static List<AdConfig2.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimits) {
        long nanoTime = System.currentTimeMillis();
        if (impressionLimits == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.ImpressionLimit> resultList = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO limit : impressionLimits) {
            AdConfig2.ImpressionLimit impressionLimit = new AdConfig2.ImpressionLimit();
            impressionLimit.adPositionType = limit.getAdPositionType();
            // Each impression limit gets its own new platform-limit list built by the converter
            // above.
            impressionLimit.platformLimits = convertPlatformLimits(limit.getPlatformLimitsList());
            resultList.add(impressionLimit);
        }
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultList;
    }

    /**
     * Maps one ad rule to a PositionConfigItem. A null rule gives null, and toPositionConfig then
     * adds that null to its list as is.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRule(AdConfigProto.AdConfigResp.AdRuleConfig inner) {
        long nanoTime = System.currentTimeMillis();
        if (inner == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        // String fields are set only when non-empty, so an empty proto string leaves the item's
        // own default in place rather than overwriting it with "". The same applies to adName,
        // adPlatform and adTypeName.
        if (!TextUtils.isEmpty(inner.getAdId())) {
            positionConfigItem.setAdId(inner.getAdId());
        }
        if (!TextUtils.isEmpty(inner.getAdName())) {
            positionConfigItem.setAdName(inner.getAdName());
        }
        if (!TextUtils.isEmpty(inner.getAdPlatform())) {
            positionConfigItem.setAdPlatform(inner.getAdPlatform());
        }
        // An adStyle of 0 is treated as absent, and the item keeps its default style.
        if (inner.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(inner.getAdStyle());
        }
        // The remaining fields are copied whatever their value, including zero and false.
        positionConfigItem.setAdType(inner.getAdType());
        if (!TextUtils.isEmpty(inner.getAdTypeName())) {
            positionConfigItem.setAdTypeName(inner.getAdTypeName());
        }
        positionConfigItem.setOpenShare(inner.getOpenShare());
        // Field names change on the way across: outSort goes to priorityS, ecpm to thirdEcpm and
        // inSort to weightL. Anyone who adds or renames a field must keep these pairings.
        positionConfigItem.setPriorityS(inner.getOutSort());
        positionConfigItem.setProperty(inner.getProperty());
        positionConfigItem.setRevealEcpm(inner.getRevealEcpm());
        positionConfigItem.setShakeStatus(inner.getShakeStatus());
        positionConfigItem.setThirdEcpm(inner.getEcpm());
        positionConfigItem.setUseIcon(inner.getUseIcon());
        positionConfigItem.setWeightL(inner.getInSort());
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigItem;
    }

    /**
     * Builds a new PositionPriceConfig for each recycle field, copying its ecpm and positionType
     * in input order. A null list gives null.
     */
    private static List<AdConfig2.PositionPriceConfig> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFields) {
        long nanoTime = System.currentTimeMillis();
        if (highPriceUnShowRecycleFields == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.PositionPriceConfig> resultList = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : highPriceUnShowRecycleFields) {
            AdConfig2.PositionPriceConfig positionPriceConfig = new AdConfig2.PositionPriceConfig();
            positionPriceConfig.ecpm = field.getEcpm();
            positionPriceConfig.positionType = field.getPositionType();
            resultList.add(positionPriceConfig);
        }
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultList;
    }

    /**
     * Builds a PositionConfigBean from one position response, returning null for null input.
     * Lists, maps and strings are set only when they hold something, so the bean keeps its own
     * defaults for empty ones. Booleans and numbers are copied directly, apart from the
     * adjustments to moduleId, intervalTime and fillAdTargetNum.
     */
    public static PositionConfigBean toPositionConfig(AdConfigProto.AdConfigResp resp) {
        long nanoTime = System.currentTimeMillis();
        if (resp == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfig = new PositionConfigBean();
        // The setter is skipped for an empty rule list, so the bean keeps whatever adConfig it
        // starts with instead of getting an empty list. The same pattern is used for bidConfigs.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> adConfig = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig item : resp.getConfigsList()) {
                adConfig.add(convertAdRule(item));
            }
            positionConfig.setAdConfig(adConfig);
        }
        positionConfig.setAdPositionType(resp.getAdPositionType());
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            positionConfig.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            positionConfig.setAdPosName(resp.getAdPosName());
        }
        // crowdId feeds two bean properties, audienceId here and crowdId further down. Both are
        // set only when it is non-empty.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            positionConfig.setAudienceId(resp.getCrowdId());
        }
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getBidConfigsList()) {
                bidConfigs.add(convertAdRule(config));
            }
            positionConfig.setBidConfigs(bidConfigs);
        }
        // These properties take names different from their proto sources: cacheAfterShow becomes
        // cacheEmptyAutoPush and priceRatioStatus becomes cacheNotEmptyAutoBidding.
        positionConfig.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        positionConfig.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            positionConfig.setCpAdPosId(resp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            positionConfig.setCrowdId(resp.getCrowdId());
        }
        // supportCacheStatus maps to enableCache and highStatus maps to enableCacheHighEcpmAdPool.
        positionConfig.setEnableCache(resp.getSupportCacheStatus());
        positionConfig.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The getter's value is narrowed to int by a cast. With a long source, values beyond the
        // int range wrap, for example 3000000000 becomes -1294967296.
        positionConfig.setIntervalTime((int) resp.getIntervalTime());
        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            // Both limit lists are copied into new ArrayLists, so the bean does not hold the list
            // objects the getters returned.
            positionConfig.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }
        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            positionConfig.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            positionConfig.setLimitStg(resp.getLimitStg());
        }
        // A numeric module id is stored as text, for example 42 becomes "42". An id of 0 leaves
        // moduleId unset.
        if (resp.getModuleId() != 0) {
            positionConfig.setModuleId(String.valueOf(resp.getModuleId()));
        }
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            positionConfig.setModuleName(resp.getModuleName());
        }
        positionConfig.setMuted(resp.getMuted());
        if (!TextUtils.isEmpty(resp.getStgId())) {
            positionConfig.setStgId(resp.getStgId());
        }
        if (!TextUtils.isEmpty(resp.getStgName())) {
            positionConfig.setStgName(resp.getStgName());
        }
        positionConfig.setUsePreStg(resp.getUsePreStg());
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            positionConfig.setVAdPosId(resp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            positionConfig.setVadPosName(resp.getVrAdPosName());
        }
        positionConfig.setAlgStrategy(resp.getAlgStrategy());
        // The map is copied into a new HashMap only when it has at least one entry. Otherwise the
        // bean keeps its default.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            positionConfig.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        positionConfig.setPredictId(resp.getPredictId());
        // A target of at least 1 is enforced: 0 or -3 becomes 1, while 5 stays 5.
        positionConfig.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        // bidShowTargetEcpm becomes bidEcpmLimit, strategyAudienceType becomes autoStrategyType,
        // and below that realTimeBidType becomes bidStrategyType.
        positionConfig.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        positionConfig.setAutoStrategyType(resp.getStrategyAudienceType());
        positionConfig.setAutoStrategyId(resp.getAutoStrategyId());
        positionConfig.setIp(resp.getIp());
        positionConfig.setBidStrategyType(resp.getRealTimeBidType());
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * Wraps the single riskEcpm value in a new RiskEcpmConfig. A null input gives null, which
     * toGlobalConfig stores as riskShowEcpm.
     */
    private static AdConfig2.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo vo) {
        long nanoTime = System.currentTimeMillis();
        if (vo == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig2.RiskEcpmConfig riskEcpmConfig = new AdConfig2.RiskEcpmConfig();
        riskEcpmConfig.riskEcpm = vo.getRiskEcpm();
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskEcpmConfig;
    }

    /**
     * Copies five per-platform parallel counts into a PositionCounter by fixed position. The csj
     * count goes to requestCount, gdt to fillCount, baidu to showCount, ks to clickCount, and all
     * other platforms to cacheCount. Code that reads extraConfig must use these same pairings.
     */
    private static AdConfig2.PositionCounter convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel parallel) {
        long nanoTime = System.currentTimeMillis();
        if (parallel == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig2.PositionCounter positionCounter = new AdConfig2.PositionCounter();
        positionCounter.requestCount = parallel.getCsjParallelNum();
        positionCounter.fillCount = parallel.getGdtParallelNum();
        positionCounter.showCount = parallel.getBaiduParallelNum();
        positionCounter.clickCount = parallel.getKsParallelNum();
        positionCounter.cacheCount = parallel.getElsePlatformParallelNum();
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCounter;
    }

    /**
     * Converts each pool entry, copying its adType and poolId, and keeps the input order. A null
     * list gives null.
     */
    private static List<AdConfig2.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigs) {
        long nanoTime = System.currentTimeMillis();
        if (poolConfigs == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.PoolConfig> resultList = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig config : poolConfigs) {
            AdConfig2.PoolConfig poolConfig = new AdConfig2.PoolConfig();
            poolConfig.adType = config.getAdType();
            poolConfig.poolId = config.getPoolId();
            // The position id list is stored as the getter returns it, without a copy.
            poolConfig.positionId = config.getPositionIdList();
            resultList.add(poolConfig);
        }
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultList;
    }

    /**
     * Copies the request-frequency settings into a new FreqConfig. The nested high-price recycle
     * list is delegated to convertHighPriceRecycleFields. A null input gives null.
     */
    private static AdConfig2.FreqConfig convertAdReqFreq(GlobalConfigBeanPb.AdReqFreqConfigDto dto) {
        long nanoTime = System.currentTimeMillis();
        if (dto == null) {
            long currentTimeMillis = System.currentTimeMillis() - nanoTime;
            if (currentTimeMillis > 1706499799407L) {
                System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig2.FreqConfig config = new AdConfig2.FreqConfig();
        config.fillSkipRate = dto.getFillSkipRate();
        // fillAudience is always copied into a new ArrayList, even when empty, so the config gets
        // its own list.
        config.fillAudience = new ArrayList<>(dto.getFillAudienceList());
        config.freqTime = dto.getFreqTime();
        config.freqAdIdCeil = dto.getFreqAdIdCeil();
        config.shareEcpm = dto.getShareEcpm();
        config.shareStatus = dto.getShareStatus();
        config.mergeStatus = dto.getMergeStatus();
        config.firstUnshowRecycleStatus = dto.getFirstUnshowRecycleStatus();
        config.highPriceUnShowRecycleFields = convertHighPriceRecycleFields(dto.getHighPriceUnShowRecycleFieldsList());
        config.highPriceCacheTime = dto.getHighPriceCacheTime();
        config.highPriceBackendNotify = dto.getHighPriceBackendNotify();
        config.highPriceUnshowRecycleStatus = dto.getHighPriceUnshowRecycleStatus();
        config.bidCacheStatus = dto.getBidCacheStatus();
        // The list is set only when it has entries. With a count of 0 it stays at FreqConfig's
        // default rather than becoming an empty list.
        if (dto.getUnusedSharePoolPositionListCount() > 0) {
            config.unusedSharePoolPositionList = new ArrayList<>(dto.getUnusedSharePoolPositionListList());
        }
        config.clientBid = dto.getClientBid();
        long currentTimeMillis = System.currentTimeMillis() - nanoTime;
        if (currentTimeMillis > 1706499799407L) {
            System.out.println( currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
