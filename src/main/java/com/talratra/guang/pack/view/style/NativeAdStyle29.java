package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.BannerImageLoader;
import unnamed.ClickableNativeAd;

/**
 * Native ad style 29 (factory style 57): image on top, then icon, title, subtitle and the action button.
 */
public class NativeAdStyle29 extends ClickableNativeAd {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getAdStyle() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public View getSkipView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public View getMediaView() {
        return getActionButton();
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public void initImageCallback() {
        setCallback(new BannerImageLoader(getBannerContainer()));
    }
}
