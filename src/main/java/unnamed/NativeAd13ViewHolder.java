/*
 * Binds a native ad to layout style 13 by telling the ClickableNativeAd base which views to use.
 * getAdStyle names the layout, getTitleView and getBannerContainer look views up in the base's
 * rootView, and getMediaView and initImageCallback both reuse the banner container. The skip,
 * image, logo, description and action-button getters all return null, so this style supplies only
 * a title and a banner area. Lookups run on every call, so rootView must already hold the inflated
 * layout. Each method is wrapped in a timer that prints only past a fixed threshold and does not
 * change the result.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAd13ViewHolder extends ClickableNativeAd {
    public NativeAd13ViewHolder(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
    }

    /**
     * Always returns null, so this layout offers no skip view to the base.
     */
    @Override
    public View getSkipView() {
        long time = System.currentTimeMillis();
        View adIconView = null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adIconView;
    }

    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();

        ImageView adLogoView = null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLogoView;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();

        ImageView coverImageView = null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverImageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();

        // findViewById yields null when the id is absent, and the cast lets that null through. A
        // view of another type under this id would throw ClassCastException, and a null rootView
        // throws NullPointerException here.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public int getAdStyle() {
        long time = System.currentTimeMillis();
        // This is the resource id of the layout whose views the lookups in this class expect to
        // find.
        int layoutResId = R.layout.yg_sdk_native_ad_style_13;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    @NonNull
    public View getMediaView() {
        long time = System.currentTimeMillis();

        // The media area is the same view object as the banner container, found by a fresh lookup
        // on each call.
        View adContainerView = getBannerContainer();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainerView;
    }


    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();

        TextView titleView = (TextView) rootView.findViewById(R.id.news_title);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();

        TextView descriptionView = null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public void initImageCallback() {
        long time = System.currentTimeMillis();

        // The loader is built around the banner container, so image loading depends on that lookup
        // succeeding. Call this only after rootView is set.
        setCallback(new BannerImageLoader(getBannerContainer()));
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionButton() {
        long time = System.currentTimeMillis();

        TextView actionButtonView = null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706499799660L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButtonView;
    }
}
