/** Stand-in for the Tencent (GDT) ad SDK's MediaView (the SDK is not served): a plain FrameLayout for a native ad's video. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
