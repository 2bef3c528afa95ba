/*
 * Orders CachedAd entries by the eCPM their loader reports, highest first. The raw Comparator
 * casts both arguments to CachedAd, so comparing any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * 按ECPM从大到小排列
 */
public class EcpmDescComparator implements Comparator {

    @Override
    public int compare(Object item1, Object item2) {
        long startTime = System.currentTimeMillis();
        int code = compareEcpm((CachedAd) item1, (CachedAd) item2);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Both entries must have a non-null loader, because getEcpm is read from each one.
     */
    public int compareEcpm(CachedAd item1, CachedAd item2) {
        long startTime = System.currentTimeMillis();
        double d1 = item1.loader.getEcpm();
        double d2 = item2.loader.getEcpm();
        // The arguments are swapped so that higher eCPM sorts first. For example, d1 = 5.0 and d2
        // = 3.0 gives Double.compare(3.0, 5.0) = -1, placing item1 ahead. Double.compare ranks NaN
        // above every number, so an entry with NaN eCPM sorts first.
        int code = Double.compare(d2, d1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799401L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }
}
