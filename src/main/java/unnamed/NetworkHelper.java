/*
 * Base class for API clients that sign request data and send JSON requests through Volley. The
 * constructor fixes an application context and a request queue. Subclasses supply getKey(), which
 * every signing method passes to DeviceInfoBuilder.buildSignature along with a source value and
 * the caller's input. postRequest and getRequest hand this helper to
 * JsonRequestHelper.executeRequest with a method code. release() cancels the queued requests and
 * clears both fields, so it belongs at the end of an instance's use.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class NetworkHelper {
    // 保留对应用级 Context 的引用（防止内存泄漏）
    public Context context;
    /**
     * Null only after release(); from then on createRequestManager passes null for it.
     */
    public RequestQueue requestQueue; // 网络请求队列

    // 抽象方法子类必须实现
    public abstract String getKey();

    /**
     * 获取设备信息 - 该方法可被子类重写
     */
    public String getDeviceInfo() {
        long l$ = System.currentTimeMillis();
        // encryptWith uses this string as the first signature argument, so a subclass override
        // also changes what encryptWith and encryptWithAbstractKey return.
        String result = DeviceInfoBuilder.getUserAgent();
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public NetworkHelper(Context context) {
        // Calling getApplicationContext on the argument means a null context throws here, and a
        // passed-in Activity is not kept itself.
        this.context = context.getApplicationContext();
        // release() later cancels every request in whatever queue this returns.
        this.requestQueue = RequestQueueHolder.getCachedRequestQueue(this.context);
    }

    /**
     * 获取主校验key - 该方法可被子类重写
     */
    public String encryptPrimary(String input) {
        long l$ = System.currentTimeMillis();
        // Same shape as encryptSecondary and encryptWithDefaultKey; only the first argument
        // differs, here the app key.
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getAppKey(), getKey(), input);
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取辅校验key - 该方法可被子类重写
     */
    public String encryptSecondary(String input) {
        long l$ = System.currentTimeMillis();
        // The server URL from DeviceInfoBuilder takes the app key's place as the first signature
        // argument.
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getServerUrl(), getKey(), input);
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String encryptWithDefaultKey(String input) {
        long l$ = System.currentTimeMillis();
        // DeviceInfoBuilder's secret key is the first argument here.
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSecretKey(), getKey(), input);
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 使用抽象key加密 - 可被子类重写
     */
    public String encryptWithAbstractKey(String input) {
        long l$ = System.currentTimeMillis();
        // Routes through encryptWith, so the first signature argument becomes getDeviceInfo()
        // rather than a DeviceInfoBuilder constant.
        String result = encryptWith(getKey(), input);
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通用加密方法
     */
    public String encryptWith(String baseKey, String input) {
        long startTime = System.currentTimeMillis();
        // 将设备信息、基础密钥与输入数据组合后执行编码
        String result = DeviceInfoBuilder.buildSignature(getDeviceInfo(), baseKey, input);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499798884L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取类简单名称
     */
    public String getSimpleClassName() {
        long l$ = System.currentTimeMillis();
        // getClass() gives the runtime class, so each subclass reports its own simple name.
        String result = this.getClass().getSimpleName();
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JsonRequestSender.Builder createRequestManager() {
        long l$ = System.currentTimeMillis();
        // The builder receives the current field values, so after release() it gets null for both
        // context and queue.
        JsonRequestSender.Builder result = JsonRequestSender.Builder.create(context, requestQueue);
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public <T extends BaseModel> void postRequest(Object sign, String url, Class<T> modelClass, @Nullable ResultConsumer<JSONObject> jsonCallback, @NonNull ResultConsumer<ApiResult2<T>> resultCallback) {
        long l$ = System.currentTimeMillis();
        // Code 1 is POST and code 0 (in getRequest) is GET in Volley's Request.Method;
        // jsonCallback may be null while resultCallback must not be.
        JsonRequestHelper.executeRequest(this, sign, 1, url, modelClass, jsonCallback, resultCallback);
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T extends BaseModel> void getRequest(Object sign, String url, Class<T> modelClass, @Nullable ResultConsumer<JSONObject> jsonCallback, @NonNull ResultConsumer<ApiResult2<T>> resultCallback) {
        long l$ = System.currentTimeMillis();
        // Same path as postRequest, differing only in method code 0 for GET.
        JsonRequestHelper.executeRequest(this, sign, 0, url, modelClass, jsonCallback, resultCallback);
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放资源 - 可被子类重写
     */
    public void release() {
        long l$ = System.currentTimeMillis();
        // The null check makes a second release() skip cancellation instead of calling into a
        // cleared queue.
        if (requestQueue != null) {
            // 取消队列中的全部请求
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long l$ = System.currentTimeMillis();
                    long l$r = System.currentTimeMillis() - l$;
                    if (l$r > 1706499798884L) {
                        System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning true for every request selects all of them regardless of tag.
                    return true;
                }
            });
            requestQueue = null; // 防止重复释放
        }
        // Cleared even if the queue was already null; after this, createRequestManager and
        // subclass code see a null context.
        context = null; // 防止内存泄漏
        long l$r = System.currentTimeMillis() - l$;
        if (l$r > 1706499798884L) {
            System.out.println(l$r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
