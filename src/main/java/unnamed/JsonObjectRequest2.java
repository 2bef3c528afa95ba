/*
 * Builds Volley requests that send a JSON object and return a JSON object. A builder from
 * newBuilder (JsonObjectRequest5) checks the URL and creates a JsonObjectRequest2. Its
 * createRequest wraps that in a JsonStringRequest and gives it a retry policy. The body goes out
 * through Convert.encode. The reply string is optionally decoded, then unwrapped from an envelope
 * by comparing a status integer with expectedCode, and the unwrapped text is parsed into a
 * JSONObject. The result reaches the listeners inherited from BaseRequest2 through handleSuccess
 * or handleError; a status other than expectedCode becomes a YGServerError, and unreadable text
 * becomes a ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.JsonRequest;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RetryPolicy;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request wrapper that copies expectedCode into each JsonStringRequest it creates. The constructor
 * resets expectedCode to 0, so any other value must be set after construction and before
 * createRequest is called.
 */
public final class JsonObjectRequest2 extends BaseRequest2<JsonObjectRequest2, JSONObject> {

    /** the code a successful response carries */
    public int expectedCode;

    public JsonObjectRequest2(BaseRequest2.Builder<JsonObjectRequest2, JSONObject> builder) {
        super(builder);
        // Zero matches JsonStringRequest.DEFAULT_CODE. Because optInt yields 0 for a missing
        // field, by default a reply whose status field is 0 or absent counts as success.
        expectedCode = 0;
    }

