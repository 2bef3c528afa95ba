package unnamed;

import org.json.JSONObject;

/**
 * Decides whether a statistics event is held back instead of being sent.
 */
public interface EventFilter {

    /** Returns true when the event is blocked (not sent). */
    boolean handle(String eventName, JSONObject properties);
}
