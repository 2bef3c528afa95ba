/*
 * Covers how outside input turns into navigation and gates: a JSON payload in the launch intent
 * that the splash holds until consent, payloads handed straight to IntentUtils2, the permission
 * tip screen and request, and the version gate for updates. The tests that change the bootstrap's
 * config or channel name put them back in finally blocks so later tests start from the defaults.
 * The answers list gathers the permission request's callbacks.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig5;
import unnamed.AppBootstrap;
import unnamed.CacheKey;
import unnamed.ChainedChecker;
import unnamed.IntentUtils2;
import unnamed.PermissionManager;
import unnamed.UpdatePrefs;
import unnamed.VersionGate;

/**
 * A launch or push JSON routed by the SDK (the launcher hands it on after consent), the redirect to
 * the launch target, the permission tip and the update gate.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the permission request's granted or denied callback.
     */
    private final List<String> answers = new ArrayList<>();

    @Test
    public void theLaunchIntentsJsonIsRoutedOnceTheUserAgreed() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.putExtra("", "{\"\":{\"\":\"push-channel\"}}"); // a push's payload, under its hidden keys
        // A second, numeric extra rides along; routing still has to find the payload.
        launch.putExtra("count", 3);
        Robolectric.buildActivity(SplashScreen.class, launch).setup();
        // Right after setup, with the dialog unanswered, the payload's channel has not been stored
        // yet.
        assertEquals("", AppBootstrap.getChannelName());
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Idling after the agree click lets the deferred routing run, which stores the channel
            // named in the payload.
            assertEquals("push-channel", AppBootstrap.getChannelName());
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // The second poll shows the payload started no page of its own besides the main
            // screen.
            assertNull("no page action: the action names are hidden", shadowOf(app).getNextStartedActivity());
        } finally {
            // The channel name is static state, so it is cleared for the tests that follow.
            AppBootstrap.setChannelName(null);
        }
    }

    @Test
    public void aRedirectOpensTheLaunchTargetThatTheConfigNames() {
        AdConfig5 config = AppBootstrap.getAppConfig();
        // A copy of the current config whose launch target is MainActivity gives the redirect a
        // class to open; the original is restored in finally.
        AppBootstrap.init(app, config.toBuilder().setActivityClass(MainActivity.class).build());
        try {
            IntentUtils2.dispatchJsonPayload(app, "{\"\":{\"\":true}}");
            Intent target = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
            // The start is made from the application context, which Android only allows with
            // FLAG_ACTIVITY_NEW_TASK set.
            assertTrue((target.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            IntentUtils2.dispatchJsonPayload(app, "{\"\":{\"\":false}}");
            IntentUtils2.dispatchJsonPayload(app, "not json");
            // One null poll covers both calls above, since each earlier start would still be
            // queued: neither a false flag nor text that is not JSON started anything.
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(ChainedChecker.isAllowed(app, "{\"\":\"\",\"data\":{}}"));
        } finally {
            AppBootstrap.init(app, config);
            AppBootstrap.setChannelName(null);
        }
    }

    @Test
    public void thePermissionTipShowsItsTextUntilTheAnswerComes() {
        PermissionManager permissions = PermissionManager.getInstance();
        permissions.showPermissionTip("Storage keeps your idioms");
        // Idling 500 ms of virtual time lets any posted or delayed work start the tip screen
        // before its intent is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity tip = Robolectric.buildActivity(PermissionTipActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The text is the first child of the layout's root view.
        ViewGroup root = (ViewGroup) ((ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Storage keeps your idioms", ((TextView) root.getChildAt(0)).getText().toString());
        permissions.dismissPermissionTip();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isFinishing());
        // A tip screen started with no text finishes itself straight away.
        assertTrue("no text", Robolectric.buildActivity(PermissionTipActivity.class).setup().get().isFinishing());

        // the permission group's name is hidden: the request is answered at once and its tip cancelled
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        permissions.requestPermission(screen, "Storage keeps your idioms", () -> answers.add("granted"), () -> answers.add("denied"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Some answer arrived without any user action, and no tip screen is left queued.
        assertFalse(answers.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anUpdateAppliesAboveTheInstalledVersionUnlessIgnored() throws Exception {
        VersionGate gate = new VersionGate();
        CacheKey update = new CacheKey();
        update.setMinVersionCode(5);
        // An update whose minimum is 5 applies while nothing is ignored.
        assertTrue(gate.isApplicable(update));
        UpdatePrefs.ignoreVersion(5);
        UpdatePrefs.ignoreVersion(7);
        // Ignored versions come back as strings, in the order they were added.
        assertEquals(List.of("5", "7"), UpdatePrefs.getIgnoredVersions());
        assertFalse(gate.isApplicable(update));
        update.setForced(true);
        // Forcing the update outweighs the ignore list.
        assertTrue(gate.isApplicable(update));
        update.setMinVersionCode(1);
        // With a minimum of 1 it stays inapplicable even though forced, so the installed version
        // check comes before the forced flag.
        assertFalse("the installed version", gate.isApplicable(update));
    }
}
