/*
 * Binds the yg_sdk_native_ad_style_24 layout to the view roles that ClickableNativeAd asks for.
 * All lookups go through rootView, inherited from ClickableNativeAd. Only the icon is found by id
 * inside that root. The banner container and the media view are the root itself. The skip, image,
 * logo, title, description and action-button getters return null. initImageCallback installs
 * nothing, so this style attaches no image loader of its own.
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
 * @description:自渲染广告
 */

public class NativeAdStyle24Layout extends ClickableNativeAd {

    public NativeAdStyle24Layout(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * This style has no close or skip control, so callers receive null and need a null check
     * before using the result.
     */
    @Override
    public View getSkipView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Banner content goes straight into the root, the same object getMediaView returns.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return rootView;
    }

    /**
     * The layout id comes from the generated R class, so renaming or removing the layout file
     * breaks this reference at compile time.
     */
    @Override
    public int getAdStyle() {
        long a = System.currentTimeMillis();
        int v_sdk_native_ad_style_24 = R.layout.yg_sdk_native_ad_style_24;
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v_sdk_native_ad_style_24;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long a = System.currentTimeMillis();
        ViewGroup container = rootView;
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * findViewById returns null if the layout lacks iv_ad_icon. The cast throws ClassCastException
     * if that id names a view that is not an ImageView.
     */
    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        ImageView adIcon = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adIcon;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Left empty, unlike VideoListAdLayout, so no BannerImageLoader or other callback is set for
     * this style.
     */
    @Override
    public void initImageCallback() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public TextView getActionButton() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799663L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        //该样式没有行动按钮
        return null;
    }
}
