/*
 * Sends two POST requests: a protobuf request for the global configuration and a JSON statistics
 * post. Both get their URL from encryptWithDefaultKey, which passes the session id from
 * DeviceInfoBuilder, the key from getKey and a decoded value to DeviceInfoBuilder.buildSignature.
 * Both requests carry the counter from SyncStateStore and the tag flag from the app config, and
 * both use the context from AppBootstrap rather than the one given to the constructor. The
 * protobuf reply is turned into an AdConfig2 by GlobalConfigConverter before reaching the caller.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Request;
import com.android.volley.Response;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigClient extends NetworkHelper {

  private static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

  public GlobalConfigClient(Context ctx) {
    super(ctx);
  }

  /**
   * Supplies the key that encryptWithDefaultKey passes to buildSignature.
   */
  @Override
  public String getKey() {
    final long startTime = System.currentTimeMillis();
    String key = StringDecoder.decode(new byte[] {}, new byte[] {});
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1706499799408L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return key;
  }

  /**
   * The result is used unchanged as the request URL by both request methods, so any change to the
   * signature format changes the endpoint string.
   */
  @Override
  public String encryptWithDefaultKey(String value) {
    final long startTime = System.currentTimeMillis();
    String data =
        DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSessionId(), getKey(), value);
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1706499799408L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return data;
  }

  /**
   * The caller's listener receives an AdConfig2, while errorListener is handed to Volley
   * unchanged.
   */
  public void requestGlobalConfig(
      final Response.Listener<AdConfig2> listener,
      Response.ErrorListener errorListener) {
    final long startTime = System.currentTimeMillis();
    String data = encryptWithDefaultKey(StringDecoder.decode(new byte[] {}, new byte[] {}));

    // The counter is narrowed to int here, whereas postStatistics puts the uncast value into its
    // JSON body.
    GlobalConfigBeanPb.Req.Builder builder =
        GlobalConfigBeanPb.Req.newBuilder()
            .setOperationCount((int) SyncStateStore.getInstance().getCounter())
            .setSupportGroupPackages(AppBootstrap.getAppConfig().isTagFlag());

    // Converts the protobuf response before handing it to the caller's listener
    Response.Listener<GlobalConfigBeanPb.Resp> pbListener =
        new Response.Listener<GlobalConfigBeanPb.Resp>() {
          @Override
          public void onResponse(GlobalConfigBeanPb.Resp response) {
            long cs = System.currentTimeMillis();
            // With a null listener the converted reply is dropped, but the request is still sent.
            if (listener != null) {
              listener.onResponse(GlobalConfigConverter.toGlobalConfig(response));
            }
            long cc = System.currentTimeMillis() - cs;
            if (cc > 1706499799408L) {
              System.out.println(cc + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
          }
        };

    // The default Resp instance tells the request which message type to parse the reply into.
    ProtoRequest.newBuilder(AppBootstrap.getContext(), GlobalConfigBeanPb.Resp.getDefaultInstance())
        .setMessage(builder.build())
        .setUrl(data)
        .setMethod(Request.Method.POST)
        .setSuccessListener(pbListener)
        .setErrorListener(errorListener)
        .setListener(new DefaultRetryPolicy(10 * 1000, 1, 1f))
        .build2()
        .execute();

    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1706499799408L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public void postStatistics(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    final long startTime = System.currentTimeMillis();
    String data = encryptWithDefaultKey(StringDecoder.decode(new byte[] {}, new byte[] {}));
    JSONObject json = null;
    try {
      // JSONObject.put throws JSONException only for a null name, so the decoded keys decide
      // whether either field is written.
      json = new JSONObject();
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppBootstrap.getAppConfig().isTagFlag());
      json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), SyncStateStore.getInstance().getCounter());
    } catch (JSONException e) {
      // The request is sent with whatever fields were set
    }

    // The JSON object is sent as the POST parameters, with the same 10 s timeout and single retry
    // as the config request.
    JsonObjectRequest2.newBuilder(AppBootstrap.getContext()).setUrl(data).setParams(json).setSuccessListener(listener)
        .setErrorListener(errorListener).setMethod(Request.Method.POST).setListener(new DefaultRetryPolicy(10 * 1000, 1, 1f)).build2().execute();

    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1706499799408L) {
      System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
