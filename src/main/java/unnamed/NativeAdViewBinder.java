/*
 * Binds a native ad layout to the view slots that its ClickableNativeAd parent asks for.
 * getAdStyle() supplies the layout resource, and each view getter searches the inherited rootView
 * by id. A getter can therefore only find views that are present in whatever rootView holds when
 * it is called, and returns null for any id missing from it. No image view is offered; instead,
 * initImageCallback() hands the fl_ad_img container to a BannerImageLoader. Each overridden method
 * prints the elapsed time when it exceeds a fixed constant.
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

/**
 * 只加载ImageView 不加载视频View
 */
public class NativeAdViewBinder extends ClickableNativeAd {

    public NativeAdViewBinder(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
    }

    @Override
    public int getAdStyle() {
        long start = System.currentTimeMillis();
        // A compile-time resource constant, so every call returns the same layout.
        int bt = R.layout.yg_sdk_native_ad_style_5;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bt;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        // Looks up the same tv_ad_btn view that getActionButton() returns, so one view fills both
        // the media and the action slot; the @NonNull promise holds only if the layout contains
        // that id.
        View bt = rootView.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bt;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // Returns null when the layout lacks fl_shake_group, as @Nullable allows.
        ViewGroup shakeGroup = rootView.findViewById(R.id.fl_shake_group);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeGroup;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title slot is filled by the icon-name text, while tv_ad_title serves as the
        // description in getDescView().
        TextView icon_name = rootView.findViewById(R.id.tv_ad_icon_name);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon_name;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView ad_icon = rootView.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_icon;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // Always returns null, so the parent receives no image view to fill; image content goes to
        // the loader set in initImageCallback().
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // Same id as getMediaView(), so both slots get the same view.
        TextView tv_ad_btn = rootView.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_btn;
    }

    @Override
    public void initImageCallback() {
        long start = System.currentTimeMillis();
        // getBannerContainer() runs at this moment, so this must be called once rootView contains
        // fl_ad_img; otherwise the loader receives null.
        setCallback(new BannerImageLoader(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView tv_ad_title = rootView.findViewById(R.id.tv_ad_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_title;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // The iv_tag image fills the logo slot.
        ImageView tagImg = rootView.findViewById(R.id.iv_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagImg;
    }

    @Override
    public View getSkipView() {
        long start = System.currentTimeMillis();
        // The close_btn view fills the skip slot.
        View ivClose = rootView.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ivClose;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // This frame is both returned here and passed to BannerImageLoader by initImageCallback().
        ViewGroup fl_ad_img = rootView.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799665L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fl_ad_img;
    }


}
