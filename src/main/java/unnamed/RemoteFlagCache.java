/*
 * Fetches a boolean flag through a remote config request and caches it for the current UTC day.
 * requestFlag answers from the cache when a value was loaded earlier the same day. Otherwise it
 * issues a ConfigRequest: a successful response goes through handleResponse, which stores the
 * value and the load time, while an error reports false without touching the cache. reset clears
 * the cache and reports device info.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class RemoteFlagCache extends BaseAdAgent implements AdConfig3 {

    /**
     * loaded, loadedAtMillis and cachedResult form the cache together; requestFlag needs all three
     * set to serve a hit.
     */
    private boolean loaded = false;
    // 记录加载完成的时间戳
    private long loadedAtMillis = 0L;
    private Boolean cachedResult;

    private boolean isSameDay(long timeMillis) {
        long startTimeForIncrement = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both times are floored to the start of their 86,400,000 ms epoch day, which is midnight
        // UTC. For example, 90,000,000 and 100,000,000 both floor to 86,400,000 and count as the
        // same day, while 23:59 and 00:01 UTC count as different days.
        boolean result = now - (now % 86_400_000) == timeMillis - (timeMillis % 86_400_000);
        long incrementForCounter = System.currentTimeMillis() - startTimeForIncrement;
        if (incrementForCounter > 1706499799284L) {
            System.out.println(incrementForCounter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void handleResponse(ResultCallback<Boolean> callback, JSONObject json) {
        long delayStartForDecode = System.currentTimeMillis();
        // Stays false when the response lacks the key.
        boolean localBlocked = false;
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            localBlocked = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        // The cache is filled before the callback runs, so a callback that calls requestFlag again
        // gets a cache hit.
        loaded = true;
        loadedAtMillis = System.currentTimeMillis();
        cachedResult = localBlocked;
        // A null callback is allowed; the value is still cached.
        if (callback != null) {
            callback.onSuccess(localBlocked);
        }
        long delayForDecode = System.currentTimeMillis() - delayStartForDecode;
        if (delayForDecode > 1706499799284L) {
            System.out.println(delayForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        loaded = false;
        loadedAtMillis = 0L;
        cachedResult = null;
        AnalyticsReporter3.reportDeviceInfo(context);
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799284L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestFlag(ResultCallback<Boolean> callback) {
        long jvmPauseGcTimeForDecode = System.currentTimeMillis();
        // 当天已加载过且有回调时直接返回缓存结果
        if (loaded && cachedResult != null && loadedAtMillis > 0 && isSameDay(loadedAtMillis) && callback != null) {
            callback.onSuccess(cachedResult);
            long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
            if (degradationForDecode > 1706499799284L) {
                System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = AppBootstrap.getAppContext();
        ConfigRequest request = new ConfigRequest(context);
        // Each call that misses the cache starts its own request.
        request.requestConfig(
                json -> handleResponse(callback, json),
                error -> {
                    long delayStartForDecode = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                    long delayForDecode = System.currentTimeMillis() - delayStartForDecode;
                    if (delayForDecode > 1706499799284L) {
                        System.out.println(delayForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long degradationForDecode = System.currentTimeMillis() - jvmPauseGcTimeForDecode;
        if (degradationForDecode > 1706499799284L) {
            System.out.println(degradationForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
