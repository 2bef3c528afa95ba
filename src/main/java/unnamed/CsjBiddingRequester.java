/*
 * Sends two kinds of server-to-server bidding requests as protobuf POSTs through ProtoRequest and
 * reports each result to a ResultCallback4. requestBidding sends a CSJS2SBiddingBean.Req and
 * passes the parsed Resp straight to the callback. requestCustomBidding sends a
 * CSJS2SBiddingCustomBean.BidRequest with a binary body and maps the returned BidResponse into the
 * same Resp type, so callers handle both paths alike. Both build the ad slot id from the session
 * id, appId and positionId, and forward only the error message to onError. Each step prints its
 * elapsed time only when that time exceeds a fixed constant.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingRequester extends NetworkHelper {

    /**
     * Holds the shared instance. It is created when InstanceHolder is first touched and uses the
     * application context from AppBootstrap.
     */
    public static class InstanceHolder {
        public static final CsjBiddingRequester INSTANCE = new CsjBiddingRequester();
    }

    public CsjBiddingRequester() {
        super(AppBootstrap.getAppContext());
    }

    /**
     * 请求 bidding
     */
    public final void requestBidding(
            String token,
            String appId,
            String positionId,
            ResultCallback4<CSJS2SBiddingBean.Resp> callback) {
        // Start time for the timing check at the end of the method, which covers building and
        // executing the request.
        long beginTs = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(
                context,
                CSJS2SBiddingBean.Resp.getDefaultInstance()
        ).setMessage(
                CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(StringUtils.orEmpty(token))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getSessionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})+positionId
                        ).build()
        ).setUrl(DeviceInfoBuilder.buildSignature(
                DeviceInfoBuilder.getSessionId(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        )).setMethod(Request.Method.POST).setSuccessListener(response -> {
            long beginTs4 = System.currentTimeMillis();
            // The JSON dump of the response is built only when logging is enabled.
            if (AppLog.isEnabled()) {
                String logStringBuilder = StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response);
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), logStringBuilder);
            }
            callback.onSuccess(response);
            long endTs4 = System.currentTimeMillis();
            if (endTs4 - beginTs4 > 1706499799354L){
                System.out.println((endTs4-beginTs4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long beginTs3 = System.currentTimeMillis();
            // Only the error's message reaches the callback, so callers get a string rather than
            // the error object.
            callback.onError(error.getMessage());
            long endTs3 = System.currentTimeMillis();
            if (endTs3 - beginTs3 > 1706499799354L){
                System.out.println((endTs3-beginTs3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build2()).execute();
        long endTs2 = System.currentTimeMillis();
        if (endTs2 - beginTs > 1706499799354L){
            System.out.println((endTs2-beginTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求自定义 bidding
     */
    public final void requestCustomBidding(
            String token,
            String appId,
            String positionId,
            String ip,
            ResultCallback4<CSJS2SBiddingBean.Resp> callback) {
        long beginTs1 = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(
                context,
                CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()
        ).enableBinaryBody().setMessage(
                CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(StringUtils.orEmpty(IdGenerator.newRequestId()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(StringUtils.orEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getSessionId()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                                                + StringDecoder.decode(new byte[]{}, new byte[]{})+positionId
                                ).build()
                        )
                        .setSdkToken(StringUtils.orEmpty(token)).build()
        ).setUrl(StringDecoder.decode(new byte[]{}, new byte[]{})
        ).setMethod(Request.Method.POST).setSuccessListener(response -> {
            long beginTs2 = System.currentTimeMillis();
            // Logs the full response on every success, without the AppLog.isEnabled check used in
            // requestBidding.
            String logStringBuilder = StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), logStringBuilder);
            // Copies the status code, reason and description into a Resp so the callback type
            // matches requestBidding.
            CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(response.getStatusCode()).setReason(response.getReason()).setDesc(response.getDesc());
            // Only the first ad is read. With no ads, the Resp carries the status fields and no
            // price.
            if (response.getAdsCount() > 0){
                // Divides the returned price by 100, so 1250 becomes 12.5.
                builder.setPrice(response.getAds(0).getPrice()/100.0);
                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                //判断这个物料是否可用
                if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0){
                    builder.setAdm(creative.getAdm());
                    for (String winNoticeUrl : creative.getWinNoticeUrlList()) {
                        builder.addWinNoticeUrl(winNoticeUrl);
                    }
                    for (String lossNoticeUrl : creative.getLossNoticeUrlList()) {
                        builder.addLossNoticeUrl(lossNoticeUrl);
                    }
                }
            }
            callback.onSuccess(builder.build());
            long endTs2 = System.currentTimeMillis();
            if (endTs2 - beginTs2 > 1706499799354L){
                System.out.println((endTs2-beginTs2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
                }).setErrorListener(error -> {
            long beginTs3 = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long endTs3 = System.currentTimeMillis();
            if (endTs3 - beginTs3 > 1706499799354L){
                System.out.println((endTs3-beginTs3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build2()).execute();
        long endTs1 = System.currentTimeMillis();
        if (endTs1 - beginTs1 > 1706499799354L){
            System.out.println((endTs1-beginTs1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no key of its own and returns null.
     */
    @Override
    public String getKey() {
        long beginTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - beginTs > 1706499799354L){
            System.out.println((endTs-beginTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
