package unnamed;

/**
 * A result the host shell hands back to the app module: the host fills it in, the module reads it.
 */
public interface ResultHolder<T> {

    void onResult(T value);

    /** The result the host filled in, or null before it did. */
    T getResult();
}
