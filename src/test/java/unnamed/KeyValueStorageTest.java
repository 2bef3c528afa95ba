/*
 * Writes values through the MMKV helper and the preference stores, then checks that they read back
 * after the stores are reopened and are gone after the clear-all call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Key-value storage: MMKV stores and the app's preference files. */
@RunWith(RobolectricTestRunner.class)
public class KeyValueStorageTest {

    @Test
    public void valuesSurviveARestartOfTheStores() {
        Application app = RuntimeEnvironment.getApplication();
        ProcessMmkvHelper.getMmkv("settings").encode("count", 3);
        PreferenceStore first = PreferenceStore.openFirst(app);
        first.putString("name", "idiom");
        first.commit2();

        // MMKV is initialized again and read through MmkvStore instead of the writing helper, so
        // the value must have reached the named store and not just one handle.
        MMKV.initialize(app);
        assertEquals(3, MmkvStore.openStore("settings").decodeInt("count"));
        assertEquals("idiom", PreferenceStore.openFirst(app).getString("name", null));
    }

    @Test
    public void clearAllWipesPreferencesAndMmkv() {
        Application app = RuntimeEnvironment.getApplication();
        ProcessMmkvHelper.getMmkv("settings").encode("count", 3);
        MMKV.defaultMMKV().encode("token", "t");
        PreferenceStore second = PreferenceStore.openSecond(app);
        second.putBoolean("flag", true);
        second.commit2();

        // One call is expected to empty three places: the named MMKV store, the default MMKV store
        // and the second preference file.
        PreferenceStore.clearAll(app);

        assertFalse(ProcessMmkvHelper.getMmkv("settings").containsKey("count"));
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertFalse(PreferenceStore.openSecond(app).getBoolean("flag", false));
    }
}
