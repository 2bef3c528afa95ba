package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad's view: the parts that a loader fills with the ad's title, images and button.
 */
public interface BaseAdView {

    void setAdMuted(boolean muted);

    <T extends ViewGroup> T getAdContainer();

    View getSkipView();

    ImageView getLogoView();

    ImageView getIconView();

    ViewGroup getBannerContainer();

    Context getContext();

    int getAdStyle();

    View getMediaView();

    void setMuted(boolean muted);

    void setVideoPlaying(boolean isPlaying);

    TextView getTitleView();

    ImageView getImageView();

    TextView getDescView();

    TextView getActionButton();

    void setNativeDate(BaseNativeAd<?> nativeAd);
}
