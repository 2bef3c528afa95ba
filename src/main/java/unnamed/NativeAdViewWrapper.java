/*
 * Wraps another BaseAdView so that its ad container sits inside a NativeAdContainer from the
 * com.qq.e ad library. The constructor moves the delegate's container into the wrapper. If that
 * container has a parent, the wrapper takes its place at the same child index with the same layout
 * params, and the original is resized to fill it. Either way, the original ends up as the
 * wrapper's only child. getAdContainer then returns the wrapper. Every other method forwards
 * straight to the delegate and returns its result unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements BaseAdView {
    /**
     * The wrapped view; every getter and setter except getAdContainer passes through to it.
     */
    public final BaseAdView delegate;
    /**
     * Created with the context of the delegate's container and reported by getAdContainer in its
     * place.
     */
    public final NativeAdContainer container;

    /**
     * The delegate's getAdContainer must return a non-null view, since its context and parent are
     * read at once; its parent, when present, is cast to ViewGroup.
     */
    public NativeAdViewWrapper(BaseAdView delegate) {
        this.delegate = delegate;
        ViewGroup adContainer = delegate.getAdContainer();
        container = new NativeAdContainer(adContainer.getContext());
        ViewGroup parent = (ViewGroup) adContainer.getParent();
        // A container not yet attached has a null parent; it is then only placed inside the
        // wrapper, and its own layout params are left as they were.
        if (parent != null) {
            // Index and params are read before removal, because removeView shifts later children
            // down and the params are reused for the wrapper. For example, a container at index 2
            // of a vertical layout leaves the wrapper at index 2 with the container's original
            // width and height.
            int index = parent.indexOfChild(adContainer);
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            parent.removeView(adContainer);
            parent.addView(container, index, params);
            // Once the wrapper carries the original sizing, the inner container is set to fill it
            // in both directions.
            adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs in both branches; Android's addView throws if the child still has a parent, so the
        // removal above must come first.
        container.addView(adContainer);
    }

    /**
     * Forwards to the delegate's setAdMuted; setMuted below is a separate pass-through to the
     * delegate's setMuted.
     */
    @Override
    public void setAdMuted(boolean muted) {
        long start = System.currentTimeMillis();
        delegate.setAdMuted(muted);
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the wrapper rather than the delegate's container. The cast is unchecked, so a caller
     * that expects a ViewGroup subtype which NativeAdContainer is not gets a ClassCastException
     * where the result is assigned.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long start = System.currentTimeMillis();
        NativeAdContainer tmp = container;
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) tmp;
    }

    /**
     * The skip, logo, icon and banner views all still belong to the delegate's layout, now nested
     * one level deeper inside the wrapper.
     */
    @Override
    public View getSkipView() {
        long start = System.currentTimeMillis();
        View tmp = delegate.getSkipView();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView tmp = delegate.getLogoView();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView tmp = delegate.getIconView();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup tmp = delegate.getBannerContainer();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the delegate's context, which is not necessarily the container context used to build
     * the wrapper.
     */
    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context tmp = delegate.getContext();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public int getAdStyle() {
        long start = System.currentTimeMillis();
        int tmp = delegate.getAdStyle();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * The non-null contract rests on what the delegate's getMediaView returns.
     */
    @NonNull
    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        View tmp = delegate.getMediaView();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public void setMuted(boolean muted) {
        long start = System.currentTimeMillis();
        delegate.setMuted(muted);
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Playback state is tracked only by the delegate; the wrapper holds no state besides its two
     * final fields.
     */
    @Override
    public void setVideoPlaying(boolean isPlaying) {
        long start = System.currentTimeMillis();
        delegate.setVideoPlaying(isPlaying);
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Title, image, description and action views are the delegate's own views, returned unchanged.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView tmp = delegate.getTitleView();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView tmp = delegate.getImageView();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView tmp = delegate.getDescView();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView tmp = delegate.getActionButton();
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Binding the ad data is left entirely to the delegate; the wrapper adds no handling of its
     * own.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long start = System.currentTimeMillis();
        delegate.setNativeDate(nativeAd);
        long timeElapsed = System.currentTimeMillis() - start;
        if (timeElapsed > 1706499799218L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
