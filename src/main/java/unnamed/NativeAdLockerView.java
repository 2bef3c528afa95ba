/*
 * Maps each role of a native ad (skip control, logo, banner area, title, icon, description and
 * action button) to a view found by id in rootView, and reports a layout resource id through
 * getAdStyle. Every getter does a fresh lookup on each call, with no caching, so rootView must
 * already be set and must hold those ids before any getter runs. getMediaView and getActionButton
 * share one view, and initImageCallback builds its image callback around the view
 * getBannerContainer returns, so both depend on the same lookups.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLockerView extends ClickableNativeAd {

    /**
     * Passes both arguments straight to ClickableNativeAd and adds no state of its own.
     */
    public NativeAdLockerView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getSkipView() {
        // Elapsed time is measured around the lookup, and the print branch runs only when it
        // exceeds the fixed threshold, so a normal call just returns the view found.
        long startTime = System.currentTimeMillis();
        // Returns null, as findViewById does, when rootView has no view with this id.
        View viewById = rootView.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public ImageView getImageView() {
        // Does no lookup, so this layout never supplies a separate image view and callers always
        // get null.
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // A missing id gives null, which the cast lets through, but a view with this id that is
        // not an ImageView throws ClassCastException.
        ImageView findViewById = (ImageView) rootView.findViewById(R.id.ad_tag);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The result goes to initImageCallback, so a layout without this id leaves the banner
        // loader with a null container.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        // Only the resource id is returned; nothing in this class inflates the layout.
        int yg_sdk_native_ad_style_locker2 = R.layout.yg_sdk_native_ad_style_locker2;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_locker2;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // The media role gets the same TextView as the action button, so code that styles or swaps
        // one also changes the other.
        TextView textView = getActionButton();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // A view with this id that is not a TextView throws ClassCastException here.
        TextView findViewById = (TextView) rootView.findViewById(R.id.title);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView findViewById = (ImageView) rootView.findViewById(R.id.icon);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView findViewById = (TextView) rootView.findViewById(R.id.btn);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs first, so rootView must be set before this call or it throws
        // NullPointerException.
        setCallback(new BannerImageLoader(getBannerContainer()));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Like the other getters, each call looks the view up again.
        TextView findViewById = (TextView) rootView.findViewById(R.id.des);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706499799666L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }
}
