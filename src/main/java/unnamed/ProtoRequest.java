/*
 * Wraps Volley so that requests carry a serialized protobuf body and responses come back as
 * protobuf messages of the prototype's type T. A ProtoRequestBuilder gathers the response
 * prototype, the request message and the binaryBody flag, and createRequest turns them into a
 * ProtoRequest. ProtoRequest.createRequest then builds a ProtoVolleyRequest, which keeps the raw
 * response bytes and decodes them only in deliverResponse. When binaryBody is set, the bytes are
 * decoded straight into T; otherwise they are first unwrapped from a NetProtobuf.Response
 * envelope. Decoded results and errors reach the inherited success and error listeners through
 * deliverSuccess and deliverError, which also log the exchange when AppLog is enabled.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the response type, and its instances are built from the prototype; the request body may be
 * any Message, so the request and response types are independent.
 */
public class ProtoRequest<T extends Message> extends BaseRequest2<ProtoRequest<T>, T> {

    /**
     * The request payload, serialized by ProtoVolleyRequest.getBody and printed as JSON in the
     * logs; it may be null, and then no body bytes are supplied.
     */
    private final Message message;
    /**
     * Template whose newBuilderForType is used to decode every successful response payload.
     */
    private final T prototype;
    /**
     * When true, the whole response body is decoded as T; when false, T is taken from the data
     * field of a NetProtobuf.Response envelope.
     */
    private boolean binaryBody;

