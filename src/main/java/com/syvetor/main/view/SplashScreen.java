package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnono.yfly.R;
import com.syvetor.main.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInitializer;
import unnamed.ModuleRegistry;
import unnamed.PrivacyPolicyManager;
import unnamed.RewardDialogListener;
import unnamed.SdkConfig2;

/**
 * The launcher: shows the app's name while PrivacyPolicyManager asks for the user's consent.
 * Agree stores it, runs the SDK's launch after consent (AppInitializer.startApp), opens the main
 * screen and hands the launch intent's JSON to the SDK; Disagree closes the screen, and the SDK
 * stays in limited mode.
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
                routeLaunchJson();
                finish();
            }
        });
    }

    /**
     * Hands the JSON that the launch intent carries (a push's payload, in a string extra) to the
     * SDK, which routes it to its page (SdkConfig2.initChannel).
     */
    private void routeLaunchJson() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            try {
                if (value instanceof String) {
                    new JSONObject((String) value);
                    ModuleRegistry.getInstance(SdkConfig2.class).initChannel(this, (String) value);
                }
            } catch (JSONException notJson) {
                // an extra of another kind
            }
        }
    }
}
