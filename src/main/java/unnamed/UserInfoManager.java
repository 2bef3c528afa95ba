/*
 * Keeps the signed-in user's info and profile, caching each in memory and in an MMKV store, and
 * forwards account and login events. A user info load goes from fetchUserInfo to requestUserInfo,
 * which sends one network request. The reply goes through BackgroundExecutor2 to
 * onUserInfoResponse or onRequestError, which answer and clear every queued callback. The loading
 * flag and the pending list change only in synchronized methods, so concurrent callers share one
 * request. Profiles load separately through fetchProfile, without this sharing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UserInfoManager {
    
    private static volatile UserInfoManager instance;
    private UserInfo2 userInfo;
    private UserProfile profile;

    private List<LoginCallback2> pendingCallbacks = new ArrayList<>();
    private AtomicBoolean loading = new AtomicBoolean(false);

    private final IPushService pushService;

    private UserInfoManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
         
    }

    private synchronized void onUserInfoResponse(JSONObject res) {
        String dataStr = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The reply's data field, read with optString, is parsed by fastjson into the bean.
        UserInfo2 bean = JSON.parseObject(dataStr, UserInfo2.class);
        if (bean == null) {
            // no user in the answer: the waiting callbacks are told of a failed load
            notifyLoadFailed();
            return;
        }
        String account = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveUserInfo(account, bean);
        loading.set(false);

        // Callbacks run while this lock is held, so a callback that blocks delays every other
        // synchronized call on this manager.
        for (LoginCallback2 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onSuccess(bean);
            }
        }
        pendingCallbacks.clear();
    }
    /**
     * Drops the singleton so the next getInstance builds a fresh manager with empty caches;
     * references already held keep the old object and its state.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }


    private void saveUserInfo(String account, UserInfo2 info) {
        this.userInfo = info;
        SensorsAnalytics.setProfileOnceWithValue(this.userInfo.userId);
        MMKV mmkv = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonString = JSON.toJSON(this.userInfo).toString();
        // The storage key is the prefix plus the Md5Utils.md5 digest of the account. When the
        // account is empty, the device id from DeviceInfoCollector is digested instead, so the
        // same user maps to the same entry on every save.
        String id = !TextUtils.isEmpty(account) ? account : DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
        id = Md5Utils.md5(id);
        mmkv.putString( StringDecoder.decode(new byte[]{}, new byte[]{}) + id, jsonString);
    }


    private void resetSession() {
        SensorsAnalytics.warmUp();
        ComponentManager.Companion.getInstance().getSessionService().reset();
    }

    private synchronized void notifyLoadFailed() {
        loading.set(false);
        for (LoginCallback2 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError( StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }


    /**
     * Serves cached info at once. Otherwise it queues the callback and starts a request only if
     * none is running, so several quick callers share one reply. A null callback is not queued but
     * can still start a load.
     */
    private synchronized void requestUserInfo(LoginCallback2 callback) {
        if (userInfo != null) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
            return;
        }
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        if (loading.compareAndSet(false, true)) {
            try {
                DeviceNetController.getInstance().sendDeviceInfoRequest((res) -> {
                    dispatchResponse(res);
                }, (err) -> {
                    dispatchError(err);
                });
            } catch (Exception e) {
                // Posting the failure delivers it through BackgroundExecutor2, as network outcomes
                // are, rather than from inside this call.
                BackgroundExecutor2.post(this::notifyLoadFailed);
            }
        }
    }


    private void saveProfile(UserProfile userProfile) {
        this.profile = userProfile;
        MMKV mmkv = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonString = JSON.toJSON(this.profile).toString();
        String deviceOaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
        // The profile key uses the device id's String.hashCode, which can be negative, so the
        // suffix may start with a minus sign; getProfile builds the same key to read it back.
        int id = deviceOaid.hashCode();
        mmkv.putString(StringDecoder.decode(new byte[]{},new byte[]{}) + id, jsonString);
    }


    /**
     * Each fetchProfile call gets its own reply. On success the profile is cached before the
     * callback is posted, so getProfile already returns it when the callback runs.
     */
    private void handleProfileResponse(ProfileCallback callback, JSONObject res) {
        String dataStr = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserProfile bean = JSON.parseObject(dataStr, UserProfile.class);
        if (bean == null) {
            if (callback != null) {
                BackgroundExecutor2.post(() -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            saveProfile(bean);
            if (callback != null) {
                BackgroundExecutor2.post(() -> callback.onSuccess(bean));
            }
        }
    }

    /**
     * The Volley error's message, which may be null, goes to every queued callback, and the flag
     * is cleared so the next request can start.
     */
    private synchronized void onRequestError(VolleyError error) {
        loading.set(false);
        for (LoginCallback2 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads from each building one.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    private void dispatchResponse(JSONObject res) {
        BackgroundExecutor2.post(() -> {
            onUserInfoResponse(res);
        });
    }

    private void dispatchError(VolleyError err) {
        BackgroundExecutor2.post(() -> {
            onRequestError(err);
        });
    }

    /**
     * A null account returns at once, and an empty one skips tracking but is still stored. The
     * sign-in event is tracked only when the account differs from the account service's id. The
     * account is then written to the first preference store and committed.
     */
    public void updateAccount( String account) {
        if (account == null) {
            return;
        }

        String currentAccount = ComponentManager.Companion.getInstance().getAccountService().getAccountId();
        if (!TextUtils.isEmpty(account) && !account.equals(currentAccount)) {
            try {
                JSONObject loginProps = new JSONObject();
                loginProps.put( StringDecoder.decode(new byte[]{}, new byte[]{}), account);
                SensorsDataAPI.sharedInstance().track( StringDecoder.decode(new byte[]{}, new byte[]{}), loginProps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PreferenceStore v4sp = PreferenceStore.openFirst(AppUtils4.getApplication());
        v4sp.putString( StringDecoder.decode(new byte[]{}, new byte[]{}), account);
        v4sp.commit2();
    }

    public void onUserInfoLoaded(String account) {}

    /**
     * requestUserInfo runs later through MainThreadPoster.postOnMain, so the callback can fire
     * after this method returns.
     */
    public void fetchUserInfo(LoginCallback2 callback) {
        MainThreadPoster.postOnMain(() -> {
            requestUserInfo(callback);
        }, false);
    }

    /**
     * Lazily reads the profile written by saveProfile; if the field is still null afterwards, the
     * store is read again on the next call.
     */
    public UserProfile getProfile() {
        if (profile == null) {
            String deviceOaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
            int id = deviceOaid.hashCode();
            MMKV mmkv = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String jsonStr = mmkv.getString(StringDecoder.decode(new byte[]{},new byte[]{}) + id, null);
            profile = JSON.parseObject(jsonStr, UserProfile.class);
        }
        return profile;
    }

    public void fetchProfile( ProfileCallback callback) {
        try {
            DeviceNetController.getInstance().sendRequest((res) -> {
                handleProfileResponse(callback, res);
            }, (err) -> {
                if (callback != null) {
                    BackgroundExecutor2.post(() -> callback.onError(err.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // This path calls the callback directly on the caller's thread, unlike the posted
                // network outcomes.
                callback.onError( StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks first under the digest of the device id, which saveUserInfo writes when no account is
     * known, then under its hashCode.
     */
    public UserInfo2 getUserInfo() {
        if (userInfo == null) {
            String deviceOaid = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug());
            MMKV mmkv = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            userInfo = JSON.parseObject(mmkv.getString( StringDecoder.decode(new byte[]{},new byte[]{}) + Md5Utils.md5(deviceOaid), null), UserInfo2.class);
            if (userInfo == null) {
                // Fall back to the entry keyed by the hash code of the device id.
                userInfo = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{},new byte[]{}) + deviceOaid.hashCode(), null), UserInfo2.class);
            }
        }
        return userInfo;
    }


    public void loadUserInfo() {
        try {
            PreferenceStore preferenceStore = PreferenceStore.openSecond(AppUtils4.getApplication());
            String cachedAccount = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

            // With no cached account, the second store is read again 2000 ms later through
            // MainThreadPoster. Whatever it holds then, null included, goes to onUserInfoLoaded.
            if (TextUtils.isEmpty(cachedAccount)) {
                MainThreadPoster.postBackgroundDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PreferenceStore second = PreferenceStore.openSecond(AppUtils4.getApplication());
                        String savedAccount = second.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        UserInfoManager.this.onUserInfoLoaded(savedAccount);
                    }
                }, 2000L);
            } else {
                onUserInfoLoaded(cachedAccount);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }


    /**
     * Wraps the listener so each authorization result is forwarded unchanged; a null listener
     * fails only when LoginManager reports a result.
     */
    public void loginWithAlipay(Context context, AlipayAuthListener listener) {
        LoginManager.getInstance().authorize(context, new AlipayAuthListener() {
            @Override
            public void onSuccess(AlipayAuthBean alipayAuthBean) {
                listener.onSuccess(alipayAuthBean);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }


    /**
     * The same forwarding as loginWithAlipay, for the third-party login flow and its CityResult.
     */
    public void loginWithThirdParty(Context context, LoadListener listener) {
        LoginManager.getInstance().loginWithCallback(context, new LoadListener() {
            @Override
            public void onSuccess(CityResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }
}
