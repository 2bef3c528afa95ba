package unnamed;

/**
 * Loads the image of a native ad into its view, keeping the view's aspect ratio.
 */
public interface AdCallback3 {

    void setAspectRatio(float aspectRatio);

    void loadImage(BaseNativeAd<?> nativeAd);
}
