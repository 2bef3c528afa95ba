package unnamed;

public class SessionFactory {
    public Session createSession() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        DefaultSession defaultSession = new DefaultSession(null);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1706499798789L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return defaultSession;
    }
}
