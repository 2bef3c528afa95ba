package com.kwad.sdk.core.response.model;

import java.io.Serializable;

/**
 * Stand-in for the Kuaishou ad SDK's AdInfo (the SDK is not served): the advertiser data of a
 * loaded ad, as plain fields.
 */
public class AdInfo implements Serializable {

    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo implements Serializable {
        public String appName;
        public String appPackageName;
        public String corporationName;
        public String productName;
        public String adDescription;
    }
}
