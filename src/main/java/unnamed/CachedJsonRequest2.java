/*
 * Builds Volley JSON requests whose successful replies go to two optional listeners: a cache
 * listener, which gets the JSON parameters most recently produced by buildParams, and then a
 * response listener, which gets the server's reply. The Builder gathers method, URL, body,
 * timeout, retry policy and error callback into a JsonRequestSender.Builder, and keeps the two
 * JSON listeners itself for the constructor to copy. createRequest wires the request's callbacks
 * to onSuccess and onError. Those write verbose logs and then hand off to the success listener
 * installed by the constructor, or to the configured error listener.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public final class CachedJsonRequest2 extends JsonRequestSender
{

    /**
     * Returns a CompressedJsonRequest for the current method, url and timeout, with responseParams
     * as its body and tag as its tag. Its success and error lambdas route to onSuccess and onError
     * with the same tag, so each callback's logs can be matched to the request that produced it.
     */
    @Override
    public Request<?> createRequest(String tag, JSONObject responseParams)
    {
        long start__ = System.currentTimeMillis();
        // When no retry policy was configured, DefaultRetryPolicy(30000, 0, 1.0F) is used: a 30
        // 000 ms initial timeout, zero retries and a backoff multiplier of 1.0. A slow server
        // therefore fails after a single attempt.
        Request<?> request = new CompressedJsonRequest(method, url, responseParams, tag, response ->
            CachedJsonRequest2.this.onSuccess(tag, response)
            , error ->
        {
            CachedJsonRequest2.this.onError(tag, error);
        }, timeout).
        setRetryPolicy(retryPolicy != null ? retryPolicy : new DefaultRetryPolicy(30000, 0, 1.0F));

        // These verbose log lines run only after the request object exists, and record its method,
        // url, body and tag.
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The array body takes precedence in the log: bodyJson is logged only when bodyArray is
        // null, and an empty string is appended when both are null.
        if (bodyArray != null)
        {
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyArray.toString());
        }else
        {
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (bodyJson != null ? bodyJson.toString() : ""));
        }

        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each method except the constructor times itself this way and prints the elapsed
        // milliseconds only when they exceed the fixed constant; the measurement never changes
        // what the method returns.
        long end_ = System.currentTimeMillis() - start__;
        ;
        if (end_ > 1706499798783L)
            System.out.println(end_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * Called through the error lambda of createRequest. It logs method, url, JSON body, tag and
     * error message, then passes the same VolleyError unchanged to the configured errorListener.
     */
    private void onError(String tag, VolleyError error)
    {
        long start_ = System.currentTimeMillis();
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Only bodyJson is logged here, so a request that carries just an array logs an empty body
        // on failure.
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (bodyJson != null ? bodyJson.toString() : ""));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // A null error logs an empty message instead of throwing, and is still forwarded as null
        // to the listener.
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With no error listener set, the failure is logged and then dropped.
        if (errorListener != null) errorListener.onErrorResponse(error);
        long end = System.currentTimeMillis() - start_;
        ;
        if (end > 1706499798783L)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Collects settings for CachedJsonRequest2; every setter returns this so calls can be chained.
     * build may be called more than once, each time constructing a new request from this same
     * config object.
     */
    public static class Builder
    {

        /**
         * Created once from the Context in the constructor and never replaced. Every setter except
         * the two listener setters writes into it.
         */
        private final JsonRequestSender.Builder config;
        /**
         * This field and cacheListener are held on the builder rather than in config; null means
         * that step is skipped on success.
         */
        private Listener<JSONObject> responseListener;
        private Listener<JSONObject> cacheListener;


        public Builder(Context context)
        {
            this.config = JsonRequestSender.createBuilder(context);
        }

        /**
         * These static accessors are used by the CachedJsonRequest2 constructor. The two listener
         * getters return the raw Listener type, so the JSONObject type argument is dropped at the
         * call site.
         */
        public static JsonRequestSender.Builder getConfig(Builder builder)
        {
            final long start = System.currentTimeMillis();
            JsonRequestSender.Builder config = builder.config;
            final long end = System.currentTimeMillis() - start;
            if (end > 1706499798783L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return config;
        }

        public static Listener getResponseListener(Builder builder)
        {
            final long start = System.currentTimeMillis();
            Listener<JSONObject> responseListener = builder.responseListener;
            final long end = System.currentTimeMillis() - start;
            if (end > 1706499798783L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return responseListener;
        }

        public static Listener getCacheListener(Builder builder)
        {
            final long start = System.currentTimeMillis();
            Listener<JSONObject> cacheListener = builder.cacheListener;
            final long end = System.currentTimeMillis() - start;
            if (end > 1706499798783L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cacheListener;
        }

        /**
         * The error listener is stored in config rather than on this builder.
         */
        public Builder setErrorCallback(ErrorListener errorListener)
        {
            long start_ = System.currentTimeMillis();
            config.setErrorListener(errorListener);
            long end = System.currentTimeMillis() - start_;;
            if (end > 1706499798783L)
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setMethod(int method)
        {
            final long start = System.currentTimeMillis();
            config.setMethod(method);
            final long end = System.currentTimeMillis() - start;
            if (end > 1706499798783L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setUrl(final String url)
        {
            final long l = System.currentTimeMillis();
            config.setUrl(url);
            final long l1 = System.currentTimeMillis() - l;
            if (l1 > 1706499798782L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }


        /**
         * The cache listener receives the parameter object from buildParams, not a server reply,
         * and is called before the response listener.
         */
        public Builder setCacheListener(Listener<JSONObject> cacheListener)
        {
            long start_ = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long end = System.currentTimeMillis() - start_;;
            if (end > 1706499798783L)
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * setJsonArray and setJsonBody both write to config; if both are set, createRequest's log
         * shows the array.
         */
        public Builder setJsonArray(final JSONArray array)
        {
            final long start = System.currentTimeMillis();
            config.setArray(array);
            final long end = System.currentTimeMillis() - start;
            if (end > 1706499798783L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setTimeout(int timeoutMs)
        {
            long start_ = System.currentTimeMillis();
            config.setTimeout(timeoutMs);
            long end = System.currentTimeMillis() - start_;;
            if (end > 1706499798783L)
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setJsonBody(JSONObject body)
        {
            final long start = System.currentTimeMillis();
            config.setBody(body);
            final long end = System.currentTimeMillis() - start;
            if (end > 1706499798783L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * The constructor reads config and both listeners at this moment. Later changes to this
         * builder's listener fields do not reach a request already built.
         */
        public CachedJsonRequest2 build()
        {
            final long start = System.currentTimeMillis();
            CachedJsonRequest2 cachedJsonRequest2 = new CachedJsonRequest2(this);
            final long end = System.currentTimeMillis() - start;
            if (end > 1706499798783L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedJsonRequest2;
        }

        /**
         * Only DefaultRetryPolicy instances are accepted here.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy)
        {
            final long start = System.currentTimeMillis();
            config.setRetryPolicy(retryPolicy);
            final long end = System.currentTimeMillis() - start;
            if (end > 1706499798783L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setResponseListener(Listener<JSONObject> responseListener)
        {
            final long start = System.currentTimeMillis();
            this.responseListener = responseListener;
            final long end = System.currentTimeMillis() - start;
            if (end > 1706499798783L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
    }

    /**
     * Final copies taken from the builder; either may be null, and the success listener checks
     * each one before calling it.
     */
    private final Listener<JSONObject> responseListener,cacheListener;
    /**
     * Holds the JSONObject returned by the most recent buildParams call. It stays null until
     * buildParams runs, and it is what the cache listener receives.
     */
    private JSONObject lastResponse;

    public CachedJsonRequest2(Builder builder)
    {
        // super receives the builder's JsonRequestSender.Builder. The listeners are copied only
        // afterwards, so these fields are still unset while the parent constructor runs.
        super(builder.getConfig(builder));
        responseListener = builder.getResponseListener(builder);
        cacheListener = builder.getCacheListener(builder);
        // сначала отдаёт кэш-слушателю собранные параметры, затем ответ основному слушателю
        this.successListener = new Listener<JSONObject>()
        {

            @Override
            public void onResponse(JSONObject response)
            {
                long start_ = System.currentTimeMillis();
                handleResponse(response);
                long end = System.currentTimeMillis() - start_;;
                if (end > 1706499798782L)
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Worked case: buildParams returned {"id":1} and the server replies {"ok":true}. The
            // cache listener is called with {"id":1}, then the response listener with {"ok":true}.
            // If buildParams never ran, the cache listener receives null.
            public void handleResponse(JSONObject response)
            {
                long start_ = System.currentTimeMillis();
                if (getCacheListener(CachedJsonRequest2.this) != null)
                    getCacheListener(CachedJsonRequest2.this).onResponse(getLastResponse(CachedJsonRequest2.this));
                if (getResponseListener(CachedJsonRequest2.this) != null)
                    getResponseListener(CachedJsonRequest2.this).onResponse(response);
                long end = System.currentTimeMillis() - start_;;
                if (end > 1706499798782L)
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

    }

    /**
     * Read at call time by the anonymous success listener. The field is final, so the value is
     * fixed once construction finishes.
     */
    public static Listener getResponseListener(CachedJsonRequest2 request)
    {
        long start_ = System.currentTimeMillis();
        Listener<JSONObject> responseListener = request.responseListener;
        long end = System.currentTimeMillis() - start_;
        if (end > 1706499798784L)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return responseListener;
    }

    public static Listener getCacheListener(CachedJsonRequest2 request)
    {
        long start_ = System.currentTimeMillis();
        Listener<JSONObject> cacheListener = request.cacheListener;
        long end = System.currentTimeMillis() - start_;
        if (end > 1706499798784L)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cacheListener;
    }

    /**
     * Unlike the two listener fields, lastResponse is mutable. The cache listener gets whatever
     * buildParams stored most recently before the reply was handled.
     */
    public static JSONObject getLastResponse(CachedJsonRequest2 request)
    {
        long start_ = System.currentTimeMillis();
        JSONObject lastResponse = request.lastResponse;
        long end = System.currentTimeMillis() - start_;
        if (end > 1706499798784L)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return lastResponse;
    }

    /**
     * Reached from createRequest's success lambda. It logs the request and the reply, logging a
     * null reply as empty text, then delegates to successListener, which the constructor set to
     * the cache-then-response dispatch.
     */
    private void onSuccess(final String tag, final JSONObject response)
    {
        long start_ = System.currentTimeMillis();
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (bodyJson != null ? bodyJson.toString() : ""));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without a success listener the reply is only logged.
        if (successListener != null) successListener.onResponse(response);
        long end = System.currentTimeMillis() - start_;;
        if (end > 1706499798783L)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the parent's parameter builder and records the result in lastResponse before
     * returning that same object. The cache listener later sees exactly these parameters, and a
     * null result from super is stored as null.
     */
    @Override
    public JSONObject buildParams()
    {
        long start_ = System.currentTimeMillis();
        JSONObject params = super.buildParams();
        lastResponse = params;
        long end_ = System.currentTimeMillis() - start_;
        ;
        if (end_ > 1706499798783L)
            System.out.println(end_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return params;
    }

}
