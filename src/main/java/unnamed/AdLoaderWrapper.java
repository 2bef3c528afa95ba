/*
 * Wraps an ad loader so a collection of them can be sorted by eCPM, highest first, and printed as
 * a short description. compareTo casts its argument and hands off to compareLoaders, which reads
 * getEcpm from both wrapped loaders. toString reads five getters from the loader and places a
 * fixed text segment from StringDecoder before each.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderWrapper implements Comparable {

    /**
     * The wrapped loader. compareLoaders treats two wrappers as equal only when they hold this
     * exact same instance.
     */
    public final AdLoader loader;

    public AdLoaderWrapper(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * Orders wrappers by descending eCPM. It returns 0 only when both wrap the same loader
     * instance, -1 when this loader's eCPM is higher, and 1 when it is lower. For example, eCPM
     * 5.0 against 3.0 returns -1, so the 5.0 loader sorts ahead of the 3.0 loader.
     */
    public int compareLoaders(AdLoaderWrapper other) {
        long startTime = System.currentTimeMillis();
        // Identity is checked before any eCPM is read, so a wrapper compared with itself returns 0
        // without calling getEcpm.
        if (this.loader == other.loader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799544L) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double p, c;
        // The assignments inside the condition read each eCPM once, and the less-than test below
        // reuses those values.
        if ((p = this.loader.getEcpm()) > (c = other.loader.getEcpm())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799544L) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        else if (p < c) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799544L) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        // 其他情况（两者相等）也返回 1
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799544L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  1;
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        // The cast has no type check. An argument that is not an AdLoaderWrapper throws
        // ClassCastException, and a null argument fails when compareLoaders reads other.loader.
        int result = compareLoaders((AdLoaderWrapper) o);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799544L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The loader's name, ad type, position id, source name and status appear in that order,
        // and the closing brace is added as a literal.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getLoaderName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getStatus() + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799544L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  text;
    }
}
