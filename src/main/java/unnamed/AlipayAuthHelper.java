/*
 * Runs account authorization and payment through the Alipay SDK classes AuthTask and PayTask,
 * reporting each step as a tracked event. login answers at once when UserService is logged in;
 * otherwise it fetches config through authService, Base64-decodes the auth info, may append a
 * suffix chosen by the flag, then runs authV2 on BackgroundExecutor2 and handles the result on the
 * main thread, where an accepted status is posted back to the server before the callback succeeds.
 * pay runs payV2 the same way and maps the returned map onto PayCallback codes. attach creates
 * authService, so it must run before any path that reaches the server.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overridden login, attach, openUrl and pay are the entry points; the private helpers and
 * static forwarders exist to serve them and the anonymous Runnables inside runAliAuth and
 * runAliPay.
 */
public class AlipayAuthHelper extends BaseAdAgent implements AccountPageProvider {

    /**
     * Tag used only for the AppLog message written when startAuthFlow drops a repeated request; it
     * is decoded once, when the class loads.
     */
    private static final String logTag = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Null until attach runs; it serves the config fetch in startAuthFlow, the postParams call
     * after a successful SDK auth, and postPairWithCallbacks after a failed payment.
     */
    private ApiClient7 authService;
    /**
     * Zero means no flow has started yet. It is stamped when a flow starts and never cleared when
     * the flow ends, so the one-second window counts from the request, not from the reply.
     */
    private long lastAuthTime;

