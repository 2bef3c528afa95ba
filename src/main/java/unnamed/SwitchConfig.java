package unnamed;

/**
 * Prefs-backed on/off switch; it is on until it is switched off (e.g. on until the first session starts).
 */
public class SwitchConfig {

    private static final String PREFS_NAME = "stat_switch_config";
    private static final String KEY_SWITCH = "switch_on";

    private final PrefsHelper store = new PrefsHelper(AppBootstrap.getAppContext(), PREFS_NAME);

    /** Whether the switch is on (true until it has been switched off). */
    public boolean isSwitchOn() {
        return store.getBoolean(KEY_SWITCH, true);
    }

    /** Turns the switch on or off and stores it. */
    public void setSwitch(boolean on) {
        store.putBoolean(KEY_SWITCH, on);
    }
}
