/*
 * Given an ad's eCPM, finds cached ad loaders whose platform, position, ad type and eCPM match a
 * server-supplied risk list, marks them abnormal and starts fresh feed loads for them. refresh
 * first compares the eCPM with a threshold, then fetchAbnormalParams posts a Volley request and
 * hands the parsed risk-platform list to a callback. That callback indexes the list by lowercased
 * platform and runs filterLoaders over four AdLoaderPool pools, all writing into one shared map.
 * loadAll then passes each collected loader through isLoadable and calls startLoad on those that
 * pass. A static flag shared by refresh and its callback stops a second refresh from starting
 * while one is in flight.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import static unnamed.StringDecoder.decode;

/**
 * 异广告数据过滤器
 */
public class AbnormalAdFilter {

    /**
     * Set by refresh before any work and cleared on the below-threshold exit and on both exits of
     * the fetch callback, so it stays true across the whole asynchronous request.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Returns at once; the loader scan and reloads happen later in the fetch callback, not on the
     * caller's stack.
     */
    public static void refresh(Context context, double adEcpm) {
        long startTime = System.currentTimeMillis();
        // A refresh already in flight wins and this call is dropped without touching the flag.
        if (running.get()) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Must be set before the network call, because the callback that clears it can only run
        // after the request is sent.
        running.set(true);
        AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        // Default threshold used when the config manager has no policy; a non-null policy replaces
        // it completely, even with a lower value.
        double threshold = 500;
        AdConfig2.RiskEcpmConfig riskEcpm = AdConfigManager.getInstance().getPolicy();
        if (riskEcpm != null) {
            threshold = riskEcpm.riskEcpm;
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + threshold);
        }
        // Only ads at or above the threshold trigger the check: with the default 500, an adEcpm of
        // 480 returns here, while 500 goes on to fetch the risk list.
        if (adEcpm < threshold) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + adEcpm + decode(new byte[]{}, new byte[]{}) + threshold);
            // Cleared here because no fetch callback will run on this path to clear it.
            running.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The observer is called with null on request errors and on empty or unparsable responses,
        // so this one lambda handles both success and failure.
        fetchAbnormalParams(abnormalParams -> {
            long callbackStart = System.currentTimeMillis();
            // A null list and an empty list are treated alike: nothing is scanned and the flag is
            // released.
            if (abnormalParams == null || abnormalParams.size() < 1) {
                AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                running.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1706499799532L) {
                    System.out.println(callbackElapsed + decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalParamsMap = indexByPlatform(abnormalParams);
            // The full risk map is only logged once AppBootstrap reports agreement.
            if (AppBootstrap.isAgreed()) {
                AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(abnormalParamsMap));
            }
            // Shared by the four filterLoaders calls below; a loader whose key shows up in more
            // than one pool is kept once, with the later pool's entry replacing the earlier one.
            ArrayMap<String, AdLoader> needLoaders = new ArrayMap<>();
            filterLoaders(AdLoaderPool.getDefaultSpec().getSortedSets(), abnormalParamsMap, needLoaders, decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderPool.getDefaultConfig().getSortedSets(), abnormalParamsMap, needLoaders, decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderPool.getDefaultStrategy().getSortedSets(), abnormalParamsMap, needLoaders, decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderPool.getDefaultKeyedLogger().getSortedSets(), abnormalParamsMap, needLoaders, decode(new byte[]{}, new byte[]{}));
            // Runs only after all four pools are scanned, so each collected loader is loaded at
            // most once per refresh.
            loadAll(context, needLoaders);
            // Cleared after loadAll returns; loadAll only starts loads through startLoad, so the
            // flag does not track how those loads end.
            running.set(false);
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1706499799532L) {
                System.out.println(callbackElapsed + decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799532L) {
            System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing happens for a null or empty map; otherwise every non-null entry that passes
     * isLoadable is handed to startLoad.
     */
    private static void loadAll(Context context, ArrayMap<String, AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String key : loaders.keySet()) {
            AdLoader loader = loaders.get(key);
            // Loaders that fail isLoadable stay in the map and remain marked abnormal by
            // filterLoaders, but are not reloaded.
            if (loader == null || !isLoadable(loader)) {
                continue;
            }

            startLoad(context, loader);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799532L) {
            System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order and return false at the first hit, so later pool lookups are
     * skipped once an earlier check matches; true only if the position loader exists and no check
     * matches.
     */
    private static boolean isLoadable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getPositionLoader() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionLoader2 positionLoader = loader.getPositionLoader();
        // The two cache flags and the show flag are each tested on their own; any one of them
        // being set blocks the reload.
        if (positionLoader.isCacheEnabled2()) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionLoader.isShowFlagSet()) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionLoader.isCacheEnabled()) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each pool lookup uses the key that pool is searched by: ad unit id, priority string, the
        // level/key/id triple, or count text.
        if (AdLoaderPool.getDefaultSpec().findLoader(positionLoader.getAdUnitId()) != null) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // When the position loader has a listener that reports enabled, the config-pool lookup
        // below is skipped entirely and cannot block the reload.
        boolean isListenerPreloadEnabled = positionLoader.getListener() != null && positionLoader.getListener().getEnabled();
        if (!isListenerPreloadEnabled && AdLoaderPool.getDefaultConfig().takeLoader(positionLoader.getPriorityString(), true) != null) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (AdLoaderPool.getDefaultStrategy().obtainLoader(positionLoader.getPositionLevel(), positionLoader.getPositionKey(), positionLoader.getVAdPosId(), true) != null) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (AdLoaderPool.getDefaultKeyedLogger().getLoader(positionLoader.getCountText()) != null) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799532L) {
            System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when the position loader exists, none of its flags is set and all pool
        // lookups came back null.
        return true;
    }

    /**
     * Null context or loader returns without loading.
     */
    private static void startLoad(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + decode(new byte[]{}, new byte[]{}));
        // The reload uses a new AdPositionLoader2 built from the loader's name only, not the
        // existing position loader.
        new AdPositionLoader2(context, new NamedValue(loader.getLoaderName())).loadFeedAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799532L) {
            System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keys are lowercased so the lookup in filterLoaders ignores case: a platform "Foo" is stored
     * as "foo"; when two entries share a lowercased name, the later one in the list replaces the
     * earlier.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam abnormalParam : abnormalParams) {
            map.put(abnormalParam.getPlatform().toLowerCase(), abnormalParam);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799532L) {
            System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 获取异常参数
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> paramsObserver) {
        // Posts one request and reports the outcome only through paramsObserver; a null observer
        // means the result is dropped.
        long startTime = System.currentTimeMillis();
        // The URL is built from one of two decoded strings, chosen by whether the SdkConfig2
        // config version is 0.
        String signature = DeviceInfoBuilder.buildSignature(ModuleRegistry.getInstance(SdkConfig2.class).getConfigVersion() == 0
                        ? decode(new byte[]{}, new byte[]{})
                        : decode(new byte[]{}, new byte[]{}),
                decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
        JsonObjectRequest2 request = JsonObjectRequest2.newBuilder(AppBootstrap.getAppContext()).setUrl(signature)
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> abnormalParams = null;
                    if (response != null) {
                        if (AppBootstrap.isAgreed()) {
                            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // fastjson maps the whole response body to AbnormalParamResp; only its
                        // risk platform list is passed on.
                        AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (abnormalParamResp != null) {
                            abnormalParams = abnormalParamResp.getRiskPlatforms();
                        }
                    }
                    // Called even when the response or its parse is null, so the caller always
                    // gets a result and can clear its flag.
                    if (paramsObserver != null) {
                        paramsObserver.onChanged(abnormalParams);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706499799532L) {
                        System.out.println(callbackElapsed + decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    // Errors are reported as a null list, the same value the caller treats as no
                    // risk data.
                    long callbackStart = System.currentTimeMillis();
                    if (paramsObserver != null) {
                        paramsObserver.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706499799532L) {
                        System.out.println(callbackElapsed + decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(Request.Method.POST)
                .setListener(new DefaultRetryPolicy(15000,
                        3, 1.0f))
                .build2();

        // 执行请求
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799532L) {
            System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans every cached ad in every sorted set, adds matching loaders to needLoaders and marks
     * them abnormal; loaderType is used only in log messages.
     */
    private static void filterLoaders(Collection<? extends SortedSet<CachedAd>> ads,
                                      ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalParamsMap,
                                      ArrayMap<String, AdLoader> needLoaders,
                                      String loaderType) {
        long startTime = System.currentTimeMillis();
        // A null or empty pool is logged and skipped, leaving needLoaders untouched.
        if (ads == null || ads.isEmpty()) {
            AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loaderType + decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799532L) {
                System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (SortedSet<CachedAd> ad : ads) {
            if (ad == null) {
                continue;
            }
            for (CachedAd cachedAd : ad) {
                if (cachedAd == null) {
                    continue;
                }
                AdLoader adLoader = cachedAd.loader;
                if (adLoader == null) {
                    continue;
                }
                AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loaderType + decode(new byte[]{}, new byte[]{}) + cachedAd.toString());
                // A loader with no feature falls back to a decoded default platform name, which
                // must still match a key in the map to pass.
                String platform = adLoader.getFeature() != null ? adLoader.getFeature().getSourceName() : decode(new byte[]{}, new byte[]{});
                // The platform is lowercased to match the keys built by indexByPlatform.
                if (!abnormalParamsMap.containsKey(platform.toLowerCase())) {
                    AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loaderType + decode(new byte[]{}, new byte[]{}) + platform + decode(new byte[]{}, new byte[]{}) + abnormalParamsMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = abnormalParamsMap.get(platform.toLowerCase());
                if (param == null) {
                    continue;
                }

                // The id check passes if the list holds either the decoded entry or this loader's
                // exact position id.
                if (!param.getAdIds().contains(decode(new byte[]{}, new byte[]{}))
                        && !param.getAdIds().contains(adLoader.getPositionId())) {
                    AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loaderType + decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
                    continue;
                }

                // A type list containing -99 lets every ad type through; otherwise the loader's ad
                // type must be listed.
                if (!param.getAdPosTypes().contains(-99)
                        && !param.getAdPosTypes().contains(adLoader.getAdType())) {
                    AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loaderType + decode(new byte[]{}, new byte[]{}) + adLoader.getAdType());
                    continue;
                }

                // The loader must beat the configured eCPM strictly: with a param eCPM of 300, a
                // loader at 300 is skipped and one at 301 continues.
                if (param.getEcpm() >= adLoader.getEcpm()) {
                    AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loaderType + decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }

                // Unless the param includes bidding, loaders that are bidding or already hold a
                // valid ad are left alone.
                if (!param.isIncludeBid() && (adLoader.isBidding() || adLoader.isAdValid())) {
                    AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loaderType + decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The key prefers the position loader's vAdPosId and falls back to the loader name
                // when that is null or empty, so loaders sharing a vAdPosId collapse into one
                // entry.
                String vAdPosId = adLoader.getPositionLoader() != null ? adLoader.getPositionLoader().getVAdPosId() : null;
                String adKey = TextUtils.isEmpty(vAdPosId) ? adLoader.getLoaderName() : vAdPosId;
                AppLog.logInfoSimple(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + loaderType + decode(new byte[]{}, new byte[]{}) + adKey);
                // The abnormal mark is set here even if isLoadable later rejects the loader and it
                // is never reloaded.
                adLoader.markAbnormal(true);
                needLoaders.put(adKey, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799532L) {
            System.out.println(elapsed + decode(new byte[]{}, new byte[]{}));
        }
    }

}
