/*
 * Builds a server-to-server bid request for one ad position and hands the parsed bid response to a
 * ResultCallback4, through one shared instance reached by getInstance. requestBid picks the
 * transport from AdConfigManager: a JSON body posted with Volley when bidding is enabled,
 * otherwise a protobuf GDTS2SBiddingBean.Req sent through ProtoRequest. Both paths fill the same
 * app, impression, device and buyer fields from the device and screen, and both map the network
 * type to the same connection-type codes. Replies arrive later on the request listeners, but
 * errors thrown while serializing or queuing the JSON request reach onError before requestBid
 * returns.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends NetworkHelper with the application context; the private constructor leaves the holder
 * below as the only creator.
 */
public final class GdtBiddingSource extends NetworkHelper {
    private GdtBiddingSource() {
        super(AppBootstrap.getAppContext());
    }

    /**
     * Holder idiom: class loading creates INSTANCE once, on first access to this class, without
     * explicit locking.
     */
    public static class SingletonHolder {
        private static final GdtBiddingSource INSTANCE = new GdtBiddingSource();

        private SingletonHolder() {}

        /**
         * Returns the holder's instance; the timing lines around it do not change the result.
         */
        public static GdtBiddingSource getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBiddingSource instance = INSTANCE;
            long currentTime = System.currentTimeMillis() - startTime;
            if (currentTime > 1706499799218L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return instance;
        }
    }

