package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The session config: asks the server for the session result (an {@link AdResponse}: token,
 * switch, login-gate flags) once the device-id stages are through, keeps it for the day (also
 * in a cache for the next start) and hands it to the {@link ConfigCallback}s that wait for it.
 * Written from its callers (ResponseHandler, FlagCallback/ApplyFlagTask, SecondaryFlagCallback/
 * SecondaryApplyTask, PrivacyPolicyManager, LoginGate, OaidManager, PermissionManager...).
 */
public class SessionManager {

    private static final String PREFS_NAME = "session_manager";
    private static final String KEY_RESULT = "session_result";
    private static final String KEY_RESULT_TIME = "session_result_time";
    private static final String KEY_TOKEN = "session_token";

    /** Stage 1/2: the permission step is done (no runtime permission / permission asked). */
    private static final int STAGE_PERMISSION = 2;
    /** Stage 3/4: the device id (OAID) step is done (got it / failed). */
    private static final int STAGE_DEVICE_ID = 4;

    private static final SessionManager INSTANCE = new SessionManager();

    private final List<ConfigCallback> callbacks = new ArrayList<>();
    private final Map<Integer, String> codeValues = new ConcurrentHashMap<>();

    private volatile AdConfig result;
    private volatile long resultTime;
    private volatile String token;
    private volatile boolean requesting;
    private volatile boolean cacheRead;
    private volatile int stage;
    private volatile Boolean networkAvailable;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The token (channel of the session) that the server's last result carried; null while unknown. */
    public String getToken() {
        readCache();
        return token;
    }

    /** Whether a session result (fetched or cached) is known. */
    public boolean readCacheFlag() {
        readCache();
        return result != null;
    }

    /** Whether the known session result has its switch on. */
    public boolean hasValidCache() {
        readCache();
        AdConfig config = result;
        return config != null && config.isEnabled();
    }

    /**
     * Hands the session result to the callback: at once when today's result is known, else once
     * the request is answered.
     *
     * @param requestNow request at once, without waiting for the device-id stages
     */
    public void getSessionWithCallback(ConfigCallback callback, boolean requestNow) {
        readCache();
        AdConfig config = result;
        if (config != null && isToday(resultTime)) {
            if (callback != null) {
                callback.onResult(config);
            }
            return;
        }
        synchronized (callbacks) {
            if (callback != null) {
                callbacks.add(callback);
            }
        }
        if (requestNow || stage >= STAGE_DEVICE_ID - 1) {
            request();
        }
    }

    /** Records that a start stage is through (1/2 permission, 3/4 device id); sends the waiting request when the ids are known. */
    public void scheduleStage(int newStage) {
        if (newStage > stage) {
            stage = newStage;
        }
        AppLog.logInfoSimple(PREFS_NAME, "stage " + newStage);
        if (newStage >= STAGE_DEVICE_ID - 1 && hasWaitingCallbacks()) {
            request();
        }
    }

    /** On the app's first foreground of a day: refreshes a result that is not from today. */
    public void checkDailyRefresh() {
        readCache();
        if (result != null && !isToday(resultTime)) {
            request();
        }
    }

    /** Records the value a count handler produced for its code, and refreshes a stale result. */
    public void handleCode(int code, String value) {
        if (value != null) {
            codeValues.put(code, value);
        }
        checkDailyRefresh();
    }

    /** The last value a count handler produced for the code, or null. */
    public String getCodeValue(int code) {
        return codeValues.get(code);
    }

    /** The user's data was (true) or could not be (false) loaded: a failed request is tried again when it comes back. */
    public void onNetworkChanged(boolean available) {
        Boolean before = networkAvailable;
        networkAvailable = available;
        if (available && (before == null || !before) && result == null && hasWaitingCallbacks()) {
            request();
        }
    }

    /** Stores the answered session result (the switch checked when flag is not null) and tells the waiting callbacks. */
    public static void refreshWithSession(SessionManager manager, AdResponse config, Boolean flag) {
        if (manager == null || config == null) {
            return;
        }
        if (flag != null) {
            config.enabledOverride = flag;
        }
        manager.requesting = false;
        if (!TextUtils.isEmpty(config.sessionId)) {
            manager.token = config.sessionId;
        }
        manager.writeCache(config);
        LoginGate.getInstance().onResponse(config);
        manager.deliver(config);
    }

