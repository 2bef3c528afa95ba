package unnamed;

import org.json.JSONObject;

/**
 * Account service (ModuleRegistry service, implemented by ReporterImpl): account/password login with
 * a stored token, and the SMS request with its cooldown.
 */
public interface AccountService extends AdSource {

    /** Whether a login token is stored. */
    boolean hasToken();

    /** The stored login token, or "". */
    String getToken();

    /** Sends the request (e.g. the SMS code) and starts the cooldown when it succeeds. */
    void requestAndStoreTime(String url, Callback callback);

    /** Seconds left of the 60 s cooldown. */
    long getRemainingSeconds();

    /** Logs in with account and password; the token is stored when it succeeds. */
    void login(String account, String pwd, Callback callback);

    /** Result of an account request. */
    interface Callback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
