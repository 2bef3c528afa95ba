/*
 * Writes crash details to log files on the device when debug mode is on, after registering a crash
 * callback with CrashReporter. reportLog gives CrashReporter the application, key, channel, device
 * model, user ids and debug flag. On each crash, the callback formats the type, message and stack
 * and picks a writer by SDK level. From Android Q onward the text goes to a new Downloads entry
 * through MediaStore; before that it goes to a timestamped file under external storage. Both
 * writers catch every exception, so a failed write is silently dropped.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogFileWriter2 {

    private static final int BUFFER_SIZE = 0x80000;

    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, which the JVM does
     * once and thread-safely, so getInstance always returns the same writer.
     */
    public static class SingletonHolder {
        private static final LogFileWriter2 INSTANCE = new LogFileWriter2();

        private SingletonHolder() {
        }

        public static LogFileWriter2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Builds a path from the external storage root, the app label folder, a subfolder and a name
     * containing the current millisecond, so separate crashes normally get separate files. The
     * stream opens in append mode, so two writes in the same millisecond land in one file.
     */
    private void writeExternalLog(String text) {
        try {
            String path = Environment.getExternalStorageDirectory() + File.separator
                    + ConfigConstants.iconLabel + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            FileUtils.createOrExistsFile(file);

            FileOutputStream fos = new FileOutputStream(file, true);
            // A fixed pattern in the text is replaced by newlines before writing, and replaceAll
            // treats that pattern as a regular expression.
            writeLogEntry(fos, text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            fos.flush();
            fos.close();
        } catch (Exception ignored) {
        }

    }

    /**
     * Requires Android Q because it inserts into Downloads through MediaStore with a relative
     * path. If insertDownload returns null, nothing is written.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeDownloadLog(String content) {
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.iconLabel +
                File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri fileUri = MediaStoreHelper.insertDownload(fileName, fileName, relativePath,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (fileUri != null) {
                ContentResolver resolver = AppUtils4.getApplication().getContentResolver();
                OutputStream stream = resolver.openOutputStream(fileUri);

                //装饰者模式
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(stream), StandardCharsets.UTF_8);
                try {
                    // Uses the same layout as writeLogEntry (a header, the date, a line break,
                    // then the content), but the charset is fixed to UTF-8 and the break is always
                    // \n.
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(content);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {

                        // Runs even when a write fails. Closing the writer also closes the
                        // buffered and resolver streams it wraps.
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Null text returns before anything is written, which leaves the already created file empty.
     * The line separator comes from a system property and falls back to \n when that property is
     * unset. The wrapper is flushed but not closed, so the caller keeps ownership of the stream
     * and closes it.
     */
    private void writeLogEntry(OutputStream writer, String text) throws IOException {
        if (text == null) {
            return;
        }

        String separator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (separator == null) {
            separator = "\n";
        }
        OutputStreamWriter output = new OutputStreamWriter(writer, StringDecoder.decode(new byte[]{}, new byte[]{}));
        output.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        output.write(new Date().toString());
        output.write(separator);
        output.write(text);
        output.flush();
    }

    public static LogFileWriter2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Static entry points that let the anonymous crash callback call the private writers on a
     * given instance.
     */
    public static void appendExternalLog(LogFileWriter2 report, String desc) {
        report.writeExternalLog(desc);
    }

    public static void appendDownloadLog(LogFileWriter2 report, String desc) {
        report.writeDownloadLog(desc);
    }

    /**
     * Both the init call and the channel lookup read AppUtils4.getApplication(). unionId and
     * userId are passed through unchanged.
     */
    public void reportLog(String key, final String unionId, final String userId) {
        CrashReporter.initCrashReport(AppUtils4.getApplication(), key,
                DeviceInfo.getChannelName(AppUtils4.getApplication()), Build.MODEL, unionId, userId,
                DebugConfig.isDebug(), new CrashReporter.CrashCallback() {
                    @Override
                    public Map<String, String> getExtraInfo(int crashType, String errorType, String errorMessage, String errorStack) {
                        // Outside debug mode nothing is written. In debug mode the three parts are
                        // joined, each ending with a newline.
                        if (DebugConfig.isDebug()) {
                            String errorLog = errorType + "\n"
                                    + errorMessage + "\n"
                                    + errorStack + "\n";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                LogFileWriter2.appendDownloadLog(LogFileWriter2.this, errorLog);
                            } else {
                                LogFileWriter2.appendExternalLog(LogFileWriter2.this, errorLog);
                            }
                        }
                        // Always returns null, whether or not debug mode is on, so no extra info
                        // map is supplied.
                        return null;
                    }
                });
    }
}
