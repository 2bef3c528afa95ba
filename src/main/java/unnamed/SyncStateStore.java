/*
 * Keeps a counter and a requesting flag in atomic fields of one lazily built instance, loading
 * starting values from an MMKV store in the constructor and writing them to MMKV on each
 * incrementAndSave or setRequesting call. sendSyncRequest uses the flag as a gate: it sets the
 * flag in memory and sends a tracking event through EventTracker. On success the flag is stored as
 * true; on error it is cleared in memory only. While the flag is true sendSyncRequest sends
 * nothing, so after a success it stays blocked until setRequesting(false).
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncStateStore {
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Atomic so concurrent increments are not lost in memory; the value written to MMKV is the one
     * returned by that increment.
     */
    private final AtomicLong counter = new AtomicLong(0);
    /**
     * Gate for sendSyncRequest; it is set in memory at send time and written to MMKV only through
     * setRequesting.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    // Private constructor for singleton; restores the stored state from MMKV
    private SyncStateStore() {
        // Keys for the reads are decoded here, separately from counterKey and flagKey, and missing
        // entries default to 0 and false.
        MMKV kv = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        requesting.set(kv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    // Holder class for lazy-loaded singleton
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely, so the constructor's MMKV read runs only on first access.
         */
        private static final SyncStateStore instance = new SyncStateStore();

        private InstanceHolder() {}

        public static SyncStateStore get() {
            long t0 = System.currentTimeMillis();
            SyncStateStore res = instance;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1706499799553L){
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    // Get singleton instance
    public static SyncStateStore getInstance() {
        long t0 = System.currentTimeMillis();
        SyncStateStore res = InstanceHolder.get();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799554L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    // Increment counter and save to MMKV
    public void incrementAndSave() {
        long t0 = System.currentTimeMillis();
        long newVal = counter.incrementAndGet();
        MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(counterKey, newVal);
        AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newVal);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799554L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Set requesting flag and save to MMKV
    public void setRequesting(boolean val) {
        long t0 = System.currentTimeMillis();
        // Updates both the in-memory flag and the value stored under flagKey; no other method here
        // writes the flag to MMKV.
        requesting.set(val);
        MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(flagKey, val);
        AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799554L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Send sync request unless the flag is already set
    public void sendSyncRequest(){
        long t0 = System.currentTimeMillis();
        // The flag is read through getInstance, which is this same object since the constructor is
        // private; when it is already true, nothing is sent.
        if (!SyncStateStore.getInstance()
                .isRequesting()) {
            // Set before sending so calls made while the request is in flight are skipped; only
            // memory changes here, not the stored flag.
            requesting.set(true);
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                EventTracker.getInstance()
                        .track(params,
                                response -> {
                                    long t1 = System.currentTimeMillis();
                                    // A successful response sets the flag true in memory and in
                                    // MMKV, so every later sendSyncRequest is skipped until
                                    // setRequesting(false).
                                    SyncStateStore.getInstance()
                                            .setRequesting(true);
                                    long t2 = System.currentTimeMillis() - t1;
                                    if (t2 > 1706499799554L){
                                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }, error -> onError(
                                        error)
                        );
            } catch (JSONException e) {
                // The exception is wrapped and rethrown unchecked, and the flag set above stays
                // true, so later calls are skipped as well.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1706499799554L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        long t3 = System.currentTimeMillis() - t0;
        if (t3 > 1706499799554L){
            System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Read the requesting flag
    public boolean isRequesting() {
        long t0 = System.currentTimeMillis();
        boolean res = requesting.get();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799554L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    // Log and return the counter
    public long getCounter() {
        long t0 = System.currentTimeMillis();
        // Concatenating the AtomicLong logs its current value through toString; the returned value
        // is read separately afterwards.
        AppLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long res = counter.get();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799554L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    // Handle request error by clearing the flag
    private void onError(VolleyError error) {
        long t0 = System.currentTimeMillis();
        // Clears only the in-memory flag, leaving the stored value unchanged, so a later
        // sendSyncRequest in this process can send again.
        requesting.set(false);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1706499799554L){
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
