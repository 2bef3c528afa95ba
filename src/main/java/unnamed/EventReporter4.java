package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Static stats facade of the ad core: turns ad statistics (MediaItem2, ConnectionState...) into events for the stats uploader (EventTracker2).
 * <p>
 * The names of the events and of their extra keys are hidden strings.
 */
public final class EventReporter4 {

    /** Log tag of the ad config and position logs. */
    public static final String logTag = "EventReporter4";

    private static final String EVENT_AD_STEP = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_AD_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_AD_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_AD_BID_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_POSITION_REQUEST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_POSITION_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_POSITION_EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_POSITION_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_POSITION_LOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_POSITION_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_AD_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_AD_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_AD_CACHE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_AD_TIMING = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_CONFIG_LOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_SUMMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_CHAIN_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LOSS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_POSITION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_START_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_END_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_RECORD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_POSITION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LIMIT_STG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LIMIT_AD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LIMIT_PLATFORM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SHOW_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ECPM_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BID_ECPM_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private EventReporter4() {
    }

    /** A new random id (UUID without dashes) for a request, an impression or a position entry. */
    public static String getVersion() {
        return IdGenerator.generateId();
    }

    /** Sends one event with its properties through the stats uploader. */
    public static void sendTimed(String eventName, JSONObject properties) {
        Context context = AppBootstrap.getAppContext();
        if (context == null) {
            return;
        }
        EventTracker2.getInstance(context).dispatchEvent(eventName, properties);
    }

    /** Posts an object (log entry, error...) on the SDK's event bus. */
    public static void reportObject(Object object) {
        StatsReporter.reportObject(object);
    }

    /** Reports that the ad of a position is being shown, with the position key and the key of the shown chain. */
    public static void sendKeyValue(String positionKey, String slotKey) {
        Context context = AppBootstrap.getAppContext();
        if (context == null) {
            return;
        }
        EventTracker2.getInstance(context).logPair(positionKey, slotKey);
    }

    /** Reports a step of an ad load (code and message) with the loader's statistics. */
    public static void reportEvent(MediaItem2 stats, int code, String message) {
        JSONObject extra = new JSONObject();
        put(extra, KEY_CODE, code);
        put(extra, KEY_MESSAGE, message);
        send(EVENT_AD_STEP, stats, extra);
    }

    /** Reports the bidding result of an ad: lost ({@code isLoss}) or won, at the price in cents. */
    public static void reportEvent(MediaItem2 stats, boolean isLoss, int priceCent) {
        JSONObject extra = new JSONObject();
        put(extra, KEY_LOSS, isLoss);
        put(extra, KEY_PRICE, priceCent);
        send(EVENT_AD_BID_RESULT, stats, extra);
    }

    /** Reports why a loader was left out (status code) with its statistics. */
    public static void reportStatus(MediaItem2 stats, int status) {
        JSONObject extra = new JSONObject();
        put(extra, KEY_STATUS, status);
        send(EVENT_AD_STATUS, stats, extra);
    }

    /** Reports a code (e.g. 1: a cached loader expired) with the loader's statistics. */
    public static void reportEventWithCode(MediaItem2 stats, int code) {
        JSONObject extra = new JSONObject();
        put(extra, KEY_CODE, code);
        send(EVENT_AD_CODE, stats, extra);
    }

    /** Reports the request of a position. */
    public static void reportDeviceInfo(MediaItem2 item) {
        send(EVENT_POSITION_REQUEST, item, null);
    }

    /** Reports the detailed statistics of a position load. */
    public static void uploadDetailedReport(MediaItem2 item) {
        send(EVENT_POSITION_DETAIL, item, null);
    }

    /** Reports a position event record with the position's load record, a code and a message. */
    public static void report(Object record, ConnectionState positionRecord, int code, String message) {
        JSONObject json = toJson(record);
        put(json, KEY_POSITION, toJson(positionRecord));
        put(json, KEY_CODE, code);
        put(json, KEY_MESSAGE, message);
        sendTimed(EVENT_POSITION_EVENT, json);
    }

    /** Reports that a position was shown (its load record). */
    public static void reportSummary(ConnectionState positionRecord) {
        sendTimed(EVENT_POSITION_SHOW, toJson(positionRecord));
    }

    /** Reports the load request of a position (its load record). */
    public static void reportRequest(ConnectionState positionRecord) {
        sendTimed(EVENT_POSITION_LOAD, toJson(positionRecord));
    }

