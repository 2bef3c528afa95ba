/*
 * Gives EventBus a prebuilt subscriber index, so registration can look up handler methods in this
 * table and does not need to scan classes by reflection. The static block fills the map once, when
 * the class loads. After that, getSubscriberInfo only reads from it.
 */
package unnamed;

import com.syvetor.idiom.web.IdiomWebInterface;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // Registers one handler on IdiomWebInterface that takes PushMessageEvent on the main
        // thread. The true flag tells EventBus to also check superclass subscriber info.
        putSubscriberInfo(new SimpleSubscriberInfo(IdiomWebInterface.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PushMessageEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        // Keyed by subscriber class, so a second entry for the same class would replace the first.
        SUBSCRIBER_INDEX.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Yields null for classes that are not indexed, and EventBus then falls back to its own
        // method lookup.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
