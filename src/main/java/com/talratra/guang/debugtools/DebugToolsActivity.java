/*
 * Shows the debug sections handed to open() as one scrolling column. open() copies the list into a
 * static map under a fresh integer id and passes only that id in the intent; onCreate looks the id
 * up and builds, per section, a bold header or an action button followed by each item's own row.
 * The map is shared by all instances and always touched inside synchronized (panels). An entry is
 * dropped in onDestroy only when the screen is finishing, so a recreated screen still finds its
 * list, while an unknown id leaves the "No debug items" text.
 */
package com.talratra.guang.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.DebugModelItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The debug panel screen: lists the given DebugModel sections, each as a title (a button when the
 * section has an action) followed by its items' rows. Built in code with plain widgets.
 */
public class DebugToolsActivity extends Activity {

    public static final String EXTRA_PANEL_ID = "debug_panel_id";

    /**
     * Holds the section lists keyed by panel id, since they carry Runnables and item objects that
     * the intent extra does not; entries live until their screen finishes.
     */
    private static final Map<Integer, List<DebugModel>> panels = new HashMap<>();
    private static int lastPanelId;

    private int panelId;
    private List<DebugModel> models = Collections.emptyList();

    /** Opens a panel screen that shows the models. */
    public static void open(Context context, List<DebugModel> models) {
        int id;
        synchronized (panels) {
            // Pre-increment makes the first id 1, so the default 0 that getIntExtra returns for a
            // missing extra never matches a stored panel.
            id = ++lastPanelId;
            // The list is copied, so later changes to the caller's list do not alter an opened
            // panel.
            panels.put(id, new ArrayList<>(models));
        }
        Intent intent = new Intent(context, DebugToolsActivity.class);
        intent.putExtra(EXTRA_PANEL_ID, id);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra this is 0, which is never a key, so models stays the empty list.
        panelId = getIntent().getIntExtra(EXTRA_PANEL_ID, 0);
        synchronized (panels) {
            List<DebugModel> found = panels.get(panelId);
            if (found != null) {
                models = found;
            }
        }
        setContentView(buildContent());
    }

    /** The sections this screen shows. */
    public List<DebugModel> getDebugModels() {
        return Collections.unmodifiableList(models);
    }

    private View buildContent() {
        int padding = dp(12);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, padding, padding, padding);

        if (models.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No debug items");
            list.addView(empty);
        }
        for (final DebugModel model : models) {
            if (model == null) {
                continue;
            }
            // A non-null action turns the title into a button; a null one gives a plain bold
            // header.
            final Runnable action = model.getClickAction();
            if (action != null) {
                Button button = new Button(this);
                button.setText(model.getTitle());
                button.setAllCaps(false);
                button.setOnClickListener(v -> action.run());
                list.addView(button);
            } else {
                TextView header = new TextView(this);
                header.setText(model.getTitle());
                header.setTypeface(Typeface.DEFAULT_BOLD);
                header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                header.setPadding(0, padding, 0, dp(4));
                list.addView(header);
            }
            // Each item builds its row once here, so the values a row shows are those read when
            // the content was built.
            for (DebugModelItem item : model.getItems()) {
                list.addView(item.createView(this));
            }
        }

        ScrollView scrollView = new ScrollView(this);
        // Full width and wrap-content height let the column grow past the screen and scroll.
        scrollView.addView(list, new ScrollView.LayoutParams(
                ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped on recreation (for example a rotation), so the new instance, started with the
        // same intent, finds its list again.
        if (isFinishing()) {
            synchronized (panels) {
                panels.remove(panelId);
            }
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to nearest: 12 dp at density 2.75 is 33.0, plus 0.5
        // gives 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
