/*
 * Supplies the layout and view lookups for native ad style 20 on top of ClickableNativeAd. Each
 * view getter either finds a view by id in the inherited rootView or returns null when this style
 * has no such slot. The media slot is the whole rootView rather than a child. initImageCallback
 * builds a BannerImageLoader from the banner container and a corner radius and registers it with
 * setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle20 extends ClickableNativeAd {

    /**
     * Passes context and container unchanged to the base class; this subclass keeps no state of
     * its own.
     */
    public NativeAdStyle20(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getAdStyle() {
        long now = System.currentTimeMillis();
        // The base class asks for this resource id; it is the only place style 20 names its
        // layout.
        int layout = R.layout.yg_sdk_native_ad_style_20;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public View getSkipView() {
        long now = System.currentTimeMillis();
        // findViewById searches rootView and its descendants, and yields null when no view there
        // carries close_btn.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getImageView() {
        long now = System.currentTimeMillis();
        // This style has no main image view, so the slot is always null.
        ImageView mainImage = null;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainImage;
    }

    @Override
    public ImageView getLogoView() {
        long now = System.currentTimeMillis();
        // No logo slot in this layout; always null.
        ImageView logoImage = null;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoImage;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long now = System.currentTimeMillis();
        // The cast assumes the news_single_img view is a ViewGroup; a plain view with that id
        // would throw ClassCastException here.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    @NonNull
    public View getMediaView() {
        long now = System.currentTimeMillis();
        // The entire root group serves as the media view, which keeps the @NonNull contract as
        // long as rootView itself is set.
        ViewGroup rootGroup = rootView;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootGroup;
    }

    @Override
    public TextView getTitleView() {
        long now = System.currentTimeMillis();
        // No title slot in this layout; always null.
        TextView titleView = null;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getIconView() {
        long now = System.currentTimeMillis();
        // Only iv_ad_icon is looked up for the icon, and it must be an ImageView for the cast to
        // succeed.
        ImageView iconView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public void initImageCallback() {
        long now = System.currentTimeMillis();
        // getBannerContainer runs its lookup again here, and the corner radius comes from the
        // style 15 dimension, converted to whole pixels by getDimensionPixelSize.
        setCallback(new BannerImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionButton() {
        long now = System.currentTimeMillis();
        // The action button slot is always null for this style.
        TextView bodyView = null;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyView;
    }

    @Override
    public TextView getDescView() {
        long now = System.currentTimeMillis();
        // The description slot is always null for this style.
        TextView descView = null;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1706499799662L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }
}
