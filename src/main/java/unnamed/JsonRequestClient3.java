/*
 * Sends JSON requests to a server and hands the results to Volley-style listeners on the main
 * thread. postJson builds a header holding device info, a timestamp and a signature, encodes the
 * wrapped params as the body, and queues the call on one OkHttpClient that getHttpClient creates
 * on first use and then shares. The OkHttp callback decodes the reply and picks one path: code 0
 * goes to the success listener, any other code becomes a YGServerError, and a missing body, I/O
 * failure or parse error becomes a VolleyError. Before a listener runs, logSuccess or logFailure
 * writes the request details to AppLog when it is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestClient3 {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Null until getHttpClient first runs; after that, every postJson call reuses this one client
     * and with it OkHttp's connection pool and dispatcher.
     */
    private static OkHttpClient httpClient;

    /**
     * Returns as soon as the call is queued, and the outcome arrives later on the main thread
     * through at most one of onSuccess or onError. Either listener may be null, and then that
     * outcome is dropped without logging. url must be a valid HTTP or HTTPS URL, or
     * Request.Builder.url throws IllegalArgumentException on the caller's thread.
     */
    public static void postJson(Context context, final String url, final JSONObject params, final com.android.volley.Response.Listener<JSONObject> onSuccess, final com.android.volley.Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        JSONObject httpHeaderInfo = DeviceInfoBuilder.buildDeviceInfo(context);

        //添加JSON数据签名
        try {
            // The timestamp is added before Convert.sign runs, so the signature covers it, while
            // the signature is added afterwards and is not part of its own input. If either put
            // throws JSONException, the error is ignored and the header is sent with whatever
            // fields were already set, possibly without a signature.
            httpHeaderInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), System.currentTimeMillis());
            String sign = Convert.sign(httpHeaderInfo);
            httpHeaderInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sign);
        } catch (JSONException ignored) {
        }

        final String headerInfoString = httpHeaderInfo.toString();

        Headers.Builder headers = new Headers.Builder();
        // addUnsafeNonAscii lets the header value contain non-ASCII characters, which
        // Headers.Builder.add would reject with an exception.
        headers.addUnsafeNonAscii(StringDecoder.decode(new byte[]{},
                new byte[]{}), headerInfoString);

        Request.Builder requestBuilder = new Request.Builder().url(url).headers(headers.build());
        // When params is null, no body is attached and the request keeps OkHttp's default GET
        // method; otherwise post turns it into a POST.
        if (params != null) {
            JSONObject paramsContainer = new JSONObject();
            try {
                // The params are placed under a single key of a wrapper object; if that put fails,
                // the stack trace is printed and the empty wrapper is still encoded and sent.
                paramsContainer.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is the encoded text of the wrapper, not raw JSON, labelled with the decoded
            // media type; if MediaType.parse cannot parse that string, it returns null and the
            // body has no content type.
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // 将JSON数据编码
            String enString = Convert.encode(paramsContainer.toString());
            //noinspection deprecation
            requestBuilder.post(RequestBody.create(mediaType, enString));
        }

        final Request request = requestBuilder.build();

        // 以异步方式发起请求
        getHttpClient().newCall(request).enqueue(new Callback() {
            // OkHttp runs these callbacks on its dispatcher threads, so each listener call is
            // posted through MainThreadPoster.runOnMain. onFailure covers I/O problems such as
            // refused connections, timeouts or cancellation, and the exception message becomes the
            // VolleyError text. Logging happens inside the posted runnable, so nothing is logged
            // when onError is null.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long callbackStart = System.currentTimeMillis();
                if (onError != null) MainThreadPoster.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        logFailure(call, headerInfoString, params, e);
                        onError.onErrorResponse(new VolleyError(e.getMessage()));
                        long runElapsed = System.currentTimeMillis() - runStart;
                        // The print runs only when the span around this runnable is larger than
                        // the constant; a listener taking 50 ms gives 50, far below it.
                        if (runElapsed > 1706499798896L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1706499798896L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Runs for any HTTP status, including 4xx and 5xx, because the status code is never
            // checked; the outcome depends only on the decoded body.
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole reply into memory, and the text is passed
                        // through Convert.decode before it is parsed; a JSONException from text
                        // that is not JSON goes to the catch below.
                        JSONObject resultJson = new JSONObject(Convert.decode(body.string()));

                        // optInt yields 0 when the code key is missing or not numeric, so a reply
                        // such as {} counts as success.
                        final int error = resultJson.optInt(StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                        if (error == 0) {
                            if (onSuccess != null) MainThreadPoster.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    long runStart = System.currentTimeMillis();
                                    logSuccess(call, headerInfoString, params, resultJson);
                                    // optJSONObject returns null when the key is absent or its
                                    // value is not an object, so onSuccess can receive null even
                                    // on the success path.
                                    onSuccess.onResponse(resultJson.optJSONObject(StringDecoder.decode(new byte[]{},
                                            new byte[]{})));
                                    long runElapsed = System.currentTimeMillis() - runStart;
                                    if (runElapsed > 1706499798896L) {
                                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                }
                            });
                        } else {
                            // optString gives an empty string when the message key is absent; a
                            // reply with code 1001 and no message yields a YGServerError with code
                            // 1001 and message "".
                            final String errorMessage = resultJson.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));

                            final YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(error);
                            serverError.setMessage(errorMessage);
                            if (onError != null) MainThreadPoster.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    long runStart = System.currentTimeMillis();
                                    // Server-side errors are logged through logSuccess, which
                                    // prints the whole decoded reply, because the exchange itself
                                    // completed and was parsed.
                                    logSuccess(call, headerInfoString, params, resultJson);
                                    onError.onErrorResponse(serverError);
                                    long runElapsed = System.currentTimeMillis() - runStart;
                                    if (runElapsed > 1706499798896L) {
                                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                }
                            });
                        }
                    } else {
                        // The NullPointerException is built but not thrown, and serves only to
                        // carry a message and a stack trace; copying that trace onto the
                        // ParseError makes the reported error point here.
                        final NullPointerException npe = new NullPointerException(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        final VolleyError volleyError = new ParseError(npe);
                        volleyError.setStackTrace(npe.getStackTrace());
                        if (onError != null) MainThreadPoster.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                long runStart = System.currentTimeMillis();
                                logFailure(call, headerInfoString, params, npe);
                                onError.onErrorResponse(volleyError);
                                long runElapsed = System.currentTimeMillis() - runStart;
                                if (runElapsed > 1706499798896L) {
                                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Any exception from reading, decoding or parsing the body ends up here and
                    // becomes a ParseError. Exceptions from the listeners are not caught, because
                    // the listeners run later on the main thread, outside this try.
                    if (AppLog.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());
                    if (onError != null) MainThreadPoster.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            long runStart = System.currentTimeMillis();
                            logFailure(call, headerInfoString, params, e);
                            onError.onErrorResponse(volleyError);
                            long runElapsed = System.currentTimeMillis() - runStart;
                            if (runElapsed > 1706499798896L) {
                                System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1706499798896L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the shared client on the first call, with a 30 second connect timeout, an event
     * listener factory from CallTimingListener applied to every call, and retries on connection
     * failure; later calls return the same instance. The other timeouts keep OkHttp's defaults.
     */
    public static OkHttpClient getHttpClient() {
        long start = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(CallTimingListener.get())
                    .retryOnConnectionFailure(true)//允许重试
                    .build();
        }
        OkHttpClient client = httpClient;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    public static void logFailure(Call call, String headerInfo, JSONObject params, Exception e) {
        long start = System.currentTimeMillis();
        logFailureDetails(call, headerInfo, params, e);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When AppLog is enabled, writes eight verbose lines: two opening lines, the HTTP method, the
     * URL, the params (an empty string when null), the header info, the exception message and a
     * closing line. e.getMessage() can be null, and string concatenation then prints "null".
     */
    private static void logFailureDetails(@NonNull Call call, String headerInfo, JSONObject params, Exception e) {
        long start = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerInfo);
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logSuccess(Call call, String headerInfo, JSONObject params, JSONObject response) {
        long start = System.currentTimeMillis();
        logSuccessDetails(call, headerInfo, params, response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same eight-line layout as logFailureDetails, with the parsed reply JSON in place of
     * the exception message; nothing is written when AppLog is disabled.
     */
    private static void logSuccessDetails(@NonNull Call call, String headerInfo, JSONObject params, JSONObject response) {
        long start = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerInfo);
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            AppLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499798897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
