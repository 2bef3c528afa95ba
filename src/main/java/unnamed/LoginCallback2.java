package unnamed;

/**
 * Callback for the app user info load.
 */
public interface LoginCallback2 {

    void onSuccess(UserInfo2 userInfo);

    void onError(String message);
}
