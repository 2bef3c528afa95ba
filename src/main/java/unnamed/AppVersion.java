/*
 * Reads this app's version name once and caches it together with numeric major, minor and patch
 * parts split out of it. The cached values are static, and -1 means not yet parsed. A getter whose
 * part is still missing parses again on every call. getFullVersion joins major and minor with a
 * decoded separator.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {


    private static String versionName;
    private static String fullVersion;
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;


    public static String getVersionName(Context context) {

        // Cached only once a non-null name is found; a failed lookup is retried on the next call
        // and reads as an empty string.
        if (null == versionName) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null == versionName ? "" : versionName;
    }

    public static String getFullVersion(Context context) {


        // Rebuilt while null or empty; once set it is never refreshed. Missing parts appear as -1
        // in the result.
        if (null == AppVersion.fullVersion || AppVersion.fullVersion.equals("")) {
            AppVersion.fullVersion = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return AppVersion.fullVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String version = getVersionName(context);
            String[] parts = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parts.length != 0) {
                // A non-numeric first part throws NumberFormatException, which is not caught here.
                majorVersion = Integer.parseInt(parts[0]);
            }
        }
        return majorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String version = getVersionName(context);
            String[] parts = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needs at least three parts. If the version name splits into two parts, for example
            // ["3", "2"], the patch stays -1 and is parsed again on the next call.
            if (parts.length >= 3) {
                patchVersion = Integer.parseInt(parts[2]);
            }
        }
        return patchVersion;
    }

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String version = getVersionName(context);
            String[] parts = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parts.length >= 2) {
                minorVersion = Integer.parseInt(parts[1]);
            }
        }
        return minorVersion;
    }
}
