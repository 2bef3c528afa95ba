/*
 * Obtains a device identifier through the cn.shuzilm.core Main SDK and reports a single outcome
 * through OaidCallback. init arms a 3000 ms timeout on the main looper, initialises and configures
 * Main, then after INIT_DELAY_MS asks in the background for the ordinary ID and, when
 * DeviceInfo2.isManufacturerNameMatchAlt() holds, the HMS ID too. Each SDK callback stores its
 * value in oaid or hmsOaid and calls notifyResult, which waits until every requested ID has
 * arrived, prefers the HMS value, cancels the timeout and reports success or ERROR_CODE. If the
 * timeout fires first, the listener gets STATUS_CANCELLED and is dropped, so later results reach
 * nobody.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdFetcher {

    //初始化后延迟
    public static final int INIT_DELAY_MS = 200;
    public static final int ERROR_CODE = -1;
    /**
     * Counted from init, so the INIT_DELAY_MS wait before the lookup uses up part of it.
     */
    private static final long TIMEOUT_MS = 3000;
    /**
     * Sentinel meaning "not returned yet"; notifyResult compares both ID fields against it.
     */
    private static final String UNKNOWN_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int STATUS_CANCELLED = 500;
    /**
     * Tells notifyResult whether it must also wait for hmsOaid; set before either request is made.
     */
    private boolean hmsAvailable = false;
    private String oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsOaid = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Handler timeoutHandler;
    private Runnable timeoutTask;

    private OaidCallback listener;

    public interface OaidCallback {
        void onSuccess(@NonNull String oaid);
        void onError(int code);
    }

    public OpenIdFetcher(OaidCallback oaidCallback) {
        this.listener = oaidCallback;
    }

    /**
     * Runs after each SDK callback. On a matching device where the ordinary ID arrives first, the
     * first call returns early and the HMS callback's call does the reporting.
     */
    private void notifyResult() {
        // OAID 尚未返回时等待
        if (UNKNOWN_ID.equals(oaid)) {
            return;
        } else if(hmsAvailable && UNKNOWN_ID.equals(hmsOaid)){ //HMS 的结果尚未返回时等待
            return;
        }

        // 有 HMS 的结果就用 HMS，否则用 OAID
        String finalId = UNKNOWN_ID.equals(hmsOaid) || TextUtils.isEmpty(hmsOaid) ? oaid : hmsOaid ;
        //移除超时监听
        if(timeoutHandler != null){
            // Cancelling the task keeps onTimeout from reporting after a result; nulling the
            // fields makes later calls skip this block.
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            timeoutHandler = null;
        }
        // Success needs a non-empty ID that differs from three decoded constant values; anything
        // else is reported as ERROR_CODE.
        if (!TextUtils.isEmpty(finalId)
                && !StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(finalId)
                && !StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(finalId)
                && !StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(finalId)) {
            AppLog.logDebug(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (listener != null) {
                listener.onSuccess(finalId);
            }
        } else {
            AppLog.logDebug(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            //失败回调
            if (listener != null) {
                listener.onError(ERROR_CODE);
            }
        }
    }

    private void onTimeout() {
        if (listener == null) {
            return;
        }
        //取消了
        listener.onError(STATUS_CANCELLED);
        AppLog.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        //超时后不再回调结果
        listener = null;
    }

    //初始化
    public void init(Context context, String appId) {
        //初始化之后如果3s没有拿到OAID的回调，就回调超时错误，避免长时间未回调
        timeoutHandler = new Handler(Looper.getMainLooper());
        // The task is kept so notifyResult can remove it from the handler.
        timeoutHandler.postDelayed(timeoutTask = this::onTimeout, TIMEOUT_MS);

        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        MainThreadPoster.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // Both fields are reset here before any request, so stale values from an earlier
                // init are not reported.
                oaid = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                hmsOaid = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (DeviceInfo2.isManufacturerNameMatchAlt()) {
                    //鸿蒙
                    hmsAvailable = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            hmsOaid = id;
                            notifyResult();
                        }
                    });
                }else{
                    //非鸿蒙，不应该调用HMS的方法
                    hmsAvailable = false;
                }

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        oaid = id;
                        notifyResult();
                    }
                });

            }
        }, INIT_DELAY_MS);

    }
}
