/*
 * Holds one boolean fixed when the object is built; isEnabled returns it, and because the field is
 * final every call yields the constructor's argument.
 */
package unnamed;

public class FlagHolder {

    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result=enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799397L) {
            System.out.println(
                    (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
