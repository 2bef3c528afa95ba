/*
 * Checks a push JSON for the launch action. On a match it starts the app's launcher Activity and
 * returns true. A different or absent action, a package without a launch intent, or any exception,
 * including malformed JSON, returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Last handler of the push-action chain: a "launch" action opens the app at its launcher screen.
 */
public class PushLaunchHandler extends AbstractChainHandler {

    /**
     * Both the JSON key and the expected action value come from StringDecoder.
     */
    private static final String KEY_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ACTION_LAUNCH = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public boolean canHandle(Context context, String json) {
        try {
            String action = new JSONObject(json).optString(KEY_ACTION);
            if (TextUtils.isEmpty(action) || !action.equals(ACTION_LAUNCH)) {
                return false;
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return false;
            }
            // NEW_TASK is needed because the context may not be an Activity. setFlags replaces
            // whatever flags the launch intent already had.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
