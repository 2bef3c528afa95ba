package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * API client that POSTs event JSON to the event service through the app's JSON request sender.
 */
public class JsonRequestClient extends NetworkHelper {

    /**
     * The event service's key and its default function path: hidden strings of the app's code,
     * empty here.
     */
    private static final String SERVICE_KEY = "";
    private static final String DEFAULT_PATH = "";

    public JsonRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return SERVICE_KEY;
    }

    /** POSTs the JSON as it is to the default path. */
    public void postJson(JSONObject json, Response.Listener<JSONObject> successListener,
                         Response.ErrorListener errorListener) {
        post(DEFAULT_PATH, json, successListener, errorListener);
    }

    /** POSTs the JSON to the default path with the device info added and the whole wrapped. */
    public void postWrappedJson(JSONObject data, Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        JSONObject body = DeviceInfoBuilder.putDeviceInfo(data != null ? data : new JSONObject(), context);
        post(DEFAULT_PATH, body, successListener, errorListener);
    }

    /** POSTs the payload to the function path that the action names. */
    public void postWithAction(String action, JSONObject payload, Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        post(action != null ? action : DEFAULT_PATH, payload, successListener, errorListener);
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> successListener,
                      Response.ErrorListener errorListener) {
        createRequestManager()
                .setUrl(encryptWithAbstractKey(path))
                .setBody(body != null ? body : new JSONObject())
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendPlain();
    }
}
