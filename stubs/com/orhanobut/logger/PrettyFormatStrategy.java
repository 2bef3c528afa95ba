/*
 * Joins the global and given tags, prefixes the thread name unless turned off, and writes the
 * message in a single Log.println; the method count and offset are only kept for their getters.
 */
package com.orhanobut.logger;

import android.util.Log;

/**
 * Stand-in for orhanobut Logger's PrettyFormatStrategy (com.orhanobut:logger, not served here):
 * writes each line to android.util.Log under the global tag (the given tag appended), with the
 * thread's name when asked. No box drawing, no method stack; only the members the app calls.
 */
public class PrettyFormatStrategy implements FormatStrategy {

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        this.showThreadInfo = builder.showThreadInfo;
        this.methodCount = builder.methodCount;
        this.methodOffset = builder.methodOffset;
        this.tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        String fullTag = onceOnlyTag == null || onceOnlyTag.isEmpty() || onceOnlyTag.equals(tag)
                ? tag : tag + "-" + onceOnlyTag;
        String line = showThreadInfo ? "Thread: " + Thread.currentThread().getName() + " | " + message : message;
        // Each message is written whole, whereas the library splits messages longer than 4000
        // bytes into chunks.
        Log.println(priority, fullTag, line == null ? "null" : line);
    }

    public int getMethodCount() {
        return methodCount;
    }

    public int getMethodOffset() {
        return methodOffset;
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private String tag = "PRETTY_LOGGER";

        private Builder() {
        }

        public Builder showThreadInfo(boolean value) {
            showThreadInfo = value;
            return this;
        }

        public Builder methodCount(int value) {
            methodCount = value;
            return this;
        }

        public Builder methodOffset(int value) {
            methodOffset = value;
            return this;
        }

        public Builder tag(String value) {
            tag = value;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
