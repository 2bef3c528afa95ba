/** Stand-in for the Baidu ad SDK's RequestParameters (the SDK is not served): keeps the parameters of an ad request. */
package com.baidu.mobads.sdk.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of one ad request: size, extras and custom extensions.
 */
public class RequestParameters {

    private final int width;
    private final int height;
    private final Map<String, String> extras;
    private final Map<String, String> custExt;

    private RequestParameters(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.extras = Collections.unmodifiableMap(new HashMap<>(builder.extras));
        this.custExt = Collections.unmodifiableMap(new HashMap<>(builder.custExt));
    }

    /** Builds the request parameters. */
    public static class Builder {

        private int width;
        private int height;
        private final Map<String, String> extras = new HashMap<>();
        private final Map<String, String> custExt = new HashMap<>();

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder addCustExt(String key, String value) {
            custExt.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
