/*
 * Holds ad-serving configuration that fastjson reads from JSON, with most public fields mapped to
 * a key through @JSONField. Nested static classes model the sub-objects: ad pools,
 * request-frequency settings, risk eCPM, per-position impression limits and per-ad-type timing.
 * PositionTypeLimit keeps two of its limits as raw JSON strings and parses each one only when its
 * getter is first called, then caches the result. The fields extraConfig and pendingCount and the
 * PositionCounter class carry no @JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig2 {

    /**
     * Flag values for the int status fields; isLimitEnabled treats any non-zero value as on, not
     * only STATUS_ON.
     */
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;

    @JSONField(name = "adReqFreqConfigDto")
    public FreqConfig adReqFreqConfigDto;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;

    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "poolId")
        public String poolId;
        @JSONField(name = "positionId")
        public List<String> positionId;
    }

    /**
     * Boxed Integer, so it stays null when the key is absent, unlike the int fields, which default
     * to 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    @Deprecated
    public static class PositionTypeLimit {
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;
        @JSONField(name = "platformLimit")
        public String platformLimit;
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        /**
         * Lazily filled caches that are never reset, so changing platformLimit or
         * positionTypeLimit after a getter has run does not change what that getter returns.
         */
        private LimitDetail limitDetail;
        private Map<Integer, Integer> gdtLimitMap;

        /**
         * Returns null while platformLimit is null; otherwise parses it once, e.g.
         * "{\"totalLimit\":5,\"gdtLimit\":2}" gives totalLimit 5, gdtLimit 2 and the other limits
         * 0, and reuses that object on later calls.
         */
        public LimitDetail getLimitDetail() {
            if (platformLimit == null) {
                return null;
            }
            if (limitDetail == null) {
                limitDetail = JSON.parseObject(platformLimit, LimitDetail.class);
            }
            return limitDetail;
        }

        /**
         * Any non-zero status, such as 2 or -1, counts as enabled.
         */
        public boolean isLimitEnabled() {
            return positionTypeLimitStatus != 0;
        }

        /**
         * Returns null while positionTypeLimit is null; otherwise parses a JSON object once and
         * caches it, e.g. {"1":3,"2":5} becomes the map 1→3, 2→5.
         */
        public Map<Integer, Integer> getGdtLimitMap() {
            if (positionTypeLimit == null) {
                return null;
            }
            if (gdtLimitMap == null) {
                // The anonymous TypeReference subclass keeps the generic type Map<Integer,
                // Integer>, so the parser converts keys and values to Integer instead of leaving
                // them as strings.
                gdtLimitMap = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }

            return gdtLimitMap;
        }

        public static class LimitDetail {
            @JSONField(name = "totalLimit")
            public int totalLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
        }
    }

    public static class FreqConfig {
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        /**
         * Boxed Double, so it is null when the key is absent rather than 0.0.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionPriceConfig> highPriceUnShowRecycleFields;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
    }

    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    public static class PositionPriceConfig {
        @JSONField(name = "positionType")
        public int positionType;
        /**
         * Boxed like shareEcpm, so a missing ecpm reads as null, not 0.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    public static final class PlatformLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    public PositionCounter extraConfig;

    /**
     * Plain counters with no JSON names; each starts at 0 and is changed only by code outside this
     * class.
     */
    public static class PositionCounter {
        public int requestCount, fillCount, showCount, clickCount, cacheCount;
    }

    public int pendingCount;

    public static class PositionAdTypeConfig {

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "id")
        @Deprecated
        public int id;

        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Fills expireTime with 30 and overTime with 5000, and leaves adType and id at 0.
         */
        public static PositionAdTypeConfig createDefault(){
            PositionAdTypeConfig positionAdTypeConfig = new PositionAdTypeConfig();
            positionAdTypeConfig.expireTime = 30;
            positionAdTypeConfig.overTime = 5000;
            return positionAdTypeConfig;
        }
    }
}
