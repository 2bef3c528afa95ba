package unnamed;

/**
 * Receives a result delivered, possibly later, by its producer.
 *
 * @param <T> the result type
 */
public interface AdResultCallback<T> {

    void deliver(T result);
}
