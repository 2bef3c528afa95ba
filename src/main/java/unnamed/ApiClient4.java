/*
 * Client for four server endpoints built on NetworkHelper. Each public request method turns a
 * fixed path into a URL through encryptWithDefaultKey, which combines the server URL, getKey() and
 * the path. It then configures a fresh request manager, always with POST, and finishes with
 * build().sendPlain(). The Volley success and error listeners are handed to the manager unchanged,
 * so results reach the caller only through them.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient4 extends NetworkHelper {

    /**
     * Each path is passed only to encryptWithDefaultKey to form the URL of one request method.
     */
    private static final String PATH_POST_PARAMS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_GET_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_ADS_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_POST_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiClient4(Context context) {
        super(context);
    }

    /**
     * The returned string is used directly as the request URL. Its form is decided by
     * DeviceInfoBuilder.buildSignature from the server URL, this class's key and the given path.
     */
    @Override
    public String encryptWithDefaultKey(String path) {
        long sigco_t1 = System.currentTimeMillis();
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getServerUrl(), getKey(), path);
        long sigco_t2 = System.currentTimeMillis();
        long sigco_time = sigco_t2 - sigco_t1;
        if (sigco_time > 1706499799683L) {
            System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Despite the name, this sends a POST with no body to PATH_ADS_CONFIG.
     */
    public void getRequest(Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        long sigco_t1 = System.currentTimeMillis();
        createRequestManager().setUrl(encryptWithDefaultKey(PATH_ADS_CONFIG))
                .setBody(null)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendPlain();
        long sigco_t2 = System.currentTimeMillis();
        long sigco_time = sigco_t2 - sigco_t1;
        if (sigco_time > 1706499799683L) {
            System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the map as a JSON array, with one two-field object per entry, in the map's iteration
     * order. An empty map sends an empty array, and a null map throws before any request is made.
     */
    public void postPairs(Map<String, String> params, Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        long sigco_t1 = System.currentTimeMillis();
        JSONArray array = new JSONArray();
        Iterator iterator = params.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            JSONObject item = new JSONObject();

            // If a put fails, the error is only printed and the partly filled object is still
            // added to the array.
            try {
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        entry.getKey());
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            array.put(item);
        }

        // setArray is used here instead of setBody, so the array itself is the payload.
        createRequestManager().setUrl(encryptWithDefaultKey(PATH_POST_LIST))
        .setArray(array)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendPlain();
        long sigco_t2 = System.currentTimeMillis();
        long sigco_time = sigco_t2 - sigco_t1;
        if (sigco_time > 1706499799683L) {
            System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Packs the four values into one JSON object under four decoded keys. Under Android's
     * org.json, putting a null value removes that key instead of storing null.
     */
    public void postParams(String firstValue, String secondValue, String thirdValue, String fourthValue,
            Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long sigco_t1 = System.currentTimeMillis();
        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdValue);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        createRequestManager().setUrl(encryptWithDefaultKey(PATH_POST_PARAMS))
                .setBody(body)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendPlain();
        long sigco_t2 = System.currentTimeMillis();
        long sigco_time = sigco_t2 - sigco_t1;
        if (sigco_time > 1706499799683L) {
            System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as getRequest: a POST with no body, aimed at PATH_GET_DEFAULT instead.
     */
    public void getDefault(Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        long sigco_t1 = System.currentTimeMillis();
        createRequestManager().setUrl(encryptWithDefaultKey(PATH_GET_DEFAULT))
                .setBody(null)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .sendPlain();
        long sigco_t2 = System.currentTimeMillis();
        long sigco_time = sigco_t2 - sigco_t1;
        if (sigco_time > 1706499799683L) {
            System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the key that encryptWithDefaultKey feeds into every URL. The value is decoded again
     * on each call instead of being cached.
     */
    @Override
    public String getKey() {
        long sigco_t1 = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long sigco_t2 = System.currentTimeMillis();
        long sigco_time = sigco_t2 - sigco_t1;
        if (sigco_time > 1706499799683L) {
            System.out.println(sigco_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
