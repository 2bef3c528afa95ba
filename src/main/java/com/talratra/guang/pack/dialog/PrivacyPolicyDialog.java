package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks the user to agree to the user agreement and the privacy policy before the app goes on.
 */
public class PrivacyPolicyDialog {

    static final String TITLE = "用户协议与隐私政策";
    static final String MESSAGE = "感谢您使用本应用。请您仔细阅读《用户协议》和《隐私政策》，"
            + "了解我们如何收集、使用和保护您的个人信息。点击“同意并继续”即表示您已阅读并同意上述协议。";
    static final String AGREE = "同意并继续";
    static final String DISAGREE = "不同意";

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the dialog; onAgree or onDisagree runs with the user's choice. */
    public void show(final Runnable onAgree, final Runnable onDisagree) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(TITLE)
                .setMessage(MESSAGE)
                .setCancelable(false)
                .setPositiveButton(AGREE, (dialog, which) -> {
                    dialog.dismiss();
                    if (onAgree != null) {
                        onAgree.run();
                    }
                })
                .setNegativeButton(DISAGREE, (dialog, which) -> {
                    dialog.dismiss();
                    if (onDisagree != null) {
                        onDisagree.run();
                    }
                })
                .show();
    }
}
