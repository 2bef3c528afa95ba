/*
 * Holds the abnormal-ad-parameter response as plain fields with getters and setters: riskPlatforms
 * lists one AbnormalParam per platform, each with ad ids, position types, an eCPM threshold and a
 * bidding flag.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常广告参数接口的响应：按平台列出需要清理的风险广告。
 */
public class AbnormalParamResp {

    /**
     * Has no initializer, so it stays null until set; readers must allow for null as well as an
     * empty list.
     */
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    /**
     * 一个平台的异常参数
     */
    public static class AbnormalParam {

        /** 广告平台 */
        private String platform;
        /** 涉及的代码位 ID */
        private List<String> adIds = new ArrayList<>();
        /** 涉及的广告位类型，-99 表示全部 */
        private List<Integer> adPosTypes = new ArrayList<>();
        /** eCPM 阈值：加载器 eCPM 高于它才处理 */
        private double ecpm;
        /** 是否包含竞价广告 */
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        /**
         * Returns the live list, not a copy, so changing it changes this object.
         */
        public List<String> getAdIds() {
            return adIds;
        }

        /**
         * Stores the argument as is, so null replaces the empty default list.
         */
        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        /**
         * Defaults to false when never set.
         */
        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
