/*
 * Stores a debug-enabled flag as a boolean under one key in a PreferenceStore opened from the
 * application, and exposes it through a single shared instance.
 */
package unnamed;

public class DebugSettings implements DebugSettingsContract {

    public static DebugSettings getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean setDebugEnabled(boolean enabled) {
        PreferenceStore record = PreferenceStore
                .openSecond(AppUtils4.getApplication());
        record.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
        return record.commit2();
    }

    @Override
    public boolean isDebugEnabled() {
        PreferenceStore record = PreferenceStore
                .openSecond(AppUtils4.getApplication());
        // Passes false as the fallback, so a key that was never written reads as disabled.
        return record.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
    }

    public static class SingletonHolder {

        /**
         * Created when SingletonHolder is first initialized, which the JVM does once, on the first
         * getInstance call.
         */
        private final static DebugSettings instance = new DebugSettings();

        private SingletonHolder() {
        }

        public static DebugSettings getInstance() {
            return instance;
        }
    }
}
