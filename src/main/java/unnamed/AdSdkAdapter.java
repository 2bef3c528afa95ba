/*
 * Integrates the TTAdSdk library into the app's feature framework. Initialisation resolves an app
 * id from the config, builds the SDK config with a custom device-info controller, and starts the
 * SDK asynchronously. Overlapping initialize calls share one attempt through the initializing
 * flag: later callers wait in listeners until notifyResult passes the outcome to all of them and
 * clears the flag. After the adapter is attached to an activity it may request missing runtime
 * permissions once, and logState pushes a runtime setting into the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkAdapter extends BaseFeature {

    // Callbacks waiting for an initialization that is already in progress
    public final Set<ResultCallback> listeners = new HashSet<>();
    /**
     * Set by whichever caller wins compareAndSet and cleared only in notifyResult, so at most one
     * init attempt is pending at a time.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    // App id the SDK is initialised with; the bidding loaders send it with their bid requests
    public String appId;

    @Override
    public void loadAd(Context context, AdConfig5 config) {
        long start = System.currentTimeMillis();
        AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs initialisation with no callback of its own; any callers queued in listeners still
        // hear the outcome through notifyResult.
        initialize(context, config, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initialize(Context context, AdConfig5 config, ResultCallback callback) {
        long start = System.currentTimeMillis();
        // Losing compareAndSet means an attempt is already pending. The callback is either queued
        // to hear that attempt's result or, when isRunning() already reports true, answered with
        // success at once.
        if (!initializing.compareAndSet(false, true)) {
            if (callback != null) {
                if (!isRunning()) {
                    synchronized (listeners) {
                        listeners.add(callback);
                    }
                    AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onResult(true, null);
                    AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The app id comes from the config's resolved key name and falls back to the first entry
        // of the source list stored under sourceKey. A null or empty list leaves it empty.
        String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        appId = config.getResolvedKeyNameB();
        if (TextUtils.isEmpty(appId)) {
            List<String> sources = config.getSourceList(sourceKey);
            if (sources != null && sources.size() > 0) {
                appId = sources.get(0);
            }
        }
        // With no app id the attempt fails through notifyResult, which also clears the
        // initializing flag so a later call can retry, and informs any queued listeners.
        if (TextUtils.isEmpty(appId)) {
            AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(config.getAppNameRaw())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isTagFlag())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        // The controller answers the SDK's device-identifier queries and must be attached before
        // build() so that it is part of the config passed to init.
        TTCustomController controller = new DeviceInfoController(context);
        builder.customController(controller);

        TTAdSdk.init(context, builder.build());

        // The outcome arrives later through this callback, so initialize can return before any
        // caller has been notified.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long callbackStart = System.currentTimeMillis();
                // activate() runs before notifyResult, so its effect is already in place when any
                // callback is told of success.
                activate();
                AppLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdSdkAdapter.this.notifyResult(true, null, callback);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1706499799320L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void fail(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                // The SDK's error code and message are folded into one formatted string, which
                // both the error log and every waiting callback receive.
                message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        code, message);
                AppLog.logErrorSimple(null, message);
                AdSdkAdapter.this.notifyResult(false, message, callback);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1706499799320L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void notifyResult(boolean success, String error, ResultCallback callback) {
        long start = System.currentTimeMillis();
        // The flag is cleared before any callback runs, so a callback that calls initialize again
        // starts a new attempt instead of being queued on this finished one.
        initializing.set(false);
        if (callback != null) {
            callback.onResult(success, error);
        }
        // Listeners are called and cleared under the same lock initialize uses to add them. A
        // listener added concurrently is therefore either called here or kept for the next
        // attempt, never dropped unheard.
        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (ResultCallback listener : listeners) {
                    listener.onResult(success, error);
                }
                listeners.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        super.onActivityAttached(activity);
        // enabled comes from the base class. Activity's checkSelfPermission and requestPermissions
        // need API 23 (M). A result of 0 is PERMISSION_GRANTED, so only permissions not yet
        // granted are collected.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != 0) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != 0) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != 0) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != 0) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The missing permissions are requested in one batch. 1025 is the request code the
            // activity gets back in its permission-result callback.
            if (permissions.size() > 0) {
                String[] requested = new String[permissions.size()];
                permissions.toArray(requested);
                activity.requestPermissions(requested, 1025);
            }
        }
        // Cleared unconditionally, so the permission check runs at most on the first attach after
        // enabled is set, even on devices below API 23.
        enabled = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logState(boolean value) {
        long start = System.currentTimeMillis();
        JSONArray data = new JSONArray();
        try {
            JSONObject entry = new JSONObject();
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value ? StringDecoder.decode(new byte[]{28}, new byte[]{}) : StringDecoder.decode(new byte[]{29}, new byte[]{}));
            // The entry is added only after both puts succeed. If either throws, the stack trace
            // is printed and an empty array "[]" is still sent.
            data.put(entry);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String json = data.toString();
        // The JSON text goes into the SDK as the data field of a fresh config, without calling
        // init again.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(json).build());

        AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + value);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canHandle(int type) {
        long start = System.currentTimeMillis();
        // Accepts exactly ad types 2, 4, 6, 8 and 12. For example, 5 returns false here even
        // though supportsLegacyVersion accepts it.
        boolean result = type == 2
                || type == 4
                || type == 6
                || type == 8
                || type == 12;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean supportsLegacyVersion(int type) {
        long start = System.currentTimeMillis();
        // Only types 2 and 5 qualify, so 2 is the one type accepted both here and by canHandle.
        boolean result = type == 2 || type == 5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public boolean shouldSkip() {
        long start = System.currentTimeMillis();
        // Always true; no input or state changes the result.
        boolean skip = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return skip;
    }

    /**
     * Given to the SDK as its custom controller, it answers the SDK's device-identifier queries
     * from the app's own sources.
     */
    public static final class DeviceInfoController extends TTCustomController {

        public Context appContext;

        public DeviceInfoController(Context context) {
            // Keeps the application context instead of the one passed in, so holding the
            // controller does not keep a passed-in activity alive.
            appContext = context.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            long start = System.currentTimeMillis();
            // The IMEI is supplied from DeviceInfo2 instead of being read by the SDK itself.
            String result = DeviceInfo2.getImei(appContext);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799330L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public String getDevOaid() {
            long start = System.currentTimeMillis();
            // The OAID is read from the app's data store on every call; nothing is cached here.
            String result = AppBootstrap.getDataStore().getOaid();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799330L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean alist() {
            long start = System.currentTimeMillis();
            boolean result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799330L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long start = System.currentTimeMillis();
            // Returning false denies the SDK its own phone-state access, so the IMEI it receives
            // comes through getDevImei instead.
            boolean result = false;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799330L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
