package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays native feed ads over a web page: each ad view sits at the window position the page
 * gives for it, and can be hidden while its slot is out of sight.
 */
public class FeedAdContainerView extends FrameLayout {

    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds the ad view at the container's top left, width pixels wide (the full width when width <= 0). */
    public void addAdView(int width, View adView) {
        if (adView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent == this) {
            return;
        }
        if (parent != null) {
            parent.removeView(adView);
        }
        addView(adView, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Takes the ad view out; a view that was hidden is made visible again for its next use. */
    public void removeAdView(View adView, boolean hidden) {
        if (adView == null) {
            return;
        }
        if (adView.getParent() == this) {
            removeView(adView);
        }
        if (hidden) {
            adView.setVisibility(VISIBLE);
        }
    }

    /**
     * Puts the ad view's top left at the window position (x, y) and shows or hides it; unless
     * forced, nothing is done when it is there already.
     */
    public void moveAdView(View adView, int x, int y, boolean hidden, boolean force) {
        if (adView == null || adView.getParent() != this) {
            return;
        }
        getLocationInWindow(location);
        float tx = x - location[0];
        float ty = y - location[1];
        int visibility = hidden ? INVISIBLE : VISIBLE;
        if (!force && adView.getTranslationX() == tx && adView.getTranslationY() == ty
                && adView.getVisibility() == visibility) {
            return;
        }
        adView.setTranslationX(tx);
        adView.setTranslationY(ty);
        adView.setVisibility(visibility);
        if (force) {
            adView.requestLayout();
        }
    }
}
