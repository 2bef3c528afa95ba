/*
 * Sends JSON over HTTP through one lazily built OkHttp client and reports outcomes to Volley-style
 * listeners. enqueueRequest builds the request, with a body optionally encoded by
 * GZEncodeUtils.aEn3, and enqueues it. On a reply it parses the body, possibly decoding it with
 * aDe3 first. It then reads a nested data object, whose status and result code choose between the
 * success listener and an error listener given a CommonServerError. buildServerError builds that
 * error from the data object. The logging helpers assemble request details only in debug mode, and
 * postJson is the encoded shorthand.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
    /**
     * Status that, together with a result code of 0 in the data object, marks a reply as
     * successful.
     */
    public static final int SUCCESS_CODE = 1;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Returns the enqueued Call so the caller can cancel it. Either listener may be null, and both
     * run on OkHttp's callback thread, not the main thread.
     */
    public static Call enqueueRequest(boolean isEncode, @NonNull String url,
                              final JSONObject requestBody,
                              final com.android.volley.Response.Listener<JSONObject> successListener,
                              final com.android.volley.Response.ErrorListener errorListener) {

        Request.Builder builder = new Request.Builder()
                .url(url);
        // Without a body the builder keeps its default GET. A body turns the request into a POST
        // with the decoded media type.
        if (requestBody != null) {
            MediaType jsonMediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody body = null;
            // In encoded mode the JSON text is passed through GZEncodeUtils.aEn3, and that string
            // is sent instead of the plain JSON.
            if (isEncode) {
                String encode = GZEncodeUtils.aEn3(requestBody.toString());
                body = RequestBody.create(jsonMediaType, encode);
            } else {
                body = RequestBody.create(jsonMediaType, requestBody.toString());
            }
            builder.post(body);
        }
        Request request =  builder.build();
        Call call = getClient().newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Transport failures such as timeouts land here, and the exception's text becomes
                // the error's response field.
                logFailure(call, requestBody, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    CommonServerError serverError = null;
                    JSONObject responseJson = null;
                    JSONObject dataObject = null;
                    // Both values start at 0, so if parsing fails before they are read, the
                    // serverError branch decides the outcome and they are never checked.
                    int status = 0;
                    int resultCode = 0;
                    try {
                        String string = responseBody.string();
                        // An encoded exchange can still get plain JSON back. Text framed by the
                        // two decoded markers is parsed directly. Otherwise aDe3 decoding is
                        // tried, and if its output is not valid JSON, the raw text is parsed as a
                        // last resort.
                        if (isEncode) {
                            if (string.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && string
                                .endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                responseJson = new JSONObject(string);
                            } else {
                                try {
                                    responseJson = new JSONObject(GZEncodeUtils.aDe3(string));
                                } catch (JSONException e2) {
                                    responseJson = new JSONObject(string);
                                }
                            }
                        } else {
                            responseJson = new JSONObject(string);
                        }
                        // getJSONObject throws when the data object is missing, which sends
                        // control to the catch. optInt yields 0 for absent fields, so a missing
                        // status fails the success check while a missing result code passes it.
                        dataObject = responseJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = dataObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        resultCode = dataObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception ex) {
                        serverError = new CommonServerError();
                        if (responseJson != null) {
                            serverError.setMessage(responseJson.toString());
                        } else {
                            serverError.setMessage(ex.getMessage());
                        }
                    }
                    if (serverError != null) {
                        logFailure(call, requestBody, serverError);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(serverError);
                        }
                    } else if (status == SUCCESS_CODE && resultCode == 0) {
                        logSuccess(call, requestBody, responseJson);
                        if (successListener != null) {
                            successListener.onResponse(responseJson);
                        }
                    } else {
                        // A well-formed reply with a non-success status is logged through the
                        // success path, then reported as an error built from the data object, the
                        // full response text and the status.
                        logSuccess(call, requestBody, responseJson);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(createServerError(dataObject, responseJson.toString(), status));
                        }
                    }
                } else {
                    // A reply with no body is reported as a failure carrying a fixed decoded
                    // message.
                    CommonServerError serverError2 = new CommonServerError();
                    serverError2.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, requestBody, serverError2);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(serverError2);
                    }
                }
            }
        });
        return call;
    }

    public static Call postJson(@NonNull String url, JSONObject requestBody, com.android.volley.Response.Listener<JSONObject> successListener, com.android.volley.Response.ErrorListener errorListener) {
        return enqueueRequest(true, url, requestBody, successListener, errorListener);
    }

    public static void logSuccess(Call call, JSONObject requestBody, JSONObject response) {
        logResponse(call, requestBody, response);
    }

    public static void logFailure(Call call, JSONObject requestBody, Exception e) {
        logFailureDetails(call, requestBody, e);
    }

    private static void logFailureDetails(@NonNull Call call, JSONObject requestBody, Exception e) {
        // Does anything only when DebugConfig.isDebug() is true. It assembles labelled lines for
        // method, URL, request body (empty when null) and error message.
        if (DebugConfig.isDebug()) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String bodyLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody == null? "" : requestBody.toString());
            String errorLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String response = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private static void logResponse(Call call, JSONObject requestBody, JSONObject response) {
        // Counterpart of logFailureDetails for replies, with the response JSON in place of the
        // error message.
        if (DebugConfig.isDebug()) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String bodyLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody == null? "" : requestBody.toString());
            String responseLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            String response2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static CommonServerError createServerError(@NonNull JSONObject response, String response2, int status) {
        return buildServerError(response, response2, status);
    }

    private static CommonServerError buildServerError(@NonNull JSONObject response, String response2, int status) {
        // The error code and message come from decoded keys in the data object, and optInt and
        // optString supply defaults when a key is absent. The caller's status and raw response
        // text are copied onto the error unchanged.
        int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError commonServerError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        commonServerError.setStatus(status);
        commonServerError.setErrorCode(errorCode);
        commonServerError.setMessage(message);
        commonServerError.setResponse(response2);
        return commonServerError;
    }

    /**
     * Shared by every request from this class and built on first use, with a 10 second connect
     * timeout and OkHttp retries on connection failures.
     */
    private static OkHttpClient client;
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }
}
