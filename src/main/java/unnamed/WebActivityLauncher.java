/*
 * Handles one kind of JSON command by opening YGSdkWebActivity. canHandle parses the command and
 * checks its action field against a fixed value. If a data object is present, it copies that
 * object's fields into intent extras and starts the screen. Any other input returns false without
 * starting anything, and the time spent is checked on the way out.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 打开网页界面
 */
public class WebActivityLauncher extends AbstractChainHandler {
    /** The key of the page's address in the web screen's intent. */
    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns true only when the activity was started; input that is not a JSON object, an empty
     * or different action, or a missing data object gives false. For example, text such as "abc"
     * makes the JSONObject constructor throw, and the catch turns that into false.
     */
    @Override
    public boolean canHandle(Context context, String json) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Only an object under the data key counts; a string or number there yields null
                // from optJSONObject and the command is refused.
                if (data != null) {
                    // optInt gives 0 when the key is missing or not numeric, so that default
                    // reaches the screen.
                    int preloadUrl = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), preloadUrl);
                    String title = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
                    String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.putExtra(EXTRA_URL, url);
                    // Absent booleans fall back to the second argument: this one and the others
                    // passed true below default on, the rest default off.
                    boolean showRightMenu = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), showRightMenu);
                    boolean shareInfo = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareInfo);
                    boolean maxWebView = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), maxWebView);
                    // optString returns an empty string, not null, for absent keys, so every
                    // string extra is set even when the command omits it.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    boolean usePostRequest = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), usePostRequest);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    String titleNameZhCN = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String subTitleZHcn = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), titleNameZhCN);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subTitleZHcn);
                    // The same url is stored under a second key as well as under EXTRA_URL.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    // Needed because context may be any Context, such as an application context,
                    // and Android rejects starting an activity from a non-activity context without
                    // this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Without a default argument, optBoolean gives false for a missing key.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));

                    // Runs after all explicit extras, handing the whole data object and the url to
                    // the IntentUtils2 helpers.
                    IntentUtils2.putJsonExtra(intent, data);
                    IntentUtils2.putStringExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    intent.setClass(context, YGSdkWebActivity.class);
                    context.startActivity(intent);

                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every exit path, including the early returns; the message is printed only
            // when the elapsed milliseconds exceed the fixed threshold.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706499799585L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
