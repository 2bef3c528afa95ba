package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Load state of a loader chain: the loader ready to show and the loader to run next.
 */
public class AdCallback2 {

    /** The loader whose ad is ready to show, or null. */
    public AdLoader readyLoader;

    /** The loader to load next, or null. */
    public AdLoader nextLoader;
}
