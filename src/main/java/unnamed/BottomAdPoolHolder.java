/*
 * Holds a single bottom ad pool config item, set once at construction, and returns that same item
 * unchanged whenever it is asked for.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem configItem;

    public BottomAdPoolHolder(BottomAdPoolConfig.BottomAdPoolConfigItem configItem) {
        this.configItem = configItem;
    }

    /**
     * Returns the reference given to the constructor without copying it, so every caller shares
     * it, and it is null if null was passed in.
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem getConfigItem() {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = this.configItem;
        long end = System.currentTimeMillis();
        if (end - start > 1706499799579L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;
    }
}
