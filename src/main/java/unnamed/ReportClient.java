/*
 * Sends event reports and fetches JSON objects from a server, building each request URL by passing
 * a path through encryptWithAbstractKey. That method combines the server URL from
 * DeviceInfoBuilder, this class's getKey and the path via buildSignature, so both request methods
 * depend on the key it returns. reportEvent is fire-and-forget: its callbacks only log.
 * fetchJsonObject unwraps one nested object from the reply and hands the caller either that object
 * or an error. A shared instance is reached through getInstance and its holder class.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends NetworkHelper {

    /**
     * Public, so other instances can exist beside the shared one; each binds to the application
     * context from AppBootstrap.
     */
    public ReportClient() {
        super(AppBootstrap.getAppContext());
    }

    // 上报日志
    public void reportEvent(String eventName, String action, String value) {
        long startTime = System.currentTimeMillis();
        // In offline mode the method returns before any request is built, so no listener ever
        // fires.
        if (ModuleRegistry.getInstance(SdkConfig2.class).isOfflineMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799671L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The URL comes from the override below, so it depends on getKey.
        String url = encryptWithAbstractKey(path);

        JSONObject requestBody = null;
        try {
            requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // Action is sent only when non-null and non-empty; eventName and value are always put,
            // and org.json removes a key whose value is null.
            if (!TextUtils.isEmpty(action)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            }
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            // createRequestManager comes from the base class; setMethod(1) selects Volley's POST
            // constant.
            createRequestManager().setUrl(url)
                    .setBody(requestBody)
                    .setSuccessListener(response -> {
                        long callbackStart = System.currentTimeMillis();
                        // 上报日志成功
                        AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1706499799671L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long callbackStart = System.currentTimeMillis();
                        // 上报日志失败
                        AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1706499799671L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(1)
                    .build()
                    .sendPlain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 请求jsonObject
    public void fetchJsonObject(String endpoint, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // The user name takes priority; the channel name is the fallback when the user name is
        // null or empty.
        String channel = TextUtils.isEmpty(AppBootstrap.getUserName()) ? AppBootstrap.getChannelName() : AppBootstrap.getUserName();
        String urlWithVersion = StringDecoder.decode(new byte[]{}, new byte[]{})
                + AppBootstrap.getAppConfig().getVersionRaw()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + channel;
        // An empty or null endpoint leaves the URL as the fixed prefix plus version plus channel,
        // with no endpoint segment.
        if (!TextUtils.isEmpty(endpoint)) {
            urlWithVersion += StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint;
        }
        final String url = encryptWithAbstractKey(urlWithVersion);

        ApiRequest2.create(AppBootstrap.getAppContext())
                .setUrl(url)
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        // The raw reply string is parsed and one nested object extracted; a
                        // missing object or unparsable text reaches the caller as a VolleyError
                        // instead of success.
                        JSONObject rspJSONObject = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (rspJSONObject != null) {
                            successCallback.onResponse(rspJSONObject);
                        } else {
                            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706499799671L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(volleyError -> {
                    long callbackStart = System.currentTimeMillis();
                    // Network failures are passed to the caller unchanged.
                    errorListener.onErrorResponse(volleyError);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706499799671L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build2().execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder, whose static field is built when the holder class is first
     * initialised; JVM class initialisation makes that construction happen once even across
     * threads.
     */
    public static ReportClient getInstance() {
        long startTime = System.currentTimeMillis();
        ReportClient client = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    public static class SingletonHolder {
        private static final ReportClient instance = new ReportClient();

        private SingletonHolder() {}

        public static ReportClient getInstance() {
            long startTime = System.currentTimeMillis();
            ReportClient client = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799670L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return client;
        }
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        // The fixed key fed into every URL built by encryptWithAbstractKey.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public String encryptWithAbstractKey(String content) {
        long startTime = System.currentTimeMillis();
        // The returned string is used directly as the request URL by both request methods.
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getServerUrl(), getKey(), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
