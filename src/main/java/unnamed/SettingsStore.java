/*
 * Keeps ad settings behind the AdSettings interface as a singleton, using two PreferenceStore
 * instances plus one in-memory flag map. The vendor allow list lives in the first store
 * (isAllowed, addVendor), and the blocked vendor set lives in the second (setBlockedVendors,
 * countMatching). The token and a timestamp are also kept in the first store. The enabled flag
 * lives only in flagCache, so it reads as true again whenever the object is recreated.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SettingsStore implements AdSettings{

    /**
     * In-memory flags that are not persisted; they are read through getBooleanOrDefault.
     */
    private Map<String,Boolean> flagCache = new HashMap<>();

    /**
     * Returns the default both when the key is absent and when it maps to null, so a null value is
     * never unboxed.
     */
    private boolean getBooleanOrDefault(String flag, boolean defaultFlag){
        if (!flagCache.containsKey(flag)){
            return defaultFlag;
        }
        if (flagCache.get(flag) == null){
            return defaultFlag;
        }
        return flagCache.get(flag);
    }

    @Override
    public boolean isAllowed(String vendorId) {
        return PreferenceStore.openFirst(AppContextHolder.getApplication())
                .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>())
                .contains(vendorId);
    }

    @Override
    public String getToken() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void clear() {
        PreferenceStore store = PreferenceStore.openFirst(AppContextHolder.getApplication());
        // Stores the current time from SyncedClock as a formatted date string rather than removing
        // entries, and commits the write asynchronously.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils.formatDate(new Date(SyncedClock.getServerTimeMillis()),DateStyle.YYYY_MM_DD_HH_MM_SS));
        store.commitAsync();
    }

    @Override
    public void setEnabled(boolean enabled) {
        flagCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public void setBlockedVendors(Set<String> vendorFlags) {
        if(vendorFlags == null ){
            return;
        }
        PreferenceStore store = PreferenceStore.openSecond(AppContextHolder.getApplication());
        store.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), vendorFlags);
        store.commitAsync();
    }

    @Override
    public void addVendor(String vendor) {
        PreferenceStore store = PreferenceStore.openFirst(AppContextHolder.getApplication());
        // Reads the stored set, or an empty set when none exists, adds the vendor and writes the
        // whole set back.
        Set<String> vendors = store.getStringSet(
                StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        vendors.add(vendor);
        store.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}),vendors);
        store.commitAsync();
    }

    @Override
    public int countMatching(Set<String> vendorFlags) {
        PreferenceStore store = PreferenceStore.openSecond(AppContextHolder.getApplication());
        Set<String> appVendorFlags = store.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (vendorFlags != null) {
            // Removes the stored blocked flags from the caller's set in place, so the argument is
            // changed. For example, {a,b,c} minus a stored {b} returns 2 and leaves {a,c}. A null
            // argument returns 0.
            vendorFlags.removeAll(appVendorFlags);
            return vendorFlags.size();
        }
        return 0;
    }

    @Override
    public boolean isEnabled() {
        // Reads as true until setEnabled has been called.
        return getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    private SettingsStore(){

    }

    /**
     * The singleton is created on the first getInstance call, and the private constructor stops
     * other code from creating more.
     */
    public static class InstanceHolder{
        private static final SettingsStore INSTANCE = new SettingsStore();

        private InstanceHolder(){
        }

        public static SettingsStore getInstance(){
            return INSTANCE;
        }
    }

    public static SettingsStore getInstance(){
        return InstanceHolder.getInstance();
    }
}
