/*
 * Logs ad track events through AdTrackReporter with AppLog on and counts matching Robolectric log
 * lines: an event logged while AppBootstrap's consent flag is false writes nothing, and each event
 * logged after consent writes one line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ad track log: its lines are written only once the user has agreed to the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackReporterTest {

    @Test
    public void trackLinesWaitForConsent() {
        AppLog.setEnabled(true);

        AppBootstrap.setAgreed(false);
        AdTrackReporter.logEvent("splash_ready", true);
        assertEquals(0, countLines("splash_ready"));

        AppBootstrap.setAgreed(true);
        AdTrackReporter.logEvent("splash_ready", true);
        AdTrackReporter.logEvent("splash_failed", false);
        // One line, not two: the call made before consent left none.
        assertEquals(1, countLines("splash_ready"));
        assertTrue(countLines("splash_failed") == 1);
    }

    private static long countLines(String text) {
        return ShadowLog.getLogs().stream().filter(item -> item.msg != null && item.msg.contains(text)).count();
    }
}
