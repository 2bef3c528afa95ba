/*
 * Obtains a device identifier from the cn.shuzilm SDK through a single shared instance. init
 * checks the app key from the config and restores a cached ID from preferences into AppBootstrap's
 * data store. It then initialises the SDK and starts a query. The query callback validates the
 * result, retries once on failure, stores and uploads a changed ID, then notifies the config's
 * state callback and reports the outcome. While no user info exists, a changed ID waits in
 * pendingId until retryPendingUpload runs. After an upload succeeds, the ID is written to
 * preferences.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

/**
 * 设备 ID 管理器，提供单例默认实例，负责：
 * <ul>
 * <li>初始化设备唯一标识统计 SDK；</li>
 * <li>调用查询接口获取 ID，并缓存；</li>
 * <li>将 ID 上传至业务后台（用户信息未就绪时暂存，稍后再上传）；</li>
 * <li>通知业务层设备状态（回调 {@link DeviceIdCallback}）。</li>
 * </ul>
 */
public class DeviceIdManager {
    /* ---------- 单例 ---------- */
    private static volatile DeviceIdManager instance;

    /**
     * Set in init only after the app-key check passes; the query and upload paths read it, so they
     * depend on init having got that far.
     */
    private Context appContext;
    // 待上传的设备 ID（当 UserService 尚未初始化时缓存）
    private String pendingId;
    /**
     * Counts failed query results for the life of the instance and is never reset, so a process
     * gets at most one retry.
     */
    private int retryCount = 0;

    /**
     * Uses double-checked locking on the class; because the field is volatile, a thread that sees
     * a non-null value on the unlocked check also sees a fully built instance.
     */
    public static DeviceIdManager getInstance() {
        long s = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                } catch (Throwable e) {
                    // A failure during construction is rethrown after the timing check, and
                    // instance stays null, so a later call tries again.
                    long elapsed = System.currentTimeMillis() - s;
                    if (elapsed > 1706499799671L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        }
        DeviceIdManager result = instance;
        // The elapsed time is printed only when it passes the fixed threshold; the result is
        // unaffected.
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799671L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /* ---------- 初始化 ---------- */

    /**
     * 初始化 ID 服务。
     *
     * @param application 当前 Application
     */
    public void init(Application application, AdConfig5 config) {
        long s = System.currentTimeMillis();
        String adAppKey = config.getResolvedAppKey();
        // A missing key ends init early: the state callback gets false with a null ID, appContext
        // stays unset and no query starts.
        if (TextUtils.isEmpty(adAppKey)) {
            DeviceIdCallback stateCb = config.getStateCallback();
            if (stateCb != null) {
                stateCb.onResult(false, null);
            }
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1706499799671L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        appContext = application;
        // 读取本地缓存的 ID
        PrefsHelper prefs = new PrefsHelper(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cachedId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Publishing the cached ID first means readers of the data store see the previous ID until
        // a new one is stored.
        if (!TextUtils.isEmpty(cachedId)) {
            AppBootstrap.setDataStoreValue(cachedId);
        }
        // Main.init and the two setConfig calls run before fetchQueryId, so getQueryID is called
        // on an initialised SDK.
        Main.init(application, adAppKey);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 获取最新 ID
        fetchQueryId();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799671L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /* ---------- ID 查询 ---------- */

    // 通过 SDK 查询 QueryID
    private void fetchQueryId() {
        long s = System.currentTimeMillis();
        String accountName = AppBootstrap.getUserName();
        // The SDK hands its result to this lambda, which passes it straight to onQueryIdResult;
        // the account name comes from AppBootstrap at call time.
        Main.getQueryID(appContext, accountName, null, 1, result -> {
            onQueryIdResult(result);
        });
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799671L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onQueryIdResult(String queryId) {
        long s = System.currentTimeMillis();
        boolean success = false;
        // An ID is valid only if it is non-empty and, after trimming, contains a character other
        // than '0'. For example, "000" and "  " fail, while "0a0" passes.
        if (!TextUtils.isEmpty(queryId)) {
            // 检查非全 0
            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    success = true;
                    break;
                }
            }
        }
        // The ID is logged even when invalid, so failures show the raw value.
        String finalId =  queryId;
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
        if (!success) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            // The toast appears only when the user has agreed and the network is connected, so
            // offline failures show up only in the log.
            if (AppBootstrap.isAgreed() && DeviceInfo2.isNetworkConnected(appContext)) {
                ToastUtils2.showToast(appContext, msg, true);
            }
            // 仅重试一次
            if (++retryCount <= 1) {
                // On the first failure, retryCount goes from 0 to 1, a new query starts and the
                // method returns without notifying. On the second failure it goes from 1 to 2, and
                // the method falls through to the callback and report with success false.
                fetchQueryId();
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1706499799671L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reached only for a valid ID, so newId is non-null in handleNewId.
            handleNewId(finalId);
        }
        // 通知回调
        DeviceIdCallback cb = AppBootstrap.getAppConfig().getStateCallback();
        if (cb != null) {
            // The callback gets the data store's current value, not queryId, so after a final
            // failure it carries whatever the store holds, such as the ID restored in init.
            cb.onResult(success, AppBootstrap.getDataStore().getValue());
        }
        // 统计上报
        AdTrackReporter.logStateEvent(success);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799671L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleNewId(String newId) {
        long s = System.currentTimeMillis();
        // An ID equal to the stored one is only logged, so an unchanged ID is not uploaded again.
        if (newId.equals(AppBootstrap.getDataStore().getValue())) {
            AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The store is updated before the user check, so even an ID that is still waiting to
            // upload is visible to readers.
            AppBootstrap.setDataStoreValue(newId);
            // 检查用户服务是否就绪
            UserService userSvc = ModuleRegistry.getInstance(UserService.class);
            if (userSvc.getUserInfo() == null) {
                // Only the latest ID is kept; a later changed ID overwrites an earlier pending
                // one.
                pendingId = newId;
                AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1706499799671L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // 已登录，直接上传
            uploadId(newId);
        }
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799671L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 若存在未上传的 ID 则上传
     */
    public void retryPendingUpload() {
        long s = System.currentTimeMillis();
        // Starts the upload and clears pendingId right away, so if that upload fails, this method
        // will not send it again.
        if (!TextUtils.isEmpty(pendingId)) {
            uploadId(pendingId);
            pendingId = null;
        }
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799671L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /* ---------- 上传 ---------- */

    // 上传设备 ID
    private void uploadId( String newId) {
        long s = System.currentTimeMillis();
        UserService userSvc = ModuleRegistry.getInstance(UserService.class);
        // Success goes to uploadDeviceInfo; failure only logs the network response and leaves
        // preferences untouched.
        userSvc.uploadDeviceId(newId, response -> uploadDeviceInfo(newId, response), err -> {
            long start = System.currentTimeMillis();
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.networkResponse);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799671L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799671L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void uploadDeviceInfo(String uid, JSONObject resp) {
        long s = System.currentTimeMillis();
        // Writing uid only from the success path means preferences hold the last ID whose upload
        // succeeded.
        PrefsHelper prefs = new PrefsHelper(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1706499799671L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
