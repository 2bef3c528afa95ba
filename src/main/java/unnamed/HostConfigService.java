package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat service (implemented by WxLoginPayHandler): WeChat login/bind, the WeChat callback
 * entry, and WeChat Pay.
 */
public interface HostConfigService extends AdSource {

    /** Sets the listener that gets every login result. */
    void registerCallback(WxLoginCallback callback);

    /** Starts a WeChat login (tempFrom 1) or bind. */
    void startWeChatLogin(Context context, int tempFrom, WxLoginCallback callback);

    /** Hands a login result to the listeners of tempFrom. */
    void deliverLoginResult(int tempFrom, Profile result);

    /** Handles a response from the WeChat entry activity. */
    void onWeChatResponse(int tempFrom, BaseResp resp);

    /** Starts WeChat Pay with the pay request JSON. */
    void startWeChatPay(Context context, String request, PayResultCallback callback);

    /** Same as {@link #startWeChatPay(Context, String, PayResultCallback)}. */
    default void requestPay(Context context, String request, PayResultCallback callback) {
        startWeChatPay(context, request, callback);
    }
}
