/*
 * Binds a news-feed ad layout to the ClickableNativeAd hooks: close button, ad tag, title and
 * source line. The single large image goes through a BannerImageLoader into the news_single_img
 * container, not an ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * Native ad style 12 (factory style 34): a news-feed item with a title, a source line and one large image.
 */
public class NewsSingleImageAdView extends ClickableNativeAd {

    public NewsSingleImageAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getAdStyle() {
        return R.layout.yg_sdk_native_ad_style_12;
    }

    @Override
    public View getSkipView() {
        return rootView.findViewById(R.id.close_btn);
    }

    /**
     * Returning null means no ImageView is bound; initImageCallback below places the image
     * instead.
     */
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
        return rootView.findViewById(R.id.news_single_img);
    }

    /**
     * The whole inflated item is the media view, not only the image container.
     */
    @Override
    public View getMediaView() {
        return rootView;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.news_info);
    }

    /**
     * This layout has no action button to bind.
     */
    @Override
    public TextView getActionButton() {
        return null;
    }

    /**
     * Always sends the ad's image into the container without the superclass's callback, which fits
     * the null image view above.
     */
    @Override
    public void initImageCallback() {
        setCallback(new BannerImageLoader(getBannerContainer()));
    }
}
