package unnamed;

import android.content.Context;

/**
 * WeChat third-party login and its logout (implemented by LoginManager).
 */
public interface LoginPageApi {

    /** Removes the WeChat authorization. */
    void removeWeChatAuthorization(Context context, LoadListener loadListener);

    /** Logs in with WeChat; the WeChat user info goes to the listener. */
    void loginWithCallback(Context context, LoadListener loadListener);
}
