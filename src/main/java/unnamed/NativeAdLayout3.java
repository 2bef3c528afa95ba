/*
 * Binds a native ad layout to views looked up by id inside rootView, with the whole root serving
 * as the media view. Skip, image and icon views do not exist in this style, so those getters
 * return null. The action button returns the same title TextView as the description. Banner images
 * load into the fl_ad_img container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayout3 extends ClickableNativeAd {
    public NativeAdLayout3(Context context, ViewGroup rootView) {
        super(context, rootView);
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
    public int getAdStyle() {
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @NonNull
    @Override
    public View getMediaView() {
        return rootView;
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    // This layout has no separate description view; the title view is reused
    @Override
    public TextView getActionButton() {
        return getDescView();
    }

    @Override
    public void initImageCallback() {
        // Each call creates a new BannerImageLoader around the container that getBannerContainer
        // looks up at that moment.
        setCallback(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }
}
