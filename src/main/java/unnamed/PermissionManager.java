/*
 * Decides whether and how to ask the user for one runtime permission, and remembers when it was
 * last asked. A lazily created singleton loads two stored request timestamps at construction.
 * requestPermission is the entry point: it returns at once if the permission is already held,
 * sends the user to an activity intent if the last request was under a day ago, and otherwise
 * records the time, shows a delayed tip and runs a PermissionUtils request. The request callbacks
 * dismiss the tip before running the caller's runnables, so showPermissionTip and
 * dismissPermissionTip always bracket one request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionManager {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static PermissionManager instance;
    /**
     * Single tip instance owned by the manager; every request reuses it, so scheduling and
     * cancelling act on the same tip.
     */
    private DelayedPermissionTip permissionTip;
    /**
     * Kept in memory so requestPermission need not reread preferences; it changes only when
     * saveRequestTime is passed its matching key.
     */
    private long firstAskTime;
    /**
     * A value of 0 counts as "never asked" in requestPermission.
     */
    private long lastAskTime;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private PermissionManager() {
        // The timestamps are read only here, once per process; later changes reach the fields only
        // through saveRequestTime.
        PrefsHelper prefs = new PrefsHelper(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        firstAskTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastAskTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionTip = new DelayedPermissionTip();
    }

    /**
     * Creates the instance once, using a second null check inside the class lock so that two
     * threads racing past the first check do not both construct it.
     */
    public static PermissionManager getInstance() {
        long methodStart = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (PermissionManager.class) {
                    if (instance == null) {
                        instance = new PermissionManager();
                    }
                }
            } catch (Throwable e) {
                // Reports calls that take unusually long
                long elapsed = System.currentTimeMillis() - methodStart;
                // Prints the elapsed time with a decoded suffix only when it exceeds this fixed
                // threshold; the same check ends every method in this class.
                if (elapsed > 1706499799681L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrows after timing so construction failures still reach the caller.
                throw e;
            }
        }
        PermissionManager result = instance;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1706499799681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Persists the current time under the given key, and also updates one of the two cached fields
     * if the key matches the corresponding decoded name.
     */
    public void saveRequestTime(String permission) {
        long methodStart = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        PrefsHelper prefs = new PrefsHelper(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(permission, currentTime);

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permission)) {
            firstAskTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permission)) {
            lastAskTime = currentTime;
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1706499799681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showPermissionTip(String tipText) {
        long methodStart = System.currentTimeMillis();
        permissionTip.scheduleTip(tipText);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1706499799681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dismissPermissionTip() {
        long methodStart = System.currentTimeMillis();
        permissionTip.cancelTip();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1706499799681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Context argument is not read; only the platform level decides which stage is scheduled.
     */
    public void markPermissionRequested(Context context) {
        long methodStart = System.currentTimeMillis();
        // Below API 23 (M), runtime permissions do not exist, so stage 1 is scheduled instead of
        // stage 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppLog.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SessionManager.getInstance().scheduleStage(1);
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1706499799681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SessionManager.getInstance().scheduleStage(2);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1706499799681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored time through a fresh PrefsHelper each call, so it reflects writes made by
     * saveRequestTime.
     */
    public long getRequestTime(String permission) {
        long methodStart = System.currentTimeMillis();
        PrefsHelper prefs = new PrefsHelper(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long requestTime = prefs.getLong(permission);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1706499799681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTime;
    }

    public void requestPermission(Activity activity, String permission, Runnable onGranted, Runnable onDenied) {
        long methodStart = System.currentTimeMillis();
        // The check uses a decoded permission name, not the permission argument, which later
        // serves only as tip text.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1706499799681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Throttles requests: if lastAskTime is 10:00 and now is 20:00, the 10-hour gap is under
        // 86,400,000 ms, so onDenied runs and the user is sent to an activity intent for this
        // package instead of being asked again.
        if (lastAskTime != 0 && System.currentTimeMillis() - lastAskTime < ONE_DAY_MILLIS) {
            AppLog.logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1706499799681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The time is recorded before the request starts, so a crash or cancel mid-request still
        // counts toward the one-day throttle when the key matches.
        saveRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or null argument falls back to a decoded default text.
        showPermissionTip(TextUtils.isEmpty(permission) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : permission);
        // Captured after the tip is scheduled; onDenied compares against it to spot an immediate
        // denial.
        long startTime = System.currentTimeMillis();

        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        long callStart = System.currentTimeMillis();
                        // Always asks the system again after a rationale, with no UI of its own in
                        // between.
                        shouldRequest.again(true);
                        long elapsed = System.currentTimeMillis() - callStart;
                        if (elapsed > 1706499799681L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long callStart = System.currentTimeMillis();
                        dismissPermissionTip();
                        onGranted.run();
                        long elapsed = System.currentTimeMillis() - callStart;
                        if (elapsed > 1706499799681L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        long callStart = System.currentTimeMillis();
                        dismissPermissionTip();
                        // Null and empty lists are treated alike.
                        boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;

                        if (hasDeniedForever && hasDenied) {
                            long currentTime = System.currentTimeMillis();
                            // Only when both lists are non-empty and the denial comes within 500
                            // ms of the request start is the user sent to the package's activity
                            // intent; slower denials just run onDenied.
                            if (currentTime - startTime < 500) {
                                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                        }
                        // Runs on every denial, whether or not the intent was launched.
                        onDenied.run();
                        long elapsed = System.currentTimeMillis() - callStart;
                        if (elapsed > 1706499799681L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1706499799681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
