/*
 * Declares a settings contract with no behaviour of its own: four key strings decoded once when
 * the interface is initialized, and methods to read or change an enabled flag, a token and a
 * vendor set.
 */
package unnamed;

import java.util.Set;

public interface AdSettings {
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_QUATERNARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    boolean isAllowed(String vendor);

    String getToken();

    void clear();

    void setEnabled(boolean enabled);

    void setBlockedVendors(Set<String> vendors);

    void addVendor(String vendor);

    int countMatching(Set<String> vendors);

    boolean isEnabled();
}
