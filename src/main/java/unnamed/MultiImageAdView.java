/*
 * Fills a native-ad layout that has a row of image slots. It maps the layout's close button,
 * title, info text and multi-image container to the accessors the base class asks for.
 * setNativeDate lets the base class bind the ad data first, then loads as many image URLs as the
 * container has child views. The action button, image view and logo accessors return null for this
 * style, and the whole root view serves as the media view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.talratra.guang.R;

import java.util.List;

public class MultiImageAdView extends ClickableNativeAd {

    public MultiImageAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Hides the container when the URL list is null or empty. Otherwise it fills the first min(URL
     * count, child count) children in order. For example, 5 URLs and 3 slots show the first 3
     * URLs, while 2 URLs and 3 slots fill slots 0 and 1 and leave slot 2 untouched. Every child
     * used must be an ImageView, or the cast throws.
     */
    private void bindImages(LinearLayout root, List<String> urlList) {
        long t0 = System.currentTimeMillis();
        if (urlList == null || urlList.isEmpty()) {
            ViewUtils2.hide(root);
        } else {
            // 在有限范围内加载图片，避免越界
            int targetCount = Math.min(urlList.size(), root.getChildCount());
            for (int i = 0; i < targetCount; i++) {
                ImageView coverView = (ImageView) root.getChildAt(i);
                // 只在父布局有足够子项时执行
                if (i < root.getChildCount()) {
                    ViewUtils2.show(coverView);
                    // displayImage loads each image asynchronously into its slot, using the
                    // display options returned by AdSdkBootstrap.getConfig().
                    ImageLoader.getInstance().displayImage(urlList.get(i), coverView, AdSdkBootstrap.getConfig());
                } else {
                    coverView.setVisibility(View.INVISIBLE);
                }
            }
            // The container is made visible once its slots have been set up.
            ViewUtils2.show(root);
        }
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    @Override
    public View getSkipView() {
        long t0 = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return closeButton;
    }

    /**
     * This style has no action button, so null is returned.
     */
    @Override
    public TextView getActionButton() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        TextView titleView = (TextView) rootView.findViewById(R.id.news_title);
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long t0 = System.currentTimeMillis();
        TextView infoView = (TextView) rootView.findViewById(R.id.news_info);
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return infoView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return rootView.findViewById(R.id.multiple_img_container);
    }

    @NonNull
    @Override
    public View getMediaView() {
        long t0 = System.currentTimeMillis();
        ViewGroup rootGroup = rootView;
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return rootGroup;
    }

    @Override
    public int getAdStyle() {
        long t0 = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long t0 = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        LinearLayout multiImgContainer = (LinearLayout) rootView.findViewById(R.id.multiple_img_container);
        if (multiImgContainer != null) {
            bindImages(multiImgContainer, nativeAd.getImageList2());
        }
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }
}
