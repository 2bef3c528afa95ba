package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

/**
 * A request that returns the response body as a {@link String}.
 */
public class TimedStringRequest extends StringRequest {

    /**
     * Creates a new request with the given method.
     *
     * @param method        the request method to use
     * @param url           URL to fetch the string at
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener
     */
    public TimedStringRequest(int method, String url, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Creates a new request with the default method.
     *
     * @param url           URL to fetch the string at
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener
     */
    public TimedStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long now = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Response<String> stringResponse = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long useTime = System.currentTimeMillis() - now;
        if (useTime > 1706499798892L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringResponse;
    }
}
