package unnamed;

/**
 * Result of loading an animation or image into a view (LottieLoader).
 */
public interface LoadCallback2 {

    void success();

    void error();
}
