/*
 * Sends a JSON object through Volley with an encoded body and turns the server's reply envelope
 * into success or error callbacks. The constructor encodes the body with GZEncodeUtils and wraps
 * the JSONObject listener so it gets the decoded reply re-parsed as JSON. Volley passes the raw
 * bytes to parseNetworkResponse, which unpacks and decodes them; deliverResponse then checks the
 * header object and routes to the listener or to an error built by parseServerError. getUrl
 * prepends a scheme prefix chosen by setUseSecureScheme on every call.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.JsonRequest;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class GzipJsonRequest extends JsonRequest<String> {

    public static final int FLAG_DEFAULT = 0x01;

    private static final String prefixText = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String url;
    /**
     * Holds the plain JSON text for reporting, not the encoded body actually sent.
     */
    private String requestBody;
    private boolean useSecureScheme = true;

    public GzipJsonRequest(String url, JSONObject data,
                           final Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // Volley's -1 method picks POST when a body is present and GET otherwise.
        this(-1, url, data, success, error);
    }

    public GzipJsonRequest(int method, String url, JSONObject data,
                           final Response.Listener<JSONObject> success, final Response.ErrorListener error) {
        // The wrapped listener re-parses the decoded string; invalid JSON goes to the error
        // listener, and nothing runs when success is null.
        super(method, url, GZEncodeUtils.aEn3(data.toString()),
                rsp -> {
                    if (success != null) {
                        try {
                            success.onResponse(new JSONObject(rsp));
                        } catch (JSONException e) {
                            error.onErrorResponse(new VolleyError(e));
                        }
                    }
                },
                error);
        this.url = url;
        this.requestBody = data.toString();
        setRetryPolicy();
    }

    public static CommonServerError parseServerError(String url, String reqBody,
                                                     JSONObject json, String response, int status) {
        // optInt and optString give 0 and an empty string when the fields are missing.
        int errorCode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The exception message embeds the whole header JSON.
        CommonServerError serverError = new CommonServerError((StringDecoder.decode(new byte[]{}, new byte[]{}) + json));

        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(response);
        // Reports the header here, but the caller must still deliver the returned error.
        LogReporter.getInstance().reportJson(url, reqBody, json);
        return  serverError;
    }

    private void setRetryPolicy() {
        // 10 second timeout and zero retries, so a timed-out request fails at once without being
        // resent.
        setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0.0F));
    }

    public void setUseSecureScheme(boolean useSecureScheme) {
        this.useSecureScheme = useSecureScheme;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            // A null reply goes through this class's own deliverError and is wrapped like a
            // network failure.
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject json = new JSONObject(response);
            //debug only -------------------------------------------------------
            if (DebugConfig.isDebug()) {
                String str = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url,
                        requestBody, json.toString());
            }
            //debug only ---------------------------------------------------------
            // real process
            JSONObject header = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getJSONObject throws when the header is missing, which ends in a ParseError below.
            int status = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resultCode = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // 处理业务错误
            if (status == FLAG_DEFAULT && resultCode == 0) {
                // Only status 1 with result code 0, the default when absent, counts as success;
                // status 1 with code 5, or status 0, goes to parseServerError.
                super.deliverResponse(response);
            } else {
                // Calling super skips this class's deliverError, so the listener gets the detailed
                // server error unwrapped.
                super.deliverError(parseServerError(url, requestBody, header, response, status));
            }
            // Runs after either branch, but is skipped when parsing throws.
            LogReporter.getInstance().reportWithPriority(url, requestBody, header);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // The prefix depends on useSecureScheme, which defaults to true.
        String prefix =  useSecureScheme ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        return prefix + super.getUrl();
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception from unpacking or decoding becomes a ParseError handed back to Volley.
            String text = FileUtils5.readMaybeGzipText(response.data);
            String data = GZEncodeUtils.aDe3(text);
            return Response.success(data,HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }


    @Override
    public void deliverError(VolleyError error) {
        // Every error routed here reaches the listener as a CommonServerError holding only this
        // JSON string; the original error object is not passed on.
        JSONObject rspJson = new JSONObject();
        try {
            rspJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FLAG_DEFAULT);
        } catch (Exception ignore) {}

        NetworkResponse rsp = error.networkResponse;
        if (rsp != null && rsp.data != null) {
            try {
                // The body is read with the platform default charset and added only when it parses
                // as JSON; otherwise it is silently left out.
                rspJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {}
        }

        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(rspJson.toString());

        super.deliverError(serverError);
        if (DebugConfig.isDebug()) {
            // Debug builds also log the URL, plain request body and error text.
            String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url,
                    requestBody, error.toString());
            String line = "\n" + str;
            LogReporter.getInstance().reportLog(url, str);
        }

    }
}
