/*
 * BaseLoaderPool subclass that gives a pool a fixed channel name and passes each overridden loader
 * operation straight to the superclass. Each override times its own call with
 * System.currentTimeMillis and prints the elapsed value only when it exceeds a fixed constant. Its
 * return values and side effects are therefore those of BaseLoaderPool.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdChannel extends BaseLoaderPool {
    /**
     * Set once in the constructor. getChannelName returns it as given, including null.
     */
    private final String channelName;
    
    public TimedAdChannel(String adChannel) {
        this.channelName = adChannel;
    }
    
    @Override
    public boolean addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The superclass result is returned unchanged, so BaseLoaderPool alone decides whether a
        // loader is accepted.
        boolean addLoader2 = super.addLoader(loader);
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799553L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return addLoader2;
    }
    
    @Override
    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        int loaderCount = super.getLoaderCount();
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799553L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loaderCount;
    }
    
    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String adChannel = this.channelName;
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799553L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adChannel;
    }
    
    @Override
    public void setMaxCount(int maxCount) {
        long startTime = System.currentTimeMillis();
        // No range check here: zero, negative or large values go to BaseLoaderPool as they are.
        super.setMaxCount(maxCount);
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799553L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    @Override
    public void removeLoader(AdLoader adLoader, boolean destroyLoader) {
        long startTime = System.currentTimeMillis();
        // destroyLoader is passed through untouched, so BaseLoaderPool decides whether the loader
        // is also destroyed.
        super.removeLoader(adLoader, destroyLoader);
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799553L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
