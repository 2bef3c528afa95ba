/*
 * Tracks whether the user has accepted the privacy policy, keeping the acceptance flag, a policy
 * URL and a generated id in a PrefsHelper that the private constructor of this lazily created
 * singleton builds once. ensurePolicy looks at LoginGate state, the cached flag, the app config
 * and the session token to choose one of three paths: finish at once, accept silently, or go
 * through showPolicyDialog. showPolicyDialog itself waits on LoginGate before showing anything.
 * fetchPolicy downloads JSON that replaces the stored URL. revokePolicy ends in performLogout,
 * which clears stored state and exits the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 这里是隐私协议管理类
 */
public class PrivacyPolicyManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile PrivacyPolicyManager instance;
    private PrefsHelper prefs;
    /**
     * Held only in memory, so it starts false in every process; only setAgreed changes it.
     */
    private boolean agreed = false;
    private String uuid;
    /**
     * Cached copy of the stored acceptance flag, read once in the constructor and set to true only
     * by markPolicyAccepted.
     */
    private boolean policyAccepted;
    private String policyUrl;
    private SessionManager accountManager = SessionManager.getInstance();

    private PrivacyPolicyManager() {
        // AppBootstrap must already hold the application context before the first getInstance
        // call, since the prefs are built from it here.
        Application app = AppBootstrap.getAppContext();
        prefs = new PrefsHelper(app, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        policyAccepted = prefs.getBoolean(StringDecoder.decode(new byte[]{},
            new byte[]{}), false);
        policyUrl = prefs.getString(StringDecoder.decode(new byte[]{}, 
        new byte[]{}));
    }

    public static PrivacyPolicyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        return instance;
    }

    private void markPolicyAccepted() {
        policyAccepted = true;
        // The field is set before the write, so checks later in this process see acceptance
        // whatever the prefs write does.
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
            new byte[]{}), true);
    }

    private void performLogout(Activity activity) {
        // The stored flag and URL are cleared before LoginGate is reset and all activities are
        // finished.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, 
            new byte[]{}), false);
        prefs.putString(StringDecoder.decode(new byte[]{}, 
        new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        LoginGate.getInstance().setGateActive(false);
        LoginGate.getInstance().saveState(false, false, 0L);
        
        ActivityUtils.finishAllActivities();
        
        // 稍微等一下再退出
        MainThreadPoster.postDelayedOnMain(() -> {
            System.exit(0);
        }, 100L);
    }

    private void showPolicyDialog(Activity activity, RewardDialogListener listener) {
        LoginGate.getInstance().requestGate(new LogoutListener() {
            @Override
            public void onProceed() {
            }

            @Override
            public void onResult(boolean blocked) {
                if (blocked) {
                    // While the gate blocks, the activity and listener are parked in LoginGate and
                    // no dialog is shown.
                    LoginGate.getInstance().setPendingCallback(activity, listener);
                } else {
                    PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(activity);
                    // Result codes reach the listener as 0 when the dialog is created, then 1 and
                    // onComplete on the first dialog callback, or 2 on the second.
                    listener.onResult(0);
                    policyDialog.show(new Runnable() {
                        @Override
                        public void run() {
                            PrivacyPolicyManager.acceptPolicy(PrivacyPolicyManager.this);
                            // Passing false triggers the tracker and session work in setAgreed
                            // only if agreed was true before this call.
                            PrivacyPolicyManager.this.setAgreed(false, true);
                            listener.onResult(1);
                            listener.onComplete();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(2);
                        }
                    });
                }
            }
        });
    }

    private void applyPolicyConfig(Activity activity, JSONObject json) {
        // Absent keys fall back to false and to the empty string, so a reply without the URL key
        // stores "" as the new policy URL.
        boolean canSkip = json.optBoolean(StringDecoder.decode(new byte[]{},
            new byte[]{}), false);
        String newUrl = json.optString(StringDecoder.decode(new byte[]{}, 
        new byte[]{}));
        String message = json.optString(StringDecoder.decode(new byte[]{}, 
        new byte[]{}));
        
        policyUrl = newUrl;
        
        if (canSkip) {
            // The change dialog shows only when the JSON flag is true; the URL is saved either
            // way.
            PrivacyPolicyVChangeDialog.show(activity, message);
        }
        
        prefs.putString(StringDecoder.decode(new byte[]{}, 
            new byte[]{}), newUrl);
    }

    /**
     * Static wrappers forward to the private methods and are what the anonymous callbacks in this
     * class call.
     */
    public static void acceptPolicy(PrivacyPolicyManager manager) {
        manager.markPolicyAccepted();
    }

    public static void checkPolicy(PrivacyPolicyManager manager, Activity activity, RewardDialogListener listener) {
        manager.showPolicyDialog(activity, listener);
    }

    public static void logout(PrivacyPolicyManager manager, Activity activity) {
        manager.performLogout(activity);
    }

    public boolean checkPermission(AdConfig cfg) {
        // Returns false once accepted; otherwise it returns cfg.isEnabled() when the policy is
        // required, and true when it is not, so cfg is read only on that middle path.
        if (policyAccepted) {
            return false;
        }
        
        if (isPolicyRequired()) {
            return cfg.isEnabled();
        }
        
        return true;
    }

    public int getStatus() {
        return 0;
    }

    public String getUuid() {
        // Read on every call; an id is generated and saved only when the stored value is empty, so
        // later calls return the same id.
        uuid = prefs.getString(StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
        if (TextUtils.isEmpty(uuid)) {
            uuid = IdGenerator.generate();
            prefs.putString(StringDecoder.decode(new byte[]{}, 
                new byte[]{}), uuid);
        }
        return uuid;
    }

    public void setAgreed(boolean newValue, boolean shouldTrack) {
        boolean wasAgreed = agreed;
        agreed = newValue;
        
        // Side effects run only on a true-to-false change; for example, with agreed true,
        // setAgreed(false, true) calls initialize(false) and flushPending(false), then requests a
        // session unless the cache flag is set.
        if (wasAgreed && !newValue) {
            EventTracker.getInstance().initialize(newValue);
            EventTracker2.getInstance(AppBootstrap.getAppContext()).flushPending(newValue);
            
            if (shouldTrack && !SessionManager.getInstance().readCacheFlag()) {
                SessionManager.getInstance().getSessionWithCallback(new ConfigCallback() {
                    @Override
                    public void onResult(AdConfig config) {
                    }
                }, true);
            }
        }
    }

    public void revokePolicy(final Activity activity) {
        // The first dialog callback is empty; only the second clears login state and exits.
        RevokePrivacyPolicyDialog.show(activity, () -> {
        }, new Runnable() {
            @Override
            public void run() {
                AdConfig5 cfg = AppBootstrap.getAppConfig();
                if (cfg != null) {
                    try {
                        // Remote sign-out is tried only when an app config exists, and a missing
                        // login service is ignored, so the local logout below always runs.
                        ComponentManager.getInstance().getLoginService().logout(activity, null);
                    } catch (IllegalStateException noLoginService) {
                        // the host registered no sign-out
                    }
                }
                PrivacyPolicyManager.logout(PrivacyPolicyManager.this, activity);
            }
        });
    }

    public void ensurePolicy(final Activity activity, final RewardDialogListener listener) {
        // Order matters: a blocked gate wins over an earlier acceptance, and acceptance wins over
        // any config check.
        if (LoginGate.getInstance().isLoginBlocked()) {
            LoginGate.getInstance().setPendingCallback(activity, listener);
            return;
        }
        if (policyAccepted) {
            listener.onComplete();
            return;
        }

        if (AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().isSplashFlag()) {
            showPolicyDialog(activity, listener);
            // The splash-flag path shows the dialog whatever the token is, and records 2000L
            // through BlackBoxManager.
            BlackBoxManager.saveLastCheckTime(2000L);
            return;
        }

        if (TextUtils.isEmpty(this.accountManager.getToken())) {
            // With no token, a session is fetched first and the decision is made in the callback
            // once a config is known.
            this.accountManager.getSessionWithCallback(new ConfigCallback() {
                @Override
                public void onResult(AdConfig config) {
                    if (isPolicyRequired()) {
                        if (config.isEnabled()) {
                            checkPolicy(PrivacyPolicyManager.this, activity, listener);
                        } else {
                            acceptPolicy(PrivacyPolicyManager.this);
                            listener.onComplete();
                        }
                    } else {
                        checkPolicy(PrivacyPolicyManager.this, activity, listener);
                    }
                }
            }, false);
        } else if (isPolicyRequired()) {
            // With a token and a required policy, a valid cache leads to the dialog; otherwise
            // acceptance is stored silently.
            if (accountManager.hasValidCache()) {
                showPolicyDialog(activity, listener);
            } else {
                markPolicyAccepted();
                listener.onComplete();
            }
        } else {
            showPolicyDialog(activity, listener);
        }
    }

    public boolean isAgreed() {
        return agreed;
    }

    public boolean isPolicyRequired() {
        AdConfig5 cfg = AppBootstrap.getAppConfig();
        if (cfg == null) {
            // A missing config counts as required.
            return true;
        }
        
        // 检查排除列表
        if (cfg.getPreloadListB() != null && !TextUtils.isEmpty(accountManager.getToken())) {
            for (String token : cfg.getPreloadListB()) {
                // A token found in the list makes the policy not required; for example, token
                // "abc" in the list returns false even when placeIdFlag is 0.
                if (accountManager.getToken().equals(token)) {
                    return false;
                }
            }
        }
        
        return cfg.getPlaceIdFlag() == 0;
    }

    public boolean isPolicyAccepted() {
        return policyAccepted;
    }

    public void fetchPolicy(Activity activity) {
        // The check is marked before the request, and failures are ignored, so on error the old
        // policyUrl stays.
        StandardCheckManager.markChecked(1);
        ReportClient.getInstance().fetchJsonObject(
            policyUrl,
            json -> applyPolicyConfig(activity, json),
            e -> {
            }
        );
    }
}
