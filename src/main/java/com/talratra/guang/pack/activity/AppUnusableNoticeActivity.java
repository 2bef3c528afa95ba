/*
 * Shows a full-screen notice whose only way out is leaving the app: both its one button and back
 * switch the login gate off and then finish every activity through ActivityUtils. It also holds
 * NoticeViews, the view builder that LogoutTipActivity reuses for its two-button tip.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import unnamed.LoginGate;

/**
 * The notice the login gate shows when the server marks the app unusable: the user can only
 * close the app.
 */
public class AppUnusableNoticeActivity extends Activity {

    /**
     * Package-private so the texts are shared within this package.
     */
    static final String TITLE = "温馨提示";
    static final String MESSAGE = "当前应用暂时无法使用，给您带来不便，敬请谅解。";
    static final String EXIT = "退出应用";

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null secondary text makes NoticeViews add only the exit button.
        setContentView(NoticeViews.build(this, TITLE, MESSAGE, EXIT, v -> exitApp(), null, null));
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    private void exitApp() {
        // The gate is switched off before the activities are finished.
        LoginGate.getInstance().setGateActive(false);
        ActivityUtils.finishAllActivities();
    }

    /** Builds the plain notice screens of this package: title, message and one or two buttons. */
    static final class NoticeViews {

        private NoticeViews() {
        }

        /**
         * Returns a centred white column: title, message, a full-width primary button and, only
         * when secondary is non-null, a second full-width button.
         */
        static LinearLayout build(Activity activity, String title, String message,
                                  String primary, android.view.View.OnClickListener onPrimary,
                                  String secondary, android.view.View.OnClickListener onSecondary) {
            float density = activity.getResources().getDisplayMetrics().density;
            // 24 dp truncated to pixels, not rounded: density 2.75 gives 66.
            int padding = (int) (24 * density);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(padding, padding, padding, padding);

            TextView titleView = new TextView(activity);
            titleView.setText(title);
            // setTextSize without a unit takes sp.
            titleView.setTextSize(18);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);

            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextSize(15);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setGravity(Gravity.CENTER);
            // Half the padding above the message and the full padding below separate it from the
            // title and the buttons.
            messageView.setPadding(0, padding / 2, 0, padding);
            root.addView(messageView);

            Button primaryButton = new Button(activity);
            primaryButton.setText(primary);
            primaryButton.setOnClickListener(onPrimary);
            root.addView(primaryButton, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // onSecondary is only used when secondary is non-null.
            if (secondary != null) {
                Button secondaryButton = new Button(activity);
                secondaryButton.setText(secondary);
                secondaryButton.setOnClickListener(onSecondary);
                root.addView(secondaryButton, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            return root;
        }
    }
}
