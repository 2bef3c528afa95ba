/*
 * Gathers device, network, telephony, screen, location and app-package facts from Android system
 * services, settings and package data, and exposes each as a static call. Several lookups keep
 * their first result in static fields (IMEI, MAC address, Android ID, tablet flag, first install
 * time, location), so later calls return that value without asking the system again. Several
 * identifier lookups read SdkConfig2 from ModuleRegistry and return an empty result when its
 * tracking switch is off. The user-agent strings are filled asynchronously: initUserAgent posts a
 * runnable that stores them through the two setters, and the getters return null until it has run.
 * The static fields have no synchronization, so concurrent first calls may each do the lookup.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo2 {
    /**
     * Result of getImei. Null means not yet resolved, so the next call queries again. Any non-null
     * value, including the empty string, is returned directly by later calls.
     */
    private static String imeiCache = null;
    /**
     * True on API level 19 (KitKat) or newer; evaluated once when the class loads.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= 19;
    /**
     * Result of getMacAddress. Any non-null result, including an empty string, is kept and
     * returned by later calls without probing again.
     */
    private static String macAddressCache = null;
    /**
     * Written by setSystemUserAgent, normally from the runnable that initUserAgent posts; null
     * until then.
     */
    private static String systemUserAgent;
    /**
     * Written by setWebUserAgent from the same posted runnable; null until it has run.
     */
    private static String webUserAgent;
    /**
     * Set by initUserAgent right after it posts its runnable, so a second call does not post again
     * even before the first runnable has run.
     */
    private static boolean userAgentInitStarted;
    /**
     * Cached isTabletScreen result; meaningful only once tabletChecked is true.
     */
    private static boolean isTabletCache;
    private static boolean tabletChecked;
    /**
     * Zero means unknown. getFirstInstallTime reuses only positive values, so a failed lookup is
     * retried on the next call.
     */
    private static long firstInstallTimeCache;
    /**
     * Shared by getAndroidId and getAndroidDeviceId; either one can fill it, and both return it
     * once it is non-null.
     */
    private static String androidIdCache;
    /**
     * Two elements, longitude at index 0 and latitude at index 1. Once set by
     * getLastKnownLocation, it is reused for the life of the process.
     */
    private static double[] lastKnownLocationCoords;

    /**
     * Returns the stored WebView user agent. The result is null if initUserAgent has not been
     * called or its posted runnable has not run yet.
     */
    public static String getWebUserAgent() {
        long start = System.currentTimeMillis();
        String res = webUserAgent;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    /**
     * Reads an integer from Settings.Secure under a key produced by StringDecoder, treating a
     * missing key as 0. A nonzero value yields true, and any Throwable during the read yields
     * false.
     */
    public static boolean isAdbEnabled(Context context) {
        long start = System.currentTimeMillis();

        boolean res = false;
        try {
            int result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            res = result != 0;
        } catch (Throwable throwable) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Reads versionCode of this app's own package. On lookup failure it prints the stack trace and
     * returns 0, so a caller cannot tell failure from a real code of 0.
     */
    public static int getVersionCode(Context context) {
        long start = System.currentTimeMillis();

        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionCode;
    }

    /**
     * Stores the value and hands it back unchanged, so a caller can assign and use it in one
     * expression.
     */
    public static String setSystemUserAgent(String userAgent) {
        long start = System.currentTimeMillis();

        systemUserAgent = userAgent;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userAgent;
    }

    /**
     * Tries sources in a fixed order and returns the first non-empty one: the SdkConfig2 default
     * value; then, for a debug config only, getStoredValue and KeyValueStore.loadValue keyed by
     * the app id; then androidIdCache; then getAndroidId. A missing config or disabled tracking
     * returns the empty string before getAndroidId is reached. The cache is still checked before
     * that test, so a cached id is returned even when tracking is now off.
     */
    public static String getAndroidDeviceId(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig2 config = ModuleRegistry.getInstance(SdkConfig2.class);
        if (config != null) {
            String deviceId = config.getDefaultValue();
            if (!TextUtils.isEmpty(deviceId)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499798915L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            }
        }
        // Stored values are consulted only in debug mode. The clipboard and provider reads in
        // getStoredValue come first, then the KeyValueStore.loadValue result.
        if (config != null && config.isDebug()) {
            String deviceId = getStoredValue(context, config.getAppId());
            if (!TextUtils.isEmpty(deviceId)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499798915L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            }
            String storedValue = KeyValueStore.loadValue(context, config.getAppId());
            if (!TextUtils.isEmpty(storedValue)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499798915L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return storedValue;
            }
        }
        if (androidIdCache != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798915L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidIdCache;
        }
        // Reached only when no earlier source produced a value. Disabled tracking gives the empty
        // string instead of reading the system id.
        if (config == null || !config.isTrackingEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798915L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getAndroidId may already have written the cache itself. This step writes it only for a
        // non-empty id.
        String deviceId = getAndroidId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            androidIdCache = deviceId;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Same shape as isAdbEnabled: a nonzero secure-setting value means true, a missing key counts
     * as 0, and a Throwable gives false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long start = System.currentTimeMillis();

        boolean res = false;
        try {
            int result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            res = result != 0;
        } catch (Throwable throwable) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Starts from a default string produced by StringDecoder and replaces it with
     * TelephonyManager.getSimOperator when a context is given. A null service or any Throwable
     * leaves the default in place. A null operator from the platform replaces the default with
     * null.
     */
    public static String getSimOperator3(Context context) {
        long start = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                s = tm.getSimOperator();
            } catch (Throwable throwable) {
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * True only when an active network exists, is connected and has type 1, which is
     * ConnectivityManager.TYPE_WIFI. A null context, a missing ConnectivityManager or an exception
     * gives false.
     */
    public static boolean isWifiConnected(Context paramContext) {
        long start = System.currentTimeMillis();
        boolean res = false;
        if (paramContext != null) {
            try {
                ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (localConnectivityManager != null) {
                    NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
                    if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()) && (localNetworkInfo.getType() == 1)) {
                        res = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Feeds true into adjustFlagByLastChar. The result is true when the device id's last character
     * has an odd char code, and false when it is even or the id is empty. Example: an id ending in
     * '3' (code 51) gives true, and one ending in '8' (code 56) gives false.
     */
    public static boolean isPackageFlagEnabled() {
        long start = System.currentTimeMillis();
        boolean res = adjustFlagByLastChar(true);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Like isWifiConnected, but accepts an active connected network of any type. Mobile data,
     * Wi-Fi and others all count.
     */
    public static boolean isNetworkConnected(Context paramContext) {
        long start = System.currentTimeMillis();
        boolean res = false;
        if (paramContext != null) {
            try {
                ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (localConnectivityManager != null) {
                    NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
                    if ((localNetworkInfo != null) && (localNetworkInfo.isConnected())) {
                        res = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Prefers the SIM country ISO from TelephonyManager. When that is null or empty, or the lookup
     * throws, it falls back to the default Locale's country, lowercased. Example: no SIM with
     * default locale en_US gives "us". A locale without a country gives the empty string.
     */
    public static String getCountryCode(Context context) {
        long start = System.currentTimeMillis();
        String strCountryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                strCountryCode = tm.getSimCountryIso();
            }
        } catch (Throwable throwable) {
        }

        if ((strCountryCode == null) || (strCountryCode.equals(""))) {
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            strCountryCode = country.toLowerCase();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strCountryCode;
    }

    /**
     * Asks KeyValueStore for the key from its clipboard source first, then its provider source.
     * Returns the first non-empty value, or the empty string when neither has one.
     */
    public static String getStoredValue(Context context, String storageKey) {
        long start = System.currentTimeMillis();
        String fromClipboard = KeyValueStore.readFromClipboard(context, storageKey);
        if (!TextUtils.isEmpty(fromClipboard)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798915L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fromClipboard;
        }
        String fromProvider = KeyValueStore.readFromProvider(context, storageKey);
        if (!TextUtils.isEmpty(fromProvider)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798915L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fromProvider;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the cached value when one exists. On API 29 and later it settles on the empty
     * string. On older releases it reads the IMEI (API 26+) or the device id (earlier) from
     * TelephonyManager, but only when tracking is enabled and the permission named by
     * StringDecoder is granted. The method expects ModuleRegistry to hold an SdkConfig2 when it
     * runs on releases below 29.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long start = System.currentTimeMillis();
        // A non-null cache short-circuits the lookup, even when it is empty. Logging happens only
        // for a non-empty cached value.
        if (imeiCache != null) {
            if (!TextUtils.isEmpty(imeiCache)) {
                AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiCache);
            }
            String str1 = imeiCache;

            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798915L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str1;
        }
        String imei = null;
        SdkConfig2 sdkConfig = ModuleRegistry.getInstance(SdkConfig2.class);
        int sdkVersion = Build.VERSION.SDK_INT;
        // API level 29 is Android 10. At that level the code skips the telephony query entirely
        // and logs a warning instead.
        if (sdkVersion >= 29) {
            AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else {
            // checkSelfPermission returns 0 for PackageManager.PERMISSION_GRANTED, so any other
            // value means the permission is missing. On this path imei stays null, the cache ends
            // up null, and the next call queries again.
            if ((!sdkConfig.isTrackingEnabled()) || (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0)) {
                AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // TelephonyManager.getImei exists from API 26; older releases fall back to
                // getDeviceId.
                if (sdkVersion >= 26) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }

                if (imei == null) {
                    imeiCache = "";

                    AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
                }
            }
        }

        imeiCache = imei;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    /**
     * Starts a one-time, asynchronous fill of both user-agent fields. It returns at once if it
     * already started or if either field is already set. Otherwise it posts a runnable through
     * MainThreadPoster.postToMainThread. The runnable stores a system property as the system agent
     * first, then WebSettings.getDefaultUserAgent as the web agent, so if the WebView call throws,
     * the system value is still kept.
     */
    public static void initUserAgent(final Context context) {
        long start = System.currentTimeMillis();
        long cost;
        if (userAgentInitStarted) {
            cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if ((webUserAgent != null) || (systemUserAgent != null)) {
            cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        MainThreadPoster.postToMainThread(
                new Runnable() {
                    public void run() {
                        long start = System.currentTimeMillis();
                        try {
                            DeviceInfo2.setSystemUserAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            DeviceInfo2.setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }

                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1706499798915L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        // Set after posting, so the flag records that the work is queued, not that it finished.
        // The getters can still return null after this method returns.
        userAgentInitStarted = true;
        cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the active network to one of several labels produced by StringDecoder. Type 1
     * (TYPE_WIFI) has its own label, and type 0 (TYPE_MOBILE) is split by subtype. Other connected
     * types get a further label. No active network, or any exception, gives the empty string.
     */
    public static String getNetworkType(Context paramContext) {
        long start = System.currentTimeMillis();
        try {
            // A null ConnectivityManager throws here, and the catch turns that into the
            // empty-string result.
            NetworkInfo info = ((ConnectivityManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == 1) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1706499798915L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (info.getType() == 0) {
                    // Subtypes are TelephonyManager NETWORK_TYPE_* codes. 1 (GPRS) and 2 (EDGE)
                    // form one group, 13 (LTE) another, and the listed codes from 3 to 17 a third.
                    // Example: an HSPA+ link reports 15 and lands in the third group. Unlisted
                    // codes such as 0, 16 or 20 fall through to the generic mobile label after the
                    // switch.
                    switch (info.getSubtype()) {
                        case 1:
                        case 2: {
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1706499798915L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        case 13: {
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1706499798915L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17: {
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1706499798915L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1706499798915L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // The active network is neither Wi-Fi nor mobile, for example Ethernet.
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499798915L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady from the utilcode library. If that call throws, the
     * method answers true rather than false.
     */
    public static boolean isSimCardReady() {
        long start = System.currentTimeMillis();

        boolean result;
        try {
            result = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Trims Build.MANUFACTURER and compares it, ignoring case, with an expected name produced by
     * StringDecoder. A null manufacturer is first replaced by another decoded default. Example:
     * "Foo " trims to "Foo" and matches an expected "foo".
     */
    public static boolean isManufacturerNameMatch() {
        long start = System.currentTimeMillis();
        String actualManufacturer = Build.MANUFACTURER;

        actualManufacturer = actualManufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : actualManufacturer.trim();
        String expectedManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean result = expectedManufacturer.equalsIgnoreCase(actualManufacturer);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when either of two providers named by StringDecoder is enabled. The context must supply
     * a LocationManager, since a null service throws here.
     */
    private static boolean isLocationEnabled(Context context) {
        long start = System.currentTimeMillis();

        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isGpsEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isNetworkEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = isGpsEnabled || isNetworkEnabled;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks the network interfaces until one's name matches a name from StringDecoder, ignoring
     * case, then builds a text form of its hardware address. A matching interface with no hardware
     * address gives the empty string. An exception during the walk is printed and also gives the
     * empty string.
     */
    private static String getMacFromNetworkInterface() {
        long start = System.currentTimeMillis();
        try {
            Enumeration localEnumeration = NetworkInterface.getNetworkInterfaces();
            while (true) {
                NetworkInterface localNetworkInterface = (NetworkInterface) localEnumeration.nextElement();
                if (localNetworkInterface == null) {
                    break;
                }
                if (!localNetworkInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }

                byte[] infoMac = localNetworkInterface.getHardwareAddress();
                if (infoMac == null) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1706499798916L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
                StringBuilder strBMac = new StringBuilder();
                // Each byte is boxed and passed through a format string from StringDecoder, and
                // the pieces are appended in address order.
                for (Byte b : infoMac) {
                    strBMac.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                }
                // The emptiness check keeps deleteCharAt from being called with -1 on a
                // zero-length address. Otherwise the last character of the joined text is dropped.
                if (!TextUtils.isEmpty(strBMac)) {
                    strBMac.deleteCharAt(strBMac.length() - 1);
                }

                String strMac = strBMac.toString();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499798916L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return strMac;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns androidIdCache when it is set. Otherwise, when a config is present and tracking is
     * enabled, it reads a Settings.Secure string under a key from StringDecoder. A null context
     * returns null without touching the cache. A missing config or disabled tracking returns the
     * empty string.
     */
    public static String getAndroidId(Context context) {
        long start = System.currentTimeMillis();
        if (androidIdCache != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798915L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidIdCache;
        }
        SdkConfig2 config = ModuleRegistry.getInstance(SdkConfig2.class);
        if (config == null || !config.isTrackingEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798915L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String str = null;
            if (context != null) {
                str = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Written even when the read returns null; the cache then stays unset, so the next
                // call reads again.
                androidIdCache = str;
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798915L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
    }

    /**
     * Returns the value stored by setSystemUserAgent, normally filled by initUserAgent's posted
     * runnable; null until then.
     */
    public static String getSystemUserAgent() {
        long start = System.currentTimeMillis();

        String res = systemUserAgent;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns the cached coordinates if present. Otherwise it checks permissions and that location
     * is switched on, then picks the most precise last-known fix among the enabled providers. Only
     * a found fix is cached, so a null result leads to a fresh search on the next call.
     */
    public static double[] getLastKnownLocation(Context context) {
        long start = System.currentTimeMillis();
        if (lastKnownLocationCoords != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return lastKnownLocationCoords;
        }

        // From API 23, permissions are granted at run time. The method gives up only when both
        // permissions named by StringDecoder are denied, so holding either one is enough.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!isLocationEnabled(context)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing true limits the list to providers that are currently enabled.
        List<String> matchingProviders = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : matchingProviders) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l != null) {
                // Location.getAccuracy is an estimated radius in meters, so a smaller value is
                // more precise. Example: fixes of 30 m and 12 m from two providers leave the 12 m
                // fix as best.
                if ((bestLocation == null) || (l.getAccuracy() < bestLocation.getAccuracy())) {
                    bestLocation = l;
                }
            }
        }
        if (bestLocation != null) {
            double longitude = bestLocation.getLongitude();
            double latitude = bestLocation.getLatitude();
            // Longitude comes first and latitude second, so callers must read index 0 as
            // longitude.
            lastKnownLocationCoords = new double[]{longitude, latitude};

            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastKnownLocationCoords;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runtime.availableProcessors counts processors available to the VM. It can be fewer than the
     * physical cores and may differ between calls.
     */
    public static int getCpuCount() {
        long start = System.currentTimeMillis();
        int cpuCount = Runtime.getRuntime().availableProcessors();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuCount;
    }

    /**
     * Returns the versionName of this app's package. The result is the empty string if the lookup
     * throws, or null if the package declares no version name.
     */
    public static String getAppVersionName(Context paramContext) {
        long start = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageInfo pi = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionName;
    }

    /**
     * Stores the value and returns it unchanged, mirroring setSystemUserAgent.
     */
    public static String setWebUserAgent(String res) {
        long start = System.currentTimeMillis();

        webUserAgent = res;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Runs a command line from StringDecoder through Runtime.exec and returns its first output
     * line, trimmed. The result is null when there is no output or an IOException occurs.
     * getMacAddress uses this source on API 23 only.
     */
    private static String getMacFromShell() {
        long start = System.currentTimeMillis();
        String macAddress = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // Only the first line of the command output is used
            String line = input.readLine();
            if (line != null) {
                macAddress = line.trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    /**
     * Reads the MAC from WifiManager's connection info, using the application context. A null
     * context gives the empty string, and unavailable connection info gives null. Otherwise it
     * returns the reported address uppercased with Locale.ENGLISH, so the result does not depend
     * on the device's default locale.
     */
    private static String getWifiMacAddress(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo info = null;
        try {
            info = wm.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Masks screenLayout with 0xF, the SCREENLAYOUT_SIZE_MASK bits, and treats size classes 3
     * (large) and 4 (xlarge) as tablets. Example: a phone reporting 2 (normal) yields false.
     */
    private static boolean isTabletScreen(Context context) {
        long start = System.currentTimeMillis();
        boolean result = (context.getResources().getConfiguration().screenLayout & 0xF) >= 3;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes a device id from DeviceInfoBuilder for the Application held by SdkConfig2. It keeps
     * the incoming flag when the id's last char has an odd code and inverts it when the code is
     * even. For decimal digits, code parity equals digit parity, since '0' is 48. An empty id or a
     * missing Application returns false, whatever flag was passed. The method expects
     * ModuleRegistry to hold an SdkConfig2.
     */
    public static boolean adjustFlagByLastChar(boolean flag) {
        long start = System.currentTimeMillis();
        SdkConfig2 cfg = ModuleRegistry.getInstance(SdkConfig2.class);
        Application application = cfg.getApplication();
        String id = application == null ? "" : DeviceInfoBuilder.getDeviceId(application);
        if (TextUtils.isEmpty(id)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char lastDigit = id.charAt(id.length() - 1);
        if (lastDigit % 2 != 1) {
            flag = !flag;
        }
        AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}).concat("" + lastDigit).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Computes isTabletScreen once and reuses the answer. tabletChecked is set before the
     * computation, so if isTabletScreen throws, later calls return the default false.
     */
    public static boolean isTablet(Context context) {
        long start = System.currentTimeMillis();
        if (tabletChecked) {
            boolean result = isTabletCache;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798915L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        tabletChecked = true;
        boolean result = isTabletScreen(context);
        isTabletCache = result;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the package's firstInstallTime in milliseconds since the epoch and caches it. If the
     * package lookup fails, 0 is returned and stored. Because the cache test needs a value above
     * 0, the next call tries again.
     */
    public static long getFirstInstallTime(Context context) {
        long start = System.currentTimeMillis();
        if (firstInstallTimeCache > 0L) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTimeCache;
        }
        PackageManager pm = context.getPackageManager();
        long firstInstallTime = 0L;
        try {
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = pinfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTimeCache = firstInstallTime;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }

    /**
     * Picks the source by API level: below 23, WifiManager connection info; exactly 23, the shell
     * command; 24 and later, the network interface. A non-null result, even empty, is cached. A
     * null result, such as missing Wi-Fi info or no shell output, is not cached, so the next call
     * probes again.
     */
    public static String getMacAddress(Context context) {
        long start = System.currentTimeMillis();
        if (macAddressCache != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddressCache;
        }
        int sdk = Build.VERSION.SDK_INT;
        String result;
        if (sdk < 23) {
            result = getWifiMacAddress(context);
        } else if (sdk < 24) {
            result = getMacFromShell();
        } else {
            result = getMacFromNetworkInterface();
        }
        if (result != null) {
            macAddressCache = result;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fills DisplayMetrics from the default display of the WindowManager named by StringDecoder
     * and returns heightPixels. The metrics follow the current orientation, so height and width
     * swap when the screen rotates.
     */
    public static int getScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metrics);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics.heightPixels;
    }

    /**
     * Returns true below API 19, where AppOpsManager does not exist. Otherwise it looks up this
     * app's uid and package name and asks checkOpNoThrow for an op named by StringDecoder. Mode 0
     * is AppOpsManager.MODE_ALLOWED, so any other mode gives false, and so does an exception.
     */
    public static boolean isAppOpAllowed(Context context) {
        long start = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT < 19) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager aom = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            aom.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), info.uid, info.packageName);
            int mode = aom.checkOpNoThrow((StringDecoder.decode(new byte[]{}, new byte[]{})), info.uid, info.packageName);

            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode == 0;
        } catch (Exception e) {
            e.printStackTrace();

            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Passes the default locale's language and a country, both lowercased, through a format string
     * from StringDecoder. The SIM country ISO is used when TelephonyManager reports a non-empty
     * one. Otherwise, or if the lookup throws, the default locale's country is used. Example:
     * language "de" with SIM country "AT" formats "de" and "at".
     */
    public static String getLocaleString(Context context) {
        long start = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String localeString = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                localeString = tm.getSimCountryIso();
                if ((localeString != null) && (!localeString.equals(""))) {
                    localeString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(),
                            localeString.toLowerCase()});
                }
            }
        } catch (Throwable throwable) {
        }

        // Covers both a missing SIM country and a failed telephony lookup, since localeString is
        // then still null or empty.
        if ((localeString == null) || (localeString.equals(""))) {
            localeString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase()});
        }

        if (localeString == null) {
            localeString = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localeString;
    }

    /**
     * Same metrics lookup as getScreenHeight, returning widthPixels for the current orientation.
     */
    public static int getScreenWidth(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metrics);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics.widthPixels;
    }

    /**
     * Joins widthPixels and heightPixels with a separator from StringDecoder, width first.
     * Example: metrics of 1080 by 2400 give 1080, then the separator, then 2400.
     */
    public static String getScreenResolution(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        String res = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798915L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Same steps as isManufacturerNameMatch: trims Build.MANUFACTURER, substitutes a decoded
     * default for null, and compares with a decoded expected name, ignoring case.
     */
    public static boolean isManufacturerNameMatchAlt() {
        long start = System.currentTimeMillis();
        String actualManufacturer = Build.MANUFACTURER;
        actualManufacturer = actualManufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : actualManufacturer.trim();
        String expectedManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean matches = expectedManufacturer.equalsIgnoreCase(actualManufacturer);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Gates on the app's targetSdkVersion, not on the device's API level as getImei does. A target
     * of 29 or higher logs a warning and returns the decoded default. With a lower target and the
     * permission named by StringDecoder granted, it returns TelephonyManager.getSubscriberId,
     * which can be null.
     */
    public static String getSubscriberId2(Context context) {
        long start = System.currentTimeMillis();
        int sdk = context.getApplicationInfo().targetSdkVersion;
        String subscriberId;
        if (sdk >= 29) {
            AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            subscriberId = telephonyManager.getSubscriberId();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499798916L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        // Shared fallback for both the high-target path and the permission-denied path.
        subscriberId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499798916L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subscriberId;
    }
}
