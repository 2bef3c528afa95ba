/*
 * Sets up the Baidu mobile ads SDK and the MdidSdkHelper device-identifier SDK as a feature built
 * on BaseFeature. loadAd checks that the config resolves an app sid, gives other processes their
 * own WebView data directory on API 28 and up, initializes the ad SDK and calls activate in
 * processes whose name starts with the package name, then starts the identifier SDK, whose
 * callback logs the OAID. onActivityAttached sets the SDK permission flags while the inherited
 * enabled field is true, then clears that field. Every method times itself and prints the elapsed
 * time when it exceeds a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.Iterator;

public class AdSdkInitializer extends BaseFeature {

    /**
     * Preference key recording that the app-list permission flag has already been set; read and
     * written in requestPermissions.
     */
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Value returned by getSourceName.
     */
    private static final String appIdValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Finds this process's name by scanning the running app processes for the entry whose pid
     * equals Process.myPid(). Returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        // Start time for the elapsed-time check that is repeated before each return.
        long time = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1706499799377L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator<ActivityManager.RunningAppProcessInfo> it = am.getRunningAppProcesses().iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo  processInfo = it.next();
            if (processInfo.pid == Process. myPid()) {
                String string = processInfo.processName;
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1706499799377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return string;
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499799377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void initBaiduAds(Context context, final AdConfig5 adConfig) {
        long time = System.currentTimeMillis();
        // Builds the ad config from the raw app name and the resolved app sid, binds it to the
        // application context rather than the passed one, initializes it, and then allows
        // device-ID reads.
        new BDAdConfig.Builder().setAppName(adConfig.getAppNameRaw()).setAppsid(adConfig.getResolvedSecretName()).build(context.getApplicationContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499799377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback passed to MdidSdkHelper.InitSdk. It logs the OAID as a warning when a supplier is
     * given and ignores isSupportOAID.
     */
    private static void onOaidObtained(boolean isSupportOAID, IdSupplier idSupplier) {
        long time = System.currentTimeMillis();
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499799377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long time = System.currentTimeMillis();
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so each
        // flag below is set only when its check returns nonzero.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag is set when either of the two checks is not granted.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        // The flag is stored under a fixed preferences name, so it persists across launches. If
        // the stored value is ever cleared, setPermissionAppList runs again on the next call.
        PrefsHelper settings = new PrefsHelper(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The app list permission is only granted once, on first run
        if (!settings.getBoolean(appListFlagKey, false)) {
            settings.putBoolean(appListFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499799377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing without a resolved app sid. Otherwise it sets up WebView, ads and the
     * identifier SDK in that order.
     */
    @Override
    public void loadAd(Context context, AdConfig5 adConfig) {
        long time = System.currentTimeMillis();
        // Logs an error and returns before any WebView, ad or identifier setup.
        if (TextUtils.isEmpty(adConfig.getResolvedSecretName())) {
            AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1706499799377L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = AppUtils2.getProcessName(context);
        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= 28 && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
        // Example: for package com.x, the process com.x:remote passes this check and also received
        // a WebView suffix above. A null name skips ad setup, but the identifier SDK below still
        // starts.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduAds(context, adConfig);
            activate();
        }
        int errCode = 0;
        try {
            // Uses the app context from AppBootstrap, not the passed context, and logs the
            // returned code. Catching Throwable also covers Errors such as NoClassDefFoundError,
            // so loadAd finishes either way.
            errCode = MdidSdkHelper.InitSdk(AppBootstrap.getAppContext(), true, (isSupportOAID, idSupplier) -> onOaidObtained(isSupportOAID, idSupplier));
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499799377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long time = System.currentTimeMillis();
        // Calls super first. Permissions are configured only while enabled is true and on API 23
        // and up, and enabled is then cleared so later attachments skip this step.
        super.onActivityAttached(activity);
        if (enabled && Build.VERSION.SDK_INT >= 23) {
            requestPermissions(activity);
        }
        enabled = false;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499799377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canHandle(int i) {
        long time = System.currentTimeMillis();
        // Accepts every value of i.
        boolean canHandle = true;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499799377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canHandle;
    }

    @Override
    public boolean supportsLegacyVersion(int version) {
        long time = System.currentTimeMillis();
        // True only for versions 5 and 6.
        boolean z = version == 6 || version == 5;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499799377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public String getSourceName() {
        long time = System.currentTimeMillis();
        // Returns appIdValue unchanged.
        String str = appIdValue;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1706499799377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

}
