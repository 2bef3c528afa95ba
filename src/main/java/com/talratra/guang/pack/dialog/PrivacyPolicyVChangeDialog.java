package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * Tells the user that the privacy policy changed, with the server's message.
 */
public final class PrivacyPolicyVChangeDialog {

    static final String TITLE = "隐私政策更新";
    static final String MESSAGE = "我们更新了《隐私政策》，请您仔细阅读。";
    static final String OK = "我知道了";

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(TITLE)
                .setMessage(TextUtils.isEmpty(message) ? MESSAGE : message)
                .setCancelable(false)
                .setPositiveButton(OK, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
