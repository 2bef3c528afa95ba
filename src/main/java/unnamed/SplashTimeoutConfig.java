package unnamed;

/**
 * How long (in seconds) a splash slot waits for its primary ad before it shows an already loaded fallback ad (see AdSlotLoader2).
 */
public class SplashTimeoutConfig {

    /** Default wait, the same as the default load timeout of a splash slot (12 s, see EcpmCache). */
    private static final int DEFAULT_TIMEOUT_SECONDS = 12;

    private SplashTimeoutConfig() {
    }

    private static final class InstanceHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();
    }

    public static SplashTimeoutConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * @return the wait for the primary ad, in seconds
     */
    public int getTimeout() {
        return DEFAULT_TIMEOUT_SECONDS;
    }
}
