/*
 * Turns the debug switch on and checks it both through the reader and in the stored preference.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The debug switch: set through DebugSettings, read through DebugConfig, kept in preferences. */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingsTest {

    @Test
    public void theDebugSwitchIsStoredAndReadBack() {
        // Checked first, so the later true shows the setter's effect and not an earlier state.
        assertFalse(DebugConfig.isDebug());

        assertTrue(DebugSettings.getInstance().setDebugEnabled(true));

        assertTrue(DebugConfig.isDebug());
        // Reads the preference file directly, so the value is shown to be stored and not only held
        // in memory.
        assertTrue(PreferenceStore.openSecond(AppUtils4.getApplication()).getBoolean("", false));
    }
}
