/** Stand-in for the Baidu ad SDK's AdView (the SDK is not served): the banner ad view, a plain empty view. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The view of a banner ad. The stand-in is an empty {@link RelativeLayout}.
 */
public class AdView extends RelativeLayout {

    public AdView(Context context) {
        super(context);
    }
}
