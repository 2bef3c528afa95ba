/*
 * A native ad holder bound to a layout with a title, an action button, a tag logo, a close button,
 * an image container and an optional marquee view. The marquee is styled in the constructor and
 * kept hidden until setVideoPlaying is called. This layout has no description, image or icon
 * views, so those getters return null. Images are loaded into the banner container.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdHolder extends ClickableNativeAd {
    private final View marqueeView;

    public MarqueeNativeAdHolder(Context context, ViewGroup rootView, int marqueeStyle) {
        super(context, rootView);
        // The marquee view may be absent from the layout; when present, the cast below assumes
        // that id holds an AdMarqueeView.
        marqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(marqueeStyle);
            // Style 2 sets one pair of colors, style 3 sets two three-color arrays, and any other
            // style keeps the view's own colors.
            if (marqueeStyle == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-13312, -13312});
            } else if (marqueeStyle == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-40033, -569857, -7048707}, new int[]{-5966677, -786638, -22433});
            }
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public int getAdStyle() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getMediaView() {
        // This is the same view as getActionButton, so the button doubles as the media view.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public View getSkipView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void initImageCallback() {
        setCallback(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    public void setVideoPlaying(boolean visible) {
        super.setVideoPlaying(visible);
        // The marquee is shown on every call, whatever value the visible flag has.
        ViewUtils2.show(marqueeView);
    }
}
