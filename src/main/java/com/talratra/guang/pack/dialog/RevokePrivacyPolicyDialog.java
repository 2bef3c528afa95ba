package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks the user to confirm withdrawing the privacy-policy consent (the app then signs out and exits).
 */
public final class RevokePrivacyPolicyDialog {

    static final String TITLE = "撤回隐私政策同意";
    static final String MESSAGE = "撤回同意后，我们将停止收集和使用您的个人信息，应用将退出登录并关闭。确定撤回吗？";
    static final String CANCEL = "取消";
    static final String CONFIRM = "确定撤回";

    private RevokePrivacyPolicyDialog() {
    }

    /** Shows the dialog; onCancel or onConfirm runs with the user's choice. */
    public static void show(Activity activity, final Runnable onCancel, final Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(TITLE)
                .setMessage(MESSAGE)
                .setCancelable(false)
                .setNegativeButton(CANCEL, (dialog, which) -> {
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .setPositiveButton(CONFIRM, (dialog, which) -> {
                    dialog.dismiss();
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .show();
    }
}
