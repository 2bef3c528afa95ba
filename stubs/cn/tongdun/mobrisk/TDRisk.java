// Stand-in for the Tongdun mobile risk SDK (cn.tongdun.mobrisk), which is not served: it takes
// the options and produces no black box (getBlackBox() answers "", the callback is never told).
package cn.tongdun.mobrisk;

import android.content.Context;

/**
 * Entry of the risk SDK: start it with a Builder's options, then ask for the device black box.
 */
public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private static volatile Builder options;

    private TDRisk() {
    }

    /** Keeps the options; the stand-in has no collector to start. */
    public static void initWithOptions(Context context, Builder builder) {
        options = builder;
    }

    /** The black box the SDK has so far: none here. */
    public static String getBlackBox() {
        return "";
    }

    /** Asks for the black box asynchronously: the stand-in never produces one, so never answers. */
    public static void getBlackBox(TDRiskCallback callback) {
    }

    /** Start options of the risk SDK. */
    public static final class Builder {
        private String partnerCode;
        private String appKey;
        private String country;
        private boolean installPackageListDisabled;
        private boolean sensorDisabled;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.installPackageListDisabled = true;
            return this;
        }

        public Builder disableSensor() {
            this.sensorDisabled = true;
            return this;
        }
    }
}
