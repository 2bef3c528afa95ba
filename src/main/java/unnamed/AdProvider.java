package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Receives the SDK's tracking events, e.g. to forward them to an analytics service.
 */
public interface AdProvider {

    void onEvent(Context context, String eventName, JSONObject eventValues);
}
