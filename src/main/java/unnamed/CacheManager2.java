/*
 * Keeps one process-wide object that maps key strings to AlarmScheduler objects, creating each
 * object the first time its key is asked for and returning the same one after that. getInstance
 * builds that object lazily from a Context, and getCache looks up or creates entries under a lock
 * on the map. Both public methods time themselves with the wall clock and print the elapsed
 * milliseconds to standard output only when a fixed limit is exceeded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class CacheManager2
{
    /**
     * Computed once when the class loads and placed between the package name and the key in the
     * name of each new AlarmScheduler.
     */
    private final static String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context;
    private HashMap<String, AlarmScheduler> cacheMap = new HashMap<>();
    private static CacheManager2 instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private CacheManager2(Context baseContext)
    {
         Context applicationContext = baseContext.getApplicationContext();
        // The context passed in is kept only when getApplicationContext returns null; otherwise
        // the application context is held for the singleton's lifetime.
        context = applicationContext != null ? applicationContext : baseContext;
    }

    public static CacheManager2 getInstance(Context baseContext)
    {
        long startTime = System.currentTimeMillis();
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (instance == null)
        {
            instance = new CacheManager2(baseContext);
        }

        CacheManager2 result = instance;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The message is built and printed only when the elapsed time is greater than this fixed
        // limit.
        boolean withinLimit = elapsed <= 1706499799618L;
        if (!withinLimit)
        {
            String message = new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            System.out.println(message);
        }
        return result;
    }

    public AlarmScheduler getCache(String key)
    {
        long startTime = System.currentTimeMillis();
        AlarmScheduler cache = null;
        // TextUtils.isEmpty is true for null as well as "", so both return null and add nothing to
        // the map.
        boolean empty = TextUtils.isEmpty(key);
        if (empty)
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            boolean withinLimit = elapsed <= 1706499799618L;
            if (!withinLimit)
            {
                String message = new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                System.out.println(message);
            }
            return null;
        }
        else
        {
            try
            {
                // Holding the map's lock across the get and the put makes check-and-create one
                // step, so threads asking for the same key inside this block all get the same
                // AlarmScheduler.
                synchronized (cacheMap)
                {
                    cache = cacheMap.get(key);
                    if (cache == null)
                    {
                        // For key "a" the new object is named from the package name, then
                        // SEPARATOR, then "a"; the map itself is keyed by "a" alone.
                        cache = new AlarmScheduler(context, new StringBuilder().append(context.getPackageName()).append(SEPARATOR).append(key).toString());
                        cacheMap.put(key, cache);
                    }
                }
            }
            catch (Throwable thrown)
            {
                // If construction throws, put has not run yet, so no entry is left behind; the
                // time is checked and the same Throwable is rethrown.
                long failedAt = System.currentTimeMillis();
                long failedElapsed = failedAt - startTime;
                if (failedElapsed > 1706499799618L)
                {
                    String message = new StringBuilder().append(failedElapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                    System.out.println(message);
                }
                throw thrown;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        boolean withinLimit = elapsed <= 1706499799618L;
        if (!withinLimit)
        {
            String message = new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            System.out.println(message);
        }
        return cache;

    }
}
