/*
 * Decorates another EventFilter: it forwards each event, returns the delegate's answer (false if
 * there is no delegate), and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import org.json.JSONObject;

public class EventFilterWrapper implements EventFilter {

    private final EventFilter delegate;

    public EventFilterWrapper(EventFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handle(String eventName, JSONObject properties) {
        long startTime = System.currentTimeMillis();
        // A null delegate short-circuits to false without a call being made.
        boolean result = delegate != null && delegate.handle(eventName, properties);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1706499798789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
