/*
 * Maps interaction ad template style 14 onto its layout: getAdStyle names the layout resource, and
 * each getter looks up one child of rootView, the view tree held by BaseBannerView. Slots this
 * template lacks (image, text, subtitle) return null, and the media slot reuses the action button.
 * initImageCallback builds a rounded-corner image loader over the banner container and registers
 * it through setCallback, so rootView must already contain that container when it runs.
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

public class InteractionStyle14Template extends BaseBannerView {


  /**
   * The context and parent container go straight to BaseBannerView; this class keeps no state of
   * its own.
   */
  public InteractionStyle14Template(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override
  public View getSkipView() {

    long time1 = System.currentTimeMillis();

    // The close button serves as the skip control.
    View view = rootView.findViewById(R.id.close_btn);
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return view;
  }

  @Override
  public ImageView getImageView() {

    long time1 = System.currentTimeMillis();

    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    // There is no standalone image view here; initImageCallback points the image loader at the
    // view from getBannerContainer instead.
    return null;
  }

  @Override
  public ImageView getLogoView() {

    long time1 = System.currentTimeMillis();

    // The cast fails with ClassCastException if ad_tag is not an ImageView, and findViewById
    // returns null when the id is absent.
    ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return imageView;
  }

  @Override
  public TextView getTextView() {

    long time1 = System.currentTimeMillis();

    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return null;
  }

  @Override
  public ViewGroup getBannerContainer() {

    long time1 = System.currentTimeMillis();

    // initImageCallback points the image loader at this view group.
    ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return viewGroup;
  }

  @Override
  public int getAdStyle() {

    long time1 = System.currentTimeMillis();

    // Resource id of the layout for this style.
    int yg_sdk_interction_style_14 = R.layout.yg_sdk_interction_style_14;
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return yg_sdk_interction_style_14;
  }

  @NonNull
  @Override
  public View getMediaView() {

    long time1 = System.currentTimeMillis();

    // Returns the same default_btn widget as getActionButton, so the media and action roles share
    // one view.
    TextView view = getActionButton();
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return view;
  }

  @Override
  public TextView getSubtitleView() {

    long time1 = System.currentTimeMillis();

    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return null;
  }

  @Override
  public TextView getTitleView() {

    long time1 = System.currentTimeMillis();

    TextView textView = (TextView) rootView.findViewById(R.id.news_title);
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return textView;
  }

  @Override
  public ImageView getIconView() {

    long time1 = System.currentTimeMillis();

    ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return imageView;
  }

  @Override
  public TextView getActionButton() {

    long time1 = System.currentTimeMillis();

    TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return textView;
  }

  @Override
  public void initImageCallback() {

    long time1 = System.currentTimeMillis();

    // Corner radius, read as whole pixels from a dimension resource.
    int cornerSize = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
    // getBannerContainer does a fresh lookup here; cornerSize is passed twice, followed by two
    // zeros.
    BannerImageLoader imageLoader = new BannerImageLoader(getBannerContainer(), cornerSize, cornerSize, 0, 0);
    imageLoader.setImageStyle(ImageStyle.DEFAULT);
    // Hands the loader to BaseBannerView as the image callback.
    setCallback(imageLoader);
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
  }

  @Override
  public TextView getDescView() {

    long time1 = System.currentTimeMillis();

    // news_info holds the description text.
    TextView textView = (TextView) rootView.findViewById(R.id.news_info);
    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799655L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return textView;
  }
}
