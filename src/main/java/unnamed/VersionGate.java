/*
 * Applies the rule only when the key requires a newer version than the one installed and the user
 * has not ignored that version.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionGate extends CacheRule {
    @Override
    public boolean isApplicable(CacheKey key) throws Exception {
        int v = getVersionCode(AppContextHolder.getContext());
        // Example: with installed version 5, a key minimum of 7, no forcing, and an ignored set
        // containing "7", the result is false. With forcing, it is true.
        return key.getMinVersionCode() > v
                && (key.isForced() || !UpdatePrefs.getIgnoredVersions().contains(String.valueOf(key.getMinVersionCode())));
    }

    public int getVersionCode(Context c) throws PackageManager.NameNotFoundException {
        return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
    }
}
