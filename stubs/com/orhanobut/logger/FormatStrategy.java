package com.orhanobut.logger;

/**
 * Stand-in for orhanobut Logger's FormatStrategy (com.orhanobut:logger, not served here): writes
 * one formatted line. Only the members the app calls.
 */
public interface FormatStrategy {

    void log(int priority, String tag, String message);
}
