/*
 * Forwards an ad-provider event's name and values to the shared event component's tracker, but
 * only when the name is in a fixed allowlist.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventForwarder implements AdProvider {

    /**
     * Built once at class load, and Arrays.asList returns a fixed-size list, so names cannot be
     * added at runtime.
     */
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});

    @Override
    public void onEvent(Context context, String eventName, JSONObject eventValues) {
        if (allowedEvents.contains(eventName)) {
            ComponentManager.Companion.getInstance()
                    .getEventComponent()
                    .trackEvent(eventName, eventValues);
        }
    }
}
