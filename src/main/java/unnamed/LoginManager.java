/*
 * Implements the login, login-page, authorization and host login-service interfaces in one lazily
 * created singleton. Each entry point first turns the given Context into an Activity, using the
 * tracked top activity when the Context is not one. It then checks a permission through AppUtils4
 * and hands off to ShareLoginHelper or AlipayAuthHelper2. login and the ILoginService logout wrap
 * loginWithCallback and removeWeChatAuthorization in LoginListenerAdapter subclasses, which turn
 * results into the caller's own callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ILoginService;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginApi, LoginPageApi, AuthorizationApi, ILoginService {

    /**
     * Private, so the only instance is the one InstanceHolder builds.
     */
    private LoginManager() {

    }

    public static LoginManager getInstance() {
        return LoginManager.InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is created when InstanceHolder is first initialized. The JVM does that once and
     * thread-safely, so getInstance needs no locking.
     */
    public static class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private InstanceHolder() {
        }

        public static LoginManager getInstance() {
            return LoginManager.InstanceHolder.INSTANCE;
        }
    }

    @Override
    public void removeWeChatAuthorization(Context context, LoadListener loadListener) {
        if (context == null) {
            return;
        }

        // Falls back to the top tracked activity when the Context is not an Activity. If there is
        // none, the method returns silently and loadListener gets no callback.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker2.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        ShareLoginHelper.logout(activity, loadListener);
    }

    @Override
    public void loginWithCallback(Context context, LoadListener loadListener) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker2.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Unlike the null-context and no-activity exits, a failed permission check does report to
        // the listener, through onError.
        if (!AppUtils4.hasTertiaryPermission(activity)) {
            loadListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareLoginHelper.fetchUserInfo(activity, loadListener);
    }
    @Override
    public void login(String loginStyle, Context context, @Nullable LoginCallback loginCallback) {

        // If this check fails, nothing happens and loginCallback is never called.
        // loginWithCallback repeats the same check on the resolved activity.
        if(AppUtils4.hasTertiaryPermission(context)){
            if (loginCallback != null) loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            loginWithCallback(context, new LoginListenerAdapter() {
                @Override
                public void onSuccess(CityResult user) {
                    super.onSuccess(user);

                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    // Cancel and error both map to the argument-less loginCallback.onError, so the
                    // error message is not passed on.
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    super.onError(errorMessage);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }  ;
    }

    @Override
    public void authorize(Context context, AlipayAuthListener alipayAuthListener) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker2.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // This permission check takes no Context, unlike hasTertiaryPermission in
        // loginWithCallback.
        if (!AppUtils4.hasPrimaryPermission()) {
            alipayAuthListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper2.authenticate(activity, alipayAuthListener);
    }

    @Override
    public void logout(Context context, AlipayAuthListener alipayAuthListener) {

    }

    /** The host's sign-out (ILoginService): removes the WeChat authorization, then runs onDone. */
    @Override
    public void logout(Context context, @Nullable Runnable onDone) {
        // onDone runs only on success. Cancel and error fall through to the adapter defaults, and
        // when no activity is found the listener is never called at all, so onDone is skipped in
        // those cases.
        removeWeChatAuthorization(context, new LoginListenerAdapter() {
            @Override
            public void onSuccess(CityResult user) {
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }
}
