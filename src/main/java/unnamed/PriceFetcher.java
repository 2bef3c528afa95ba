/*
 * Reports revenue for loaded ads of type 5 back to a caller-supplied callback. applyWithLoader
 * passes the loader's eCPM to the shared AdRevenueTracker, which calls back with a revenue value.
 * That value is logged together with the position id and then handed to revenueCallback as a
 * string. setRevenueCallback stores nothing, so results reach only the callback given with each
 * applyWithLoader call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceFetcher implements AdCountListener {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getCode() {
        long start = System.currentTimeMillis();
        int type = 6;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706499799583L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    @Override
    public void applyWithLoader(AdLoader adLoader, RevenueCallback revenueCallback) {
        long start = System.currentTimeMillis();
        // A null loader returns at once, and no callback is made.
        if (adLoader == null) {
            long d = System.currentTimeMillis() - start;
            if (d > 1706499799583L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Loaders of any other ad type are skipped, so revenueCallback is never called for them.
        if (adLoader.getAdType() == 5) {
            // The position id is read into a local now, so the lambda logs it without touching the
            // loader again.
            final String placementId = adLoader.getPositionId();
            AdRevenueTracker.getInstance().notifyDecimal(adLoader.getEcpm(), revenue -> {
                long s = System.currentTimeMillis();
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue.toString());
                // revenueCallback is invoked without a null check, so it must be non-null whenever
                // the ad type is 5.
                revenueCallback.onRevenue(revenue.toString());
                long dd = System.currentTimeMillis() - s;
                if (dd > 1706499799583L) System.out.println(dd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706499799583L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setRevenueCallback(RevenueCallback revenueCallback) {
        // The callback is not stored; only the one passed to applyWithLoader receives results.
        long start = System.currentTimeMillis();
        // no-op
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706499799583L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
