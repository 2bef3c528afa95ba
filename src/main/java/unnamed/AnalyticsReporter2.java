/*
 * Builds JSON payloads about the device and about named events, and posts them through
 * JsonObjectRequest2 to addresses produced by encryptWithAbstractKey. reportDeviceInfo gathers
 * install time, user agents, optional location, device flags and a selected remote URL. It starts
 * a URL fetch whose callback fills a shared set, then asks BlackBoxManager for a value and passes
 * everything to sendEvent. sendEvent completes the payload, sends it with one retry and calls
 * syncValue, which persists the install time and emits a tracking event only when it differs from
 * the last stored value. reportEvent sends a flagged event payload and tracks it separately.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter2 extends NetworkHelper {

    /**
     * Preferences store that persists the last value recorded by syncValue, so the comparison
     * carries over between instances.
     */
    private PrefsHelper store;
    /**
     * In-memory copy of the stored value; syncValue compares against it before writing or tracking
     * anything.
     */
    private long lastValue;

    public AnalyticsReporter2(Context context) {
        super(context);
        // The store is opened with the application context from AppBootstrap, not with the context
        // passed to this constructor.
        store = new PrefsHelper(AppBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Seeds lastValue from the store, so a value already recorded by an earlier instance is
        // not tracked again.
        lastValue = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Acts only when value differs from lastValue; a repeated call with the same value does
     * nothing. The field and the store are updated before the tracking data is built, so a
     * JSONException skips only the tracking event, not the saved value.
     */
    private void syncValue(long value) {
        long total = System.currentTimeMillis();
        if (value != lastValue) {
            lastValue = value;
            store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            JSONObject data = new JSONObject();
            try {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSessionId());
                // The tracked value is the millisecond value formatted by DateUtils3.formatMillis,
                // sent next to the current session id.
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils3.formatMillis(lastValue, null));
                EventTracker.getInstance().trackWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799614L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mutates p in place before sending. If adding the fields throws, the exception is printed and
     * the request still goes out with whatever p already holds.
     */
    private void sendEvent(JSONObject p, Set<String> urls, String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener, long value, String blackBox) {
        long total = System.currentTimeMillis();
        try {
            // The black-box value is added only when it is non-empty, so a null or empty result
            // leaves its key out.
            if (!TextUtils.isEmpty(blackBox)) {
                p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blackBox);
            }
            // Copies every URL from the set into a JSON array in the set's iteration order, using
            // explicit indexes 0, 1, 2 and so on.
            JSONArray array = new JSONArray();
            int index = 0;
            for (String s : urls) {
                array.put(index++, s);
            }
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The full payload is logged only when AppBootstrap.isAgreed() returns true.
        if (AppBootstrap.isAgreed()) {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + p.toString());
        }
        // The caller's listeners receive the response, and the request is built with a retry count
        // of 1.
        JsonObjectRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(p)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1).build2().execute();
        // Runs after execute has been called, so the value is recorded whether or not the request
        // later succeeds.
        syncValue(value);
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799614L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the device payload in one try block. Any exception before the BlackBoxManager call is
     * printed and no request is sent.
     */
    public void reportDeviceInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long total = System.currentTimeMillis();
        String url = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject payload = new JSONObject();
            // The install time goes into the payload and is also passed on to sendEvent as the
            // value that syncValue records.
            long firstInstallTime = DeviceInfo2.getFirstInstallTime(context);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            String webUserAgent = DeviceInfo2.getWebUserAgent();
            String userAgent = DeviceInfo2.getSystemUserAgent();
            // Each user agent is URL-encoded and added only when it is non-empty.
            if (!TextUtils.isEmpty(webUserAgent)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webUserAgent));
            }
            if (!TextUtils.isEmpty(userAgent)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            // Location is added only when the app config flag is enabled and a location is
            // returned. Its first two elements go under separate keys.
            if (AppBootstrap.getAppConfig().isEnabledFlag()) {
                double[] location = DeviceInfo2.getLastKnownLocation(context);
                if (null != location) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isSecureSettingEnabled(context));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isAdbEnabled(context));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasActiveInterface());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isSimCardReady());
            // The selected URL is wrapped in a one-element array and added only when it is
            // non-empty.
            String validUrl = RemoteUrlManager.getInstance().getSelectedUrl();
            if (!TextUtils.isEmpty(validUrl)) {
                JSONArray array = new JSONArray();
                array.put(validUrl);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // This set is shared between the fetchUrl callback, which adds the valid URLs, and
            // sendEvent, which serialises whatever the set holds when the BlackBoxManager callback
            // runs.
            Set<String> urls = new HashSet<>();
            RemoteUrlManager.getInstance().fetchUrl(context, resp -> {
                long one = System.currentTimeMillis();
                urls.addAll(RemoteUrlManager.getInstance().getValidUrls());
                long nodot = System.currentTimeMillis() - one;
                if (nodot > 1706499799614L) {
                    System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The request is sent only from inside this callback, so nothing is posted until
            // BlackBoxManager delivers a value.
            BlackBoxManager.requestBlackBox(blackBox -> sendEvent(payload, urls, url, successListener, errorListener, firstInstallTime, blackBox));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799614L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike sendEvent, the event name is logged whether or not AppBootstrap.isAgreed() is true,
     * and the request has no listeners.
     */
    public void reportEvent(String eventName) {
        long total = System.currentTimeMillis();
        String url = encryptWithAbstractKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName);
            JsonObjectRequest2.newBuilder(context)
                    .setUrl(url)
                    .setParams(payload)
                    .setRetryCount(1)
                    .build2()
                    .execute();
            // The tracking event is built after execute has been called. A JSONException here
            // skips only the tracking event, not the request.
            JSONObject data = new JSONObject();
            try {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSessionId());
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                EventTracker.getInstance().trackWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799614L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithAbstractKey(String src) {
        long total = System.currentTimeMillis();
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getChannelId(), getKey(), src);
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799614L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getKey() {
        long total = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799614L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
