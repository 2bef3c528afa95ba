/*
 * Builds and sends JSON requests through a NetworkHelper and turns the response or error into an
 * ApiResult2 for a single listener. executeRequest fills a JSONObject body through an optional
 * callback, derives the URL from relatedKey, and sets success and error listeners on the request
 * builder before sendPlain. A parsed response is marked successful. A YGServerError becomes a new
 * response instance that carries the server code and is marked unsuccessful. Other failures give
 * ApiResult2.empty().
 */
package unnamed;

import com.android.volley.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequestHelper {

    /**
     * Returns an empty object when callback is null. If the callback throws, the stack trace is
     * printed and any fields it set before failing stay in the body.
     */
    private static JSONObject buildJsonParams(@Nullable ResultConsumer<JSONObject> callback) {
        JSONObject jsonObject = new JSONObject();
        if (callback == null) {
            return jsonObject;
        }
        try {
            callback.accept(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Executes a JSON request.
     *
     * @param requestHelper The request helper that builds the request.
     * @param tag           Not used.
     * @param method        The request method (Volley's Request.Method) passed on to the request builder.
     * @param relatedKey    Passed through the request helper to form the request target.
     * @param responseClass The response class representing the expected response.
     * @param callback      A callback that fills in the request parameters.
     * @param listener      A listener for handling the result of the request.
     */
    public static <T extends BaseModel> void executeRequest(
            NetworkHelper requestHelper,
            Object tag,
            int method,
            String relatedKey,
            Class<T> responseClass,
            @Nullable ResultConsumer<JSONObject> callback,
            @NonNull ResultConsumer<ApiResult2<T>> listener
    ) {
        // encryptWithAbstractKey turns relatedKey into the URL. The body is built synchronously
        // while the builder chain is evaluated, so the parameter callback has run before sendPlain
        // is reached.
        requestHelper.createRequestManager()
                .setUrl(requestHelper.encryptWithAbstractKey(relatedKey))
                .setBody(buildJsonParams(callback))
                .setSuccessListener(
                        new Response.Listener() {
                            public void handleResponse(JSONObject response) {
                                try {
                                    // A new Gson instance maps the JSON fields onto responseClass
                                    // by name. Any exception in this block, including one thrown
                                    // by listener.accept, lands in the catch, and the listener is
                                    // then called again with an empty result.
                                    T responseModel = new GsonBuilder().create().fromJson(response.toString(), responseClass);
                                    responseModel.setSuccess(true);
                                    listener.accept(ApiResult2.of(responseClass.cast(responseModel)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.accept(ApiResult2.empty());
                                }
                            }

                            @Override
                            public void onResponse(Object response) {
                                // The listener is declared raw, so the response arrives as Object
                                // and is cast to JSONObject before it is passed to handleResponse.
                                handleResponse((JSONObject) response);
                            }
                        }
                )
                .setErrorListener(
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Only YGServerError supplies a server error code. Every other
                                // VolleyError goes straight to the empty result.
                                if (error instanceof YGServerError) {

                                    try {
                                        YGServerError serverError = (YGServerError) error;
                                        // newInstance needs an accessible no-argument constructor
                                        // on responseClass. If instantiation fails, the catches
                                        // print the trace and fall through to the empty result
                                        // below.
                                        T errorResponse = responseClass.newInstance();
                                        errorResponse.setCode(serverError.getErrorCode());
                                        errorResponse.setSuccess(false);
                                        listener.accept(ApiResult2.of(
                                                responseClass.cast(errorResponse)
                                        ));
                                        // Returning here stops the listener from also receiving
                                        // the empty result below.
                                        return;

                                    } catch (InstantiationException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                                listener.accept(ApiResult2.empty());
                            }
                        })
                .setMethod(method)
                .build()
                .sendPlain();
    }

    /**
     * Does nothing.
     */
    public static <T> void prepareRequest(
            Object tag,
            String postUrl,
            Class<T> responseClass,
            ResultConsumer<JSONObject> callback,
            ResultConsumer<ApiResult2<T>> listener
    ) {

    }
}
