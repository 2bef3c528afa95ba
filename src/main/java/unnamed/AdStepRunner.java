/*
 * Singleton that fans work out to six AdCountListener trackers, each run as its own task on
 * BackgroundExecutor2. startAll and loadAll post one task per listener. Each task installs a
 * RevenueCallback whose onRevenue forwards that listener's code and the reported revenue to
 * SessionManager.handleCode. loadAll also hands the given AdLoader to each listener through
 * applyWithLoader, while startAll only sets the callback. The listener list is filled in the
 * private constructor and not changed afterwards, so both loops read it without locking.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdStepRunner implements AdRunner {
    
    /**
     * Built once in the constructor in a fixed order. That order only sets the order in which
     * tasks are posted.
     */
    private final List<AdCountListener> resList;
    
    /**
     * Only registers the callback, so later revenue reports from this listener reach
     * SessionManager tagged with the listener's own code. Nothing is loaded here.
     */
    private void runResource(AdCountListener adCountListener) {
        long startTime = System.currentTimeMillis();
        adCountListener.setRevenueCallback(new AdCountListener.RevenueCallback() {
            public void onRevenue(String revenue) {
                long startTime2 = System.currentTimeMillis();
                // getCode is read when revenue arrives, not when the callback is created, so the
                // code the listener holds at that moment is used.
                SessionManager.getInstance().handleCode(adCountListener.getCode(), revenue);
                long timeConsumed = System.currentTimeMillis() - startTime2;
                if (timeConsumed > 1706499799581L) {
                    System.out.println(timeConsumed +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799582L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Delegates to InstanceHolder. The JVM initializes that class once, on first use, which gives
     * lazy and thread-safe creation without explicit locking.
     */
    public static AdStepRunner getInstance() {
        long startTime = System.currentTimeMillis();
        AdStepRunner adContentDispatcher6 = InstanceHolder.getInstance();
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799582L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adContentDispatcher6;
    }
    
    /**
     * Works like runResource, but passes the loader and the callback to the listener together
     * through applyWithLoader.
     */
    private void runResourceWithLoader(AdCountListener adCountListener, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adCountListener.applyWithLoader(adLoader, new AdCountListener.RevenueCallback() {
            public void onRevenue(String revenue) {
                long startTime2 = System.currentTimeMillis();
                SessionManager.getInstance().handleCode(adCountListener.getCode(), revenue);
                long timeConsumed = System.currentTimeMillis() - startTime2;
                if (timeConsumed > 1706499799581L) {
                    System.out.println(timeConsumed +
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799582L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    @Override
    public void startAll() {
        long startTime = System.currentTimeMillis();
        // The loop only posts tasks and returns without waiting for any tracker to run.
        for (final AdCountListener adCountListener : resList) {
            BackgroundExecutor2.post(new Runnable() {
                public void run() {
                    runResource(adCountListener);
                }
            });
        }
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799582L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    @Override
    public void loadAll(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored: nothing is posted and no listener is touched.
        if (adLoader == null) {
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1706499799582L) {
                System.out.println(timeConsumed +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            // Each Runnable captures adLoader, so all six tasks share the same loader instance.
            for (final AdCountListener adCountListener : resList) {
                BackgroundExecutor2.post(new Runnable() {
                    public void run() {
                        runResourceWithLoader(adCountListener, adLoader);
                    }
                });
            }
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1706499799582L) {
                System.out.println(timeConsumed +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
    
    private AdStepRunner() {
        this.resList = new ArrayList();
        // AdRevenueTracker is shared through its getInstance. The other five trackers are new
        // objects owned only by this runner.
        resList.add(AdRevenueTracker.getInstance());
        resList.add(new AdRevenueTracker2());
        resList.add(new PriceFetcher());
        resList.add(new AdPriceFetcher());
        resList.add(new AdShowCounter());
        resList.add(new DailyAdCounter());
    }
    
    /**
     * Initialization-on-demand holder: INSTANCE is built when this class is first initialized, and
     * the JVM does that exactly once and under its own lock.
     */
    public static class InstanceHolder {
        private static final AdStepRunner INSTANCE = new AdStepRunner();
        
        private InstanceHolder() {
        }
        
        public static AdStepRunner getInstance() {
            long startTime = System.currentTimeMillis();
            AdStepRunner contentDispatcher = INSTANCE;
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1706499799581L) {
                System.out.println(timeConsumed +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return contentDispatcher;
        }
    }
}
