/*
 * Builds a one-line "title: value" text row. The value is read from the provider when the row is
 * built, and a long press copies that same string, not a fresh read, to the clipboard with the
 * title as its label, then shows a toast.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talratra.guang.debugtools.model.DebugModelItem;

/**
 * A read-only "title: value" row of the debug panel; a long press copies the value.
 */
public class InfoItem extends DebugModelItem {

    private final ValueProvider provider;

    public InfoItem(String title, ValueProvider provider) {
        super(title);
        this.provider = provider;
    }

    /** The current value. */
    public String getValue() {
        // Reads the provider anew on every call; null gives "" and a throwing provider gives its
        // exception text.
        return readValue(provider);
    }

    @Override
    public View createView(final Context context) {
        // Captured once so the displayed and the copied text match.
        final String value = getValue();
        TextView view = new TextView(context);
        int padding = dp(context, 8);
        view.setPadding(padding, padding, padding, padding);
        view.setTextIsSelectable(false);
        view.setText(getTitle() + ": " + value);
        view.setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(getTitle(), value));
                Toast.makeText(context, "Copied: " + getTitle(), Toast.LENGTH_SHORT).show();
            }
            // Consumes the long press even when no clipboard service is available.
            return true;
        });
        return view;
    }
}
