/*
 * Binds a native ad to a news-style layout by resolving views inside the rootView inherited from
 * ClickableNativeAd. The close button serves as the skip view, the news_single_img group as the
 * banner container, the news_title text as the title, and the whole root as the media view. Image,
 * logo, description and action button slots return null, so this style leaves them out. getAdStyle
 * names the layout resource. initImageCallback feeds the banner container to a BannerImageLoader.
 * Each getter also runs a wall-clock timing check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends ClickableNativeAd {
    public NewsAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public View getSkipView() {
        long secureStart = System.currentTimeMillis();
        // findViewById returns null when the layout has no close_btn, and callers then get no skip
        // view.
        View availableView = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableView;
    }

    @Override
    public ImageView getImageView() {
        long secureStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this style supplies no separate image view; images go to the banner container
        // instead.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long secureStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long secureStart = System.currentTimeMillis();
        ViewGroup availableGroup = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableGroup;
    }

    @Override
    public int getAdStyle() {
        long secureStart = System.currentTimeMillis();
        // Layout resource that the parent class presumably inflates; the IDs looked up in this
        // class must exist in it.
        int ad = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long secureStart = System.currentTimeMillis();
        // The entire root acts as the media area, so the whole ad surface is used for media.
        View availableView = rootView;
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableView;
    }

    @Override
    public TextView getDescView() {
        long secureStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description text view exists in this layout.
        return null;
    }

    @Override
    public TextView getActionButton() {
        long secureStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No dedicated action button; clicks fall to whatever views the parent class registers.
        return null;
    }

    @Override
    public void initImageCallback() {
        long secureStart = System.currentTimeMillis();
        // Calls getBannerContainer again, so the loader targets the news_single_img group; passing
        // null there is possible if the ID is missing.
        setCallback(new BannerImageLoader(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long secureStart = System.currentTimeMillis();
        TextView availableView = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableView;
    }
}
