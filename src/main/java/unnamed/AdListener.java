package unnamed;

/**
 * Listener an ad loader reports its load, show, click, close, reward and video events to.
 */
public interface AdListener {

    /** The ad has loaded and can be shown. */
    void onAdLoaded();

    /** The ad could not be loaded. */
    void onAdFailed(String message);

    /** The ad was clicked. */
    void onAdClicked();

    /** The ad was shown (exposed). */
    void onAdShow();

    /** The ad could not be shown. */
    void onAdShowFailed();

    /** The ad was closed. */
    void onAdClosed();

    /** The ad's page is closing, just before {@link #onAdClosed()}, which alone reports the close; nothing to do by default. */
    default void onClose() {
    }

    /** The reward of a reward ad was granted. */
    void onRewardFinish();

    /** The ad's video played to the end. */
    void onVideoFinish();

    /** The ad paused its playing. */
    void onAdPaused();

    /** The user skipped the ad's video. */
    void onSkippedVideo();

    /** The loaded ad was put into the shared cache under the given unit id; nothing to do by default. */
    default void onCached(String unitId) {
    }
}
