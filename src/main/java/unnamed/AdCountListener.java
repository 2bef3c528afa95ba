package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A count handler of ad statistics (show counts, eCPM, ARPU...) identified by a code;
 * it hands its new value to a {@link RevenueCallback}.
 */
public interface AdCountListener {

    /** Code of the value this handler produces. */
    int getCode();

    /** Produces the handler's value without an ad (e.g. the stored one) and passes it to the callback. */
    void setRevenueCallback(RevenueCallback callback);

    /** Updates the handler's value with the shown ad and passes it to the callback. */
    void applyWithLoader(AdLoader adLoader, RevenueCallback callback);

    /**
     * Receives the value a count handler produced.
     */
    interface RevenueCallback {

        /** The produced value, as text. */
        void onRevenue(String value);
    }
}
