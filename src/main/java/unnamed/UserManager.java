/*
 * Keeps the current user's profile in memory and shares one network load among every caller
 * waiting for it. loadUserInfo queues Volley listeners in successCallbacks and errorCallbacks and
 * starts a request only when no load is in flight. onUserFetched or onLoadError then notifies
 * every waiter, through applyUser or the failure branch, and clears the lists. fetchUser queues
 * UserCallback objects in pendingCallbacks, which the same handlers drain. Fresh server data is
 * written to MMKV by saveUserCache and saveCTime, and readCachedUser brings it back when a load
 * fails or, before AppBootstrap.isAgreed, when the last sync is recent. The remaining methods post
 * bind and query requests through ApiClient4 and expose the stored timestamps and bind flags.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户信息管理
 */
public class UserManager {

    /**
     * These keys are decoded once at class load. userInfoCacheKey names the MMKV instance that
     * saveCTime, setRefreshTime, readCachedUser and loadUserInfo open, and the keys below name
     * entries inside that instance.
     */
    private static final String userInfoCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * saveCTime writes the cTime value under this entry.
     */
    private static final String cTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * setRefreshTime writes refreshTime under this entry.
     */
    private static final String refreshTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * readCachedUser reads the cached user JSON from this entry.
     */
    private static final String userInfoJsonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * loadUserInfo reads this entry to decide whether the cached user is recent enough to use
     * without a request.
     */
    private static final String lastSyncTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * All network calls go through this client, which is created per UserManager from the
     * constructor's context.
     */
    private final ApiClient4 userApi;

    /**
     * Both lists hold waiters for the single load started by loadUserInfo, and a non-empty list
     * means that load is still in flight. Copy-on-write lists let a callback add a listener while
     * applyUser or onLoadError is iterating, without a ConcurrentModificationException.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> errorCallbacks;
    /**
     * This is null until a fetch or a cache hit is applied. loadUserInfo and fetchUser answer at
     * once when it is set, and queryWithValue and postKeyValue refuse to run while it is null.
     */
    private UserInfo currentUser;
    /**
     * onLoadError sets this when there is no cache to fall back on, so fetchUser can fail fast.
     * loadUserInfo clears it before each new request.
     */
    private boolean loginFailed = false;
    /**
     * This is true after loadUserInfo served a cached user without going to the network. It lets
     * retryPendingRequest fetch fresh data once.
     */
    private boolean usingCache = false;

    /**
     * MMKV decodeLong returns 0 for an absent key, so both times read as 0 until they have been
     * saved. getRefreshTime relies on that 0 to fall back to cTime.
     */
    private long cTime;
    private long refreshTime;

