/*
 * Builds GET requests that return a String for the BaseRequest2 framework. create pairs the given
 * context with the queue from RequestQueueHolder.getCachedRequestQueue in an ApiRequestBuilder.
 * Its build2 and createInstance refuse to build without a url. createRequest turns the request
 * into a Volley StringRequest whose callbacks both pass through this class. deliverResponse and
 * deliverError write verbose log lines when AppLog is enabled and then forward the result to the
 * success or error listener, if one is set. url, params, retryCount and both listeners come from
 * the base class.
 */
package unnamed;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ApiRequest2 extends BaseRequest2<ApiRequest2, String> {

    public ApiRequest2(BaseRequest2.Builder<ApiRequest2, String> builder) {
        super(builder);
    }

    /**
     * The builder gets both the context and the queue looked up for it; the queue is not created
     * here.
     */
    public static Builder<ApiRequest2, String> create(Context context) {
        long time = System.currentTimeMillis();

        ApiRequest2.ApiRequestBuilder result;
        RequestQueue queue = RequestQueueHolder.getCachedRequestQueue(context);
        result = new ApiRequest2.ApiRequestBuilder(context, queue);

        time = System.currentTimeMillis() - time;
        if (time > 1706499798884L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Logging happens before delivery, so the log shows the request even if the listener throws. A
     * null params or response is logged as an empty string, but the listener still receives the
     * original, possibly null, response.
     */
    private void deliverResponse(String type, String response) {
        long time = System.currentTimeMillis();

        if (AppLog.isEnabled()) {
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? (params.toString()) : ("")));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((response != null) ? (response) : ("")));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no success listener set, the response is dropped without any notice.
        if (successListener != null) {
            successListener.onResponse(response);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1706499798885L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirrors deliverResponse for failures. Only error.getMessage() is logged, shown as empty when
     * the error itself is null.
     */
    private void deliverError(String type, VolleyError error) {
        long time = System.currentTimeMillis();

        if (AppLog.isEnabled()) {
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? (params.toString()) : ("")));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((error != null) ? (error.getMessage()) : ("")));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no error listener set, the failure is logged (when logging is on) and otherwise
        // ignored.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1706499798885L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Request<?> createRequest(final String type, JSONObject data) {
        long time = System.currentTimeMillis();

        Response.Listener<String> successCallback = new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                deliverResponse(type, response);
            }
        };

        Response.ErrorListener errorCallback = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                deliverError(type, error);
            }
        };

        // The request is always a GET to url, and nothing from data is placed in its body.
        StringRequest request = new StringRequest(Request.Method.GET,
                url,
                successCallback,
                errorCallback);

        time = System.currentTimeMillis() - time;
        if (time > 1706499798885L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * Extends the raw Builder, so the generic types of BaseRequest2.Builder are not checked here;
     * build2 returns BaseRequest2.
     */
    public static class ApiRequestBuilder extends BaseRequest2.Builder {

        public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public BaseRequest2 build2() {
            long time = System.currentTimeMillis();

            BaseRequest2 result;
            result = createInstance();

            time = System.currentTimeMillis() - time;
            if (time > 1706499798884L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        public ApiRequest2 createInstance() {
            long time = System.currentTimeMillis();

            // A missing url fails here with IllegalArgumentException, at build time, instead of
            // later when the StringRequest is created.
            if (url == null) {
                IllegalArgumentException result;
                result = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

                time = System.currentTimeMillis() - time;
                if (time > 1706499798884L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw result;
            }

            // This builder is passed to the BaseRequest2 constructor, which sets up the new
            // request from it.
            ApiRequest2 request = new ApiRequest2(this);

            time = System.currentTimeMillis() - time;
            if (time > 1706499798884L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return request;
        }
    }
}
