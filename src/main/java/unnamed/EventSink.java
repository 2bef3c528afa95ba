package unnamed;

import org.json.JSONObject;

/**
 * Destination of statistics events: takes single events and flushes the pending ones.
 */
public interface EventSink {

    /** Records one event with its properties. */
    void log(String eventName, JSONObject properties);

    /** Sends the pending events now. */
    void flush();
}
