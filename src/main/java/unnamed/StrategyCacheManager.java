/*
 * Keeps per-ad-unit strategy data in step between server group lists, the in-memory cache in
 * AdCacheStore and protobuf files under the app's external files directory. An update call matches
 * each incoming group by code against one cache snapshot, fills in cached sections, and hands the
 * whole list to the callback at once. Groups without sections then go to the listener for a config
 * request, and each success reads that unit's file, converts it and adds it to AdCacheStore. The
 * listener is shared state used by both the request and the failure paths, so setListener must run
 * before any update that has pending groups.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyCacheManager {
    private final Context context;
    /**
     * Created lazily by getInstance. The constructor is private, so getInstance is the only way to
     * get an instance.
     */
    private static StrategyCacheManager instance = null;
    /**
     * Subdirectory under the external files directory that holds one file per ad unit id, named by
     * the id itself; see getCacheFile.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    // null selects the root of the app's external files directory
    private static final String dirType = null;

    /**
     * Receives config requests from waitForDownloads and failure events from loadStrategy. It
     * stays null until setListener runs.
     */
    private AdStrategyManager listener;

    private StrategyCacheManager(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance on the first call from the application context supplied by AppBootstrap,
     * then returns that same object on every later call.
     */
    public static StrategyCacheManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyCacheManager(AppBootstrap.getAppContext());
        }
        StrategyCacheManager result = instance;
        long executionTime = System.currentTimeMillis() - startTime;
        // Each method times itself and prints the elapsed time only when it exceeds this fixed
        // threshold. The same pattern recurs throughout and never changes a method's result.
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Searches extra groups before regular groups, so a code present in both resolves to the extra
     * group's sections. Returns null when the record is null or no code matches. For example, with
     * extra groups [A] and groups [A, B], code A yields the extra A's sections, B yields the
     * regular B's and C yields null. The code must be non-null, since equals is called on it.
     */
    private ArrayList<AdRecord.Section> findStrategyItems(AdRecord strategyData, String code) {
        long startTime = System.currentTimeMillis();
        ArrayList<AdRecord.Section> result = null;
        if (strategyData == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799403L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The first match ends the search, so a later group with the same code is never read.
        if (strategyData.getExtraGroups() != null && strategyData.getExtraGroups().size() > 0) {
            for (AdRecord.Group group : strategyData.getExtraGroups()) {
                if (code.equals(group.getCode())) {
                    result = group.getSections();
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1706499799403L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        if (strategyData.getGroups() != null && strategyData.getGroups().size() > 0) {
            for (AdRecord.Group group : strategyData.getGroups()) {
                if (code.equals(group.getCode())) {
                    result = group.getSections();
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1706499799403L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Appends every pending group to results, then waits up to 30 seconds until each group either
     * already has sections or has had its config request answered. The await runs in a task posted
     * through MainThreadPoster, so this method returns without waiting. The task only logs whether
     * the count reached zero, how many remain and how long the wait took.
     */
    private void waitForDownloads(List<AdRecord.Group> results, List<AdRecord.Group> asyncRequests) {
        long startTime = System.currentTimeMillis();
        if (asyncRequests.size() == 0) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799403L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One count per pending group. For example, three pending groups where one already has
        // sections start at 3 and drop to 2 before any request is sent.
        CountDownLatch latch = new CountDownLatch(asyncRequests.size());
        // Taken before the requests are sent, so the logged wait time includes request time, not
        // just the time spent in await.
        long waitStart = System.currentTimeMillis();
        for (AdRecord.Group strategyGroup : asyncRequests) {
            // The title is passed on as the ad code and the code as the ad unit id. loadStrategy
            // later writes that title back onto the converted group.
            String adCode = strategyGroup.getTitle();
            String adUnitId = strategyGroup.getCode();
            results.add(strategyGroup);
            // A group that already carries sections needs no request, so its count is released
            // here.
            if (strategyGroup.getSections() != null && strategyGroup.getSections().size() > 0) {
                latch.countDown();
                continue;
            }
            listener.requestConfig(adUnitId, adCode, new ResultCallback4() {
                @Override
                public void onError(String error) {
                    long errorHandlerStart = System.currentTimeMillis();
                    // Counting down on error stops a failed request from holding the latch until
                    // the timeout.
                    latch.countDown();
                    long errorHandlerTime = System.currentTimeMillis() - errorHandlerStart;
                    if (errorHandlerTime > 1706499799403L) {
                        System.out.println(errorHandlerTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The latch is released before loadStrategy runs, so the waiting task can finish
                // before the strategy reaches AdCacheStore.
                public void handleSuccess(String result) {
                    long successHandlerStart = System.currentTimeMillis();
                    latch.countDown();
                    loadStrategy(adUnitId, adCode);
                    long successHandlerTime = System.currentTimeMillis() - successHandlerStart;
                    if (successHandlerTime > 1706499799403L) {
                        System.out.println(successHandlerTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long callbackStart = System.currentTimeMillis();
                    // The result is cast to String. A result of another type throws
                    // ClassCastException here, before the latch is counted down.
                    handleSuccess((String) result);
                    long callbackTime = System.currentTimeMillis() - callbackStart;
                    if (callbackTime > 1706499799403L) {
                        System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        MainThreadPoster.postToMainThread(() -> {
            long coroutineStart = System.currentTimeMillis();
            try {
                // await returns true when the count reached zero within 30 seconds and false on
                // timeout. The outcome only changes the logged status text.
                String latchStatus = latch.await(30L, TimeUnit.SECONDS)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                long latchWaitTime = System.currentTimeMillis() - waitStart;
                AppLog.logDebugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + latchStatus +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + latchWaitTime +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } catch (InterruptedException e) {
                // interruption while waiting is ignored
            }
            long coroutineTime = System.currentTimeMillis() - coroutineStart;
            if (coroutineTime > 1706499799403L) {
                System.out.println(coroutineTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the file exists and File.delete succeeds. A null file, a missing file
     * or a failed delete returns false. A thrown exception, such as SecurityException, is logged
     * with the absolute path and also gives false.
     */
    public boolean deleteFile(File file) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (file != null && file.exists()) {
            try {
                result = file.delete();
            } catch (Exception e) {
                AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799403L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes the given group's entry from AdCacheStore; nothing on disk is touched.
     */
    public void cacheStrategy(AdRecord.Group strategyGroup) {
        long startTime = System.currentTimeMillis();
        AdCacheStore.removeAdCacheEntry(strategyGroup);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the protobuf file stored for adUnitId, converts it to a group titled with adCode and
     * adds it to AdCacheStore. Read or parse exceptions are printed and then handled like a
     * missing file.
     */
    public void loadStrategy(String adUnitId, String adCode) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = readStrategy(adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null strategy, or one with no tables, logs a warning and reports the unit and code
        // through listener.recordEvent. Nothing is cached in that case.
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            AppLog.logWarning(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
            );
            listener.recordEvent(adUnitId, adCode);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799403L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdRecord.Group strategyGroup = AdAutoStrategyConverter.convertStrategy(strategy);
        // Setting the title to the ad code matches how waitForDownloads reads the ad code back
        // through getTitle.
        strategyGroup.setTitle(adCode);
        AdCacheStore.addAdCacheItem(strategyGroup);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AdStrategyManager listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the path external files directory, then cacheDirName, then adUnitId, creating the
     * directory when absent. The file itself is neither created nor checked here.
     */
    public File getCacheFile(String adUnitId) {
        long startTime = System.currentTimeMillis();
        File externalStorageDir = context.getExternalFilesDir(dirType);
        File cacheDir = new File(externalStorageDir, cacheDirName);
        if (!cacheDir.exists()) {
            // The result of mkdirs is ignored, so a failure only shows later as a missing file.
            cacheDir.mkdirs();
        }
        File result = new File(cacheDir, adUnitId);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Matches server groups against cached sections, returns the full list through the callback at
     * once, then requests the groups that had none. The result keeps the order of adGroups. Null
     * or empty input gives an empty list, delivered only when callback is non-null.
     */
    @WorkerThread
    public void updateStrategies(ArrayList<AdRecord.Group> adGroups, ResultCallback3<List<AdRecord.Group>> callback) {
        long startTime = System.currentTimeMillis();
        if (adGroups == null || adGroups.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799403L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<AdRecord.Group> pendingGroups = new ArrayList<>();
        List<AdRecord.Group> result = new ArrayList<>();
        // The snapshot is taken once, before the loop, so every group is matched against the same
        // cache state.
        AdRecord cachedReport = AdCacheStore.getCurrentAdCacheState();

        for (int i = 0; i < adGroups.size(); i++) {
            AdRecord.Group serverGroup = adGroups.get(i);
            ArrayList<AdRecord.Section> items = findStrategyItems(cachedReport, serverGroup.getCode());
            // A null result (no matching code) and an empty one (code found without sections) both
            // take the else branch. They differ only in the debug message.
            if (null != items && items.size() > 0) {
                // The server group object itself receives the cached sections and is added to
                // result; no copy is made.
                serverGroup.setSections(items);
                result.add(serverGroup);
            } else {
                if (items == null) {
                    AppLog.logDebugChunked(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    serverGroup.getCode() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                } else {
                    AppLog.logDebugChunked(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    serverGroup.getCode() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                pendingGroups.add(serverGroup);
                result.add(serverGroup);
            }
        }
        // Called before any download starts, so pending groups arrive without sections. Their
        // strategies only become available later, through AdCacheStore after loadStrategy.
        callback.onResult(result);

        if (pendingGroups.size() > 0) {
            waitForDownloads(result, pendingGroups);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the whole file as one AdAutoStrategy message. Try-with-resources closes the stream
     * both on success and when parsing throws, and a missing file throws FileNotFoundException.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result;
        try (FileInputStream input = new FileInputStream(file)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String adUnitId) throws Exception {
        long startTime = System.currentTimeMillis();
        File strategyFile = getCacheFile(adUnitId);
        if (strategyFile.exists() && strategyFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy finalStrategy = parseStrategyFile(strategyFile);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799403L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalStrategy;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @WorkerThread
    public void updateStrategiesFromJson(JSONArray jsonAdSpacerArray, ResultCallback3<List<AdRecord.Group>> callback) {
        long startTime = System.currentTimeMillis();
        if (jsonAdSpacerArray == null || jsonAdSpacerArray.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799403L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<AdRecord.Group> pendingGroups = new ArrayList<>();
        List<AdRecord.Group> result = new ArrayList<>();

        AdRecord report = AdCacheStore.getCurrentAdCacheState();

        AdRecord.Group serverGroup;
        for (int i = 0; i < jsonAdSpacerArray.length(); i++) {
            // Each element must be a JSON object: optJSONObject returns null otherwise, and the
            // toString call on the next line would then throw.
            JSONObject jsonGroup = jsonAdSpacerArray.optJSONObject(i);
            serverGroup = JSON.parseObject(jsonGroup.toString(), AdRecord.Group.class);

            // The cache snapshot read before the loop is reused for every element, as in
            // updateStrategies.
            ArrayList<AdRecord.Section> items = findStrategyItems(report, serverGroup.getCode());
            if (null != items && items.size() > 0) {
                serverGroup.setSections(items);
                result.add(serverGroup);
            } else {
                if (items == null) {
                    AppLog.logDebugChunked(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    serverGroup.getCode() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                } else {
                    AppLog.logDebugChunked(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    serverGroup.getCode() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                pendingGroups.add(serverGroup);
                result.add(serverGroup);
            }
        }

        callback.onResult(result);

        if (pendingGroups.size() > 0) {
            waitForDownloads(result, pendingGroups);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the same path as getCacheFile but returns null unless the file exists and can be
     * read. The cache directory is still created as a side effect.
     */
    public File getReadableCacheFile(String adUnitId) {
        long startTime = System.currentTimeMillis();
        File cacheFile = getCacheFile(adUnitId);
        if (cacheFile.exists() && cacheFile.canRead()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1706499799403L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheFile;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1706499799403L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
