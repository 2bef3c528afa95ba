/*
 * Builds an editable row: the title above a line with a single-line text field and a Save button.
 * The field is filled once, when the row is built, from the value provider through readValue, and
 * is not refreshed afterwards; Save passes whatever text the field holds at click time to the
 * listener.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.DebugModelItem;

/**
 * An editable row of the debug panel: the title, a text field holding the current value and a save
 * button that hands the typed text to the listener.
 */
public class EditItem extends DebugModelItem {

    /** Receives the text when the user saves. */
    public interface OnSaveListener {
        void onSave(String value);
    }

    private final ValueProvider currentValue;
    private final OnSaveListener saveListener;

    /**
     * Both arguments may be null: a null provider leaves the field empty and a null listener makes
     * Save do nothing.
     */
    public EditItem(String title, ValueProvider currentValue, OnSaveListener saveListener) {
        super(title);
        this.currentValue = currentValue;
        this.saveListener = saveListener;
    }

    @Override
    public View createView(Context context) {
        int padding = dp(context, 8);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(getTitle());
        row.addView(titleView);

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        // readValue returns "" for a null provider or value, and "(ExceptionName: message)" when
        // the provider throws, which then sits in the field and would be saved as typed text.
        input.setText(readValue(currentValue));
        // Zero width with weight 1 gives the field all the width the button leaves.
        line.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(v -> {
            if (saveListener != null) {
                saveListener.onSave(input.getText().toString());
            }
        });
        line.addView(save, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.addView(line);
        return row;
    }
}
