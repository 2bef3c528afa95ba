/*
 * Bridges JSON strings and Intents. dispatchJsonPayload parses a payload, applies its optional
 * channel name, pending extra and redirect, then offers the raw string to two reflectively
 * resolved static handlers in turn, falling back to ChainedChecker when neither returns true. Both
 * handler Methods are resolved once in the static initializer and stay null if lookup fails, and
 * every call checks for that. The remaining methods copy strings into Intent extras or build a
 * two-field JSON string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentUtils2 {

    /**
     * Expected to be a static method taking (Context, String) and returning a boolean; null when
     * its class or method could not be found.
     */
    private static Method primaryMethod;
    private static Method secondaryMethod;

    static {
        // 初始化主反射方法
        try {
            // Any lookup failure is swallowed so class initialization never fails; the field
            // simply stays null.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
        // 初始化次反射方法
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            secondaryMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void putJsonExtra(Intent intent, JSONObject obj) {
        long m = System.currentTimeMillis();
        // Writes nothing if either argument is null; a missing key yields an empty string from
        // optString.
        if (intent != null && obj != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799585L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchJsonPayload(Context context, String json) {
        long m = System.currentTimeMillis();
        boolean handled = false;

        // Parsing, each handler call and the fallback are guarded separately, so malformed json
        // still reaches the handlers and ChainedChecker.
        try {
            JSONObject root = new JSONObject(json);
            // optJSONObject returns null when the key is absent or not an object, which skips all
            // three field steps.
            JSONObject extras = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extras != null) {
                // Handle channel name
                String channelName = extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(channelName)) {
                    AppBootstrap.setChannelName(channelName);
                }

                // Handle extra info
                String extraInfo = extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Called even when the key is missing, in which case the value passed is an empty
                // string.
                EventTracker2.setPendingExtra(extraInfo);

                // Handle redirect
                boolean redirect = extras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (redirect) {
                    AdConfig5 appConfig = AppBootstrap.getAppConfig();
                    // The redirect is skipped without notice when there is no app config or
                    // activity class.
                    if (appConfig != null && appConfig.getActivityClass() != null) {
                        Intent redirectIntent = new Intent(context, appConfig.getActivityClass());
                        // Needed because context may be a non-Activity context, from which
                        // startActivity requires a new task.
                        redirectIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(redirectIntent);
                    }
                }
            }
        } catch (Exception e) {
        }

        // 尝试主反射方法
        try {
            if (primaryMethod != null) {
                // A null or non-Boolean return throws during unboxing. The exception is caught and
                // handled stays false, so the secondary handler is tried.
                handled = (boolean) primaryMethod.invoke(null, context, json);
            }
        } catch (Exception e) {
        }

        // 尝试次反射方法 (如果主反射没成功)
        if (!handled) {
            try {
                if (secondaryMethod != null) {
                    // Receives the same original json string, not the parsed object.
                    handled = (boolean) secondaryMethod.invoke(null, context, json);
                }
            } catch (Exception e) {
            }
        }

        // 默认路由逻辑
        if (!handled) {
            // Its return value is ignored; this is the last step when neither handler returned
            // true.
            ChainedChecker.isAllowed(context, json);
        }

        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799585L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putStringExtras(Intent intent, String action, String extra) {
        long m = System.currentTimeMillis();
        // Extras are added only for a non-empty action; the second extra additionally requires a
        // non-empty extra.
        if (intent != null && !TextUtils.isEmpty(action)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            if (!TextUtils.isEmpty(extra)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            long lastTime = System.currentTimeMillis() - m;
            if (lastTime > 1706499799585L) {
                System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799585L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildJsonPayload(String router, String extra) {
        long m = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), router);
            // If extra is not valid JSON, the JSONObject constructor throws, the exception is
            // printed, and the result keeps only the router field. For example, router "a" with
            // extra "x" gives a one-key object.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(extra));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = json.toString();
        long lastTime = System.currentTimeMillis() - m;
        if (lastTime > 1706499799585L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
