/*
 * Shows a permission reason over a see-through window: the tip text comes from the intent, and
 * with none the screen finishes at once. The tip is a rounded white card pinned near the top; a
 * tap on the page or a DismissEvent from EventBus closes it. Registration with EventBus happens
 * only after the views are built, so onDestroy checks isRegistered before unregistering. Every
 * finish, the early one included, runs without a closing animation.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * A see-through page that shows, at the top of the screen, why the app asks for a permission
 * while the system's permission dialog is up; it closes on DismissEvent.
 */
public class PermissionTipActivity extends Activity {

    /** The tip text to show (String extra, under DelayedPermissionTip's key). */
    public static final String EXTRA_TIP = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Posted on EventBus to close the tip. */
    public static class DismissEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the screen below show around the card.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String tip = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_TIP);
        // Null or empty tip: finish and return before EventBus registration, which is why
        // onDestroy checks it.
        if (TextUtils.isEmpty(tip)) {
            finish();
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        TextView tipView = new TextView(this);
        tipView.setText(tip);
        tipView.setTextColor(Color.parseColor("#333333"));
        tipView.setTextSize(14);
        tipView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // An 8 dp corner radius in pixels, from density.
        background.setCornerRadius(8 * density);
        tipView.setBackground(background);

        FrameLayout root = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // 16 dp at the sides and 40 dp from the top of the window.
        params.setMargins(padding, (int) (40 * density), padding, 0);
        root.addView(tipView, params);
        // A tap anywhere on the root closes the tip.
        root.setOnClickListener(v -> finish());
        setContentView(root);

        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode runs finish on the main thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissEvent(DismissEvent event) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations after finishing make the page vanish without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Needed because the early finish path never registers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
