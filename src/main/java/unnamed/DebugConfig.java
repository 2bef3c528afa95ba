package unnamed;

/**
 * The app's debug switch, as the debug tools set it (DebugSettings).
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return DebugSettings.getInstance().isDebugEnabled();
    }
}
