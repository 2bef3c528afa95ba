/*
 * Offers static entry points that each fetch the ListenerHub singleton and forward their arguments
 * unchanged to one of its dispatch methods. Each call is timed and the elapsed time is printed
 * past a fixed threshold. The facade keeps no state of its own.
 */
package unnamed;

import java.util.List;

/**
 * {@link ListenerHub} 静态门面，对外暴露便捷方法，隐藏实现细节。
 */
public class ReportFacade {

    /* ---------- 上报 ---------- */

    public static void reportEvent(String group, String key, String value, int index, String extra) {
        long s = System.currentTimeMillis();
        // Arguments reach broadcastEvent in the same order; an exception from the hub propagates
        // and skips the timing check.
        ListenerHub.getInstance().broadcastEvent(group, key, value, index, extra);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799492L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportBatch(int windowSeconds, int maxRequests, int minIntervalMs, List<String> noCacheModules) {
        long s = System.currentTimeMillis();
        // The rate settings and module list go to dispatchTyped as they stand; the facade
        // validates none of them.
        ListenerHub.getInstance().dispatchTyped(windowSeconds, maxRequests, minIntervalMs, noCacheModules);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799492L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportKeyValue(String category, String key, String value) {
        long s = System.currentTimeMillis();
        // Forwards the category, key and value to broadcastNotice unchanged.
        ListenerHub.getInstance().broadcastNotice(category, key, value);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799492L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getResultCode(String tag, String url, String infoId,
                                    boolean imei, boolean isConfigReady) {
        long s = System.currentTimeMillis();
        // Returns whatever int dispatchUntilHandled produces, with no default or mapping added by
        // the facade.
        int r = ListenerHub.getInstance()
                .dispatchUntilHandled(tag, url, infoId, imei, isConfigReady);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799492L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
}
