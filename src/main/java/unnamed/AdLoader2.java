package unnamed;

/**
 * Decides, from the ad config, whether the ads may be loaded, and tells the result.
 */
public interface AdLoader2 {

    void loadAd(AdConfig config, AdLoadCallback callback);

    /**
     * Receives whether the ads may be loaded.
     */
    interface AdLoadCallback {
        void onResult(boolean enabled);
    }
}
