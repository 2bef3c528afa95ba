/*
 * Writes log records to files on external storage from background threads. reportLog and
 * reportMessage pass straight to uploadAsync, each with its own fixed level string. reportJson and
 * reportWithPriority first drop tags whose extracted ID is blocked, and return without writing
 * unless DebugConfig reports debug. uploadAsync builds a per-day directory from SyncedClock server
 * time and a file name from the level, tag and local time, then writes the content there. Before
 * that, prepareLogDir prunes older day directories. One shared instance is reached through
 * InstanceHolder.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogReporter {

    /**
     * Tag IDs, as returned by extractTag, whose reports reportJson and reportWithPriority skip.
     */
    private static final Set<String> blockedIds = new HashSet<>();
    /**
     * Minimum priority for reportWithPriority to write anything. A missing key reads as 0 through
     * optInt, so it is dropped.
     */
    public static final int priorityThreshold = 500;

    static {
        blockedIds.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedIds.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedIds.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static pass-through to buildMessage, called from the upload task.
     */
    public static String formatMessage(LogReporter reporter, String level, String tag) {
        return reporter.buildMessage(level, tag);
    }

    /**
     * Creates the base directory if needed, deletes all but the three newest entries, then returns
     * the path of the dirName subdirectory and creates it if absent. Returns null only when
     * listing the base directory fails.
     */
    private String prepareLogDir(String dirName) {
        String baseDir = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File root = new File(baseDir);
        if (!root.exists()) {
            root.mkdirs();
        }

        File[] entries = root.listFiles();
        if (entries == null) {
            return null;
        }

        // Sorts ascending by modification time, so the oldest entries come first and are the ones
        // deleted below. Comparing the sign of the long difference avoids truncating it to int.
        Arrays.sort(entries, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                long diff = o1.lastModified() - o2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        // Keep only the three most recently modified entries.
        int total = entries.length;
        int keepDirs = 3;
        // With five entries, deleteCount is 2 and indexes 0 and 1 (the two oldest) go; with three
        // or fewer nothing is deleted. The new subdirectory is made after pruning, so four entries
        // can remain.
        if (total > keepDirs) {
            int deleteCount = total - keepDirs;
            for (int i = 0; i < deleteCount; i++) {
                FileUtils5.deleteFile(entries[i].getAbsolutePath());
            }
        }

        File target = new File(baseDir + StringDecoder.decode(new byte[]{}, new byte[]{}) + dirName);
        if (!target.exists() && target.mkdirs()) {
            return target.getAbsolutePath();
        }
        return target.getAbsolutePath();
    }

    private LogReporter() {
    }

    /**
     * Returns the single instance built when InstanceHolder is first loaded; the private
     * constructor prevents any other.
     */
    public static LogReporter getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Applies one fixed regex replacement across the whole string, which here is the file name
     * part built in uploadAsync.
     */
    private String sanitize(String s) {
        return s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static String sanitizeWith(LogReporter reporter, String text) {
        return reporter.sanitize(text);
    }

    /**
     * Returns the text from 6 characters past the first marker up to the first match of a second
     * marker. Returns null when either marker is absent.
     */
    private String extractTag(String source) {
        int start = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1 && source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return source.substring(start + 6, source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    public static String prepareDirFor(LogReporter reporter, String dirName) {
        return reporter.prepareLogDir(dirName);
    }

    /**
     * When both markers are present, narrows tag to the text starting 5 characters past the first
     * one; otherwise the whole tag is kept. The result joins level, a separator and the tag.
     */
    private String buildMessage(String level, String tag) {
        int begin = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (begin != -1 && tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            tag = tag.substring(begin + 5, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return level + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }

    public void reportLog(String tag, String message) {
        uploadAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    /**
     * Checks run in this order: blocked tag ID, priority below the threshold, then non-debug
     * build. Only if all three pass is a formatted line of tag, message and priority written, for
     * example priority 500 but not 499.
     */
    public void reportWithPriority(String tag, String message, JSONObject data) {
        if (blockedIds.contains(extractTag(tag))) {
            return;
        }
        int priority = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (priority < priorityThreshold) {
            return;
        }
        if (!DebugConfig.isDebug()) {
            return;
        }
        reportMessage(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message, priority));
    }

    /**
     * Uses the same blocked-ID and debug gates as reportWithPriority but has no priority check,
     * and appends data.toString() to the formatted text.
     */
    public void reportJson(String tag, String message, JSONObject data) {
        if (blockedIds.contains(extractTag(tag))) {
            return;
        }
        if (!DebugConfig.isDebug()) {
            return;
        }
        reportLog(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message, data.toString()));
    }

    private void uploadAsync(final String level, final String tag, final String content) {
        // Each call submits to a newly created cached pool, so the caller returns at once and the
        // write happens on another thread.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final String str = formatMessage(LogReporter.this, level, tag);
    
                // The day folder comes from server-adjusted time, while the stamp below uses the
                // device clock.
                String dateFolder = DateUtils.formatDate(new java.util.Date(SyncedClock.getServerTimeMillis()), DateStyle.YYYY_MM_DD);
                String dirPath = prepareDirFor(LogReporter.this, dateFolder);
                // A null path means the base directory could not be listed, and the record is then
                // dropped without notice.
                if (dirPath != null) {
                    String timestamp = DateUtils.formatDate(new java.util.Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE);
                    String line = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), str, timestamp);
                    String fileName = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), dirPath, sanitizeWith(LogReporter.this, line));
                    FileUtils5.writeText(fileName, content, false);
                }
            }
        });
    }
    
    public void reportMessage(String tag, String message) {
        uploadAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    /**
     * INSTANCE is created when this holder class is first initialized, and JVM class
     * initialization guarantees that happens once across threads.
     */
    public static class InstanceHolder {
        private static final LogReporter INSTANCE = new LogReporter();

        private InstanceHolder() {
        }

        public static LogReporter get() {
            return INSTANCE;
        }
    }
}
