/*
 * Does the same as PayResultCallbackOne for payments started through startPay on pay way 2, but
 * implements PayCallback instead of PayResultCallback. The expiry is persisted only on success,
 * and each outcome is reported as a payment event after the caller's callback runs.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayResultCallbackTwo implements PayCallback {
    public final PayOrderHandler handler;
    public final String orderId;

    public PayResultCallbackTwo(PayOrderHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onPaySuccess() {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        AdTrackReporter.logMessage(orderId);
        // The expiry is written only on confirmed success; a failed payment leaves the cached
        // purchase state unchanged.
        InnerBuyFunction.saveBuyTime(handler.buyFunction, handler.buyExpireTime);
        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderId(orderId);
        handler.resultCallback.onSuccess(result);
        InnerBuyFunction.trackPayEvent(handler.buyFunction, orderId, handler.payWay, 200, "");
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799285L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPayFailed(int errCode, String msg) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        AdTrackReporter.logCodeEvent(errCode, msg);
        // The payment module's own code and message are passed on unchanged, and the same values
        // are reported in the event.
        handler.errorCallback.onError(new ServerErrorInfo(errCode, msg));
        InnerBuyFunction.trackPayEvent(handler.buyFunction, orderId, handler.payWay, errCode, msg);
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799285L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
