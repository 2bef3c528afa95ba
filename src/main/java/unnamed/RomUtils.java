/*
 * Static helpers that classify the running device from Build fields and two ROM properties read
 * once at class load. The static initializer fills romPropertyA and romPropertyB, lowercased. It
 * looks each key up first in a properties file under the system root directory, read only below
 * API 26, and otherwise calls a static method found by reflection. Most checks compare these
 * values, the brand, the model, the board or the manufacturer against constant strings. There are
 * also an app-op permission probe and a screen-size test cached in static fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomUtils {
    private static final String romPropertyA;
    private static final String romPropertyB;
    /**
     * Lowercased once at class load, so brand checks compare against a fixed lowercase copy of
     * Build.BRAND.
     */
    private static final String brandLower = Build.BRAND.toLowerCase();
    private static final String[] boardNames = {};
    private static final String harmonyKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyTypeName;
    private static final String keyPrimary;
    private static final String keySecondary;
    private static final String modelKeywordA;
    private static final String modelKeywordB;
    private static final String brandKeyword;

    /**
     * resolvedFlag marks that resolvedValue already holds the isLargeScreen result; both are read
     * and written only by isLargeScreenCached.
     */
    private static boolean resolvedFlag = false;

    private static boolean resolvedValue = false;

    private static boolean isLargeScreen(Context context) {
        // The low four bits of screenLayout are the size class
        // (Configuration.SCREENLAYOUT_SIZE_MASK). Values 3 (large) and 4 (xlarge) give true, while
        // 1 (small) and 2 (normal) give false.
        int i = context.getResources().getConfiguration().screenLayout & 0xF;
        return i >= 3; //large

    }

    public static boolean isEmuiRom() {
        // TextUtils.isEmpty covers a null property, so a device without romPropertyB yields false
        // here instead of throwing.
        return !TextUtils.isEmpty(romPropertyB) && romPropertyB.contains(harmonyKeyword);
    }

    public static boolean isSupportedRomVersion() {
        String str = romPropertyB;
        // Starts as true, so a missing property, no pattern match, or a match that does not split
        // into exactly three parts leaves only the isSupportedRom check deciding.
        boolean isValid = true;
        if (!(str == null || str.equals(""))) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(romPropertyB);
            if (matcher.find()) {
                String group = matcher.group();
                if (group != null && !group.equals("")) {
                    String[] split = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split.length == 3) {
                        int parseInt = Integer.parseInt(split[0]);
                        // Major below 5 rejects, major above 5 accepts, and major 5 needs minor
                        // above 2, or minor 2 with patch 4 or more. For example, 5.2.3 gives
                        // false, while 5.2.4 and 6.0.0 both leave isValid true. A non-numeric part
                        // makes Integer.parseInt throw NumberFormatException, which is not caught
                        // in this method.
                        if (parseInt >= 5) {
                            if (parseInt == 5) {
                                int parseInt2 = Integer.parseInt(split[1]);

                                if (parseInt2 < 2 || (parseInt2 == 2 && Integer.parseInt(split[2]) < 4)) {
                                    isValid = false;
                                }
                            }
                        } else {
                            isValid = false;
                        }

                    }
                }
            }
        }

        if (isSupportedRom() && isValid) {
            return true;
        }
        return false;
    }



    public static boolean isVersionBelowEight() {
        String str = romPropertyB;

        // Starts as false, the opposite default to isSupportedRomVersion, so an absent or
        // unparsable property gives false. Only the first part is read: a leading 7 gives true,
        // and 8 or more gives false.
        boolean isValidVersion = false;
        if (str != null && !str.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(romPropertyB);
            if (matcher.find()) {
                String group = matcher.group();
                if (group != null && !group.equals("")) {
                    String[] split = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (split.length >= 1) {
                        int parseInt = Integer.parseInt(split[0]);

                        if (parseInt < 8) {
                            isValidVersion = true;
                        }
                    }

                }
            }
        }

        return isSupportedRom() && isValidVersion;
    }



    static {
        // Runs after the field initializers declared above it, such as brandLower and
        // harmonyKeyword, and assigns romPropertyA and romPropertyB only at its end, so both are
        // set once class initialization completes.
        keyTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        modelKeywordA = StringDecoder.decode(new byte[]{}, new byte[]{});
        modelKeywordB = StringDecoder.decode(new byte[]{}, new byte[]{});
        brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = null;
        String str2 = null;
        Properties properties = new Properties();

        // The properties file is loaded only below API 26; from 26 on the Properties object stays
        // empty and every key falls through to the reflective call. A failed read is logged, and
        // the stream is closed in finally whether or not loading succeeded.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                properties.load(inputStream);
            } catch (Exception exc) {
                AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), exc);
            } finally {
                ValueUtils.closeQuietly(inputStream);
            }
        }
        // readRomProperty is only reached when the reflective class and method lookup succeeds. If
        // that lookup throws, both properties stay null even when the file was loaded, and every
        // later check on them returns false.
        try {
            Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{ 76, 91, 80, 75, 92, 94, 86, 31, 94, 70, 3, 102, 77, 74, 71, 82, 95, 97, 67, 90, 93, 80, 70, 77, 90, 82, 65 }, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            str = readRomProperty(properties, declaredMethod, StringDecoder.decode(new byte[]{ 95, 90, 26, 84, 90, 66, 91, 31, 68, 92, 3, 67, 81, 75, 64, 94, 93, 95, 31, 91, 76, 88, 81 }, new byte[]{}));
            str2 = readRomProperty(properties, declaredMethod, StringDecoder.decode(new byte[]{ 95, 90, 26, 91, 70, 94, 94, 85, 31, 81, 68, 70, 68, 85, 82, 78, 28, 88, 85 }, new byte[]{}));
        } catch (Exception exc) {
            AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), exc);
        }
        romPropertyA = str;
        romPropertyB = str2;
    }

    public static boolean isRomPropertyMatchA() {
        // Calling equals on the constant keeps a null romPropertyA from throwing; it just yields
        // false. Methods B through E follow the same pattern with other constants.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    public static boolean isRomPropertyMatchB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    public static boolean isRomPropertyMatchC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    public static boolean isRomPropertyMatchD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    public static boolean isRomPropertyMatchE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    public static boolean hasRomProperty() {
        return !TextUtils.isEmpty(romPropertyA);
    }

    @Nullable
    private static String readRomProperty(Properties properties, Method method, String primaryKey) {
        // The file value takes precedence; the reflective static call is tried only when the key
        // is absent. If that call throws, the exception is swallowed and the result stays null.
        String str = properties.getProperty(primaryKey);

        if (str == null) {
            try {
                str = (String) method.invoke(null, primaryKey);
            } catch (Exception unused) {
            }
        }

        // Lowercasing here lets all callers compare against lowercase constants.
        return str != null ? str.toLowerCase() : null;
    }

    public static boolean isBrandMatchA() {
        String str = brandLower;
        return str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatchB() {
        String str = brandLower;
        return str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandContainsC() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelMatchA() {
        String str = Build.MODEL;
        // Build.MODEL is null-checked and lowercased on every call, unlike the brand, which is
        // cached.
        return str != null && str.toLowerCase().contains(modelKeywordA);
    }

    public static boolean isModelMatchB() {
        String str = Build.MODEL;
        return str != null && str.toLowerCase().contains(modelKeywordB);
    }

    public static boolean isSupportedRom() {
        // With boardNames empty, isBoardInList finds no match, so the result depends on isEmuiRom.
        return isBoardInList(boardNames) || isEmuiRom();
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isHarmonyBrand() {
        return brandLower.contains(brandKeyword);
    }

    @TargetApi(19)
    private static boolean checkAppOp(Context context, int i) {
        int sdkInt = Build.VERSION.SDK_INT;

        boolean success = false;

        if (sdkInt >= 19) {
            // The reflective method takes an op code, a uid and a package name; the caller's uid
            // from Binder.getCallingUid is passed with this app's package.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Class<?> cls = appOpsManager.getClass();
                Class<?> cls2 = Integer.TYPE;
                Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), cls2, cls2, String.class);
                Object invoke = method.invoke(appOpsManager, i, Integer.valueOf(Binder.getCallingUid()), context.getPackageName());
                
                // A returned 0 (AppOpsManager.MODE_ALLOWED) counts as granted; any other mode, or
                // an exception during the reflective call, leaves the result false.
                success = ((Integer) invoke).intValue() == 0;

                return success;
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        return success;
    }

    private static boolean isBoardInList(String[] list) {
        // A null Build.BOARD matches nothing, and the comparison is exact and case-sensitive.
        String str = Build.BOARD;
        if (str == null) {
            return false;
        }
        for (String str2 : list) {
            if (str.equals(str2)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasFloatingWindowPermission(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean result = false;
        if (sdkInt >= 19) {
            // From API 19 the answer comes solely from checkAppOp with op code 24.
            return checkAppOp(context, 24);
        }

        try {
            int flags = context.getApplicationInfo().flags;
            // Below API 19 the answer is whether bit 27 is set in this app's
            // ApplicationInfo.flags.
            result = ((flags & (1 << 27)) == 1 << 27);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return result;
    }

    public static boolean isLargeScreenCached(Context context) {
        // Only the first call computes the answer; later calls return the cached value and ignore
        // their context. A configuration change after that first call is therefore not reflected.
        if (resolvedFlag) {
            return resolvedValue;
        }

        boolean result = isLargeScreen(context);
        resolvedValue = result;
        resolvedFlag = true;
        return result;
    }
}
