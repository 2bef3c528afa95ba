/*
 * Shows the first image of a native ad in a single ImageView through the shared Universal Image
 * Loader instance, using the display options from AdSdkBootstrap.getConfig().
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageAdBinder extends AspectRatioHolder {
    private ImageView imageView;

    public ImageAdBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void loadImage(BaseNativeAd<?> baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.imageView != null) {
            List<String> imageList2 = baseNativeAd.getImageList2();
            // Only the first URL is used. If the ImageView, the list or its contents are missing,
            // nothing is displayed and the view keeps whatever it showed before.
            if (imageList2 != null && !imageList2.isEmpty()) {
                ImageLoader.getInstance().displayImage(imageList2.get(0), this.imageView, AdSdkBootstrap.getConfig());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706499799650L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