    /**
     * The persisted times are read here so the getters return stored values before any load has
     * run.
     */
    public UserManager(Context context) {
        userApi = new ApiClient4(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();

        MMKV mmkv = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // pendingCallbacks is declared further down, but it is assigned here, so it is non-null
        // for the life of the object.
        pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * A value of 0 is treated as absent and ignored, so a response without a ctime keeps the
     * previous value. For example, if cTime is 500 and saveCTime(0) is called, cTime stays 500.
     * Any other value replaces the field and is persisted.
     */
    private void saveCTime(long saveCTime) {
        // Like most methods here, this one measures its own elapsed time and prints it, with a
        // decoded suffix, only when it exceeds the fixed constant.
        long startTime = System.currentTimeMillis();
        if (saveCTime == 0) {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        cTime = saveCTime;
        MMKV mmkv = ProcessMmkvHelper.getMmkv(userInfoCacheKey);
        mmkv.encode(cTimeKey, cTime);
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the success handler for loadUserInfo's request. It passes fromCache as false, so
     * applyUser also syncs the server time and persists the user.
     */
    private void onUserFetched(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        applyUser(userInfo, false);
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the entry is missing or empty, when it belongs to another device, or when
     * anything throws. Callers therefore treat null as "no usable cache".
     */
    private UserInfo readCachedUser() {
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = ProcessMmkvHelper.getMmkv(userInfoCacheKey);
            String cachedData = mmkv.decodeString(userInfoJsonKey);
            if (TextUtils.isEmpty(cachedData)) {
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if (consumeTime > 1706499799682L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            UserInfo userInfo = JSON.parseObject(cachedData, UserInfo.class);
            // 缓存只在属于当前设备时才有效
            if (TextUtils.isEmpty(userInfo.getDeviceId()) || userInfo.getDeviceId().equals(AppBootstrap.getAppChannel(AppBootstrap.getAppContext()))) {
                // The stored server timestamp is replaced with the device clock at read time.
                // applyUser does not feed cached users to SyncedClock.
                userInfo.setCurrentTimeStamp(System.currentTimeMillis());
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if (consumeTime > 1706499799682L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return userInfo;
            }
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Exception e) {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * This is the error handler for loadUserInfo's request. A readable cache turns the failure
     * into a success through applyUser(cached, true), so waiters receive the cached user and
     * loginFailed is left untouched. Only when there is no cache are waiters failed and
     * SessionManager told the network is down.
     */
    private void onLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cached = readCachedUser();
        if (cached != null) {
            applyUser(cached, true);
        } else {
            loginFailed = true;
            SessionManager.getInstance().onNetworkChanged(false);
            for (Response.ErrorListener cb : errorCallbacks) {
                if (cb != null) cb.onErrorResponse(error);
            }
            if (pendingCallbacks != null) {
                for (UserCallback cb : pendingCallbacks) {
                    // Each pending UserCallback receives only the VolleyError's message, which can
                    // be null.
                    cb.onFailure(error.getMessage());
                }
                pendingCallbacks.clear();
            }
        }
        // Both lists are emptied on every path, so the next loadUserInfo call starts a new request
        // instead of queueing behind a finished one.
        successCallbacks.clear();
        errorCallbacks.clear();
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the success handler for retryPendingRequest. It replaces the in-memory user, the
     * bind flags and the server time, but it neither notifies any waiter nor rewrites the MMKV
     * cache. A null parse result leaves everything unchanged.
     */
    private void onRefreshSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (userInfo != null) {
            currentUser = userInfo;
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = currentUser.isBindAliFlag();
            SyncedClock.setServerTime(currentUser.getCurrentTimeStamp());
        }
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The deviceId is overwritten with the value AppBootstrap.getAppChannel returns, which is the
     * value readCachedUser later compares against. The write runs later on the main thread. The
     * same UserInfo object is serialized when the Runnable runs, so changes made to it before then
     * are included.
     */
    private void saveUserCache(final UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        userInfo.setDeviceId(AppBootstrap.getAppChannel(AppBootstrap.getAppContext()));
        MainThreadPoster.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                MMKV mmkv = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Writes the user JSON and then the current time as the moment of this save.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if (consumeTime > 1706499799682L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the success path of fetchBySession. It replaces currentUser, persists it and its
     * ctime, then hands it to the caller's listener. It does not notify the loadUserInfo or
     * fetchUser waiters.
     */
    private void handleUserResponse(Response.Listener<UserInfo> listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        currentUser = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserCache(currentUser);
        saveCTime(currentUser.getCtime());
        // The Weixin flag is only raised here and never cleared, so a response with the flag false
        // keeps an earlier true.
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        if (listener != null) listener.onResponse(currentUser);
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This mirrors the current user's Weixin bind state. bindAccount does nothing while it is
     * true. applyUser and onRefreshSuccess copy it from the user, while handleUserResponse and
     * onBindResponse only set it to true.
     */
    private boolean bindWeixinFlag;

    /**
     * This handles a successful bindAccount post the same way handleUserResponse does, but no
     * caller is notified.
     */
    private void onBindResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        currentUser = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserCache(currentUser);
        saveCTime(currentUser.getCtime());
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This mirrors the Ali bind state. applyUser and onRefreshSuccess copy it from the user, and
     * setAliUserId sets it to true.
     */
    private boolean bindAliFlag;

    /**
     * This is the shared success path for network and cache results. For example, a cached user
     * (fromCache true) updates the flags and notifies waiters, but skips SyncedClock, saveCTime
     * and saveUserCache, so the stored cache and its save time are not rewritten. A null info
     * skips the success listeners, yet pending UserCallbacks still receive onSuccess with null.
     */
    private void applyUser(UserInfo info, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        currentUser = info;
        if (currentUser != null) {
            SessionManager.getInstance().onNetworkChanged(true);
            bindWeixinFlag = currentUser.isBindWeixinFlag();
            bindAliFlag = currentUser.isBindAliFlag();
            if (!fromCache) {
                SyncedClock.setServerTime(currentUser.getCurrentTimeStamp());
                saveCTime(currentUser.getCtime());
                saveUserCache(currentUser);
            }
            // The device-id upload retry is triggered on every non-null apply, cached or fresh.
            DeviceIdManager.getInstance().retryPendingUpload();
            for (Response.Listener<UserInfo> cb : successCallbacks) {
                if (cb != null) cb.onResponse(currentUser);
            }
        }
        // Error listeners are dropped without being called, because the load counts as finished.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (pendingCallbacks != null) {
            for (UserCallback cb : pendingCallbacks) {
                cb.onSuccess(currentUser);
            }
            pendingCallbacks.clear();
        }
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These UserCallback waiters are added by fetchUser and drained by applyUser (onSuccess) or by
     * onLoadError's no-cache branch (onFailure).
     */
    private List<UserCallback> pendingCallbacks;

    /**
     * Only the in-memory user and flag change, and nothing is written to MMKV. The call is ignored
     * when the id is empty or no user is loaded.
     */
    public void setAliUserId(String aliId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliId) && currentUser != null) {
            currentUser.setAliUserId(aliId);
            currentUser.setBindAliFlag(true);
            bindAliFlag = true;
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Without a loaded user, errorListener is called synchronously and no request is sent. Because
     * it is called without a null check, it must be non-null in that case. Otherwise a single
     * decoded key is paired with value and posted, and listener receives the raw JSON.
     */
    public void queryWithValue(final String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (currentUser == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        userApi.postPairs(params, listener, errorListener);
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Falls back to cTime whenever refreshTime is not positive. For example, with refreshTime 0
     * and cTime 1000, the result is 1000.
     */
    public long getRefreshTime() {
        long startTime = System.currentTimeMillis();
        if (refreshTime > 0) {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return refreshTime;
        }
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cTime;
    }

    public long getCTime() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cTime;
    }

    /**
     * This may return null before any load has succeeded.
     */
    public UserInfo getCurrentUser() {
        long startTime = System.currentTimeMillis();
        UserInfo userInfo = currentUser;
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    /**
     * A value of 0 is ignored so the stored time is not wiped. Any other value is persisted and
     * restored by the constructor on the next launch.
     */
    public void setRefreshTime(long refresh) {
        long startTime = System.currentTimeMillis();
        if (refresh == 0) {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        refreshTime = refresh;
        MMKV mmkv = ProcessMmkvHelper.getMmkv(userInfoCacheKey);
        mmkv.encode(refreshTimeKey, refreshTime);
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the flag as last updated by a user apply or a bind response. No request is made.
     */
    public boolean isBindWeixin() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixinFlag;
    }

    public boolean isBindAli() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAliFlag;
    }

    /**
     * This is an independent fetch: the parsed user goes only to listener, and currentUser, the
     * cache and the waiter lists are left unchanged. The error handler logs and forwards the error
     * only when listener is non-null.
     */
    public void refreshUserInfo(final Response.Listener<UserInfo> listener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        userApi.getDefault(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                if (listener != null)
                    listener.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if (consumeTime > 1706499799682L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    errorListener.onErrorResponse(error);
                }
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if (consumeTime > 1706499799682L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This works in three stages. An in-memory user answers at once. While a load is in flight,
     * shown by either list being non-empty, the listeners are queued and the method returns.
     * Otherwise they are queued and this call starts the load. If both listeners are null, nothing
     * is queued, so a later call is not seen as waiting and starts its own request.
     */
    public void loadUserInfo(final Response.Listener<UserInfo> listener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (currentUser != null) {
            if (listener != null) listener.onResponse(currentUser);
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!successCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (listener != null) successCallbacks.add(listener);
            if (errorListener != null) errorCallbacks.add(errorListener);
            AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (listener != null) successCallbacks.add(listener);
        if (errorListener != null) errorCallbacks.add(errorListener);

        // The disk cache is checked up front only before agreement. After agreement every load
        // goes to the network, and the cache is used only as onLoadError's fallback.
        if (!AppBootstrap.isAgreed()) {
            UserInfo cached = readCachedUser();
            MMKV mmkv = ProcessMmkvHelper.getMmkv(userInfoCacheKey);
            // A missing entry decodes as 0, which makes the difference huge and forces a request.
            long lastSync = mmkv.decodeLong(lastSyncTimeKey);
            // 缓存在30分钟内写入时直接使用
            if (cached != null && System.currentTimeMillis() - lastSync < 1800000L) {
                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This marks the user as cache-served so retryPendingRequest can refresh it later.
                usingCache = true;
                applyUser(cached, true);
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if (consumeTime > 1706499799682L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Cleared before the request so fetchUser callers queue and wait for this attempt instead
        // of failing on the previous one.
        loginFailed = false;
        userApi.getRequest(
                response -> onUserFetched(response),
                error -> onLoadError(error)
        );
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when Weixin is already bound. Success goes to onBindResponse, which refreshes
     * currentUser and the cache. Failure is only logged, so the caller gets no feedback either
     * way.
     */
    public void bindAccount(String userId, String userName, String alipayId, String phone) {
        long startTime = System.currentTimeMillis();
        if (bindWeixinFlag) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userApi.postParams(userId, userName, alipayId, phone,
                response -> onBindResponse(response),
                error -> {
                    long cbStartTime = System.currentTimeMillis();
                    AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long cbEndTime = System.currentTimeMillis();
                    long cbTime = cbEndTime - cbStartTime;
                    if (cbTime > 1706499799682L) {
                        System.out.println(cbTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same shape as queryWithValue, with the same non-null errorListener precondition when
     * no user is loaded.
     */
    public void postKeyValue(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (currentUser == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        userApi.postPairs(params, listener, errorListener);
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null profile reports an error, if errorListener is non-null, and sends nothing. Missing
     * settings send empty strings for both key and value. Note that the value is passed before the
     * key.
     */
    public void fetchBySession(final Profile profile, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (profile == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Profile.Settings2 settings = profile.getSettings();
        String key = settings != null ? settings.getKey() : "";
        String value = settings != null ? settings.getValue() : "";
        String title = profile.getTitle();
        String author = profile.getAuthor();
        userApi.postParams(value, key, title, author,
                response -> handleUserResponse(listener, response),
                error -> {
                    long cbStartTime = System.currentTimeMillis();
                    AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (errorListener != null) errorListener.onErrorResponse(error);
                    long cbEndTime = System.currentTimeMillis();
                    long cbTime = cbEndTime - cbStartTime;
                    if (cbTime > 1706499799682L) {
                        System.out.println(cbTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only after loadUserInfo has served a cached user. The flag is cleared before the
     * request, so repeated calls send at most one refresh. Errors are ignored and the flag stays
     * false, so a failed refresh is not retried.
     */
    public void retryPendingRequest() {
        long startTime = System.currentTimeMillis();
        if (usingCache) {
            usingCache = false;
            userApi.getRequest(
                    response -> onRefreshSuccess(response),
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long cbStartTime = System.currentTimeMillis();
                            long cbEndTime = System.currentTimeMillis();
                            long cbTime = cbEndTime - cbStartTime;
                            if (cbTime > 1706499799682L) {
                                System.out.println(cbTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            );
        }
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the callback form of loadUserInfo, but it never starts a request itself. A queued
     * callback runs only when a later applyUser or onLoadError drains pendingCallbacks.
     */
    public void fetchUser(UserCallback userCallback) {
        long startTime = System.currentTimeMillis();
        if (currentUser != null) {
            userCallback.onSuccess(currentUser);
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (loginFailed) {
            userCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1706499799682L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (pendingCallbacks != null) {
            pendingCallbacks.add(userCallback);
        }
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1706499799682L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
