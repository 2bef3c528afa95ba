/*
 * Persists one JSON object as text in a PrefsHelper store opened with a name from StringDecoder,
 * under a key from StringDecoder, and reads it back. saveJson writes json.toString(), and loadJson
 * parses whatever text is stored. Each method measures its own elapsed milliseconds and prints
 * them with a decoded suffix when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCache {
    private final PrefsHelper store;

    public JsonCache() {
        store = new PrefsHelper(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799677L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject loadJson() {
        long startTime = System.currentTimeMillis();
        String jsonString = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = null;
        // TextUtils.isEmpty covers both a missing and an empty value, so a read before any save
        // returns a new empty object instead of null.
        if (TextUtils.isEmpty(jsonString)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                // Text that does not parse is only printed, so jsonObject stays null and callers
                // must handle a null return in this case.
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799677L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
