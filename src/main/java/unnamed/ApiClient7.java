/*
 * Sends POST requests to endpoints on the server URL from DeviceInfoBuilder, each URL built by
 * buildSignature from that base, a decoded string and a per-endpoint path constant. Every call
 * gets a request manager from the inherited createRequestManager and sets URL, body, listeners and
 * method before build and sendPlain. fetchConfig and postParams deliver results to caller-supplied
 * Volley listeners. postPairWithCallbacks installs its own listeners, so its caller receives no
 * result. getKey supplies a decoded string to the parent class.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient7 extends NetworkHelper {
    /**
     * Path constants are decoded once when the class loads; each selects one endpoint when passed
     * to buildSignature below.
     */
    private static final String fetchUrlPath = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String configUrlPath = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String postParamsUrlPath = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String pairUrlPath = StringDecoder.decode(new byte[0], new byte[0]);

    public ApiClient7(Context context) {
        super(context);
    }

    /**
     * Posts with a null body, so the request carries only what the URL and request manager add;
     * the response or error reaches the given listeners asynchronously.
     */
    public void fetchConfig(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The URL is composed on every call, so getServerUrl is consulted again for each request
        // rather than cached here.
        createRequestManager().setUrl(DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getServerUrl(), StringDecoder.decode(new byte[0], new byte[0]), configUrlPath)).setBody(null).setSuccessListener(success).setErrorListener(error).setMethod(Request.Method.POST).build().sendPlain();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499799281L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Sends appKey and params as two string fields of one JSON object; params is stored as a
     * string, not parsed as nested JSON. With org.json, putting a null value removes the key, so a
     * null argument leaves that field out.
     */
    public void postParams(String appKey, String params, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), appKey);
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), params);
        } catch (Exception e) {
            // A failure while filling the body is only printed, and the request is still sent with
            // whatever fields were already added.
            e.printStackTrace();
        }
        createRequestManager().setUrl(DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getServerUrl(), StringDecoder.decode(new byte[0], new byte[0]), postParamsUrlPath)).setBody(jSONObject).setSuccessListener(success).setErrorListener(error).setMethod(Request.Method.POST).build().sendPlain();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499799281L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Builds the same two-field JSON body shape as postParams from the two tokens, but a
     * JSONException here is dropped without any output.
     */
    public void postPairWithCallbacks(String tokenV2_1, String tokenFSB) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String strBuildSignature = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getServerUrl(), StringDecoder.decode(new byte[0], new byte[0]), pairUrlPath);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), tokenV2_1);
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), tokenFSB);
        } catch (JSONException e) {
        }
        // The listener is raw-typed, so Volley calls onResponse(Object), which casts to JSONObject
        // before handleResponse; a response of another type would throw ClassCastException there.
        createRequestManager().setUrl(strBuildSignature).setBody(jSONObject).setSuccessListener(new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1706499799281L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onResponse(Object response) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1706499799281L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError it) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1706499799280L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }).setMethod(1).build().sendPlain();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499799281L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getKey() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[0], new byte[0]);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499799281L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }
}
