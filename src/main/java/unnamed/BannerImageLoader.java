/*
 * Mounts an ad creative into a banner container and resizes it to the creative's aspect ratio.
 * loadImage either adds the ad's own media view or, when there is none, creates an ImageView
 * rounded per the constructor settings. It then fetches the first image URL through Universal
 * Image Loader and, once the fetch completes, posts fitBitmapToView to size the container from the
 * bitmap's ratio. Media views are sized after layout by a global layout listener chosen by
 * videoMode: applyMediaRatioOnLayout changes the container's height, adjustHeightOnLayout changes
 * the media view's own size. Every sizing path needs nonzero measured sizes, so each waits for a
 * layout pass while they are still zero.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * imageStyle and videoMode are read when loadImage runs or later inside layout callbacks, so they
 * must be set before loadImage is called to take effect.
 */
public class BannerImageLoader extends AspectRatioHolder {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int DEFAULT_IMAGE_STYLE = ImageStyle.DEFAULT;

    public ViewGroup container;
    private boolean autoCircle;
    /**
     * Holds -1 when set by the boolean-only constructors; any value of 0 or less means no uniform
     * radius in createImageView.
     */
    private int cornerRadius;
    private int cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight;
    /**
     * Only the four-corner constructor sets this, and it also forces autoCircle to false and
     * cornerRadius to -1, so createImageView reaches the custom-corner branch.
     */
    private boolean hasCustomCorners;
    private String imageUrl;
    @ImageStyle
    private int imageStyle = DEFAULT_IMAGE_STYLE;
    @VideoMode
    private int videoMode = VideoMode.FIT_CONTAINER;
    /**
     * Counts calls to the private retry path only; the first request made by
     * loadImage(BaseNativeAd) bypasses it.
     */
    private int callCount;
    /**
     * Lets fitBitmapToView attach at most one layout-change listener per loader while the
     * container still has zero width.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Incremented by the deferred layout listener; only the firing that reads 0 reruns
     * fitBitmapToView, so any later firing does nothing.
     */
    private final AtomicInteger pendingLayoutCount = new AtomicInteger(0);

    public BannerImageLoader(ViewGroup container) {
        this(container, false);
    }

    /**
     * 初始化图片加载器
     *
     * @param autoCircle true则为全圆角
     */
    public BannerImageLoader(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * @param cornerRadius 圆角半径
     */
    public BannerImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * Arguments arrive as topLeft, bottomLeft, bottomRight, topRight, but createImageView passes
     * them on as topLeft, topRight, bottomLeft, bottomRight; the assignments below keep each value
     * with its own corner.
     */
    public BannerImageLoader(ViewGroup container, int topLeft, int bottomLeft, int bottomRight, int topRight) {
        this.container = container;
        this.autoCircle = false;
        this.hasCustomCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomLeft = bottomLeft;
        this.cornerBottomRight = bottomRight;

        callCount = 0;
    }

    /**
     * @param autoCircle   true则为全圆角
     * @param cornerRadius 圆角半径
     */
    public BannerImageLoader(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        callCount = 0;
    }

    /**
     * Lets the anonymous failure listener reach the private retry method, passing itself so a
     * retried fetch reports back to the same listener and the same ImageView.
     */
    public static void invokeLoadImage(BannerImageLoader loader, SimpleImageLoadingListener listener) {
        loader.loadImage(listener);
    }

    public static int getImageStyle(BannerImageLoader loader) {
        return loader.imageStyle;
    }

    public static AtomicInteger getPendingLayoutCount(BannerImageLoader loader) {
        return loader.pendingLayoutCount;
    }

    /**
     * 设置图片展示样式
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    public ImageView createImageView() {
        ImageView imageView;
        // autoCircle wins first, then a positive uniform radius, then the four custom corners; a
        // plain ImageView is used only when none of these apply.
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setAutoCircle(true);
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setCusCorner(cornerRadius);
        } else if (hasCustomCorners) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the starting mode; fitBitmapToView switches to FIT_XY when it sizes the
        // container to the bitmap's exact ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 先布局，调整宽高
     */
    public void adjustHeightOnLayout(View itemView) {
        // Used for VideoMode.FIT_VIDEO. The listener stays registered while sizes are zero or
        // already match, so it runs again on each layout until it applies a change.
        itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View videoView = itemView;
                // For a MediaViewLayout the inner media view is measured and resized, while the
                // background color still goes on the outer itemView.
                if (itemView instanceof MediaViewLayout) {
                    videoView = ((MediaViewLayout) itemView).getMediaView();
                }

                int videoWidth = videoView.getWidth();
                int videoHeight = videoView.getHeight();
                if (videoWidth == 0 || videoHeight == 0) {
                    return;
                }

                boolean shouldSetBackground = true;
                // Landscape keeps the video's own ratio and skips the background: 800x400 (ratio
                // 2) in a 1000-wide container gives 500 high and 1000 wide. Portrait or square
                // keeps 16:9 and sets the background: 400x800 (ratio 0.5) gives 1000/1.7778 = 562
                // high and 562*0.5 = 281 wide.
                double videoRatio = (double) videoWidth / videoHeight;
                double containerRatio = 16.0f / 9;

                // 如果视频比container宽，再尝试调整container的高度
                if (videoHeight < videoWidth) {
                    // 以视频宽度作为基准，调整container的高度，保持原始宽高比例
                    containerRatio = videoRatio;
                    shouldSetBackground = false;
                }

                // 获取container 实际宽高
                int parentWidth = container.getWidth();
                int parentHeight = container.getHeight();
                // Height comes from the container's width, not the video view's, and width then
                // follows from the video ratio at that height.
                int finalHeight = (int) (parentWidth / containerRatio);
                int finalWidth = (int) (finalHeight * videoRatio);

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                // container展示的实际宽度、高度
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + parentWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight);

                // Returning here leaves the listener attached, so it is checked again on the next
                // layout.
                if (finalHeight == parentHeight && finalWidth == parentWidth) {
                    return;
                }

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalHeight);
                ViewGroup.LayoutParams params = videoView.getLayoutParams();
                params.height = finalHeight;
                // finalWidth is 0 only when finalHeight*videoRatio is below 1; the width is then
                // left unchanged.
                if (finalWidth != 0) {
                    params.width = finalWidth;
                }

