/*
 * Exposes purchase operations (buy flows, token verification, order status, and product, user and
 * buy-info queries, plus the user id) by forwarding each call unchanged to an InnerBuyFunction.
 * attach creates that delegate from the Application, so it must run before any other method; until
 * then the field is null and every forwarding method would throw NullPointerException. Results
 * reach the caller only through the callbacks passed straight through, and the proxy keeps no
 * state besides the delegate. Each method times the forwarded call and prints only when the
 * elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BuyServiceProxy extends BaseAdAgent implements ConfigKeys3 {

    /**
     * Assigned only in attach and read by every other overridden method.
     */
    private InnerBuyFunction delegate;

    @Override
    public void queryDefaultJsonArray(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The measured time ends when the delegate's call returns, not when a callback fires, so
        // it says nothing about how long the query itself takes.
        this.delegate.queryDefaultJsonArray(resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Application application) {
        long startTime = System.currentTimeMillis();
        // The base class is attached before the delegate exists, so anything the base attach
        // triggers cannot reach this proxy's delegate yet.
        super.attach(application);
        // Calling attach again replaces the delegate with a new instance bound to the given
        // application, and the earlier one is no longer reachable from here.
        this.delegate = new InnerBuyFunction(application);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyBuyToken(String str, ResultCallback<String> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The token string is passed on unchanged; success and failure are reported only through
        // the two callbacks.
        this.delegate.verifyBuyToken(str, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void buy(Activity activity, int i, FunctionInnerBuy.BuyParams params, ResultCallback<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The activity and the int argument are forwarded as given; this proxy does not validate
        // either.
        this.delegate.buy(activity, i, params, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void buyWithDefaultPay(FunctionInnerBuy.BuyParams params, ResultCallback<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Only the params and callbacks are passed; the delegate decides which payment path counts
        // as default.
        this.delegate.buyWithDefaultPay(params, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryUserList(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The JSONArray result arrives through resultCallback, never as a return value.
        this.delegate.queryUserList(resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // Whatever the delegate returns, null included, is returned unchanged.
        String userId = this.delegate.getUserId();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void buyWithInstalledApp(FunctionInnerBuy.BuyParams params, ResultCallback<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Forwarded with the same argument order as the other buy variants, minus activity and
        // int.
        this.delegate.buyWithInstalledApp(params, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String str, ResultCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The order id string is passed on unchanged; the status comes back through callback.
        this.delegate.queryOrderStatus(str, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String str) {
        long startTime = System.currentTimeMillis();
        // Any validation of the user id is left to the delegate.
        this.delegate.setUserId(str);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryBuyInfo(ResultCallback<FunctionInnerBuy.BuyInfo> callback) {
        long startTime = System.currentTimeMillis();
        // No error callback exists for this query, so failures can only surface through the
        // delegate's handling of callback.
        this.delegate.queryBuyInfo(callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryJsonArray(@FunctionInnerBuy.CommodityType String str, ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The annotation limits str to the commodity type values declared on FunctionInnerBuy.
        this.delegate.queryJsonArray(str, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
