package unnamed;

import android.app.Activity;

/** Screen measures the H5 bridge reports to pages. */
public final class ScreenMetrics {

    private ScreenMetrics() {
    }

    /** @return the activity's screen scale: device pixels per dp (the page's device pixel ratio) */
    public static double computeScale(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }
}
