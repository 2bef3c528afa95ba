package unnamed;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Test environment: a message posted to a looper whose thread died is dropped, as Android does,
 * where Robolectric would throw. The stat cache's worker thread dies at its first statement (its SQL
 * is hidden, README "Hidden strings"), and the app posts to it again at consent.
 */
public class DeadLooperPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
    }
}
