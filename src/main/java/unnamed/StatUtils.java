/*
 * Helpers for the statistics cache. createStat turns an event into a Stat stamped with the session
 * id and the server-synced time. buildUploadPayload turns a batch of such Stats into a single JSON
 * upload body, adding each record's age. The remaining methods create handlers on their own
 * started threads and pull a list of strings out of a JSON array.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 工具类
 */
public final class StatUtils {

    @NonNull
    public static Handler newHandler(@NonNull String name) {
        long startTime = System.currentTimeMillis();
        // Same as newHandlerThread with no callback, so messages go to the handler's own
        // handleMessage.
        Handler handler = newHandlerThread(name, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798777L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler;
    }

    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> stats, long createdAt) {
        long startTime = System.currentTimeMillis();
        final JSONObject payload = new JSONObject();
        final JSONArray statArray = new JSONArray();
        try {
            // One "now" is read for the whole batch, so every age is measured from the same
            // instant.
            final long tNow = SyncedClock.getServerTimeMillis();
            final String sessionId = IdGenerator.getSessionId();
            for (Stat item : stats) {
                final JSONObject statObj = new JSONObject();
                statObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.eventName);
                statObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.sessionId);
                final JSONObject statContentObj;
                if (TextUtils.isEmpty(item.content)) {
                    statContentObj = new JSONObject();
                } else {
                    // Content is stored as a JSON string; an empty string (what createStat stores
                    // for null input) becomes an empty object.
                    statContentObj = new JSONObject(item.content);
                }
                statContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                statContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), createdAt);
                statContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.sessionId);

                statObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statContentObj);
                // The age is how long the stat waited in the cache: cached at 1000 and uploaded
                // when the clock reads 4000 gives 3000 ms.
                statObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tNow - item.statCacheTime);
                statArray.put(statObj);
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statArray);
        } catch (JSONException e) {
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798777L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return payload;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798777L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.getSessionId();
        stat.eventName = eventName;
        stat.content = jsonObject == null ? "" : jsonObject.toString();
        stat.statCacheTime = SyncedClock.getServerTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798777L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return stat;
    }

    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798777L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    public static Handler newHandlerThread(@NonNull String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        // The thread has to be started before getLooper(), which otherwise returns null. The
        // thread is not quit here, so its lifetime belongs to whoever holds the returned handler.
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798777L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler;
    }

    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798777L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        JSONArray items = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (items == null || items.length() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499798777L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        List<String> result = new ArrayList<>(items.length());
        for (int i = 0; i < items.length(); i++) {
            // optString yields "" when an element lacks the key, so the result always has one
            // entry per array element.
            result.add(items.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499798777L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
