package com.talratra.guang.base.services.function;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.ResultCallback;

/**
 * In-app purchase function (implemented by InnerBuyFunction): orders, pay, order status, the
 * user's buy info (expire time, buy token) and the commodity lists.
 */
public interface FunctionInnerBuy {

    /** Lists the user's records (JSON array of the response). */
    void queryUserList(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback);

    /** Checks a buy token against the stored one or the server. */
    void verifyBuyToken(String buyToken, ResultCallback<String> resultCallback, ErrorCallback errorCallback);

    /** Creates an order and opens its pay page in the installed pay app. */
    void buyWithInstalledApp(BuyParams params, ResultCallback<PayResult> resultCallback, ErrorCallback errorCallback);

    /** Queries the status of an order. */
    void queryOrderStatus(String orderId, ResultCallback<OrderStatus> resultCallback, ErrorCallback errorCallback);

    /** Creates an order and pays it: payType 0/1 host (WeChat) pay, 2 account-page (Alipay) pay. */
    void buy(Activity activity, int payType, BuyParams params, ResultCallback<PayResult> resultCallback, ErrorCallback errorCallback);

    /** {@link #buy} on the top activity with the default pay type. */
    void buyWithDefaultPay(BuyParams params, ResultCallback<PayResult> resultCallback, ErrorCallback errorCallback);

    /** The user's buy info, cached for the day. */
    void queryBuyInfo(ResultCallback<BuyInfo> resultCallback);

    /** {@link #queryJsonArray} with no selection. */
    void queryDefaultJsonArray(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback);

    /** Lists the commodities of the selected type. */
    void queryJsonArray(@CommodityType String selectKeys, ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback);

    String getUserId();

    void setUserId(String userId);

    /** Marks a String as a commodity type. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** What to buy: product id, price and extra data passed through to the order. */
    class BuyParams {
        private String productId;
        private int price;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** Result of a pay: the order id. */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** Order status as the server sends it, kept as its JSON fields. */
    class OrderStatus extends JSONObject {
    }

    /** The user's buy info: expire time of the purchase (0 when none) and the buy token. */
    class BuyInfo {
        private long expireTime;
        private String buyToken;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getBuyToken() {
            return buyToken;
        }

        public void setBuyToken(String buyToken) {
            this.buyToken = buyToken;
        }
    }
}
