package unnamed;

/**
 * Listener for events of one kind, such as a high-eCPM pool finishing the load of a position.
 *
 * @param <T> the event type
 */
public interface AdEventListener<T> {

    void onEvent(T event);
}
