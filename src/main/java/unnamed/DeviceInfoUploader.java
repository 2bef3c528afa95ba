/*
 * Sends a device-information JSON object as a POST through the request builder inherited from
 * NetworkHelper. The URL is whatever encryptWith returns for two decoded inputs, and the built
 * request goes out through sendPlain. getKey supplies the decoded key that this subclass reports
 * to its parent.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 上传设备基础信息。
 */
public class DeviceInfoUploader extends NetworkHelper {

    public DeviceInfoUploader(Context context) {
        super(context);
    }


    /**
     * Instance field initialisers run only after super(context) returns, so code in the parent
     * constructor would still see this field as null.
     */
    private final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getKey() {
        // Decodes the key afresh on every call and caches nothing.
        long s = System.currentTimeMillis();
        String k = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499798791L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return k;
    }

    /**
     * 上传设备信息。
     *
     * @param json        请求体
     * @param callback    成功回调
     * @param errCallback 失败回调
     */
    public void postDeviceInfo(@NonNull JSONObject json,
                               Response.Listener<JSONObject> callback,
                               Response.ErrorListener errCallback) {
        long s = System.currentTimeMillis();
        // The URL is rebuilt on each call from the two decoded strings.
        String url = encryptWith(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Method 1 is Volley's Request.Method.POST. The JSON object becomes the body, the
        // listeners receive the outcome, and sendPlain dispatches the built request.
        createRequestManager()
                .setUrl(url)
                .setBody(json)
                .setSuccessListener(callback)
                .setErrorListener(errCallback)
                .setMethod(1)
                .build()
                .sendPlain();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499798791L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 保留的请求入口，当前不执行任何请求。
     */
    public void sendRequest(int method,
                            String baseUrl,
                            String encryptKey,
                            String params,
                            String jsonBody,
                            Response.Listener<JSONObject> callback,
                            Response.ErrorListener errCallback) {
        // Only measures and possibly prints its own elapsed time; none of the parameters are read.
        long s = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499798791L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
