/*
 * Supplies the views for one native ad layout, inflated from yg_sdk_native_ad_style_19 and looked
 * up by id in the inherited rootView. Only the title, logo tag and banner container come from that
 * layout, and the media view is the whole root. The skip, image, icon, description and action
 * button getters return null. initImageCallback ties the banner container to a BannerImageLoader,
 * so that layout has to be in rootView before it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 *  这个是广告样式View
 */


public class NativeAdStyle19View extends ClickableNativeAd {

    /**
     * This style has no skip control, so it returns null and callers must handle a missing view.
     */
    @Override
    public View getSkipView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    /**
     * Returns null because the ad image goes into the banner container (see initImageCallback),
     * not into a separate ImageView.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // Looks the tag view up on each call instead of caching it, so it is null until rootView
        // holds the style 19 layout.
        ImageView returnValue = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return returnValue;
    }

    /**
     * Passes both arguments straight to ClickableNativeAd, which keeps the root as the rootView
     * field that every getter here reads.
     */
    public NativeAdStyle19View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // fl_ad_img is the frame the banner image loader draws into; without it initImageCallback
        // would get a null container.
        ViewGroup returnValue = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return returnValue;
    }

    @Override
    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        // Layout resource id for this style; the ids read by the getters (iv_tag, fl_ad_img,
        // tv_ad_title) must exist in it.
        int returnValue = R.layout.yg_sdk_native_ad_style_19;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return returnValue;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // The whole root serves as the media view, which lets this getter stay non-null as its
        // annotation promises.
        ViewGroup returnValue = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return returnValue;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView returnValue = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return returnValue;
    }

    /**
     * No icon in this style, so null is returned.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    /**
     * No description text in this style, so null is returned.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        // Resolves the banner container at call time and hands it a corner radius in pixels, read
        // from the style 15 corner dimension, so the image loader gets an absolute size already
        // scaled to the screen density.
        setCallback(new BannerImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No action button in this style, so null is returned.
     */
    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799661L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }
}
