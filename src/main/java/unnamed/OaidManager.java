/*
 * Obtains a device advertising identifier (OAID), caches it in preferences, hands it to
 * AppBootstrap as the data key, reports the outcome once as a tracked event and advances
 * SessionManager to stage 3 on success or stage 4 otherwise. getId is the entry point: a cached id
 * is used at once and refreshed quietly in the background, a stored fatal error skips the
 * foreground fetch, and otherwise a timed fetch starts through MiitHelper or OpenIdFetcher, chosen
 * by the cached app config. The persisted reported and fatalError flags, loaded in the
 * constructor, carry across launches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备唯一id(oaid)获取管理类
 */
public class OaidManager {
    /**
     * Double-checked locking in getInstance relies on volatile so other threads see a fully
     * constructed instance.
     */
    private static volatile OaidManager instance;
    /**
     * Holds elapsedRealtime milliseconds, and -1 means no foreground fetch is running; getId sets
     * it, and reportResult reads and resets it.
     */
    public static long fetchStartTime = -1;//获取广告Id开始时间
    private PrefsHelper store;//本地存储的变量
    private String cachedId;//缓存的id
    private boolean reported;//是否上报了oaid
    private boolean fatalError;//是否发生了严重错误
    /**
     * Kept only in memory, so on the singleton the background refresh runs at most once per
     * process.
     */
    private boolean fetchStarted = false;

