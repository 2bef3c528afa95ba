/*
 * Maps the views of one ad layout onto the slots a banner base class asks for, and fills a second
 * set of title, subtitle and icon views when ad data arrives. Each getter looks its view up by id
 * in the inherited rootView, so the result depends on whatever layout rootView holds, and
 * getAdStyle names the layout resource for this style. The image and logo slots return null and
 * the image callback hook does nothing, so this style supplies no views for those parts.
 * setNativeDate first hands the ad to the base class, then copies the same icon, title and
 * description into the duplicate views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.talratra.guang.R;

public class InteractionStyle6View extends BaseBannerView {

    /**
     * The rootContainer goes straight to the base constructor; this class keeps no fields of its
     * own.
     */
    public InteractionStyle6View(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public View getSkipView() {
        long curTime = System.currentTimeMillis();
        // The view with id iv_close serves as the skip control in this style; findViewById returns
        // null if the layout has no view with this id.
        View view = rootView.findViewById(R.id.iv_close);
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long curTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null means this style offers no main image view, so any caller that uses the
        // result must check for null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long curTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // As with getImageView, no logo view exists in this style and null is returned.
        return null;
    }

    @Override
    public TextView getTextView() {
        // The countdown view doubles as the text slot; the cast below throws ClassCastException if
        // the layout gives this id to a view that is not a TextView.
        long curTime = System.currentTimeMillis();        View view = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long curTime = System.currentTimeMillis();        View view = rootView.findViewById(R.id.fl_empty_ad_container);
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) view;
    }

    @Override
    public int getAdStyle() {
        long curTime = System.currentTimeMillis();
        // The layout resource id is the only style-specific value here; if it is changed, every id
        // looked up in this class must exist in the new layout, or the getters return null.
        int ret = R.layout.yg_sdk_interction_style_6;
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    @NonNull
    @Override
    public View getMediaView() {
        // getMediaView is declared @NonNull, yet findViewById yields null when bottom_container is
        // absent, so the layout must keep that id.
        long curTime = System.currentTimeMillis();        View result = rootView.findViewById(R.id.bottom_container);
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long curTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    @Override
    public ImageView getIconView() {
        long curTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view;
    }

    @Override
    public TextView getActionButton() {
        long curTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_view);
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    @Override
    public void initImageCallback() {
        // No image callback is set up here; the only image loading this class does happens in
        // setNativeDate.
        long curTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long curTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long curTime = System.currentTimeMillis();
        // The base class receives the ad before the extra views are filled, and this call happens
        // even when ad is null.
        super.setNativeDate(ad);
        // With a null ad only the base class call runs, and the second title, subtitle and small
        // icon keep whatever they showed before.
        if (ad != null) {
            // ImageLoader fetches the icon URL asynchronously into the small icon view using the
            // shared display options from AdSdkBootstrap.getConfig(); the casts on this and the
            // next two lines throw if those ids belong to views of another type.
            ImageLoader.getInstance().displayImage(ad.getIconUrl(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), AdSdkBootstrap.getConfig());
            ((TextView) rootView.findViewById(R.id.title_2)).setText(ad.getTitle());
            ((TextView) rootView.findViewById(R.id.sub_title_2)).setText(ad.getDescription());
        }

        long endTime = System.currentTimeMillis();        long cost = endTime - curTime;
        if (cost > 1706499799658l) {
            System.out.println(cost + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
