package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * SDK user service (ModuleRegistry service, implemented by UserManager2): loads and caches the
 * user, binds WeChat/Alipay, and keeps the user's creation and attribution times.
 */
public interface UserService extends AdSource {

    /** Loads the user (cached copy when there is one). */
    void requestUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

    /** Logs in / binds with a WeChat login result. */
    void login(Profile profile, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

    /** Posts one value to the user service and hands back its JSON answer. */
    void requestJson(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    /** Posts another kind of value to the user service and hands back its JSON answer. */
    void fetchJson(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    /** Binds the four account fields (skipped when WeChat is already bound). */
    void updateProfile(String first, String second, String third, String fourth);

    /** Whether a WeChat account is bound. */
    boolean isLoggedIn();

    /** The loaded user, or null. */
    UserInfo getUserInfo();

    /** Whether an Alipay account is bound. */
    boolean isAuthorized();

    /** Stores the user's attribution time (ms). */
    void setRefreshInterval(long interval);

    /** Reloads the user when only a cached copy was used. */
    void refresh();

    /** The user's creation time (ms). */
    long getCacheTime();

    /** The attribution time, or the creation time when none was set (ms). */
    long getExpireTime();

    /** Hands the user to the callback once it is loaded (or the failure). */
    void addListener(UserCallback callback);

    /** Records the bound Alipay user id. */
    void setToken(String token);

    /** Same as {@link #setToken(String)}: records the bound Alipay user id. */
    default void saveAliUserId(String aliUserId) {
        setToken(aliUserId);
    }

    /** Same as {@link #login(Profile, Response.Listener, Response.ErrorListener)}. */
    default void fetchUser(Profile profile, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        login(profile, successListener, errorListener);
    }

    /** Uploads a new device id through {@link #requestJson(String, Response.Listener, Response.ErrorListener)}. */
    default void uploadDeviceId(String deviceId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        requestJson(deviceId, successListener, errorListener);
    }

    /** The time new-user windows count from: {@link #getExpireTime()}. */
    default long getLastSyncTime() {
        return getExpireTime();
    }

    /** The time new-user windows count from: {@link #getExpireTime()}. */
    default long getInstallTime() {
        return getExpireTime();
    }

    /** Called when the app comes to the foreground: {@link #refresh()}. */
    default void onForeground() {
        refresh();
    }
}
