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

    public NativeAdStyle25View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long m = System.currentTimeMillis();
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
        TextView textView = container.findViewById(R.id.news_title);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long m = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long m = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long m = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) container.findViewById(R.id.news_single_img);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getAdTagView() {
        long m = System.currentTimeMillis();
        ImageView imageView = (ImageView) container.findViewById(R.id.ad_tag);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getAdView() {
        long m = System.currentTimeMillis();
        View view = container.findViewById(R.id.iv_btn);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long m = System.currentTimeMillis();
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupImageBanner() {
        long m = System.currentTimeMillis();
        // 设置单图加载器
        setBannerLoader(new BannerImageLoader(
                getBannerContainer(),
                container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        ));
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long m = System.currentTimeMillis();
        ViewGroup viewGroup = container;
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799663L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
}