    /** Reports how the session request went. */
    public static void reportEvent(SessionManager manager, String eventName, String sessionId,
                                   boolean hasToken, int errorCode, boolean fromCache) {
        SdkConfig2 sdk = ModuleRegistry.getInstance(SdkConfig2.class);
        if (sdk == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("session_id", sessionId);
            event.put("has_token", hasToken);
            event.put("error_code", errorCode);
            event.put("from_cache", fromCache);
            event.put("stage", manager == null ? 0 : manager.stage);
            sdk.reportEvent(eventName, event);
        } catch (Exception e) {
            AppLog.logException(PREFS_NAME, e);
        }
    }

    /** Takes the cached session result (the switch checked) as the current one and tells the waiting callbacks. */
    public static void applyResult(SessionManager manager, AdConfig config, boolean flag) {
        if (manager == null || config == null) {
            return;
        }
        config.enabledOverride = flag;
        manager.requesting = false;
        manager.deliver(config);
    }

    private boolean hasWaitingCallbacks() {
        synchronized (callbacks) {
            return !callbacks.isEmpty();
        }
    }

    private void request() {
        if (requesting) {
            return;
        }
        Context context = AppBootstrap.getAppContext();
        if (context == null) {
            return;
        }
        requesting = true;
        try {
            new ConfigRequest(context).requestConfig(new ResponseHandler(this), this::onRequestFailed);
        } catch (Exception e) {
            onRequestFailed(new VolleyError(e));
        }
    }

    /** The request failed: reports it, lets the login gate go on, and falls back on the cached result. */
    private void onRequestFailed(VolleyError error) {
        AdResponse failed = new AdResponse();
        failed.code = error != null && error.networkResponse != null ? error.networkResponse.statusCode : 0;
        failed.errorCode = failed.code;
        failed.message = error == null ? null : error.getMessage();
        AdTrackReporter.logErrorDetail(failed, failed.message);
        reportEvent(this, "session_request_failed", token, !TextUtils.isEmpty(token), failed.errorCode, false);
        LoginGate.getInstance().onResponse(null);

        AdConfig cached = loadCachedResult();
        if (cached == null) {
            requesting = false;
            // no result to keep: the waiting callbacks get the failed answer (its switch at the default)
            tellWaiting(failed);
            return;
        }
        AdConfig5 appConfig = AppBootstrap.getAppConfig();
        AdLoader2 checker = appConfig == null ? null : appConfig.getLoader();
        if (checker != null) {
            checker.loadAd(cached, new SecondaryFlagCallback(this, cached));
        } else {
            MainThreadPoster.runOnMain(() -> applyResult(this, cached, cached.isEnabled()));
        }
    }

    private void deliver(AdConfig config) {
        result = config;
        tellWaiting(config);
    }

    private void tellWaiting(AdConfig config) {
        List<ConfigCallback> waiting;
        synchronized (callbacks) {
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        Runnable tell = () -> {
            for (ConfigCallback callback : waiting) {
                callback.onResult(config);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tell.run();
        } else {
            MainThreadPoster.runOnMain(tell);
        }
    }

    /** Reads the result cached by an earlier start, once. */
    private void readCache() {
        if (cacheRead) {
            return;
        }
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        cacheRead = true;
        if (token == null) {
            token = prefs.getString(KEY_TOKEN, null);
        }
        if (result == null) {
            AdConfig cached = loadCachedResult();
            if (cached != null) {
                result = cached;
                resultTime = prefs.getLong(KEY_RESULT_TIME, 0L);
            }
        }
    }

    private AdConfig loadCachedResult() {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(KEY_RESULT, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            AdResponse cached = JSON.parseObject(json, AdResponse.class);
            if (cached != null) {
                cached.fromCache = true;
            }
            return cached;
        } catch (Exception e) {
            AppLog.logException(PREFS_NAME, e);
            return null;
        }
    }

    private void writeCache(AdResponse config) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        long now = System.currentTimeMillis();
        resultTime = now;
        prefs.edit()
                .putString(KEY_RESULT, JSON.toJSONString(config))
                .putLong(KEY_RESULT_TIME, now)
                .putString(KEY_TOKEN, token)
                .apply();
    }

    private static SharedPreferences prefs() {
        Context context = AppBootstrap.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static boolean isToday(long time) {
        if (time <= 0L) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
