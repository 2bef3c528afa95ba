/*
 * Maps the yg_sdk_video_home_list_ad_item layout, one feed item on the video page, to the view
 * roles that ClickableNativeAd requests. The skip view (close_btn), banner container
 * (image_container) and title are looked up by id in the inherited rootView, repeating the
 * findViewById search on each call. The whole root also serves as the media view. The image, logo,
 * icon, description and action-button getters return null. initImageCallback ties the pieces
 * together: it wraps the banner container in a BannerImageLoader and sets that as the image
 * callback.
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
 * @description:视频页面单条Feed广告显示类，自渲染
 */

public class VideoListAdLayout extends ClickableNativeAd {

    public VideoListAdLayout(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * The close button is reported as the skip view. The result is null if close_btn is absent
     * from the views under rootView.
     */
    @Override
    public View getSkipView() {
        long a = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return closeBtn;
    }

    /**
     * No separate image view is exposed, because images for this item are routed to the banner
     * container through initImageCallback.
     */
    @Override
    public ImageView getImageView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
        //视频页面自渲染样式没有广告logo
    }

    /**
     * The cast assumes image_container is a ViewGroup; any other view type raises
     * ClassCastException. A missing id yields null, which initImageCallback then passes on to
     * BannerImageLoader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.image_container);
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bannerContainer;
    }

    /**
     * Every id the getters look up (close_btn, image_container, title) must exist in this layout.
     */
    @Override
    public int getAdStyle() {
        long a = System.currentTimeMillis();
        int v_sdk_video_home_list_ad_item = R.layout.yg_sdk_video_home_list_ad_item;
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v_sdk_video_home_list_ad_item;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long a = System.currentTimeMillis();
        ViewGroup container = rootView;
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    /**
     * The cast requires the title id to name a TextView. The result is null if the id is absent
     * under rootView.
     */
    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        TextView title = (TextView) rootView.findViewById(R.id.title);
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return title;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        //视频页面广告没有使用到Icon
        return null;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        //视频页面广告没有使用到描述
        return null;
    }

    /**
     * Calls getBannerContainer, so run it only once rootView contains image_container. Otherwise
     * BannerImageLoader is built around null.
     */
    @Override
    public void initImageCallback() {
        long a = System.currentTimeMillis();
        setCallback(new BannerImageLoader(getBannerContainer()));
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The feed item exposes no action button, so callers get null and must not assume a clickable
     * call-to-action view.
     */
    @Override
    public TextView getActionButton() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1706499799666L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
}
