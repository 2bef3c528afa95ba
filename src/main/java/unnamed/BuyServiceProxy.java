package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BuyServiceProxy extends BaseAdAgent implements IBuyService {

    private InnerBuyFunction delegate;

    @Override
    public void fetchJsonList(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.fetchJsonList(resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Application application) {
        long startTime = System.currentTimeMillis();
        super.attach(application);
        this.delegate = new InnerBuyFunction(application);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestString(String str, ResultCallback<String> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.requestString(str, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchaseItem(Activity activity, int i, FunctionInnerBuy.PurchaseParams params, ResultCallback<FunctionInnerBuy.PurchaseResult> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.purchaseItem(activity, i, params, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(FunctionInnerBuy.PurchaseParams params, ResultCallback<FunctionInnerBuy.PurchaseResult> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.startPurchase(params, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void listOrders(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.listOrders(resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = this.delegate.getUserId();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void checkPurchase(FunctionInnerBuy.PurchaseParams params, ResultCallback<FunctionInnerBuy.PurchaseResult> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.checkPurchase(params, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getOrderStatus(String str, ResultCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.getOrderStatus(str, callback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void consumeOrder(String str) {
        long startTime = System.currentTimeMillis();
        this.delegate.consumeOrder(str);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadProducts(ResultCallback<FunctionInnerBuy.ProductInfo> callback) {
        long startTime = System.currentTimeMillis();
        this.delegate.loadProducts(callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void listCommodities(@FunctionInnerBuy.CommodityType String str, ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        this.delegate.listCommodities(str, resultCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799279L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
