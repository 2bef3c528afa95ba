/*
 * Limits a flow of requests with a sliding time window, after configure has switched it on with a
 * positive window and maximum. recordEvent adds a key built from ip and checkType to a pending
 * set. saveRecord removes that key and, only if it was there, appends the current elapsedRealtime
 * to a time-ordered queue. queryStatus drops queue entries older than the window and adds the
 * queue size to the pending count. It returns 6 when that sum reaches maxRequests, else 0. While
 * disabled, or when the filtered type string does not match, every method returns early:
 * queryStatus tests checkType, the other two test sourceType.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RequestRateLimiter implements CacheEventSink {
    /**
     * Window length in seconds; evictExpired converts it to milliseconds to compare with
     * SystemClock.elapsedRealtime values.
     */
    private int windowSeconds = 0;
    private int maxRequests = 0;
    private boolean enabled = false;

    /**
     * Keys of requests recorded but not yet saved; being a set, recording the same ip and
     * checkType twice counts once.
     */
    private Set pendingRequests = new HashSet();
    /**
     * Stays sorted oldest first because saveRecord only appends readings of a monotonic clock,
     * which lets eviction stop at the first in-window entry.
     */
    private LinkedList<Long> requestTimes = new LinkedList<>();

    // Drops request timestamps that are older than the configured window
    private void evictExpired() {
        long __st = System.currentTimeMillis();
        Long earliest = requestTimes.peekFirst();
        // With a 60-second window the limit is 60000 ms, so an entry exactly 60000 ms old is
        // already removed because the test is >=.
        while (earliest != null && SystemClock.elapsedRealtime() - earliest >= windowSeconds * 1000) {
            requestTimes.poll();
            earliest = requestTimes.peekFirst();
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499799493L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same ip and checkType always give the same key, which is what lets saveRecord find the
     * entry recordEvent added.
     */
    private String buildKey(String eventType, String sourceType) {
        long __st = System.currentTimeMillis();
        String result = eventType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType;
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499799493L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 to let the request pass and 6 when the limit is reached; override true always
     * passes once the limiter is enabled and the type matches.
     */
    @Override
    public int queryStatus(String eventType, String checkType, String sourceType, boolean override, boolean isWarning) {
        long __st = System.currentTimeMillis();
        if (!enabled) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499799493L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(checkType)) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499799493L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (override) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499799493L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Expired timestamps must go first, or requests outside the window would still count
        // toward the limit.
        evictExpired();
        // Example: 3 saved requests inside the window plus 2 pending give 5, so with maxRequests 5
        // the method returns 6.
        int total = requestTimes.size() + pendingRequests.size();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(eventType);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(requestTimes.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(pendingRequests.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (total >= maxRequests) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ListenerHub.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499799493L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else {
            ListenerHub.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }

        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499799493L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Both values must be positive to enable limiting: configure(60, 0) disables it. Existing
     * pending keys and timestamps are kept across calls.
     */
    public void configure(int window, int max) {
        long __st = System.currentTimeMillis();
        this.windowSeconds = window;
        this.maxRequests = max;
        enabled = window > 0 && max > 0;
        ListenerHub.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + window + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRequests + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (enabled ? StringDecoder.decode(new byte[]{-56, -119, -76, -36, -93, -104}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -80, -121, -48, -92, -102}, new byte[]{})) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499799493L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordEvent(String ip, String checkType, String sourceType) {
        long __st = System.currentTimeMillis();
        if (!enabled) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499799493L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499799493L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marks the request as in flight so it already counts toward the limit before saveRecord
        // completes it.
        pendingRequests.add(buildKey(ip, checkType));

        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499799493L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveRecord(String ip, String checkType, String sourceType, int id, String resultId) {
        long __st = System.currentTimeMillis();
        if (!enabled) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499799493L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1706499799493L) {
                System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = buildKey(ip, checkType);
        // Only a key added earlier by recordEvent yields a timestamp; a save with no matching
        // record, or a repeat save of the same key, adds nothing.
        if (pendingRequests.remove(key)) {
            requestTimes.offer(SystemClock.elapsedRealtime());
        }
        long __et = System.currentTimeMillis() - __st;
        if (__et > 1706499799493L) {
            System.out.println(__et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
