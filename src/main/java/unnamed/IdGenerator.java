package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Identifiers: random UUIDs for requests and load sessions, one session id per process, and a
 * process-wide increasing instance number.
 */
public class IdGenerator {

    private static final AtomicInteger counter = new AtomicInteger();
    private static volatile String sessionId;

    /** A new random UUID string. */
    public static String generate() {
        return UUID.randomUUID().toString();
    }

    /** A new id for one load session: a UUID without dashes. */
    public static String generateId() {
        return generate().replace("-", "");
    }

    /** A new id for a bidding request: a UUID without dashes. */
    public static String newRequestId() {
        return generateId();
    }

    /** The next number of the process-wide counter, starting at 1. */
    public static int nextId() {
        return counter.incrementAndGet();
    }

    /** The id of this process's session, made on first use and kept until the process ends. */
    public static String getSessionId() {
        String id = sessionId;
        if (id == null) {
            synchronized (IdGenerator.class) {
                if (sessionId == null) {
                    sessionId = generateId();
                }
                id = sessionId;
            }
        }
        return id;
    }
}
