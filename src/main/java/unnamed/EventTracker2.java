/*
 * Turns app and ad activity into JSON event payloads and routes them to reporting back ends,
 * through one lazily created instance that holds the application context and an EventReporter2.
 * Most logging methods build a JSONObject under keys from StringDecoder and pass it to
 * dispatchEvent. That method either parks the event in an in-memory queue while SdkConfig2 is in
 * offline mode, or hands it to the reporter asynchronously; flushPending later replays the queue
 * in arrival order. The ad-reporting methods forward their arguments unchanged to the AdReporter2
 * singleton, and logStartup goes straight to SdkConfig2. A static pendingExtra value set by
 * setPendingExtra is attached to the next logWithPendingExtra event and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {
    /**
     * Singleton created on the first getInstance call; the Context passed to later calls is
     * ignored.
     */
    private static EventTracker2 instance;
    /**
     * Always the application context, so the tracker does not keep an Activity alive after it is
     * destroyed.
     */
    private Context context;
    /**
     * Receives live events from dispatchEvent and ping URLs from sendPingUrl; built once in the
     * constructor from the application context.
     */
    private EventReporter2 reporter;
    /**
     * Events held while offline mode is on. It stays null until the first queueEvent call, and
     * flushPending empties it after replaying it in insertion order.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * One-shot value shared across threads. setPendingExtra writes it, and logWithPendingExtra
     * attaches it to a single event and then resets it to null.
     */
    private static volatile String pendingExtra;

    private EventTracker2(Context context) {
        // getApplicationContext is called on the argument, so a null context throws a
        // NullPointerException here and getInstance propagates it.
        this.context = context.getApplicationContext();
        this.reporter = new EventReporter2(this.context);
    }

    public static void setPendingExtra(String str) {
        long beginTime = System.currentTimeMillis();
        // Overwrites any earlier value not yet consumed, so only the latest string reaches the
        // next logWithPendingExtra event.
        pendingExtra = str;
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public static String injectParams(String str, String str2, String str3) {
        long beginTime = System.currentTimeMillis();
        try {
            // str must be a JSON object text. A null or malformed value throws, and the catch
            // below then returns str unchanged.
            JSONObject jSONObject = new JSONObject(str);
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject optJSONObject = jSONObject.optJSONObject(string);
            // When no nested object exists yet, a new empty one is created and attached to the
            // root, and the two values are written into that new object.
            if (optJSONObject == null) {
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                optJSONObject = new JSONObject();
                jSONObject.put(string2, optJSONObject);
            }
            String string3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            // put replaces any existing value under the same key, so calling this again with new
            // arguments overwrites the earlier pair instead of appending.
            optJSONObject.put(string3, str2);
            String string4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            optJSONObject.put(string4, str3);
            String jSONObject2 = jSONObject.toString();
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798773L) {
                String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str4);
            }
            // Returns the whole root object re-serialized, so the caller gets every original field
            // plus the injected nested values.
            return jSONObject2;
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798773L) {
                String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str4);
            }
            // On any failure the input text is returned as-is. Callers therefore always get a
            // usable string, though it may lack the injected values.
            return str;
        }
    }

    // Compares the day of the year only.
    private boolean isSameDay(long j) {
        long beginTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        Calendar calendar2 = Calendar.getInstance();
        // The result comes only from the day-of-year fields of the timestamp and of the current
        // time. For example, a timestamp from the same calendar date one year earlier gives equal
        // DAY_OF_YEAR values and returns true.
        boolean z = calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str);
        }
        return z;
    }

    public static EventTracker2 getInstance(Context context) {
        long beginTime = System.currentTimeMillis();
        // Double-checked creation: the unsynchronized check skips the lock once the instance
        // exists, and the second check inside the lock stops two threads that both saw null from
        // creating two instances.
        if (instance == null) {
            synchronized (EventTracker2.class) {
                try {
                    if (instance == null) {
                        instance = new EventTracker2(context);
                    }
                } catch (Throwable e) {
                    long time = System.currentTimeMillis() - beginTime;
                    if (time > 1706499798767L) {
                        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(time + str);
                    }
                    // A failed construction is rethrown and leaves instance null, so the next
                    // getInstance call tries again.
                    throw e;
                }
            }
        }
        EventTracker2 result = instance;
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798769L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str);
        }
        return result;
    }

    private void queueEvent(String str, JSONObject jSONObject) {
        long beginTime = System.currentTimeMillis();
        // The list is created lazily, so no list exists until the first event is queued while
        // offline.
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        // The payload reference is stored as given, not copied, so later changes by the caller to
        // that JSONObject show up when the queue is replayed.
        this.pendingEvents.add(new PendingEvent(str, jSONObject));
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    private UROIAdEnum.ADN parseAdNetwork(String str) {
        long beginTime = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The candidate names are compared in order and the first match wins. equals on a decoded
        // constant also returns false for a null argument, so null falls through to the last
        // branch.
        if (string.equals(str)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.bytedance_pangle;
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798773L) {
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str2);
            }
            return adn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn2 = UROIAdEnum.ADN.gdt;
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798773L) {
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str2);
            }
            return adn2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn3 = UROIAdEnum.ADN.baidu;
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798773L) {
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str2);
            }
            return adn3;
        } else {
            // Any string that matches none of the three names, including null or empty input, maps
            // to the catch-all other value.
            UROIAdEnum.ADN adn4 = UROIAdEnum.ADN.other;
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798773L) {
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str2);
            }
            return adn4;
        }
    }

    public void reportAdEvent(int actionType, String adId, String network, String adSourceId, String coastType) {
        long beginTime = System.currentTimeMillis();
        // The AdReporter2 singleton is fetched with the stored application context on each call,
        // and all five arguments are forwarded unchanged.
        AdReporter2.getInstance(context).uploadDeviceInfo(actionType, adId, network, adSourceId, coastType);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798772L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str);
        }
    }

    public void trackEvent(int eventCategory, NamedValue namedValue, String eventName, String eventAction, long eventLabel, Map<String, Object> extra) {
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            jSONObject.put(string, eventCategory);
            String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            // namedValue must be non-null. Only JSONException is caught below, so a null argument
            // escapes this method as a NullPointerException.
            jSONObject.put(string2, namedValue.getValue());
            String string3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            jSONObject.put(string3, eventName);
            String string4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            jSONObject.put(string4, eventAction);
            String string5 = StringDecoder.decode(new byte[]{}, new byte[]{});
            UserService userService = ModuleRegistry.getInstance(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            // With no logged-in user the city is null. Android's JSONObject.put with a null value
            // removes the key, so the payload then has no city field at all.
            String str = userInfo != null ? userInfo.getCurrentCity() : null;
            jSONObject.put(string5, str);
            // Only positive labels are sent. A zero or negative eventLabel leaves the key out
            // rather than sending the number.
            if (eventLabel > 0) {
                String string6 = StringDecoder.decode(new byte[]{}, new byte[]{});
                jSONObject.put(string6, eventLabel);
            }
            if (extra != null) {
                // Extra entries are written after the built-in fields, so a map key equal to a
                // built-in key replaces that field's value.
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            String string7 = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(string7, jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void flushLogs() {
        long beginTime = System.currentTimeMillis();
        AutoFlushTracker instance2 = AutoFlushTracker.getInstance(context);
        SessionFactory sessionFactory = new SessionFactory();
        // Each call builds a new SessionFactory and session and attaches that session to the
        // shared AutoFlushTracker.
        instance2.attachFilter(sessionFactory.createSession());
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798769L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str);
        }
    }

    public void logEvent(int i, String str, String str2, String str3) {
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key, i);
            String key3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key3, str);
            String key4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key4, str2);
            // The third string is optional. Null or empty text leaves its key out, while the first
            // three fields are always written.
            if (!TextUtils.isEmpty(str3)) {
                String key5 = StringDecoder.decode(new byte[]{}, new byte[]{});
                json.put(key5, str3);
            }
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(eventName, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str4);
        }
    }

    public void logCustom(String str, String str2, String str3) {
        long beginTime = System.currentTimeMillis();
        // Null or empty str2 is treated as nothing to log, and the method returns before building
        // any payload.
        if (TextUtils.isEmpty(str2)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798770L) {
                String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str4);
                return;
            }
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            jSONObject.put(string, str2);
            // The other two strings are each added only when non-empty, so the payload may hold
            // just the str2 field.
            if (!TextUtils.isEmpty(str3)) {
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                jSONObject.put(string2, str3);
            }
            if (!TextUtils.isEmpty(str)) {
                String string3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                jSONObject.put(string3, str);
            }
            String string4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(string4, jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798770L) {
            String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str4);
        }
    }

    public void logPair(String str, String str2) {
        long beginTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // Only the puts are inside the try, so dispatchEvent runs even after a put fails, and
        // sends whatever fields were written before the failure.
        try {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key, str);
            String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key2, str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatchEvent(eventName, json);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str3);
        }
    }

    public void flushPending(boolean isRetry) {
        long beginTime = System.currentTimeMillis();
        // When isRetry is true the call does nothing: the queue is not replayed and
        // AutoFlushTracker is not flushed.
        if (!isRetry) {
            if (this.pendingEvents != null) {
                // Queued events go back through dispatchEvent in the order they were queued, so
                // each is checked again against the current offline setting.
                for (PendingEvent event : this.pendingEvents) {
                    dispatchEvent(event.eventName, event.payload);
                }
                // The list is cleared only after every event has been dispatched.
                this.pendingEvents.clear();
            }
            // AutoFlushTracker is flushed on every non-retry call, even when no events were
            // queued.
            AutoFlushTracker.getInstance(context).flush();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str);
        }
    }

    public void reportHeartbeat() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str);
        }
    }

    public void logSingle(String str) {
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Payload with a single field; the shape is the same as logString's, under separately
            // decoded keys and event name.
            json.put(key, str);
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(eventName, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void reportAdDisplay(NamedValue adInfo, String eventType, String remark, int count, @Nullable Map<String, Object> extra) {
        long beginTime = System.currentTimeMillis();
        AdReporter2 instance2 = AdReporter2.getInstance(context);
        // Pure delegation: the ad info, type, remark, count and optional extras go to
        // AdReporter2.reportAd unchanged.
        instance2.reportAd(adInfo, eventType, remark, count, extra);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798770L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void logMap(String str, Map<?, ?> map) {
        long beginTime = System.currentTimeMillis();
        try {
            // A null map is sent as a null payload instead of an empty object, so receivers must
            // handle a missing body.
            if (map == null) {
                dispatchEvent(str, null);
            } else {
                // The map is converted with the JSONObject(Map) constructor. Any exception from
                // the conversion or the dispatch is printed by the broad catch and the event is
                // dropped.
                dispatchEvent(str, new JSONObject(map));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798769L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void logLong(String str, long j) {
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key, str);
            String key3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The long is stored as a JSON number, not as text.
            json.put(key3, j);
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(eventName, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798770L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void logString(String str) {
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            // One-field payload: a null str is passed to put, which on Android removes the key, so
            // the event then goes out with an empty body.
            json.put(key, str);
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(eventName, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void reportAdClick(NamedValue adInfo, String eventType, String remark, int count, @Nullable Map<String, Object> extra) {
        long beginTime = System.currentTimeMillis();
        AdReporter2 instance2 = AdReporter2.getInstance(context);
        // Same forwarding pattern as reportAdDisplay, but calls AdReporter2.reportClick.
        instance2.reportClick(adInfo, eventType, remark, count, extra);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798770L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void logAndNotify(String str, String str2) {
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key, str);
            // The second field is written only when str2 is non-empty.
            if (!TextUtils.isEmpty(str2)) {
                String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                json.put(key2, str2);
            }
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(eventName, json);
            AdProvider instance2 = AdProviderHolder.getInstance();
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The same JSONObject instance that was just dispatched is also passed to
            // AdProvider.onEvent, so both receivers share one object.
            instance2.onEvent(context, name, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798770L) {
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str3);
        }
    }

    public void logWithData(String str, JSONObject jSONObject) {
        long beginTime = System.currentTimeMillis();
        try {
            // A null argument is replaced with a fresh object. Otherwise the caller's own
            // JSONObject is modified by the put below.
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            jSONObject.put(key, str);
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // If put throws, the event is not dispatched, but a caller-supplied object has not
            // been changed by this method.
            dispatchEvent(eventName, jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void sendPingUrl(String baseUrl, long timestamp) {
        long beginTime = System.currentTimeMillis();
        // Input rule: the URL must be non-empty and the timestamp positive. For example, timestamp
        // 0 logs a warning and returns without any request.
        if (TextUtils.isEmpty(baseUrl) || timestamp <= 0) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.logWarning(null, str);
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798773L) {
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str2);
                return;
            }
            return;
        } else if (!isSameDay(timestamp)) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.logWarning(null, str);
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798773L) {
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str2);
                return;
            }
            return;
        } else {
            // Parameters are appended to the parsed URL, so any query already in baseUrl is kept.
            Uri.Builder buildUpon = Uri.parse(baseUrl).buildUpon();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            buildUpon.appendQueryParameter(key, value);
            String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The second parameter is the current time in milliseconds at request time, not the
            // timestamp argument, which is used only for the day check above.
            String value2 = String.valueOf(System.currentTimeMillis());
            buildUpon.appendQueryParameter(key2, value2);
            String finalUrl = buildUpon.build().toString();
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = str2 + finalUrl;
            AppLog.logInfoSimple(null, logMessage);
            // The built URL goes to EventReporter2.fetchData. The day check and logging always
            // happen first, so the logged URL equals the fetched URL.
            this.reporter.fetchData(finalUrl);
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1706499798773L) {
                String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(time + str3);
            }
        }
    }

    public void logJson(String str, JSONObject jSONObject) {
        long beginTime = System.currentTimeMillis();
        try {
            if (jSONObject == null) {
                // Same rules as logWithData: a null argument becomes a new object, and otherwise
                // the caller's object receives the extra field.
                jSONObject = new JSONObject();
            }
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            jSONObject.put(key, str);
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(eventName, jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void logWithPendingExtra(String str) {
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key, str);
            // pendingExtra is attached only when non-empty, and cleared right after, so a second
            // call with no new setPendingExtra sends the event without it.
            if (!TextUtils.isEmpty(pendingExtra)) {
                String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                json.put(key2, pendingExtra);
                pendingExtra = null;
            }
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(eventName, json);
            AdProvider instance2 = AdProviderHolder.getInstance();
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            // As in logAndNotify, the dispatched JSONObject is also handed to AdProvider.onEvent
            // under a separately decoded event name.
            instance2.onEvent(context, name, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798770L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void reportAdLoad(String str, String str2, String str3, int i, @Nullable Map<String, Object> map) {
        long beginTime = System.currentTimeMillis();
        // Forwards its arguments unchanged to AdReporter2.reportPlain.
        AdReporter2.getInstance(context).reportPlain(str, str2, str3, i, map);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798772L) {
            String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str4);
        }
    }

    /**
     * Plain holder for one queued event. payload may be null, because logMap and sendEmptyEvent
     * dispatch null bodies.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String str, JSONObject jSONObject) {
            this.eventName = str;
            this.payload = jSONObject;
        }
    }

    // Events are queued while offline mode is on, otherwise handed to the reporter.
    public void dispatchEvent(String str, JSONObject jSONObject) {
        long beginTime = System.currentTimeMillis();
        // The offline flag is read from SdkConfig2 on every call, so a change takes effect on the
        // next event. Events dispatched before the change keep the path chosen then.
        SdkConfig2 config = ModuleRegistry.getInstance(SdkConfig2.class);
        if (config.isOfflineMode()) {
            queueEvent(str, jSONObject);
        } else {
            this.reporter.reportEventAsync(str, jSONObject);
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798769L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void sendEmptyEvent() {
        long beginTime = System.currentTimeMillis();
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Sends an event with no payload object. In offline mode this queues a PendingEvent whose
        // payload is null.
        dispatchEvent(eventName, null);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798773L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str);
        }
    }

    public void reportAdWithExtras(NamedValue namedValue, String namedValue2, String str, int i, @Nullable Map<String, Object> extra1, Map<String, Object> extra2) {
        long beginTime = System.currentTimeMillis();
        // Both extras maps go to AdReporter2.reportWithExtras as given. Only the first is marked
        // @Nullable.
        AdReporter2.getInstance(context).reportWithExtras(namedValue, namedValue2, str, i, extra1, extra2);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798770L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void reportAdDetailed(NamedValue namedValue, String namedValue2, String str, int i, @Nullable Map<String, Object> extra1, Map<String, Object> extra2) {
        long beginTime = System.currentTimeMillis();
        // Same argument list as reportAdWithExtras, but delegates to AdReporter2.reportEvent.
        AdReporter2.getInstance(context).reportEvent(namedValue, namedValue2, str, i, extra1, extra2);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798771L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str2);
        }
    }

    public void logStartup() {
        long beginTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // The two fields are key and value pairs that all come from StringDecoder, so this payload
        // holds no caller-supplied data.
        try {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key, name);
            String key3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String name3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key3, name3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkConfig2 instance = ModuleRegistry.getInstance(SdkConfig2.class);
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Sent directly through SdkConfig2.reportEvent rather than dispatchEvent, so this event is
        // never queued in offline mode. It is still sent if a put above failed.
        instance.reportEvent(eventName, json);
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1706499798770L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(time + str);
        }
    }
}