    /** Reports the final load record of a position session. */
    public static void uploadSessionReport(ConnectionState positionRecord) {
        sendTimed(EVENT_POSITION_SESSION, toJson(positionRecord));
    }

    /** Reports the result of an ad (code and message) with its statistics and the position's load record. */
    public static void reportAdResult(MediaItem2 stats, ConnectionState positionRecord, int code, String message) {
        JSONObject extra = new JSONObject();
        put(extra, KEY_RECORD, positionRecord != null ? toJson(positionRecord) : null);
        put(extra, KEY_CODE, code);
        put(extra, KEY_MESSAGE, message);
        send(EVENT_AD_RESULT, stats, extra);
    }

    /** Reports the statistics of a bidding loader. */
    public static void reportAdDetail(MediaItem2 item) {
        send(EVENT_AD_DETAIL, item, null);
    }

    /** Reports that a loader was put into (or taken from) a cache, with the position, its state and the ad id. */
    public static void reportIndexed(MediaItem2 item, String positionId, int state, String adId) {
        JSONObject extra = new JSONObject();
        put(extra, KEY_POSITION_ID, positionId);
        put(extra, KEY_STATE, state);
        put(extra, KEY_AD_ID, adId);
        send(EVENT_AD_CACHE, item, extra);
    }

    /** Reports the timing of a task (start and end uptime, duration) with its statistics. */
    public static void reportFullEvent(MediaItem2 item, long startTime, long endTime, long duration) {
        JSONObject extra = new JSONObject();
        put(extra, KEY_START_TIME, startTime);
        put(extra, KEY_END_TIME, endTime);
        put(extra, KEY_DURATION, duration);
        send(EVENT_AD_TIMING, item, extra);
    }

    /** Reports how long the ad config took to load (the event's start and end times). */
    public static void logElapsed(MediaItem2 event) {
        JSONObject extra = new JSONObject();
        if (event != null) {
            put(extra, KEY_DURATION, event.getEndTime() - event.getStartTime());
        }
        send(EVENT_CONFIG_LOAD, event, extra);
    }

    /** Reports a stored statistics summary. */
    public static void submitSummary(MediaItem2 item) {
        send(EVENT_SUMMARY, item, null);
    }

    /** Reports a fault of a loader chain (code and log). */
    public static void reportError(int code, String message) {
        JSONObject json = new JSONObject();
        put(json, KEY_CODE, code);
        put(json, KEY_MESSAGE, message);
        sendTimed(EVENT_CHAIN_ERROR, json);
    }

    /** Writes the position's limit settings (limit strategy, limited ads and platforms, show and eCPM limits) into the statistics. */
    public static void applyLimitConfig(MediaItem2 item, PositionConfigBean bean) {
        if (item == null || bean == null) {
            return;
        }
        JSONObject limits = new JSONObject();
        put(limits, KEY_LIMIT_STG, bean.getLimitStg());
        if (bean.getLimitAdId() != null) {
            put(limits, KEY_LIMIT_AD_ID, new JSONArray(bean.getLimitAdId()));
        }
        if (bean.getLimitPlatform() != null) {
            put(limits, KEY_LIMIT_PLATFORM, new JSONArray(bean.getLimitPlatform()));
        }
        put(limits, KEY_SHOW_LIMIT, bean.getShowLimit());
        put(limits, KEY_ECPM_LIMIT, bean.getEcpmLimit());
        put(limits, KEY_BID_ECPM_LIMIT, bean.getBidEcpmLimit());
        item.setExtra(limits.toString());
    }

    /** Sends the statistics (as JSON) merged with the extra properties. */
    private static void send(String eventName, MediaItem2 item, JSONObject extra) {
        JSONObject json = toJson(item);
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(json, key, extra.opt(key));
            }
        }
        sendTimed(eventName, json);
    }

    /** The object's fields as JSON; an empty object for null or when it cannot be converted. */
    private static JSONObject toJson(Object object) {
        if (object == null) {
            return new JSONObject();
        }
        try {
            String text = GsonUtils.toJson(object);
            if (!TextUtils.isEmpty(text)) {
                return new JSONObject(text);
            }
        } catch (Exception e) {
            AppLog.logException(logTag, e);
        }
        return new JSONObject();
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            AppLog.logException(logTag, e);
        }
    }
}
