package unnamed;

import java.util.HashMap;

/**
 * Receives the cached ads a load pass found, by ad type.
 */
public interface AdCallback {

    void onAdsLoaded(HashMap<Integer, CachedAd> ads);
}
