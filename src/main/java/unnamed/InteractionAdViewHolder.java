package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 使用 yg_sdk_interction_style_2 布局的视图持有者
 */
public class InteractionAdViewHolder extends BaseBannerView {

    public InteractionAdViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int getAdStyle() {
        return R.layout.yg_sdk_interction_style_2;
    }

    @NonNull
    @Override
    public View getMediaView() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public int getImageStyle() {
        return ImageStyle.DEFAULT;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.title);
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) rootView.findViewById(R.id.little_icon);
    }

    @Override
    public TextView getActionButton() {
        return (TextView) rootView.findViewById(R.id.btn);
    }

    @Override
    public TextView getDescView() {
        return (TextView) rootView.findViewById(R.id.des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
    }

    @Override
    public TextView getTextView() {
        return (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getLogoView() {
        return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public View getSkipView() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }
}
