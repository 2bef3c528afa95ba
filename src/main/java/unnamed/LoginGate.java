/*
 * Decides for each caller whether login must be stopped. Persisted unusable or logout flags answer
 * at once and launch a notice or tip screen. Callers arriving while online, with no policy
 * response yet and privacy not agreed, wait in pendingListeners. onResponse stores the response,
 * persists its flags, and answers waiting callers with true when either flag is set. Callers
 * queued for logout are resumed by finishGate, either through the privacy policy flow with the
 * Activity and callback from setPendingCallback or through each listener's onProceed.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 登录拦截门：根据策略响应决定是否拦截，并弹出不可用或注销提示。
 */
public class LoginGate {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static LoginGate instance;

    private boolean blocked = false;
    /**
     * Loaded from preferences at construction and replaced by saveState. Together with
     * queueOnLogout it decides whether callers are kept for finishGate.
     */
    private boolean logoutRequired;
    private boolean queueOnLogout;
    private boolean gateActive = false;

    private AdResponse response;
    /**
     * Callers waiting for onResponse. They are answered and removed by notifyListeners.
     */
    private List<LogoutListener> pendingListeners;
    /**
     * Callers kept until finishGate either resumes or drops them.
     */
    private List<LogoutListener> logoutListeners;

    // setPendingCallback() 设置的回调
    private android.app.Activity activity;
    private RewardDialogListener callback;

    /**
     * Reads the persisted flags so a gate decided in an earlier run still applies before any new
     * response arrives.
     */
    private LoginGate() {
        PrefsHelper cacheHelper = new PrefsHelper(AppBootstrap.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        blocked = cacheHelper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        PrefsHelper flowHelper = new PrefsHelper(AppBootstrap.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutRequired = flowHelper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        queueOnLogout = flowHelper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        pendingListeners = Collections.synchronizedList(new ArrayList<LogoutListener>());
        logoutListeners = Collections.synchronizedList(new ArrayList<LogoutListener>());
    }

    /**
     * Creation is checked twice, once outside the lock and once inside it, so that concurrent
     * first calls build a single instance.
     */
    public static LoginGate getInstance() {
        if (instance == null) {
            synchronized (LoginGate.class) {
                if (instance == null) {
                    instance = new LoginGate();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否需要拦截；若策略尚未返回且网络可用，则先挂起 listener 等待响应。
     */
    public void requestGate(final LogoutListener listener) {
        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + blocked);

        // The unusable check runs first, so when both flags are set only the unusable notice
        // opens.
        if (blocked) {
            showUnusableNotice();
            listener.onResult(true);
            return;
        }

        if (logoutRequired) {
            if (queueOnLogout) {
                logoutListeners.add(listener);
            }
            showLogoutTip();
            listener.onResult(true);
            return;
        }

        // When the session cache flag is set, the caller proceeds without waiting for a policy
        // response.
        if (SessionManager.getInstance().readCacheFlag()) {
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onResult(false);
            return;
        }

        // The caller waits only if all three conditions hold. For example, when offline it gets
        // false at once and is never parked.
        if (DeviceInfo2.isNetworkConnected(AppBootstrap.getAppContext().getApplicationContext())
                && response == null
                && !PrivacyPolicyManager.getInstance().isAgreed()) {
            pendingListeners.add(listener);
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        listener.onResult(false);
    }

    public boolean isGateActive() {
        return gateActive;
    }

    /**
     * 更新注销状态并交给 LogoutChecker 保存。
     */
    public void saveState(boolean logout, boolean queueOnLogout, long logoutTime) {
        // Memory is updated before persisting, so later requestGate calls see the new values even
        // before the save completes.
        logoutRequired = logout;
        this.queueOnLogout = queueOnLogout;
        LogoutChecker.getInstance(AppBootstrap.getAppContext()).saveLoginState(logout, queueOnLogout, logoutTime);
    }

    /**
     * 拦截结束后调用，清空挂起的回调。
     * @param consume 是否继续执行挂起的回调
     */
    public void finishGate(boolean consume) {
        // With consume false, queued callers are dropped without being resumed. A recorded
        // Activity takes precedence, and in that case logoutListeners are cleared without
        // onProceed being called.
        if (consume) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().ensurePolicy(activity, callback);
            } else {
                for (LogoutListener l : logoutListeners) {
                    l.onProceed();
                }
            }
        }
        logoutListeners.clear();
        activity = null;
        callback = null;
    }

    /**
     * 记录拦截结束后要继续的 Activity 与回调。
     * @param activity 调用方 Activity
     * @param callback 策略完成后的回调
     */
    public void setPendingCallback(android.app.Activity activity, RewardDialogListener callback) {
        // A resume target is recorded only while not blocked and only when logout queueing is on.
        if (blocked) return;
        if (!queueOnLogout) return;
        this.activity = activity;
        this.callback = callback;
    }

    public boolean isLoginBlocked() {
        return blocked || logoutRequired;
    }

    /**
     * 处理策略响应。
     *
     * @param resp 策略响应，可能为 null
     */
    public void onResponse(AdResponse resp) {
        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null or non-200 response releases waiting callers with false and keeps the previous
        // response. A later requestGate may therefore wait again.
        if (resp == null || resp.code != 200) {
            notifyListeners(false);
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (resp == null ? "null" : String.valueOf(resp.code)));
            return;
        }

        // Must be assigned before setBlocked, which reads the notice title and content from this
        // field.
        this.response = resp;

        setBlocked(resp.appUnusable);
        applyResponse(resp);

        // Screens open only if callers were waiting. Otherwise the flags are just stored. For
        // example, with logout true and queueOnLogout true, each waiting caller is copied to
        // logoutListeners, the tip opens, and each caller receives true.
        if (pendingListeners != null && pendingListeners.size() > 0) {
            if (resp.appUnusable) {
                showUnusableNotice();
            } else if (resp.logout) {
                if (queueOnLogout) {
                    for (LogoutListener l : pendingListeners) {
                        logoutListeners.add(l);
                    }
                }
                showLogoutTip();
            }

            boolean hasGate = resp.appUnusable || resp.logout;
            notifyListeners(hasGate);
        }
    }

    /**
     * @param active 是否有拦截提示页在显示
     */
    public void setGateActive(boolean active) {
        this.gateActive = active;
    }

    /**
     * 保存不可用状态及当前响应中的提示信息。
     */
    private void setBlocked(boolean tspState) {
        // Persists the flag together with the current response's notice texts, so the notice
        // screen has content after a restart.
        this.blocked = tspState;
        PrefsHelper helper = new PrefsHelper(AppBootstrap.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), tspState);
        helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.noticeTitle);
        helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.noticeContent);
    }

    private void applyResponse(AdResponse resp) {
        // A missing logoutTime is saved as 0.
        saveState(resp.logout, resp.queueOnLogout,
                resp.logoutTime != null ? resp.logoutTime : 0L);
    }

    /**
     * 通知所有挂起的 listener 并清空。
     */
    private void notifyListeners(boolean hasGate) {
        for (LogoutListener listener : pendingListeners) {
            listener.onResult(hasGate);
        }
        // Cleared after notifying, so each waiting caller is answered once.
        pendingListeners.clear();
    }

    private void showUnusableNotice() {
        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set before launching. It returns to false only through setGateActive.
        gateActive = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getAppContext());
    }

    private void showLogoutTip() {
        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        gateActive = true;
        LogoutTipActivity.start(AppBootstrap.getAppContext());
    }
}
