// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which is not served.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the push auto-track hooks the Sensors build plugin inserts: it keeps a record of the
 * notifications posted, the broadcast PendingIntents made and the broadcasts received.
 */
public class PushAutoTrackHelper {

    private static final String TAG = "PushAutoTrackHelper";
    private static final List<String> records = new ArrayList<>();

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        record("notify id=" + id);
    }

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
        record("notify tag=" + tag + " id=" + id);
    }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
        record("broadcast intent request=" + requestCode + " action=" + (intent == null ? null : intent.getAction()));
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode,
                                                     Intent intent, int flags) {
        record("broadcast pending intent request=" + requestCode + " made=" + (pendingIntent != null));
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        record("broadcast received by " + (receiver == null ? null : receiver.getClass().getName())
                + " action=" + (intent == null ? null : intent.getAction()));
    }

    private static synchronized void record(String entry) {
        records.add(entry);
        Log.d(TAG, entry);
    }

    /** What the hooks were told, oldest first. */
    public static synchronized List<String> getRecords() {
        return Collections.unmodifiableList(new ArrayList<>(records));
    }
}