                if (shouldSetBackground) {
                    itemView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                // 获取完视频的宽高，触发重新布局，同步调整容器的高度，防止出现无缝
                container.requestLayout();

                // Removed only after a resize has been applied.
                itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    @Override
    public void loadImage(final BaseNativeAd<?> nativeAd) {
        // 挂载素材
        if (null == container || null == nativeAd) return;

        // A non-null ad view takes precedence over the image list.
        View mediaView = nativeAd.getAdView();

        if (null == mediaView) {
            List<String> imageList = nativeAd.getImageList2();
            // With a null or empty list nothing is mounted and the container stays as it was.
            if (imageList == null || imageList.size() == 0) {
                return;
            }

            // 取第一张传输进来
            final ImageView imageView = createImageView();
            // Stored in the field because requestImage and the retry path read the URL from there.
            imageUrl = imageList.get(0);
            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);

            // Universal Image Loader delivers callbacks asynchronously, and the ImageView is added
            // below before any bitmap arrives, so it starts out empty.
            requestImage(new SimpleImageLoadingListener() {

                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting to the container queues fitBitmapToView behind pending layout work,
                    // which gives the container a chance to get a width before the zero-width
                    // check.
                    BannerImageLoader.this.container.post(new Runnable() {
                        @Override
                        public void run() {
                            fitBitmapToView(bitmap, imageView);
                        }
                    });
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    BannerImageLoader loader = BannerImageLoader.this;
                    // Retries through the counting path: the first failure sets callCount to 1 and
                    // requests again; a second failure reaches 2 and stops, so there is at most
                    // one retry per loader.
                    invokeLoadImage(loader, this);
                }

            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A view that still has a parent cannot be added to another ViewGroup, so it is
            // detached first.
            ViewUtils2.removeFromParent(mediaView);
            container.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Any other videoMode value mounts the view without resizing it.
            if (videoMode == VideoMode.FIT_CONTAINER) {
                applyMediaRatioOnLayout(mediaView);
            } else if (videoMode == VideoMode.FIT_VIDEO) {
                adjustHeightOnLayout(mediaView);
            }
        }
    }

    private void requestImage(ImageLoadingListener callback) {
        // A null or empty URL sends no request, so the listener never fires and the ImageView
        // stays empty.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, AdSdkBootstrap.getConfig(), callback);
        }
    }

    private void loadImage(SimpleImageLoadingListener imageLoadListener) {
        callCount++;
        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callCount);
        if (callCount > 1) {
            AppLog.logErrorSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestImage(imageLoadListener);
    }

