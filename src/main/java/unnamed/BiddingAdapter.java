package unnamed;

import com.android.volley.Request;
import com.google.protobuf.ExtensionRegistry;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app server for a Kuaishou server-side bid: posts the SDK's bid request token with the
 * position id and the app id, and hands the answer back as {@link KuaiShouS2SBiddingBean.Resp}.
 * The server path is hidden like the app's other server paths.
 */
public final class BiddingAdapter extends NetworkHelper {

    private static final class Holder {
        private static final BiddingAdapter INSTANCE = new BiddingAdapter();
    }

    private BiddingAdapter() {
        super(AppBootstrap.getAppContext());
    }

    public static BiddingAdapter getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Requests the bid; the callback gets the server's response or the error message.
     */
    public void requestBidding(String token, String posId, String appId,
                               ResultCallback4<KuaiShouS2SBiddingBean.Resp> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", StringUtils.orEmpty(token));
            body.put("posId", StringUtils.orEmpty(posId));
            body.put("appId", StringUtils.orEmpty(appId));
        } catch (JSONException e) {
            callback.onError(e.getMessage());
            return;
        }
        String url = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSessionId(), getKey(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonObjectRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(body)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    KuaiShouS2SBiddingBean.Resp.Builder builder = KuaiShouS2SBiddingBean.Resp.newBuilder();
                    try {
                        new JsonFormat().merge(response != null ? response.toString() : "{}",
                                ExtensionRegistry.getEmptyRegistry(), builder);
                    } catch (JsonFormat.ParseException e) {
                        callback.onError(e.getMessage());
                        return;
                    }
                    if (AppLog.isEnabled()) {
                        AppLog.logInfoSimple(getSimpleClassName(), new JsonFormat().printToString(builder.build()));
                    }
                    callback.onSuccess(builder.build());
                })
                .setErrorListener(error -> callback.onError(error != null ? error.getMessage() : null))
                .build2()
                .execute();
    }
}
