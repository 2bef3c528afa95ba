/** Stand-in for the Baidu ad SDK's XAdNativeResponse (the SDK is not served): a native ad whose video can be preloaded. */
package com.baidu.mobads.sdk.api;

/**
 * A {@link NativeResponse} that can fetch its video before it is shown.
 */
public interface XAdNativeResponse extends NativeResponse {

    void preloadVideoMaterial();
}
