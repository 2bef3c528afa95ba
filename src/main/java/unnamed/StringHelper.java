/*
 * Returns Base64Codec.encode of the given string, with an elapsed-time check around the call.
 */
package unnamed;

public class StringHelper {
    
    public static String transform(String raw) {
        long startTime = System.currentTimeMillis();
        String encoded = Base64Codec.encode(raw);
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499798794L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return encoded;
    }
}
