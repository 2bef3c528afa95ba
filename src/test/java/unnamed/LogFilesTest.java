/*
 * Checks three file tasks: lines appended to a log file in the app's external files folder,
 * recursive folder deletion, and the debug log kept in a Downloads entry. File writes happen off
 * the test thread, so the tests wait by polling the file's length or by sending an empty task to
 * the writer's executor. The Downloads entry is backed by an ordinary file through stream
 * suppliers on the shadow content resolver.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;

/** Log files: a tagged file in the app's external files folder, and the debug log in Downloads. */
@RunWith(RobolectricTestRunner.class)
public class LogFilesTest {

    @Test
    public void linesAreAppendedToTheTaggedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The logger is expected to write to this name inside the external files folder, which is
        // where the test looks.
        LogFileWriter3 writer = AppLog.createTagLogger("ad-track.log");
        File file = new File(app.getExternalFilesDir(""), "ad-track.log");

        writer.appendLine("first");
        // "first\n" is 5 + 1 = 6 bytes. Waiting for it before the second append keeps the two
        // lines in order.
        waitForLength(file, 6);
        writer.appendLine("second");
        // 6 + "second\n" (7 bytes) = 13, which is the whole expected content.
        waitForLength(file, 13);

        assertEquals("first\nsecond\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFolderIsDeletedWithItsSubfolders() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree");
        File inner = new File(root, "inner");
        assertTrue(inner.mkdirs());
        Files.write(new File(inner, "a.log").toPath(), new byte[] {1});
        // The folder holds a subfolder with a file, so the call succeeds only if it deletes from
        // the inside out.
        assertTrue(FileUtils3.deleteRecursively(root.getPath()));
        assertFalse(root.exists());
    }

    /** The debug log's Downloads entry is rewritten whole: its earlier lines are read before it is opened to write. */
    @Test
    public void theDebugLogKeepsItsEarlierLines() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The debug switch is turned on first, as the debug log is tied to it.
        DebugSettings.getInstance().setDebugEnabled(true);
        // the entry MediaStore finds for the log; its streams are a file's, and opening it to write empties it
        ContentValues download = new ContentValues();
        download.put(MediaStore.MediaColumns.DISPLAY_NAME, "debug.txt");
        // The inserted entry stands for the log's Downloads file, which the writer is expected to
        // find by its display name.
        Uri entry = app.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, download);
        File log = new File(app.getFilesDir(), "debug.log");
        Files.write(log.toPath(), "earlier line\n".getBytes(StandardCharsets.UTF_8));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Each read opens the backing file afresh, so it sees whatever is on disk at that moment.
        resolver.registerInputStreamSupplier(entry, () -> {
            try {
                return new FileInputStream(log);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // FileOutputStream truncates the file on opening, so any earlier lines survive only if
        // they were read before the write stream was opened.
        resolver.registerOutputStreamSupplier(entry, () -> {
            try {
                return new FileOutputStream(log);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        // The line is written on the writer's executor. The empty task submitted next returns only
        // after the queued write has run.
        LogFileWriter.writeLog("tag", "message");
        ((ExecutorService) ReflectionHelpers.getStaticField(LogFileWriter.class, "writerExecutor")).submit(() -> { }).get();
        // the new line's format is hidden: it adds nothing here
        assertEquals("earlier line\n", new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Polls up to 200 times at 25 ms each, about 5 seconds, and idles the main looper between
     * tries in case the write is posted there. On timeout it returns quietly, and the caller's
     * assertion then fails.
     */
    private static void waitForLength(File file, long length) throws InterruptedException {
        for (int i = 0; i < 200 && !(file.isFile() && file.length() >= length); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }
}
