/*
 * Static helpers for an Android app: permission checks that all go through checkPermission,
 * dialogs built with AlertDialog whose button clicks are reported to SensorsDataAutoTrackHelper,
 * intents for sharing and for opening this app's settings page, and device and install
 * identifiers. Several helpers get the Application through getApplication, so ApplicationHolder
 * must be set up before they run. Intent actions, preference keys and dialog labels come from
 * StringDecoder.decode. showAlertDialog's positive button calls openAppSettings, and showDialog is
 * showAlertDialog without finishing the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils4 {
  /**
   * Private constructor; the class holds only static methods.
   */
  private AppUtils4() {
  }

  /**
   * Appends five random digits from 0 to 9 to the current epoch milliseconds. For example,
   * 1234567890123 followed by 4, 0, 7, 1, 9 gives 123456789012340719, which is 18 characters. Two
   * calls give the same id only if they land in the same millisecond and draw the same five
   * digits.
   */
  private static String generateRandomId() {
    StringBuilder builder = new StringBuilder();
    builder.append(String.valueOf(System.currentTimeMillis()));
    Random rand = new Random();
    for (int i = 0; i < 5; i++) {
      builder.append(rand.nextInt(10));
    }
    return builder.toString();
  }

  /**
   * Sets FLAG_ACTIVITY_NEW_TASK because the context need not be an Activity.
   * FileUtils2.setDataAndType then attaches the file and a MIME type to the intent, and
   * AppUtils.startActivitySafely launches it.
   */
  public static void installApk(String filePath, Context context) {
    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    File apkFile = new File(filePath);
    FileUtils2.setDataAndType(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);
    AppUtils.startActivitySafely(context, intent);
  }

  /**
   * 检查权限是否已获取；调试模式下可由已保存的值覆盖结果
   */
  public static boolean checkPermission(Context context, String permission) {
    // In debug builds, each of four specific permissions maps to a value stored in
    // MediaStorePrefs. A value matching the first marker forces true, one matching the second
    // forces false, and any other value falls through to the system check.
    if (DebugConfig.isDebug()) {
      String value;
      if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        value = MediaStorePrefs.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        value = MediaStorePrefs.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        value = MediaStorePrefs.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        value = MediaStorePrefs.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        value = "";
      }
      if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
        return true;
      } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
        return false;
      }
    }
    // The real answer is true only when ContextCompat reports PERMISSION_GRANTED for this
    // permission.
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Checks one fixed permission against the Application context, so the debug override in
   * checkPermission applies here as well.
   */
  public static boolean hasPrimaryPermission() {
    return checkPermission(AppUtils4.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * The positive button calls shouldRequest.again(true) and the negative button calls
   * again(false), which passes the user's choice back to PermissionUtils. Each button then reports
   * the click to Sensors Data.
   */
  public static void showRationaleDialog(Activity context, String message, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
    new AlertDialog.Builder(context)
      .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
      .setMessage(message)
      .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(DialogInterface dialog, int which) {
          shouldRequest.again(true);
          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
      })
      .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(DialogInterface dialog, int which) {
          shouldRequest.again(false);
          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
      })
      .show();
  }

  /**
   * Maps package name to label for installed packages. A null context yields an empty map, never
   * null.
   */
  public static Map<String, String> getInstalledAppNames(Context context) {
    Map<String, String> apps = new HashMap<>();
    if (context != null) {
      PackageManager pckMan = context.getPackageManager();
      List<PackageInfo> packageInfos = pckMan.getInstalledPackages(0);
      for (int i = 0; i < packageInfos.size(); i++) {
        PackageInfo packageInfo = packageInfos.get(i);
        // Any package with the FLAG_SYSTEM bit set is skipped.
        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
          continue;
        }
        String packageName = packageInfo.packageName;
        CharSequence appName = pckMan.getApplicationLabel(packageInfos.get(i).applicationInfo);
        // A package whose label equals its package name is left out of the map.
        if (!appName.equals(packageName)) {
          apps.put(packageName, String.valueOf(appName));
        }
      }
    }
    return apps;
  }

  public static boolean hasSecondaryPermission() {
    return checkPermission(AppUtils4.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Both buttons dismiss the dialog and, when finishActivity is true, finish the Activity behind
   * context if ActivityUtils can resolve one. Only the positive button then opens the app settings
   * page.
   */
  public static void showAlertDialog(final Context context, String message, final boolean finishActivity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    builder.setMessage(message);
    builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {

      @Override
      @SensorsDataInstrumented
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finishActivity) {
          Activity activity = ActivityUtils.getActivityByContext(context);
          if (activity != null) {
            activity.finish();
          }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      }
    });
    builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finishActivity) {
          Activity activity = ActivityUtils.getActivityByContext(context);
          if (activity != null) {
            activity.finish();
          }
        }
        AppUtils4.openAppSettings();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      }
    });
    // Back presses and outside taps do not close the dialog, so the user must press one of the two
    // buttons.
    builder.setCancelable(false);
    builder.show();
  }

  /**
   * The first call with no stored value generates an id, stores it and starts an asynchronous
   * commit. Later calls read the stored id back, so it stays the same until that preference is
   * cleared.
   */
  public static String getUniqueId() {
    PreferenceStore store = PreferenceStore.openFirst(getApplication());
    String id = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    if (TextUtils.isEmpty(id)) {
      id = generateRandomId();
      store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
      store.commitAsync();
    }
    return id;
  }

  /**
   * Throws if ApplicationHolder has no app provider, so every caller depends on it being
   * initialised first.
   */
  public static Application getApplication() {
    return ApplicationHolder.getInstance().getAppProvider().getApplication();
  }

  public static void showDialog(final Context context, String message) {
    showAlertDialog(context, message, false);
  }

  public static boolean hasTertiaryPermission(final Context context) {
    return checkPermission(AppUtils4.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Puts title and hintInfo into two extras of the intent and lets the user pick the receiving app
   * from a system chooser.
   */
  public static void shareText(String hintInfo, String title) {
    Intent share_intent = new Intent();
    share_intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    share_intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
    share_intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), hintInfo);
    share_intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A null chooser title leaves the system's default heading.
    Intent share_intent_local = Intent.createChooser(share_intent, null);
    // started from the application context, so a new task is required
    share_intent_local.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    getApplication().startActivity(share_intent_local);
  }

  public static boolean hasQuaternaryPermission() {
    return checkPermission(AppUtils4.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Returns a two-slot array with the device id in slot 0 and the MAC in slot 1, both from Umeng
   * DeviceConfig. Both slots stay null when context is null. If only the MAC lookup throws, slot 0
   * is already filled and slot 1 stays null.
   */
  public static String[] getDeviceInfo(Context context) {
    String[] deviceInfo = new String[2];
    if (context != null) {
      String deviceId;
      try {
        deviceId = DeviceConfig.getDeviceId(context);
        deviceInfo[0] = deviceId;
        deviceId = DeviceConfig.getMac(context);
        deviceInfo[1] = deviceId;
      } catch (Exception e) {
      }
    }
    return deviceInfo;
  }

  public static void openAppSettings() {
    Context application = AppUtils4.getApplication();
    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The URI is a fixed prefix followed by this app's own package name, so the intent always
    // targets this app.
    Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + application.getPackageName());
    intent.setData(uri);
    // Needed because the intent is started from the Application context rather than from an
    // Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    application.startActivity(intent);
  }
}
