package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * Configuration of the high-eCPM ad pools (and the bottom ad pools): for each pool a position
 * config plus the cache settings of the pool; pools the server could not configure come as errors.
 */
public class HighEcpmPositionConfigBean {

    /** Configured high-eCPM pools. */
    public List<SuccessPositionConfigItem> poolConfigs;

    /** High-eCPM pools the server could not configure. */
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /** Configured bottom ad pools. */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;

    /** Bottom ad pools the server could not configure. */
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * Config of one pool: a position config plus how many ads the pool keeps and how often it reloads.
     */
    public abstract static class HighEcpmPositionConfigItem extends PositionConfigBean {

        /** Fewest loaded ads the pool keeps cached. */
        public int minCacheCount;

        /** Number of reload delay steps. */
        public int stepCount;

        /** Shortest reload delay, in seconds. */
        public int minDuration;

        /** Longest reload delay, in seconds. */
        public int maxDuration;

        /** Why the pool could not be configured, for an error item. */
        public String errorMsg;

        /**
         * @return true when the pool was configured
         */
        public abstract boolean isSuccess();
    }

    /**
     * A pool the server configured.
     */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {

        @Override
        public boolean isSuccess() {
            return true;
        }
    }

    /**
     * A pool the server could not configure; {@link #errorMsg} tells why.
     */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {

        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
