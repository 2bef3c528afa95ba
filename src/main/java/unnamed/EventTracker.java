/*
 * Builds analytics events from a device-info map, a persisted JSON store and the caller's payload,
 * and hands them to ApiClient6 for sending. Every event goes through processEvent, which checks
 * PrivacyPolicyManager.isAgreed() on each call: while it returns true the call is buffered in
 * pendingEvents, and otherwise it is dispatched by event name. initialize(false) refreshes the
 * device data and replays the buffer through the same path. jsonStore and pendingEvents are shared
 * state, and each is locked on its own monitor around access. Every method times itself with
 * logElapsed.
 */
package unnamed;

import com.android.volley.Response;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件跟踪器
 */
public class EventTracker {

    /**
     * Captures the arguments of a deferred processEvent call; the listeners are not kept, so
     * replayed events always go out through sendEvent with null listeners.
     */
    public class PendingEvent {

        public String eventName;
        public String category;
        public JSONObject payload;

        public PendingEvent(String eventName, String category, JSONObject payload) {
            this.eventName = eventName;
            this.category = category;
            this.payload = payload;
        }
    }

    public interface EventKeys {
        String KEY_EVENT_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{},new byte[]{});
        String KEY_VALUE = StringDecoder.decode(new byte[]{},new byte[]{});

    }

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Must be assigned before collectDeviceInfo runs, because that method reads it; the
     * constructor and initialize both set it first for that reason.
     */
    private String androidId = null;

    /**
     * Unmodifiable once built, and null until the constructor's branch or initialize(false) fills
     * it; the sending branch of processEvent dereferences it directly.
     */
    private Map<String, Object> deviceInfo;

    /**
     * Every load-modify-save sequence on this store runs under its own monitor, so concurrent
     * merges and removals cannot overwrite each other's saves.
     */
    private final JsonCache jsonStore;
    /**
     * Holds a date string that isSameDay compares against the current date formatted with
     * dateFormat.
     */
    private final TimedStore sessionStore;
    private SimpleDateFormat dateFormat;
    /**
     * Created lazily by enqueue and drained and cleared by initialize; additions and the drain
     * both lock on the list itself.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * The JVM initialises this holder class on first use, so INSTANCE is created lazily and
     * exactly once without explicit locking.
     */
    public static class InstanceHolder {

        private static final EventTracker INSTANCE = new EventTracker();

        private InstanceHolder() {}

        public static EventTracker get(){
            long startTime = System.currentTimeMillis();
            EventTracker instance=InstanceHolder.INSTANCE;
            logElapsed(startTime);
            return instance;
        }

    }

    /**
     * Device data is gathered here only when isAgreed() returns false; otherwise it stays null
     * until initialize(false) collects it.
     */
    private EventTracker() {
        if (!PrivacyPolicyManager.getInstance().isAgreed()) {
            androidId = DeviceInfo2.getAndroidId(AppBootstrap.getAppContext());
            deviceInfo = collectDeviceInfo();
        }

        jsonStore = new JsonCache();
        sessionStore = new TimedStore();
    }

    // Prints the elapsed time of a call when it exceeds the threshold
    private static void logElapsed(long startTime) {
        long elapsed = System.currentTimeMillis() - startTime;
        // Output happens only when the elapsed milliseconds exceed this fixed threshold.
        if (elapsed > 1706499799676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static EventTracker getInstance() {
        long startTime = System.currentTimeMillis();
        EventTracker instance=InstanceHolder.get();
        logElapsed(startTime);
        return instance;
    }

    /**
     * Each source is read separately so one failure does not lose the rest: SDK config errors are
     * swallowed, package lookup errors are logged, and display errors fall back to DisplayMetrics
     * sizes.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        try {
            SdkConfig2 config = ModuleRegistry.getInstance(SdkConfig2.class);
            hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), config.getVersionName());
            hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), config.getSDKVersionCode());
        } catch (Exception ignored) {}
        // RELEASE can be null, so a decoded fallback string is stored instead.
        String androidVer = Build.VERSION.RELEASE;
        hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), androidVer != null ? androidVer : StringDecoder.decode(new byte[]{},new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceJsonUtils.getNormalizedManufacturer());
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), model.trim());
        }
        try {
            PackageInfo packageInfo=AppBootstrap.getAppContext().getPackageManager().getPackageInfo(AppBootstrap.getAppContext().getPackageName(),0);
            hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),packageInfo.versionName);
        }catch(Exception e){
            AppLog.logErrorSimple(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLog.logException(LOG_TAG,e);
        }
        // These metrics are the starting values and survive if the display lookup below throws.
        DisplayMetrics displayMetrics = AppBootstrap.getAppContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            android.view.Display display = ((android.view.WindowManager) AppBootstrap.getAppContext().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists only from API 17; on older releases the DisplayMetrics values are
            // kept.
            if (Build.VERSION.SDK_INT >= 17) {
                android.graphics.Point point = new android.graphics.Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Rotation and both dimensions go to the DeviceJsonUtils helpers, which choose the
            // value stored under each of these two keys.
            hashMap.put(StringDecoder.decode(new byte[]{9,70,87,75,86,82,92,110,70,92,73,65,92},new byte[]{}), DeviceJsonUtils.selectIfNotZeroOrTwo(rotation, width, height));
            hashMap.put(StringDecoder.decode(new byte[]{9,70,87,75,86,82,92,110,89,80,68,82,92,77},new byte[]{}), DeviceJsonUtils.selectIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),width);
            hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),height);
        }
        // Android ID is added only when non-empty, so a null or empty ID leaves the key out
        // entirely.
        if (!TextUtils.isEmpty(androidId)) {
            hashMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), androidId);
        }
        Map<String,Object> map=Collections.unmodifiableMap(hashMap);
        logElapsed(startTime);
        return map;
    }

    private void enqueue(String eventName, String category, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // The list is created outside the lock; only the add itself is synchronised.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(eventName, category, payload));
        }
        logElapsed(startTime);
    }

    /**
     * An empty stored value counts as the same day and returns true; otherwise the timestamp is
     * formatted and compared as a string, so a stored value equal to today's formatted date yields
     * true.
     */
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        String storedValue = sessionStore.getValue();
        if (TextUtils.isEmpty(storedValue)) {
            logElapsed(startTime);
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}), Locale.getDefault());
        }
        // Format.format accepts a Number and treats it as epoch milliseconds, hence the boxed
        // Long.
        boolean same=storedValue.equals(dateFormat.format(Long.valueOf(timestamp)));
        logElapsed(startTime);
        return same;
    }

    /**
     * A name matching none of the three decoded constants is silently dropped when not buffered.
     */
    private void processEvent(String eventName, String category, JSONObject jSONObject, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            enqueue(eventName, category, jSONObject);
        } else {
            try {
                if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)){
                    // Device info, then stored keys, then the caller's payload are copied into one
                    // object in that order.
                    JSONObject jSONObject2 = new JSONObject(deviceInfo);
                    synchronized (jsonStore) {
                        DeviceJsonUtils.copyJsonKeys(jsonStore.loadJson(), jSONObject2);
                    }
                    DeviceJsonUtils.copyJsonKeys(jSONObject, jSONObject2);
                    String networkType = NetworkTypeHelper.getNetworkTypeName(AppBootstrap.getAppContext());
                    // Stores a boolean for whether the network type equals a decoded constant,
                    // alongside the type name itself.
                    jSONObject2.put(StringDecoder.decode(new byte[]{},new byte[]{}),networkType.equals(StringDecoder.decode(new byte[]{},new byte[]{})));
                    jSONObject2.put(StringDecoder.decode(new byte[]{},new byte[]{}),networkType);
                    boolean isSameDay = isSameDay(System.currentTimeMillis());
                    jSONObject2.put(StringDecoder.decode(new byte[]{},new byte[]{}), isSameDay);
                    // When the merged object has this key and deviceInfo holds the other, the
                    // deviceInfo value is written in.
                    if (jSONObject2.has(StringDecoder.decode(new byte[]{},new byte[]{})) && deviceInfo.containsKey(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                        jSONObject2.put(StringDecoder.decode(new byte[]{},new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{},new byte[]{})));
                    }
                    // The listeners are not used on this path.
                    ApiClient6.getInstance().sendRequest(category, jSONObject2);
                } else {
                    JSONObject jSONObject3 = new JSONObject();
                    DeviceJsonUtils.copyJsonKeys(jSONObject, jSONObject3);
                    if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)) {
                        ApiClient6.getInstance().sendJson(jSONObject3, successListener, errorListener);
                    } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(eventName)){
                        ApiClient6.getInstance().queueJson(jSONObject3, successListener, errorListener);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        logElapsed(startTime);
    }

    /**
     * Passes null listeners, so callers of this path get no result callback.
     */
    private void sendEvent(String eventName, String category, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        processEvent(eventName, category, jSONObject, null, null);
        logElapsed(startTime);
    }

    /**
     * Only this public entry forwards caller listeners; category is null.
     */
    public void track(JSONObject jSONObject, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        processEvent(StringDecoder.decode(new byte[]{},new byte[]{}), null, jSONObject, successListener, errorListener);
        logElapsed(startTime);
    }

    /**
     * Reports the payload under a fixed decoded event name with a null category.
     */
    public void reportEvent(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), null, jsonObject);
        logElapsed(startTime);
    }

    /**
     * With skipInit true, nothing is done except timing. Otherwise androidId is refreshed before
     * collectDeviceInfo so the new ID lands in the map, and buffered events are then replayed in
     * insertion order and the list cleared.
     */
    public void initialize(boolean skipInit) {
        long startTime = System.currentTimeMillis();
        if (!skipInit) {
            androidId = DeviceInfo2.getAndroidId(AppBootstrap.getAppContext());
            deviceInfo = collectDeviceInfo();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent pendingEvent : pendingEvents) {
                        sendEvent(pendingEvent.eventName, pendingEvent.category, pendingEvent.payload);
                    }
                    pendingEvents.clear();
                }
            }
        }
        logElapsed(startTime);
    }

    /**
     * A null argument is ignored; otherwise the argument is merged into the loaded store and the
     * result saved back under the lock.
     */
    public void mergeIntoStore(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject==null){
            logElapsed(startTime);
            return;
        }
        synchronized (jsonStore) {
            JSONObject storedJson = jsonStore.loadJson();
            DeviceJsonUtils.mergeJson(jsonObject, storedJson);
            jsonStore.saveJson(storedJson);
        }
        logElapsed(startTime);
    }

    /**
     * Replaces the store with an empty object, so later events carry no stored keys.
     */
    public void clearStore() {
        long startTime = System.currentTimeMillis();
        synchronized (jsonStore) {
            jsonStore.saveJson(new JSONObject());
        }
        logElapsed(startTime);
    }

    public void removeKey(String str) {
        long startTime = System.currentTimeMillis();
        synchronized (jsonStore) {
            JSONObject loadJson = jsonStore.loadJson();
            // Removing an absent key changes nothing, but the store is still saved.
            loadJson.remove(str);
            jsonStore.saveJson(loadJson);
        }
        logElapsed(startTime);
    }

    /**
     * Sends an empty payload with the argument as category.
     */
    public void trackNamed(String str) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), str, new JSONObject());
        logElapsed(startTime);
    }

    public void trackWithData(String str, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The argument becomes the category; the event name is a fixed decoded constant.
        sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), str, jsonObject);
        logElapsed(startTime);
    }

    /** Tracks a named event (a stage of AnalyticsReporter's start-up funnel); held until consent like every event. */
    public static void trackEvent(String eventName, JSONObject jsonObject) {
        // The argument named eventName is passed as the category, not as the event name.
        getInstance().trackWithData(eventName, jsonObject);
    }

    public JSONObject getStoredData() {
        long startTime = System.currentTimeMillis();
        JSONObject loadJson;
        synchronized (jsonStore) {
            // Only the load is locked; the returned object is used by the caller outside the lock.
            loadJson = jsonStore.loadJson();
        }
        logElapsed(startTime);
        return loadJson;
    }
}
