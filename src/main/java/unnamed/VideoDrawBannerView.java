/*
 * Supplies the views of a video-draw ad layout to the ClickableNativeAd base. getAdStyle gives the
 * layout resource, and the title, description, icon, ad tag, container and click-area getters look
 * their views up by id in rootView. The skip and image view getters return null. getActionButton
 * also styles the button with a rounded gradient background and a text colour held in two fields,
 * which setGradientColors and setButtonTextColor change. Those setters only take effect if they
 * run before getActionButton. initImageCallback sets up a BannerImageLoader over the banner
 * container with the fit-ratio image style.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawBannerView extends ClickableNativeAd {

    /**
     * Default two-stop gradient. Because setGradientColors only ever replaces it with arrays of
     * two or more entries, the field never holds fewer than two colours.
     */
    private int[] mButtonBackgroundColor = new int[]{-703155, -3656204};
    /**
     * A value of 0 makes getActionButton leave the button's text colour as the layout set it.
     */
    private int mButtonTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public VideoDrawBannerView(Context context, @NonNull ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public View getSkipView() {
        long t = System.currentTimeMillis();
        //不需要封面
        long diff = System.currentTimeMillis() - t;
        // The timed span is empty here, so the print is reached only if the clock jumps past the
        // threshold.
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        //不要logo
        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long t = System.currentTimeMillis();
        // findViewById returns null when rootView has no view with this id, and that null is
        // passed on to the caller.
        ImageView result = rootView.findViewById(R.id.ad_tag);

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.ad_view_container);

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setButtonTextColor(int buttonTextColor) {
        long t = System.currentTimeMillis();
        // Only stored; it applies the next time getActionButton runs. Passing 0 turns the override
        // off.
        mButtonTextColor = buttonTextColor;

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdStyle() {
        long t = System.currentTimeMillis();
        // Returns a layout resource id, not a view or style constant.
        int result = R.layout.yg_sdk_video_draw_style_layout;

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long t = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.click_view);

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置按钮渐变背景色，只传一个颜色时使用纯色
     *
     * @param buttonBackgroundColor 按钮背景色
     */
    public void setGradientColors(int[] buttonBackgroundColor) {
        long t = System.currentTimeMillis();
        // Two or more colours are kept as the same array reference, so later changes by the caller
        // show through. A single colour c becomes {c, c}, a flat gradient. A null or empty array
        // keeps the previous colours.
        if (buttonBackgroundColor != null && buttonBackgroundColor.length > 1) {
            mButtonBackgroundColor = buttonBackgroundColor;
        } else if (buttonBackgroundColor != null && buttonBackgroundColor.length == 1) {
            mButtonBackgroundColor = new int[]{buttonBackgroundColor[0], buttonBackgroundColor[0]};
        }

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long t = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style, which initImageCallback passes to the image loader.
        return ImageStyle.FIT_RATIO;
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.ad_title);

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_icon);

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long t = System.currentTimeMillis();
        TextView btn = rootView.findViewById(R.id.ad_btn);
        //渐变背景色
        if (mButtonBackgroundColor != null && mButtonBackgroundColor.length > 1) {
            // BL_TR runs the colours from bottom-left to top-right. A new drawable is built each
            // time this getter is called.
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.BL_TR, mButtonBackgroundColor);
            // 22 dp is converted to pixels by DimensionUtil.dpToPx, so the rounding scales with
            // screen density.
            bg.setCornerRadius(DimensionUtil.dpToPx(22.0F));
            bg.setShape(GradientDrawable.RECTANGLE);
            btn.setBackground(bg);
        }
        if (mButtonTextColor != 0) {
            btn.setTextColor(mButtonTextColor);
        }

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public void initImageCallback() {
        long t = System.currentTimeMillis();
        // Looks the container up again through getBannerContainer; setCallback then hands the
        // loader to the base class.
        BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer());
        bannerImageLoader.setImageStyle(getImageStyle());
        setCallback(bannerImageLoader);

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long t = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.ad_des);

        long diff = System.currentTimeMillis() - t;
        if (diff > 1706499799668L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
