package unnamed;

/**
 * Receives the outcome of a network request: the parsed result or an error message.
 *
 * @param <T> the result type
 */
public interface ResultCallback4<T> {

    void onSuccess(T result);

    void onError(String message);
}
