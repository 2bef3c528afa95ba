package unnamed;

/** A load task left waiting for the next page to take it (PendingRouter holds at most one); nothing calls members on it. */
public interface LoadTask {
}
