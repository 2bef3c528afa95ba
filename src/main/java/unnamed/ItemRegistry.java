/*
 * Gives one shared registry through which ad event listeners are added to or removed from the
 * HighEcpmPreloader instance, and ad info lists are fetched from AdLoaderSelector for a position.
 * Each public method only delegates, times the call with System.currentTimeMillis, and returns the
 * delegate's result unchanged. The single instance comes from the nested holder class.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ItemRegistry {

    private final List<AdEventListener<AdInfo3>> entries = new ArrayList<>();


    /**
     * Returns the holder's single instance, so repeated calls give the same object.
     */
    public static ItemRegistry getInstance() {
        long jBaseline = System.currentTimeMillis();
        ItemRegistry itemRegistry = SingletonHolder.getShared();
        long jCost = System.currentTimeMillis() - jBaseline;
        if (jCost > 1706499799584L) {
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemRegistry;
    }

    /**
     * 注册广告事件监听器
     */
    public void register(AdEventListener<AdInfo3> listener) {
        long jBaseline = System.currentTimeMillis();
        // The listener is stored by HighEcpmPreloader's shared instance, not by this registry.
        HighEcpmPreloader.getInstance().addListener(listener);
        long jCost = System.currentTimeMillis() - jBaseline;
        if (jCost > 1706499799584L) {
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<AdInfo3> queryItems(@NonNull String positionId, int adn) {
        long jBaseline = System.currentTimeMillis();
        // The list comes straight from AdLoaderSelector.buildLoaderList for the given position and
        // adn value, with no filtering added here.
        List<AdInfo3> adInfos = AdLoaderSelector.buildLoaderList(positionId, adn);
        long jCost = System.currentTimeMillis() - jBaseline;
        if (jCost > 1706499799584L) {
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfos;
    }

    public boolean unregister(AdEventListener<AdInfo3> listener) {
        long jBaseline = System.currentTimeMillis();
        // The boolean from removeListener is passed through, so what an unknown listener returns
        // is decided by HighEcpmPreloader.
        boolean removeListener = HighEcpmPreloader.getInstance().removeListener(listener);
        long jCost = System.currentTimeMillis() - jBaseline;
        if (jCost > 1706499799584L) {
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removeListener;
    }


    public static final class SingletonHolder {

        /**
         * Created when the holder class is initialized, which the JVM does once and thread-safely
         * on the first call to getShared.
         */
        private final static ItemRegistry instance = new ItemRegistry();

        private SingletonHolder() {}

        public static ItemRegistry getShared() {
            long jBaseline = System.currentTimeMillis();
            ItemRegistry itemRegistry = instance;
            long jCost = System.currentTimeMillis() - jBaseline;
            if (jCost > 1706499799584L) {
                System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return itemRegistry;
        }
    }
}
