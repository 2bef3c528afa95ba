package com.talratra.guang.adcore.ad.loader.config;

/**
 * The app id, key and secret the server gives for one ad platform, and the platform's bid type.
 */
public class AdSourceIDConfig {

    /** Platform name, e.g. the key PlatformManager registers the platform under. */
    public String platform;

    public String appId;

    public String appKey;

    public String appSecret;

    /** Bid type of the platform, null when the server sets none. */
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform='" + platform + '\''
                + ", appId='" + appId + '\''
                + ", appKey='" + appKey + '\''
                + ", appSecret='" + appSecret + '\''
                + ", bidType=" + bidType + '}';
    }
}
