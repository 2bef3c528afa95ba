/*
 * Binds the views of the style-15 native ad layout to the slots that ClickableNativeAd asks for.
 * getAdStyle supplies the layout resource, and the other getters look up the title, description,
 * button and banner container in rootView by id. Every lookup runs again on each call, so rootView
 * must already hold the inflated layout before any getter or initImageCallback runs. This style
 * has no skip, image or logo view, and it returns its action button as the media view.
 * initImageCallback ties a banner image loader to the banner container, using a corner size taken
 * from the resources.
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
 * 原生广告卡片 - 样式 15
 */
public class NativeAdStyle15View extends ClickableNativeAd {

    public NativeAdStyle15View(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
    }

    /**
     * This style has no skip control, so the caller always gets null here.
     */
    @Override
    public View getSkipView() {
        long systemTimeStartStamp = System.currentTimeMillis();
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns null because the picture goes into the banner container through the callback set in
     * initImageCallback, not into a separate ImageView.
     */
    @Override
    public ImageView getImageView() {
        long systemTimeStartStamp = System.currentTimeMillis();
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * No logo view in this layout; callers must accept null.
     */
    @Override
    public ImageView getLogoView() {
        long systemTimeStartStamp = System.currentTimeMillis();
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long systemTimeStartStamp = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this id, and the null is passed
        // straight to the caller.
        ViewGroup bannerContainer = rootView.findViewById(R.id.news_single_img);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bannerContainer;
    }

    /**
     * Despite the name, the value returned is the layout resource id for this card, not a style
     * number.
     */
    @Override
    public int getAdStyle() {
        long systemTimeStartStamp = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    /**
     * Reuses the action button as the media view, so both slots point at the same TextView; the
     * NonNull promise holds only if the layout contains that button.
     */
    @NonNull
    @Override
    public View getMediaView() {
        long systemTimeStartStamp = System.currentTimeMillis();
        TextView buttonView = getActionButton();
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buttonView;
    }

    @Override
    public TextView getTitleView() {
        long systemTimeStartStamp = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.news_title);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public TextView getActionButton() {
        long systemTimeStartStamp = System.currentTimeMillis();
        TextView buttonView = rootView.findViewById(R.id.tv_btn);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buttonView;
    }

    /**
     * Builds the image callback from the banner container and a corner size read in pixels from
     * the dimension resource. getBannerContainer runs here, so rootView must already be inflated,
     * or the loader receives a null container.
     */
    @Override
    public void initImageCallback() {
        long systemTimeStartStamp = System.currentTimeMillis();
        setCallback(new BannerImageLoader(
                getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getDescView() {
        // The description slot is filled by the layout's info text view.
        long systemTimeStartStamp = System.currentTimeMillis();
        TextView infoView = rootView.findViewById(R.id.news_info);
        long systemTimeSlowStamp = System.currentTimeMillis() - systemTimeStartStamp;
        if (systemTimeSlowStamp > 1706499799660L) System.out.println(systemTimeSlowStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return infoView;
    }


}
