/*
 * Lazily created singleton that builds JSON requests to endpoints on the host supplied by
 * BaseNetController. Every send method follows the same sequence: build the URL with
 * DeviceInfoCollector.buildTaggedValue from a decoded path, the host and the debug flag, collect
 * the device parameters, wrap them with wrapWithStatus, create a GzipJsonRequest with the secure
 * scheme enabled, add it to the shared requestQueue and return an ApiResult for it. The methods
 * differ only in the path and in the extra fields they put into the body.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class DeviceNetController extends BaseNetController {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile DeviceNetController instance;

    private DeviceNetController() {
        // Always bound to the application-wide context from AppContextHolder.
        super(AppContextHolder.getContext());
    }

    public static DeviceNetController getInstance() {
        if (instance == null) {
            synchronized (DeviceNetController.class) {
                if (instance == null) {
                    instance = new DeviceNetController();
                }
            }
        }
        return instance;
    }

    public ApiResult sendDeviceInfoRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String encryptUrl = DeviceInfoCollector.buildTaggedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoCollector.getDeviceInfo(context);
        try {
            String clientId = DeviceInfo2.getAndroidId(context);
            if (!TextUtils.isEmpty(clientId)) {
                // The Android ID bytes (platform default charset) go through LzCompressor.compress
                // with argument 3 and are then Base64-encoded without line breaks.
                byte[] compressed = LzCompressor.compress(clientId.getBytes(), 3);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(compressed, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String channelId = ComponentManager.Companion.getInstance().getChannelProvider().getChannelId();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvString());
            // Called after the first settings value is read and before the rest, so the values put
            // afterwards are read only after the device provider has refreshed.
            ComponentManager.Companion.getInstance().getDeviceProvider().refresh();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvText());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().readMmkvString());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getStoredText());
        } catch (Exception e) {
            // A failure here still sends the request, carrying whichever fields were put before
            // the exception.
            e.printStackTrace();
        }

        GzipJsonRequest request = new GzipJsonRequest(encryptUrl, DeviceInfoCollector.wrapWithStatus(params, DebugConfig.isDebug()), listener, errorListener);
        request.setUseSecureScheme(true);
        requestQueue.add(request);
        return ApiResult.fromRequest(request);
    }

    public ApiResult sendPlainRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The channel id is placed in the URL, taken from ChannelReader2 rather than the component
        // provider used in sendDeviceInfoRequest.
        String url = DeviceInfoCollector.buildTaggedValue(StringDecoder.decode(new byte[]{}, new byte[]{})
                + ChannelReader2.getChannelId(AppContextHolder.getContext())
                + StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());
        // A null body means no JSON payload is sent.
        GzipJsonRequest request = new GzipJsonRequest(url, null, listener, errorListener);
        request.setUseSecureScheme(true);
        requestQueue.add(request);
        return ApiResult.fromRequest(request);
    }

    public ApiResult sendRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String encryptUrl = DeviceInfoCollector.buildTaggedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());
        // Uses wrapDeviceInfo with false instead of getDeviceInfo, unlike sendDeviceInfoRequest.
        JSONObject params = DeviceInfoCollector.wrapDeviceInfo(context, false);
        GzipJsonRequest request = new GzipJsonRequest(encryptUrl, DeviceInfoCollector.wrapWithStatus(params, DebugConfig.isDebug()), listener, errorListener);
        request.setUseSecureScheme(true);
        requestQueue.add(request);
        return ApiResult.fromRequest(request);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiResult sendRequestWithParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String encryptUrl = DeviceInfoCollector.buildTaggedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoCollector.getDeviceInfo(context);
        // A JSONException from put is not caught and propagates to the caller.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        GzipJsonRequest request = new GzipJsonRequest(encryptUrl, DeviceInfoCollector.wrapWithStatus(params, DebugConfig.isDebug()), listener, errorListener);
        request.setUseSecureScheme(true);
        requestQueue.add(request);
        return ApiResult.fromRequest(request);
    }

    public ApiResult sendRequestWithTag(int priority, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The session id from AppBootstrap is sent in the body together with the caller's priority
        // value.
        String requestTag = AppBootstrap.getSessionId();
        String encryptUrl = DeviceInfoCollector.buildTaggedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoCollector.wrapDeviceInfo(context, false);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestTag);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priority);

        GzipJsonRequest request = new GzipJsonRequest(encryptUrl, DeviceInfoCollector.wrapWithStatus(params, DebugConfig.isDebug()), listener, errorListener);
        request.setUseSecureScheme(true);
        requestQueue.add(request);
        return ApiResult.fromRequest(request);
    }
}
