/*
 * Turns a Volley request into an OkHttp call and the OkHttp response back into Volley's
 * HttpResponse. executeRequest derives a client carrying the request's timeout and copies the
 * headers. setMethodAndBody then picks the verb and body, and the call runs synchronously on the
 * calling thread. toVolleyHeaders converts the headers, and hasResponseBody decides whether the
 * body stream is handed over. The client passed in is never changed; each call builds its own
 * derived copy.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley HTTP stack that runs each request on an OkHttp client (Volley ships only HttpURLConnection's).
 */
public class OkHttpStack extends BaseHttpStack {

    /**
     * Base client shared by all calls; only the copies derived from it carry per-request timeouts.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        // Rejects a null client at construction, so the failure shows here rather than on the
        // first request.
        if (client == null) {
            throw new NullPointerException("client");
        }
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Volley's single timeout is applied to connect, read and write alike, so a 2500 ms
        // request timeout gives 2500 ms to each phase, not 2500 ms in total. newBuilder shares the
        // base client's connection pool and dispatcher, which keeps this per-call copy cheap.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // Request headers go in first and additionalHeaders after them. header() replaces an
        // earlier value of the same name, so for a name present in both maps the additionalHeaders
        // value wins.
        Map<String, String> headers = request.getHeaders();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // Must come after the headers and before build(). An unknown method throws
        // IllegalStateException here, before any network traffic.
        setMethodAndBody(builder, request);

        // execute() blocks the calling thread and throws IOException on connection failure or
        // timeout. Non-2xx statuses are not errors here; they pass through as status codes.
        Response response = callClient.newCall(builder.build()).execute();
        int statusCode = response.code();
        List<Header> responseHeaders = toVolleyHeaders(response.headers());
        ResponseBody body = response.body();
        // When there is no body to hand over, the body is closed at once so its connection is
        // released, and a headers-only response is returned.
        if (body == null || !hasResponseBody(request.getMethod(), statusCode)) {
            if (body != null) {
                body.close();
            }
            return new HttpResponse(statusCode, responseHeaders);
        }
        // contentLength() is -1 when the length is unknown, and lengths beyond int range also
        // become -1, so a 3 GB body reports -1 rather than an overflowed negative int. The stream
        // stays open for the caller to read.
        long length = body.contentLength();
        int contentLength = length > Integer.MAX_VALUE ? -1 : (int) length;
        return new HttpResponse(statusCode, responseHeaders, contentLength, body.byteStream());
    }

    @SuppressWarnings("deprecation")
    private static void setMethodAndBody(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        // Maps each Volley method constant to an OkHttp verb; GET, HEAD, OPTIONS and TRACE are
        // sent without a body.
        switch (request.getMethod()) {
            // Sends a POST with the legacy post content type only when getPostBody() is non-null;
            // otherwise it sends a GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                } else {
                    builder.get();
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                // DELETE carries a body only when the request supplies one; otherwise it is sent
                // bodiless.
                byte[] deleteBody = request.getBody();
                if (deleteBody != null) {
                    builder.delete(createBody(request, deleteBody));
                } else {
                    builder.delete();
                }
                break;
            case Request.Method.POST:
                // POST, PUT and PATCH always get a body, empty when the request has none, because
                // OkHttp rejects these verbs without one.
                builder.post(createBody(request, request.getBody()));
                break;
            case Request.Method.PUT:
                builder.put(createBody(request, request.getBody()));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createBody(request, request.getBody()));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody createBody(Request<?> request, byte[] body) {
        MediaType type = MediaType.parse(request.getBodyContentType());
        // MediaType.parse gives null for a malformed content type, which yields a body without a
        // Content-Type. A null byte array becomes an empty one.
        return RequestBody.create(type, body != null ? body : new byte[0]);
    }

    private static List<Header> toVolleyHeaders(Headers headers) {
        // Keeps every header line in order, so a repeated name such as Set-Cookie yields one
        // Header per value.
        List<Header> result = new ArrayList<>(headers.size());
        for (int i = 0; i < headers.size(); i++) {
            result.add(new Header(headers.name(i), headers.value(i)));
        }
        return result;
    }

    /**
     * Per HTTP, HEAD responses and 1xx, 204 and 304 statuses carry no body. For example, a GET
     * answered with 304 gives false, and a GET answered with 200 gives true.
     */
    private static boolean hasResponseBody(int requestMethod, int statusCode) {
        return requestMethod != Request.Method.HEAD
                && !(100 <= statusCode && statusCode < 200)
                && statusCode != 204
                && statusCode != 304;
    }
}
