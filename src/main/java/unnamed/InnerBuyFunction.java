/*
 * Implements the in-app purchase service. It places orders and starts payment with parameters
 * passed through StringCipher.decryptValue, verifies purchase tokens, queries order status and
 * lists, and caches the purchase expiry time and token. Purchase state lives in memory fields that
 * the constructor seeds from an MMKV store, and it is written back after successful fetches,
 * verifications and payments. Every network call goes through one PostRequestClient, whose Volley
 * listeners turn server replies into ResultCallback or ErrorCallback calls, with ServerErrorInfo
 * carrying the error code. Static accessor methods let the anonymous listeners and the separate
 * payment callback classes read and update the private state.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购功能
 * 各方法带有耗时探针，阈值极大，实际不会输出。
 */
public class InnerBuyFunction implements FunctionInnerBuy {
    /**
     * Host application, used by the request client, by device-info building, by the installed-app
     * check and, through getApplication, by the pay request in PayOrderHandler.
     */
    private Application application;
    /**
     * Single client for every server call made here; each call takes a Volley success listener and
     * a Volley error listener.
     */
    private PostRequestClient buyApi;
    /**
     * Identity sent with the list, order and installed-app purchase requests. It is held only in
     * memory and stays null until setUserId is called.
     */
    private String userId;
    /**
     * Cached purchase expiry time. Any value above 0 lets queryBuyInfo answer from memory without
     * sending a request.
     */
    private long buyExpireTime;
    /**
     * Cached purchase token. Once it is non-empty, verifyBuyToken compares against it locally
     * instead of asking the server.
     */
    private String buyToken;
    /**
     * Identity read from storage at construction. queryBuyInfo compares it with a freshly built
     * identity to detect a change of user; it is not updated in memory after construction.
     */
    private String lastUserId;
    /**
     * Time of the last successful buy-info fetch. A value above 0 that falls on the same day as
     * now makes queryBuyInfo reuse the cached values.
     */
    private long cacheTimestamp;
    /**
     * Store name used by persistBuyTime and clearCache; the key constants below are the ones
     * persistBuyTime writes.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String buyTokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Loads cached state so that queries work before any request. The expire time defaults to 0
     * and the token to an empty string. When absent, the cache timestamp falls back to MMKV's
     * default of 0 and the last identity to null, which queryBuyInfo treats as no stored identity.
     */
    public InnerBuyFunction(Application application) {
        this.application = application;
        buyApi = new PostRequestClient(application);
        MMKV kv = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buyExpireTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        cacheTimestamp = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buyToken = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        lastUserId = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Updates the in-memory expiry and writes it to the store together with the identity built
     * now. The token and the cache timestamp are left unchanged, and lastUserId in memory is not
     * touched.
     */
    private void persistBuyTime(long expireTime) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buyExpireTime = expireTime;
        MMKV kv = ProcessMmkvHelper.getMmkv(mmkvName);
        kv.encode(expireTimeKey, expireTime);
        kv.encode(userIdKey, buildUserId());
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry through which the installed-app order listener and both payment callbacks reach
     * the private persistBuyTime.
     */
    public static void saveBuyTime(InnerBuyFunction buyFunction, long expireTime) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buyFunction.persistBuyTime(expireTime);
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of cacheTimestamp, used when the buy-info listener persists the fetch time it
     * has just set.
     */
    public static long getCacheTimestamp(InnerBuyFunction buyFunction) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        long timestamp = buyFunction.cacheTimestamp;
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Stores the timestamp in memory only and returns the value it was given.
     */
    public static long setCacheTimestamp(InnerBuyFunction buyFunction, long timestamp) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buyFunction.cacheTimestamp = timestamp;
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Builds the identity by concatenating a field of the device info, the current session id and
     * the channel name. A change in any part counts as a new user. For example, parts "d", "s1"
     * and "c" give "ds1c", while "ds2c" after a new session no longer matches, so queryBuyInfo
     * drops the cache.
     */
    private String buildUserId() {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        String userId = DeviceInfoBuilder.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + AppBootstrap.getSessionId() + AppBootstrap.getAppConfig().getChannelName();
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Static access to buildUserId for the buy-info listener, which persists the identity next to
     * the fetched values.
     */
    public static String getBuiltUserId(InnerBuyFunction buyFunction) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        String userId = buyFunction.buildUserId();
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Replaces only the in-memory token. Callers that need it to survive a restart write the store
     * themselves, as verifyBuyToken and queryBuyInfo do. Returns the token it was given.
     */
    public static String setBuyToken(InnerBuyFunction buyFunction, String token) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buyFunction.buyToken = token;
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Replaces only the in-memory expiry, without writing the store as persistBuyTime does.
     * Returns the value it was given.
     */
    public static long setBuyExpireTime(InnerBuyFunction buyFunction, long buyExpireTime) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buyFunction.buyExpireTime = buyExpireTime;
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buyExpireTime;
    }

    /**
     * Exposes the host application to PayOrderHandler, which passes it to the pay-way-1 pay
     * request.
     */
    public static Application getApplication(InnerBuyFunction buyFunction) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        Application application = buyFunction.application;
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Reports a payment outcome as an event carrying the order id, pay way, error code and
     * message.
     */
    private void sendPayEvent(String orderId, int payWay, int errCode, String msg) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payWay);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getInstance(SdkConfig2.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears every key of the named store, not only the purchase entries. The in-memory fields are
     * left as they are, so queryBuyInfo resets them itself right after calling this.
     */
    private void clearCache() {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        ProcessMmkvHelper.getMmkv(mmkvName).clearAll();
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the current userId and hands the array found under the response key to resultCallback.
     * A reply without that array is reported as error -1, and a transport failure is converted by
     * ServerErrorInfo.fromVolleyError.
     */
    @Override
    public void queryUserList(final ResultCallback<JSONArray> resultCallback, final ErrorCallback errorCallback) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buyApi.testPostWithParam(userId, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                // The listener is raw, so the reply is cast; a reply that is not a JSONObject
                // would throw ClassCastException here.
                JSONObject jsonObject = (JSONObject) obj;
                JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonArray != null) {
                    resultCallback.onSuccess(jsonArray);
                } else {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799287L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                errorCallback.onError(ServerErrorInfo.fromVolleyError(obj));
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799287L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks a purchase token, using the cached token when one exists and asking the server
     * otherwise. The result is reported through exactly one of the two callbacks.
     */
    @Override
    public void verifyBuyToken(String buyToken, final ResultCallback<String> resultCallback, final ErrorCallback errorCallback) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        // An empty or null token fails at once with -1. Only this branch checks errorCallback for
        // null; the branches below call both callbacks directly, so they must be non-null.
        if (TextUtils.isEmpty(buyToken)) {
            if (errorCallback != null) {
                errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
            if (currentTimeMillis_CostTag2 > 1706499799287L) {
                System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With a token already cached the check is local and no request is sent: an equal token
        // succeeds and any other token fails with code 2. For example, after "t1" has been
        // verified, passing "t2" fails without asking the server.
        if (!TextUtils.isEmpty(this.buyToken)) {
            if (this.buyToken.equals(buyToken)) {
                resultCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ServerErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long currentTimeMillis_CostTag3 = System.currentTimeMillis() - currentTimeMillis_CostTag;
            if (currentTimeMillis_CostTag3 > 1706499799287L) {
                System.out.println(currentTimeMillis_CostTag3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only when nothing is cached does the server decide, through the status field of its
        // reply.
        buyApi.testPostOptionalParam(buyToken, new Response.Listener() {
            public void handleSuccess(JSONObject jsonObject) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                int buyStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (buyStatus) {
                    case 1:
                        // 验证通过
                        InnerBuyFunction.setBuyToken(InnerBuyFunction.this, buyToken);
                        // Status 1 stores the token both in memory and in the store, so later
                        // calls take the local path above, even after a restart.
                        ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), buyToken);
                        resultCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    // Statuses 2 and 3 are passed on as their own error codes. Any other value,
                    // including a missing field that optInt reads as 0, maps to code 0.
                    case 2:
                        errorCallback.onError(new ServerErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new ServerErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onError(new ServerErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799287L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                handleSuccess((JSONObject) obj);
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799287L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                // Transport failures here always use code 500 with the Volley message, unlike the
                // other requests, which go through fromVolleyError.
                errorCallback.onError(new ServerErrorInfo(500, obj.getMessage()));
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799287L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pays through an installed app. It fails with -1 when a required package is missing;
     * otherwise it creates an order for the product and opens the pay page with the parameters
     * from the reply.
     */
    @Override
    public void buyWithInstalledApp(BuyParams params, final ResultCallback<PayResult> resultCallback, final ErrorCallback errorCallback) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        if (!AppUtils2.isAppInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
            if (currentTimeMillis_CostTag2 > 1706499799287L) {
                System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The literal 2 is sent as the pay type on this path, the same value buy accepts for its
        // AccountPageProvider route.
        buyApi.testPostPagedQuery(userId, params.getProductId(), 2, new Response.Listener() {
            public void handleSuccess(JSONObject response) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                // A null reply fails with -1 before any field is read.
                if (response == null) {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                    if (currentTimeMillis_CostTag2 > 1706499799286L) {
                        System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String encryptResult = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long buyExpireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The expiry is saved as soon as the order reply arrives, before the pay page
                // opens or any payment result is known. buy, by contrast, saves it only in the
                // pay-success callbacks.
                InnerBuyFunction.saveBuyTime(InnerBuyFunction.this, buyExpireTime);
                try {
                    // If decoding the parameters or opening the page throws, the caller gets -1,
                    // but the expiry saved above stays in place.
                    String payParams = StringCipher.decryptValue(encryptResult);
                    ModuleRegistry.getInstance(AccountPageProvider.class).openPay(AppBootstrap.getAppContext(), payParams);
                    PayResult result = new PayResult();
                    result.setOrderId(orderId);
                    // Success here means the pay page was opened. The result carries only the
                    // order id and says nothing about whether payment completed.
                    resultCallback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799286L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                handleSuccess((JSONObject) obj);
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799286L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                errorCallback.onError(ServerErrorInfo.fromVolleyError(obj));
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799287L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the order id and maps the whole reply onto OrderStatus with fastjson, so the field
     * names in the reply decide which properties are filled. A null parse result is reported as
     * -1.
     */
    @Override
    public void queryOrderStatus(String orderId, final ResultCallback<OrderStatus> resultCallback, final ErrorCallback errorCallback) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buyApi.testPostRequiredParam(orderId, new Response.Listener() {
            public void handleSuccess(JSONObject result) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                OrderStatus orderStatus = JSON.parseObject(result.toString(), OrderStatus.class);
                if (null != orderStatus) {
                    resultCallback.onSuccess(orderStatus);
                } else {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799286L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                handleSuccess((JSONObject) obj);
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799286L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                errorCallback.onError(ServerErrorInfo.fromVolleyError(obj));
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799286L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates an order for the product, price and extra data, then lets PayOrderHandler start the
     * payment matching the pay type. The final outcome reaches the callbacks only after the
     * payment module reports back.
     */
    @Override
    public void buy(final Activity activity, int payType, final BuyParams params, final ResultCallback<PayResult> resultCallback, final ErrorCallback errorCallback) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        // Only pay types 0, 1 and 2 are accepted; anything else fails with -1 before any request
        // is sent.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
            if (currentTimeMillis_CostTag2 > 1706499799287L) {
                System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 0 is treated as 1. A call with 0 therefore sends 1 to the server, and PayOrderHandler
        // takes its requestPay branch.
        if (payType == 0) {
            payType = 1;
        }
        final int finalPayType = payType;
        // PayOrderHandler receives the order reply and starts the payment. The activity is needed
        // only for pay type 2, and finalPayType exists because the reassigned payType cannot be
        // captured.
        buyApi.testPostOptionalFilter(userId, params.getProductId(), params.getPrice(), payType, params.getExtra(), new PayOrderHandler(this, errorCallback, finalPayType, resultCallback, activity), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                ServerErrorInfo error = ServerErrorInfo.fromVolleyError(obj);
                // Order-request failures are logged with their code and message before being
                // passed to errorCallback.
                AdTrackReporter.logCodeEvent(error.getErrorCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorCallback.onError(error);
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799287L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the topmost activity from ActivityUtils with pay type 1; that route passes the
     * application, not the activity, to the pay request.
     */
    @Override
    public void buyWithDefaultPay(BuyParams params, ResultCallback<PayResult> resultCallback, ErrorCallback errorCallback) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buy(ActivityUtils.getTopActivity(), 1, params, resultCallback, errorCallback);
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers with the cached expiry and token when they are usable and otherwise fetches them. It
     * never calls an error callback, because a failed fetch still succeeds, with expiry 0 and an
     * empty token.
     */
    @Override
    public void queryBuyInfo(final ResultCallback<BuyInfo> resultCallback) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        // The identity check runs only when an identity was stored. If it differs from the one
        // built now, the store and all in-memory purchase fields are reset, so the checks below
        // fall through to a fetch.
        if (!TextUtils.isEmpty(lastUserId)) {
            // 用户标识变化时清空缓存
            if (!buildUserId().equals(lastUserId)) {
                clearCache();
                buyExpireTime = 0;
                buyToken = "";
                cacheTimestamp = 0;
            }
        }

        // Any positive expiry is returned from memory without a request; whether that time lies in
        // the past is not checked here.
        if (buyExpireTime > 0) {
            BuyInfo buyInfo = new BuyInfo();
            buyInfo.setExpireTime(buyExpireTime);
            buyInfo.setBuyToken(buyToken);
            resultCallback.onSuccess(buyInfo);
            long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
            if (currentTimeMillis_CostTag2 > 1706499799287L) {
                System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (cacheTimestamp > 0L && SyncedClock.isSameDay(System.currentTimeMillis(), cacheTimestamp)) {
            BuyInfo buyInfo = new BuyInfo();
            buyInfo.setExpireTime(buyExpireTime);
            buyInfo.setBuyToken(buyToken);
            resultCallback.onSuccess(buyInfo);
            long currentTimeMillis_CostTag3 = System.currentTimeMillis() - currentTimeMillis_CostTag;
            if (currentTimeMillis_CostTag3 > 1706499799287L) {
                System.out.println(currentTimeMillis_CostTag3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            buyApi.testPostEmptyBody(new Response.Listener() {
                public void handleSuccess(JSONObject jsonObject) {
                    long currentTimeMillis_CostTag = System.currentTimeMillis();
                    String buyToken = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long buyExpireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A token equal to the decoded marker string is replaced by an empty one
                    // before it is returned or cached.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(buyToken)) {
                        buyToken = "";
                    }
                    // 获取成功更新内存缓存和硬盘缓存
                    BuyInfo buyInfo = new BuyInfo();
                    buyInfo.setExpireTime(buyExpireTime);
                    buyInfo.setBuyToken(buyToken);
                    // Memory is updated before the store, and the cache timestamp is set before it
                    // is read back for persisting, so memory and store hold the same fetch time.
                    InnerBuyFunction.setBuyExpireTime(InnerBuyFunction.this, buyExpireTime);
                    InnerBuyFunction.setBuyToken(InnerBuyFunction.this, buyToken);
                    InnerBuyFunction.setCacheTimestamp(InnerBuyFunction.this, System.currentTimeMillis());
                    MMKV kv = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), buyExpireTime);
                    kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), buyToken);
                    kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyFunction.getCacheTimestamp(InnerBuyFunction.this));
                    // The identity written here is the one the next construction reads into
                    // lastUserId for the change check.
                    kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyFunction.getBuiltUserId(InnerBuyFunction.this));
                    resultCallback.onSuccess(buyInfo);
                    long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                    if (currentTimeMillis_CostTag2 > 1706499799286L) {
                        System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object obj) {
                    long currentTimeMillis_CostTag = System.currentTimeMillis();
                    handleSuccess((JSONObject) obj);
                    long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                    if (currentTimeMillis_CostTag2 > 1706499799286L) {
                        System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError obj) {
                    long currentTimeMillis_CostTag = System.currentTimeMillis();
                    // On transport failure the caller still gets onSuccess with expiry 0 and an
                    // empty token. Nothing is cached, so the next call tries again.
                    BuyInfo buyInfo = new BuyInfo();
                    buyInfo.setExpireTime(0);
                    buyInfo.setBuyToken("");
                    resultCallback.onSuccess(buyInfo);
                    long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                    if (currentTimeMillis_CostTag2 > 1706499799286L) {
                        System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long currentTimeMillis_CostTag4 = System.currentTimeMillis() - currentTimeMillis_CostTag;
            if (currentTimeMillis_CostTag4 > 1706499799287L) {
                System.out.println(currentTimeMillis_CostTag4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    /**
     * Same as queryJsonArray with selectKeys set to null.
     */
    @Override
    public void queryDefaultJsonArray(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        queryJsonArray(null, resultCallback, errorCallback);
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts selectKeys and returns the array found under the response key. A missing array becomes
     * error -1, and transport errors go through fromVolleyError.
     */
    @Override
    public void queryJsonArray(String selectKeys, final ResultCallback<JSONArray> resultCallback, final ErrorCallback errorCallback) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buyApi.testPostOptionalField(selectKeys, new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                JSONObject jsonObject = (JSONObject) obj;
                JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonArray != null) {
                    resultCallback.onSuccess(jsonArray);
                } else {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799287L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError obj) {
                long currentTimeMillis_CostTag = System.currentTimeMillis();
                errorCallback.onError(ServerErrorInfo.fromVolleyError(obj));
                long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
                if (currentTimeMillis_CostTag2 > 1706499799287L) {
                    System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the identity last given to setUserId, or null if it was never set.
     */
    @Override
    public String getUserId() {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        String userId = this.userId;
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * The value is not persisted. It takes effect for the next queryUserList, buy or
     * buyWithInstalledApp request.
     */
    @Override
    public void setUserId(String userId) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        this.userId = userId;
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry through which the payment callbacks report a payment event via the private
     * sendPayEvent.
     */
    public static void trackPayEvent(InnerBuyFunction buyFunction, String orderId, int payWay, int errCode, String msg) {
        long currentTimeMillis_CostTag = System.currentTimeMillis();
        buyFunction.sendPayEvent(orderId, payWay, errCode, msg);
        long currentTimeMillis_CostTag2 = System.currentTimeMillis() - currentTimeMillis_CostTag;
        if (currentTimeMillis_CostTag2 > 1706499799287L) {
            System.out.println(currentTimeMillis_CostTag2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
