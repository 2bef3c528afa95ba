package com.talratra.guang.debugtools.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One section of the debug panel: a title, the items listed under it, and optionally an action run
 * when the title is tapped.
 */
public class DebugModel {

    private final String title;
    private final Runnable clickAction;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title, Runnable clickAction) {
        this.title = title;
        this.clickAction = clickAction;
    }

    /** A section that lists the items appended to it. */
    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title, null);
    }

    /** A section whose title is a button that runs the action. */
    public static DebugModel newDebugModel(Context context, String title, Runnable clickAction) {
        return new DebugModel(title, clickAction);
    }

    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public String getTitle() {
        return title;
    }

    /** The action of the title, or null for a plain section. */
    public Runnable getClickAction() {
        return clickAction;
    }

    public List<DebugModelItem> getItems() {
        return Collections.unmodifiableList(items);
    }
}
