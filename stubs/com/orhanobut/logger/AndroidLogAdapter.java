package com.orhanobut.logger;

/**
 * Stand-in for orhanobut Logger's AndroidLogAdapter (com.orhanobut:logger, not served here):
 * hands lines to its format strategy, which writes them to android.util.Log. Only the members
 * the app calls.
 */
public class AndroidLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    public AndroidLogAdapter() {
        this(PrettyFormatStrategy.newBuilder().build());
    }

    public AndroidLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
