/*
 * Binds a native ad to the views of layout yg_sdk_native_ad_style_8 by looking each part up by id
 * in the inherited rootView. Title, action button, banner container, shake container, subtitle,
 * logo and skip view are found by id. Description, icon and image always return null. getMediaView
 * returns the same tv_ad_btn view as getActionButton. The marquee view is hidden at construction
 * and then shown or hidden on each setVideoPlaying call. initImageCallback gives a
 * BannerImageLoader built on the banner container as the image callback.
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

public class NativeMarqueeAdView extends ClickableNativeAd {

    /**
     * Looked up once in the constructor. It may be null when rootView has no adMarqueeView, which
     * the constructor checks before hiding it.
     */
    private final View marqueeView;


    /**
     * rootView must be usable as soon as super returns, since the marquee lookup comes right after
     * it.
     */
    public NativeMarqueeAdView(Context context, ViewGroup nativeView) {
        super(context, nativeView);

        // Hidden from the start, so the marquee only appears after setVideoPlaying(true).
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ViewUtils2.hide(marqueeView);
        }
    }

    /**
     * Returns the layout resource id for this style; the getters below look up their views by ids
     * inside rootView.
     */
    @Override
    public int getAdStyle() {
        long start = System.currentTimeMillis();
        int yg_sdk_native_ad_style_8 = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_8;
    }

    /**
     * Each call does a fresh findViewById with no caching. The result is null when rootView lacks
     * tv_ad_title.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView tv_ad_title = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_title;
    }


    /**
     * Always null, so this style offers no description view to its caller.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up tv_ad_btn, the same id as getActionButton, so the media view and the action button
     * are one view in this style.
     */
    @NonNull
    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        View tv_ad_btn = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_btn;
    }

    /**
     * Returns the button view itself; in this style it is the same view getMediaView returns.
     */
    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView tv_ad_btn = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_btn;
    }

    /**
     * Always null; images in this style go into the banner container through initImageCallback
     * instead of an icon view.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always null for the same reason as getIconView; getBannerContainer holds the image.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The fl_ad_img group, which initImageCallback passes to BannerImageLoader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup fl_ad_img = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fl_ad_img;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        ViewGroup fl_shake_group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fl_shake_group;
    }

    /**
     * The subtitle slot is filled by the discount_tag view.
     */
    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView discount_tag = rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return discount_tag;
    }

    /**
     * The logo slot is the iv_tag image.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView iv_tag = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv_tag;
    }

    /**
     * The skip action is bound to the close_btn view.
     */
    @Override
    public View getSkipView() {
        long start = System.currentTimeMillis();
        View close_btn = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close_btn;
    }

    /**
     * 设置跑马灯视图是否显示
     * @param marqueeVisible marqueeVisible
     */
    @Override
    public void setVideoPlaying(boolean marqueeVisible) {
        long start = System.currentTimeMillis();
        // Runs the base behaviour first, then toggles the marquee: true shows it and false hides
        // it.
        super.setVideoPlaying(marqueeVisible);
        if (marqueeVisible) {
            ViewUtils2.show(marqueeView);
        } else {
            ViewUtils2.hide(marqueeView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the loader on a fresh lookup of fl_ad_img, so the container passed is null if
     * rootView lacks that id.
     */
    @Override
    public void initImageCallback() {
        long start = System.currentTimeMillis();
        setCallback(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799666L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
