package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner's image loader fits an ad's video: 0 resizes the container to the video's ratio, 1 resizes the video inside the container.
 */
@IntDef({VideoMode.FIT_CONTAINER, VideoMode.FIT_VIDEO})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
    int FIT_CONTAINER = 0;
    int FIT_VIDEO = 1;
}
