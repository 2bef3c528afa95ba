package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadFlow {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void loadAd(AdLoader primaryLoader, AdLoader fallbackLoader) {
        long L = System.currentTimeMillis();
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (primaryLoader == null) {
            long duration = System.currentTimeMillis() - L;
            if (duration > 1706499799524L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (fallbackLoader == null) {
            fallbackLoader = primaryLoader;
        }
        if (primaryLoader.Ilil()) {
            primaryLoader.Ii1i1l(fallbackLoader);
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - L;
        if (duration > 1706499799524L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadAdWithFallback(AdLoader adLoader, AdLoader fallbackLoader, AdLoader primaryLoader) {
        long L = System.currentTimeMillis();
        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - L;
            if (duration > 1706499799524L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        primaryLoader = (primaryLoader != null) ? primaryLoader : fallbackLoader;
        if (adLoader.Ilil()) {
            adLoader.ii1Iii(primaryLoader);
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iIiIi().Illi1ili() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.Iiii1II1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iIiIi().Illi1ili() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.Iiii1II1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - L;
        if (duration > 1706499799524L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
