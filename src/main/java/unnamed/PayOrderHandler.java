/*
 * Handles the server reply to an order request made by buy and starts the matching payment. It
 * reads the order id, the encoded pay parameters and the expiry time, then passes the parameters
 * through StringCipher.decryptValue. For pay way 1 it hands them to HostConfigService with the
 * application, and for pay way 2 to AccountPageProvider with the activity. The expiry is kept on
 * the handler so that the PayResultCallbackOne or PayResultCallbackTwo created for this order can
 * save it once payment succeeds.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;

import org.json.JSONObject;

public class PayOrderHandler implements Response.Listener {
    public final InnerBuyFunction buyFunction;
    public final ErrorCallback errorCallback;
    public final int payWay;
    public final ResultCallback resultCallback;
    public final Activity activity;
    /**
     * Expiry taken from the order reply. handleSuccess sets it and the pay callbacks read it
     * later; it stays 0 until a reply arrives.
     */
    long buyExpireTime;

    public PayOrderHandler(InnerBuyFunction buyFunction, ErrorCallback errorCallback, int payWay, ResultCallback resultCallback, Activity activity) {
        this.buyFunction = buyFunction;
        this.errorCallback = errorCallback;
        this.payWay = payWay;
        this.resultCallback = resultCallback;
        this.activity = activity;
    }

    public void handleSuccess(JSONObject response) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        // A null reply fails with -1 before any field is read.
        if (response == null) {
            this.errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
            if (currentTimeMillis_CostTag2 > 1706499799285L) {
                System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String encryptParams = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.buyExpireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            String payParams = StringCipher.decryptValue(encryptParams);
            // A pay way other than 1 or 2 starts nothing and calls neither callback; buy passes
            // only 1 or 2.
            if (payWay == 1) {
                ModuleRegistry.getInstance(HostConfigService.class).requestPay(InnerBuyFunction.getApplication(buyFunction), payParams, new PayResultCallbackOne(this, orderId));
            } else if (payWay == 2) {
                ModuleRegistry.getInstance(AccountPageProvider.class).startPay(activity, payParams, orderId, new PayResultCallbackTwo(this, orderId));
            }
        } catch (Exception e) {
            // 支付参数解析异常
            AdTrackReporter.logCodeEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Exceptions from decoding or from starting the payment are logged with code -1 and
            // also reported to the caller as -1.
            errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799285L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object obj) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        // The raw listener casts the reply; a reply that is not a JSONObject would throw
        // ClassCastException here.
        handleSuccess((JSONObject) obj);
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799285L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
