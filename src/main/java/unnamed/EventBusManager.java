/*
 * Singleton front for EventBus's default bus that ignores null arguments and asks isRegistered
 * before each register or unregister.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus's default bus): registering twice or unregistering a stranger is
 * harmless.
 */
public final class EventBusManager {

    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call rather than stored, so this class and any direct
     * EventBus.getDefault() user share one bus.
     */
    private EventBus bus() {
        return EventBus.getDefault();
    }

    public void register(Object subscriber) {
        if (subscriber != null && !bus().isRegistered(subscriber)) {
            bus().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber != null && bus().isRegistered(subscriber)) {
            bus().unregister(subscriber);
        }
    }

    public void post(Object event) {
        // A null event is dropped here and never reaches the bus.
        if (event != null) {
            bus().post(event);
        }
    }
}
