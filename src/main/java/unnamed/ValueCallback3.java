package unnamed;

/**
 * Receives a value once it is known.
 *
 * @param <T> the value type
 */
public interface ValueCallback3<T> {

    void onResult(T value);
}
