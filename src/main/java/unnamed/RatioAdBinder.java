/*
 * Before the inherited image load, pushes a positive aspect ratio into the container when it is a
 * RatioLayout, so the container can size itself to that ratio.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

/**
 * 针对可以设置宽高比的布局进行加载
 */
public class RatioAdBinder extends BannerImageLoader {

    public RatioAdBinder(RatioLayout layout) {
        super(layout);
    }

    @Override
    public void loadImage(BaseNativeAd<?> nativeAd) {
        long m = System.currentTimeMillis();
        // A ratio of zero or less leaves the layout's ratio untouched, and containers that are not
        // a RatioLayout are skipped.
        if (aspectRatio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(aspectRatio);
        }
        super.loadImage(nativeAd);
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799650L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
