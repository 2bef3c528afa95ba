/*
 * Static helpers that post events to EventBus's default bus: reportObject does a plain post,
 * reportItem a sticky post, and reportCode wraps an int in a StringResult before posting it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class StatsReporter {
    /**
     * 发送任意对象event
     */
    public static void reportObject(Object object) {
        long start = System.currentTimeMillis();
        EventBus.getDefault().post(object);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706499798869L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportItem(Object object) {
        long start = System.currentTimeMillis();
        // A sticky post also keeps the event as the latest of its type, so subscribers that
        // register later still receive it.
        EventBus.getDefault().postSticky(object);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706499798869L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportCode(int code) {
        long start = System.currentTimeMillis();
        EventBus.getDefault().post(new StringResult(code));
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706499798869L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
