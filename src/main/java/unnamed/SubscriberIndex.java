/*
 * Supplies EventBus with a prebuilt index of subscriber methods for SplashScreen and MainActivity,
 * so the bus can look them up in a map instead of scanning the classes by reflection. The static
 * block fills the map once, when the class loads, and getSubscriberInfo then only reads it.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class SubscriberIndex implements SubscriberInfoIndex {

    /**
     * Keyed by subscriber class; each class has exactly one info entry.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        // The true flag asks EventBus to check superclasses too. This entry declares a single
        // sticky method delivered on the main thread at priority 0.
        register(new SimpleSubscriberInfo(SplashScreen.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SplashStickyEvent.class,ThreadMode.MAIN, 0, true),
                }));

        // Six methods: four sticky ones with priority 0, and two that use the constructor
        // defaults, which are non-sticky.
        register(new SimpleSubscriberInfo(MainActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainStickyEvent.class,ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEvent.class,ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainStickyNotice.class,ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainNotice.class,ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusEvent.class,ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainStickyMessage.class,ThreadMode.MAIN, 0, true),
                }));

    }

    private static void register(SubscriberInfo info) {
        // A second registration for the same class replaces the first.
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class that is not in the index yields null, and EventBus then falls back to finding
        // that class's methods by reflection.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }

}
