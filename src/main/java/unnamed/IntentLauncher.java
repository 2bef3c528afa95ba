/*
 * Starts activities and reports the outcome as a boolean instead of letting launch errors escape.
 * Each launcher catches any exception, prints its stack trace and returns false. openScheme and
 * openUrl build an intent from a decoded action and a URI, add FLAG_ACTIVITY_NEW_TASK, and route
 * it through startActivitySafely. openMarketOrFallback tries a decoded URI first and calls
 * openScheme only when that launch fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher {

    public static void preload() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 启动应用
    public static boolean launchApp(Context context, String packageName) {
        try {
            // A package with no launch intent makes the launch throw, and the catch reports that
            // as false rather than crashing.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 安全地以startActivityForResult启动Activity
    public static boolean startActivityForResultSafely(Activity context, Intent intent, int requestCode) {
        try {
            // The result comes back later to this Activity's onActivityResult under the same
            // requestCode; true only means the launch did not throw.
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 仅格式化数据，结果不使用
    public static void reportEvent(String text, String label, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            String.format(format, URLEncoder.encode(text, StringDecoder.decode(new byte[]{}, new byte[]{})), label, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag);
        } catch (Exception ex) {
        }
    }

    // 启动activity
    public static boolean openScheme(Context context, String scheme) {
        // A null context or a null or empty scheme is rejected before any intent is built.
        if (context == null || TextUtils.isEmpty(scheme)) {
            return false;
        }

        // The caller supplies only the part after a fixed decoded prefix, so scheme is appended,
        // not parsed on its own.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + scheme);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // NEW_TASK lets the launch work from a non-Activity Context, where starting an activity
        // without it throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    // 安全启动Activity
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // When no activity matches the intent, startActivity throws and this returns false,
            // which callers such as openMarketOrFallback use to pick a fallback.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void prepare() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 打开URL
    public static boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    // 打开目标页面，失败时通过openScheme回退
    public static void openMarketOrFallback(Context context) {
        String marketUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent marketIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(marketUrl));

        // The fallback runs only when the first launch returns false; its own result is dropped,
        // so the method reports nothing.
        if (!startActivitySafely(context, marketIntent)) {
            openScheme(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
