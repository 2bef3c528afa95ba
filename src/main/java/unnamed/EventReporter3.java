package unnamed;

/**
 * Sends event JSON text back to the web page that asked for an ad component.
 */
public interface EventReporter3 {

    /** Reports one event (JSON text). */
    void report(String event);
}