    /**
     * 设置图片撑满
     */
    public void fitBitmapToView(final Bitmap bitmap, final ImageView imageView) {
        AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        // Zero container width means no layout has happened yet. Sizing is deferred to the image
        // view's next layout change, but the bitmap is still set at the end of this method.
        if (container.getWidth() == 0) {

            if (!layoutListenerAdded) {
                AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                layoutListenerAdded = true;


                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + left
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + top
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + right
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removed on its first firing, so this listener runs only once.
                        imageView.removeOnLayoutChangeListener(this);

                        // 只在首次布局变化时重新适配
                        int currentCount = BannerImageLoader.this.pendingLayoutCount.getAndIncrement();
                        if (currentCount == 0) {
                            fitBitmapToView(bitmap, imageView);
                        }
                    }
                });

            }

        } else {
            // 如果实际视图宽度不为0，说明已经经过布局了，直接进行适配调整！
            final int imageViewWidth = container.getWidth();
            // Reference 16:9 height; a width of 1080 gives 1080/1.7778 = 607.
            final int defaultHeight = (int) (imageViewWidth / (16.0f / 9));
            int imageViewHeight;
            double ratio = (double) width / height;

            // Default style with a ratio of 0.8 or less keeps the 16:9 height and CENTER_CROP: a
            // 400x600 bitmap (0.667) in a 1080-wide container gets 607. Otherwise the height
            // follows the bitmap exactly with FIT_XY: 1200x600 (ratio 2) gets 540.
            if (imageStyle == DEFAULT_IMAGE_STYLE && ratio <= (4.0 / 5)) {
                AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight);
                imageViewHeight = defaultHeight;
            } else {
                imageViewHeight = (int) (imageViewWidth / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageViewHeight);
            }

            AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + height
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageViewWidth
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageViewHeight);

            // 调整 container实际宽高
            container.getLayoutParams().height = imageViewHeight;
            // 虽然宽度没有变，必须通知布局，确保后续布局的正确性
            if (defaultHeight != imageViewHeight) {
                AppLog.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageViewHeight);

                // The params height is written on both branches, but a relayout is requested only
                // when it differs from the 16:9 default; otherwise the new height waits for the
                // next layout pass.
                container.requestLayout();
            }
        }
        // Runs on both paths, so in the deferred case the bitmap shows before the container is
        // resized.
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 先布局，再调整宽高
     */
    public void applyMediaRatioOnLayout(final View mediaView) {
        // Used for VideoMode.FIT_CONTAINER; it resizes the container, not the media view, and
        // detaches itself at the first layout with nonzero size.
        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // not measured yet (e.g. the video still loading): wait for the next layout
                if (mediaView.getWidth() == 0 || mediaView.getHeight() == 0) {
                    return;
                }
                // 移除监听器，避免重复调用
                mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int mediaWidth = mediaView.getWidth();
                int mediaHeight = mediaView.getHeight();
                double mediaRatio = (double) mediaWidth / mediaHeight;
                // True exactly when imageStyle equals the default style.
                boolean isSquare = imageStyle == DEFAULT_IMAGE_STYLE;
                // Landscape media keeps its own ratio in the default style and uses 9:16
                // otherwise; portrait or square media uses 16:9 in the default style and its own
                // ratio otherwise. For a 1000-wide container, 1280x720 and 720x1280 both give 562
                // in the default style and 1777 in any other.
                double containerRatio = mediaRatio;

                // 如果视频比container宽，再尝试调整container的高度
                if (mediaHeight < mediaWidth) {
                    if (!isSquare) {
                        containerRatio = 9.0 / 16;
                    }
                } else {
                    if (isSquare) {
                        containerRatio = 16.0f / 9;
                    }
                }

                // 获取container 实际宽高
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                int finalHeight = (int) (containerWidth / containerRatio);

                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaHeight);
                // container展示的实际宽度、高度
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);


                // The listener is already removed at this point, so this check runs once, and it
                // writes and relayouts only when the height actually changes.
                if (finalHeight != containerHeight) {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalHeight);
                    ViewGroup.LayoutParams params = container.getLayoutParams();
                    params.height = finalHeight;
                    // 获取完视频的宽高，触发重新布局，同步调整容器的高度，防止出现无缝
                    container.requestLayout();
                }
            }
        });
    }
}
