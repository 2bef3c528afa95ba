/*
 * Robolectric tests that drive the account flows through their own entry points and parse steps.
 * The login gate's responses decide which screen LogoutChecker starts and whether the consent step
 * waits. Other tests cover the SDK user callback, permission checks, AuthManager's login and SMS
 * cooldown, and the reward timer under a controlled RxJava clock. Every callback result lands in
 * the shared `told` list, which is read directly or through QueuedRequests.await. Queued Volley
 * requests are captured by the `requests` rule. Most tests work against process-wide singletons,
 * so a test that changes static state restores it in a finally block or resets it first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.QueuedRequests.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.android.volley.Request;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IRewardService;
import com.syvetor.basis.permission.MustCheckPermissionActivity;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The account side: the login gate's screens, consent revoke and runtime permissions, the account's
 * login and SMS code, the reward timer. Server answers are given to the code's own parse steps.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The rule collects each Volley request the code enqueues; `queued` below aliases that list so
     * a test can take a request and call deliverResponse on it itself.
     */
    @Rule
    public final QueuedRequests requests = new QueuedRequests();
    private final List<Request<?>> queued = requests.queued;
    /**
     * A thread-safe list, since some callbacks, such as the reward service's, add to it off the
     * test thread while the test reads it.
     */
    private final List<Object> told = new CopyOnWriteArrayList<>();

    /**
     * The order matters: the MustCheckPermissionActivity test compares it element by element with
     * the permissions the screen requests.
     */
    private static final String[] STORAGE_AND_PHONE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    @Test
    public void theGateScreensOpenFromItsResponseAndRevokeSignsOut() throws Exception {
        LoginGate gate = LoginGate.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a failed session request with nothing cached still answers who waits (the switch at its default)
        SessionManager.getInstance().getSessionWithCallback(told::add, true);
        // The first answer is an enabled AdConfig. `told` is cleared so the consent checks below
        // start from an empty list.
        assertTrue(((AdConfig) await(told)).isEnabled());
        told.clear();

        AdResponse unusable = gateResponse();
        unusable.appUnusable = true;
        // The unusable flag makes checkAndPromptLogout start the notice screen, and the gate stays
        // active after it.
        gate.onResponse(unusable);
        LogoutChecker.getInstance(app).checkAndPromptLogout(activity);
        assertEquals(AppUnusableNoticeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(gate.isGateActive());
        // A bare 200 answer, with no flags set, lifts the login block.
        gate.onResponse(gateResponse());
        assertFalse(gate.isLoginBlocked());

        // the account is being cancelled: the consent step waits behind the tip, "go on" runs it
        AdResponse logout = gateResponse();
        logout.logout = true;
        logout.queueOnLogout = true;
        // With both logout flags set, ensurePolicy is held back: the empty `told` proves the
        // consent listener has not been called yet.
        gate.onResponse(logout);
        PrivacyPolicyManager.getInstance().ensurePolicy(activity, consentListener());
        assertTrue(told.isEmpty());
        LogoutChecker.getInstance(app).checkAndPromptLogout(activity);
        Intent tip = nextStarted();
        assertEquals(LogoutTipActivity.class.getName(), tip.getComponent().getClassName());
        Activity tipScreen = Robolectric.buildActivity(LogoutTipActivity.class, tip).setup().get();
        // The click's follow-up work is posted, so the main looper is idled before checking that
        // the tip closed and the held consent step ran.
        button(tipScreen, "我知道了").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tipScreen.isFinishing());
        assertFalse(gate.isLoginBlocked());
        assertFalse("the consent step went on: " + told, told.isEmpty());

        // revoking the consent signs the host out (the login service removes the WeChat authorization) and closes the app
        PrivacyPolicyManager.getInstance().revokePolicy(activity);
        AlertDialog revoke = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms the revoke. The idle lets the sign-out run before the share
        // API's recorded requests and the activity's finishing state are checked.
        revoke.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UMShareAPI.get(app).getRequests().contains("deleteOauth WEIXIN"));
        assertTrue(activity.isFinishing());
    }

    /** Before the SDK has its start configuration the consent step goes on past the splash flag, as when none is set. */
    @Test
    public void theConsentStepRunsBeforeTheStartConfiguration() {
        // Clearing the singleton makes the next getInstance build a manager that has no recorded
        // consent.
        ReflectionHelpers.setStaticField(PrivacyPolicyManager.class, "instance", null); // consent not given yet
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig5 started = AppBootstrap.getAppConfig();
        // A null start configuration stands for the SDK not being configured yet. The finally
        // block restores the saved one so later tests see it. The test has no assertion: it passes
        // if ensurePolicy does not throw.
        AppBootstrap.init(app, null);
        try {
            PrivacyPolicyManager.getInstance().ensurePolicy(activity, consentListener());
        } finally {
            AppBootstrap.init(app, started);
        }
    }

    /** A caller waiting for the SDK user is told of the load's failure once, not again at the next load. */
    @Test
    public void aWaitingUserCallbackIsToldOnce() throws Exception {
        UserManager users = new UserManager(app);
        List<String> answers = new CopyOnWriteArrayList<>();
        // This callback waits on the SDK user. Each loadUserInfo(null, ...) below ends in a
        // failure, yet `answers` must hold exactly one "failed", so the second load must not call
        // the waiting callback again.
        users.fetchUser(new UserCallback() {
            @Override public void onSuccess(UserInfo user) { answers.add("user"); }
            @Override public void onFailure(String message) { answers.add("failed"); }
        });
        users.loadUserInfo(null, told::add);
        await(told);
        told.clear();
        users.loadUserInfo(null, told::add);
        await(told);
        assertEquals(List.of("failed"), answers);
    }

    @Test
    public void permissionsAreAskedForThroughTheManagerAndTheMustCheckScreen() {
        // The permission is false before the shadow grants it and true after, so the check reads
        // the granted permission itself.
        assertFalse(AppUtils4.checkPermission(app, "android.permission.CAMERA"));
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertTrue("the check asks for the permission, not a package of its name", AppUtils4.checkPermission(app, "android.permission.CAMERA"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the permission's name is hidden: PermissionUtils finds it undeclared, grants nothing and denies it
        PermissionManager.getInstance().requestPermission(activity, "android.permission.READ_PHONE_STATE",
                () -> told.add("granted"), () -> told.add("denied"));
        assertEquals(Arrays.asList("granted", "denied"), told);
        assertTrue(PermissionManager.getInstance().getRequestTime("") > 0);

        // setup() makes the screen request all three permissions at once. Denying each of them
        // yields RESULT_CANCELED.
        ActivityController<MustCheckPermissionActivity> asking = Robolectric.buildActivity(MustCheckPermissionActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(asking.get()).getLastRequestedPermission();
        assertEquals(Arrays.asList(STORAGE_AND_PHONE), Arrays.asList(request.requestedPermissions));
        asking.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals(Activity.RESULT_CANCELED, shadowOf(asking.get()).getResultCode());

        shadowOf(app).grantPermissions(STORAGE_AND_PHONE);
        // With all three already granted, the screen sets RESULT_OK and finishes without asking.
        MustCheckPermissionActivity granted = Robolectric.buildActivity(MustCheckPermissionActivity.class).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(granted).getResultCode());
        assertTrue(granted.isFinishing());
    }

    @Test
    public void theAccountLoginAndSmsCodeSendTheirRequestsAndKeepTheToken() throws Exception {
        AuthManager auth = AuthManager.getInstance();
        auth.login("user-1", "secret", (ok, code, message, data) -> told.add(ok));
        // The login's only enqueued request is the first one captured. Its body must carry both
        // the account and the password.
        JsonObjectRequest login = (JsonObjectRequest) queued.get(0);
        String body = new String(login.getBody(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("user-1") && body.contains("secret"));
        assertEquals("the request fails at the hidden address", false, await(told));
        assertFalse(auth.hasToken());
        told.clear();
        // Delivering a response straight to the request runs the success path without the network.
        // The callback then reports true and the account name becomes the token.
        login.deliverResponse(new JSONObject().put("", new JSONObject()));
        assertEquals(true, told.get(0));
        assertEquals("the login's account is its token", "user-1", auth.getToken());

        told.clear();
        queued.clear();
        // A failed SMS request leaves the cooldown at 0. Only a delivered response starts it.
        auth.requestAndStoreTime("sms", (ok, code, message, data) -> told.add(ok));
        JsonObjectRequest sms = (JsonObjectRequest) queued.get(0);
        assertEquals(false, await(told));
        assertEquals(0, auth.getRemainingSeconds());
        told.clear();
        sms.deliverResponse(new JSONObject().put("", new JSONObject()));
        assertEquals(true, told.get(0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        // The cooldown runs for 60 seconds: after 15 seconds, 60 - 15 = 45 remain. After 46 more,
        // 61 seconds have passed and the count stays at 0 rather than going negative.
        assertEquals(45, auth.getRemainingSeconds());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(46));
        assertEquals(0, auth.getRemainingSeconds());
    }

    @Test
    public void theRewardTimerRunsOutAndTellsTheHost() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler is replaced by the TestScheduler, so the timer advances only
        // when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ComponentManager.getInstance().register(IRewardService.class, new IRewardService() {
            @Override
            public void onRewardChecked(boolean exist, boolean cash) {
                told.add("checked " + exist + " " + cash);
            }

            @Override
            public void onCheckTimeout() {
                told.add("timeout");
            }
        });
        try {
            RewardTimerManager timer = RewardTimerManager.getInstance();
            timer.start();
            // The sleeps give the io-thread subscription time to run before the clock moves.
            // Without them, advancing the clock could happen before the timer subscribes.
            Thread.sleep(200); // the timer is subscribed to on an io thread
            clock.advanceTimeBy(4, TimeUnit.SECONDS);
            Thread.sleep(100);
            assertTrue(told.isEmpty());
            // Nothing fires at 4 seconds; the fifth second triggers the timeout, so the limit is 5
            // seconds.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            assertEquals("timeout", await(told));

            told.clear();
            timer.onValueChanged(RewardTimerManager.NONE_VALUE);
            timer.start();
            // With NONE_VALUE set, start reports straight away: `told` is read without waiting.
            assertEquals("no task: nothing to check", Collections.singletonList("checked false false"), told);
        } finally {
            // Unregistering the service and resetting RxJavaPlugins keep the fake clock and
            // recorder out of later tests.
            ComponentManager.getInstance().unregister(IRewardService.class);
            RxJavaPlugins.reset();
        }
    }

    private RewardDialogListener consentListener() {
        // Records each consent result code and the "complete" signal in `told`, so tests can see
        // whether the consent step has run.
        return new RewardDialogListener() {
            @Override
            public void onResult(int result) {
                told.add(result);
            }

            @Override
            public void onComplete() {
                told.add("complete");
            }
        };
    }

    /** A login-gate answer of the session server, as LoginGate reads it. */
    private static AdResponse gateResponse() {
        // Code 200 with every flag left at its default; callers set only the flags their case
        // needs.
        AdResponse response = new AdResponse();
        response.code = 200;
        return response;
    }

    /** The screen started last, declared in the manifest. */
    private Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Resolving the intent fails the test unless the started screen is declared in the
        // manifest.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    private static Button button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views showing the text. The first match is cast to Button;
        // if nothing matches, get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }
}
