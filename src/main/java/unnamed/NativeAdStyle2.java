/*
 * Binds one native ad layout to the view slots declared by ClickableNativeAd. getAdStyle names the
 * layout resource, and the other getters look up views by id in the inherited rootView. The image,
 * description and icon slots return null because this style has no view for them.
 * initImageCallback installs a BannerImageLoader over the banner container, so rootView must
 * already hold the layout when it runs. The action button also serves as the media view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2 extends ClickableNativeAd {


   /**
    * Passes both arguments straight to ClickableNativeAd and keeps no extra state.
    */
   public NativeAdStyle2(Context context, ViewGroup bannerView) {
      super(context, bannerView);
   }

   @Override
   public View getSkipView() {
      long startTime = System.currentTimeMillis();
      // Returns null if rootView holds no view with the close_btn id.
      View res = rootView.findViewById(R.id.close_btn);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }


   @Override
   public ImageView getImageView() {
      long startTime = System.currentTimeMillis();
      // Null tells the caller that this style has no main image view.
      ImageView res = null;
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }


   @Override
   public ImageView getLogoView() {
      long startTime = System.currentTimeMillis();
      // The cast throws ClassCastException if the ad_tag view is not an ImageView.
      ImageView res = (ImageView) rootView.findViewById(R.id.ad_tag);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }

   @Override
   public ViewGroup getBannerContainer() {
      long startTime = System.currentTimeMillis();
      // Returns the same container that initImageCallback passes to BannerImageLoader.
      ViewGroup res = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }

   @Override
   public void initImageCallback() {
      long startTime = System.currentTimeMillis();
      // getBannerContainer is resolved at call time, so if rootView lacks advanced_view_container
      // the loader receives null.
      setCallback(new BannerImageLoader(getBannerContainer()));
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
   }

   @Override
   public TextView getDescView() {
      long startTime = System.currentTimeMillis();
      // This style has no description slot.
      TextView res = null;
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }

   @Override
   public TextView getTitleView() {
      long startTime = System.currentTimeMillis();
      TextView res = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }

   @Override
   public int getAdStyle() {
      long startTime = System.currentTimeMillis();
      // Names the layout resource for this style. The ids used by the other getters are looked up
      // in rootView.
      int res = R.layout.yg_sdk_native_ad_style_2;
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }

   @Override
   public ImageView getIconView() {
      long startTime = System.currentTimeMillis();
      // This style has no icon slot.
      ImageView res = null;
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }

   @Override
   public TextView getActionButton() {
      long startTime = System.currentTimeMillis();
      // The default_btn view serves as the action button and, through getMediaView, as the media
      // view.
      TextView res = (TextView) rootView.findViewById(R.id.default_btn);
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }

   @Override
   @NonNull
   public View getMediaView() {
      long startTime = System.currentTimeMillis();
      // Returns the same view as getActionButton, so the @NonNull promise holds only when
      // default_btn is present in rootView.
      View res = getActionButton();
      long endTime = System.currentTimeMillis();
      long cost = endTime - startTime;
      if (cost > 1706499799652L) {
         System.out.println((cost + StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      return res;
   }
}
