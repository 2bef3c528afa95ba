package unnamed;

/**
 * Listener of the login gate: whether an "app unusable" / logout notice took over, and the go-on
 * signal once the notice is done.
 */
public interface LogoutListener {

    /** @param blocked true when a notice is shown and the caller should stop */
    void onResult(boolean blocked);

    /** Called when the gate ends and the queued caller may go on. */
    default void onProceed() {
    }
}
