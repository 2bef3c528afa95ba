/*
 * Decides whether to send the user to a logout prompt. checkAndPromptLogout first asks LoginGate;
 * if that does not block, checkLogoutStatus either answers from a stored flag or requests fresh
 * data through FeedClient. applyLogoutResult then reads the response flags, stores them through
 * saveLoginState and reports the result. The single instance is built lazily from the application
 * context. Most methods time themselves and print the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutChecker {
    /**
     * Passed as the same second argument to every PrefsHelper this class creates, so reads and
     * writes go through one store.
     */
    private static final String sharedKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile LogoutChecker instance;

    private final FeedClient requestClient;

    private LogoutChecker(Context context) {
        // Keeping only the application context stops the singleton from holding on to an Activity.
        this.requestClient = new FeedClient(context.getApplicationContext());
    }

    public static LogoutChecker getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LogoutChecker.class) {
                // On failure, instance stays null and the throwable is rethrown, so the next call
                // tries again.
                try {
                    if (instance == null) {
                        instance = new LogoutChecker(context);
                    }
                } catch (Throwable e) {
                    long failedTime = System.currentTimeMillis() - startTime;
                    if (failedTime > 1706499799402L) {
                        System.out.println(
                                failedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        LogoutChecker result = instance;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799402L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void checkAndPromptLogout(final Activity activity) {
        long startTime = System.currentTimeMillis();

        // A true onResult stops the flow. onProceed does nothing beyond timing.
        LoginGate.getInstance().requestGate(new LogoutListener() {
            @Override
            public void onResult(boolean blocked) {
                long innerStartTime = System.currentTimeMillis();
                if (blocked) {
                    long elapsedTimeInner = System.currentTimeMillis() - innerStartTime;
                    if (elapsedTimeInner > 1706499799401L) {
                        System.out.println(
                                elapsedTimeInner + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                    return;
                }
                // The prompt is launched from the callback, which may run after this method
                // returns when a network request is needed.
                checkLogoutStatus(needsLogout -> {
                    long callbackStartTime = System.currentTimeMillis();
                    if (needsLogout) {
                        LogoutTipActivity.start(activity);
                    }
                    long elapsedTimeCallback = System.currentTimeMillis() - callbackStartTime;
                    if (elapsedTimeCallback > 1706499799401L) {
                        System.out.println(
                                elapsedTimeCallback + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                });
                // Measures only up to scheduling the check, not the asynchronous answer.
                long elapsedTimeInnerMethod = System.currentTimeMillis() - innerStartTime;
                if (elapsedTimeInnerMethod > 1706499799401L) {
                    System.out.println(
                            elapsedTimeInnerMethod + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
            }

            @Override
            public void onProceed() {
                long timestamp = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - timestamp;
                if (elapsedTime > 1706499799401L) {
                    System.out.println(
                            elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799402L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveLoginState(boolean logoutRequired, boolean logoutEnabled, long timestamp) {
        long startTime = System.currentTimeMillis();
        PrefsHelper prefsHelper = new PrefsHelper(AppBootstrap.getAppContext(), sharedKey);
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logoutRequired);
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), logoutEnabled);
        prefsHelper.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799402L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchLogoutStatus(Response.Listener<JSONObject> success,
                                  Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // Both listeners go straight to the client.
        requestClient.fetchLatest(success, error);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799402L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLogoutPending() {
        long startTime = System.currentTimeMillis();
        boolean result = new PrefsHelper(AppBootstrap.getAppContext(), sharedKey).getBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799402L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void checkLogoutStatus(BooleanCallback callback) {
        long startTime = System.currentTimeMillis();
        boolean cached = new PrefsHelper(AppBootstrap.getAppContext(), sharedKey).getBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
        // While the stored flag is true, no request is made and the callback runs synchronously.
        // Otherwise only the success response leads to a callback.
        if (cached) {
            callback.onResult(true);
        } else {
            requestClient.fetchAll(response -> applyLogoutResult(callback, response), null);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799402L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyLogoutResult(BooleanCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // optBoolean gives false when a key is absent. The timestamp is read only when logout is
        // required and is otherwise stored as 0.
        boolean logoutRequired = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                false);
        boolean logoutEnabled = response.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long timestamp = logoutRequired ?
                response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) :
                0L;
        // Storing before calling back means a later checkLogoutStatus call can answer from
        // preferences.
        saveLoginState(logoutRequired, logoutEnabled, timestamp);
        callback.onResult(logoutRequired);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706499799402L) {
            System.out.println(
                    elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Having a single method lets callers pass a lambda.
     */
    public interface BooleanCallback {
        void onResult(boolean isLoggedOut);
    }
}