    /**
     * Copies the builder's state through its static accessors, because the builder's fields are
     * private to the nested class; the prototype cast to T is unchecked. The inherited retryCount
     * is set to zero here.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        message = ProtoRequestBuilder.getMessage(builder);
        prototype = (T) ProtoRequestBuilder.getPrototype(builder);
        binaryBody = ProtoRequestBuilder.isBinaryBody(builder);
        retryCount = 0;
    }

    /**
     * Logs the request method, the url field, the request message as JSON, the url argument and
     * the error text, then hands the error to the inherited errorListener if one is set. A null
     * error is logged as empty text rather than dereferenced.
     */
    private void deliverError(String url, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message = this.message;
            AppLog.logVerbose(decode, sb.append(message != null ? new JsonFormat().printToString(message) : "").toString());
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        // Elapsed time is only printed past a very large threshold
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499798898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for callers, since the builder's constructor is private. It builds the builder
     * on the request queue cached for this context and stores param as the response prototype.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T param) {
        long currentTimeMillis = System.currentTimeMillis();
        ProtoRequestBuilder<T> builder = ProtoRequestBuilder.withPrototype(new ProtoRequestBuilder<>(context, RequestQueueHolder.getCachedRequestQueue(context)), param);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499798898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Mirrors deliverError but for a decoded message: it logs the same request details plus the
     * response, then passes the result unchanged to the inherited successListener.
     */
    private void deliverSuccess(String url, Message result) {
        long currentTimeMillis = System.currentTimeMillis();
        Message message = result;
        if (AppLog.isEnabled()) {
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message1 = this.message;
            AppLog.logVerbose(decode, sb.append(message1 != null ? new JsonFormat().printToString(message1) : "").toString());
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // A null result, or a result whose simple class name matches either of two decoded
            // names, gets a fixed log line instead of a JSON dump of the response.
            if (result == null || result.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || result.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(message));
            }
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // successListener is called through a raw Response.Listener cast, so the result's type is
        // not checked here against the listener's declared type.
        if (this.successListener != null) {
            ((Response.Listener) this.successListener).onResponse(result);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499798898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> createRequest(String authToken, JSONObject authHeaders) {
        long currentTimeMillis = System.currentTimeMillis();
        Response.Listener responseListener = new Response.Listener<Message>() {
            @Override
            public void onResponse(Message response) {
                deliverSuccess(authToken, response);
            }
        };
        Request request = new ProtoVolleyRequest(this.method, this.url, authToken, this.message, this.prototype, this.binaryBody, responseListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(authToken, error);
            }
        });
        // A retry policy set on the builder wins. Otherwise Volley's DefaultRetryPolicy gets a
        // 10000 ms initial timeout, one retry and a backoff multiplier of 1.0, so the retry waits
        // 10000 + 10000 × 1.0 = 20000 ms.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (AppLog.isEnabled()) {
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // The log shows arrayParams when present; only otherwise does it print the protobuf
            // request message.
            if (this.arrayParams != null) {
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());
            } else {
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Message message = this.message;
                AppLog.logVerbose(decode, sb.append(message != null ? new JsonFormat().printToString(message) : "").toString());
            }
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499798898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Declared as Request<byte[]> so parseNetworkResponse only passes the bytes through, while
     * protobuf decoding and envelope checks happen later in deliverResponse.
     */
    public static class ProtoVolleyRequest<T extends Message> extends Request<byte[]> {
        public static final int FLAG_NONE = 0;
        /**
         * Guards the read of listener in deliverBytes.
         */
        private final Object lock = new Object();
        private final String authToken;
        private final MessageLite requestMessage;
        private final Response.Listener<T> listener;
        private final T responsePrototype;
        private final boolean binaryBody;

        public ProtoVolleyRequest(int method, String url, String authToken, MessageLite requestMessage, T responsePrototype, boolean isBinaryBody, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestMessage = requestMessage;
            this.listener = listener;
            this.responsePrototype = responsePrototype;
            this.binaryBody = isBinaryBody;
        }

        /**
         * Decodes payload into a new T built from responsePrototype and passes it to the listener.
         * If the listener is null, nothing is decoded and nothing is delivered.
         */
        private void deliverBytes(ByteString payload) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.listener != null) {
                // The listener is read under the lock and called outside it
                Response.Listener successListener;
                synchronized (this.lock) {
                    successListener = this.listener;
                }
                // mergeFrom throws InvalidProtocolBufferException on malformed bytes, and this
                // propagates to parseResponse, which turns it into a ParseError.
                successListener.onResponse(this.responsePrototype.newBuilderForType().mergeFrom(payload).build());
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798898L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void deliverResponse(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();
            parseResponse(response);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798898L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Chooses the decoding path from binaryBody. Every outcome ends in exactly one delivery: a
         * decoded T to the listener, a YGServerError for a non-zero envelope code, or a ParseError
         * for malformed bytes.
         */
        public void parseResponse(byte[] bytes) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // The body is copied into a ByteString so that deliverBytes has the same input
                // type on both paths.
                if (this.binaryBody) {
                    deliverBytes(ByteString.copyFrom(bytes));
                } else {
                    // The envelope carries a code, a message and a data payload that holds the
                    // serialized T.
                    NetProtobuf.Response result = NetProtobuf.Response.parseFrom(bytes);
                    if (AppLog.isEnabled()) {
                        // The envelope's data size is divided by 1000 using integer division, so
                        // 7999 bytes gives 7 and the whole envelope is logged as JSON, while 8000
                        // bytes gives 8 and only that number is logged.
                        int size = result.getData().size() / 1000;
                        if (size <= 7) {
                            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(result));
                        } else {
                            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 is the only value treated as success; only then is the data payload
                    // decoded into T.
                    if (result.getCode() == 0) {
                        deliverBytes(result.getData());
                    } else {
                        // Any other code is passed to the error listener as a YGServerError
                        // carrying the server's code and message, and the data payload is not
                        // decoded.
                        YGServerError volleyError = new YGServerError();
                        volleyError.setErrorCode(result.getCode());
                        volleyError.setMessage(result.getMsg());
                        // Volley's own Request.deliverError, which forwards to the error listener
                        // given to the constructor, that is ProtoRequest's deliverError.
                        deliverError(volleyError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (AppLog.isEnabled()) {
                    e.printStackTrace();
                }
                // The ParseError takes over the protobuf exception's stack trace, so traces point
                // at the decoding failure.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798898L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706499798898L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1706499798898L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798898L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            Response<byte[]> success;
            try {
                success = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1706499798898L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798898L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        }

        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.requestMessage != null) {
                byte[] byteArray = this.requestMessage.toByteArray();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706499798898L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1706499798898L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Holds the protobuf-specific state on top of BaseRequest2.Builder. The static accessors are
     * raw-typed so ProtoRequest's constructor can read the private fields.
     */
    public static class ProtoRequestBuilder<T extends Message> extends BaseRequest2.Builder<ProtoRequest<T>, T> {
        private T prototype;
        private Message message;
        private boolean binaryBody = false;

        /**
         * Static, raw-typed wrapper around the private setPrototype, used by newBuilder to set the
         * prototype while constructing the builder.
         */
        public static ProtoRequestBuilder withPrototype(ProtoRequestBuilder builder, Message prototype) {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequestBuilder prototypeBuilder = builder.setPrototype(prototype);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798897L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prototypeBuilder;
        }

        /**
         * Read by ProtoRequest's constructor; the value is false unless enableBinaryBody was
         * called.
         */
        public static boolean isBinaryBody(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean binaryBody = builder.binaryBody;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798897L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return binaryBody;
        }

        /**
         * Returns the stored prototype untyped; ProtoRequest casts it back to T.
         */
        public static Message getPrototype(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message prototype = builder.prototype;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798897L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prototype;
        }

        /**
         * Private, so the prototype can only be set through withPrototype, that is, at newBuilder
         * time.
         */
        private ProtoRequestBuilder<T> setPrototype(T prototype) {
            long currentTimeMillis = System.currentTimeMillis();
            this.prototype = prototype;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798897L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Returns the request message, which is null if setMessage was never called.
         */
        public static Message getMessage(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.message;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798897L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        @Override
        public ProtoRequest<T> build2() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequest<T> createRequest = createRequest();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798897L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createRequest;
        }

        /**
         * One-way switch: there is no setter that turns binaryBody back off on a builder.
         */
        public ProtoRequestBuilder<T> enableBinaryBody() {
            long currentTimeMillis = System.currentTimeMillis();
            this.binaryBody = true;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798897L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Validates the builder and creates the ProtoRequest. A url is required, and params are
         * defaulted so that later code sees a non-null JSONObject.
         */
        public ProtoRequest<T> createRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            // Replaces a null params with an empty JSONObject before the request copies the
            // builder.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // Fails fast with IllegalArgumentException before any request object exists, so the
            // check does not depend on Volley's own url handling.
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706499798897L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            ProtoRequest<T> request = new ProtoRequest<>(this);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798897L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Accepts any Message subtype M, so the request body type is not tied to the response type
         * T. Passing null clears the body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setMessage(M message) {
            long currentTimeMillis = System.currentTimeMillis();
            this.message = message;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706499798897L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private, so builders come only from ProtoRequest.newBuilder, which always sets a
         * prototype first.
         */
        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }
    }
}
