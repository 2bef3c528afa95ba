/*
 * Provides the view bindings for one native ad layout, R.layout.yg_sdk_interction_style_1, by
 * looking up its child views by id in the base class's rootView. Each getter hands the base class
 * a close button, ad tag, countdown text, title, description, click button, media view or banner
 * container. The image and icon slots are null because this layout has neither. initImageCallback
 * installs a BannerImageHolder, which on loadImage shows either a row of small images or one large
 * banner image, depending on how many image URLs the ad has.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

import java.util.List;

public class GenericAdView extends BaseBannerView {
    /**
     * Caps the thumbnails in the small-image row: with five URLs only the first three are looked
     * at. An empty URL among those three is skipped, not replaced by the fourth, so the row can
     * end up with fewer than three images.
     */
    private static final int MAX_LITTLE_IMAGE_COUNT = 3;

    public GenericAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getSkipView() {
        long startTime = System.currentTimeMillis();
        // Android's findViewById returns null when no child carries the id, so every lookup here
        // depends on rootView already holding the inflated layout.
        View closeButton = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no standalone image view; the large image is drawn into the banner
        // container by BannerImageHolder.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView countdownText = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast requires that the view carrying this id is a ViewGroup; any other view type
        // throws ClassCastException at runtime.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        // Returns a layout resource id, not a style constant; it names the layout whose ids the
        // other getters look up.
        int layoutResId = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // The media view is the view carrying the interction_title_img id, the same one a title
        // image would use.
        View titleImage = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleImage;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleText = rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleText;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon slot exists in this layout, so callers must handle a null icon view.
        return null;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView clickButton = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickButton;
    }

    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new holder with a fresh getBannerContainer lookup. The little-image
        // container is cast to LinearLayout, because bindMultiImages relies on
        // LinearLayout.LayoutParams for each thumbnail.
        setCallback(new BannerImageHolder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView subTitleText = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleText;
    }

    /**
     * Chooses between one large image and a thumbnail row for each ad it receives. It keeps both
     * containers so that loadImage can pick either one per call.
     */
    public static class BannerImageHolder extends AspectRatioHolder {
        /**
         * Read once when the holder is built and reused as the Universal Image Loader display
         * options for every thumbnail.
         */
        private DisplayImageOptions imageOptions = AdSdkBootstrap.getConfig();

        private ViewGroup bannerContainer;
        private LinearLayout littleImageContainer;

        public BannerImageHolder(ViewGroup bannerContainer, LinearLayout littleImageContainer) {
            this.bannerContainer = bannerContainer;
            this.littleImageContainer = littleImageContainer;
        }

        private void bindSingleImage(BaseNativeAd<?> mData) {
            long startTime = System.currentTimeMillis();
            // A new BannerImageLoader wraps the banner container on each call and receives the
            // whole ad, not a URL; it does not hide the little-image row.
            BannerImageLoader imageHolder = new BannerImageLoader(bannerContainer);
            imageHolder.setImageStyle(ImageStyle.DEFAULT);
            imageHolder.loadImage(mData);
            ViewUtils2.show(bannerContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799654L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void bindMultiImages(BaseNativeAd<?> mData) {
            long startTime = System.currentTimeMillis();

            // When the layout has no thumbnail row, nothing is shown at all; this path does not
            // fall back to the single large image.
            if (littleImageContainer == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing first keeps repeated loads on the same holder from stacking thumbnails from
            // earlier ads.
            littleImageContainer.removeAllViews();
            List<String> imageList = mData.getImageList2();
            // Example: with two URLs, nImgCount is min(2, 3) = 2; with seven URLs it is 3.
            int nImgCount = Math.min(imageList.size(), MAX_LITTLE_IMAGE_COUNT);
            for (int i = 0; i < nImgCount; i++) {
                String url = imageList.get(i);
                // A null or empty URL gets no ImageView, so its slot simply disappears from the
                // row.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                ImageView imageView = new ImageView(littleImageContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(littleImageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // The view must be added before getLayoutParams: LinearLayout.addView gives a
                // child without params LinearLayout.LayoutParams, and without that step the params
                // would be null.
                littleImageContainer.addView(imageView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                // Each thumbnail is 104dp wide and fills the row height, with 2.5dp left and 2dp
                // right margins, so three take 3 × 108.5 = 325.5dp.
                params.width = DimensionUtil.dpToPx(104f);
                params.setMargins(DimensionUtil.dpToPx(2.5f), 0, DimensionUtil.dpToPx(2f), 0);
                imageView.setLayoutParams(params);
                // Universal Image Loader fetches and sets the bitmap asynchronously; until it
                // arrives, the view shows only its background color.
                ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
            }
            // The row is shown even when every URL was empty, in which case it is visible but has
            // no children.
            ViewUtils2.show(littleImageContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799654L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadImage(BaseNativeAd<?> mData) {
            long startTime = System.currentTimeMillis();
            // Null data leaves every view untouched, neither showing nor clearing either
            // container.
            if (mData == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Example: a null list or a list with one URL goes to bindSingleImage; a list with two
            // or more URLs goes to bindMultiImages, which only ever uses up to three of them.
            final List<String> imgList = mData.getImageList2();

            // Several images fill the little-image row; otherwise a single large image is shown
            if (imgList != null && imgList.size() > 1) {
                bindMultiImages(mData);
            } else {
                bindSingleImage(mData);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799654L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
