/*
 * Supplies a minimal native ad layout to ClickableNativeAd: the style resource to use, and which
 * views inside rootView fill each ad role. Only two views are looked up by id, the close button as
 * the skip view and the ad icon. rootView itself serves as both the banner container and the media
 * view. The image, logo, title, description and action-button getters return null, and
 * initImageCallback only runs its timing check, so this layout offers no such views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayout4 extends ClickableNativeAd {
    public NativeAdLayout4(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getSkipView() {
        long startTime = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout exposes no separate content image.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the root itself rather than a child, so the banner container and the media view
        // are the same object.
        ViewGroup viewGroup = this.rootView;
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        // The layout resource for this style; rootView must contain close_btn and iv_ad_icon for
        // the lookups in the other getters to find anything.
        int i_sdk_native_ad_style_22 = R.layout.yg_sdk_native_ad_style_22;
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i_sdk_native_ad_style_22;
    }

    @Override
    @NonNull
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // Same group that getBannerContainer returns.
        ViewGroup viewGroup = this.rootView;
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title text view exists in this layout.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not an ImageView; a
        // missing id gives null instead.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.iv_ad_icon);
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view; the close button from getSkipView is the only control looked up.
        return null;
    }

    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description text view either, so only the icon carries ad content by id.
        return null;
    }
}
