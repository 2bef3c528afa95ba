package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Runs the registered ad count handlers (AdCountListener), either on their own or for one shown ad.
 */
public interface AdRunner {

    /** Runs every handler without an ad. */
    void startAll();

    /** Runs every handler for the given shown ad. */
    void loadAll(AdLoader adLoader);
}
