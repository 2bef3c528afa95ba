/*
 * Sends three ad-strategy requests built on NetworkHelper. For each request, a payload string from
 * buildStrategyPayload or buildStrategyFilePayload goes through encryptWithDefaultKey, which
 * passes getDeviceInfo, getKey and that payload to DeviceInfoBuilder.buildSignature, and the
 * result is used as the request URL. requestStrategyConfig sends an empty JSON body, while
 * requestAutoStrategy and requestAutoStrategyFile send empty protobuf request messages. Replies
 * reach the success or error listener the caller passes in. Every method times itself with
 * System.currentTimeMillis and prints a decoded message only when the elapsed milliseconds exceed
 * a fixed constant.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdAutoStrategyFetcher extends NetworkHelper {

    public AdAutoStrategyFetcher(Context context) {
        super(context);
    }

    /**
     * Returns one of two decoded strings, chosen by includeIds; requestAutoStrategy calls it with
     * true.
     */
    private String buildStrategyPayload(boolean includeIds) {
        long t = System.currentTimeMillis();
        if (includeIds) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - t;
            if (duration > 1706499799406L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } else {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - t;
            if (duration > 1706499799406L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    /**
     * Returns one of two decoded strings, chosen by includeTime; requestStrategyConfig uses it
     * with false and requestAutoStrategyFile with true.
     */
    private String buildStrategyFilePayload(boolean includeTime) {
        long t = System.currentTimeMillis();
        if (includeTime) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long d = System.currentTimeMillis() - t;
            if (d > 1706499799406L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } else {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long d = System.currentTimeMillis() - t;
            if (d > 1706499799406L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    @Override
    public String getDeviceInfo() {
        long t = System.currentTimeMillis();
        // Branches on the SdkConfig2 config version: version 0 takes this decoded string, and any
        // other version takes the one below.
        if (ModuleRegistry.getInstance(SdkConfig2.class).getConfigVersion() == 0) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long d = System.currentTimeMillis() - t;
            if (d > 1706499799406L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799406L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String encryptWithDefaultKey(String payload) {
        long t = System.currentTimeMillis();
        // Calls getDeviceInfo and getKey on every call, so overriding either in a subclass changes
        // every URL this class builds.
        String s = DeviceInfoBuilder.buildSignature(getDeviceInfo(), getKey(), payload);
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799406L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void requestStrategyConfig(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long t = System.currentTimeMillis();
        String url = encryptWithDefaultKey(buildStrategyFilePayload(false));
        // No fields are put into the body before it is passed to setParams.
        JSONObject body = new JSONObject();
        // In Volley's DefaultRetryPolicy the arguments are a 30000 ms initial timeout, 3 retries
        // and a backoff multiplier of 1, so each retry keeps the 30 s timeout; the policy is
        // handed over through setListener, alongside setRetryCount(1).
        JsonObjectRequest2 request = JsonObjectRequest2.newBuilder(AppBootstrap.getAppContext())
                .setUrl(url)
                .setParams(body)
                .setSuccessListener(success)
                .setShouldCache(false)
                .setErrorListener(error)
                .setRetryCount(1)
                .setListener(new DefaultRetryPolicy(30000, 3, 1f))
                .build2();
        // Nothing is returned; the outcome arrives only through the success or error listener.
        request.execute();
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799406L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAutoStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> success, Response.ErrorListener error) {
        long t = System.currentTimeMillis();
        String url = encryptWithDefaultKey(buildStrategyPayload(true));
        // The builder is built with no fields set, so the request message is empty and only the
        // URL depends on the payload.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // The response type's default instance is given to the builder together with the app
        // context, which ties the reply to AdAutoStrategyResponse.
        ProtoRequest request = ProtoRequest.newBuilder(AppBootstrap.getAppContext(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setMessage(builder.build())
                .setUrl(url)
                .setRetryCount(1)
                .setSuccessListener(success)
                .setErrorListener(error)
                .build2();
        request.execute();
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799406L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAutoStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> success, Response.ErrorListener error) {
        long t = System.currentTimeMillis();
        String url = encryptWithDefaultKey(buildStrategyFilePayload(true));
        // Follows the same empty-message pattern as requestAutoStrategy, but uses the file request
        // and response types and the file payload built with true.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtoRequest request = ProtoRequest.newBuilder(AppBootstrap.getAppContext(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setMessage(builder.build())
                .setUrl(url)
                .setRetryCount(1)
                .setSuccessListener(success)
                .setErrorListener(error)
                .build2();
        request.execute();
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799406L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fixed decoded string; encryptWithDefaultKey passes it to buildSignature as the key
     * argument.
     */
    @Override
    public String getKey() {
        long t = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long d = System.currentTimeMillis() - t;
        if (d > 1706499799406L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
