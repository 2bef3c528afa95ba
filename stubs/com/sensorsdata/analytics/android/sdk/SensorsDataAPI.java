// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which is not served.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for SensorsDataAPI: sends nothing over the network; it keeps what the app tells it (the
 * tracked events with their super properties, the distinct id, the user profile) in memory and logs
 * each call under the tag "SensorsDataAPI".
 */
public class SensorsDataAPI {

    private static final String TAG = "SensorsDataAPI";

    /** One tracked event as it would have been sent. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;
        public final long time;

        Event(String name, JSONObject properties, long time) {
            this.name = name;
            this.properties = properties;
            this.time = time;
        }
    }

    private static SensorsDataAPI instance;

    private SAConfigOptions options = new SAConfigOptions(null);
    private boolean dataCollectEnabled = true;
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<Event> events = new ArrayList<>();
    private int webViewCount;

    private SensorsDataAPI() {
    }

    public static synchronized SensorsDataAPI startWithConfigOptions(Context context, SAConfigOptions options) {
        SensorsDataAPI api = sharedInstance();
        synchronized (api) {
            api.options = options == null ? new SAConfigOptions(null) : options;
            api.dataCollectEnabled = !api.options.isDataCollectDisabled();
        }
        api.log("start, server " + api.options.getServerUrl() + ", collect " + api.dataCollectEnabled);
        return api;
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        record(eventName, properties);
    }

    /** Tracks the install (activation) event. */
    public void trackInstallation(String eventName) {
        // This stub records the event on every call, with the super properties only, while the
        // real SDK sends it just once per install.
        record(eventName, null);
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
        log("identify " + distinctId);
    }

    public synchronized void enableDataCollect() {
        dataCollectEnabled = true;
        log("data collection enabled");
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties, true);
        log("super properties " + superProperties);
    }

    public synchronized void profileSet(JSONObject properties) {
        if (!dataCollectEnabled) {
            log("profileSet dropped: data collection disabled");
            return;
        }
        merge(profile, properties, true);
        log("profileSet " + properties);
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        if (!dataCollectEnabled) {
            log("profileSetOnce dropped: data collection disabled");
            return;
        }
        merge(profile, properties, false);
        log("profileSetOnce " + properties);
    }

    /** Lets H5 pages in the WebView send their events through the app (here: only counted). */
    public synchronized void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
        if (webView != null) {
            webViewCount++;
            log("showUpWebView " + webView.getClass().getName());
        }
    }

    /** Records an event the auto-track helpers report, when its kind of auto-tracking is on. */
    void trackAutoEvent(int autoTrackType, String eventName, JSONObject properties) {
        if ((options.getAutoTrackEventType() & autoTrackType) == 0) {
            return;
        }
        record(eventName, properties);
    }

    private synchronized void record(String eventName, JSONObject properties) {
        if (!dataCollectEnabled) {
            log("event dropped (data collection disabled): " + eventName);
            return;
        }
        // This stub keeps only the super properties and the event's own properties, while the real
        // SDK also adds its preset properties, such as $os and $app_version.
        JSONObject all = new JSONObject();
        merge(all, superProperties, true);
        merge(all, properties, true);
        events.add(new Event(eventName, all, System.currentTimeMillis()));
        log("track " + eventName + " " + all);
    }

    private static void merge(JSONObject target, JSONObject source, boolean overwrite) {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!overwrite && target.has(key)) {
                continue;
            }
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    private void log(String message) {
        if (options.isLogEnabled()) {
            Log.i(TAG, message);
        }
    }

    public synchronized List<Event> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized JSONObject getSuperProperties() {
        JSONObject copy = new JSONObject();
        merge(copy, superProperties, true);
        return copy;
    }

    public synchronized JSONObject getProfile() {
        JSONObject copy = new JSONObject();
        merge(copy, profile, true);
        return copy;
    }

    public synchronized boolean isDataCollectEnabled() {
        return dataCollectEnabled;
    }

    public synchronized SAConfigOptions getConfigOptions() {
        return options;
    }

    public synchronized int getWebViewCount() {
        return webViewCount;
    }
}
