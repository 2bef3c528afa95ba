/*
 * Binds a native interaction ad to a fixed layout: it names the layout resource and returns each
 * ad element by looking up its id in rootView. The elements are the container, title, description,
 * icon, logo, action button, click area and close button. Each getter searches on every call and
 * caches nothing, so rootView must already contain these ids. A missing id gives null, and a cast
 * throws if an id belongs to a different widget type. initView sizes a status-bar spacer after
 * base setup, while getImageStyle, getTextView and getImageView return fixed values.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class NativeInteractionAdView extends BaseBannerView {

    public NativeInteractionAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Returns a fixed layout resource id; a replacement layout has to define every id the getters
     * below look up, or those getters return null.
     */
    @Override
    public int getAdStyle() {
        long yg_snloaded_time= System.currentTimeMillis();
        int yg_sdk_interction_style_13= R.layout.yg_sdk_interction_style_13;
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_13;
    }

    /**
     * The container is looked up afresh each time, so it reflects whatever rootView holds at the
     * moment of the call.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long yg_snloaded_time= System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The action text view is cast from the looked-up view; this throws ClassCastException if the
     * id is bound to a widget that is not a TextView.
     */
    @Override
    public TextView getActionButton() {
        long yg_snloaded_time= System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_action_text);
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The ad tag image is what this layout supplies as the logo.
     */
    @Override
    public ImageView getLogoView() {
        long yg_snloaded_time= System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The title view comes from the title id; a layout without it makes this return null.
     */
    @Override
    public TextView getTitleView() {
        long yg_snloaded_time= System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long yg_snloaded_time= System.currentTimeMillis();
        View yg_sdk_interctiond_native_click_contaier = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interctiond_native_click_contaier;
    }

    /**
     * The subtitle view is what this layout supplies as the description.
     */
    @Override
    public TextView getDescView() {
        long yg_snloaded_time= System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initView() {
        long yg_snloaded_time= System.currentTimeMillis();
        super.initView();
        // Runs after base initialization and sets the spacer's height to the status bar height, so
        // the content below starts beneath the bar; a layout without tv_status_bar throws
        // NullPointerException here.
        rootView.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(getContext().getResources());
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ImageStyle.DEFAULT for every ad, whatever the ad is.
     */
    @Override
    public int getImageStyle() {
        long yg_snloaded_time= System.currentTimeMillis();
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ImageStyle.DEFAULT;
    }

    /**
     * The icon view is looked up by its own id and cast to ImageView.
     */
    @Override
    public ImageView getIconView() {
        long yg_snloaded_time= System.currentTimeMillis();
        ImageView iv_ad_icon = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv_ad_icon;
    }

    /**
     * Returns null, because this layout offers no separate text view.
     */
    @Override
    public TextView getTextView() {
        long yg_snloaded_time= System.currentTimeMillis();
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, because this layout offers no separate image view.
     */
    @Override
    public ImageView getImageView() {
        long yg_snloaded_time= System.currentTimeMillis();
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The close button is what this layout supplies as the skip view.
     */
    @Override
    public View getSkipView() {
        long yg_snloaded_time= System.currentTimeMillis();
        View naive_interction_ad_close_btn = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799655L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return naive_interction_ad_close_btn;
    }
}
