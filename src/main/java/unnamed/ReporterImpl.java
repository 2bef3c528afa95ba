/*
 * Implements AccountService with no state of its own. Each method forwards its arguments unchanged
 * to the AuthManager singleton and returns its result, so behavior, threading and callback timing
 * all belong to AuthManager.
 */
package unnamed;

/**
 * AccountService registered in ModuleRegistry: hands every call to the AuthManager singleton.
 */
public class ReporterImpl extends BaseAdAgent implements AccountService {

    @Override
    public boolean hasToken() {
        return AuthManager.getInstance().hasToken();
    }

    @Override
    public String getToken() {
        return AuthManager.getInstance().getToken();
    }

    @Override
    public void requestAndStoreTime(String url, Callback callback) {
        AuthManager.getInstance().requestAndStoreTime(url, callback);
    }

    @Override
    public long getRemainingSeconds() {
        return AuthManager.getInstance().getRemainingSeconds();
    }

    @Override
    public void login(String account, String pwd, Callback callback) {
        AuthManager.getInstance().login(account, pwd, callback);
    }
}
