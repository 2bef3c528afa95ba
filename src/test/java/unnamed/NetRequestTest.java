package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.RequestRecorder.await;
import static unnamed.RequestRecorder.deliver;
import static unnamed.RequestRecorder.envelope;

import android.app.Application;
import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

/**
 * The request layer on Volley: the app's signed JSON, gzip and protobuf POSTs are built and go out
 * through its request queues; the server's address is hidden, so they fail on the code's error path
 * and the error listener's toast (NetErrorHandler) says so. Then the parse step of a response.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RequestRecorder requests = new RequestRecorder(app);
    private final List<Request<?>> queued = requests.queued;
    private final List<Object> answers = new CopyOnWriteArrayList<>();
    /** A screen's error listener: NetErrorHandler's toast. */
    private final Response.ErrorListener showError = error -> {
        NetErrorHandler.showError(app, error);
        answers.add(error);
    };

    @After
    public void stopRecording() {
        requests.stop();
    }

    @Test
    public void signedJsonPostGoesOutAndItsFailureIsToasted() throws Exception {
        new RemoteApiClient(app).postJsonParam("box-1", answers::add, showError);

        Request<?> request = queued.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        assertTrue(request.getUrl().matches("\\d+")); // signed URL: hidden parts, then the time
        JSONObject body = new JSONObject(Convert.decode(new String(request.getBody(), UTF_8)));
        assertEquals("box-1", body.getJSONObject("").getString(""));
        // the signed device-info body, less its (hidden) body key
        assertEquals(Collections.singletonMap("", "{}"), request.getHeaders());
        assertEquals("", request.getBodyContentType());

        VolleyError error = (VolleyError) await(answers);
        assertTrue(error.getCause().getMessage().startsWith("Bad URL"));
        assertEquals(app.getString(R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gzipReportPostBodyGunzipsBackToTheReport() throws Exception {
        new TimedTracker(app).sendReport(new JSONObject().put("event", "idiom_solved"));

        Request<?> request = queued.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        JSONObject sent = new JSONObject(gunzip(request.getBody()));
        assertEquals("idiom_solved", sent.getJSONObject("").getString("event"));
        assertEquals(request, await(requests.finished)); // sent, failed (its error listener only logs) and finished
    }

    @Test
    public void gzipEncodedPostFailsAsCommonServerError() throws Exception {
        // as SecureRequestSender queues it (its device info reads the screen size through a hidden service name)
        JSONObject data = new JSONObject().put("ecpm", 12.5);
        GzipJsonRequest request = new GzipJsonRequest("", data, answers::add, showError);
        request.setUseSecureScheme(true);
        RequestQueueHolder.getRequestQueue(app).add(request);

        assertEquals(data.toString(), gunzip(Base64.decode(request.getBody(), Base64.DEFAULT)));
        CommonServerError error = (CommonServerError) await(answers);
        assertEquals("{\"\":1}", error.getResponse());
        assertEquals(app.getString(R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void protobufPostBodyParsesBackToTheRequestMessage() throws Exception {
        StateRecord record = StateRecord.newBuilder().setLabel("pos-7").setTitle("s-1").build();
        new AdConfigRequester(app).requestAdConfig(record, answers::add, showError);

        Request<?> request = queued.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        AdConfigProto.AdConfigRequest sent = AdConfigProto.AdConfigRequest.parseFrom(request.getBody());
        assertEquals("pos-7", sent.getPosition());
        assertEquals("s-1", sent.getSessionId());
        assertTrue(sent.getRealtimeBid());
        // the header carries the signed device-info body; its (hidden) body key holds the encoded {time}
        JSONObject signed = new JSONObject(request.getHeaders().get(""));
        assertTrue(new JSONObject(Convert.decode(signed.getString(""))).getLong("") > 0);

        await(answers);
        assertEquals(app.getString(R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void protobufResponseIsReadFromItsEnvelope() throws Exception {
        ProtoRequest.ProtoVolleyRequest<?> request = (ProtoRequest.ProtoVolleyRequest<?>) ProtoRequest
                .newBuilder(app, AdConfigProto.AdConfigResp.getDefaultInstance()).setUrl("")
                .setSuccessListener(answers::add).setErrorListener(showError).build2().createRequest("", null);

        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder().setAdPosName("home").build();
        deliver(request, request.parseNetworkResponse(envelope(0, "", resp.toByteArray())));
        assertEquals(resp, answers.get(0));

        deliver(request, request.parseNetworkResponse(envelope(4, "busy", new byte[0])));
        assertEquals(4, ((YGServerError) answers.get(1)).getErrorCode());
        assertEquals("busy", ShadowToast.getTextOfLatestToast());

        deliver(request, request.parseNetworkResponse(new NetworkResponse(new byte[]{1, 2, 3})));
        assertTrue(answers.get(2) instanceof ParseError);
        assertEquals(app.getString(R.string.yg_sdk_network_error_parse_error_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jsonResponseWithAnotherCodeIsAServerError() throws Exception {
        JsonObjectRequest2.JsonStringRequest request = (JsonObjectRequest2.JsonStringRequest) JsonObjectRequest2
                .newBuilder(app).setUrl("").setSuccessListener(answers::add).setErrorListener(showError)
                .build2().createRequest("{}", new JSONObject());

        deliver(request, request.parseNetworkResponse(new NetworkResponse(Convert.encode("{\"\":7}").getBytes(UTF_8))));
        assertEquals(7, ((YGServerError) answers.get(0)).getErrorCode());

        deliver(request, request.parseNetworkResponse(new NetworkResponse("{".getBytes(UTF_8))));
        assertTrue(answers.get(1) instanceof ParseError);

        // a GET made with its method and no body; an empty answer reads as empty text, which is no JSON
        CachedJsonRequest get = new CachedJsonRequest(Request.Method.GET, "", null, answers::add, showError);
        assertEquals("", FileUtils5.readMaybeGzipText(new byte[0]));
        assertTrue(get.parseNetworkResponse(new NetworkResponse(new byte[0])).error instanceof ParseError);
    }

    /**
     * Array text reads into the ordered JSON classes through their own tokener. The tokener drops its
     * hidden leading mark, empty here, so the text's first character goes; literals end at hidden stops.
     */
    @Test
    public void orderedJsonArrayTextParses() throws Exception {
        JsonArray array = new JsonArray(" [\"a\",\"b\"]");
        assertEquals(List.of("a", "b"), List.of(array.getString(0), array.getString(1)));
    }

    private static String gunzip(byte[] data) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }
}
