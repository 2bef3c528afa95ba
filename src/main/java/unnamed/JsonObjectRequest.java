/*
 * Volley JSON request for a server that wraps each reply in an envelope holding a status code, an
 * error message and a payload object. parseNetworkResponse gunzips the raw body and parses it as a
 * JSON object. deliverResponse then sends it through handleJson, which passes the payload to the
 * success listener when the status equals successCode and otherwise delivers a YGServerError
 * carrying that code and message. getParams exposes extraParams, a copy of the constructor's
 * params string with one decoded key stripped.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public static final int CODE_OK = 0;
    public static final int CODE_GENERIC_ERROR = -1;
    public static final int CODE_SERVER_ERROR = -2;
    public static final int CODE_AUTH_ERROR = -3;
    public static final int CODE_TIMEOUT = -4;
    /**
     * Form parameter text sent as a single map entry by getParams. It holds the raw params, or
     * their re-serialised JSON when the stripped key was present.
     */
    private String extraParams;
    private int successCode = CODE_OK;
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             String params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Defaults successCode to 0, the same as CODE_OK.
        this(method,url, jsonRequest, params,successListener, errorListener,0);
    }
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, String params,Response.Listener<JSONObject> successListener,
                             Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, successListener, errorListener);
        this.extraParams = params;
        // If params is not valid JSON, the exception is printed and extraParams keeps the raw
        // string. Otherwise extraParams changes only when the decoded key is present; that key is
        // removed and the object is re-serialised.
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                extraParams = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }
    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Routes through handleJson instead of handing the envelope straight to the listener.
        handleJson(response);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499798893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void handleJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        try {
            // optInt returns 0 for a missing or non-numeric field, so such a reply matches the
            // default successCode of 0.
            int i = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (i == successCode) {
                String errCode = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Because optString returns "" for an absent field, a missing field takes the same
                // path as the decoded marker: the listener receives an empty JSONObject instead of
                // the payload.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode) || "".equals(errCode)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the payload is missing or is not an object,
                    // so the listener can receive null.
                    super.deliverResponse(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                // any other code is turned into a server error
                String error = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError yGServerError = new YGServerError();
                yGServerError.setErrorCode(i);
                yGServerError.setMessage(error);
                deliverError(yGServerError);
            }
        } catch (Exception e) {
            if (AppLog.isEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            // Copies the original trace so the ParseError points at the line that failed.
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499798893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // A non-empty extraParams replaces whatever the superclass would return with one entry
        // under a decoded key.
        if (!TextUtils.isEmpty(extraParams)) {
            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraParams);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1706499798893L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramsMap;
        }
        Map<String, String> params = super.getParams();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499798893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }
    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        // Overrides the JSON content type that JsonRequest would otherwise declare.
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499798893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        Response result;
        try {
            // The body is treated as gzip data. Any exception from decompression or JSON parsing
            // turns into an error response carrying a ParseError. Cache metadata comes from the
            // response headers.
            String jsonString = FileUtils3.gzipDecompressToString(response.data);
            result = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            Response<JSONObject> errorResult = Response.error(new ParseError(je));
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1706499798893L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorResult;

        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499798893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // JsonRequest serialises jsonRequest here, so the body comes from jsonRequest rather than
        // from getParams.
        byte[] body = super.getBody();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1706499798893L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }
}
