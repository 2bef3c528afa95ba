package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner's image loader sizes the ad image: 1 keeps the 16:9 frame for tall images, 2 follows the image's own ratio.
 */
@IntDef({ImageStyle.DEFAULT, ImageStyle.FIT_RATIO})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
    int DEFAULT = 1;
    int FIT_RATIO = 2;
}
