/*
 * Appends text lines to a log file under the app's external files directory, doing all file work
 * on an IO thread through ThreadUtils. The file name is fixed when the writer is built. appendLine
 * only schedules a task; that task looks up the Application from ModuleRegistry, resolves the
 * file, deletes it once it is larger than the size limit, then appends the line plus a newline.
 * The task's cancel, failure and success callbacks only time themselves.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter3 {
    /**
     * 1024 * 1024 * 256 = 268,435,456 bytes; the product fits in an int, so it does not overflow
     * before being widened to long.
     */
    private final static long maxFileSize = 1024 * 1024 * 256;
    private static final String defaultName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String name;

    public LogFileWriter3(@Nullable String name) {
        // TextUtils.isEmpty treats null and "" alike, so both receive the fallback name.
        if (TextUtils.isEmpty(name)) {
            this.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.name = name;
        }
    }

    /**
     * Static accessor that the inner task uses to read the enclosing writer's name.
     */
    public static String getName(LogFileWriter3 writer) {
        long startTime = System.currentTimeMillis();
        String result = writer.name;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499798918L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void appendLine(String str) {
        long startTime = System.currentTimeMillis();
        // Returns at once, and the write happens later; each call schedules its own task, and
        // nothing here orders them against one another.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long startTime = System.currentTimeMillis();
                Context context = ModuleRegistry.getInstance(SdkConfig2.class).getApplication();
                // Without a registered Application the line is dropped with no error reported.
                if (context == null) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1706499798918L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // getExternalFilesDir can return null when external storage is unavailable; a File
                // built with a null parent resolves the name on its own.
                File file = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), getName(LogFileWriter3.this));
                long fileSize = FileUtils3.getFileSize(file);
                // Start the log over once it grows past the size limit
                if (file.exists() && fileSize > maxFileSize) {
                    FileUtils3.deleteFile(file.getPath());
                }
                // The true flag appends and creates the file if it is missing.
                FileIOUtils.writeFileFromString(file, str + '\n', true);
                long cost2 = System.currentTimeMillis() - startTime;
                if (cost2 > 1706499798918L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499798918L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable th) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499798918L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499798918L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499798918L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
