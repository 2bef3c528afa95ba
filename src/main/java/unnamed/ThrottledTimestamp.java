/*
 * Keeps a timestamp in a PrefsHelper store with an in-memory copy. saveTime writes both the store
 * and the copy. loadTime returns the copy, but re-reads the store whenever the timestamp itself is
 * more than 30,000 ms in the past.
 */
package unnamed;

public class ThrottledTimestamp {

    /**
     * 重新从存储读取时间的间隔
     */
    private static final int INTERVAL_MILLIS = 30000;
    private final PrefsHelper store = new PrefsHelper(
            AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starts at 0, which is always more than 30 s ago, so the first loadTime reads the store.
     */
    private long savedTime = 0L;

    /**
     * 保存
     */
    public void saveTime(long time) {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        this.savedTime = time;
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799677L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the fixed 30,000 ms interval.
     */
    public long getInterval() {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799677L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return INTERVAL_MILLIS;
    }

    public long loadTime() {
        long delayStartForDecode = System.currentTimeMillis();
        // 距保存的时间超过间隔时，从存储中重新读取
        if (System.currentTimeMillis() - this.savedTime > INTERVAL_MILLIS) {
            this.savedTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long localTime = this.savedTime;
        long delayForDecode = System.currentTimeMillis() - delayStartForDecode;
        if (delayForDecode > 1706499799677L) {
            System.out.println(delayForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localTime;
    }
}
