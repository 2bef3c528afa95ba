/*
 * Maps the parts of a small floating native ad card to views in the style 26 layout for
 * ClickableNativeAd. Each getter looks a child of rootView up by id when it is called, so the
 * getters only find views once rootView holds that layout. The ad image has no ImageView of its
 * own; initImageCallback loads it into the fl_ad_img container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * Native ad style 26 (factory style 48): a small floating card with icon, title, description, button and image.
 */
public class FloatingAdView extends ClickableNativeAd {

    public FloatingAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getAdStyle() {
        return R.layout.yg_sdk_native_ad_style_26;
    }

    @Override
    public View getSkipView() {
        return rootView.findViewById(R.id.close_btn);
    }

    /**
     * Returns no image view; the ad image goes into the banner container through the callback set
     * in initImageCallback.
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    /**
     * The action button doubles as the media view, so both getters return the same TextView.
     */
    @Override
    public View getMediaView() {
        return getActionButton();
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initImageCallback() {
        // getBannerContainer is looked up at this moment, so rootView must already hold the layout
        // when this runs.
        setCallback(new BannerImageLoader(getBannerContainer()));
    }
}
