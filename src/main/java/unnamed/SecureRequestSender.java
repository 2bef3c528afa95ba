/*
 * Builds and queues POST requests that carry device information plus a compressed, Base64-encoded
 * copy of the caller's payload. It is a lazily created singleton. Each post gets the device info,
 * calls compressAndEncode to stamp, compress and encode the payload, and stores the result in the
 * device-info object under a decoded key. It then wraps that object with the debug flag and adds a
 * GzipJsonRequest to the inherited request queue. postSigned also writes the stored counter into
 * the payload, while postWithTimeout limits the request to one five-second attempt.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class SecureRequestSender extends BaseNetController {

    /**
     * volatile makes sure a thread that sees a non-null instance in getInstance also sees it fully
     * constructed.
     */
    private static volatile SecureRequestSender instance;

    private SecureRequestSender() {
        super(AppUtils4.getApplication());
    }

    public static SecureRequestSender getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both passed it from each building one.
        if (instance == null) {
            synchronized (SecureRequestSender.class) {
                if (instance == null) {
                    instance = new SecureRequestSender();
                }
            }
        }
        return instance;
    }

    private String compressAndEncode(JSONObject data) {
        try {
            // These keys are written into the caller's JSONObject itself, so the caller's payload
            // keeps the label, id and timestamp after the call.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.iconLabel);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoCollector.getOaidOrFallback(context));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // 压缩 + base64
            byte[] originalBytes = data.toString().getBytes();
            // The compressed bytes are Base64-encoded with NO_WRAP, so the result is one line with
            // no newlines inside the JSON string.
            byte[] compressedBytes = LzCompressor.compress(originalBytes, 3);
            return new String(Base64.encode(compressedBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the plain JSON text is returned, so the field may hold either encoded
            // or uncompressed data.
            e.printStackTrace();
            return data.toString();
        }
    }

    public ApiResult postSigned(JSONObject payload,
                                Response.Listener<JSONObject> onSuccess,
                                Response.ErrorListener onError) throws Exception {
        String baseUrl = DeviceInfoCollector.buildTaggedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        String url = baseUrl;
        // 获取设备信息
        JSONObject data = DeviceInfoCollector.getDeviceInfo(context);
        // The counter goes into the payload before compression, so it travels inside the encoded
        // blob, not beside the device info.
        int snapshotVersion = AppSettings.getInstance().getStoredCounter();
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), snapshotVersion);

        // 压缩 + base64
        String encodedData = compressAndEncode(payload);
        // 构建请求
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedData);

        JSONObject finalData = DeviceInfoCollector.wrapWithStatus(data, DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, finalData, onSuccess, onError);
        request.setUseSecureScheme(true);
        // Adding to the queue sends the request asynchronously; the response or error reaches
        // onSuccess or onError, not this return value.
        requestQueue.add(request);
        return ApiResult.fromRequest(request);
    }

    public ApiResult postWithTimeout(JSONObject payload,
                                     Response.Listener<JSONObject> onSuccess,
                                     Response.ErrorListener onError) throws Exception {
        String baseUrl = DeviceInfoCollector.buildTaggedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        String url = baseUrl;
        // 获取设备信息
        JSONObject data = DeviceInfoCollector.getDeviceInfo(context);

        // 压缩 + base64
        String encodedData = compressAndEncode(payload);
        // 构建请求
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedData);

        JSONObject finalData = DeviceInfoCollector.wrapWithStatus(data, DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, finalData, onSuccess, onError);
        request.setUseSecureScheme(true);
        // 5000 ms timeout, zero retries and a zero backoff multiplier, so a slow server fails
        // after a single five-second try.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0f));
        requestQueue.add(request);
        return ApiResult.fromRequest(request);
    }

    @Override
    public String getBaseUrl() {
        // Overrides the base class endpoint with a decoded constant; both post methods pass it
        // through buildTaggedValue before use.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
