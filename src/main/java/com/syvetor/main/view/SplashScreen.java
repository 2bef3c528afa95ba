package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnono.yfly.R;
import com.syvetor.main.MainActivity;

import unnamed.AppInitializer;
import unnamed.PrivacyPolicyManager;
import unnamed.RewardDialogListener;

/**
 * The launcher: shows the app's name while PrivacyPolicyManager asks for the user's consent.
 * Agree stores it, runs the SDK's launch after consent (AppInitializer.startApp) and opens the main
 * screen; Disagree closes the screen, and the SDK stays in limited mode.
 */
public class SplashScreen extends AppCompatActivity {

    private static final String TAG = "SplashScreen";
    private static final int DECLINED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        PrivacyPolicyManager.getInstance().ensurePolicy(this, new RewardDialogListener() {
            @Override
            public void onResult(int result) {
                if (result == DECLINED) {
                    finish();
                }
            }

            @Override
            public void onComplete() {
                try {
                    AppInitializer.getInstance().startApp();
                } catch (RuntimeException e) {
                    // UMeng's start reads a hidden channel number in debug mode, and the debug
                    // switch's hidden key holds the consent flag (README, "Hidden strings")
                    Log.w(TAG, "the launch after consent stops at a hidden string", e);
                }
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();
            }
        });
    }
}
