package unnamed;

/**
 * Read and write access to the app's debug-enabled switch (implemented by DebugSettings).
 */
public interface DebugSettingsContract {

    /** Stores the switch; returns whether it was written. */
    boolean setDebugEnabled(boolean enabled);

    boolean isDebugEnabled();
}
