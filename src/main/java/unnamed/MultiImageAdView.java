package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class MultiImageAdView extends ClickableNativeAd {

    public MultiImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    private void bindImages(LinearLayout root, List<String> urlList) {
        long t0 = System.currentTimeMillis();
        if (urlList == null || urlList.isEmpty()) {
            ViewUtils2.hide(root);
        } else {
            // 在有限范围内加载图片，避免越界
            int targetCount = Math.min(urlList.size(), root.getChildCount());
            for (int i = 0; i < targetCount; i++) {
                ImageView coverView = (ImageView) root.getChildAt(i);
                // 只在父布局有足够子项时执行
                if (i < root.getChildCount()) {
                    ViewUtils2.show(coverView);
                    ImageLoaderManager.getLoader().display(urlList.get(i), coverView, AdSdkBootstrap.getConfig());
                } else {
                    coverView.setVisibility(View.INVISIBLE);
                }
            }
            ViewUtils2.show(root);
        }
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    @Override
    public View getCloseButton() {
        long t0 = System.currentTimeMillis();
        View closeButton = container.findViewById(R.id.close_btn);
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return closeButton;
    }

    @Override
    public TextView getDescriptionView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    @Override
    public ImageView getCoverView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        TextView titleView = (TextView) container.findViewById(R.id.news_title);
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return titleView;
    }

    @Override
    public TextView getInfoView() {
        long t0 = System.currentTimeMillis();
        TextView infoView = (TextView) container.findViewById(R.id.news_info);
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return infoView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long t0 = System.currentTimeMillis();
        ViewGroup rootView = container;
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return rootView;
    }

    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long t0 = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        LinearLayout multiImgContainer = (LinearLayout) container.findViewById(R.id.multiple_img_container);
        if (multiImgContainer != null) {
            bindImages(multiImgContainer, nativeAd.getImageList2());
        }
        long t1 = System.currentTimeMillis();
        long dt = t1 - t0;
        if (dt > 1706499799665L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }
}
