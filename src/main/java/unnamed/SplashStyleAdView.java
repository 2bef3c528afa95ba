/*
 * Renders a full-screen native ad with a countdown ring around a close button and a blurred copy
 * of the ad image behind it. setNativeDate drives the setup. It looks up the ring, the close
 * button and the background view, and sizes the button's margins from the ring width. It then
 * builds a three-second animator that fills the ring and clicks the close button when it ends.
 * Last, it calls showAdLayout, which posts applyImageScaleAndStart. That method shows the
 * background only on screens taller than 16:9 and then starts the countdown. initImageCallback
 * supplies an image loader that also fills the background with a blurred, tinted copy.
 * releaseAnimator detaches and cancels the countdown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

import java.util.concurrent.TimeUnit;

public class SplashStyleAdView extends ClickableNativeAd {

    /**
     * Assigned in setNativeDate and null until then. The animator's update listener writes
     * progress into it through getCloseProgressOf.
     */
    private CircleProgressView2 closeProgress;
    /**
     * Created in setNativeDate, started in applyImageScaleAndStart and set back to null in
     * releaseAnimator. Both of those methods check for null, so either can run before
     * setNativeDate without failing.
     */
    private ValueAnimator animator;
    /**
     * This button is also returned as the skip view. It is clicked from code when the countdown
     * finishes.
     */
    private View closeButton;
    /**
     * Holds the blurred copy of the ad image. It is made visible only when the screen ratio check
     * passes and blurBitmap succeeded.
     */
    private ImageView backgroundView;

    public SplashStyleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Produces a new ARGB_8888 bitmap of the same size, blurred with radius 5 and tinted by a
     * colour from StringDecoder. The input bitmap is left unchanged. Any exception, including one
     * thrown by Color.parseColor, makes the method return null, and the caller then hides the
     * background.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        RenderScript rs = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            Allocation intputAllocation = Allocation.createFromBitmap(rs, bitmap);
            // The output allocation is backed by newBmp. The U8_4 element created below matches
            // ARGB_8888's four bytes per pixel.
            Allocation outAllocation = Allocation.createFromBitmap(rs, newBmp);
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            float blurRadius = 5f;
            script.setRadius(blurRadius);
            script.setInput(intputAllocation);
            script.forEach(outAllocation);
            // forEach writes only into the allocation. Without this copy, newBmp would keep the
            // blank pixels it was created with.
            outAllocation.copyTo(newBmp);
            Canvas canvas = new Canvas(newBmp);
            // drawColor(int) blends in SRC_OVER mode. A translucent colour therefore tints the
            // blurred pixels instead of replacing them.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return newBmp;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on both the success path and the failure path. rs stays null if
            // RenderScript.create itself threw, which is why it is checked before destroy.
            if (rs != null) rs.destroy();
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799667L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Makes the media view visible and defers the ratio check and animator start. post queues the
     * work on the view's message queue, so it runs after this call returns. That gives layout a
     * chance to measure rootView; before any measure pass, the measured sizes read there are 0.
     */
    public void showAdLayout() {
        long startTime = System.currentTimeMillis();
        ViewGroup parentView = getBannerContainer();
        View otherView = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        otherView.setVisibility(View.VISIBLE);
        parentView.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                applyImageScaleAndStart();
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799667L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void applyImageScaleAndStart() {
        long startTime = System.currentTimeMillis();
        if (rootView != null) {
            float height = rootView.getMeasuredHeight();
            float width = rootView.getMeasuredWidth();
            // For example, 2340 high by 1080 wide gives about 2.17, which is above 16/9 (about
            // 1.78), so the background shows. 1920 by 1080 equals 16/9 exactly, which is not
            // greater, so it hides. A zero width with a nonzero height gives Infinity and shows
            // the background. Zero by zero gives NaN, which fails the comparison and hides it.
            float ratio = height * 1f / width;
            // 屏幕高宽比超过 16:9 时显示模糊背景。
            if (ratio > 16f / 9) {
                ViewUtils2.show(backgroundView);
            } else {
                ViewUtils2.hide(backgroundView);
            }
        }
        // The animator is null before setNativeDate and after releaseAnimator. Starting it begins
        // the three-second countdown that ends by clicking the close button.
        if (animator != null) {
            animator.start();
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null. The ad image is instead handled by the BannerImageLoader that
     * initImageCallback builds on the banner container.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * This getter and the other view getters below search rootView by id on every call, with
     * nothing cached. rootView must already be inflated, or the call throws NullPointerException.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Returns a layout resource id, not a numeric style code.
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This is the same view that showAdLayout makes visible.
        return rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    /**
     * Listeners are removed before cancel() because cancel() fires onAnimationEnd. If the end
     * listener were still attached, releasing would click the close button. Calling this method
     * again does nothing, and once the field is null applyImageScaleAndStart no longer starts
     * anything.
     */
    public void releaseAnimator() {
        long startTime = System.currentTimeMillis();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        // The loader is bound to the banner container. Its fit step is overridden so the
        // background is filled from the same bitmap that is shown in front.
        BannerImageLoader loader = new BannerImageLoader(getBannerContainer()) {

            @Override
            public void fitBitmapToView(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                {
                    // The superclass places the sharp image first. The blurred copy is made from
                    // the same source bitmap afterwards.
                    super.fitBitmapToView(bitmap, imageView);
                    Bitmap blurBitmap = blurBitmap(imageView.getContext(), bitmap);
                    if (blurBitmap != null) {
                        getBackgroundViewOf(SplashStyleAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        getBackgroundViewOf(SplashStyleAdView.this).setImageBitmap(blurBitmap);
                    } else {
                        // If the blur fails, the background is hidden. A later
                        // applyImageScaleAndStart can still show it again, because that check
                        // looks only at the screen ratio.
                        ViewUtils2.hide(getBackgroundViewOf(SplashStyleAdView.this));
                    }
                }
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799667L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        };
        loader.setImageStyle(ImageStyle.DEFAULT);
        // The loader built above is handed to the superclass through setCallback.
        setCallback(loader);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long startTime = System.currentTimeMillis();
        Context context;
        // These lookups need an inflated rootView. They must come before anything below that
        // dereferences the three fields.
        closeProgress = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundView = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        context = closeProgress.getContext();
        int progressWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(progressWidth);
        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // The margin on each side is half the ring width. For example, a 6 px ring gives 3 px,
            // and a 5 px ring gives 2.5, which truncates to 2.
            int margin = (int) (progressWidth / 2f);
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(params);
        }
        // The value runs from 0 to 1 and is passed to the ring as a fraction. ValueAnimator's
        // default interpolator accelerates and then decelerates, so the ring does not fill at a
        // constant speed.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                {
                    // The cast holds because ofFloat produces Float values.
                    float value = (float) animation.getAnimatedValue();
                    getCloseProgressOf(SplashStyleAdView.this).updateProcess(value);
                }
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799667L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799667L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                {
                    // Finishing the countdown acts like a tap on the close button. A cancel() with
                    // this listener still attached reaches this point too.
                    getCloseButtonOf(SplashStyleAdView.this).performClick();
                }
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799667L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799667L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799667L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        // 3 seconds becomes 3000 ms.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));

        // The superclass call comes after the views and animator are prepared. The ring is given
        // the animator next, and showAdLayout comes last, so the posted start finds a non-null
        // animator.
        super.setNativeDate(baseNativeAd);
        closeProgress.setAnimator(animator);
        showAdLayout();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This static accessor lets the anonymous listeners reach the private field. It returns null
     * before setNativeDate.
     */
    public static CircleProgressView2 getCloseProgressOf(SplashStyleAdView splashStyleAdView) {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return splashStyleAdView.closeProgress;
    }

    @Override
    public View getSkipView() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Returns null before setNativeDate assigns the button.
        return closeButton;
    }

    /**
     * Used by the image loader to reach the private background view. It returns null before
     * setNativeDate.
     */
    public static ImageView getBackgroundViewOf(SplashStyleAdView splashStyleAdView) {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return splashStyleAdView.backgroundView;
    }

    /**
     * Used by the animator's end listener to click the private close button. It returns null
     * before setNativeDate.
     */
    public static View getCloseButtonOf(SplashStyleAdView splashStyleAdView) {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799667L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return splashStyleAdView.closeButton;
    }
}
