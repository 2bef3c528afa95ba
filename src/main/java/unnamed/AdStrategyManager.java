/*
 * Coordinates loading of ad strategies through one shared instance, created lazily by
 * InstanceHolder. The constructor takes the StrategyCacheManager singleton, registers itself as
 * its listener and wraps it in a CachedDownloader, which recordEvent, requestConfig and
 * fetchStrategy use. requestStrategy moves state from idle to success or failed, and callbacks
 * given to whenReady are queued until then and released by flushPending. requestStrategyFile and
 * fetchCachedStrategy parse protobuf or JSON replies and let the cache manager merge extra groups
 * before notifying the caller. Every method also times its own body and prints the result only
 * above a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Only requestStrategy's outcome changes the state. Both SUCCESS and FAILED count as finished
     * for isReady and whenReady; they differ only in the Boolean handed to callbacks.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;

    /**
     * Field initializers run before the constructor body, so AppBootstrap.getAppContext() must
     * already return a context when the singleton is first created.
     */
    private final AdAutoStrategyFetcher strategyFetcher = new AdAutoStrategyFetcher(AppBootstrap.getAppContext());
    // Callbacks waiting for the first strategy request to finish
    private final List<AdResultCallback<Boolean>> pendingCallbacks = new ArrayList();
    /**
     * Written by the response handlers and read without a lock by isReady and the first check in
     * whenReady. whenReady reads it again under the pendingCallbacks lock before deciding to
     * queue.
     */
    private int state = STATE_IDLE;
    private final StrategyCacheManager adManager;
    private final CachedDownloader loader;

    /**
     * Static accessor used by the anonymous callback in fetchStrategy to reach the cache manager
     * of the enclosing instance.
     */
    public static StrategyCacheManager getAdManager(AdStrategyManager manager) {
        long startTime = System.currentTimeMillis();
        StrategyCacheManager cacheManager = manager.adManager;
        long elapsed = System.currentTimeMillis() - startTime;
        // Both timestamps bracket a single field read, so the difference stays far below this
        // constant and the print is skipped. The same pattern ends every method in this class.
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheManager;
    }

    /**
     * InstanceHolder is only initialized on its first access, so the manager is built once,
     * lazily, under the JVM's class-initialization guarantee.
     */
    public static AdStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdStrategyManager manager = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * True after a failed request as well, so this reports that the first request finished, not
     * that it succeeded.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = this.state != STATE_IDLE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Delegates to the downloader's prefetch, which returns no result and takes no callback here.
     */
    public void recordEvent(String value, String key) {
        long startTime = System.currentTimeMillis();
        loader.prefetch(value, key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike fetchStrategy, the caller's callback receives the downloader's result directly and no
     * strategy is loaded into the cache manager.
     */
    public void requestConfig(String value, String key, ResultCallback4<String> callback) {
        long startTime = System.currentTimeMillis();
        loader.fetch(value, key, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Answers at once when the strategy request has finished, otherwise queues the callback
    public void whenReady(AdResultCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        int currentState = this.state;
        // First, unlocked check for the fast path. Inside the lock the state is read again,
        // because a handler may finish between this read and acquiring the lock. In that case the
        // callback is answered directly instead of being queued after the flush already ran.
        if (currentState == STATE_IDLE) {
            List callbacks = this.pendingCallbacks;
            synchronized (callbacks) {
                AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (this.state == STATE_IDLE) {
                    this.pendingCallbacks.add(callback);
                } else {
                    // Callbacks answered here run on the calling thread, whereas queued ones are
                    // posted to the main thread by flushPending.
                    callback.deliver(this.state == STATE_SUCCESS);
                }
            }
        } else {
            boolean result = currentState == STATE_SUCCESS;
            callback.deliver(result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no effect once flushPending has cleared the queue, or for a callback that was answered
     * immediately and never queued.
     */
    public void removeReadyCallback(AdResultCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        List callbacks = this.pendingCallbacks;
        synchronized (callbacks) {
            this.pendingCallbacks.remove(callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void onStrategyLoaded(ResultCallback4<AdRecord> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        // The state is set before the caller and queued callbacks are notified, so whenReady calls
        // made from inside those callbacks answer at once rather than queue. Success overwrites
        // any earlier state, including FAILED.
        this.state = STATE_SUCCESS;
        callback.onSuccess(AdAutoStrategyConverter.convertResponse(response));
        flushPending(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Hands the result to every queued callback on the main thread and empties the queue
    private void flushPending(boolean success) {
        long startTime = System.currentTimeMillis();
        List callbacks = this.pendingCallbacks;
        try {
            synchronized (callbacks) {
                if (this.pendingCallbacks.size() > 0) {
                    AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                Iterator iterator = this.pendingCallbacks.iterator();
                while (iterator.hasNext()) {
                    final AdResultCallback<Boolean> adCallback = (AdResultCallback<Boolean>)iterator.next();

                    // Each lambda captures its own callback reference, so clearing the list
                    // afterwards does not affect callbacks already posted.
                    MainThreadPoster.runOnMain(() -> {
                        long lambdaStart = System.currentTimeMillis();
                        adCallback.deliver(success);
                        long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                        if (lambdaElapsed>1706499799406L) {
                            System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }

                // Clearing inside the same lock means a callback is delivered at most once per
                // flush. whenReady queues nothing after this, because the state has left idle
                // before the flush.
                this.pendingCallbacks.clear();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1706499799406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void onStrategyError(ResultCallback4<AdRecord> callback, VolleyError err) {
        long startTime = System.currentTimeMillis();
        callback.onError(err.getMessage());
        // Only an idle state becomes FAILED, so an error arriving after a success leaves SUCCESS
        // in place. The flush still runs and finds an empty queue.
        if (this.state == STATE_IDLE) {
            this.state = STATE_FAILED;
        }

        this.flushPending(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void onFileStrategyLoaded(Response.Listener<AdRecord> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        AdRecord parsed = AutoStrategyConverter.parseResponse(response);
        // Copied before caching so that the base groups come first in the merged list. For
        // example, with 2 groups and 3 extra groups, the listener sees 5 extra groups, the 2 base
        // groups first.
        ArrayList<AdRecord.Group> allGroups = new ArrayList<>();
        ArrayList<AdRecord.Group> groups = parsed.getGroups();
        allGroups.addAll(groups);
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            adManager.cacheStrategy((AdRecord.Group) iterator.next());
        }
        // The merge completes in the cache manager's callback, so the caller's listener fires from
        // there, possibly after this method returns. A null listener skips notification, but the
        // groups are still cached and merged.
        adManager.updateStrategies(parsed.getExtraGroups(), extraGroups -> {
            long lambdaStart = System.currentTimeMillis();
            allGroups.addAll(extraGroups);
            parsed.setExtraGroups(allGroups);
            if (callback != null) {
                callback.onResponse(parsed);
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed>1706499799406L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseJsonStrategies(Response.Listener<AdRecord> callback, JSONObject json) {
        long startTime = System.currentTimeMillis();
        AdRecord parsed = new AdRecord();
        ArrayList<AdRecord.Group> allGroups = new ArrayList<>();
        // The list is attached before it is filled. Both the parsed groups and, later, the groups
        // returned by updateStrategiesFromJson land in the same list the listener reads.
        parsed.setExtraGroups(allGroups);

        String groupsData = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // fastjson maps each element of the first array to AdRecord.Group. The second array goes
        // unchanged to the cache manager.
        List<AdRecord.Group> groups = JSON.parseArray(groupsData, AdRecord.Group.class);
        allGroups.addAll(groups);

        JSONArray strategies = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

        adManager.updateStrategiesFromJson(strategies, extraGroups -> {
                    long lambdaStart = System.currentTimeMillis();
                    allGroups.addAll(extraGroups);

                    if (callback != null) {
                        callback.onResponse(parsed);
                    }
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1706499799406L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Only the success path is wrapped. Failures go straight to errorListener, so no groups are
     * cached and the listener is not called.
     */
    public void requestStrategyFile(final Response.Listener<AdRecord> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        strategyFetcher.requestAutoStrategyFile(
                response -> onFileStrategyLoaded(callback, response),
                errorListener
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON counterpart of requestStrategyFile. Errors reach errorListener without touching the
     * cache manager.
     */
    public void fetchCachedStrategy(final Response.Listener<AdRecord> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        strategyFetcher.requestStrategyConfig(
                response -> parseJsonStrategies(callback, response),
                errorListener
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only this request drives the idle, success or failed state and releases the whenReady queue.
     * Success and error both go through handlers that notify the caller before flushing.
     */
    public void requestStrategy(final ResultCallback4<AdRecord> callback) {
        long startTime = System.currentTimeMillis();
        strategyFetcher.requestAutoStrategy(
                response -> onStrategyLoaded(callback, response),
                error -> onStrategyError(callback, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchStrategy(final String appId, final String unitId) {
        long startTime = System.currentTimeMillis();
        loader.fetch(appId, unitId, new ResultCallback4<String>() {
            // Once the downloader reports success, the strategy for the same appId and unitId is
            // loaded into the cache manager. onSuccess forwards here.
            public void handleSuccess(String result) {
                long startTime = System.currentTimeMillis();
                StrategyCacheManager cacheManager = AdStrategyManager.getAdManager(AdStrategyManager.this);
                cacheManager.loadStrategy(appId, unitId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1706499799405L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                // A failed download only runs the timing check: nothing is loaded and the state is
                // unchanged.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1706499799405L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String result) {
                long startTime = System.currentTimeMillis();
                this.handleSuccess(result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1706499799405L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1706499799406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdStrategyManager() {
        // The cache manager must be assigned before setListener and the downloader's construction,
        // since both use it.
        this.adManager = StrategyCacheManager.getInstance();
        this.adManager.setListener(this);
        this.loader = new CachedDownloader(this.adManager);
    }

    public static final class InstanceHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {}

        public static AdStrategyManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdStrategyManager manager = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1706499799405L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }

    }
}
