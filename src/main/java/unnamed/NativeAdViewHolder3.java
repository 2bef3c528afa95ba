/*
 * Maps the native ad contract onto one root view: each getter looks up a child of rootView by id,
 * and getAdStyle supplies the layout resource. Every method reads System.currentTimeMillis before
 * and after its work and prints the difference only when it exceeds a fixed constant. That check
 * never changes what the method returns. getMediaView and getActionButton resolve the same id,
 * getImageView returns null, and initImageCallback binds a BannerImageLoader to the banner
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdViewHolder3 extends ClickableNativeAd {
    public NativeAdViewHolder3(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

   @Override
   public  View getSkipView() {
        // The two clock reads bracket only the lookup; their difference is used just for the print
        // check below.
        long A = System.currentTimeMillis();
        View asd = rootView.findViewById(R.id.close_btn);
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       // Returns null if the layout has no close_btn child.
       return asd;
    }

    
   @Override
   public  ImageView getImageView() {
       long A = System.currentTimeMillis();
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       // No main image view is supplied, so callers always receive null here.
       return null;
    }

    
   @Override
   public  ImageView getLogoView() {
       long A = System.currentTimeMillis();
        ImageView asd = (ImageView) rootView.findViewById(R.id.iv_tag);
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       return asd;
    }

    
   @Override
   public  ViewGroup getBannerContainer() {
       long A = System.currentTimeMillis();
        ViewGroup asd = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       return asd;
    }

    
   @Override
   public  int getAdStyle() {
       long A = System.currentTimeMillis();
        // The layout resource id; the lookups in this class assume rootView contains the ids used
        // here.
        int asd = R.layout.yg_sdk_native_ad_style_7;
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       return asd;
    }

    
   @Override
   public  @NonNull View getMediaView() {
       long A = System.currentTimeMillis();
        // Same id as getActionButton, so the media view and the action button are one view; the
        // @NonNull holds only if the layout contains that id.
        View asd = rootView.findViewById(R.id.tv_ad_btn);
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       return asd;
    }

    
   @Override
   public  @Nullable ViewGroup getShakeContainer() {
       long A = System.currentTimeMillis();
        // Marked @Nullable because findViewById returns null when the layout has no shake group.
        ViewGroup asd = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       return asd;
    }

    
   @Override
   public  TextView getTitleView() {
       long A = System.currentTimeMillis();
        TextView asd = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       return asd;
    }

    
   @Override
   public  ImageView getIconView() {
       long A = System.currentTimeMillis();
        ImageView asd = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       return asd;
    }

    
   @Override
   public  TextView getActionButton() {
       long A = System.currentTimeMillis();
        TextView asd = (TextView) rootView.findViewById(R.id.tv_ad_btn);
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       return asd;
    }

    
   @Override
   public  void initImageCallback() {
       long A = System.currentTimeMillis();
        // Calls getBannerContainer again, so the loader is bound to a fresh lookup of fl_ad_img in
        // rootView.
        setCallback(new BannerImageLoader(getBannerContainer()));
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
   }

    
   @Override
   public  TextView getDescView() {
       long A = System.currentTimeMillis();
        // The description text comes from the tv_ad_title view, while getTitleView uses
        // tv_ad_icon_name.
        TextView asd = (TextView) rootView.findViewById(R.id.tv_ad_title);
       long B = System.currentTimeMillis();
       long who3 = B - A;
       if (who3 > 1706499799665L) {System.out.println(who3 +
               StringDecoder.decode(new byte[] {}, new byte[] {}));}
       return asd;
    }

}
