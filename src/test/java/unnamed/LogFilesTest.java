package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A tagged log file: lines are appended to it in the app's external files folder. */
@RunWith(RobolectricTestRunner.class)
public class LogFilesTest {

    @Test
    public void linesAreAppendedToTheTaggedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogFileWriter3 writer = AppLog.createTagLogger("ad-track.log");
        File file = new File(app.getExternalFilesDir(""), "ad-track.log");

        writer.appendLine("first");
        waitForLength(file, 6);
        writer.appendLine("second");
        waitForLength(file, 13);

        assertEquals("first\nsecond\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static void waitForLength(File file, long length) throws InterruptedException {
        for (int i = 0; i < 200 && !(file.isFile() && file.length() >= length); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }
}
