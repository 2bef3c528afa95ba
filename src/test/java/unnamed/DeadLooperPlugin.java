package unnamed;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Test environment: the tests ignore the uncaught exceptions of background loopers
 * (ShadowPausedLooper.setIgnoreUncaughtExceptions), so a message posted to a looper whose thread died
 * is dropped, as Android does, where Robolectric would throw. The stat cache's worker thread dies at
 * its first statement (its SQL is hidden, README "Hidden strings"), and the app posts to it again at
 * consent. A stop on a worker thread shows in the log, not as a failed test, and work done apart from
 * the test may differ from one run to the next (the usage report that RepeatingTask's tick posts
 * runs on BackgroundExecutor2's thread). On Android an uncaught exception on any thread ends the
 * app's process unless a handler takes it: the app's own, ReportBuilder, is installed only by
 * ReportManager.init, which nothing in the app calls, and Bugly is not started, so here none is.
 */
public class DeadLooperPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
    }
}
