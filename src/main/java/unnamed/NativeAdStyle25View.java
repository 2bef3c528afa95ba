/*
 * Binds a single-image native ad style. getAdStyle supplies the layout resource, and the getters
 * look up children of rootView by id, returning null for the description, action button and image
 * views. initImageCallback installs a BannerImageLoader on the banner container with a
 * rounded-corner size, and getMediaView returns the whole root.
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
 * 单图原生广告 25 - 可点击
 */
public class NativeAdStyle25View extends ClickableNativeAd {

    public NativeAdStyle25View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getAdStyle() {
        long m = System.currentTimeMillis();
        // The id lookups in the getters below expect rootView to contain this layout's views;
        // otherwise findViewById returns null.
        int layoutRes = R.layout.yg_sdk_native_ad_style_25;
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long m = System.currentTimeMillis();
        // findViewById searches rootView and all its descendants.
        TextView textView = rootView.findViewById(R.id.news_title);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long m = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view in this style, so callers must handle null.
        return null;
    }

    @Override
    public TextView getActionButton() {
        long m = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No action button in this style; callers receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long m = System.currentTimeMillis();
        // Throws ClassCastException if this id is not a ViewGroup. The same container is handed to
        // BannerImageLoader in initImageCallback.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long m = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getSkipView() {
        long m = System.currentTimeMillis();
        // May be null if the layout lacks this id.
        View view = rootView.findViewById(R.id.iv_btn);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long m = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The single image is not exposed here; it is loaded into the banner container by the
        // loader set in initImageCallback.
        return null;
    }

    @Override
    public void initImageCallback() {
        // getDimensionPixelSize converts the dimension resource to whole pixels for the current
        // density. getBannerContainer is looked up again here, so rootView must already hold the
        // layout.
        long m = System.currentTimeMillis();
        // 设置单图加载器
        setCallback(new BannerImageLoader(
                getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        ));
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getMediaView() {
        long m = System.currentTimeMillis();
        // The root itself is the media view, which meets the NonNull contract as long as rootView
        // is non-null.
        ViewGroup viewGroup = rootView;
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
}