    /**
     * Success listener for fetchConfig. A null object, a missing key and a JSONException each end
     * in reportFailure; only a present key leads to scheduleAuth, so the callback gets exactly one
     * outcome from this step.
     */
    private void handleAuthResponse(boolean z, Activity activity, AuthCallback authCallback, JSONObject jSONObject) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        try {
            if (jSONObject != null && jSONObject.has(StringDecoder.decode(
                new byte[]{},
                new byte[]{})
            )) {
                // The server value is Base64 text, and the decoded string is the info handed to
                // AuthTask.authV2.
                String authInfo = Base64Codec.decode(jSONObject.getString(
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                    )
                );
                // A suffix is appended only when the decoded info lacks the decoded substring, so
                // info that already carries it passes through unchanged instead of being extended
                // twice.
                if (!authInfo.contains(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
                )) {
                    // z is the flag passed into login; it only decides which of the two suffixes
                    // is appended.
                    if (z) {
                        authInfo = authInfo + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        );
                    } else {
                        authInfo = authInfo + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        );
                    }
                }
                // Hands off to the background executor, because the SDK call returns only once its
                // result map is ready.
                scheduleAuth(activity, authInfo, authCallback);
            } else {
                // Reached when the response is null or lacks the key.
                reportFailure(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    authCallback);
            }
        } catch (JSONException e) {
            // getString throws when the key maps to null; the trace is printed and the caller
            // still gets a failure.
            e.printStackTrace();
            reportFailure(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                authCallback);
        }

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Builds one analytics event from a success flag, a message and two optional values. Null or
     * empty values are left out, because TextUtils.isEmpty treats null as empty.
     */
    private void sendAuthLog(boolean z, String str, String str2, String str3) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), z);
            jSONObject.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), str);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), str3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even after a JSONException, carrying whatever fields were put before the failure.
        SensorsAnalytics.trackEvent(StringDecoder.decode(
            new byte[]{},
            new byte[]{}), jSONObject);

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * The callback is told first and the status-3 event is recorded after it, with no extra
     * values; authCallback must not be null.
     */
    private void reportFailure(String str, AuthCallback authCallback) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        authCallback.onFailure(str);
        reportEvent(3, str, null, null);

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    private void scheduleAuth(Activity activity, String str, AuthCallback authCallback) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Returns at once; runAliAuth and everything after it runs on the executor's thread.
        BackgroundExecutor2.post(() -> runAliAuth(activity, str, authCallback));

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * The flow starts only when no accepted request came in the last second. Example: lastAuthTime
     * 10000 and now 10600 gives 600, below 1000, so the request is dropped and the callback is
     * never called; at 11200 the gap is 1200 and the flow proceeds.
     */
    private void startAuthFlow(Activity activity, boolean z, AuthCallback authCallback) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Ignore repeated auth requests within one second
        if (this.lastAuthTime != 0 && System.currentTimeMillis() - this.lastAuthTime < 1000) {
            // Only this log line marks the drop; neither the callback nor analytics hears of it.
            AppLog.logInfoSimple(
                logTag,
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            );
            long jCurrentTimeMillis1 = System.currentTimeMillis();
            if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
                System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
                return;
            }
            return;
        }

        // Stamped before the network call, so taps while the request is still in flight fall
        // inside the window and are dropped.
        this.lastAuthTime = System.currentTimeMillis();
        // Both listeners capture z, activity and authCallback, so the reply reaches the same
        // caller; any Volley error goes to reportVolleyError.
        this.authService.fetchConfig(
            jSONObject -> this.handleAuthResponse(z, activity, authCallback, jSONObject),
            volleyError -> reportVolleyError(authCallback, volleyError));

        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Builds and tracks the status event. Callers pass 1 just before the SDK auth call, 2 after
     * the SDK returns the accepted status, and 3 for every failure.
     */
    private void reportEvent(int i, String str, String str2, String str3) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ),
                i
            );
            jSONObject.put(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ),
                str
            );
            // A fixed key and value pair that every status event carries, whatever the status.
            jSONObject.put(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
            // Optional values are added only when present, so status-1 and status-3 events carry
            // neither.
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), str3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tracked even if a put failed, with the fields added up to that point.
        SensorsAnalytics.trackEvent(StringDecoder.decode(
            new byte[]{},
            new byte[]{}),
            jSONObject);

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Any network failure of the config fetch becomes the same fixed message passed to
     * reportFailure.
     */
    private void reportVolleyError(AuthCallback authCallback, com.android.volley.VolleyError volleyError) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        reportFailure(StringDecoder.decode(
            new byte[]{},
            new byte[]{}), authCallback);

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Runs after a failed payment with a field from the pay result map. It reads a nested string
     * from that JSON, and only when the string differs from a decoded constant does it post str
     * and str2 through postPairWithCallbacks. Null or empty input skips everything, and text that
     * is not JSON or lacks the fields only prints a trace.
     */
    private void parseAndSaveAuth(String str, String str2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            try {
                String string = new JSONObject(str)
                        .getJSONObject(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))
                        .getString(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                // equals is called on the decoded constant, so the comparison does not depend on
                // the parsed value's type beyond getString's result.
                if (!StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
                        .equals(string)) {
                    this.authService.postPairWithCallbacks(str, str2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Already logged-in users never reach the SDK: the callback gets the stored user id
     * synchronously on the caller's thread, and a success event is logged. Otherwise startAuthFlow
     * takes over, subject to its one-second throttle.
     */
    @Override
    public void login(Activity activity, boolean z, AuthCallback authCallback) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        UserService userService = ModuleRegistry.getInstance(UserService.class);
        if (userService.isLoggedIn()) {
            sendAuthLog(true, StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                userService.getUserInfo().getAliUserId(),
                null);
            // The callback takes the id wrapped in a StringValueHolder, the same form used by
            // onAuthSuccess.
            StringValueHolder stringValueHolder = new StringValueHolder();
            stringValueHolder.setValue(userService.getUserInfo().getAliUserId());
            authCallback.onSuccess(stringValueHolder);

            long jCurrentTimeMillis1 = System.currentTimeMillis();
            if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
                System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
        } else {
            startAuthFlow(activity, z, authCallback);

            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1706499799278L) {
                System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
        }
    }

    /**
     * Runs on the executor thread. The Class.forName probe throws ClassNotFoundException when the
     * named class is not on the classpath, which skips the status-1 event and the SDK call and
     * goes straight to the failure branch.
     */
    private void runAliAuth(Activity activity, String info, AuthCallback callback) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
            // Both branches record status 1 and differ only in the message, chosen by
            // AppUtils2.canOpenDefaultUri on the application context.
            if (AppUtils2.canOpenDefaultUri(activity.getApplicationContext())) {
                reportEvent(1, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), null, null);
            } else {
                reportEvent(1, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), null, null);
            }

            // Blocks this background thread until the SDK returns its result map; the map is final
            // so the main-thread Runnable below can read it.
            final Map authResult = new AuthTask(activity).authV2(info, true);
            // All callback and server work after the SDK call is moved to the main thread through
            // MainThreadPoster.
            MainThreadPoster.runOnMain(new Runnable() {

                // Called when the server accepts postParams: saves the user id through
                // UserService, hands it to the callback, then logs success with both values. The
                // callback runs before the logging, so a throwing callback skips the log.
                private void onAuthSuccess(String str, AuthCallback authCallback, String str2, JSONObject jSONObject) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    ModuleRegistry.getInstance(UserService.class).saveAliUserId(str);
                    StringValueHolder stringValueHolder = new StringValueHolder();
                    stringValueHolder.setValue(str);
                    authCallback.onSuccess(stringValueHolder);

                    String msg = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});

                    AppLog.logInfoSimple(
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                        msg
                    );
                    AlipayAuthHelper.reportAuthResult(AlipayAuthHelper.this, true, msg, str, str2);

                    long jCurrentTimeMillis1 = System.currentTimeMillis();
                    if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
                        System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    }
                }

                // Called when postParams fails; the message is a decoded prefix plus the
                // VolleyError's text, sent both to the callback and to the failure log.
                private void onAuthError(AuthCallback authCallback, String str, String str2, VolleyError volleyError) {
                    long jCurrentTimeMillis = System.currentTimeMillis();

                    String msg = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + volleyError.toString();

                    AppLog.logInfoSimple(
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                        msg
                    );
                    authCallback.onFailure(msg);
                    AlipayAuthHelper.reportAuthResult(AlipayAuthHelper.this, false, msg, str, str2);

                    long jCurrentTimeMillis1 = System.currentTimeMillis();
                    if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
                        System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    }
                }

                // Wraps the SDK map in AdConfig4; getAppId supplies the status compared below,
                // while getImpressionUrl and getReportUrl supply the two values posted to the
                // server.
                @Override
                public void run() {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    AdConfig4 authResultExtracted = new AdConfig4(authResult, true);
                    String resultStatus = authResultExtracted.getAppId();

                    AppLog.logInfoSimple(
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + resultStatus);
                    // Only the decoded accepted status goes on to the server; every other status,
                    // including null, takes the else branch.
                    if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        .equals(resultStatus)) {
                        String loginUrl = authResultExtracted.getImpressionUrl();
                        String aliUserId = authResultExtracted.getReportUrl();
                        // The status-2 event is recorded before the server call, so it appears
                        // even when postParams later fails.
                        AlipayAuthHelper.reportStatus(AlipayAuthHelper.this, 2, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                            aliUserId,
                            loginUrl);
                        // Both listeners capture aliUserId and loginUrl, so the success path saves
                        // exactly the id that was posted.
                        AlipayAuthHelper.getAuthService(AlipayAuthHelper.this).postParams(loginUrl,
                            aliUserId,
                            jSONObject -> onAuthSuccess(aliUserId, callback, loginUrl, jSONObject),
                            volleyError -> onAuthError(callback, aliUserId, loginUrl, volleyError)
                        );
                    } else {
                        // The analytics message is formatted from the status and getToken, while
                        // the callback below gets only a decoded prefix plus the status.
                        String loginMessage = String.format(
                            StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                            resultStatus,
                            authResultExtracted.getToken()
                        );
                        callback.onFailure(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + resultStatus);
                        AlipayAuthHelper.reportStatus(AlipayAuthHelper.this, 3, loginMessage, null, null);
                    }

                    long jCurrentTimeMillis1 = System.currentTimeMillis();
                    if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
                        System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // The missing-class failure is also posted to the main thread, matching where the SDK
            // outcome is delivered on the success path.
            MainThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    String loginMessage = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                    callback.onFailure(loginMessage);
                    AlipayAuthHelper.reportStatus(AlipayAuthHelper.this, 3, loginMessage, null, null);

                    long jCurrentTimeMillis1 = System.currentTimeMillis();
                    if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
                        System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    }
                }
            });
        }

        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * super.attach runs first because it sets this.application, which the ApiClient7 constructor
     * needs right after.
     */
    @Override
    public void attach(Application app) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.attach(app);
        this.authService = new ApiClient7(this.application);

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public void openUrl(Context context, String url) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        // Uri.parse does not check the URL; if no activity can handle the intent, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            uri);
        // NEW_TASK lets startActivity work when the context is not an Activity, such as an
        // Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, String str, String str2, PayCallback payCallback) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Returns at once; the callback is invoked later, from the executor or the main thread.
        BackgroundExecutor2.post(() -> runAliPay(activity, str, payCallback, str2));

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Static forwarder that the anonymous Runnable in runAliAuth uses to reach sendAuthLog on the
     * outer instance.
     */
    public static void reportAuthResult(AlipayAuthHelper alipayAuthHelper, boolean z, String str, String str2, String str3) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        alipayAuthHelper.sendAuthLog(z, str, str2, str3);

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) +
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Static accessor that the success Runnable uses for authService; it returns null if attach
     * has not run.
     */
    public static ApiClient7 getAuthService(AlipayAuthHelper alipayAuthHelper) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ApiClient7 authService = alipayAuthHelper.authService;

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) +
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return authService;
    }

    /**
     * Static forwarder from the anonymous Runnables to reportEvent.
     */
    public static void reportStatus(AlipayAuthHelper alipayAuthHelper, int i, String str, String str2, String str3) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        alipayAuthHelper.reportEvent(i, str, str2, str3);

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) +
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Static forwarder from the payment Runnable to parseAndSaveAuth.
     */
    public static void saveAuthInfo(AlipayAuthHelper alipayAuthHelper, String str, String str2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        alipayAuthHelper.parseAndSaveAuth(str, str2);

        long jCurrentTimeMillis1 = System.currentTimeMillis();
        if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) +
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Runs on the executor thread. A missing class gives onFailure(501) directly on this thread;
     * otherwise payV2 blocks until its map is ready and the outcome is delivered through
     * MainThreadPoster.
     */
    private void runAliPay(Activity activity, String info, PayCallback callback, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

            Map payResult = new PayTask(activity).payV2(info, true);
            MainThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // A null map gives code 502 and skips parseAndSaveAuth.
                    if (payResult != null) {
                        String resultStatus = (String) payResult.get(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                        String memo = (String) payResult.get(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));

                        // Only the decoded success status calls onSuccess; every other status,
                        // including null, is a failure.
                        if (StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            .equals(resultStatus)) {
                            callback.onSuccess();
                        } else {
                            // The status string becomes the failure code when it is numeric, so
                            // "123" gives onFailure(123, memo); null or non-numeric text makes
                            // parseInt throw, and code 500 with a fixed message is sent instead.
                            try {
                                callback.onFailure(Integer.parseInt(resultStatus), memo);
                            } catch (Exception e) {
                                callback.onFailure(500, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                            }

                            // Runs after the failure callback, and any exception, such as a
                            // non-String value in the map, is swallowed so it cannot disturb that
                            // delivery.
                            try {
                                AlipayAuthHelper.saveAuthInfo(AlipayAuthHelper.this, (String) payResult.get(
                                    StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})),
                                    str);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        callback.onFailure(502, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    }

                    long jCurrentTimeMillis1 = System.currentTimeMillis();
                    if (jCurrentTimeMillis1 - jCurrentTimeMillis > 1706499799277L) {
                        System.out.println((jCurrentTimeMillis1 - jCurrentTimeMillis) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Unlike the auth path, this failure is delivered on the executor thread, not through
            // MainThreadPoster.
            callback.onFailure(501, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }

        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1706499799278L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }
}
