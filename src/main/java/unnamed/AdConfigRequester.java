/*
 * Sends the ad layer's configuration and placement requests to a server as Volley POSTs. Each
 * public method first picks one of two decoded endpoint strings from the app config's tag flag,
 * then runs it through encryptWithDefaultKey, which signs it with the session id and getKey(); the
 * result is used as the request URL. JSON bodies go through JsonObjectRequest2, and the protobuf
 * ad-config request goes through ProtoRequest. Results and failures are delivered only through the
 * caller's Volley listeners. Request fields come from shared state: SyncStateStore's counter,
 * AdCacheStore's cached strategy ids and AdVersionRegistry's version info.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * Requires a Context only to hand it to NetworkHelper; every request here is built with
 * AppBootstrap.getAppContext() instead.
 */
public class AdConfigRequester extends NetworkHelper {
    private static final String CONFIG_KEY = StringDecoder.decode(
            new byte[]{},new byte[]{}
    );

    public AdConfigRequester(Context context) {
        super(context);
    }

    /**
     * The result is whatever DeviceInfoBuilder.buildSignature returns for the current session id,
     * this class's getKey() and the given text, so the same input can map to a different URL once
     * the session id changes.
     */
    @Override
    public String encryptWithDefaultKey(String plainText) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSessionId(), getKey(), plainText);
        long endTime = System.currentTimeMillis();
        // Prints the elapsed milliseconds with a decoded suffix only when the call took longer
        // than this fixed threshold; the returned value is the same either way.
        if (endTime - startTime > 1706499799410L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Posts an empty JSON object to the chosen endpoint, with no try block, so a failure while
     * building or executing the request is thrown to the caller instead of reaching errorListener.
     */
    public void postJsonObject(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        // The flag is read again on every call, so changing the app config switches the endpoint
        // for the next request without recreating this object.
        if (AppBootstrap.getAppConfig().isTagFlag()) {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        } else {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }

        JSONObject jsonObject = new JSONObject();
        // With Volley's DefaultRetryPolicy of 15 s, 3 retries and the default backoff multiplier
        // of 1, the timeout grows by its own value on each retry: 15 s, 30 s, 60 s, then 120 s.
        JsonObjectRequest2.newBuilder(AppBootstrap.getAppContext())
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setListener(new DefaultRetryPolicy(15 * 1000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build2().execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799410L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }
    }

    /**
     * Builds a protobuf AdConfigRequest from the StateRecord: label as position, title as session
     * id, state as bid type. The protobuf reply is converted to a PositionConfigBean before the
     * success listener sees it.
     */
    public void requestAdConfig(StateRecord stateRecord, Response.Listener<PositionConfigBean> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppBootstrap.getAppConfig().isTagFlag()) {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));

        } else {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }

        // Protobuf string setters throw NullPointerException on null, and each string set here is
        // routed through StringUtils.orEmpty first. The counter is narrowed to int to fit the
        // operation-count field.
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtils.orEmpty(stateRecord.getLabel()))
                .setSessionId(StringUtils.orEmpty(stateRecord.getTitle()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtils.orEmpty(NetworkTypeHelper.getNetworkTypeName(AppBootstrap.getAppContext())))
                .setOperationCount((int) SyncStateStore.getInstance().getCounter())
                .setRealTimeBidType(stateRecord.getState());

        // A previous strategy id is sent only when AdCacheStore already holds this position;
        // otherwise the field stays unset and the miss is logged with the label.
        if (AdCacheStore.containsPositionId(stateRecord.getLabel())) {
            String stgId = AdCacheStore.getStgIdIfNoLimit(stateRecord.getLabel());
            requestBuilder.setPreStgId(StringUtils.orEmpty(stgId));
        } else {
            AppLog.logDebugChunked(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ) + stateRecord.getLabel(), StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ) + stateRecord.getLabel()
                    + StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }

        AdVersionRegistry.AdVersionInfo adVersionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(
                new byte[]{},new byte[]{}
        ));
        // Bid support is switched on only for a known version with targetCode of at least 220: 220
        // sets it, while 219 or a null lookup leaves the field at its protobuf default.
        if (adVersionInfo != null && adVersionInfo.targetCode >= 220) {
            requestBuilder.setBidSupport(true);
        }

        // A count of zero or below leaves stgType unset rather than sending it.
        if (stateRecord.getCount() > 0) {
            requestBuilder.setStgType(stateRecord.getCount());
        }
        // Cache price and the max-bid eCPM map are copied only when present, so a null weight or
        // entries map simply omits those fields.
        if (stateRecord.getWeight() != null) {
            requestBuilder.setCachePrice(stateRecord.getWeight());
        }
        if (stateRecord.getEntries() != null) {
            requestBuilder.putAllMaxBidEcpmMap(stateRecord.getEntries());
        }
        // The default AdConfigResp instance tells ProtoRequest which message type to parse the
        // response body into.
        ProtoRequest.newBuilder(AppBootstrap.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setMessage(requestBuilder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setSuccessListener(resp -> {
                    long startTime1 = System.currentTimeMillis();
                    // With no success listener, the response is dropped and GlobalConfigConverter
                    // is never run.
                    if (null != successListener) {
                        successListener.onResponse(GlobalConfigConverter.toPositionConfig(resp));
                    }
                    long endTime1 = System.currentTimeMillis();
                    if (endTime1 - startTime1 > 1706499799410L) {
                        System.out.println(endTime1 - startTime1 + StringDecoder.decode(
                                new byte[]{},new byte[]{}
                        ));
                    }
                })
                .setErrorListener(errorListener)
                .build2()
                .execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799410L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }

    }

    /**
     * Posts the current SyncStateStore counter as a one-field JSON body.
     */
    public void postOperationCount(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppBootstrap.getAppConfig().isTagFlag()) {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        } else {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }
        JSONObject jsonBody = new JSONObject();
        // JSONObject.put and the request build share this try block, so a failure in either is
        // reported through errorListener rather than thrown.
        try {
            jsonBody.put(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ), SyncStateStore.getInstance().getCounter());

            JsonObjectRequest2.newBuilder(AppBootstrap.getAppContext())
                    .setUrl(url)
                    .setParams(jsonBody)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setListener(new DefaultRetryPolicy(15 * 1000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                    .build2().execute();
        } catch (Exception e) {
            // errorListener must be non-null here, or reporting the caught failure throws again
            // from this catch.
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799410L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }
    }

    /**
     * Same request shape as postJsonObject: an empty JSON body, the same retry policy and no catch
     * around building or executing.
     */
    public void postEmptyJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppBootstrap.getAppConfig().isTagFlag()) {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        } else {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }
        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest2.newBuilder(AppBootstrap.getAppContext())
                .setUrl(url)
                .setParams(jsonBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setListener(new DefaultRetryPolicy(15 * 1000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build2().execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799410L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }
    }

    /**
     * Sends a placement request keyed by vendor, which also serves as the AdCacheStore position
     * id, together with vid, network type name and the operation counter.
     */
    public void postPlacementRequest(String vendor, String vid, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppBootstrap.getAppConfig().isTagFlag()) {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        } else {
            url = encryptWithDefaultKey(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }

        try {
            JSONObject jsonBody = new JSONObject();
            // Android's JSONObject.put removes the key when the value is null, so a null vendor,
            // vid or network type name leaves that field out of the body instead of sending null.
            jsonBody.put(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ), vendor);
            jsonBody.put(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ), vid);
            jsonBody.put(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ), NetworkTypeHelper.getNetworkTypeName(AppBootstrap.getAppContext()));
            jsonBody.put(StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ), SyncStateStore.getInstance().getCounter());

            // Unlike requestAdConfig, the cache lookup and log here use the vendor string, not a
            // StateRecord label.
            if (AdCacheStore.containsPositionId(vendor)) {
                String stgId = AdCacheStore.getStgIdIfNoLimit(vendor);
                // If getStgIdIfNoLimit returns null, this put drops the key, so the body carries
                // no strategy id at all.
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stgId);
            } else {
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + vendor, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + vendor + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdVersionRegistry.AdVersionInfo adVersionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The same targetCode of at least 220 rule as the protobuf request, written here as a
            // boolean JSON field.
            if (adVersionInfo != null && adVersionInfo.targetCode >= 220) {
                jsonBody.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }

            JsonObjectRequest2.newBuilder(AppBootstrap.getAppContext())
                    .setUrl(url)
                    .setParams(jsonBody)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setListener(new DefaultRetryPolicy(15 * 1000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                    .build2().execute();
        } catch (Exception e) {
            // Any exception from building the body or the request ends up here, so the caller
            // learns of it only through errorListener.
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799410L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }
    }

    /**
     * Supplies the key that encryptWithDefaultKey passes to buildSignature; it is decoded again on
     * each call rather than cached.
     */
    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799410L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},new byte[]{}
            ));
        }
        return s;
    }
}
