package unnamed;

import android.content.Context;

/**
 * Alipay authorization and its logout (implemented by LoginManager).
 */
public interface AuthorizationApi {

    void authorize(Context context, AlipayAuthListener alipayAuthListener);

    void logout(Context context, AlipayAuthListener alipayAuthListener);
}
