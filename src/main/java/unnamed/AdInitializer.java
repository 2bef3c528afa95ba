/*
 * Decides whether an ad load may go ahead by reporting a boolean to a callback, using a static
 * flag that every instance shares. loadAd first calls waitForInit, which either polls briefly for
 * the flag or fills it from preferences when a stored key exists, and then reports the result.
 */
package unnamed;

public class AdInitializer implements AdLoader2 {

    public static Boolean initialized;

    @Override
    public void loadAd(AdConfig config, AdLoadCallback callback) {
        this.waitForInit();
        // A null flag, still unset after polling, is treated like false, so the config's enabled
        // value decides the result.
        if (initialized == null || !initialized) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.enabled;
            callback.onResult(config.enabled);
        } else {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);
        }
    }

    public void waitForInit() {
        if (!AppSettings.getInstance().hasStoredKey()) {
            // Poll up to 20 times, 50 ms apart, until the flag is set elsewhere
            for (int i = 0; initialized == null && i < 20; i++) {
                try {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    // The total wait is bounded by 20 × 50 ms = 1000 ms; if nothing sets the flag,
                    // it stays null and loadAd falls through to config.enabled.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (initialized == null) {
                // Read only when unset, with false as the default, so after this branch the flag
                // is never null and later calls skip the preference read.
                initialized = PreferenceStore.openFirst(AppUtils4.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + initialized;
        }
    }
}
