/*
 * Keeps one process-wide map from request id to the best bid record seen for it, and stores that
 * map as JSON in an MMKV store so it survives restarts. The single instance comes from a holder
 * class, and its constructor loads the stored map. recordBid adds or replaces an entry, markShowed
 * flags one, and buildDisplayMap turns a live entry into string pairs, dropping it instead if it
 * has expired. Each change schedules a full rewrite of the JSON on the main thread through
 * saveRecordsAsync.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidCache {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String recordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The concurrent sorted map lets callers change entries while the main-thread save iterates
     * it, and JSON serialization walks a weakly consistent view without a
     * ConcurrentModificationException.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>(); // 线程安全的ECPM
    /**
     * Field initializers run before the constructor body, so the store is ready when the
     * constructor calls loadRecords.
     */
    private final MMKV kvStore = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private boolean isConfigReady() {
        long startTime = System.currentTimeMillis();
        // Reports only whether createConfig returned non-null for the fixed name.
        boolean ready = AdLoaderDispatcher.createConfig(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only above the fixed threshold, and the returned value never
        // depends on it.
        if (elapsed > 1706499799587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    private void loadRecords() {
        long startTime = System.currentTimeMillis();
        // A missing key yields the empty default, which TextUtils.isEmpty treats like null, so
        // nothing is parsed on a first run.
        String str = kvStore.decodeString(recordsKey, "");
        if (!TextUtils.isEmpty(str)) {
            AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // The anonymous TypeReference keeps the full generic type, so keys come back as
            // Integer and values as BidRecordBean rather than generic JSON objects.
            Map<Integer, BidRecordBean> map = JSON.parseObject(str, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            // Loaded entries are merged as they are, expired ones included; they are removed only
            // later, when buildDisplayMap looks them up.
            if (map != null && !map.isEmpty()) {
                bidRecords.putAll(map);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isExpired(BidRecordBean bidRecord) {
        long startTime = System.currentTimeMillis();
        //超过1天
        boolean expired = System.currentTimeMillis() - bidRecord.requestTime > 24 * 60 * 60 * 1000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public static BidCache getInstance() {
        long startTime = System.currentTimeMillis();
        // The holder class is initialized on this first access, and that creates the instance.
        BidCache instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    //异步更新，可快速返回
    private void saveRecordsAsync() {
        long startTime = System.currentTimeMillis();
        // The post returns at once, and saveRecords reads the map only when it runs, so several
        // quick changes each post a save but every save writes the map as it is at that moment.
        MainThreadPoster.postToMainThread(() -> saveRecords());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveRecords() {
        long startTime = System.currentTimeMillis();
        // The whole map is serialized on every save, so the cost grows with the number of request
        // ids.
        String value = JSON.toJSONString(bidRecords);
        AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        // One key holds the entire map, and each save overwrites it.
        kvStore.encode(recordsKey, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no record exists for requestId or the record has expired; in the expired
     * case it also removes the entry and schedules a save.
     */
    public ArrayMap<String, String> buildDisplayMap(int requestId, boolean hasOperationMin) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, String> bidData = null;
        BidRecordBean bidRecord = bidRecords.get(requestId);
        if (bidRecord != null) {
            if (isExpired(bidRecord)) {
                //直接判定已经移除缓存不下发
                bidRecords.remove(requestId);
                //异步更新
                saveRecordsAsync();
            } else {
                bidData = new ArrayMap<>();
                // sourceType is checked against four fixed strings in order; the first match picks
                // the entry stored, and any other value, null included, falls to the last branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                    bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "" + (int) ((bidRecord.ecpm + AdConfigManager.getInstance().getBidFactor().doubleValue()) * 100.0));
                bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasOperationMin ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // isShowed is set by markShowed, so this entry reflects whether this record was
                // already shown.
                bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecord.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidData;
    }

    /**
     * Only the record's sourceSessionId is compared; the sessionId argument is used just for the
     * log line, and expiry is not checked here.
     */
    public void markShowed(String sessionId, String sourceName, int requestId) {
        long startTime = System.currentTimeMillis();
        AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        BidRecordBean bidRecord = bidRecords.get(requestId);
        // A null sourceName never matches, and the bean is changed in place, so the async save
        // picks up the flag.
        if (bidRecord != null && sourceName != null && sourceName.equals(bidRecord.sourceSessionId)) {
            bidRecord.isShowed = true;
            saveRecordsAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls with a null sourceSessionId or sourceType are only logged, and showResult is logged
     * but not stored in the record.
     */
    public void recordBid(boolean showResult, String sessionId, String sourceSessionId, String positionId,
                          String sourceType, int requestId, double ecpm, String appId, boolean isFinal, long requestTime) {
        long startTime = System.currentTimeMillis();
        String logStr = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(sourceSessionId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(ecpm)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(requestId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(positionId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(sourceType)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(appId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(showResult)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(sessionId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isFinal)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(requestTime)
                .toString();
        AppLog.logVerbose(logTag, logStr);
        if (sourceSessionId != null && sourceType != null) {
            BidRecordBean bidRecord = bidRecords.get(requestId);
            if (bidRecord != null) {
                // The isEnabled check avoids serializing the old record when verbose logging is
                // off.
                if (AppLog.isEnabled()) {
                    AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecord));
                }
            }
            // sessionId must be non-null when a live record exists, since equals is called on it.
            // With the same session and a stored ecpm of 2.0, a new ecpm of 1.5 or 2.0 keeps the
            // old record, but 2.5 replaces it.
            if (bidRecord == null || isExpired(bidRecord) || !sessionId.equals(bidRecord.sessionId) ||
                    bidRecord.ecpm < ecpm) {
                //1、ecpm更高;
                //2、sessionId变了;
                //3、缓存已过期
                bidRecords.put(requestId, new BidRecordBean(sessionId, sourceSessionId, positionId, sourceType, requestId, ecpm,
                        appId, isFinal, requestTime));
                // The save runs only when an entry was replaced, so bids that lose do not rewrite
                // storage.
                saveRecordsAsync();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final class InstanceHolder {
        /**
         * Class initialization runs once, so even concurrent first calls construct only one
         * BidCache.
         */
        private static final BidCache INSTANCE = new BidCache();

        private InstanceHolder() {}

        public static BidCache getInstance() {
            long startTime = System.currentTimeMillis();
            BidCache instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799587L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * The constructor is private, so loading happens only when the holder creates the instance.
     */
    private BidCache() {
        loadRecords();
    }

}
