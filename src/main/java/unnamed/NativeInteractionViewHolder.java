/*
 * Supplies a BaseBannerView with the views of a native interaction ad layout. Each getter looks up
 * one fixed id in rootView, which comes from the base class, and getAdStyle names the layout
 * resource. getMediaView and getActionButton both look up R.id.btn, so they return the same view.
 * getImageView always returns null, and getImageStyle always returns 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionViewHolder extends BaseBannerView {

    public NativeInteractionViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getImageStyle() {
        long beforeTime = System.currentTimeMillis();
        int style = 1;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    @Override
    @NonNull
    public View getMediaView() {
        long beforeTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.btn);
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long beforeTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.btn);
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long beforeTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.des);
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long beforeTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.title);
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long beforeTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.little_icon);
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beforeTime = System.currentTimeMillis();
        ViewGroup view = rootView.findViewById(R.id.banner_container);
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long beforeTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getAdStyle() {
        long beforeTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_3;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long beforeTime = System.currentTimeMillis();
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getSkipView() {
        long beforeTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view ;
    }

    @Override
    public ImageView getLogoView()  {
        long beforeTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799656L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
