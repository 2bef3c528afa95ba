/*
 * Reads and writes app settings through three persistent backends and one in-memory map: a
 * preference store opened with PreferenceStore.openFirst on the application, an MMKV instance
 * fetched from ProcessMmkvHelper by mmkvId, and MediaStorePrefs. Every key is produced by a
 * StringDecoder.decode call at the point of use, or once in field initializers, the constructor
 * and the static block. Callers normally reach the class through the lazily created singleton from
 * getInstance. getStoredFlagStatus combines a forced value from the component provider with two
 * stored booleans. setFlagAndNotify writes a boolean and may post a FlagChangedEvent on the
 * default EventBus.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.HashMap;

public class AppSettings {
    /**
     * Set once in the static block; names the MMKV instance used by every MMKV accessor here,
     * including incrementCount and getCount.
     */
    private static final String mmkvId;
    /**
     * Assigned in the constructor and read only by getMemoryBoolean as a memoryCache key.
     */
    private final String boolKey;
    /**
     * memoryCache key written by putMemoryInt and read by getMemoryInt.
     */
    private static final String intKey;
    /**
     * MMKV key under which incrementCount and getCount keep a long counter.
     */
    private static final String countKey;
    private final String flagKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    /**
     * Plain HashMap, so it is not synchronized; its entries are never persisted and exist only for
     * this instance. The boolean keys hold Boolean values and intKey holds an Integer.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    @Nullable
    public String getStoredString() {
        // Passing null as the default means a missing key returns null here, while getStoredText
        // falls back to "" instead.
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{})
            ,
            null);
    }
    /**
     * The constructor is public, so instances other than the singleton can exist, each with its
     * own empty memoryCache.
     */
    public AppSettings() {
        this.boolKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
    public boolean isKeyStoredAndSwitchOff() {
        // True only when hasStoredKey finds its key and getStoredFlagStatus resolves to false, for
        // example when the config provider forces false.
        return getInstance().hasStoredKey() && !getInstance().getStoredFlagStatus();
    }


    public String getMmkvString() {
        // MMKV decodeString yields null when the key has never been encoded.
        return ProcessMmkvHelper.getMmkv(mmkvId).decodeString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }
    public String getMmkvText() {
        return ProcessMmkvHelper.getMmkv(mmkvId).decodeString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }
    public String readMmkvString() {
        return ProcessMmkvHelper.getMmkv(mmkvId).decodeString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }
    public boolean getMmkvBoolean() {
        // A missing key reads as false.
        return ProcessMmkvHelper.getMmkv(mmkvId).getBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            false);
    }
    public String getStoredText() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                "");
    }
    public void putMemoryFlag(boolean enabled) {
        // The boolean is autoboxed to Boolean, which getMemoryFlag unboxes again.
        this.memoryCache.put(this.flagKey, enabled);
    }

    public void putMemoryInt(int value) {
        this.memoryCache.put(intKey, value);
    }

    public void saveIntAsString(int value) {
        // Stores the int as decimal text, e.g. 12 becomes "12", the same string form that
        // getChannelId later parses with Integer.parseInt.
        MediaStorePrefs.getInstance().writeToMediaStore(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            String.valueOf(value));
    }
    public boolean getStoredFlag() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            false);
    }
    public void setFlagValue(boolean enabled) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            enabled);
        prefs.commit2();
    }
    public boolean hasStoredKey() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).contains(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }
    public void initDefaultValue() {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        // A missing key reads as "", so the emptiness test below covers both a missing entry and
        // an empty one.
        String value = prefs.getString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                "");
        // On first use, or when the stored value is empty, a default string is written and
        // committed.
        if (TextUtils.isEmpty(value)) {
            prefs.putString(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            StringDecoder.decode(
                new byte[]{},
                new byte[]{});
            // Returning here keeps the replacement branch below from also running in the same
            // call.
            return;
        }
        // The decoded constant is the receiver of equals, so a null value would compare false
        // instead of throwing. A matching value is overwritten and any other non-empty value is
        // left as it is.
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
        .equals(value)) {
            prefs.putString(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }
    }
    public boolean getPrefFlag() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            false);
    }
    public void saveString(String value) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            value);
        prefs.commit2();
    }
    public void storeString(String value) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            value);
        // Unlike saveString, this write finishes with commitAsync instead of commit2.
        prefs.commitAsync();
    }
    public void saveIntValue(int value) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putInt(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            value);
        prefs.commit2();
    }
    public void saveLong(long value) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putLong(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            value);
        prefs.commit2();
    }
    public boolean shouldCheckSwitch() {
        // The default here is true, so a missing key counts as on, unlike getStoredFlag, which
        // defaults to false.
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            true);
    }
    public void saveFlag(boolean enabled) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            enabled);
        prefs.commit2();
    }
    public boolean getMemoryFlag() {
        // Until putMemoryFlag has been called on this instance, the flag reads as true.
        if (!this.memoryCache.containsKey(this.flagKey)) {
            return true;
        }
        // Only putMemoryFlag writes flagKey, so the entry is always a Boolean and the cast holds.
        return (Boolean) this.memoryCache.get(this.flagKey);
    }
    public void setFlagAndNotify(boolean enabled) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            enabled);
        prefs.commit2();
        // The stored value is re-read after the commit, and the event is posted only when
        // getStoredFlag returns true. Otherwise the write still happens but no event is sent.
        if (getStoredFlag()) {
            EventBus.getDefault().post(new FlagChangedEvent(enabled));
        }
    }
    public void putMmkvBoolean(boolean enabled) {
        ProcessMmkvHelper.getMmkv(mmkvId).encode(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            enabled);
    }
    public void persistFlag(boolean enabled) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            enabled);
        prefs.commit2();
    }
    public int getChannelId() {
        // Integer.parseInt throws NumberFormatException when the stored text is not a plain
        // integer.
        int channelId = Integer.parseInt(
            MediaStorePrefs.getInstance().getStringValue(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}))
        );
        // A stored zero falls back to ConfigConstants.cacheCapacity. For example, "0" yields
        // cacheCapacity and "7" yields 7.
        return channelId == 0 ? ConfigConstants.cacheCapacity : channelId;
    }
    public boolean getStoredValue() {
        // Reads as true when the key is absent.
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            true);
    }
    public long getStoredLong() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getLong(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            0L);
    }
    public int getStoredCounter() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getInt(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                0);
    }
    public void persistFlagValue(boolean enabled) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putBoolean(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                enabled);
        prefs.commit2();
    }
    public void putMmkvStringValue(String value) {
        ProcessMmkvHelper.getMmkv(mmkvId).encode(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                value);
    }
    public void putMmkvString(String value) {
        ProcessMmkvHelper.getMmkv(mmkvId).encode(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                value);
    }
    public void saveMmkvString(String value) {
        ProcessMmkvHelper.getMmkv(mmkvId).encode(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                value);
    }
    public void setFlagTrue() {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            true);
        prefs.commit2();
    }
    public boolean getStoredFlagStatus() {
        // A value supplied by the component provider takes precedence over the stored one
        Boolean forced = ComponentManager.Companion.getInstance().getConfigProvider().getForcedSwitchState();
        // A null result means the provider forces nothing, so the stored values decide.
        if (forced != null) {
            return forced;
        }
        // The second boolean is consulted only when getStoredFlag is true; otherwise the result is
        // false whatever that key holds.
        if (getStoredFlag()) {
            // The result is this second boolean, which defaults to true when its key is missing.
            boolean value = PreferenceStore.openFirst(AppContextHolder.getApplication()).getBoolean(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + value;
            return value;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }
    public boolean readPrefFlag() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            false);
    }
    public boolean isPrefFlagSet() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getBoolean(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            false);
    }
    public boolean hasDifferentStoredValue() {
        // A missing key reads as "", which is then compared like any other stored value.
        String value = PreferenceStore.openFirst(AppContextHolder.getApplication()).getString(
            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Returns false only when the stored string equals the decoded constant; any other value,
        // including "", gives true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(value)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        return true;
    }
    // True when no date is stored or the stored date lies more than 55 units before today
    public boolean isStoredDateExpired() {
        String stored = PreferenceStore.openFirst(AppContextHolder.getApplication()).getString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            "");
        // Both emptiness checks short-circuit, so daysBetween is reached only with two non-empty
        // dates. A difference of 56 returns true and 55 returns false.
        String today = DateUtils.formatDate(new Date());
        return TextUtils.isEmpty(stored) || TextUtils.isEmpty(today) || DateUtils.daysBetween(today, stored) > 55;
    }
    public String getValue() {
        return PreferenceStore.openFirst(AppContextHolder.getApplication()).getString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            "");
    }
    public void saveText(String value) {
        PreferenceStore prefs = PreferenceStore.openFirst(AppContextHolder.getApplication());
        prefs.putString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            value);
        prefs.commit2();
    }

    /**
     * Adds one to the value read through getCount and writes it back. A missing key counts as 0,
     * so the first call stores 1 and a stored 4 becomes 5. When getMmkv returns null, nothing is
     * written.
     */
    public static void incrementCount() {
        MMKV mmkv = ProcessMmkvHelper.getMmkv(mmkvId);
        if (null != mmkv) {
            long currCount = getCount();
            currCount++;
            mmkv.encode(countKey, currCount);
        }
    }
    /**
     * Returns 0 both when getMmkv yields null and when the key has never been encoded.
     */
    public static long getCount() {
        MMKV mmkv = ProcessMmkvHelper.getMmkv(mmkvId);
        if (null != mmkv) {
            return mmkv.decodeLong(countKey, 0);
        }
        return 0;
    }
    /**
     * volatile ensures that threads passing the unlocked check in getInstance see a fully
     * constructed object.
     */
    private static volatile AppSettings instance;
    public int getMemoryInt() {
        // -1 is returned when the key is absent, holds null, or holds something other than an
        // Integer.
        int val = -1;
        if (this.memoryCache.containsKey(intKey)) {
            Object o = this.memoryCache.get(intKey);
            if (o != null) {
                try {
                    // Casting an Object to int unboxes through Integer, so a value of another type
                    // throws ClassCastException, which is caught and turned into -1;
                    // putMemoryInt(5) reads back as 5.
                    val = (int) o;
                } catch (Exception e) {
                    val = -1;
                }
            }
        }
        return val;
    }

    public boolean getMemoryBoolean() {
        if (this.memoryCache.containsKey(this.boolKey)) {
            return (Boolean) this.memoryCache.get(this.boolKey);
        }
        // An unset key reads as false.
        return false;
    }
    public boolean isDisabledByDefault() {
        // Always returns false.
        return false;
    }

    public static AppSettings getInstance() {
        // The first check skips locking once the instance exists. The second check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }
    static {
        // The static block runs once when the class loads, so mmkvId, intKey and countKey are set
        // before any static method such as getCount can use them.
        mmkvId = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        intKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        countKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    }

    // Checks whether the character code of the last OAID character is even
    public static boolean isOaidLastCharEven(Context context) {
        String oaid = DeviceInfoCollector.getOaidOrFallback(context);
        // An empty or null result from getOaidOrFallback falls through to false.
        if (!TextUtils.isEmpty(oaid)) {
            // For digits the char code has the same parity as the digit, because '0' is 48. So '4'
            // (52) gives true and '7' (55) gives false.
            int lastNum = Integer.valueOf(oaid.charAt(oaid.length() - 1));
            if (lastNum % 2 == 0) {
                return true;
            }
        }
        return false;
    }
}
