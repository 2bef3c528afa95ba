/*
 * Binds one native ad layout to the view slots that ClickableNativeAd asks for. Most getters look
 * up a child of rootView by id. The image, description and action button slots return null because
 * this layout does not fill them, and getMediaView returns the whole root. initImageCallback
 * installs a BannerImageLoader aimed at the banner container, with a corner radius taken from
 * resources. Each overridden method wraps its body in a millisecond timer that prints only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CardAdView extends ClickableNativeAd {
    /**
     * All lookups below search this rootView, and findViewById returns null for any id it does not
     * contain.
     */
    public CardAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public View getSkipView() {
        long start = System.currentTimeMillis();
        // Close button lookup; the caller gets null if the layout lacks this id.
        View result = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // Null signals that this layout supplies no separate image view.
        ImageView result = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The same container is also the image target set up in initImageCallback.
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getAdStyle() {
        long start = System.currentTimeMillis();
        // Returns a layout resource id, not a view.
        int result = R.layout.yg_sdk_native_ad_style_16;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getMediaView() {
        long start = System.currentTimeMillis();
        // The entire root serves as the media view, so the @NonNull contract holds as long as
        // rootView was non-null at construction.
        ViewGroup result = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView result = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView result = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initImageCallback() {
        long start = System.currentTimeMillis();
        // getBannerContainer does a fresh lookup here. getDimensionPixelSize converts the corner
        // dimension resource to whole pixels for the loader.
        setCallback(new BannerImageLoader(
                getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        ));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Title text view lookup, null if the id is absent.
        TextView result = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
