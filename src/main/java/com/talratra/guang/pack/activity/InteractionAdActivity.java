package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdShowListener;
import unnamed.AdViewFactory;
import unnamed.BaseNativeAd;

/**
 * The screen of a pop-up (interaction) native ad: the interaction template of the config item's style
 * ({@link AdViewFactory#createAdView}, as the loader's {@link AdLoader#wrapShowListener} wraps it),
 * bound to the ad, on a white card over the dimmed window. Its countdown ticks once a second; its
 * close view (or back) closes the screen and reports the ad closed.
 */
public class InteractionAdActivity extends Activity {

    /** Seconds the template's countdown starts at. */
    static final int COUNTDOWN_SECONDS = 5;

    private static final String EXTRA_AD = "ad";
    /** The loader and ad of each screen asked for, by the loader's session id. */
    private static final Map<String, Object[]> PENDING = new ConcurrentHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseNativeAd<?> nativeAd;
    private AdShowListener adView;
    private int secondsLeft = COUNTDOWN_SECONDS;

    /** Opens the screen for the loader's loaded ad; without one the loader reports the show failed. */
    public static void open(Activity activity, AdLoader loader, BaseNativeAd<?> nativeAd) {
        if (nativeAd == null) {
            loader.reportShowFailure("no ad");
            return;
        }
        PENDING.put(loader.getSessionId(), new Object[] {loader, nativeAd});
        Intent intent = new Intent(loader.context, InteractionAdActivity.class)
                .putExtra(EXTRA_AD, loader.getSessionId());
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object[] ad = PENDING.remove(String.valueOf(getIntent().getStringExtra(EXTRA_AD)));
        if (ad == null) {
            finish();
            return;
        }
        AdLoader loader = (AdLoader) ad[0];
        nativeAd = (BaseNativeAd<?>) ad[1];
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x99000000);
        FrameLayout card = new FrameLayout(this);
        card.setBackgroundColor(Color.WHITE);
        root.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        int style = loader.getPositionConfigItem() != null ? loader.getPositionConfigItem().getAdStyle() : 0;
        adView = loader.wrapShowListener(AdViewFactory.createAdView(style, this, card, nativeAd));
        adView.setNativeDate(nativeAd);
        card.addView(adView.getAdContainer());
        View close = adView.getSkipView();
        if (close != null) {
            close.setOnClickListener(v -> close());
        }
        tick();
    }

    /** Shows the seconds left and ticks again a second later, down to -1 (which hides the countdown). */
    private void tick() {
        adView.setIndex(secondsLeft);
        if (secondsLeft-- >= 0) {
            handler.postDelayed(this::tick, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (!isFinishing()) {
            finish();
            nativeAd.closeAd();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
