/*
 * Gives the app one shared way to send JSON to a server through a single JsonRequestClient.
 * getInstance lazily creates one ApiClient6, which builds its client from
 * AppBootstrap.getAppContext(). sendJson, sendRequest and queueJson each make one call on that
 * client: postWrappedJson, postWithAction and postJson respectively. Each method hands the client
 * non-null listeners. It uses the caller's where given and otherwise empty ones. Results come back
 * only through the listeners, never as return values.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiClient6 {
    /**
     * Volatile is what makes the double-checked locking in getInstance work: without it, another
     * thread could see a non-null reference before the constructor had finished.
     */
    private static volatile ApiClient6 instance;
    private JsonRequestClient client;

    private ApiClient6() {
        // The client is created once, when the singleton is created, so every call on ApiClient6
        // shares it.
        client = new JsonRequestClient(AppBootstrap.getAppContext());
    }

    public static ApiClient6 getInstance() {
        long time = System.currentTimeMillis();

        // The unlocked check keeps calls cheap once the instance exists. The second check inside
        // the lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ApiClient6.class) {
                if (instance == null) {
                    instance = new ApiClient6();
                }
            }
        }

        // The elapsed milliseconds are compared with a fixed threshold, and a line is printed only
        // when that threshold is exceeded; the same check closes the other methods and callbacks.
        time = System.currentTimeMillis() - time;
        if (time > 1706499799674L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    public void sendJson(JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long time = System.currentTimeMillis();

        // Missing callbacks are replaced by no-op ones
        if (successListener == null) {
            successListener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    long callbackTime = System.currentTimeMillis();


                    callbackTime = System.currentTimeMillis() - callbackTime;
                    if (callbackTime > 1706499799674L) System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }

        if (errorListener == null) {
            errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    long callbackTime = System.currentTimeMillis();


                    callbackTime = System.currentTimeMillis() - callbackTime;
                    if (callbackTime > 1706499799674L) System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }

        // Because the nulls were replaced above, postWrappedJson always receives two callable
        // listeners from this method.
        client.postWrappedJson(data, successListener, errorListener);

        time = System.currentTimeMillis() - time;
        if (time > 1706499799674L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both listeners here are empty and the caller cannot supply any, so the response and any
     * error are discarded and the caller cannot learn the outcome.
     */
    public void sendRequest(String action, JSONObject payload) {
        long time = System.currentTimeMillis();

        client.postWithAction(action, payload,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject response) {
                        long callbackTime = System.currentTimeMillis();


                        callbackTime = System.currentTimeMillis() - callbackTime;
                        if (callbackTime > 1706499799674L) System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        long callbackTime = System.currentTimeMillis();


                        callbackTime = System.currentTimeMillis() - callbackTime;
                        if (callbackTime > 1706499799674L) System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        time = System.currentTimeMillis() - time;
        if (time > 1706499799674L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Handles null listeners the same way sendJson does. The only difference is that the object
     * goes to postJson rather than postWrappedJson.
     */
    public void queueJson(JSONObject jsonObject, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long time = System.currentTimeMillis();

        // Missing callbacks are replaced by no-op ones
        if (successListener == null) {
            successListener = new Response.Listener<JSONObject>() {
                @Override
                        public void onResponse(final JSONObject response) {
                            long callbackTime = System.currentTimeMillis();


                            callbackTime = System.currentTimeMillis() - callbackTime;
                            if (callbackTime > 1706499799674L) System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    };
        }

        if (errorListener == null) {
            errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    long callbackTime = System.currentTimeMillis();


                    callbackTime = System.currentTimeMillis() - callbackTime;
                    if (callbackTime > 1706499799674L) System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }

        client.postJson(jsonObject, successListener, errorListener);

        time = System.currentTimeMillis() - time;
        if (time > 1706499799674L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
