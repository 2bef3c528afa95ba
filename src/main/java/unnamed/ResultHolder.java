package unnamed;

/**
 * A result the host shell hands back to the app module.
 */
public interface ResultHolder<T> {
}
