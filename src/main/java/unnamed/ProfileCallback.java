package unnamed;

/**
 * Callback for the app user profile load.
 */
public interface ProfileCallback {

    void onSuccess(UserProfile profile);

    void onError(String message);
}
