package unnamed;

import android.widget.TextView;

/**
 * Ad view of an interaction ad: exposes its countdown text and takes the index of the shown ad.
 */
public interface AdShowListener extends BaseAdView {

    TextView getTextView();

    void setIndex(int index);
}
