/*
 * Appends timestamped log lines to a file under the public Downloads folder, only while debug mode
 * is on. Each writeLog call queues one task on a single-thread executor created on first use, so
 * file work runs off the caller's thread and in submission order. From API level 29 the file is
 * reached through a MediaStore download Uri: its existing contents are read into memory and
 * written back ahead of the new line. Below 29 a plain File path under external storage is used
 * and the line is appended directly.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    /**
     * Passed to insertDownload on API 29 and above; the older branch builds its own absolute path
     * rather than using this field.
     */
    private static final String filePath;

    /**
     * Built once at class load with the current milliseconds in the middle, so every write in one
     * process shares a file and a new process starts a new one.
     */
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Size of the char buffer used to copy old contents back: 524,288 chars per read.
     */
    private static final int BUFFER_SIZE = 512*1024;
    /**
     * 512 MiB, that is 536,870,912 bytes; the ceiling for both keeping old contents and deleting
     * the file.
     */
    public static final long MAX_FILE_SIZE =  512*1024L*1024L;
    private static ExecutorService writerExecutor;

    static {
        filePath= Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.iconLabel + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    //写入日志信息
    public static void writeLog(String tag, String message) {
        if (DebugConfig.isDebug()) {
            appendToFile(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
        }
    }

    /**
     * Returns -1 for a missing path or a directory, so a size comparison against MAX_FILE_SIZE
     * treats it as under the limit.
     */
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }
    private static String getTimestamp() {
        long currentTimestamp = System.currentTimeMillis();
        // Millisecond epoch values have 13 digits; a shorter value is taken as seconds and scaled,
        // so 1,000,000,000 becomes 1,000,000,000,000.
        if (String.valueOf(currentTimestamp).length() < 13) {
            currentTimestamp *= 1000;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(currentTimestamp));
    }
    private static void appendToFile(String level, String tag, String message) {
        if (writerExecutor == null) {
            // Created on the first log call and reused afterwards.
            writerExecutor = Executors.newSingleThreadExecutor();
        }

        writerExecutor.execute(() -> {
            if (Build.VERSION.SDK_INT >= 29) {
                Uri logUri = MediaStoreHelper.insertDownload(fileName,fileName, filePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null Uri drops this log line with no retry.
                if (logUri != null) {
                    OutputStreamWriter writer = null;
                    InputStreamReader reader = null;
                    ContentResolver resolver = AppUtils4.getApplication().getContentResolver();
                    try {
                        InputStream is = resolver.openInputStream(logUri);
                        // The old contents are buffered fully into a byte array, and only when
                        // available() reports less than MAX_FILE_SIZE; otherwise reader stays null
                        // and only the new line is written.
                        if (is != null && is.available() < MAX_FILE_SIZE) {
                            reader = new InputStreamReader(new ByteArrayInputStream(ConvertUtils.inputStream2Bytes(is)), StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        OutputStream os = resolver.openOutputStream(logUri);
                        // If opening the output fails, writer stays null and the whole entry is
                        // skipped.
                        writer = new OutputStreamWriter(new BufferedOutputStream(os), StandardCharsets.UTF_8);
                    } catch (Exception e) {

                    }

                    if (writer != null) {
                        String logMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), level, tag, message);
                        try {
                            // Copies the earlier contents back chunk by chunk before the new line,
                            // keeping entries in write order.
                            char[] cbuf = new char[BUFFER_SIZE];
                            if (reader != null) {
                                int len;
                                while ((len = reader.read(cbuf)) != -1) {
                                    writer.write(cbuf, 0, len);
                                }
                            }
                            writer.write(logMessage);
                        } catch (IOException e) {

                        } finally {
                            try {
                                // Closing the writer flushes its buffered stream; the reader is
                                // closed separately since it may be null.
                                writer.close();
                            } catch (IOException ignore) {
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException ignore) {
                                }
                            }
                        }
                    }
                }
            } else {
                File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.iconLabel + File.separator  + fileName);
                // Once the file passes MAX_FILE_SIZE it is deleted, and the append below recreates
                // it starting with this line.
                if (logFile.exists() && getFileSize(logFile) > MAX_FILE_SIZE) {
                    FileUtils.delete(logFile);
                }

                String logMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), level, tag, message);
                FileIOUtils.writeFileFromString(logFile, logMessage, true);
            }
        });
    }

}
