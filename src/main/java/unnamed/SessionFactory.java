/*
 * Creates a new EventFilterWrapper with a null argument on each call and returns it typed as
 * EventFilter, so no instance is shared between calls.
 */
package unnamed;

public class SessionFactory {
    public EventFilter createSession() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        EventFilterWrapper defaultSession = new EventFilterWrapper(null);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499798789L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return defaultSession;
    }
}
