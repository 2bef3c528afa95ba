package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.talratra.guang.convert.Convert;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Records the requests queued on the app's Volley queues from its creation on (and which of them
 * finished: the app's start sends its own requests before), and hands a server's response to a
 * request's own parse step and listener as Volley's delivery does.
 */
class RequestRecorder implements RequestQueue.RequestEventListener {

    final List<Request<?>> queued = new CopyOnWriteArrayList<>();
    final List<Request<?>> finished = new CopyOnWriteArrayList<>();
    private final RequestQueue[] queues;

    RequestRecorder(Context app) {
        queues = new RequestQueue[]{RequestQueueHolder.getCachedRequestQueue(app), RequestQueueHolder.getRequestQueue(app)};
        for (RequestQueue queue : queues) {
            queue.addRequestEventListener(this);
        }
    }

    void stop() {
        for (RequestQueue queue : queues) {
            queue.removeRequestEventListener(this);
        }
    }

    @Override
    public void onRequestEvent(Request<?> request, int event) {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request);
        if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && queued.contains(request)) finished.add(request);
    }

    /** The envelope of a protobuf answer. */
    static NetworkResponse envelope(int code, String msg, byte[] data) {
        return new NetworkResponse(NetProtobuf.Response.newBuilder().setCode(code).setMsg(msg)
                .setData(ByteString.copyFrom(data)).build().toByteArray());
    }

    /** A protobuf request's successful answer. */
    static NetworkResponse proto(MessageLite data) {
        return envelope(0, "", data.toByteArray());
    }

    /** A JSON request's successful answer: its (hidden) code and data keys are the same empty key, so the data is all. */
    static NetworkResponse json(String data) {
        return new NetworkResponse(Convert.encode(envelope(data)).getBytes(UTF_8));
    }

    /** The same, for a request that is sent without the encoding (setShouldCache(false)). */
    static NetworkResponse plainJson(String data) {
        return new NetworkResponse(envelope(data).getBytes(UTF_8));
    }

    private static String envelope(String data) {
        return "{\"\":" + JSONObject.quote(data) + "}";
    }

    /** Parses the response through the request and hands the result to it as Volley's delivery does. */
    static void answer(Request<?> request, NetworkResponse response) {
        deliver(request, request instanceof ProtoRequest.ProtoVolleyRequest
                ? ((ProtoRequest.ProtoVolleyRequest<?>) request).parseNetworkResponse(response)
                : ((JsonObjectRequest2.JsonStringRequest) request).parseNetworkResponse(response));
    }

    /** Hands a parsed response to the request as Volley's delivery does. */
    static void deliver(Request<?> request, Response<?> parsed) {
        new ExecutorDelivery(Runnable::run).postResponse(request, parsed);
    }

    /** Volley's dispatchers run on their threads and deliver on the main looper (or a pool). */
    static <T> T await(List<T> list) {
        await(() -> !list.isEmpty());
        return list.get(0);
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("nothing came", condition.getAsBoolean());
    }
}
