/*
 * Binds one interstitial banner layout to the hooks that BaseBannerView asks its subclasses for.
 * getAdStyle names the layout resource, and each view getter looks up one child by id in the
 * inherited rootView, so it returns null when the id is absent. setNativeDate lets the base class
 * bind the ad first and then loads the ad's image into the ImageView that getImageView finds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class InteractionAdStyle4ViewHolder extends BaseBannerView {
    public InteractionAdStyle4ViewHolder(Context context, ViewGroup mParentContainer) {
        super(context, mParentContainer);
    }

    @Override
    public int getAdStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource that the getters below search in. A replacement layout must keep the
        // same ids with the same view types, or the casts below throw ClassCastException.
        int layoutId = R.layout.yg_sdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if the layout gives banner_2 a type other than
        // ImageView; a missing id yields null instead.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getSkipView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as a plain View, so the close button may be any view type in the layout.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Countdown text found by id; null when the layout lacks that id.
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resolves the same R.id.btn view that getActionButton returns, so the call-to-action
        // button also serves as the media view. The method is annotated @NonNull, so the layout
        // must contain btn.
        View view = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant: this layout reports ImageStyle.DEFAULT for every ad.
        return ImageStyle.DEFAULT;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base binding runs first, so the image load below comes after whatever the base class
        // sets from the same ad.
        super.setNativeDate(ad);
        // Goes through getImageView rather than the id directly, so a subclass that overrides
        // getImageView changes which view receives the image.
        ImageView bannerImageView = getImageView();
        // Null when the layout has no banner_2. In that case no ImageAdBinder is created and no
        // image is loaded.
        if (bannerImageView != null) {
            new ImageAdBinder(bannerImageView)
                    .loadImage(ad);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
