/*
 * Gathers device facts from Build fields, from the ConnectivityManager of the Application that
 * AppUtils4 returns, and from the stored OAID. The network check maps the active connection to one
 * of the NETWORK_ constants, and getChannelName picks the OAID before falling back to
 * DeviceInfo2's id.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Device facts for reports and notifications: emulator check, network class, hardware and system
 * descriptions, and the device id.
 */
public class DeviceInfo {

    /**
     * Network classes 0 to 6, as getNetworkType returns them; NETWORK_NONE also covers lookups
     * that failed or had no Application.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int NETWORK_OTHER = 6;

    /** True when the build looks like an emulator or a test-signed system. */
    public static boolean isSuspiciousEnvironment() {
        // lower turns a null Build field into an empty string, so none of the checks below can
        // throw, and an empty value matches none of them.
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        String tags = lower(Build.TAGS);
        // Any single match is enough; all comparisons run on lower-cased text, so letter case in
        // the Build values does not matter.
        return fingerprint.startsWith("generic")
                || fingerprint.contains("emulator")
                || model.contains("emulator")
                || model.contains("android sdk built for")
                || product.startsWith("sdk")
                || product.contains("emulator")
                || hardware.equals("goldfish")
                || hardware.equals("ranchu")
                || tags.contains("test-keys");
    }

    /**
     * Class of the active network: {@link #NETWORK_NONE}, {@link #NETWORK_WIFI}, {@link #NETWORK_2G}
     * ... {@link #NETWORK_5G}, or {@link #NETWORK_OTHER}.
     */
    public static int getNetworkType() {
        Context context = AppUtils4.getApplication();
        if (context == null) {
            return NETWORK_NONE;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A missing ConnectivityManager, no active network, or a network that is not connected
            // all give NETWORK_NONE.
            if (info == null || !info.isConnected()) {
                return NETWORK_NONE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            }
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_OTHER;
            }
            // Mobile data is classed by subtype: for example, LTE gives NETWORK_4G (4), and IWLAN
            // also counts as 4G; subtypes not listed fall to NETWORK_OTHER.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return NETWORK_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return NETWORK_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NETWORK_5G;
                default:
                    return NETWORK_OTHER;
            }
        } catch (Exception e) {
            // Any exception during the lookup reports no network instead of reaching the caller.
            return NETWORK_NONE;
        }
    }

    /** Manufacturer, model and hardware name. */
    public static String getHardwareInfo() {
        // Gives "MANUFACTURER MODEL (HARDWARE)" with the raw Build values.
        return Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.HARDWARE + ")";
    }

    /** Android release, API level and build display id. */
    public static String getSystemInfo() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ") " + Build.DISPLAY;
    }

    /**
     * The device id that requests, analytics and crash reports carry: the OAID that OaidManager
     * stored, else the SDK's device id (DeviceInfo2.getAndroidDeviceId: the preferred or the Android id).
     */
    public static String getChannelName(Context context) {
        // The OAID comes from the data store regardless of context; a null or empty OAID falls
        // through to the device id.
        String oaid = AppBootstrap.getDataStore().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        // A null context or a null id from DeviceInfo2 yields an empty string, so the method never
        // returns null.
        String id = context == null ? null : DeviceInfo2.getAndroidDeviceId(context);
        return id == null ? "" : id;
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase();
    }
}
