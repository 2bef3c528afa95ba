/** Stand-in for the Baidu ad SDK's XNativeView (the SDK is not served): a plain view that keeps its settings and native ad. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that plays a native ad's video. The stand-in is an empty {@link FrameLayout}: it keeps
 * the ad and the progress bar settings, and {@link #render()} draws nothing.
 */
public class XNativeView extends FrameLayout {

    private NativeResponse nativeItem;
    private boolean showProgress;
    private int progressBarColor;
    private int progressBackgroundColor;
    private int progressHeightInDp;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse nativeItem) {
        this.nativeItem = nativeItem;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setProgressBarColor(int color) {
        this.progressBarColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
    }

    public void setProgressHeightInDp(int heightInDp) {
        this.progressHeightInDp = heightInDp;
    }

    /** Renders the ad's video; the stand-in has none to render. */
    public void render() {
    }
}