    /**
     * Creates a Request object out of this JsonObjectRequest. Must be implemented by each sub-class
     *
     * @return Request object, good to be enqueued
     */
    @Override
    public Request<?> createRequest(final String key, JSONObject params) {
        final long nBefore = System.currentTimeMillis();
        Response.Listener<JSONObject> responseListener;
        // Both callbacks capture key, so handleSuccess and handleError can log which request
        // finished.
        responseListener = response -> handleSuccess(key, response);

        Response.ErrorListener errorListener;
        errorListener = error -> handleError(key, error);

        // params must not be null, because JsonStringRequest calls toString on it. shouldCache
        // fills the compressed flag, which decides whether reply bytes pass through
        // Convert.decode. The request is only built here; it is not added to any queue.
        JsonStringRequest request = new JsonStringRequest(retryCount, url, params, key, shouldCache, responseListener, errorListener, expectedCode);

        RetryPolicy policy = retryPolicy;
        if(policy != null) {
            request.setRetryPolicy(policy);
        }
        else {
            // fall back to a default policy
            int timeout = 10 * 1000;
            // DefaultRetryPolicy(10000, 1, 1f) gives a 10 second timeout and one retry. With a
            // multiplier of 1, Volley adds the current timeout to itself before retrying, so the
            // retry gets 20 seconds.
            RetryPolicy defaultPolicy = new DefaultRetryPolicy(timeout, 1, 1f);
            request.setRetryPolicy(defaultPolicy);
        }

        // Debug output runs only while AppLog is enabled. It covers the retry count, the URL, the
        // parameters and the key.
        if(AppLog.isEnabled()) {
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // arrayParams is logged in preference to this.params whenever it is set.
            if(arrayParams != null) {
                AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
            }
            else {
                AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long nAfter = System.currentTimeMillis();
        final long nUsed = nAfter - nBefore;
        if(nUsed > 1706499798892L) {
            System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    public static BaseRequest2.Builder<JsonObjectRequest2, JSONObject> newBuilder(Context context) {
        final long nBefore = System.currentTimeMillis();
        // Each builder receives the queue returned by RequestQueueHolder.getCachedRequestQueue for
        // this context, and passes it to the base builder.
        JsonObjectRequest5 request = new JsonObjectRequest5(context, RequestQueueHolder.getCachedRequestQueue(context));
        final long nAfter = System.currentTimeMillis();
        final long nUsed = nAfter - nBefore;
        if(nUsed > 1706499798892L) {
            System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Last step of the success path. response is the JSONObject that JsonStringRequest's
     * constructor listener parsed from the unwrapped data string. It is forwarded unchanged, or
     * dropped when no success listener is set.
     */
    private void handleSuccess(String key, JSONObject response) {
        final long nBefore = System.currentTimeMillis();

        if(AppLog.isEnabled()) {
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));

            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // give it back to be proceeded outside
        Response.Listener<JSONObject> successListener = this.successListener;
        // Copying the field into a local means the same reference is both null-checked and called.
        if(successListener != null) {
            successListener.onResponse(response);
        }
        final long nAfter = System.currentTimeMillis();
        final long nUsed = nAfter - nBefore;
        if(nUsed > 1706499798892L) {
            System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * the method for error handling
     *
     * @param key URL key
     * @param error error object
     */
    private void handleError(String key, VolleyError error) {
        // Receives four kinds of error: Volley network errors, ParseError, YGServerError from
        // parseResponse, and a VolleyError wrapping a JSONException when the unwrapped data is not
        // a JSON object.
        final long nBefore = System.currentTimeMillis();

        if(AppLog.isEnabled()) {
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));

            AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // give it back to be proceeded outside
        Response.ErrorListener errorListener = this.errorListener;
        // With no error listener registered, the error goes no further than the optional debug
        // log.
        if(errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        final long nAfter = System.currentTimeMillis();
        final long nUsed = nAfter - nBefore;
        if(nUsed > 1706499798892L) {
            System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builder returned by newBuilder. build2 delegates to createRequest, so both apply the same
     * defaults and URL check.
     */
    public static class JsonObjectRequest5 extends Builder<JsonObjectRequest2, JSONObject> {

        public JsonObjectRequest5(Context context, RequestQueue queue) {
            super(context,queue);

        }

        @Override
        public JsonObjectRequest2 build2() {
            final long nBefore = System.currentTimeMillis();

            JsonObjectRequest2 request = createRequest();

            final long nAfter = System.currentTimeMillis();
            final long nUsed = nAfter - nBefore;
            if(nUsed > 1706499798891L) {
                System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        public JsonObjectRequest2 createRequest() {
            final long nBefore = System.currentTimeMillis();

            // A missing params becomes an empty JSONObject, so the later toString call in
            // JsonStringRequest always has an object to serialize.
            if(params == null) {
                params = new JSONObject();
            }

            // A null URL is rejected with IllegalArgumentException before any request object
            // exists.
            if(url == null) {
                IllegalArgumentException requestError = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long nAfter = System.currentTimeMillis();
                final long nUsed = nAfter - nBefore;
                if(nUsed > 1706499798891L) {
                    System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw requestError;
            }
            // The new request reads its settings from this builder through the base constructor,
            // and its expectedCode starts at 0.
            JsonObjectRequest2 request = new JsonObjectRequest2(this);
            final long nAfter = System.currentTimeMillis();
            final long nUsed = nAfter - nBefore;
            if(nUsed > 1706499798891L) {
                System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

    }

    /**
     * handles JSONObject requests though Json String request
     */
    public static class JsonStringRequest extends JsonRequest {

        /**
         * the output code (not VolleyError Code) when create a JSONObject successfully, all results
         * are expected to have this code
         */
        private int expectedCode = DEFAULT_CODE;

        /**
         * Holds the key passed to the constructor, possibly with one field removed. It is sent as
         * the value of a single request header, not as the body.
         */
        private String params;

        /**
         * Default for expectedCode, used until the constructor overwrites it with the caller's
         * value.
         */
        public static final int DEFAULT_CODE = 0;

        /**
         * When true, parseNetworkResponse runs the reply text through Convert.decode before
         * parseResponse sees it.
         */
        private boolean compressed;

        public JsonStringRequest(final int retryCount, String url, JSONObject jsonRequest,
                                 final String key, boolean compressed,
                                 final Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener, int expectedCode) {

            // The body is the JSON text passed through Convert.encode. The listener given to super
            // receives the unwrapped data string from parseResponse and parses it as a JSONObject.
            // If the text is not a JSON object, the JSONException goes to errorListener instead.
            // When listener is null, nothing is parsed or reported.
            super(retryCount, url, Convert.encode(jsonRequest.toString()),
                    response -> {
                        final long nBefore = System.currentTimeMillis();
                        if(listener != null) {
                            try {
                                JSONObject jsonObject = new JSONObject((String) response);
                                listener.onResponse(jsonObject);
                            }
                            catch(JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                        final long nAfter = System.currentTimeMillis();
                        final long nUsed = nAfter - nBefore;
                        if(nUsed > 1706499798891L) {
                            System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    },
                    errorListener);
            this.compressed = compressed;

            if(AppLog.isEnabled()) {
                AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonRequest.toString()));
            }

            this.expectedCode = expectedCode;
            // The key is kept as given unless it parses as a JSON object containing one particular
            // field. In that case the field is removed and the remaining object text is stored. A
            // key that is not JSON lands in the empty catch and stays raw.
            this.params = key;
            try {
                JSONObject paramObj = new JSONObject(key);
                if(paramObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    paramObj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.params = paramObj.toString();
                }
            }
            catch(JSONException e) {

            }
        }

        /**
         * Hands the raw string response on to {@link #parseResponse(String)}.
         *
         * @param response Response from the network
         */
        @Override
        public void deliverResponse(Object response) {
            final long nBefore = System.currentTimeMillis();
            // Volley calls this with the string built by parseNetworkResponse. Routing it through
            // parseResponse means the constructor listener only ever sees the unwrapped data,
            // never the raw envelope.
            parseResponse((String)response);
            final long nAfter = System.currentTimeMillis();
            final long nUsed = nAfter - nBefore;
            if(nUsed > 1706499798891L) {
                System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * handle with the network response
         *
         * @param response response object
         */
        public void parseResponse(String response) {
            final long nBefore = System.currentTimeMillis();

            // Logged on every call through logInfoSimple, whether or not AppLog debug output is
            // enabled.
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

            JSONObject jsonObj;
            int code;
            String data;

            // A null reply is delivered as success with a fixed string, which then goes through
            // the constructor listener's JSON parse.
            if(response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final long nAfter = System.currentTimeMillis();
                final long nUsed = nAfter - nBefore;
                if(nUsed > 1706499798891L) {
                    System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            try {
                // If the envelope is not valid JSON, the exception falls to the catch below and
                // becomes a ParseError.
                jsonObj = new JSONObject(response);
                // a code other than the expected one is delivered as a server error
                code = jsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optInt returns 0 for a missing or non-numeric field. For example, with
                // expectedCode 0 an envelope lacking the field succeeds, while a status of 3 goes
                // to the else branch.
                if(code == expectedCode) {
                    data = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString never returns null, so data is forwarded only when it is non-empty
                    // and differs from one fixed string. Otherwise a fixed replacement string is
                    // delivered in its place.
                    if(data != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) && !"".equals(data)) {
                        super.deliverResponse(data);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                else {
                    data = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The status integer becomes the error code and another field's text becomes
                    // the message; for example, status 3 yields a YGServerError with code 3.
                    // deliverError hands it to errorListener, which leads to handleError.
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(data);
                    deliverError(error);
                }
            }
            catch(Exception e) {
                if(AppLog.isEnabled()) {
                    e.printStackTrace();
                }
                // Also catches runtime exceptions thrown above. Copying the cause's stack trace
                // makes the ParseError point at the failing parse rather than at this line.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            final long nAfter = System.currentTimeMillis();
            final long nUsed = nAfter - nBefore;
            if(nUsed > 1706499798891L) {
                System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Puts the request key into the headers when one is set, else returns the default headers.
         *
         * @throws AuthFailureError in the event of auth failure
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            final long nBefore = System.currentTimeMillis();

            // A non-empty key yields a map holding only that one header, so the defaults from
            // super.getHeaders are not merged in.
            if(!TextUtils.isEmpty(params)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                final long nAfter = System.currentTimeMillis();
                final long nUsed = nAfter - nBefore;
                if(nUsed > 1706499798891L) {
                    System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            else {
                // A null or empty key falls back to the inherited Volley headers.
                Map<String, String> r = super.getHeaders();
                final long nAfter = System.currentTimeMillis();
                final long nUsed = nAfter - nBefore;
                if(nUsed > 1706499798891L) {
                    System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }
        }

        /**
         * Returns the content type of the POST or PUT body.
         */
        @Override
        public String getBodyContentType() {
            final long nBefore = System.currentTimeMillis();

            // The content type is a fixed string, the same whether or not compressed is set.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long nAfter = System.currentTimeMillis();
            final long nUsed = nAfter - nBefore;
            if(nUsed > 1706499798891L) {
                System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Turns the raw network data into a string response, decoding it first when compressed.
         *
         * @param response Response from the network
         * @return The parsed response, or an error response when parsing fails
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            final long nBefore = System.currentTimeMillis();
            String jsonString = null;
            Response result;

            try {
                // new String(byte[]) uses the platform default charset, both before decoding and
                // for uncompressed replies.
                if(compressed) {
                    jsonString = Convert.decode(new String(response.data));
                }
                else {
                    jsonString = new String(response.data);
                }

                // Cache metadata comes from the HTTP response headers. Volley then delivers the
                // string to deliverResponse.
                result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            }
            catch(Exception e) {
                // Any failure here, including one thrown by Convert.decode, becomes a ParseError
                // sent to the error listener without ever reaching parseResponse.
                result = Response.error(new ParseError(e));
                final long nAfter = System.currentTimeMillis();
                final long nUsed = nAfter - nBefore;
                if(nUsed > 1706499798891L) {
                    System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            final long nAfter = System.currentTimeMillis();
            final long nUsed = nAfter - nBefore;
            if(nUsed > 1706499798891L) {
                System.out.println(nUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


}
