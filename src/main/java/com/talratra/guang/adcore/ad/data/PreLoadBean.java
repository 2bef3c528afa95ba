package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 预加载配置：同时预加载的广告位数量及预加载的广告位列表。
 */
public class PreLoadBean {

    /** 同时预加载的数量 */
    public int adLoadQueueSize;

    /** 预加载的广告位 */
    public List<AdConfigBean> positionList = new ArrayList<>();

    /**
     * 预加载的一个广告位
     */
    public static class AdConfigBean {

        /** 广告位 ID */
        public String adPosId;

        /** 虚拟广告位 ID */
        public String vAdPosId;
    }
}
