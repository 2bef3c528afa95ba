package unnamed;

import java.util.Set;

public interface AdSettings {
    String KEY_PRIMARY = i1II1il1II.II1i(new byte[]{},
            new byte[]{});
    String KEY_SECONDARY = i1II1il1II.II1i(new byte[]{}, new byte[]{});
    String KEY_TERTIARY = i1II1il1II.II1i(new byte[]{}, new byte[]{});
    String KEY_QUATERNARY = i1II1il1II.II1i(new byte[]{},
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
