package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayout3 extends ClickableNativeAd {
    public NativeAdLayout3(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View createAdView() {
        return null;
    }

    @Override
    public ImageView createImageView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @NonNull
    @Override
    public View getContainerView() {
        return adContainer;
    }

    @Override
    public ImageView getIconImageView() {
        return adContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getTitleTextViewFallback() {
        return adContainer.findViewById(R.id.tv_ad_title);
    }

    // This layout has no separate description view; the title view is reused
    @Override
    public TextView getDescriptionTextView() {
        return getTitleTextViewFallback();
    }

    @Override
    public void bindBannerContainer() {
        setImageLoader(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleTextView() {
        return adContainer.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public ImageView createImageView2() {
        return null;
    }
}
