/*
 * Supplies the child views for a native ad banner built from the yg_sdk_native_ad_style_2 layout.
 * getAdStyle returns that layout resource, and each getter looks up a view by id in the inherited
 * rootView, so the getters only work once rootView holds this layout. The action button also
 * serves as the media view, and this style returns no image view. initImageCallback attaches a
 * BannerImageLoader to the banner container. Each method times its own work and prints only past a
 * fixed threshold.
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

public class NativeAdStyleTwoView extends BaseBannerView {

    public NativeAdStyleTwoView(Context context, ViewGroup adParent) {
        super(context, adParent);
    }

    @Override
    public int getAdStyle() {
        long e = System.currentTimeMillis();
        // Returns a layout resource id, not a style number. Every id the getters below look up
        // must exist in this layout, or findViewById returns null.
        int ygSdkNativeAdStyle2 = R.layout.yg_sdk_native_ad_style_2;
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        // As in every method here, the elapsed milliseconds are printed with a decoded suffix only
        // above this fixed threshold.
        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ygSdkNativeAdStyle2;
    }

    @Override
    @NonNull
    public View getMediaView() {
        long e = System.currentTimeMillis();
        // The media slot reuses the TextView found by getActionButton, so one view fills both
        // roles. Keeping the @NonNull promise depends on default_btn being present in the layout.
        TextView defaultButton = getActionButton();
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return defaultButton;
    }

    @Override
    public ImageView getIconView() {
        long e = System.currentTimeMillis();
        // The cast throws ClassCastException if ad_icon is not an ImageView in the layout.
        ImageView imageView = (ImageView) rootView.findViewById(com.talratra.guang.R.id.ad_icon);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public ImageView getImageView() {
        long e = System.currentTimeMillis();
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This style has no image view. initImageCallback hands the banner container to a
        // BannerImageLoader instead.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long e = System.currentTimeMillis();
        // The logo slot is filled by the ad_tag view, which must be an ImageView for the cast to
        // hold.
        ImageView imageView = (ImageView) rootView.findViewById(com.talratra.guang.R.id.ad_tag);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long e = System.currentTimeMillis();
        // The title comes from the sceneadsdk_default_ad_title id in the same inflated layout.
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;

    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long e = System.currentTimeMillis();
        // Returns null when the layout has no fl_shake_group, which is why the result is marked
        // @Nullable.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getSubtitleView() {
        long e = System.currentTimeMillis();
        // The subtitle comes from discount_tag, while getDescView reads ad_subtitle. Changing
        // either id moves text between these two slots.
        TextView textView = (TextView) rootView.findViewById(R.id.discount_tag);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long e = System.currentTimeMillis();
        // This container is also the view passed to the BannerImageLoader in initImageCallback.
        ViewGroup group = (ViewGroup) rootView.findViewById(com.talratra.guang.R.id.advanced_view_container);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getDescView() {
        long e = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public View getSkipView() {
        long e = System.currentTimeMillis();
        // Returned as a plain View, so close_btn can be any view type without a cast.
        View view = rootView.findViewById(R.id.close_btn);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getActionButton() {
        long e = System.currentTimeMillis();
        // Also returned by getMediaView, so changing this lookup changes both slots.
        TextView defaultButton = (TextView) rootView.findViewById(com.talratra.guang.R.id.default_btn);
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return defaultButton;
    }

    @Override
    public void initImageCallback() {
        long e = System.currentTimeMillis();
        // The banner container is looked up at this moment, so rootView must already be inflated
        // when this runs. The new loader is then registered through setCallback.
        setCallback(new BannerImageLoader(getBannerContainer()));
        long e1 = System.currentTimeMillis();
        long l = e1 - e;

        if (l > 1706499799661L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as interaction style 50: this layout has no countdown text.
     */
    @Override
    public TextView getTextView() {
        return null;
    }
}
