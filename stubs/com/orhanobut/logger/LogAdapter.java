package com.orhanobut.logger;

/**
 * Stand-in for orhanobut Logger's LogAdapter (com.orhanobut:logger, not served here): decides
 * whether a line is logged and writes it. Only the members the app calls.
 */
public interface LogAdapter {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
