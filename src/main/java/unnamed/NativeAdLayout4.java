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
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View findViewById = this.container.findViewById(R.id.close_btn);
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getBannerImage() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdImage() {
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
        ViewGroup viewGroup = this.container;
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i_sdk_native_ad_style_22 = R.layout.yg_sdk_native_ad_style_22;
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i_sdk_native_ad_style_22;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = this.container;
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
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.container.findViewById(R.id.iv_ad_icon);
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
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
    public TextView getSubtitleView10() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799662L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
