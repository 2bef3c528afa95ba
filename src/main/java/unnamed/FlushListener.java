package unnamed;

/**
 * Told by the stat cache that cached events are waiting, so it can schedule a flush.
 */
public interface FlushListener {

    /** Schedules a delayed flush of the cached events; {@code reason} tells who asked (for logs). */
    void scheduleFlush(int reason);
}
