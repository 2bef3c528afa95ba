/*
 * Caches an AdRecord in two layers. The first is a process-wide map of soft references keyed by
 * mainKey. The second is an MMKV store opened by storeName, where each group is stored as JSON
 * under its own code and keyListKey holds the joined list of codes. setCache fills memory at once
 * and posts persistCache, which rewrites the code list and timestamp and then calls
 * removeStaleKeys. getCache reads memory first and falls back to loadCache, while updateItem and
 * saveItemAsync post saveItem to rewrite a single group.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description: 以MMKV缓存Report数据，每个分组单独存储
 */
public class MmkvCacheStore {

    // MMKV文件名
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 保存时会被清除的旧key
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 内存缓存及MMKV中的主key
    public static final String mainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 缓存时间的key
    public static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 对每个模块key进行单独存储，需要单独保存每个key，这个key表示了所有key拼接
    private static final String keyListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Soft references let the garbage collector drop the cached record under memory pressure, so
     * every reader must handle a cleared reference; the concurrent map allows calls from several
     * threads.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Returns the memory copy when the soft reference still holds an AdRecord; otherwise it
     * rebuilds from MMKV and stores the result back only when it is non-null, so an absent disk
     * cache is re-read on every call.
     */
    public static AdRecord getCache() {
        long start = System.currentTimeMillis();
        //先从内存缓存获取
        AdRecord resp = null;
        SoftReference<Object> objectSoftReference = memoryCache.get(mainKey);
        // get() returns null once the referent has been collected, and instanceof is false for
        // null, so both a missing entry and a collected one fall through to loadCache.
        Object cached = objectSoftReference != null ? objectSoftReference.get() : null;
        if (cached instanceof AdRecord) {
            resp = (AdRecord) cached;
            long elapsed = System.currentTimeMillis() - start;
            // Elapsed time is printed only when it exceeds this fixed threshold; the same timing
            // pattern recurs throughout the class and never affects the returned values.
            if (elapsed > 1706499799543L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resp;
        }
        //没有的话从MMKV中读取出，存到内存中
        resp = loadCache();//loadCache获取不到的话为null
        if (resp != null) {
            memoryCache.put(mainKey, new SoftReference<>(resp));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resp;
    }

    /**
     * 删除本次不再包含的旧key对应的缓存
     */
    private static void removeStaleKeys(MMKV mmkv, String lastKeyList, String keyList) throws Exception {
        long start = System.currentTimeMillis();
        // With no previous code list there is nothing to compare, so the method returns before
        // splitting anything.
        if (TextUtils.isEmpty(lastKeyList)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799540L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each old code that is absent from the new list loses both its MMKV entry and its
        // readable cache file from StrategyCacheManager. For example, old codes A, B, C and new
        // codes B, D remove A and C. The nested scan costs old × new comparisons.
        String[] lastKeys = lastKeyList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] keys = keyList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String lastKey : lastKeys) {
            boolean exist = false;
            for (String key : keys) {
                if (lastKey.equals(key)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {//移除本次未包含的旧key
                mmkv.remove(lastKey);
                StrategyCacheManager strategyCacheManager = StrategyCacheManager.getInstance();
                strategyCacheManager.deleteFile(strategyCacheManager.getReadableCacheFile(lastKey));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单独保存每个分组
     */
    @WorkerThread
    private static void saveItem(MMKV mmkv, AdRecord.Group item) {
        long start = System.currentTimeMillis();
        // The whole group is serialized with fastjson under its own code, which is the same key
        // that loadCache reads and removeStaleKeys deletes.
        String itemValue = JSON.toJSONString(item);
        mmkv.encode(item.getCode(), itemValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void persistCache(AdRecord resp) {
        long persistStart = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - persistStart;
            if (elapsed > 1706499799540L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV mmkv = MmkvStore.openStore(storeName);
        mmkv.remove(cacheKey);
        StringBuilder cacheValue = new StringBuilder();
        List<AdRecord.Group> items = new ArrayList<>();
        // groups come first and extraGroups after them, and either list may be null.
        if (null != resp.getGroups()) {
            items.addAll(resp.getGroups());
        }
        if (null != resp.getExtraGroups()) {
            items.addAll(resp.getExtraGroups());
        }
        try {//拼接所有分组的code
            // A separator goes between codes but not after the last one, so codes X, Y, Z give X,
            // sep, Y, sep, Z; an empty list yields an empty string.
            for (int i = 0; i < items.size(); i++) {
                cacheValue.append(items.get(i).getCode());
                if (i != (items.size() - 1)) {
                    cacheValue.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String keyListStr = cacheValue.toString();
            // The previous list has to be read before it is overwritten, because removeStaleKeys
            // needs the old codes to find the ones that disappeared.
            String lastKeyList = mmkv.decodeString(keyListKey);
            mmkv.encode(keyListKey, keyListStr);
            mmkv.encode(timestampKey, System.currentTimeMillis());
            //删除修改前有、修改后没有的key
            removeStaleKeys(mmkv, lastKeyList, keyListStr);
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + keyListStr);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long elapsed = System.currentTimeMillis() - persistStart;
        if (elapsed > 1706499799540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether MMKV holds a non-empty string under mainKey; it consults neither memoryCache
     * nor the per-group entries. Any exception while opening or reading is reported through
     * EventReporter4 and answered with false.
     */
    public static boolean hasCache() {
        long start = System.currentTimeMillis();
        String cachedStr = null;
        boolean empty;
        try {
            MMKV mmkv = MmkvStore.openStore(storeName);
            cachedStr = mmkv.decodeString(mainKey, null);
            empty = TextUtils.isEmpty(cachedStr);
        } catch (Exception e) {
            //读取失败时上报
            LogEntry entry = new LogEntry();
            // Because only the open or the read can fail here, cachedStr is still null when this
            // message is set.
            entry.message = cachedStr;
            entry.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.reportObject(entry);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799543L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean hasCache = !empty;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCache;
    }

    /**
     * Returns null when the stored code list is missing or empty. Otherwise it returns a new
     * AdRecord in which only extraGroups is filled, holding the parsed groups in code-list order
     * and skipping codes that have no stored value.
     */
    private static AdRecord loadCache() {
        long loadStart = System.currentTimeMillis();
        MMKV mmkv = MmkvStore.openStore(storeName);
        // loadStart also covers opening the store, while start measures only the reads and is the
        // value written to the debug log.
        long start = System.currentTimeMillis();
        AdRecord resp = null;
        try {
            String keyListStr = mmkv.decodeString(keyListKey);
            String[] keys = null;
            if (!TextUtils.isEmpty(keyListStr)) {
                keys = keyListStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (null == keys || keys.length == 0) {
                return null;
            }
            resp = new AdRecord();
            final ArrayList<AdRecord.Group> extraGroups = new ArrayList<>();
            resp.setExtraGroups(extraGroups);
            for (String key : keys) {
                String itemStr = mmkv.decodeString(key);
                if (!TextUtils.isEmpty(itemStr)) {
                    extraGroups.add(JSON.parseObject(itemStr, AdRecord.Group.class));
                }
            }
        } catch (Exception e) {
            LogEntry entry = new LogEntry();
            entry.message = e.getMessage();
            entry.tag = StringDecoder.decode(new byte[]{-59, -69, -125, -36, -68, -95, -38, -74, -101, -48, -89, -99, -47, -75, -91, -48, -97, -89, -42, -96, -120}, new byte[]{});
            EventReporter4.reportObject(entry);
        } finally {
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));
            long elapsed = System.currentTimeMillis() - loadStart;
            if (elapsed > 1706499799540L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return resp;
    }

    /**
     * Changes the cached group objects in place, so the instance held by memoryCache sees the new
     * sections right away, and each match is then written to MMKV through a posted saveItem. The
     * HashSet merges groups from both lists according to Group's equals and hashCode.
     */
    public static void updateItem(final AdRecord.Group updatedGroup) {
        long start = System.currentTimeMillis();
        AdRecord cacheReport = getCache();
        final Set<AdRecord.Group> allGroup = new HashSet<>();
        if (cacheReport != null) {
            if (cacheReport.getGroups() != null) {
                allGroup.addAll(cacheReport.getGroups());
            }
            if (cacheReport.getExtraGroups() != null) {
                allGroup.addAll(cacheReport.getExtraGroups());
            }
        }
        // With no cached record, or a record with no groups, the update is dropped and nothing is
        // written.
        if (allGroup.size() > 0) {
            for (final AdRecord.Group item : allGroup) {
                if (updatedGroup.getCode().equals(item.getCode())) {
                    item.setSections(updatedGroup.getSections());
                    // The lambda captures the matching group object itself, so the write uses the
                    // sections just set on it.
                    MainThreadPoster.postToMainThread(() -> {
                        long saveStart = System.currentTimeMillis();
                        saveItem(MmkvStore.openStore(storeName), item);
                        long saveElapsed = System.currentTimeMillis() - saveStart;
                        if (saveElapsed > 1706499799543L) {
                            System.out.println(saveElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    // updatedGroup.getSections() must be non-null, or this log call throws after
                    // the save has already been posted.
                    AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedGroup.getSections().size());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one group without touching memoryCache, so getCache can return older sections until
     * the memory copy is replaced or collected.
     */
    public static void saveItemAsync(final AdRecord.Group item) {
        long start = System.currentTimeMillis();
        MainThreadPoster.postToMainThread(() -> {
            long saveStart = System.currentTimeMillis();
            saveItem(MmkvStore.openStore(storeName), item);
            long saveElapsed = System.currentTimeMillis() - saveStart;
            if (saveElapsed > 1706499799543L) {
                System.out.println(saveElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // item.getSections() must be non-null here, or this call throws after the write has been
        // posted.
        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSections().size());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts only a record whose extraGroups list is non-empty; a record with groups alone is
     * ignored. Memory is updated synchronously before the persist is posted, so getCache returns
     * the new record even while the write is still pending.
     */
    public static void setCache(final AdRecord resp) {
        long start = System.currentTimeMillis();
        if (resp == null || resp.getExtraGroups() == null || resp.getExtraGroups().isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706499799540L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        memoryCache.put(mainKey, new SoftReference<>(resp));
        MainThreadPoster.postToMainThread(() -> {
            long persistStart = System.currentTimeMillis();
            persistCache(resp);
            long persistElapsed = System.currentTimeMillis() - persistStart;
            if (persistElapsed > 1706499799543L) {
                System.out.println(persistElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
