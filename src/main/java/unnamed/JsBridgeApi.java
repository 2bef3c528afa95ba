/*
 * Static helpers answer requests from a web page through a DSBridge bridge: each reads its
 * parameters from a JSONObject and does device or app work, such as network checks, cached values,
 * downloads, toasts, vibration, login state and routing. Results go back either as a returned JSON
 * string or through a CompletionHandler. The class keeps no state of its own, so the loading
 * dialog lives with the caller: showLoading returns the dialog, and the caller must hold it and
 * pass it to dismissLoading later. Asynchronous calls complete later, from a download listener, a
 * background executor or the logout callback; downloadFile also streams progress through
 * setProgressData before its single final complete.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsBridgeApi {
    public static double getScreenScale(Activity activity) {
        // Delegates to ScreenMetrics; the value depends on the given activity's display.
        return ScreenMetrics.computeScale(activity);
    }

    public static void isAppInstalled(Context context, JSONObject jSONObject, CompletionHandler completionHandler) {
        // A missing key yields an empty package name, which is still passed to the installed
        // check.
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject2 = new JSONObject();
        try {
            if (AppUtils2.isAppInstalled(context, optString)) {
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Completes even after a JSONException, so the page then receives an object without the
        // result key.
        completionHandler.complete(jSONObject2.toString());
    }

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            // A null service gives null here, so callers must null-check before reading the
            // network state.
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isEthernetConnected() {
        NetworkInfo networkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 9: ethernet network type
        if (connectivityManager != null && (networkInfo = connectivityManager.getNetworkInfo(9)) != null) {
            NetworkInfo.State state = networkInfo.getState();
            if (state == null) {
                return false;
            }
            // A link that is still connecting counts as connected, so getNetworkType may label the
            // network ethernet before it is fully up.
            return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
        }
        return false;
    }

    public static String getCacheString(JSONObject jSONObject) {
        // Cache reads, writes and removals all delegate to JsonCacheStore with the page's request
        // object unchanged.
        return JsonCacheStore.getCachedValue(jSONObject);
    }

    public static boolean saveCacheValue(JSONObject jSONObject) {
        return JsonCacheStore.saveValue(jSONObject);
    }

    public static void removeCacheValue(JSONObject jSONObject) {
        JsonCacheStore.removeValue(jSONObject);
    }

    public static void dismissLoading(LoadingV2Dialog loadingV2Dialog) {
        // Accepts the possibly null dialog returned by showLoading; a null dialog is ignored.
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }

    public static void downloadFile(JSONObject jSONObject, final CompletionHandler completionHandler) {
        String url = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The file name falls back to the URL when the page gives none.
        String fileName = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String cacheDirName = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(url)) {
            // An empty URL returns without calling the handler, so the page gets no response at
            // all.
            return;
        }
        CacheKey cacheKey = new CacheKey();
        // Always non-silent, so the progress listener below is the page's only feedback.
        cacheKey.setSilent(false);
        cacheKey.setUrl(url);
        cacheKey.setFileName(fileName);
        DownloadOptions options = DownloadOptions.create();
        // Files are stored under the cache folder named by the request, and checkDownloadedFiles
        // looks for them under that same folder.
        options.setStorageStrategy(new CacheFileHelper(cacheDirName));
        options.setFileChecker(new FileExistenceLoader());
        // Status codes sent to the page: 0 started, 1 progress, 2 finished, -1 failed
        options.setProgressHandler(new DownloadListenerAdapter(new DownloadListener() {

            @Override
            public void onStart() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Start and progress use setProgressData, which keeps the call open; only
                // onComplete and onError close it with complete.
                completionHandler.setProgressData(jsonObject.toString());
            }

            @Override
            public void onComplete(File file) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(jsonObject.toString());
            }

            @Override
            public void onProgress(long current, long total) {
                JSONObject jSONObject2 = new JSONObject();
                // Example: current 512 and total 2048 give 0.25, formatted from 25.0 and then
                // suffixed. A ratio above 1 keeps the default text. With total 0, a positive
                // current gives infinity and also keeps the default, but 0/0 gives NaN, which
                // fails the check and is formatted.
                double ratio = (double) current / total;
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!(ratio > 1.0d)) {
                    decode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(ratio * 100.0d)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                try {
                    jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
                    jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                    jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), decode);
                    jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.setProgressData(jSONObject2.toString());
            }

            @Override
            public void onError(Throwable th) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(jsonObject.toString());
            }
        }));
        DownloadDispatcher.getInstance().enqueue(cacheKey, options);
    }

    public static String encryptToBase64(JSONObject jSONObject) {
        try {
            // Adds the current time to the caller's object itself, so the caller sees the extra
            // key afterwards.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // Compresses the JSON bytes at level 3, then Base64-encodes with NO_WRAP so the result
            // has no line breaks.
            byte[] compress = LzCompressor.compress(jSONObject.toString().getBytes(), 3);
            return new String(Base64.encode(compress, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the plain JSON text is returned instead, including the timestamp if
            // it was already added.
            return jSONObject.toString();
        }
    }

    public static String getUserInfoJson() {
        // Serialises the user service's current user info with fastjson.
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserService().getUserInfo());
    }

    public static void logoutUser(Context context, final CompletionHandler completionHandler) {
        ComponentManager.Companion.getInstance().getLoginService().logout(context, new Runnable() {
            @Override
            public void run() {
                // Completes with an empty JSON object once the login service runs its callback;
                // the page gets no other logout result.
                completionHandler.complete(new JSONObject().toString());
            }
        });
    }

    public static void showToast(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        final String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(optString)) {
            return;
        }
        // Posted to the main thread so the toast is created there whatever thread the bridge call
        // arrives on.
        MainThreadPoster.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Uses the application context rather than the calling context, so the toast does
                // not depend on a live activity.
                ToastUtils3.makeText(AppUtils4.getApplication(), optString, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingV2Dialog, JSONObject jSONObject) {
        if (loadingV2Dialog == null) {
            // A new dialog needs an activity: it tries the context's own activity first, then the
            // top activity.
            Activity activityByContext = ActivityUtils.getActivityByContext(context);
            if (activityByContext == null) {
                activityByContext = ActivityUtils.getTopActivity();
            }
            if (activityByContext != null) {
                loadingV2Dialog = new LoadingV2Dialog(activityByContext);
            }
        }
        // With no activity found, nothing is shown and null is returned.
        if (loadingV2Dialog != null) {
            if (jSONObject != null) {
                String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // Cancelable defaults to false, so the dialog stays up until dismissLoading unless
                // the page asks otherwise.
                boolean optBoolean = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loadingV2Dialog.setImageUrl(optString);
                loadingV2Dialog.setCancelable(optBoolean);
            }
            loadingV2Dialog.show();
        }
        // Returns the reused or new dialog; the caller keeps it for dismissLoading and for the
        // next call to showLoading.
        return loadingV2Dialog;
    }

    public static String getNetworkType() {
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // When not connected, the label becomes an empty string. When connected but the active
        // network is null or unavailable, the initial default label is kept.
        if (NetworkUtils.isConnected()) {
            if (isEthernetConnected()) {
                decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    // ConnectivityManager types: 1 is Wi-Fi and 0 is mobile; any other type gets
                    // the label in the final else branch.
                    if (activeNetworkInfo.getType() == 1) {
                        decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (activeNetworkInfo.getType() == 0) {
                        // Mobile network: classify by radio subtype
                        switch (activeNetworkInfo.getSubtype()) {
                            // TelephonyManager subtypes GPRS, EDGE, CDMA, 1xRTT, iDEN and GSM
                            // share one label.
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            // UMTS, the EVDO variants, the HSPA family, EHRPD and TD-SCDMA share a
                            // second label.
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            // LTE and IWLAN share a third label; subtype 20 (NR) gets its own
                            // label.
                            case 13:
                            case 18:
                                decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 20:
                                decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default:
                                String subtypeName = activeNetworkInfo.getSubtypeName();
                                // Unknown subtypes are matched by name, ignoring case, against
                                // three names. Any match gets one label; otherwise they get
                                // another label.
                                if (!subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) && !subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) && !subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            decode = "";
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // Always returns an object with a single key holding the label, even when the label is
            // empty.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), decode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    public static void vibrate(JSONObject jSONObject) {
        // The duration defaults to 500 milliseconds when the page gives none.
        int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppUtils4.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Vibrates only on devices that report a vibrator; otherwise the call does nothing.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(optInt);
        }
    }

    public static boolean isFileExists(JSONObject jSONObject) {
        if (jSONObject == null) {
            return false;
        }
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(optString)) {
            return false;
        }
        // The result is whatever AppUtils4.checkPermission returns for the given value; a null
        // request or an empty value gives false first.
        return AppUtils4.checkPermission(AppUtils4.getApplication(), optString);
    }

    public static void startDownloadTask(JSONObject jSONObject) {
        boolean silent = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Without a name, the current time in milliseconds becomes the file name, so repeated
        // calls produce separate files.
        String fileName = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        CacheKey cacheKey = new CacheKey();
        cacheKey.setSilent(silent);
        cacheKey.setUrl(url);
        cacheKey.setFileName(fileName);
        DownloadOptions options = DownloadOptions.create();
        // Uses the external cache strategy, not the named cache folder used by downloadFile.
        options.setStorageStrategy(new ExternalCacheStrategy());
        if (!silent) {
            // Silent downloads get no progress notification, but the install creator below is
            // still set.
            options.setProgressHandler(new ProgressNotificationFactory());
        }
        options.setInstallCreator(new NotificationInstallCreator());
        options.setFileChecker(new FileExistenceLoader());
        // Fire-and-forget: nothing is reported back to the page.
        DownloadDispatcher.getInstance().enqueue(cacheKey, options);
    }

    public static void checkDownloadedFiles(JSONObject jSONObject, final CompletionHandler completionHandler) {
        final JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without the array nothing runs and the handler is never called.
        if (optJSONArray != null) {
            final int length = optJSONArray.length();
            // Listing folders and checking APK files runs on a background executor; the handler
            // completes from that thread.
            BackgroundExecutor2.getInstance().enqueue(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONArray jSONArray = new JSONArray();
                        for (int i = 0; i < length; i++) {
                            boolean valid;
                            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                            String optString = jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            // The name defaults to the URL, mirroring downloadFile, so entries map
                            // to the same stored file names.
                            String optString2 = jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), optString);
                            File[] listFiles = CacheFileHelper.getCacheDir2(jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).listFiles();
                            if (listFiles != null) {
                                int length2 = listFiles.length;
                                int fileIndex = 0;
                                while (true) {
                                    if (fileIndex >= length2) {
                                        break;
                                    }
                                    File file = listFiles[fileIndex];
                                    // Matches the stored form of the name, not the raw name, and
                                    // skips directories.
                                    if (file.getName().equals(CacheFileHelper.storeFileName(optString2)) && !file.isDirectory()) {
                                        if (AppUtils.isApkFileValid(AppUtils4.getApplication(), file.getAbsolutePath())) {
                                            valid = true;
                                        } else {
                                            valid = false;
                                        }
                                        if (valid) {
                                            jSONArray.put(jSONObject2);
                                        }
                                        // Stops at the first file with a matching name, so a
                                        // failed check on it drops the entry even if other files
                                        // exist.
                                        break;
                                    } else {
                                        fileIndex++;
                                    }
                                }
                            }
                        }
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
                        // The result holds only entries whose file passed the check, in request
                        // order. An exception anywhere skips complete entirely.
                        completionHandler.complete(jSONObject3.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void navigateToRoute(JSONObject jSONObject, NavCallback navCallback) {
        if (jSONObject == null) {
            return;
        }
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag chooses between navigation with the caller's callback and plain navigation
        // without one.
        boolean optBoolean = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(optString)) {
            return;
        }
        try {
            // The route string is parsed as a URI and resolved by ARouter; exceptions from
            // building or navigating are only printed.
            Postcard build = ARouter.getInstance().build(Uri.parse(optString));
            if (optBoolean) {
                build.navigation(null, navCallback);
            } else {
                build.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
