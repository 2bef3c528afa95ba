package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

import unnamed.LoginGate;

/**
 * The tip the login gate shows when the account is being cancelled (logged out for good): the
 * user may go on with the queued step or leave the app. Not shown while the app is signing out
 * itself (logoutOperating).
 */
public class LogoutTipActivity extends Activity {

    static final String TITLE = "账号注销提示";
    static final String MESSAGE = "您的账号已申请注销，注销完成后将无法继续使用相关服务。";
    static final String GO_ON = "我知道了";
    static final String EXIT = "退出应用";

    private static volatile boolean logoutOperating;

    public static void start(Context context) {
        if (logoutOperating || context == null) {
            return;
        }
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The app is signing the user out and will exit: no tip from now on, and a shown one closes. */
    public static void logoutOperating(Activity activity) {
        logoutOperating = true;
        if (activity instanceof LogoutTipActivity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUnusableNoticeActivity.NoticeViews.build(this, TITLE, MESSAGE,
                GO_ON, v -> close(true), EXIT, v -> exitApp()));
    }

    @Override
    public void onBackPressed() {
        close(true);
    }

    private void close(boolean goOn) {
        LoginGate gate = LoginGate.getInstance();
        gate.setGateActive(false);
        // the user goes on: the logout state is through, so the queued step runs past the gate
        gate.saveState(false, false, 0L);
        gate.finishGate(goOn);
        finish();
    }

    private void exitApp() {
        LoginGate gate = LoginGate.getInstance();
        gate.setGateActive(false);
        gate.finishGate(false);
        ActivityUtils.finishAllActivities();
    }
}
