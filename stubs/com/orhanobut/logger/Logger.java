/*
 * Formats each call's message once and hands the same text to every added adapter, always with a
 * null tag.
 */
package com.orhanobut.logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for orhanobut Logger's Logger (com.orhanobut:logger, not served here): formats the
 * message with its arguments and hands it to the added adapters (which write to
 * android.util.Log); with no adapter added, nothing is logged, as in the library. Only the
 * members the app calls.
 */
public final class Logger {

    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;

    private static final List<LogAdapter> ADAPTERS = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        if (adapter != null) {
            ADAPTERS.add(adapter);
        }
    }

    public static void clearLogAdapters() {
        ADAPTERS.clear();
    }

    public static void d(String message, Object... args) {
        log(DEBUG, null, message, args);
    }

    public static void d(Object object) {
        // String.valueOf prints an array as its type and hash, whereas the library's d(Object)
        // prints an array's contents.
        log(DEBUG, null, String.valueOf(object));
    }

    public static void i(String message, Object... args) {
        log(INFO, null, message, args);
    }

    public static void w(String message, Object... args) {
        log(WARN, null, message, args);
    }

    public static void e(String message, Object... args) {
        log(ERROR, null, message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        log(ERROR, throwable, message, args);
    }

    private static void log(int priority, Throwable throwable, String message, Object... args) {
        String text = message == null ? "null" : message;
        if (args != null && args.length > 0) {
            // When the arguments don't fit the format, the message and arguments are joined with
            // spaces; in the library, String.format's exception reaches the caller.
            try {
                text = String.format(text, args);
            } catch (RuntimeException ignored) {
                StringBuilder joined = new StringBuilder(text);
                for (Object arg : args) {
                    joined.append(' ').append(arg);
                }
                text = joined.toString();
            }
        }
        if (throwable != null) {
            text = text + " : " + Log.getStackTraceString(throwable);
        }
        for (LogAdapter adapter : ADAPTERS) {
            if (adapter.isLoggable(priority, null)) {
                adapter.log(priority, null, text);
            }
        }
    }
}
