/*
 * Fetches ad-position configuration from a server and hands it to per-request listeners, falling
 * back to locally cached configs. requestConfig sends the request through AdConfigRequester. A
 * successful response goes to loadWithLocalFallback, which may swap in a cached config when the
 * server flags the pre-load strategy. A failure goes to handleRequestError, which looks in the
 * cache only when the StateRecord has no entries. Both paths end in deliverResult, which copies
 * position-level metadata onto every config item through applyPositionConfig before calling the
 * listener. The other fetch methods get product-to-position mappings, pre-load settings and
 * high-eCPM pool configs, and report them through ResultCallback4.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPositionConfigLoader {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built loader to
     * other threads.
     */
    private static volatile AdPositionConfigLoader instance;
    /**
     * Holds the application context rather than the caller's, since this single instance is shared
     * by every caller.
     */
    private final Context context;
    private final AdConfigRequester httpClient;
    private final BottomAdConfigLoader strategyCache;

    /**
     * Private so that instances come only from getInstance; the requester and the strategy loader
     * are built from the application context.
     */
    private AdPositionConfigLoader(Context context) {
        this.context = context.getApplicationContext();
        this.httpClient = new AdConfigRequester(this.context);
        this.strategyCache = new BottomAdConfigLoader();
    }

    /**
     * Static bridge to the private isStrategyValid, used by the anonymous listener in
     * loadWithLocalFallback; it returns the same boolean.
     */
    public static boolean checkStrategy(AdPositionConfigLoader adPositionConfigLoader, StateRecord stateRecord, PositionConfigBean positionConfig) {
        // Measures elapsed milliseconds and prints only when the cost exceeds the fixed threshold;
        // the same pattern runs through every method here and never changes a result.
        long start = System.currentTimeMillis();
        boolean result = adPositionConfigLoader.isStrategyValid(stateRecord, positionConfig);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799409L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The first call's context decides the instance; contexts passed on later calls are ignored
     * once instance is set.
     */
    public static AdPositionConfigLoader getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                // Second null check inside the lock stops two threads that both saw null from each
                // building a loader.
                synchronized (AdPositionConfigLoader.class) {
                    if (instance == null) {
                        instance = new AdPositionConfigLoader(context);
                    }
                }
            } catch (Throwable e) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706499799409L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrows the original failure after the timing check, so a failed construction
                // leaves instance null and a later call tries again.
                throw e;
            }
        }
        AdPositionConfigLoader localInstance = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799409L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localInstance;
    }

    /**
     * Turns a Volley error into a (code, message) pair for listeners and for the cached-config
     * reason. The default is -1 with the error's simple class name joined to its message.
     * YGServerError keeps the server's own code and gets a prefix on the message. ParseError gets
     * -500 and its stack frames appended. TimeoutError gets 500, and its message is replaced by
     * fixed text. Any other subclass stays at -1.
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        String errorMessage = volleyError.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        int errorCode = -1;
        if (volleyError instanceof YGServerError) {
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
            errorCode = ((YGServerError) volleyError).getErrorCode();
        } else if (volleyError instanceof ParseError) {
            StringBuilder stackTrace = new StringBuilder();
            StackTraceElement[] stackTraceElements = volleyError.getStackTrace();
            int length = stackTraceElements.length;
            int i = 0;
            // Adds a separator before each frame; an empty stack trace leaves the message as it
            // was.
            while (true) {
                if (i >= length) {
                    break;
                }
                StackTraceElement stackTraceElement = stackTraceElements[i];
                stackTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stackTrace.append(stackTraceElement.toString());
                i++;
            }
            errorCode = -500;
            errorMessage = errorMessage + stackTrace.toString();
        } else if (volleyError instanceof TimeoutError) {
            // Overwrites rather than appends, so a timeout's own message and class name are
            // dropped.
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            errorCode = 500;
        }
        Pair<Integer, String> result = new Pair<>(errorCode, errorMessage);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799409L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stamps each item in place with the position-level fields of positionConfig, plus the given
     * product and position ids. Note that showLimit is stored as the item's maxShowCount. A null
     * list returns with nothing changed; items already holding values are overwritten.
     */
    private void applyPositionConfig(String productId, String positionId, PositionConfigBean positionConfig, ArrayList<PositionConfigBean.PositionConfigItem> configItems) {
        long start = System.currentTimeMillis();
        if (configItems == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706499799409L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : configItems) {
            item.setVAdPosId(positionConfig.getVAdPosId());
            item.setVadPosName(positionConfig.getVadPosName());
            item.setAdProductID(productId);
            item.setAdPositionID(positionId);
            item.setStgId(positionConfig.getStgId());
            item.setStgName(positionConfig.getStgName());
            item.setCrowdId(positionConfig.getCrowdId());
            item.setModuleId(positionConfig.getModuleId());
            item.setModuleName(positionConfig.getModuleName());
            item.setCpAdPosId(positionConfig.getCpAdPosId());
            item.setAdPosName(positionConfig.getAdPosName());
            item.setAdPositionType(positionConfig.getAdPositionType());
            item.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            item.setMaxShowCount(positionConfig.getShowLimit());
            item.setEcpmLimit(positionConfig.getEcpmLimit());
            item.setMuted(positionConfig.getMuted());
            item.setIp(positionConfig.getIp());
            item.setAutoStrategyId(positionConfig.getAutoStrategyId());
            item.setAutoStrategyType(positionConfig.getAutoStrategyType());
            item.setBidStrategyType(positionConfig.getBidStrategyType());
        }
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1706499799409L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the config neither uses the pre-load strategy nor is a bid strategy
     * on a record with no entries. For example, with isBidStrategy true, usePreStg false and two
     * entries, the result is true; the same config with entries null or empty gives false. The
     * reason is logged only when logging is on and the result is false; the pre-load reason wins
     * when both apply.
     */
    private boolean isStrategyValid(StateRecord stateRecord, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        boolean valid = false;
        // Null entries and an empty list count the same here.
        boolean isAlgStrategy = positionConfigBean.isBidStrategy() && (stateRecord.getEntries() == null || stateRecord.getEntries().size() == 0);
        boolean isPreLoadStrategy = positionConfigBean.isUsePreStg();
        if (!isPreLoadStrategy && !isAlgStrategy) {
            valid = true;
        }
        boolean result = valid;
        if (AppLog.isEnabled() && !result) {
            if (isPreLoadStrategy) {
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stateRecord.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isAlgStrategy) {
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stateRecord.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799409L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Handles a failed config request. The cache is consulted only when the record has no entries;
     * otherwise a warning is logged and the error goes straight to the session.
     */
    private void handleRequestError(StateRecord stateRecord, VolleyError volleyError) {
        long start = System.currentTimeMillis();
        PositionConfigBean cached = null;
        if (!stateRecord.hasEntries()) {
            cached = AdCacheStore.getPositionConfigFromCache(stateRecord.getLabel());
            AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError);
        }
        // A cache hit is marked as local, its reason set to "code + separator + message", and it
        // is delivered with the session itself as callback. Unlike the success path, it is
        // therefore not written back through AdCacheStore.
        if (cached != null) {
            cached.setLocalCacheConfig(true);
            Pair<Integer, String> errorInfo = buildErrorInfo(volleyError);
            cached.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            deliverResult(stateRecord, stateRecord.getSession(), cached);
        } else {
            Pair<Integer, String> errorInfo2 = buildErrorInfo(volleyError);
            // A null session means the error is silently dropped.
            if (stateRecord.getSession() != null) {
                stateRecord.getSession().onError(errorInfo2.first, errorInfo2.second);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799409L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prepares high-eCPM pool configs, where the pool id is used as both the cp and the virtual
     * position id and the pool name as the position name. These setters must run before
     * applyPositionConfig, because it reads getCpAdPosId, getVAdPosId and getAdPosName back from
     * the same bean. Items get a null product id and the pool id as position id. A null list is
     * ignored.
     */
    private void applyPoolDefaults(List<? extends PositionConfigBean> list) {
        long started = System.currentTimeMillis();
        if (list != null) {
            for (PositionConfigBean high : list) {
                high.setCpAdPosId(high.getAdPoolId());
                high.setVAdPosId(high.getAdPoolId());
                high.setAdPosName(high.getAdPoolName());
                applyPositionConfig(null, high.getAdPoolId(), high, high.getAdConfig());
                applyPositionConfig(null, high.getAdPoolId(), high, high.getBidConfigs());
            }
        }
        long ended = System.currentTimeMillis();
        long spend = ended - started;
        if (spend > 1706499799409L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final delivery step shared by the success and error paths.
     */
    private void deliverResult(StateRecord stateRecord, AdStateListener callback, PositionConfigBean positionConfigBean) {
        long started = System.currentTimeMillis();
        // The sync request is sent for alg-strategy configs even when no callback is present.
        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            SyncStateStore.getInstance().sendSyncRequest();
        }
        // With no callback nothing else happens, so the items are not stamped.
        if (callback == null) {
            long spend = System.currentTimeMillis() - started;
            if (spend > 1706499799409L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A null or empty config reaches the callback as onError with code -1 rather than as a
        // config.
        if (positionConfigBean == null || positionConfigBean.isEmpty()) {
            callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The IP is filled before stamping so that applyPositionConfig copies the fallback
            // source URL into every item too.
            if (TextUtils.isEmpty(positionConfigBean.getIp())) {
                positionConfigBean.setIp(AdConfigManager.getInstance().getSourceUrl());
            }
            // Both the regular and the bid item lists receive the record's code as product id and
            // its label as position id.
            applyPositionConfig(stateRecord.getCode(), stateRecord.getLabel(), positionConfigBean, positionConfigBean.getAdConfig());
            applyPositionConfig(stateRecord.getCode(), stateRecord.getLabel(), positionConfigBean, positionConfigBean.getBidConfigs());
            callback.onPositionConfig(positionConfigBean);
        }
        long ended = System.currentTimeMillis();
        long spend2 = ended - started;
        if (spend2 > 1706499799409L) {
            System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the whole response object into the high-eCPM bean and fills the pool defaults in all
     * four pool lists.
     */
    private void parseHighEcpmConfig(ResultCallback4<HighEcpmPositionConfigBean> callback, JSONObject jsonObject) {
        long started = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmBean = JSON.parseObject(jsonObject.toString(), HighEcpmPositionConfigBean.class);
        if (highEcpmBean != null) {
            applyPoolDefaults(highEcpmBean.poolConfigs);
            applyPoolDefaults(highEcpmBean.errorPoolConfigs);
            applyPoolDefaults(highEcpmBean.bottomAdPoolConfigs);
            applyPoolDefaults(highEcpmBean.errorBottomAdPoolConfigs);
        }
        // Called even when parsing yields null, so success listeners must handle a null bean.
        callback.onSuccess(highEcpmBean);
        long ended = System.currentTimeMillis();
        long spend = ended - started;
        if (spend > 1706499799409L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of requestConfig. It first records the label in the position id set, then
     * chooses which config to deliver.
     */
    private void loadWithLocalFallback(StateRecord stateRecord, PositionConfigBean remoteConfig) {
        long started = System.currentTimeMillis();
        AdCacheStore.addToPositionIdSet(stateRecord.getLabel());
        PositionConfigBean resolvedConfig = null;
        if (remoteConfig != null) {
            // A remote config starts out marked as not local; it is replaced only under the
            // pre-load strategy.
            remoteConfig.setLocalCacheConfig(false);
            // When the server asks for the pre-load strategy, a cached config for this label takes
            // the place of the remote one. On a cache miss the remote config is still delivered.
            if (remoteConfig.isUsePreStg()) {
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stateRecord.getLabel());
                resolvedConfig = AdCacheStore.getPositionConfigFromCache(stateRecord.getLabel());
                if (resolvedConfig != null) {
                    // The full cached config is serialised into the log only after AppBootstrap
                    // reports agreement.
                    if (AppBootstrap.isAgreed()) {
                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(resolvedConfig));
                    }
                    resolvedConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            remoteConfig = null;
        }
        // For example, remote usePreStg true with a cache hit delivers the cached config, while
        // usePreStg false always delivers the remote one.
        PositionConfigBean finalCached = resolvedConfig != null ? resolvedConfig : remoteConfig;
        // This listener sits between deliverResult and the session, so it can decide how the
        // chosen config is stored before forwarding it.
        deliverResult(stateRecord, new AdStateListener() {
            @Override
            public void onError(int errCode, String errInfo) {
                long started = System.currentTimeMillis();
                if (stateRecord.getSession() != null) {
                    stateRecord.getSession().onError(errCode, errInfo);
                }
                long ended = System.currentTimeMillis();
                long spend = ended - started;
                if (spend > 1706499799408L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onPositionConfig(PositionConfigBean positionConfig) {
                long started = System.currentTimeMillis();
                if (positionConfig != null) {
                    // Configs that pass isStrategyValid are persisted with savePositionConfig; the
                    // others are kept only in memory with putPositionConfigInMemory. A cached
                    // config is checked again here too, by its own flags.
                    if (AdPositionConfigLoader.checkStrategy(AdPositionConfigLoader.this, stateRecord, positionConfig)) {
                        AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stateRecord.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdCacheStore.savePositionConfig(stateRecord.getLabel(), positionConfig);
                    } else {
                        AdCacheStore.putPositionConfigInMemory(stateRecord.getLabel(), positionConfig);
                    }
                }
                // The session is called even when positionConfig is null.
                if (stateRecord.getSession() != null) {
                    stateRecord.getSession().onPositionConfig(positionConfig);
                }
                long ended = System.currentTimeMillis();
                long spend = ended - started;
                if (spend > 1706499799408L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, finalCached);
        long ended = System.currentTimeMillis();
        long spend = ended - started;
        if (spend > 1706499799409L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a single array field from the response and parses it into beans. A missing array and a
     * failed request both end in onError(null), so callers cannot tell them apart.
     */
    public void fetchProdIdToPosAdIdList(ResultCallback4<List<AdProdID2PosAdIDBean>> resultCallback) {
        long started = System.currentTimeMillis();
        this.httpClient.postJsonObject(jsonObject -> {
            long started2 = System.currentTimeMillis();
            JSONArray adProdID2PosAdIDArr = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adProdID2PosAdIDArr == null) {
                resultCallback.onError(null);
            } else {
                resultCallback.onSuccess(JSON.parseArray(adProdID2PosAdIDArr.toString(), AdProdID2PosAdIDBean.class));
            }
            long ended2 = System.currentTimeMillis();
            long spend = ended2 - started2;
            if (spend > 1706499799409L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long started2 = System.currentTimeMillis();
            resultCallback.onError(null);
            long ended2 = System.currentTimeMillis();
            long spend = ended2 - started2;
            if (spend > 1706499799409L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long ended = System.currentTimeMillis();
        long spend = ended - started;
        if (spend > 1706499799409L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A response that parses to null ends in onError with fixed text; a network failure passes the
     * error's own message instead.
     */
    public void fetchPreLoadConfig(ResultCallback4<PreLoadBean> resultCallback) {
        long started = System.currentTimeMillis();
        this.httpClient.postEmptyJson(jsonObject -> {
            long started2 = System.currentTimeMillis();
            PreLoadBean preLoadBean = JSON.parseObject(jsonObject.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                resultCallback.onSuccess(preLoadBean);
                long ended2 = System.currentTimeMillis();
                long spend2 = ended2 - started2;
                if (spend2 > 1706499799409L) {
                    System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Both branches return early so that a successful parse never also reaches the
                    // onError call below.
                    return;
                }
                return;
            }
            resultCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ended3 = System.currentTimeMillis();
            long spend22 = ended3 - started2;
            if (spend22 > 1706499799409L) {
                System.out.println(spend22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long started2 = System.currentTimeMillis();
            resultCallback.onError(error.getMessage());
            long ended2 = System.currentTimeMillis();
            long spend2 = ended2 - started2;
            if (spend2 > 1706499799409L) {
                System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long ended = System.currentTimeMillis();
        long spend = ended - started;
        if (spend > 1706499799409L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The success response is handled by parseHighEcpmConfig. On failure the Volley error's
     * message is passed on, and that message may be null.
     */
    public void fetchHighEcpmConfig(ResultCallback4<HighEcpmPositionConfigBean> resultCallback) {
        long started = System.currentTimeMillis();
        this.httpClient.postOperationCount(jsonObject -> {
            parseHighEcpmConfig(resultCallback, jsonObject);
        }, volleyError -> {
            long started2 = System.currentTimeMillis();
            resultCallback.onError(volleyError.getMessage());
            long ended2 = System.currentTimeMillis();
            long spend2 = ended2 - started2;
            if (spend2 > 1706499799409L) {
                System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long ended = System.currentTimeMillis();
        long spend = ended - started;
        if (spend > 1706499799409L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for one position's config. The outcome reaches the record's session only through
     * the callbacks: responses go through loadWithLocalFallback, and errors through
     * handleRequestError.
     */
    public void requestConfig(StateRecord stateRecord) {
        long started = System.currentTimeMillis();
        this.httpClient.requestAdConfig(stateRecord, positionConfig -> {
            loadWithLocalFallback(stateRecord, positionConfig);
        }, error -> {
            handleRequestError(stateRecord, error);
        });
        long ended = System.currentTimeMillis();
        long spend2 = ended - started;
        if (spend2 > 1706499799409L) {
            System.out.println(spend2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
