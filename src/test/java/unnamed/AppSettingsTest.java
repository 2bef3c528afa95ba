package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's flags, kept in the app's first preference file. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void aFlagIsStoredAndReadBack() {
        AppSettings settings = AppSettings.getInstance();
        assertFalse(settings.hasStoredKey());

        settings.setFlagValue(true);

        assertTrue(settings.hasStoredKey());
        assertTrue(settings.getStoredFlag());
        assertTrue(new AppSettings().getStoredFlag());

        settings.saveString("on"); // under the same hidden key as the flag
        assertEquals("on", new AppSettings().getStoredString());
    }
}
