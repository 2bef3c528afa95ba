package unnamed;

/**
 * Receives the result of an asynchronous operation.
 *
 * @param <T> the result type
 */
public interface ResultCallback3<T> {

    void onResult(T result);
}
