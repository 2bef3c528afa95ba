/*
 * Holds an ad bid request as plain public fields that fastjson maps to and from JSON through the
 * short keys in each @JSONField, so the JSON shape follows those names, not the Java field names.
 * A request carries one App, one Device with an optional Geo and a DeviceExt, a list of Impression
 * slots that may ask for Video, and a BidRequestExt of client flags. Fields marked @Nullable, and
 * the boxed Boolean and Integer ones, may be left null. The int fields cannot be null, so an unset
 * width, height or connectionType stays 0.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    @JSONField(name = "id")
    public String requestId;
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;
    @JSONField(name = "app")
    public App app;
    @JSONField(name = "device")
    public Device device;
    /**
     * Serialized under the key imp; each entry describes one slot by its impId and tagId.
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;
    @JSONField(name = "ext")
    public BidRequestExt ext;

    public static class App {
        /**
         * app id
         */
        @JSONField(name = "id")
        public String appId;
        /**
         * app name
         */
        @Nullable
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Impression {
        @JSONField(name = "id")
        public String impId;
        /**
         * Null when the slot carries no video block. When set, width and height are ints that
         * default to 0, while the duration bounds are boxed Integers that stay null when not
         * given.
         */
        @JSONField(name = "video")
        @Nullable
        public Video video;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class Video {
            /**
             * 视频宽度
             */
            @JSONField(name = "w")
            public int width;
            /**
             * 视频高度
             */
            @JSONField(name = "h")
            public int height;
            /**
             * 最小视频时长
             */
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;
            /**
             * 最大视频时长
             */
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }

    /**
     * Extension block under the key ext. Its Boolean flags are boxed, so each has three states:
     * true, false, or null when not set.
     */
    public static class BidRequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;
        /**
         * 是否支持h265
         */
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;
        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;
        @Nullable
        @JSONField(name = "opensdk_ver")
        public String openSdkVersion;
    }

    public static class Device {
        @JSONField(name = "ua")
        public String userAgent;
        @Nullable
        @JSONField(name = "geo")
        public Geo geo;
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ifa")
        public String advertisingId;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;
        @Nullable
        @JSONField(name = "model")
        public String model;
        @Nullable
        @JSONField(name = "make")
        public String make;
        @Nullable
        @JSONField(name = "osv")
        public String osVersion;
        /**
         * Starts with whatever StringDecoder.decode returns when the Device is constructed, so the
         * object carries that os value unless the caller assigns another.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{},
                new byte[]{});
        /**
         * Unlike the boxed fields, this cannot be null, so a Device whose connection type was
         * never set reports 0.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        @Nullable
        @JSONField(name = "language")
        public String language;

        /**
         * 屏幕宽度
         */
        @JSONField(name = "w")
        public int width;
        /**
         * 屏幕高度
         */
        @JSONField(name = "h")
        public int height;
        /**
         * The Java name differs from the JSON key. This object is read and written under ext
         * inside device, separate from the request-level BidRequestExt, which also uses ext one
         * level up.
         */
        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        public static class Geo {
            /**
             * Coordinates are kept as strings, so they are written in whatever text form the
             * caller stored rather than as JSON numbers.
             */
            @JSONField(name = "long")
            public String longitude;
            @JSONField(name = "lat")
            public String latitude;
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            @JSONField(name = "android_id")
            public String androidId;
            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
            @JSONField(name = "oaid")
            public String oaid;
        }
    }
}
