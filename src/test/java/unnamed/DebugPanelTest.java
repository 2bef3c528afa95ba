/*
 * Each test starts the debug panel from a plain host activity, takes the intent that the shadow
 * application recorded, builds DebugToolsActivity from that intent and searches its view tree for
 * an expected label. Two tests go through a debug-permission requester and idle the main looper
 * before reading the intent. The third opens the SDK information screen and reads the intent
 * straight away. The showsText helper does the search, and the labels found show that the intent's
 * contents reached the panel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The debug tools: asking for the debug permission opens the debug panel. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    @Test
    public void theRequesterOpensTheDebugPanel() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        DebugPermissionRequester2.requestDebugPermission(host);
        // The requester's start may be queued on the paused main looper, so the queue is run
        // before the recorded start is read.
        ShadowLooper.idleMainLooper();

        // getNextStartedActivity takes the oldest recorded start, and it returns null if nothing
        // was started, which the assertion below catches.
        Intent started = shadowOf(host.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DebugToolsActivity.class.getName(), started.getComponent().getClassName());

        // Building the panel from the captured intent passes its extras along, so the panel shows
        // the items that this requester asked for.
        Activity panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        assertTrue(showsText(panel.getWindow().getDecorView(), "Debug mode"));
    }

    @Test
    public void theEditRequesterOpensThePanelWithItsEditItem() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        new DebugPermissionRequester(host).requestDebugPermissions();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(host.getApplication()).getNextStartedActivity();
        Activity panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        assertTrue(showsText(panel.getWindow().getDecorView(), "Reward video ECPM"));
    }

    @Test
    public void theSdkInformationScreenShowsTheRunningSdksValues() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // Nothing is idled here, so the test expects the start to be recorded during the call
        // itself.
        SdkInformationDisplay.showSdkInformation(host);

        Intent started = shadowOf(host.getApplication()).getNextStartedActivity();
        Activity panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        assertTrue(showsText(panel.getWindow().getDecorView(), "Version name"));
        // The match is a substring match, so a version text such as "11.0" would also pass this
        // check.
        assertTrue(showsText(panel.getWindow().getDecorView(), "1.0"));
    }

    /**
     * Searches depth-first and returns at the first TextView whose text contains the given string;
     * for example, "Debug mode: on" matches "Debug mode". Views that are not TextViews or groups
     * yield false.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
