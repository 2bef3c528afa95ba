/*
 * Initializes the GDT ad SDK for one ad source. canHandle accepts source 6 and
 * supportsLegacyVersion accepts 6 or 12. loadAd resolves an app ID from the config, then sets
 * global options, initializes GDTAdSdk, marks it multi-process and calls activate.
 * onActivityAttached requests up to three runtime permissions on Android M and later, and logState
 * forwards the privacy-consent flag to GlobalSetting. Every method measures its own elapsed
 * milliseconds and prints them only when they exceed a fixed constant.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class SdkInitializer extends BaseFeature {

    /**
     * Written by loadAd and read by getAppId; it stays null or empty until loadAd finds an ID.
     */
    private String appId;

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        List<String> perms = new ArrayList<>();

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (perms.size() > 0) {
            String[] reqs = new String[perms.size()];
            perms.toArray(reqs);
            activity.requestPermissions(reqs, 0x400);
        }

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canHandle(int source) {
        long start = System.currentTimeMillis();
        boolean ok = source == 6;

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    @Override
    public void loadAd(Context context, AdConfig5 config) {
        long start = System.currentTimeMillis();

        String gdtIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        appId = config.getResolvedAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> tmp = config.getSourceList(gdtIdKey);
            if (tmp != null && tmp.size() > 0) {
                appId = tmp.get(0);
            }
        }

        if (TextUtils.isEmpty(appId)) {
            AppLog.logErrorSimple(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            long d = System.currentTimeMillis() - start;
            if (d > 1706499799222L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //关闭广点通监听安装重复应用
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        // activate comes from BaseFeature and is reached only after GDTAdSdk.init has been called
        // with a non-empty ID.
        activate();

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsLegacyVersion(int version) {
        long start = System.currentTimeMillis();
        // Version codes 6 and 12 return true and every other value returns false.
        boolean ok = version == 6 || version == 12;

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        // Fixed priority value for this source, returned unchanged on every call.
        int p = 30002;

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }

    /**
     * Logs the source name with the current ID on every call before returning it, and returns null
     * if loadAd has not run.
     */
    public String getAppId() {
        long start = System.currentTimeMillis();

        AppLog.logInfoSimple(null,getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String id = appId;

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        // The base class receives the activity first. The API-level check guards the M-only
        // checkSelfPermission and requestPermissions calls.
        super.onActivityAttached(activity);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getErrorMessage() {
        long start = System.currentTimeMillis();
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return msg;
    }

    @Override
    public void logState(boolean on) {
        long start = System.currentTimeMillis();
        // Passes the flag straight through to the SDK's privacy setting, then logs it as a warning
        // together with the source name.
        GlobalSetting.setAgreePrivacyStrategy(on);

        AppLog.logWarning(null,getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + on);

        long end = System.currentTimeMillis();
        long d = end - start;
        if (d > 1706499799222L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
