/*
 * Keeps a map of package names whose install is awaited after a click event, saves it as JSON in a
 * key-value store, and rechecks each entry on a dedicated handler thread. addApp records a request
 * unless the package is already installed, then schedules an immediate check. processPending drops
 * expired entries, submits a premium-flagged summary for newly installed ones, persists the rest
 * off-thread and reschedules itself while entries remain. The one instance comes from
 * InstanceHolder, and its constructor reloads any saved map, so syncIfEnabled can resume checks
 * after a restart; both public entry points do nothing while the config flag is off.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppStateCache {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String debugTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String storageKey =  StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Keyed by package name; a concurrent map because cacheApp writes it on the caller's thread,
     * processPending iterates and prunes it on the worker thread, and persistToStore serializes it
     * on the background executor.
     */
    private final Map<String, AdClickRecord> pendingApps = new ConcurrentHashMap<>();

    /**
     * persistToStore writes the JSON form of pendingApps here under storageKey, and the
     * constructor reads a saved map back from it.
     */
    private final MMKV kvStore;

    /**
     * Builds an AdClickRecord from the event, with the key as package name and the event's
     * creation time as click time; the serialized request is what processPending later turns back
     * into a MediaItem2. A package that is already installed is skipped, since no install is
     * pending for it.
     */
    private void cacheApp(KeyedRequest eventData) {
        long n = System.currentTimeMillis();


        AdClickRecord state = new AdClickRecord();
        String packageName = eventData.getKey();


        if (AppUtils.isAppInstalled(packageName)) {
            AppLog.logInfoSimple(logTag,packageName+StringDecoder.decode(new byte[]{},new byte[]{}));
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799492L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return;

        }

        state.setPackageName(packageName);
        state.setClickTime(eventData.getCreatedAt());
        // 转换实体为json字符串保存到state的appName属性中
        state.setAppName(GsonUtils.toJson(eventData.request));
        // A repeat key overwrites the earlier record, so the click time becomes that of the newest
        // event.
        pendingApps.put(packageName, state);

        // 请求延迟写入
        scheduleFlush();
        
        long deltaT = System.currentTimeMillis() - n;
        if (deltaT > 1706499799492L) {
            System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }


    /**
     * Runs on the DelayedWorker thread. Keys to drop are collected first and removed after the
     * loop, so the map is not changed while its key iterator walks it.
     */
    private void processPending() {
        long n = System.currentTimeMillis();


        if (pendingApps.isEmpty()) {
            AppLog.logInfoSimple(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799492L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return;

        }

        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));

        // The full map contents are logged only once AppBootstrap reports agreement.
        if (AppBootstrap.isAgreed()){
            AppLog.logInfoSimple(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ pendingApps);

        }

        List<String> purgeList = new ArrayList<>();

        Iterator<String> iterator = pendingApps.keySet().iterator();



        while (iterator.hasNext()) {
            String pkg = iterator.next();

            // Expired → remove
            if (pendingApps.get(pkg).isExpired()) {
                AppLog.logInfoSimple(logTag,pkg+StringDecoder.decode(new byte[]{},new byte[]{}));
                // Expiry is checked before install status, so an expired package is dropped
                // without a summary even if it has since been installed.
                purgeList.add(pkg);
                continue;
            }

            // Installed → record summary & remove
            if (AppUtils.isAppInstalled(pkg)) {
                AppLog.logInfoSimple(logTag,pkg+StringDecoder.decode(new byte[]{},new byte[]{}));


                // A record with no saved JSON is still removed, only without a summary.
                String appNameJson = pendingApps.get(pkg).getAppName();
                if (appNameJson!=null){
                    MediaItem2 req = GsonUtils.fromJson(appNameJson, MediaItem2.class);
                    req.setPremium(true);

                    EventReporter4.submitSummary(req);

                }


                purgeList.add(pkg);
            } else {
                // Not installed and not expired: the entry stays for the next round.
                AppLog.logInfoSimple(logTag, pkg+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        for (String pkg : purgeList) {
            pendingApps.remove(pkg);
        }

        // Saved after every round, even when nothing was removed, so the store follows the map
        // after pruning.
        persistAsync();

        // 执行完毕后, 如果列表不为空, 则启动60秒周期定时执行
        if (!pendingApps.isEmpty()) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            // postDelayed clears queued callbacks first, so this replaces any earlier schedule
            // instead of adding a second run; 1000*60L is 60,000 ms.
            DelayedWorker.scheduleDelayed(delayedWorker,1000*60L);
        }else {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        
        long deltaT = System.currentTimeMillis() - n;
        if (deltaT > 1706499799492L) {
            System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }



    // 使用 Handler + postDelayed 实现的延迟请求
    private DelayedWorker delayedWorker;

    // 使用 Handler + postDelayed 实现的延迟请求
    private void scheduleFlush() {
        // The worker thread and its Handler are created and started on the first call only and
        // reused afterwards.
        long n = System.currentTimeMillis();


        if (delayedWorker == null) {
            delayedWorker = new DelayedWorker(() -> processPending());

            DelayedWorker.startThread(delayedWorker);
        }

        if (!pendingApps.isEmpty()) {
            AppLog.logInfoSimple(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
            // A zero delay runs processPending as soon as the worker thread is free; any check
            // already queued, including a 60-second one, is cancelled and replaced.
            DelayedWorker.scheduleDelayed(delayedWorker,0L);
        }
        
        long deltaT = System.currentTimeMillis() - n;
        if (deltaT > 1706499799492L) {
            System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Delegates to InstanceHolder, whose class initialization builds the single instance on first
     * access.
     */
    public static AppStateCache getInstance() {
        long n = System.currentTimeMillis();
        AppStateCache var = InstanceHolder.get();
        
        long deltaT = System.currentTimeMillis() - n;
        if (deltaT > 1706499799492L) {
            System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return var;
    }

    /**
     * Hands the write to BackgroundExecutor2 so the worker thread does not wait on serialization
     * and storage.
     */
    private void persistAsync() {
        long n = System.currentTimeMillis();

       BackgroundExecutor2.getInstance().enqueue(() -> {
            persistToStore();
        });
        
        long deltaT = System.currentTimeMillis() - n;
        if (deltaT > 1706499799492L) {
            System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    private void persistToStore() {
        long n = System.currentTimeMillis();

        // The whole map is serialized each time, not just the changed entries; an empty map is
        // written as well, replacing what was saved before.
        kvStore.encode(storageKey, GsonUtils.toJson(pendingApps));
        
        long deltaT = System.currentTimeMillis() - n;
        if (deltaT > 1706499799492L) {
            System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Resumes checking for entries restored by the constructor or left from earlier rounds; it
     * returns early when the config flag is off or nothing is pending, so no worker is created in
     * those cases.
     */
    public void syncIfEnabled() {
        long n = System.currentTimeMillis();

        if (!AppBootstrap.getAppConfig().isEnabledFlag()) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799492L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return;

        }

        if (pendingApps.isEmpty()) {
            AppLog.logInfoSimple(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799492L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return;
        }

        scheduleFlush();
        
        long deltaT = System.currentTimeMillis() - n;
        if (deltaT > 1706499799492L) {
            System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Entry point for a new click event: ignored while the config flag is off or when the event is
     * null, otherwise passed to cacheApp, which schedules the check.
     */
    public void addApp(KeyedRequest eventData) {
        long n = System.currentTimeMillis();

        if (!AppBootstrap.getAppConfig().isEnabledFlag()) {
            AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799492L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return;
        }

        if (eventData == null) {
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799492L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }return;
        }

        cacheApp(eventData);
        
        long deltaT = System.currentTimeMillis() - n;
        if (deltaT > 1706499799492L) {
            System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Opens the store and restores a saved map so pending entries survive a restart; if nothing is
     * saved or parsing yields null, the map starts empty.
     */
    private AppStateCache() {
        kvStore = MmkvStore.openStore(StringDecoder.decode(new byte[]{},new byte[]{})) ;

        String json = kvStore.decodeString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (!TextUtils.isEmpty(json)) {

            // The TypeToken keeps the generic Map<String, AdClickRecord> type, so Gson builds
            // AdClickRecord values rather than plain maps.
            Type type = new TypeToken<Map<String, AdClickRecord>>() {
            }.getType();
            Map<String, AdClickRecord> map = GsonUtils.fromJson(json,type);  // 解析为map对象
            if (map != null) {
                pendingApps.putAll(map);

            }
        }
    }

    /**
     * The JVM initializes this nested class once, on the first call to get, which gives one
     * instance without explicit locking.
     */
    public static class InstanceHolder {
        private static final AppStateCache instance = new AppStateCache();

        private InstanceHolder() {}

        public  static  AppStateCache get(){
            long n = System.currentTimeMillis();
            AppStateCache var = instance;
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799491L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return var;
        }
    }


    /**
     * A HandlerThread that runs one fixed task; startThread must come before scheduleDelayed,
     * because the Handler exists only after ensureStarted.
     */
    public static  class DelayedWorker extends HandlerThread {



        public DelayedWorker(Runnable task) {
            super(StringDecoder.decode(new byte[]{},new byte[]{}) );
            this.task = task;
        }

            private final Runnable task;
            /**
             * Bound to this thread's Looper in ensureStarted and null until then.
             */
            private Handler handler;

         public static  void startThread(DelayedWorker delayedWorker) {
             long n = System.currentTimeMillis();
            delayedWorker.ensureStarted();
             
             long deltaT = System.currentTimeMillis() - n;
             if (deltaT > 1706499799491L) {
                 System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
             }
        }

        private void postDelayed(long delay){
            long n = System.currentTimeMillis();


            // Clearing every callback and message first keeps at most one run of task queued at a
            // time.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799491L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        private void ensureStarted() {
            long n = System.currentTimeMillis();


            // Thread.start throws if called twice, so ensureStarted must run once per instance;
            // scheduleFlush calls it only right after creating the worker. getLooper then waits
            // until the new thread has prepared its Looper.
            start();

            if (handler== null){
                handler = new Handler(getLooper());
            }
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799491L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

       /**
        * Static wrapper around postDelayed; delay is in milliseconds.
        */
       public static void scheduleDelayed(DelayedWorker delayedWorker, long delay) {
            long n = System.currentTimeMillis();


            delayedWorker.postDelayed(delay);
            
            long deltaT = System.currentTimeMillis() - n;
            if (deltaT > 1706499799491L) {
                System.out.println(deltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

    }

}
