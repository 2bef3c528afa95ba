/*
 * Binds a native ad layout template to the roles that ClickableNativeAd asks for. Each getter
 * looks up a view by id under the inherited rootView, or returns the root itself, a layout id, or
 * null. The ids must exist in the layout that getAdStyle names, since findViewById returns null
 * for a missing id. Every method wraps its work in the same wall-clock timing check, which prints
 * the elapsed time only above a fixed threshold.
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
 * Holds no state of its own; every lookup goes through the rootView that the superclass
 * constructor receives.
 */
public class NativeAdViewHolder2 extends ClickableNativeAd {

    public NativeAdViewHolder2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * 关闭按钮
     */

    @Override
    public View getSkipView() {
        // Timing pattern repeated in every method: read System.currentTimeMillis before and after,
        // and print only when the difference exceeds the constant in the check. If the clock moves
        // backwards, the difference is negative and nothing prints.
        long startTime = System.currentTimeMillis();
        // The view is searched for again on each call, not cached, so repeated calls repeat the
        // tree search.
        View result = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告主图
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        //模版中没有主图片,因此返回null
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告标识
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告可点击区域（根布局）
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootView;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回在xml中定义的广告布局
     */
    @Override
    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        // Must name the layout that contains close_btn, ad_tag, title, icon, btn and sub_title, or
        // the lookups in this class return null.
        int result = R.layout.yg_sdk_native_ad_style_no_banner;
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 行动按钮
     */
    @NonNull

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getActionButton, so the media role and the action role resolve to the same
        // TextView; the @NonNull promise holds only if the layout contains R.id.btn.
        View result = getActionButton();
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告标题
     */

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回icon View
     */

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告操作按钮
     */

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initImageCallback() {
        // No image callback is set up; only the timing check runs around the empty body.
        long startTime = System.currentTimeMillis();
        // do nothing
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告描述文案
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // The superclass binds the ad data; this override adds only the timing around it, so the
        // super call must stay.
        super.setNativeDate(nativeAd);
        long endTime = System.currentTimeMillis();
        long consumingTime = endTime - startTime;
        if (consumingTime > 1706499799666L) {
            System.out.println(consumingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }
}
