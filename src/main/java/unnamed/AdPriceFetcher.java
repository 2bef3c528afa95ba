package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceFetcher implements AdCountListener {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getCode() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799583L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 7, and no state is read.
        return 7;
    }

    @Override
    public void applyWithLoader(AdLoader loader, RevenueCallback revenueCallback) {
        long l = System.currentTimeMillis();
        // A null loader returns without calling revenueCallback.
        if (loader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706499799583L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = loader.getAdType();
        // Loaders of any other ad type return without the callback being called.
        if (adType == 6 || adType == 4) {
            // The callback fires only when AdRevenueTracker invokes this lambda. The lambda
            // captures loader and revenueCallback, reads the position id at that time, and a null
            // revenueCallback throws inside it.
            AdRevenueTracker.getInstance().notifyDecimal(loader.getEcpm(), decimal -> {

                long l2 = System.currentTimeMillis();
                String unitId = loader.getPositionId();
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                revenueCallback.onRevenue(decimal.toString());
                long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1706499799583L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799583L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setRevenueCallback(RevenueCallback revenueCallback) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799583L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
