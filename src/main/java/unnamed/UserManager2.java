/*
 * Adapts the user-service interfaces to a UserManager repository: each operation forwards its
 * arguments to one repository call and returns that call's result unchanged. The repository is
 * created in attach from the Application, after the base agent's own attach, so attach has to run
 * before any other method; an earlier call meets a null repository and throws
 * NullPointerException. Volley listeners given to the request methods are handed straight through,
 * so success and error delivery happen inside the repository. Several names differ from the
 * repository's: isLoggedIn reads the Weixin binding, isAuthorized the Ali binding, setToken stores
 * an Ali user id and addListener starts a user fetch with the callback.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Application;

import com.syvetor.basis.componentprovider.IUserService;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserManager2 extends BaseAdAgent implements UserService, IUserService {
    /**
     * Null until attach runs; every other method dereferences it without a check.
     */
    private UserManager repository;

    @Override
    public void requestUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The call returns at once; the UserInfo or error arrives later through the listeners the
        // repository was given.
        repository.loadUserInfo(successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Application application) {
        long startTime = System.currentTimeMillis();
        // The base attach runs first so the agent's own setup with this Application is done before
        // the repository is built from the same Application.
        super.attach(application);
        this.repository = new UserManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(Profile profile, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The profile is handed to the repository's session-based fetch, and the outcome comes
        // back through the two listeners.
        repository.fetchBySession(profile, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestJson(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Same signature as fetchJson, but this path uses the repository's queryWithValue while
        // fetchJson uses postKeyValue, so the two are not interchangeable.
        repository.queryWithValue(value, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateProfile(String first, String second, String third, String fourth) {
        long startTime = System.currentTimeMillis();
        // The four strings pass by position in the same order, so swapping arguments at a call
        // site changes what is bound without any error.
        repository.bindAccount(first, second, third, fourth);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        // Login state here means only that the repository reports a Weixin binding; no token or
        // session is checked.
        boolean bindWeixin = repository.isBindWeixin();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixin;
    }

    @Override
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo info = repository.getCurrentUser();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public boolean isAuthorized() {
        long startTime = System.currentTimeMillis();
        // Authorization means only that the repository reports an Ali binding.
        boolean bindAli = repository.isBindAli();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAli;
    }

    @Override
    public void setRefreshInterval(long interval) {
        long startTime = System.currentTimeMillis();
        // The interval is stored unchanged and is read back by getExpireTime through
        // getRefreshTime, so whatever is set here is exactly what that method returns.
        repository.setRefreshTime(interval);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        // Retries whatever request the repository holds as pending rather than starting a new user
        // fetch.
        repository.retryPendingRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getCacheTime() {
        long startTime = System.currentTimeMillis();
        // Returns the repository's getCTime value as is; no conversion of units happens here.
        long cTime = repository.getCTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cTime;
    }

    @Override
    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        long refreshTime = repository.getRefreshTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshTime;
    }

    @Override
    public void addListener(UserCallback callback) {
        long startTime = System.currentTimeMillis();
        // The callback is not kept in this class; it is passed to a single fetchUser call, so
        // adding the same callback twice starts two fetches.
        repository.fetchUser(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        // The token is stored as the repository's Ali user id, so it shares storage with the Ali
        // binding that isAuthorized reads.
        repository.setAliUserId(token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchJson(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Uses the repository's postKeyValue, unlike requestJson, while keeping the same listener
        // types.
        repository.postKeyValue(value, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The host's refresh of its user (IUserService): as {@link #refresh()}. */
    @Override
    public void refreshUserInfo() {
        refresh();
    }
}
