/*
 * Supplies a ClickableNativeAd with the concrete views of one native ad layout, whose resource
 * getAdStyle names. The constructor lets the superclass set up rootView, then finds and styles an
 * optional marquee view. Every getter afterwards looks its view up by id in rootView on each call,
 * so results depend on that layout containing the ids. setVideoPlaying adds showing the marquee to
 * the inherited behaviour.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdViewHolder extends ClickableNativeAd {
    /**
     * Kept as a plain View and may be null when the layout has no adMarqueeView; it is only cast
     * to AdMarqueeView inside the null check.
     */
    private final View marqueeView;

    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
        // rootView is inherited and read right after super returns, so the superclass constructor
        // must have set it or this line throws.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            // Two three-element arrays, passed to setMultiColors in the order bg then shader.
            int[] bg = new int[]{
                    -12919553, -569857, -11927743
            };
            int[] shader = new int[]{
                    -42663, -786638, -11796484
            };
            ((AdMarqueeView) marqueeView).setMultiColors(bg, shader);
        }
    }

    @Override
    public View getSkipView() {
        long startTimeMillis0 = System.currentTimeMillis();
        // findViewById returns null when the id is absent from rootView, and that null is passed
        // on to the caller.
        View result = rootView.findViewById(R.id.close_btn);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTimeMillis0 = System.currentTimeMillis();
        // Always null: this holder supplies no image view.
        ImageView result = null;
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTimeMillis0 = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_tag);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis0 = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getAdStyle() {
        long startTimeMillis0 = System.currentTimeMillis();
        // Returns a layout resource id, not a view, and it is the same for every instance.
        int result = R.layout.yg_sdk_native_ad_style_28;
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long startTimeMillis0 = System.currentTimeMillis();
        // Uses the same tv_ad_btn id as getActionButton, so both methods return the same view
        // object.
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setVideoPlaying(boolean isShow) {
        long startTimeMillis0 = System.currentTimeMillis();
        // The superclass runs first, then the marquee is shown whatever isShow is, since the flag
        // goes only to super.
        super.setVideoPlaying(isShow);
        ViewUtils2.show(marqueeView);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTimeMillis0 = System.currentTimeMillis();
        // The view with id tv_ad_title must be a TextView, or this assignment throws
        // ClassCastException.
        TextView result = rootView.findViewById(R.id.tv_ad_title);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTimeMillis0 = System.currentTimeMillis();
        // The view with id tv_ad_icon must be an ImageView, or this assignment throws
        // ClassCastException.
        ImageView result = rootView.findViewById(R.id.tv_ad_icon);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTimeMillis0 = System.currentTimeMillis();
        // Must be a TextView, since getMediaView returns this same view typed only as a View.
        TextView result = rootView.findViewById(R.id.tv_ad_btn);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initImageCallback() {
        // Registers no image callback here.
        long startTimeMillis0 = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long startTimeMillis0 = System.currentTimeMillis();
        // Null when the layout has no tv_ad_desc, like the other getters.
        TextView result = rootView.findViewById(R.id.tv_ad_desc);
        long endTimeMillis = System.currentTimeMillis();
        long consumeTimeMillis = endTimeMillis - startTimeMillis0;
        if (consumeTimeMillis > 1706499799663L) {
            System.out.println(consumeTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
