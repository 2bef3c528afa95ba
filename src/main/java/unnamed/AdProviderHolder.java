/*
 * Lazily creates one process-wide AdProvider. getInstance() uses double-checked locking on the
 * volatile instance field and calls initInstance() only while holding the AdProvider class lock.
 * initInstance() tries the provider class given by the registered SdkConfig2 and otherwise falls
 * back to StatsReporter2. Both methods print the elapsed time when it exceeds a fixed constant.
 */
package unnamed;

public class AdProviderHolder {

    private static volatile AdProvider instance;

    /**
     * Called only under the lock in getInstance(). The configured class is used only when
     * SdkConfig2 is enabled and names a class. If newInstance() throws, for example because the
     * class has no accessible no-arg constructor, the exception is dropped and the fallback is
     * used.
     */
    private static void initInstance() {
        long start = System.currentTimeMillis();
        SdkConfig2 appConfig = ModuleRegistry.getInstance(SdkConfig2.class);
        if (appConfig.isEnabled() && appConfig.getActivityClass() != null) {
            Class<? extends AdProvider> providerClass = appConfig.getActivityClass();
            try {
                instance = providerClass.newInstance();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499798795L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } catch (Exception e) {
                // 创建失败时使用默认实现
            }
        }

        instance = new StatsReporter2();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    static public AdProvider getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a provider.
            synchronized (AdProvider.class) {
                try {
                    if (instance == null) initInstance();
                } catch (Throwable e) {
                    // Anything thrown by initInstance() is rethrown after the timing check;
                    // instance stays null, so the next call tries again.
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1706499798795L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        // Reads the volatile field once, so the returned value cannot differ from the one just
        // checked.
        AdProvider adProvider = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adProvider;
    }
}
