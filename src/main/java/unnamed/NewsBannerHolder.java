/*
 * Binds one native ad layout to the view roles that its ClickableNativeAd parent asks for.
 * getAdStyle names the layout, and the other getters find child views by id in the inherited
 * rootView, so that view must be in place before they are called. This layout has no separate
 * image or action button, so those getters return null, and the description text doubles as the
 * media view. initImageCallback connects a BannerImageLoader to the banner container through
 * setCallback. Each method wraps its work in the same timing check, printing the elapsed
 * milliseconds plus a suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerHolder extends ClickableNativeAd
{
  /**
   * Both arguments pass straight to the parent constructor, and nothing else is set up here.
   */
  public NewsBannerHolder(Context context, ViewGroup parent)
  {
    super(context, parent);
  }

  @Override
  public View getSkipView()
  {
    long startTime = System.currentTimeMillis();
    // findViewById returns null if rootView has no close_btn descendant.
    View view = this.rootView.findViewById(R.id.close_btn);
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return view;
  }

  @Override
  public ImageView getImageView()
  {
    long startTime = System.currentTimeMillis();
    // No lookup happens here, so callers get null and must treat the image slot as absent for this
    // style.
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return null;
  }

  @Override
  public ImageView getLogoView()
  {
    long startTime = System.currentTimeMillis();
    // The cast is checked only at run time, so a view with id ad_tag that is not an ImageView
    // throws ClassCastException here.
    ImageView imageView = (ImageView)this.rootView.findViewById(R.id.ad_tag);
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return imageView;
  }

  @Override
  public ViewGroup getBannerContainer()
  {
    long startTime = System.currentTimeMillis();
    // The banner container is the news_single_img view, which initImageCallback hands to the image
    // loader.
    ViewGroup viewGroup = (ViewGroup)this.rootView.findViewById(R.id.news_single_img);
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return viewGroup;
  }

  @Override
  public int getAdStyle()
  {
    long startTime = System.currentTimeMillis();
    // Resource id of the layout whose children the other getters look up.
    int layoutId = R.layout.yg_sdk_native_ad_style_3;
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return layoutId;
  }

  @Override
  @NonNull
  public View getMediaView()
  {
    long startTime = System.currentTimeMillis();
    // Reuses getDescView, so the media view and the description are the same TextView, and the
    // @NonNull promise holds only if news_info is found.
    TextView view = getDescView();
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return view;
  }

  @Override
  public TextView getDescView()
  {
    long startTime = System.currentTimeMillis();
    TextView textView = (TextView)this.rootView.findViewById(R.id.news_info);
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return textView;
  }

  @Override
  public TextView getActionButton()
  {
    long startTime = System.currentTimeMillis();
    // Like getImageView, this returns null because the style has no call-to-action view.
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return null;
  }

  @Override
  public void initImageCallback()
  {
    long startTime = System.currentTimeMillis();
    // getBannerContainer does a fresh lookup on each call, so the loader receives whatever
    // news_single_img resolves to at this moment, or null if that view is missing.
    BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer());
    setCallback(bannerImageLoader);
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
  }

  @Override
  public TextView getTitleView()
  {
    long startTime = System.currentTimeMillis();
    // The title comes from news_title, and like the other lookups it is null when that id is not
    // found under rootView.
    TextView textView = (TextView)this.rootView.findViewById(R.id.news_title);
    long threshold = 1706499799664L;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > threshold)
    {
      String elapsedText = String.valueOf(elapsed);
      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
      System.out.println(elapsedText + suffix);
    }
    return textView;
  }
}
