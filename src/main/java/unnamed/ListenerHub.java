/*
 * Fans ad event calls out to a fixed list of two CacheEventSink listeners, a RequestRateLimiter
 * followed by a DailyDedupFilter. getInstance lazily builds one shared hub. broadcastEvent and
 * broadcastNotice call every listener in list order. dispatchUntilHandled stops at the first
 * listener that returns a positive status. dispatchTyped passes settings only to the listener
 * types it recognises, so configuration and queries reach the same two objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerHub {
    /**
     * List order is the order of consultation, so the rate limiter is always asked before the
     * dedup filter.
     */
    private ArrayList<CacheEventSink> listeners = new ArrayList<>();
    private static volatile ListenerHub instance;
    /**
     * The constructor is public, so code can build a separate hub with its own listeners outside
     * getInstance.
     */
    public ListenerHub() {
        listeners.add(new RequestRateLimiter());
        listeners.add(new DailyDedupFilter());
    }

    public static ListenerHub getInstance() {
        long e = System.currentTimeMillis();
        // Double-checked locking: the volatile field is read once without the lock, then again
        // under it, so at most one hub is assigned.
        ListenerHub hub = instance;
        if (hub == null) {
            synchronized (ListenerHub.class) {
                hub = instance;
                if (hub == null) {
                    try {
                        hub = new ListenerHub();
                    } catch (Throwable t) {
                        long c = System.currentTimeMillis() - e;
                        if (c > 1706499799492L) {
                            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // The failure is rethrown before instance is set, so the next call tries
                        // to construct again.
                        throw t;
                    }
                    // The field is assigned only after the constructor has finished, so other
                    // threads never see a half-built hub.
                    instance = hub;
                }
            }
        }
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799492L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hub;
    }

    public void broadcastEvent(String module, String type, String source, int id, String resultId) {
        long e = System.currentTimeMillis();
        for (CacheEventSink listener : listeners) {
            // Every listener records the event. An exception from one listener stops the loop, and
            // later listeners miss it.
            listener.saveRecord(module,type, source, id, resultId);
        }
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799493L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void broadcastNotice(String module, String type, String source) {
        long e = System.currentTimeMillis();
        for (CacheEventSink listener : listeners) {
            listener.recordEvent(module,type,source);
        }
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799492L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int dispatchUntilHandled(String module, String type, String source, boolean override, boolean isWarning) {
        long e = System.currentTimeMillis();
        for (CacheEventSink listener : listeners) {
            // Each listener gives a status for the same five arguments.
            int i1 = listener.queryStatus(module, type, source, override, isWarning);
            // The first positive status wins. For example, if the limiter returns 0 and the filter
            // returns 2, the result is 2. If the limiter returns 3, the filter is never asked.
            if (i1 > 0) {
                long c = System.currentTimeMillis() - e;
                if (c > 1706499799492L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return  i1;
            }
        }
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799492L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero means no listener reported a positive status, and negative statuses are treated the
        // same as zero.
        return 0;
    }

    /**
     * 记录打点记录
     */
    public void logEntry(String module, String info) {
        long e = System.currentTimeMillis();
        // The tag is a fixed prefix joined to the module name, so each module logs under its own
        // tag.
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + module, info);
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799493L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置
     */
    public void dispatchTyped(int windowSeconds, int maxRequests, int minIntervalMs, List<String> noCacheModules) {
        long e = System.currentTimeMillis();
        for (CacheEventSink listener : listeners) {
            // The rate limiter receives only the window and request limit. The dedup filter
            // receives the interval and the module list. Any other listener type is left
            // unconfigured.
            if (listener instanceof RequestRateLimiter) {
                ((RequestRateLimiter) listener).configure(windowSeconds,maxRequests);
            } else if (listener instanceof DailyDedupFilter) {
                ((DailyDedupFilter) listener).configure(minIntervalMs,noCacheModules);
            }
        }
        long c = System.currentTimeMillis() - e;
        if (c > 1706499799492L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
