package com.talratra.guang.debugtools.model;

import android.content.Context;
import android.view.View;

/**
 * An item of a debug-panel section; it builds its own row view.
 */
public abstract class DebugModelItem {

    /** Supplies the value an item shows, read each time the row is built. */
    public interface ValueProvider {
        String getValue();
    }

    private final String title;

    protected DebugModelItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Builds the row that shows this item. */
    public abstract View createView(Context context);

    /** Reads a provider's value; a failure is shown as its message rather than breaking the panel. */
    protected static String readValue(ValueProvider provider) {
        if (provider == null) {
            return "";
        }
        try {
            String value = provider.getValue();
            return value == null ? "" : value;
        } catch (Throwable t) {
            return "(" + t.getClass().getSimpleName() + ": " + t.getMessage() + ")";
        }
    }

    protected static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
