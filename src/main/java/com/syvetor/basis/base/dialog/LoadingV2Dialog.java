/*
 * Builds a transparent, untitled dialog whose 72dp frame shows either a spinner or an image loaded
 * with Glide from a url. onCreate builds the views and then calls showImage. setImageUrl stores
 * the url and reapplies it only once the views exist, so a url set before creation takes effect in
 * onCreate. show does nothing while the activity is finishing, and dismiss does nothing unless the
 * dialog is showing.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

/**
 * The loading dialog web pages ask for: a spinner, or the page's loading image (a picture or GIF
 * at a url) when one was set.
 */
public class LoadingV2Dialog extends Dialog {

    private final Activity activity;
    private FrameLayout root;
    private ProgressBar progressBar;
    private ImageView imageView;
    private String imageUrl;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is dropped before setContentView adds any content, which is the order
        // Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int size = dp(72);
        root = new FrameLayout(getContext());
        progressBar = new ProgressBar(getContext());
        // The spinner is half the image's size, and both sit centred in the same frame.
        root.addView(progressBar, new FrameLayout.LayoutParams(size / 2, size / 2, Gravity.CENTER));
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(View.GONE);
        root.addView(imageView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(root, new FrameLayout.LayoutParams(size, size));
        showImage();
    }

    /** The loading image to show instead of the spinner; empty for the spinner. */
    public void setImageUrl(String url) {
        imageUrl = url;
        if (imageView != null) {
            showImage();
        }
    }

    private void showImage() {
        // An empty url or a finishing activity falls back to the spinner, so Glide is never
        // started for an activity that is going away.
        if (TextUtils.isEmpty(imageUrl) || activity.isFinishing()) {
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            return;
        }
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(activity).load(imageUrl).into(imageView);
    }

    @Override
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest pixel: at density 2.75, 72 × 2.75 + 0.5 =
        // 198.5, which the cast turns into 198.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
