/*
 * Base renderer for a native banner ad. The constructor inflates the layout chosen by getAdStyle
 * into rootView and, when getImageView returns a view, installs an ImageAdBinder as the callback.
 * The setters and bindExtras store flags, the layout type and fallback title/subtitle text, and
 * setNativeDate reads them, so they only take effect if they are called before it. setNativeDate
 * fills each view the subclass returns and skips any view getter that returns null. It loads
 * images through the shared ImageLoader, can add a shake layer, tags the banner container, then
 * hands the container and its views to the ad for binding and exposure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseNativeBanner implements BaseAdView {

   public static final boolean DEBUG = false;
   public static final boolean ENABLED = true;

   /**
    * Holds the application context derived in the constructor, not the Context that was passed in;
    * getContext returns it.
    */
   private Context appContext;
   /**
    * Inflated once in the constructor and never reassigned; getAdContainer returns it as the click
    * view.
    */
   public ViewGroup rootView;

   /**
    * Written only by setAdMuted.
    */
   public boolean interactive;

   /**
    * Written only by setMuted.
    */
   public boolean muted;

   /**
    * Written only by setVideoPlaying.
    */
   public boolean expired;
   private String title, subtitle;
   /**
    * Compared with 51 in setNativeDate to decide whether a shake overlay is added beside the
    * container.
    */
   private int layoutType;
   private boolean shakeEnabled; // 是否开启摇一摇
   /**
    * Set by initImageCallback during construction or later by setCallback; setNativeDate passes
    * the ad to it when it is non-null.
    */
   public AdCallback3 callback;

   public BaseNativeBanner(Context appContext, ViewGroup parent) {
      // The parameter shadows the field here, so the field gets the application context while the
      // next line still uses the Context that was passed in.
      this.appContext = appContext.getApplicationContext();
      // Inflating with the Context that was passed in keeps that context's theme on the inflated
      // views.
      LayoutInflater inflater = LayoutInflater.from(appContext);

      int layoutId = getAdStyle();
      // attachToRoot is false, so parent only supplies layout params and the caller must add
      // rootView to a parent itself.
      rootView = (ViewGroup) inflater.inflate(layoutId, parent, false);

      // 如果可用，初始化 callback 成员
      initImageCallback();
   }


   /**
    * Uses the ad's own title and falls back to the extras title, then the extras subtitle, when
    * the ad title is null or empty.
    */
   private String getAdTitle(BaseNativeAd<?> nativeAd) {
      long startTime = System.currentTimeMillis();
      String title = nativeAd.getTitle();
      if (TextUtils.isEmpty(title)) {
         title = getTitleOrSubtitle();
      }
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return title;
   }

   /**
    * Returns title when it is non-empty, otherwise subtitle, which may itself be null if
    * bindExtras was never called or the key was absent.
    */
   private String getTitleOrSubtitle() {
      long startTime = System.currentTimeMillis();
      String result = !TextUtils.isEmpty(title) ? title : subtitle;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1706499799652L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * 在 banner 所在的父布局中，按 banner 的尺寸和位置叠加摇一摇图层
    */
   private void showShakeLayer() {
      long startTime = System.currentTimeMillis();
      AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // getBannerContainer must return a non-null view here.
      final ViewGroup container = getBannerContainer();
      // Measured size and position are only known after layout, so the overlay is built in the
      // first global layout pass.
      container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            long time = System.currentTimeMillis();
            // Removing the listener first makes the overlay get added once, not on every later
            // layout pass.
            container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ViewGroup parent = (ViewGroup) container.getParent();
            // add shake layout to parent
            View shakeRoot = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
            // Assumes the container's parent is a ViewGroup; the layer is added as a sibling with
            // the container's measured size, e.g. a 320x100 container gives a 320x100 layer.
            parent.addView(shakeRoot, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
            // Copying x and y puts the layer exactly over the container, e.g. a container at (0,
            // 200) puts the layer at (0, 200).
            shakeRoot.setX(container.getX());
            shakeRoot.setY(container.getY());
            long timeElapsed = System.currentTimeMillis() - time;
            if (timeElapsed > 1706499799652L) {
               System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      });
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }


   /**
    * Uses the same fallback as getAdTitle, so with an empty ad description the description view
    * may show the same text as the title.
    */
   private String getDescription(BaseNativeAd<?> nativeAd) {
      long startTime = System.currentTimeMillis();
      String description = nativeAd.getDescription();
      if (TextUtils.isEmpty(description)) {
         description = getTitleOrSubtitle();
      }
      long endTime = System.currentTimeMillis();
      long timeElapsed = endTime - startTime;
      if (timeElapsed > 1706499799652L) {
         System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return description;
   }


   /**
    * The flag is only read inside setNativeDate, so it must be set before that call.
    */
   public void setShakeEnabled(boolean shakeEnabled) {
      long startTime = System.currentTimeMillis();
      this.shakeEnabled = shakeEnabled;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void setMuted(boolean muted) {
      long startTime = System.currentTimeMillis();
      this.muted = muted;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T extends ViewGroup> T getAdContainer() {
      long startTime = System.currentTimeMillis();
      ViewGroup viewGroup = rootView;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return (T) viewGroup;
   }

   /**
    * A null or empty map leaves title and subtitle unchanged; otherwise both are overwritten, and
    * a missing key sets that field to null.
    */
   public void bindExtras(Map<String, String> extras) {
      long startTime = System.currentTimeMillis();
      if (extras != null && extras.size() > 0) {
         title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
         subtitle = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
         AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
               StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + subtitle);
      }
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }


   public void setCallback(AdCallback3 callback) {
      long startTime = System.currentTimeMillis();
      this.callback = callback;
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public Context getContext() {
      long startTime = System.currentTimeMillis();
      Context context = this.appContext;
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return context;
   }

   /**
    * Like the other setters, only affects a later setNativeDate call.
    */
   public void setLayoutType(int layoutType) {
      long startTime = System.currentTimeMillis();
      this.layoutType = layoutType;
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Builds the exposure view list in a fixed order (action button, banner container, icon, title,
    * description, media) and leaves out any getter that returns null.
    */
   public List<View> getAllViews() {
      long startTime = System.currentTimeMillis();
      List<View> viewList = new ArrayList<>();
      addIfNotNull(viewList, getActionButton());
      addIfNotNull(viewList, getBannerContainer());
      addIfNotNull(viewList, getIconView());
      addIfNotNull(viewList, getTitleView());
      addIfNotNull(viewList, getDescView());
      addIfNotNull(viewList, getMediaView());
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return viewList;
   }

   /**
    * Returns null here, so setNativeDate skips the subtitle step unless a subclass overrides this.
    */
   public TextView getSubtitleView() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      long timeElapsed = endTime - startTime;
      if (timeElapsed > 1706499799652L) {
         System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }


   public AdCallback3 getCallback() {
      long startTime = System.currentTimeMillis();
      AdCallback3 callback = this.callback;
      long endTime = System.currentTimeMillis();
      long timeElapsed = endTime - startTime;
      if (timeElapsed > 1706499799652L) {
         System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return callback;
   }


   @Override
   public void setVideoPlaying(boolean expired) {
      long startTime = System.currentTimeMillis();
      this.expired = expired;
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1706499799652L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Keeps null views out of the list handed to startExposure.
    */
   public void addIfNotNull(List<View> views, View view) {
      long startTime = System.currentTimeMillis();
      if (view != null) {
         views.add(view);
      }
      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration > 1706499799652L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void setAdMuted(boolean interactive) {
      long timeStart = System.currentTimeMillis();
      this.interactive = interactive;
      long elapsedTime = System.currentTimeMillis() - timeStart;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Nullable
   public ViewGroup getShakeContainer() {
      long timeStart = System.currentTimeMillis();
      long timeEnd = System.currentTimeMillis();
      long timeDiff = timeEnd - timeStart;
      if (timeDiff > 1706499799652L) {
         System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

   @Override
   public ImageView getIconView() {
      long startTime = System.currentTimeMillis();
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

   /**
    * Runs from the superclass constructor, so a subclass override of getImageView runs before that
    * subclass's own field initializers and constructor body.
    */
   public void initImageCallback() {
      long timeStart = System.currentTimeMillis();
      ImageView imageView = getImageView();
      if (imageView != null) {
         setCallback(new ImageAdBinder(imageView));
      }
      long timeDiff = System.currentTimeMillis() - timeStart;
      if (timeDiff > 1706499799652L) {
         System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }


   @Override
   public void setNativeDate(BaseNativeAd<?> nativeAd) {
      long startTime = System.currentTimeMillis();
      AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (nativeAd == null) {
         long elapsedTime = System.currentTimeMillis() - startTime;
         if (elapsedTime > 1706499799652L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }
      TextView titleView = getTitleView();
      if (titleView != null) {
         titleView.setText(getAdTitle(nativeAd));
      }
      // The subtitle view shows the ad id and is set to GONE when the id is empty, so it takes no
      // space.
      TextView subTitle = getSubtitleView();
      if (subTitle != null) {
         String describe = nativeAd.getAdId();
         if (TextUtils.isEmpty(describe)) {
            subTitle.setVisibility(View.GONE);
         } else {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(describe);
         }
      }

      // A non-zero icon resource wins over the ad URL, and the logo is hidden only when neither is
      // present.
      if (nativeAd.getIconRes() != 0) {
         ImageView imageView = getLogoView();
         if (imageView != null) {
            imageView.setImageResource(nativeAd.getIconRes());
         }
         ViewUtils2.show(imageView);
      } else if (!TextUtils.isEmpty(nativeAd.getAdUrl())) {
         ImageView imageView = getLogoView();
         if (imageView != null) {
            ImageLoader.getInstance().displayImage(nativeAd.getAdUrl(), imageView, AdSdkBootstrap.getConfig());
         }
         ViewUtils2.show(imageView);
      } else {
         ViewUtils2.hide(getLogoView());
      }

      TextView buttonView = getActionButton();
      if (buttonView != null) {
         buttonView.setText(nativeAd.getButtonText());
      }

      TextView descriptionView = getDescView();
      if (descriptionView != null) {
         descriptionView.setText(getDescription(nativeAd));
      }

      // The callback gets the ad after the text views are filled.
      if (callback != null) {
         callback.loadImage(nativeAd);
      }
      // An overridden shake container gets the layer inflated and attached inside it; the overlay
      // path runs only when there is no such container.
      if (shakeEnabled) {
         ViewGroup shakeContainer = getShakeContainer();
         if (shakeContainer != null) {
            LayoutInflater inflater = LayoutInflater.from(shakeContainer.getContext());
            inflater.inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
         } else if (layoutType == 51) {
            showShakeLayer();
         }
      }

      // When the icon URL is empty the first entry of the image list is used; an empty-string URL
      // with no list entries is not null, so it still takes the visible branch.
      ImageView imageView = getIconView();
      if (imageView != null) {
         String imageViewUrl = nativeAd.getIconUrl();

         // 没有单独的图片地址时，取图片列表中的第一张
         if (TextUtils.isEmpty(imageViewUrl)) {
            List<String> imageList2 = nativeAd.getImageList2();
            if (imageList2 != null && imageList2.size() > 0) {
               imageViewUrl = imageList2.get(0);
            }
         }

         if (imageViewUrl != null) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(imageViewUrl, imageView, AdSdkBootstrap.getConfig());
         } else {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            imageView.setVisibility(View.INVISIBLE);
         }
      }

      ViewGroup bannerContainer = getBannerContainer();
      // The tags keep the layout id and this renderer on the container, where code holding only
      // the view can read them.
      bannerContainer.setTag(R.id.tag_layout_id, getAdStyle());
      bannerContainer.setTag(R.id.tag_native_render, this);

      List<View> allViews = getAllViews();
      ViewGroup clickView = getAdContainer();

      // The event listener is registered before bindView and startExposure are called.
      nativeAd.setEventListener(this);
      nativeAd.bindView(bannerContainer, clickView);
      nativeAd.startExposure(bannerContainer, allViews);

      long currentTime = System.currentTimeMillis();
      long elapsedTime = currentTime - startTime;
      if (elapsedTime > 1706499799652L) {
         System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }


}
