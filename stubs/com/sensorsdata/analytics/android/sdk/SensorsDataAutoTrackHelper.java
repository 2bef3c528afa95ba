// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which is not served.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the calls the Sensors build plugin inserts: clicks become $AppClick events of
 * {@link SensorsDataAPI} (when click auto-tracking is on); URLs loaded into WebViews are kept.
 */
public class SensorsDataAutoTrackHelper {

    private static final int AUTO_TRACK_CLICK = 4;
    private static final List<String> loadedUrls = new ArrayList<>();

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", view.getClass().getName());
            if (view.getId() != View.NO_ID) {
                try {
                    properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (Exception ignored) {
                }
            }
            if (view instanceof TextView) {
                properties.put("$element_content", String.valueOf(((TextView) view).getText()));
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().trackAutoEvent(AUTO_TRACK_CLICK, "$AppClick", properties);
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", "Dialog");
            properties.put("$element_position", whichButton);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().trackAutoEvent(AUTO_TRACK_CLICK, "$AppClick", properties);
    }

    public static void loadUrl2(View webView, String url) {
        remember(url);
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
        remember(url);
    }

    private static synchronized void remember(String url) {
        if (url != null) {
            loadedUrls.add(url);
        }
    }

    /** URLs the app loaded or posted into WebViews, oldest first. */
    public static synchronized List<String> getLoadedUrls() {
        return Collections.unmodifiableList(new ArrayList<>(loadedUrls));
    }
}
