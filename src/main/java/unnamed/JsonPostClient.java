/*
 * Lazily created singleton that merges a match record into collected device information and posts
 * it through the inherited Volley request queue. The post is a gzip JSON request that uses the
 * secure scheme, and the caller gets back a result handle for it.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonPostClient extends BaseNetController {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile JsonPostClient instance;

    public JsonPostClient() {
        super(AppUtils4.getApplication());
    }

    public static JsonPostClient getInstance() {
        if (instance == null) {
            synchronized (JsonPostClient.class) {
                if (instance == null) {
                    instance = new JsonPostClient();
                }
            }
        }
        return instance;
    }

    public ApiResult sendJsonRequest(MatchRecord matchRecord, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        // The URL combines a decoded path, the host from the base controller, and the debug flag.
        String requestUrl = DeviceInfoCollector.buildTaggedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());
        JSONObject params = DeviceInfoCollector.getDeviceInfo(context);
        // Match fields are added to the device-info object, which then goes through wrapWithStatus
        // before it is sent.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchRecord.isMatch);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchRecord.owner);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchRecord.testName);
        GzipJsonRequest request = new GzipJsonRequest(
                requestUrl,
                DeviceInfoCollector.wrapWithStatus(params, DebugConfig.isDebug()),
                successListener,
                errorListener);
        request.setUseSecureScheme(true);
        // Volley dispatches queued requests asynchronously, so results arrive only through the two
        // listeners, not through the returned ApiResult.
        requestQueue.add(request);
        return ApiResult.fromRequest(request);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
