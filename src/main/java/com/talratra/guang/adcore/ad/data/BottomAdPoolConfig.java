/*
 * Splits bottom ad pool configs into success and error lists; each item is a PositionConfigBean
 * plus errorMsg, and its subclass fixes isSuccess, so an item's outcome follows from its type.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 打底广告池配置：配置成功的广告池（带最小缓存数）与配置出错的广告池。
 */
public class BottomAdPoolConfig {

    /** 配置成功的广告池 */
    public List<SuccessPositionConfigItem> poolConfigs;

    /** 配置出错的广告池 */
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * Leaves both lists null until assigned.
     */
    public BottomAdPoolConfig() {
    }

    /**
     * Keeps the given lists themselves, without copying them.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /**
     * 一个广告池的配置（广告位配置加上出错信息）
     */
    public abstract static class BottomAdPoolConfigItem extends PositionConfigBean {

        /** 配置出错的原因 */
        public String errorMsg;

        /**
         * 配置是否成功
         */
        public abstract boolean isSuccess();
    }

    /**
     * 配置成功的广告池
     */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {

        /** 池中至少缓存的广告数 */
        public int minCacheAdCount;

        /**
         * Always true, whatever errorMsg holds.
         */
        @Override
        public boolean isSuccess() {
            return true;
        }
    }

    /**
     * 配置出错的广告池
     */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {

        /**
         * Always false; errorMsg carries the reason.
         */
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
