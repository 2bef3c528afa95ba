/*
 * Abstract banner view that adds countdown text and image loading on top of BaseNativeBanner. The
 * constructor calls initView, which wraps the view from getTextView in a NumberTextPresenter and
 * stores it as the listener; setIndex then forwards each remaining-seconds value to that listener.
 * initImageCallback builds a BannerImageLoader over the banner container, applies the style from
 * getImageStyle when it is non-zero, and hands the loader to the base class with setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseBannerView extends BaseNativeBanner implements AdShowListener {

    /**
     * Null until initView finds a text view or setListener is called; ticks that arrive while it
     * is null are dropped.
     */
    private AdTextSource listener;

    public BaseBannerView(Context mContext, ViewGroup bannerContainer) {
        super(mContext, bannerContainer);

        // Runs inside the constructor, so a subclass override of getTextView runs before that
        // subclass's own field initializers.
        initView();
    }

    @Override
    public void setVideoPlaying(boolean isShow) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = getTextView();
        if (textView != null) {
            // Without a text view no presenter is created, and countdown ticks have no effect.
            setListener(new NumberTextPresenter(textView));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override

    public void setIndex(int secondsLeft) {
        long currentTimeMillis = System.currentTimeMillis();
        if (listener != null) {
            listener.onTick(secondsLeft);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 0 means no style, so initImageCallback leaves the loader's default style; subclasses
     * override this to return an ImageStyle value.
     */
    @ImageStyle
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void setListener(AdTextSource listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initImageCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        BannerImageLoader loader = new BannerImageLoader(getBannerContainer());
        int imgStyle = getImageStyle();
        // The style is set only when non-zero, so the loader keeps its own default otherwise.
        if (imgStyle != 0) {
            loader.setImageStyle(imgStyle);
        }
        setCallback(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeDate) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeDate);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