    /**
     * Restores the cached id and both flags from preferences; the flags default to false when
     * absent.
     */
    public OaidManager(Context ctx) {
        store = new PrefsHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fatalError = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 设置缓存的id并返回
     */
    public static String setCachedId(OaidManager manager, String id) {
        manager.cachedId = id;
        return id;
    }

    private boolean isDisabled() {
        return false;
    }

    /**
     * 设置配置id
     */
    private void persistIdAndRun(String dataKey, Runnable runnable) {
        // The data key is set and the callback runs before the id is persisted; stage 3 is only
        // reached on this success path.
        AppBootstrap.setDataKey(dataKey);
        if (runnable != null)
            runnable.run();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), dataKey);//缓存key
        SessionManager.getInstance().scheduleStage(3);//设置缓存信息获取完成
    }

    /**
     * 上报获取结果
     */
    public static void report(OaidManager manager, Context ctx, int errCode, String oid) {
        manager.reportResult(ctx, errCode, oid);
    }

    /**
     * 开始获取oaid
     */
    private void fetchId(Context ctx, boolean backgroundRefresh, Runnable callBack) {
        // With no resolved app id in the cached config, MiitHelper is used unless the manufacturer
        // matches one of two names; otherwise OpenIdFetcher is initialised with that app id.
        AdConfig5 cfg = AppBootstrap.getAppConfig();//获取缓存的配置
        if (isDisabled() || cfg == null || TextUtils.isEmpty(cfg.getResolvedAppId())) {//如果服务器没有配置
            // A null manufacturer becomes a decoded default and others are trimmed, so stray
            // whitespace cannot defeat the case-insensitive match below.
            String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();//获取制造商
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!backgroundRefresh) {//如果还未上报
                    // For a matched manufacturer no fetch is attempted; a foreground call reports
                    // code 1008611 with an empty id, while a background refresh returns silently.
                    reportResult(ctx, 1008611, "");//上报当前的获取情况
                    SessionManager.getInstance().scheduleStage(4);//设置缓存信息获取完成
                }
                return;
            }
            new MiitHelper(new MiitHelper.IdListener() {
                @Override
                public void onIdReceived(@NonNull String oid) {
                    // A background refresh only updates the key, field and preferences without
                    // reporting or changing stage, because getId already completed with the cached
                    // id.
                    if (backgroundRefresh) {//后台刷新时仅更新缓存的id
                        AppBootstrap.setDataKey(oid);//数据的id
                        setCachedId(OaidManager.this, oid);//设置oid
                        OaidManager.getStore(OaidManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oid);//缓存id
                    } else {
                        // On foreground success the result is reported with code 200, then
                        // persistAndRun stores the id, runs the callback and sets stage 3.
                        report(OaidManager.this, ctx, 200, oid);//上报当前的获取情况
                        persistAndRun(OaidManager.this, oid, callBack);//存储并且返回
                    }
                }

                @Override
                public void onIdFailed(int errorCode) {
                    if (!backgroundRefresh) {
                        // On failure the callback is never run; callers learn of completion only
                        // through stage 4.
                        report(OaidManager.this, ctx, errorCode, "");//上报事件
                        SessionManager.getInstance().scheduleStage(4);//设置缓存信息获取完成
                    }
                }
            }).getDeviceIds(ctx);
        } else {
            new OpenIdFetcher(new OpenIdFetcher.OaidCallback() {
                @Override
                public void onSuccess(@NonNull String oid) {
                    if (backgroundRefresh) {//后台刷新时仅更新缓存的id
                        AppBootstrap.setDataKey(oid);//数据的id
                        setCachedId(OaidManager.this, oid);//设置oid
                        OaidManager.getStore(OaidManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oid);//缓存id
                    } else {
                        report(OaidManager.this, ctx, 200, oid);//上报当前的获取情况
                        persistAndRun(OaidManager.this, oid, callBack);//存储并且返回
                    }
                }

                @Override
                public void onError(int i) {
                    if (!backgroundRefresh) {
                        report(OaidManager.this, ctx, i, "");//上报事件
                        SessionManager.getInstance().scheduleStage(4);//设置缓存信息获取完成
                    }
                }
            }).init(ctx, cfg.getResolvedAppId());
        }
    }

    /**
     * 存储id并执行回调
     */
    public static void persistAndRun(OaidManager manager, String dataKey, Runnable runnable) {
        manager.persistIdAndRun(dataKey, runnable);
    }

    /**
     * 获取本地存储
     */
    public static PrefsHelper getStore(OaidManager manager) {
        return manager.store;
    }

    /**
     * 上报结果
     */
    private void reportResult(Context ctx, int errCode, String oid) {
        // Example: a start of 10000 ms and a result at 10450 ms give 450.
        long time = SystemClock.elapsedRealtime() - fetchStartTime;//计算请求时间
        AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + oid);//打印获取结果
        // The reset happens before the reported check, so a later getId can start a new fetch even
        // when no event is sent.
        fetchStartTime = -1;//重置开始时间
        // The log line above is written every time, but the event is tracked at most once across
        // launches because reported is persisted.
        if (reported)
            return;
        JSONObject eventBean = new JSONObject();
        try {
            eventBean.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            eventBean.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errCode == 200);
            if (errCode != 200) {
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Codes outside these cases keep the default message assigned above.
                switch (errCode) {
                    case 500:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case 1008615:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case 1008611:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case 1008612:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;

                    case 1008613:
                        errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                eventBean.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errMsg);
            } else {
                eventBean.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oid);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed; the event is still tracked with whatever fields were
            // added.
            e.printStackTrace();
        }
        EventTracker.getInstance().trackWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventBean);//监控事件
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);//记录已上报
        reported = true;
        // Because of the early return above, fatalError can only be set by the first report; a 500
        // while offline is not treated as fatal.
        if (errCode == 500 && DeviceInfo2.isNetworkConnected(ctx)) {
            fatalError = true;
            store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
    }

    /**
     * 获取id
     */
    private void fetchOnce(Context ctx) {
        // The flag is set before fetching, so repeated getId calls start one refresh at most.
        if (fetchStarted)
            return;
        fetchStarted = true;
        fetchId(ctx, true, null);
    }

    /**
     * 获取单例
     *
     * @param ctx 上下文
     * @return 当前唯一实例
     */
    public static OaidManager getInstance(Context ctx) {
        // The context is used only by the first call; later calls return the existing instance
        // regardless of their argument.
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * 获取id
     *
     * @param ctx      上下文
     * @param callBack 回调
     */
    public void getId(Context ctx, Runnable callBack) {
        // The callback runs synchronously with the cached id, and a background refresh then
        // updates the stored id for later use.
        if (!TextUtils.isEmpty(cachedId)) {
            AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId);//缓存获取
            persistIdAndRun(cachedId, callBack);
            fetchOnce(ctx);
            return;
        }
        // After a stored fatal error no foreground fetch is made and the callback is not run; only
        // stage 4 is set and a background refresh is attempted.
        if (fatalError) {//如果之前存在错误
            AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));//严重错误
            SessionManager.getInstance().scheduleStage(4);//设置缓存信息获取完成
            fetchOnce(ctx);
            return;
        }
        // While a foreground fetch is running, a further call returns without running, queuing or
        // storing its callback.
        if (fetchStartTime != -1)
            return;
        fetchStartTime = SystemClock.elapsedRealtime();//设置开始时间
        fetchId(ctx, false, callBack);//获取服务id
    }
}
