/** Stand-in for the Tencent (GDT) ad SDK's NativeAdContainer (the SDK is not served): a plain FrameLayout holding a native ad's views. */
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {

    public NativeAdContainer(Context context) {
        super(context);
    }
}
