package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品 ID 到广告位 ID 的映射项。
 */
public class AdProdID2PosAdIDBean {

    /** 产品 ID */
    public String productID;

    /** 广告位 ID */
    public String positionId;
}
