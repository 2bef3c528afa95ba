/*
 * Sends the configuration request. requestConfig resolves an encrypted path through the inherited
 * encryptWithAbstractKey, posts an empty JSON object through JsonObjectRequest2 and hands the
 * response to the caller's listeners. getDeviceInfo and getKey supply the values NetworkHelper
 * lets subclasses override.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 配置的网络请求
 */
public class ConfigRequest extends NetworkHelper {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getDeviceInfo() {
        long sT = System.currentTimeMillis();
        // Returns the server URL from DeviceInfoBuilder unchanged.
        String url = DeviceInfoBuilder.getServerUrl();
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499799284L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void requestConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long sT = System.currentTimeMillis();
        String path = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The request body is an empty JSON object; no parameters are added.
            JSONObject object = new JSONObject();
            JsonObjectRequest2.newBuilder(AppBootstrap.getAppContext())
                    .setUrl(path)
                    .setParams(object)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setListener(new DefaultRetryPolicy(30 * 1000, 1, 1.0F))
                    .build2()
                    .execute();

        } catch (Exception e) {
            AppLog.logException(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499799284L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getKey() {
        long sT = System.currentTimeMillis();
        String k = StringDecoder.decode(new byte[]{}, new byte[]{});
        long eT = System.currentTimeMillis();
        if (eT - sT > 1706499799284L) {
            System.out.println(eT - sT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }
}
