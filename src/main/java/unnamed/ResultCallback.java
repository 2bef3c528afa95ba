package unnamed;

/**
 * Receives the result of a request.
 *
 * @param <T> the result type
 */
public interface ResultCallback<T> {

    void onSuccess(T result);
}
