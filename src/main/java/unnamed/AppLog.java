/*
 * Static Android logging front end. Each level method first asks shouldLog, which needs the static
 * enabled flag and then consults LogFilter. It then builds the final tag through buildTag and
 * drops null messages. Debug, info and verbose messages longer than MAX_CHUNK_LENGTH are written
 * in several logcat calls, and the info and error variants can also append the line to a file
 * asynchronously. The Block helpers surround a message with four extra lines. Every method wraps
 * its body in the same elapsed-time check, which prints to stdout when a fixed threshold is
 * passed.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class AppLog {
    /**
     * Prefix that marks a tag as already built; buildTag returns tags that start with it
     * unchanged.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Size of each piece a long message is cut into before it goes to logcat.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * Caps the chunking loop in logDebugChunked, logInfoWithOptionalFile and logVerbose: count
     * runs from 0 to this value, so at most five full chunks are written before the remainder.
     */
    public static final int MAX_SPLIT_COUNT = 4;
    /**
     * Master switch read by shouldLog; it starts false, so nothing is logged until
     * setEnabled(true) is called.
     */
    private static boolean enabled = false;

    /**
     * Normalises a caller tag in three cases: null or empty gives a decoded default tag, a tag
     * already starting with TAG_PREFIX is returned as is, and any other tag gets a decoded string
     * put in front. The prefix check keeps a built tag from being prefixed twice if it is passed
     * back in.
     */
    private static String buildTag(String tag) {
        long t = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1706499798917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }
        if (tag.startsWith(TAG_PREFIX)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1706499798917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        String moduleTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return moduleTag2;
    }

    /**
     * Debug output with its own chunk limit: the loop runs while count is at most 8, so up to nine
     * 4000-character pieces are written before the final Log.d of what remains.
     */
    public static void logDebug(String tag, String message) {
        long t = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String tag2 = buildTag(tag);
            // A null message is dropped silently, after shouldLog and buildTag have already run.
            if (message == null) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1706499798917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (message.length() > MAX_CHUNK_LENGTH) {
                int count = 0;
                // Each pass logs the first 4000 characters and keeps the rest. For a
                // 10000-character message, passes write 0–4000 and 4000–8000, leaving 2000
                // characters for the Log.d below.
                while (message.length() > MAX_CHUNK_LENGTH && count <= 8) {
                    Log.d(tag2, message.substring(0, MAX_CHUNK_LENGTH));
                    message = message.substring(MAX_CHUNK_LENGTH);
                    count++;
                }
            }
            Log.d(tag2, message);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug output with an attached throwable, sent in one Log.d call without chunking; a null
     * message suppresses the throwable as well.
     */
    public static void logDebugWithThrowable(String tag, String message, Throwable throwable) {
        long t = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String tag2 = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1706499798917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.d(tag2, message, throwable);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as logDebug but bounded by MAX_SPLIT_COUNT. For a 30000-character message the loop
     * writes five chunks (20000 characters) and the last Log.d receives the remaining 10000 in one
     * call.
     */
    public static void logDebugChunked(String tag, String message) {
        long t = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String tag2 = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1706499798917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (message.length() > MAX_CHUNK_LENGTH) {
                int count = 0;
                while (message.length() > MAX_CHUNK_LENGTH && count <= MAX_SPLIT_COUNT) {
                    Log.d(tag2, message.substring(0, MAX_CHUNK_LENGTH));
                    message = message.substring(MAX_CHUNK_LENGTH);
                    count++;
                }
            }
            Log.d(tag2, message);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info output that never writes to the file; the filter and null checks happen in
     * logInfoWithOptionalFile.
     */
    public static void logInfoSimple(String tag, String message) {
        long t = System.currentTimeMillis();
        logInfoWithOptionalFile(tag, message, false);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info output with chunking as in logDebugChunked, optionally followed by an asynchronous file
     * append.
     */
    public static void logInfoWithOptionalFile(String tag, String message, boolean logToFile) {
        long t = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String tag2 = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1706499798917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (message.length() > MAX_CHUNK_LENGTH) {
                int count = 0;
                while (message.length() > MAX_CHUNK_LENGTH && count <= MAX_SPLIT_COUNT) {
                    Log.i(tag2, message.substring(0, MAX_CHUNK_LENGTH));
                    message = message.substring(MAX_CHUNK_LENGTH);
                    count++;
                }
            }
            Log.i(tag2, message);
            // By this point message has been shortened by the loop, so the appended file line
            // holds only the final remainder, not the whole text. The line ends in CRLF.
            if (logToFile) {
                FileUtils3.appendTextAsync(((LogConfig.StoragePaths) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes five info lines: two decoded lines, then a decoded string followed by the message,
     * then two more decoded lines. Each goes through logInfoSimple, so each is filtered and
     * null-checked on its own.
     */
    public static void logInfoBlock(String tag, String message) {
        long t = System.currentTimeMillis();
        AppLog.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        AppLog.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Warning output in a single Log.w call with no chunking, so a long message is passed to
     * logcat whole.
     */
    public static void logWarning(String tag, String message) {
        long t = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String tag2 = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1706499798917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.w(tag2, message);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Warning counterpart of logInfoBlock: the same five-line layout, each line sent through
     * logWarning.
     */
    public static void logWarningBlock(String tag, String message) {
        long t = System.currentTimeMillis();
        AppLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        AppLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error output that never writes to the file; it forwards to logErrorWithOptionalFile with
     * logToFile false.
     */
    public static void logErrorSimple(String tag, String message) {
        long t = System.currentTimeMillis();
        logErrorWithOptionalFile(tag, message, false);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error output in a single Log.e call with no chunking. When logToFile is set, the same tag
     * and full message are also handed to FileUtils3 for an asynchronous append.
     */
    public static void logErrorWithOptionalFile(String tag, String message, boolean logToFile) {
        long t = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String tag2 = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1706499798917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.e(tag2, message);
            if (logToFile) {
                FileUtils3.appendTextAsync(((LogConfig.StoragePaths) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Verbose output with the same MAX_SPLIT_COUNT chunking as logDebugChunked, written through
     * Log.v.
     */
    public static void logVerbose(String tag, String message) {
        long t = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String tag2 = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1706499798917L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (message.length() > MAX_CHUNK_LENGTH) {
                int count = 0;
                while (message.length() > MAX_CHUNK_LENGTH && count <= MAX_SPLIT_COUNT) {
                    Log.v(tag2, message.substring(0, MAX_CHUNK_LENGTH));
                    message = message.substring(MAX_CHUNK_LENGTH);
                    count++;
                }
            }
            Log.v(tag2, message);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new LogFileWriter3 for the given tag on each call, with no caching. The tag may be
     * null and is passed through without going through buildTag.
     */
    public static LogFileWriter3 createTagLogger(@Nullable String tag) {
        long t = System.currentTimeMillis();
        LogFileWriter3 logger = new LogFileWriter3(tag);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logger;
    }

    /**
     * Logs a throwable's message at error level. When the message is null, the stack trace is
     * printed to standard error instead of logcat. The message path passes through shouldLog a
     * second time inside logErrorWithOptionalFile.
     */
    public static void logException(String tag, Throwable e) {
        long t = System.currentTimeMillis();
        if (shouldLog(tag)) {
            String message = e.getMessage();
            if (message == null) {
                e.printStackTrace();
            } else {
                AppLog.logErrorSimple(tag, message);
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the flag that shouldLog checks first; disabling it makes every level method skip
     * output, including file appends.
     */
    public static void setEnabled(boolean isEnabled) {
        long t = System.currentTimeMillis();
        enabled = isEnabled;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {
        long t = System.currentTimeMillis();
        boolean z = enabled;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns false at once when logging is disabled. Otherwise it returns the negation of
     * LogFilter's isLoggable for the tag, so output goes ahead only when that call returns false.
     */
    private static boolean shouldLog(String tag) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1706499798917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean z = !LogFilter.getInstance().isLoggable(tag);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1706499798917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