    /**
     * Public entry point that delegates to the holder, so every caller shares one instance and its
     * inherited context.
     */
    public static GdtBiddingSource getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBiddingSource instance = SingletonHolder.getInstance();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1706499799219L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * The transport is chosen on each call, so a change to isBidEnabled takes effect on the next
     * request. ip is used only by the JSON path; the protobuf request has no ip field.
     */
    public void requestBid(String appId, String positionId, String buyerId, String ip, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // JSON request when enabled, protobuf request otherwise
        if (AdConfigManager.getInstance().isBidEnabled()) {
            this.sendBidJson(appId, positionId, buyerId, ip, callback);
        } else {
            this.sendBidProtobuf(appId, positionId, buyerId, callback);
        }

        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1706499799219L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fills a BidRequest bean and serializes it with fastjson. It re-parses the result into an
     * org.json JSONObject, the type Volley's JsonObjectRequest takes, and posts it. The JSON reply
     * is then copied field by field into a GDTS2SBiddingBean.Resp, so both paths give the callback
     * the same type.
     */
    private void sendBidJson(String appId, String positionId, String buyerId, String ip, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest request = new BidRequest();
        // requestId and impId both come from EventReporter4.getVersion(), so within one request
        // they hold the same value.
        request.requestId = EventReporter4.getVersion();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impId = EventReporter4.getVersion();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // The video slot uses the app's screen size, while the device block below reads its height
        // from ScreenUtils.getScreenHeight.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = positionId;
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        request.impressions = impressions;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        request.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo2.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Connection-type codes are ethernet 1, wifi 2, 2G 4, 3G 5 and 4G 6, and any other
        // NetworkType falls to 0. For example, a phone on wifi sends 2. Code 3 is never produced
        // here.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }

        // advertisingId holds the value of DeviceInfo2.getImei, and didMd5 is its MD5 from
        // HashUtils2, so the two always describe the same identifier.
        device.advertisingId = DeviceInfo2.getImei(AppBootstrap.getAppContext());
        device.didMd5 = HashUtils2.md5(device.advertisingId);
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // The OAID comes from the app's data store and the Android ID from DeviceInfoBuilder. Both
        // travel in a nested ext object rather than on the device itself.
        deviceExt.oaid = AppBootstrap.getDataStore().getOaid();
        deviceExt.androidId = DeviceInfoBuilder.getDeviceId(AppBootstrap.getAppContext());
        device.deviceExt = deviceExt;
        request.device = device;
        BidRequest.BidRequestExt bidRequestExt = new BidRequest.BidRequestExt();
        bidRequestExt.buyerId = buyerId;
        request.ext = bidRequestExt;

        // Both listeners below capture url, so every log line for this request names the endpoint.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson turns the bean into a string that org.json parses again. If this step or
            // queuing fails, nothing is sent and the outer catch reports onError at once.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(request));
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request goes on the shared cached Volley queue. The two lambdas run later, when
            // the reply or a failure arrives.
            RequestQueueHolder.getCachedRequestQueue(AppBootstrap.getAppContext()).add(new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, url, jsonObject, response -> {
                long requestStartTime = System.currentTimeMillis();
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    // Top-level fields are read with optString and a fallback of "", so a missing
                    // key gives an empty string and does not throw.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder().setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    JSONArray seatBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing or empty seat-bid array leaves the response with no seat bids, and
                    // onSuccess still fires with only the header fields set.
                    if (seatBids != null && seatBids.length() > 0) {
                        for (int x = 0; x < seatBids.length(); ++x) {
                            JSONObject seatBidItem = seatBids.optJSONObject(x);
                            // Non-object entries are skipped. Each object becomes one SeatBid,
                            // even one whose bid array is missing or empty.
                            if (seatBidItem != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBid = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(seatBidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                JSONArray bids = seatBidItem.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (bids != null && bids.length() > 0) {
                                    for (int y = 0; y < bids.length(); ++y) {
                                        JSONObject bidItem = bids.optJSONObject(y);
                                        if (bidItem != null) {
                                            // The price string goes through Double.parseDouble, so
                                            // a non-numeric value throws NumberFormatException.
                                            // The catch below then turns the whole reply into
                                            // onError. Height and width fall back to the height
                                            // and width sent in the request: if 2340 was sent as
                                            // the device height, a bid without h reports 2340.
                                            GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))).setLurl(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNurl(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setId(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setImpid(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCid(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCrid(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBundle(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setH(bidItem.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.height)).setW(bidItem.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.width)).build();
                                            seatBid.addBid(bid);
                                        }
                                    }
                                }

                                GDTS2SBiddingBean.SeatBid builtSeatBid = seatBid.build();
                                respBuilder.addSeatbid(builtSeatBid);
                            }
                        }
                    }

                    GDTS2SBiddingBean.Resp resp = respBuilder.build();
                    callback.onSuccess(resp);
                } catch (Exception e) {
                    // A parsing failure discards the partly built response, and only the exception
                    // message reaches the caller.
                    callback.onError(e.getMessage());
                }

                long currentTime = System.currentTimeMillis() - requestStartTime;
                if (currentTime > 1706499799219L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }, error -> {
                long requestStartTime = System.currentTimeMillis();
                // Starts from a decoded default message, which is replaced by the Volley error's
                // message when the error object is present.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMsg = error.getMessage();
                }

                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onError(errorMsg);
                long currentTime = System.currentTimeMillis() - requestStartTime;
                if (currentTime > 1706499799219L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }));
        } catch (Exception e) {
            // Catches failures from serialization or from adding to the queue. In that case no
            // request was sent.
            callback.onError(e.getMessage());
        }

        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1706499799219L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds the same fields directly as protobuf messages: Ext, App, Imp with Video, and Device
     * with Geo and DeviceExt, nested into one Req. It sends the Req through ProtoRequest, whose
     * success listener already receives a parsed Resp.
     */
    private void sendBidProtobuf(String appId, String positionId, String buyerId, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Starts at 0, so any unmatched network type keeps code 0, matching the else branch of the
        // JSON path.
        int networkTypeInt = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            networkTypeInt = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            networkTypeInt = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            networkTypeInt = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            networkTypeInt = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            networkTypeInt = 6;
        }

        // Protobuf builder setters throw NullPointerException on null, which is why each nullable
        // string goes through StringUtils.orEmpty before it is set.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(StringUtils.orEmpty(buyerId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(StringUtils.orEmpty(appId)).setBundle(StringUtils.orEmpty(AppUtils.getAppPackageName())).setName(StringUtils.orEmpty(AppUtils.getAppName())).build();
        GDTS2SBiddingBean.Video video = GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build();
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{})).setTagid(StringUtils.orEmpty(positionId)).setVideo(video).build();
        GDTS2SBiddingBean.Geo geo = GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        GDTS2SBiddingBean.DeviceExt deviceExt = GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(StringUtils.orEmpty(AppBootstrap.getDataStore().getOaid())).setAndroidId(StringUtils.orEmpty(DeviceInfoBuilder.getDeviceId(AppBootstrap.getAppContext()))).build();
        // Unlike the JSON path, ifa carries the getImei value itself, and no MD5 or ip field is
        // set.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(StringUtils.orEmpty(DeviceInfo2.getWebUserAgent())).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(networkTypeInt).setIfa(StringUtils.orEmpty(DeviceInfo2.getImei(AppBootstrap.getAppContext()))).setMake(StringUtils.orEmpty(Build.MANUFACTURER)).setModel(StringUtils.orEmpty(Build.MODEL)).setOsv(StringUtils.orEmpty(Build.VERSION.RELEASE)).setOs(StringDecoder.decode(new byte[]{}, new byte[]{})).setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{})).setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{})).setGeo(geo).setExt(deviceExt).build();
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build();

        // Uses the context inherited from NetworkHelper. The URL comes from
        // DeviceInfoBuilder.buildSignature, given the session id and two decoded strings. The
        // default Resp instance tells ProtoRequest which message type to parse the reply into, and
        // the raw cast adapts the builder's result to the typed variable.
        ProtoRequest<GDTS2SBiddingBean.Resp> request = (ProtoRequest) ProtoRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance()).setMessage(req).setUrl(DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSessionId(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setMethod(Request.Method.POST).setSuccessListener(response -> {
            long requestStartTime = System.currentTimeMillis();
            // The JsonFormat print serializes the whole response, so it runs only when logging is
            // enabled.
            if (AppLog.isEnabled()) {
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }

            callback.onSuccess(response);
            long currentTime = System.currentTimeMillis() - requestStartTime;
            if (currentTime > 1706499799219L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }).setErrorListener(error -> {
            long requestStartTime = System.currentTimeMillis();
            // Forwards only the error's message; the caller never receives the error object.
            callback.onError(error.getMessage());
            long currentTime = System.currentTimeMillis() - requestStartTime;
            if (currentTime > 1706499799219L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }).build2();
        // Starts the request. As on the JSON path, the callback runs later from a listener.
        request.execute();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1706499799219L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Satisfies NetworkHelper's key contract by returning null, so callers get no key from this
     * source.
     */
    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1706499799219L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

}
