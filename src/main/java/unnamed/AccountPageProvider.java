package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Alipay service (implemented by AlipayAuthHelper): Alipay login, opening a pay/URL page, and
 * Alipay pay.
 */
public interface AccountPageProvider extends AdSource {

    /** Alipay login; the bound Alipay user id goes to the callback. */
    void login(Activity activity, boolean z, AuthCallback authCallback);

    /** Opens the URL (e.g. an Alipay pay link) in the app that handles it. */
    void openUrl(Context context, String url);

    /** Pays with the Alipay order string; orderId names the order. */
    void pay(Activity activity, String payParams, String orderId, PayCallback payCallback);

    /** Same as {@link #openUrl(Context, String)}. */
    default void openPay(Context context, String payParams) {
        openUrl(context, payParams);
    }

    /** Same as {@link #pay(Activity, String, String, PayCallback)}. */
    default void startPay(Activity activity, String payParams, String orderId, PayCallback payCallback) {
        pay(activity, payParams, orderId, payCallback);
    }
}
