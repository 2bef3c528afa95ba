/*
 * Supplies a banner-style native ad's layout resource and the views inside it to
 * ClickableNativeAd. getAdStyle names the layout, and the other getters either look up children of
 * rootView by id or return null for the skip, image, icon and action button slots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class BannerAdView extends ClickableNativeAd {
    public BannerAdView(
            Context context,
            ViewGroup parentView
    ) {
        super(context, parentView);
    }

    @Override
    public View getSkipView() {
        return null;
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
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public int getAdStyle() {
        return R.layout.yg_sdk_native_ad_style_17;
    }

    @Override
    @NonNull
    public View getMediaView() {
        // Returns the whole root view rather than a child, so unlike the id lookups it cannot miss
        // an id.
        return rootView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @Override
    public void initImageCallback() {
        // Image loading goes to the banner container, so this relies on advanced_view_container
        // being in rootView; if that id is absent, findViewById yields null and null is passed to
        // BannerImageLoader.
        setCallback(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }
}
