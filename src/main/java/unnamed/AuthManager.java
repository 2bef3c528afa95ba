/*
 * Keeps a login token and a request timestamp in MMKV storage, and exposes them through one shared
 * AuthManager instance. login posts the form and, on success, goes through handleLoginResult,
 * which stores a token and reports success. requestAndStoreTime posts JSON and, on success,
 * records the elapsed-realtime clock under timestampKey. getRemainingSeconds reads that timestamp
 * back to compute a 60-second countdown. Failures from either request go through deliverError, so
 * callers receive a single callback shape.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class AuthManager {

    /**
     * MMKV key for the token: handleLoginResult writes it and getToken reads it.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * MMKV key for the elapsed-realtime value that requestAndStoreTime writes and
     * computeRemainingSeconds reads.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{},new byte[]{});

    // 私有构造方法，防止外部实例化
    private AuthManager() {
    }

    /**
     * 处理错误并回调给调用者
     */
    private void deliverError(VolleyError error, AccountService.Callback callback) {
        long longTemp = System.currentTimeMillis();
        // Fallback code and message, used when the error is not a YGServerError.
        String code = StringDecoder.decode(new byte[]{},new byte[]{});
        String message = StringDecoder.decode(new byte[]{},new byte[]{});
        // Only a server error carries a numeric code, which is turned into a string, and its own
        // message; any other VolleyError keeps the fallbacks.
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            code = String.valueOf(serverError.getErrorCode());
            message = serverError.getMessage();
        }
        // Failure always reports false with an empty JSONObject rather than null. A null callback
        // is skipped.
        if (callback != null) callback.onResult(false,code, message,new JSONObject());
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 登录请求的错误处理
     */
    private void handleError(AccountService.Callback callback, VolleyError error) {
        long longTemp = System.currentTimeMillis();
        // Login failures share deliverError with the timestamp request, so both report errors the
        // same way.
        deliverError(error, callback);
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 时间请求的错误处理
     */
    private void handleRequestError(AccountService.Callback callback, VolleyError error) {
        long longTemp = System.currentTimeMillis();
        deliverError(error, callback);
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the single instance built by SingletonHolder. The private constructor leaves this as
     * the only way to get one.
     */
    public static AuthManager getInstance() {
        long longTemp = System.currentTimeMillis();
        AuthManager temp = SingletonHolder.getInstance();
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public static final class SingletonHolder {
        /**
         * The JVM builds this once, when SingletonHolder is first initialized, so the instance is
         * created lazily and shared.
         */
        private static final AuthManager instance = new AuthManager();

        private SingletonHolder() {
        }

        public static AuthManager getInstance() {
            long longTemp = System.currentTimeMillis();
            AuthManager temp = instance;
            long longTemp2 = System.currentTimeMillis()-longTemp;
            if(longTemp2> 1706499799679L){
                System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return temp;
        }
    }

    /**
     * Starts verifyBuyToken, then writes the given value under tokenKey and reports success with
     * the login response data. The write and the success callback run right after the verify call
     * is issued, without waiting for its result.
     */
    private void handleLoginResult(String token, AccountService.Callback callback, JSONObject data){
        long longTemp = System.currentTimeMillis();
        AppBootstrap.getInnerBuyService().verifyBuyToken(token,new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                long longTemp = System.currentTimeMillis();
                onResult((String)result);
                long longTemp2 = System.currentTimeMillis()-longTemp;
                if(longTemp2> 1706499799678L){
                    System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            public void onResult(String result) {
                long longTemp = System.currentTimeMillis();
                long longTemp2 = System.currentTimeMillis()-longTemp;
                if(longTemp2> 1706499799678L){
                    System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ServerErrorInfo error) {
                long longTemp = System.currentTimeMillis();
                long longTemp2 = System.currentTimeMillis()-longTemp;
                if(longTemp2> 1706499799679L){
                    System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        // 存储token
        ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{})).encode(tokenKey,token);
        // 触发成功回调
        if (callback != null) callback.onResult(true, StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), data);
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // ===================== 封装5个接口 =====================

    // 1. 判断是否有token
    public boolean hasToken() {
        long longTemp = System.currentTimeMillis();
        // isEmpty treats both null and "" as no token, and getToken returns "" when nothing is
        // stored.
        boolean temp = !TextUtils.isEmpty(getToken());
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    // 2. 获取token
    public String getToken() {
        long longTemp = System.currentTimeMillis();
        // Reads from the same MMKV instance that handleLoginResult writes to, with "" as the
        // default when the key is absent.
        String temp = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{})).decodeString(tokenKey,"");
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns whole seconds left in a window that starts at the stored timestamp. Both the stored
     * value and the value read here come from SystemClock.elapsedRealtime, so the difference is in
     * milliseconds.
     */
    private long computeRemainingSeconds(long timeoutSeconds) {
        long longTemp = System.currentTimeMillis();
        // A zero or negative timeout falls back to 60 seconds.
        if (timeoutSeconds <= 0) timeoutSeconds = 60L;

        long lastMs = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{})).decodeLong(timestampKey, 0L);
        // No timestamp has been stored yet, so no countdown is running.
        if (lastMs == 0L) {
            long longTemp2 = System.currentTimeMillis()-longTemp;
            if(longTemp2> 1706499799679L){
                System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0L;
        }
        long nowMs = SystemClock.elapsedRealtime();
        long diff = nowMs - lastMs;

        // A stored time that is not earlier than now, for example one saved before a reboot reset
        // the boot clock, yields 0 instead of an inflated remainder.
        if (diff <= 0) {
            long longTemp2 = System.currentTimeMillis()-longTemp;
            if(longTemp2> 1706499799679L){
                System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0L;
        }

        // Example with a 60-second timeout: a diff of 45,500 ms leaves 14,500 ms, or 14.5 s, which
        // rounds up to 15. A diff of 61,000 ms gives -1 and is clamped to 0.
        double remainingMs = timeoutSeconds * 1000.0 - diff;
        double rem = remainingMs / 1000.0;
        long result = (long) Math.ceil(rem);
        long finalResult = result < 0 ? 0 : result;
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return finalResult;
    }

    // 3. 发起请求，成功后存储当前时间
    public void requestAndStoreTime(String url, AccountService.Callback callback) {
        long longTemp = System.currentTimeMillis();
        // The timestamp is written only in the success handler, so a failed request leaves any
        // earlier countdown start in place.
        new ApiService(AppBootstrap.getAppContext()).postJson(url,
                 data -> {
                    long longTemp2 = System.currentTimeMillis();
                    // Saves the moment of the successful response, which starts the window that
                    // getRemainingSeconds measures.
                    ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{})).encode(timestampKey, SystemClock.elapsedRealtime());
                    if (callback != null) {
                        callback.onResult(true, StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), data);
                    }
                    long longTemp3 = System.currentTimeMillis()-longTemp2;
                    if(longTemp3> 1706499799679L){
                        System.out.println(longTemp3+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                },
                e -> handleRequestError(callback, e));
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 4. 返回当前剩余秒数（以 60 秒为时长）
    public long getRemainingSeconds() {
        long longTemp = System.currentTimeMillis();
        // Fixed 60-second window. computeRemainingSeconds only substitutes its own default for
        // non-positive values.
        long temp = computeRemainingSeconds(60L);
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    // 5. 登录接口（成功后存储 token）
    public void login(String account, String pwd, AccountService.Callback callback) {
        long longTemp = System.currentTimeMillis();
        new ApiService(AppBootstrap.getAppContext()).postForm(account, pwd,
                data -> {
                    // Passes the account string as the token argument, together with the response
                    // data, to handleLoginResult.
                    handleLoginResult(account,callback,data);
                },e -> handleError(callback, e));
        long longTemp2 = System.currentTimeMillis()-longTemp;
        if(longTemp2> 1706499799679L){
            System.out.println(longTemp2+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
