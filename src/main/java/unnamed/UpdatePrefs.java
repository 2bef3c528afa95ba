/*
 * Keeps the app versions the user chose to skip in the update_preference SharedPreferences file,
 * stored as a List's toString form under ignoreVersions. getIgnoredVersions parses that text back
 * into strings, and ignoreVersion appends a new version when it is absent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdatePrefs {
    private static final String PREFS_NAME = "update_preference";

    /**
     * For example, stored "[3, 5]" becomes "3, 5" and splits into "3" and "5", while a missing
     * value gives an empty list. The returned list is a new ArrayList that callers may change.
     */
    public static List<String> getIgnoredVersions() {
        SharedPreferences prefs = getPrefs();
        String raw = prefs.getString("ignoreVersions", "");
        if (TextUtils.isEmpty(raw)) {
            return new ArrayList<>();
        }
        String cleaned = raw.replace("[", "").replace("]", "");
        // List.toString() separates entries with ", ", so surrounding spaces are dropped here.
        String[] parts = cleaned.trim().split("\\s*,\\s*");
        return new ArrayList<>(Arrays.asList(parts));
    }

    public static void ignoreVersion(int version) {
        List<String> ignored = getIgnoredVersions();
        // Versions are compared as strings, so a repeat is not saved twice. apply() writes to disk
        // asynchronously.
        if (!ignored.contains(String.valueOf(version))) {
            ignored.add(String.valueOf(version));
            getPrefs().edit().putString("ignoreVersions", ignored.toString()).apply();
        }
    }

    private static SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, 0);
    }
}
