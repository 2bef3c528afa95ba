/*
 * A native ad holder for a news-style layout with a title, a single-image container, an info view
 * used as the media view, and a close button. It has no action button, logo, image or description
 * view, so those getters return null. Images are loaded into the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdHolder extends ClickableNativeAd {

    public NewsNativeAdHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getAdStyle() {
        return R.layout.yg_sdk_native_ad_style_14;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @NonNull
    @Override
    public View getMediaView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }


    @Override
    public View getSkipView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void initImageCallback() {
        // The image loader targets the same container that getBannerContainer returns.
        setCallback(new BannerImageLoader(getBannerContainer()));
    }
}
