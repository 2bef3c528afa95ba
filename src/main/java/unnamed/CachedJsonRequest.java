/*
 * A Volley JSON request with a 10-second timeout and no retries that keeps the URL and body text
 * for logging and checks a status envelope in each reply. parseNetworkResponse turns the raw bytes
 * into a JSONObject along with Volley cache headers. deliverResponse reads a nested result object
 * and passes the whole response to the listener only when its status equals SUCCESS_CODE and its
 * result code is 0. Otherwise buildServerError wraps the fields in a CommonServerError that is
 * delivered as an error. createCached sets a flag that changes the prefix getUrl adds.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedJsonRequest extends com.android.volley.toolbox.JsonObjectRequest
{
    /**
     * The status value deliverResponse needs, together with a result code of 0, before it calls
     * the success listener.
     */
    public static final int SUCCESS_CODE = 1;
    private String url;
    private String requestBody;
    /**
     * False unless createCached or setCacheEnabled sets it; getUrl reads it to pick the URL
     * prefix.
     */
    private boolean cacheEnabled = false;

    public static CachedJsonRequest createCached(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    {
        CachedJsonRequest request = new CachedJsonRequest(url, body, listener, errorListener);
        request.setCacheEnabled(true);
        return request;
    }

    public void setCacheEnabled(boolean enabled)
    {
        cacheEnabled = enabled;
    }

    public CachedJsonRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    {
        super(method, url, body, listener, errorListener);
        this.url = url;
        // super has already received the original argument; this only makes requestBody the text
        // of an empty object instead of failing on null.
        if (body == null) body = new JSONObject();
        requestBody = body.toString();
        setRetryPolicy();
    }

    public CachedJsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    {
        super(url, body, listener, errorListener);
        this.url = url;
        if (body == null) body = new JSONObject();
        requestBody = body.toString();
        LogHelper.logInfo(body.toString());
        setRetryPolicy();
    }

    @Override
    public void deliverResponse(JSONObject response)
    {
        try {
            LogHelper.logInfo(response.toString());
            if (DebugConfig.isDebug()) {
                String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = "\n" + message;
            }
            // getJSONObject throws JSONException when the nested object is missing, and the catch
            // below turns that into a ParseError.
            JSONObject result = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resultCode = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // optInt yields 0 for a missing field: status 1 with no result code succeeds, status 1
            // with code 3 fails, and a missing status fails because SUCCESS_CODE is 1.
            if ((status == SUCCESS_CODE) && (resultCode == 0)) super.deliverResponse(response);
                else super.deliverError(buildServerError(url, requestBody, response, result, status));
            if (DebugConfig.isDebug()) {
                int duration = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Logged only in debug builds and only when the duration field is above 500.
                if (duration > 500)
                {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(duration).append("   ").append(toString()).toString());
                }
            }
            // Runs after either branch above, so successful and failed replies are both reported.
            LogReporter.getInstance().reportWithPriority(url, requestBody, response);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    public static CommonServerError buildServerError(String url, String body, JSONObject response, JSONObject result, int status)
    {
        int errorCode = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Error code 4 also shows the server's message as a toast; the error is still built and
        // returned as usual.
        if (errorCode == 4)
        {
            ToastUtils3.showToast(AppUtils4.getApplication(), message);
        }
        CommonServerError error = new CommonServerError(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(result.toString()).toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        if (DebugConfig.isDebug())
        {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            Log.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + new StringBuilder().append(errorCode).append("   ").append(message).toString() + "   " + url);
        }
        LogReporter.getInstance().reportJson(url, body, response);
        return error;
    }

    private void setRetryPolicy()
    {
        // Timeout of 10000 ms, 0 retries and a backoff multiplier of 0, so a timed-out request
        // fails at once.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    @Override
    public String getUrl()
    {
        // A prefix is added in both cases, and the flag chooses which one; Volley also builds its
        // default cache key from getUrl.
        return cacheEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl() : StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response)
    {
        try {
            String text = FileUtils5.readMaybeGzipText(response.data);
            // Any failure while reading the text or parsing the JSON is caught below and returned
            // as a ParseError instead of being thrown.
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (Exception e)
        {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error)
    {
        // The error listener is called first; the debug report is sent after it.
        super.deliverError(error);
        if (DebugConfig.isDebug())
        {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = "\n" + message;
            LogReporter.getInstance().reportLog(url, message);
        }
    }
}
