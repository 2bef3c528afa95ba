package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.RequestRecorder.answer;
import static unnamed.RequestRecorder.await;
import static unnamed.RequestRecorder.json;
import static unnamed.RequestRecorder.plainJson;
import static unnamed.RequestRecorder.proto;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ISdkProvider;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The remote config as the SDK's launch and the launch after consent request it: each request
 * goes out on its own request step and fails on the hidden server address; a server's answer is
 * given to the request's own parse step, and the code converts, caches and applies it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ISdkProvider sdk = ComponentManager.Companion.getInstance().getSdkProvider();
    private final RequestRecorder requests = new RequestRecorder(app);
    private final List<Object> answers = new CopyOnWriteArrayList<>();
    /** Takes any request's result or error message (the callbacks are typed by their results). */
    @SuppressWarnings("rawtypes")
    private final ResultCallback4 callback = new ResultCallback4() {
        @Override
        public void onSuccess(Object result) {
            answers.add(result);
        }

        @Override
        public void onError(String message) {
            answers.add("error: " + message);
        }
    };

    @After
    public void stopRecording() {
        requests.stop();
        AppLog.setEnabled(false);
    }

    @Test
    public void launchRequestsTheGlobalConfigTheStrategyTablesAndTheDailyFlag() {
        AdInitializer.initialized = null;
        ModuleRegistry.getInstance(AdConfig3.class).reset(app);
        sdk.launch(app, new AdRequestParams());

        Request<?> global = request(GlobalConfigBeanPb.Resp.class);
        answer(global, proto(GlobalConfigBeanPb.Resp.newBuilder()
                .setProjectId("proj-1").setWiPrice(1.5).setFaPrice(1).setUploadRate(30).addUploadMissPosition("pos-miss")
                .setBidCacheLimit(5).setUserMustang(true).setAppSourceConfig("c2VjcmV0")
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder().setAdType("99").setExpireTime(60))
                .setAdReqFreqConfigDto(GlobalConfigBeanPb.AdReqFreqConfigDto.newBuilder()
                        .setClientBid(true).addUnusedSharePoolPositionList("pool-pos"))
                .build()));
        AdConfigManager config = AdConfigManager.getInstance();
        assertEquals("proj-1", config.getAppKey());
        assertEquals(0, new BigDecimal("1.5").compareTo(config.getPriceFactor()));
        assertEquals(30, config.sampleThreshold);
        assertEquals(Collections.singletonList("pos-miss"), config.publicWhiteList);
        assertEquals(5, config.getMaxRetries());
        assertEquals(60, config.getBidItem(99).expireTime);
        assertTrue(config.isBidEnabled());
        assertTrue(config.isInWhiteList("pool-pos"));
        // cached in MMKV with its time (the config and its time share one hidden key here: the time stays)
        assertTrue(AdCacheStore.getTypeStatCreationTime() > 0);
        // the ad source list is encrypted with a hidden private key: it decrypts to nothing here
        assertEquals(Collections.singletonMap("list", Collections.emptyList()),
                EncryptedJsonParser.parseEncryptedLists("{\"list\":\"c2VjcmV0\"}"));

        // a mustang user: the config's listener started the cache monitor on the high-eCPM pool
        AppLog.setEnabled(true);
        AdRequestParams2 cachedAd = new AdRequestParams2();
        cachedAd.setPlacementId("csj");
        cachedAd.setToken("pos-9");
        cachedAd.setBidPrice(8.5);
        HighEcpmPreloader.broadcastEvent(HighEcpmPreloader.getInstance(), cachedAd, 3);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("ad cached: csj pos-9 8.5")));

        answer(request(AdAutoStrategyProto.AdAutoStrategyResponse.class), proto(AdAutoStrategyProto.AdAutoStrategyResponse
                .newBuilder().addAutoStrategies(strategy("stg-1")).addAutoV2Strategies(strategy("stg-2")).build()));
        assertTrue(AdStrategyManager.getInstance().isReady());
        AdRecord.Group stored = AdCacheStore.getCurrentAdCacheState().getExtraGroups().get(0);
        assertEquals("stg-2", stored.getCode());
        assertEquals(1, stored.getSections().size());
        // the summary of a record without strategies counts none (its labels are hidden)
        assertEquals("0", AdAutoStrategyConverter.buildStrategyText(new AdRecord()));

        // the day's remote flag fails on the hidden address: AdInitializer takes it as off
        await(() -> AdInitializer.initialized != null);
        assertFalse(AdInitializer.initialized);

        // the tests after this one run in the same process: a server's plain answer puts the config back
        answer(global, proto(GlobalConfigBeanPb.Resp.newBuilder().setWiPrice(1).setFaPrice(1).setUploadRate(100)
                .setBidCacheLimit(3).build()));
    }

    @Test
    public void afterConsentTheFailedReloadAppliesTheCachedConfigAndThePendingProdIdListLoads() {
        AdConfig2 cached = new AdConfig2();
        cached.projectId = "cached-proj";
        // as an earlier start cached it (under the config's store and key, hidden names: empty here)
        MmkvStore.openStore("").encode("", JSON.toJSONString(cached));

        sdk.launchAfterAgreement(app, new AdRequestParams());
        AdConfigManager config = AdConfigManager.getInstance();
        await(() -> "cached-proj".equals(config.getAppKey()));

        // AdConfigManager.init left the prodId list pending until consent
        answer(first(JsonObjectRequest2.JsonStringRequest.class),
                json("{\"\":[{\"productID\":\"listed-prod\",\"positionId\":\"listed-pos\"}]}"));
        assertEquals("listed-pos", config.getPositionId("listed-prod"));
        assertEquals("unlisted-prod", config.getPositionId("unlisted-prod"));
        assertTrue(config.containsPosition("listed-prod"));
    }

    @Test
    public void positionConfigIsConvertedCachedAndServedFromCacheWhenTheRequestFails() {
        AdStateListener session = new AdStateListener() {
            @Override
            public void onPositionConfig(PositionConfigBean config) {
                answers.add(config);
            }

            @Override
            public void onError(int code, String message) {
                answers.add(code);
            }
        };
        AdPositionConfigLoader loader = AdPositionConfigLoader.getInstance(app);
        loader.requestConfig(StateRecord.newBuilder().setLabel("pos-7").setCode("prod-7").setSession(session).build());
        answer(requests.queued.get(0), proto(AdConfigProto.AdConfigResp.newBuilder().setAdPosName("home").setStgId("stg-7")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("ad-1").setAdPlatform("csj"))
                .build()));
        PositionConfigBean fresh = (PositionConfigBean) answers.get(0);
        assertFalse(fresh.isLocalCacheConfig());
        assertEquals("home", fresh.getAdPosName());
        PositionConfigBean.PositionConfigItem item = fresh.getAdConfig().get(0);
        assertEquals("ad-1", item.getAdId());
        assertEquals("pos-7", item.getAdPositionID());
        assertEquals("prod-7", item.getAdProductID());
        assertEquals("stg-7", item.getStgId());

        // the request itself fails on the hidden address: the cached copy is served
        await(() -> answers.size() == 2);
        PositionConfigBean cached = (PositionConfigBean) answers.get(1);
        assertTrue(cached.isLocalCacheConfig());
        assertEquals("home", cached.getAdPosName());
        assertEquals("ad-1", cached.getAdConfig().get(0).getAdId());

        // a position with no cached copy gets the error
        loader.requestConfig(StateRecord.newBuilder().setLabel("pos-8").setSession(session).build());
        await(() -> answers.size() == 3);
        assertEquals(-1, answers.get(2));
    }

    @Test
    public void preloadAndHighEcpmListsAndTheJsonGlobalConfigAreParsedAndTheirFailuresReported() {
        AdPositionConfigLoader loader = AdPositionConfigLoader.getInstance(app);
        loader.fetchPreLoadConfig(callback);
        answer(requests.queued.get(0), json("{\"adLoadQueueSize\":2,\"positionList\":[{\"adPosId\":\"pos-1\"}]}"));
        PreLoadBean preload = (PreLoadBean) answers.get(0);
        assertEquals(2, preload.adLoadQueueSize);
        assertEquals("pos-1", preload.positionList.get(0).adPosId);

        loader.fetchHighEcpmConfig(callback);
        answer(requests.queued.get(1),
                json("{\"poolConfigs\":[{\"adPoolId\":\"pool-1\",\"adPoolName\":\"high\",\"adConfig\":[{\"adId\":\"ad-9\"}]}]}"));
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem pool = ((HighEcpmPositionConfigBean) answers.get(1)).poolConfigs.get(0);
        assertEquals("pool-1", pool.getCpAdPosId());
        assertEquals("high", pool.getAdPosName());
        assertEquals("pool-1", pool.getAdConfig().get(0).getAdPositionID());

        // the global config's JSON request (ApiClient5.fetchData)
        ApiClient5.getInstance(app).fetchData(callback);
        answer(requests.queued.get(2), json("{\"projectId\":\"json-proj\",\"uploadRate\":20}"));
        assertEquals(Integer.valueOf(20), ((AdConfig2) answers.get(2)).uploadRate);

        // the three requests fail on the hidden address
        await(() -> answers.size() == 6);
        assertTrue(answers.subList(3, 6).stream().allMatch(error -> error.toString().contains("Bad URL")));
    }

    @Test
    public void strategyTablesAreConvertedStoredDownloadedAndTheirWaitersAnswered() throws Exception {
        AdStrategyManager manager = new AdStrategyManager();
        List<Boolean> ready = new CopyOnWriteArrayList<>();
        manager.whenReady(ready::add);
        assertFalse(manager.isReady());
        manager.requestStrategy(callback);
        answer(requests.queued.get(0), proto(AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(strategy("stg-1")).build()));
        AdRecord.Group group = ((AdRecord) answers.get(0)).getGroups().get(0);
        assertEquals("stg-1", group.getCode());
        assertEquals(3, group.getLevel());
        assertEquals(0.25, group.getSections().get(0).getMeasurements().get(0).getRatio(), 0);
        assertEquals(Boolean.TRUE, await(ready));
        manager.whenReady(ready::add);
        assertEquals(2, ready.size());

        // the tables as JSON (its groups' and tables' keys are hidden: one array serves both)
        List<AdRecord> records = new CopyOnWriteArrayList<>();
        manager.fetchCachedStrategy(records::add, error -> { });
        answer(requests.queued.get(1), plainJson("{\"\":[{\"code\":\"stg-5\",\"level\":2,\"sections\":[{\"rank\":1}]}]}"));
        AdRecord json = records.get(0);
        assertEquals("stg-5", json.getExtraGroups().get(0).getCode());
        assertEquals(1, json.getExtraGroups().get(0).getSections().get(0).getRank());
        // a lookup that no table answers gives a result without a section, which still describes itself
        ItemFinder.Result none = ItemFinder.lookupOrDefault(1, "no-such-table", 1, 0.5, "k");
        assertNull(none.detail);
        assertTrue(none.describe().contains("0.5"));

        // the strategy file: its tables stored, an address's table downloaded (CachedDownloader) from
        // the address that the server gives (a server on this machine here) and stored when the
        // downloads' waiter is answered
        byte[] table = strategy("stg-4").toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        HttpHandler serveTable = exchange -> {
            exchange.sendResponseHeaders(200, table.length);
            exchange.getResponseBody().write(table);
            exchange.close();
        };
        server.createContext("/", serveTable);
        server.start();
        try {
            // stored as AdConfigManager.requestFetch stores it
            manager.requestStrategyFile(AdCacheStore::removeAdCacheItem, error -> { });
            answer(requests.queued.get(2), proto(AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                    .addFlash(AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder().setAutoStrategyId("stg-3")
                            .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder().setAbscissa(1)))
                    .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder().setAutoStrategyId("stg-4")
                            .setUrl("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/stg-4"))
                    .build()));
            List<AdRecord.Group> stored = AdCacheStore.getCurrentAdCacheState().getExtraGroups();
            assertEquals("stg-3", stored.get(0).getCode());
            AdRecord.Group downloaded = stored.get(1);
            assertEquals("stg-4", downloaded.getCode());
            await(() -> downloaded.getSections() != null);
            assertEquals(0.25, downloaded.getSections().get(0).getMeasurements().get(0).getRatio(), 0);

            // a second caller of a table whose download runs is told so at once; the first gets the file
            CountDownLatch asked = new CountDownLatch(1);
            server.createContext("/stg-6", exchange -> {
                try {
                    asked.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                serveTable.handle(exchange);
            });
            List<String> told = new CopyOnWriteArrayList<>();
            ResultCallback4<String> caller = new ResultCallback4<String>() {
                @Override public void onSuccess(String file) { told.add("file"); }
                @Override public void onError(String message) { told.add("running"); }
            };
            String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/stg-6";
            manager.requestConfig("stg-6", url, caller);
            manager.requestConfig("stg-6", url, caller);
            assertEquals(List.of("running"), told);
            asked.countDown();
            await(() -> told.size() == 2);
            assertEquals("file", told.get(1));

            // a table that the server refuses, or whose body breaks off, fails and leaves no file to be taken as cached
            server.createContext("/stg-7", exchange -> {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            });
            server.createContext("/stg-8", exchange -> {
                exchange.sendResponseHeaders(200, table.length + 10);
                exchange.getResponseBody().write(table);
                exchange.close(); // short of the length that it gave
            });
            for (String key : new String[] {"stg-7", "stg-8"}) {
                List<String> results = new CopyOnWriteArrayList<>();
                manager.requestConfig(key, url.replace("stg-6", key), new ResultCallback4<String>() {
                    @Override public void onSuccess(String file) { results.add("file"); }
                    @Override public void onError(String message) { results.add("failed"); }
                });
                await(() -> !results.isEmpty());
                assertEquals(key, List.of("failed"), results);
                assertNull(key, StrategyCacheManager.getInstance().getReadableCacheFile(key));
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sessionConfigComesThroughConfigRequestAndTheFlagOnceADay() throws Exception {
        AdConfig3 flags = ModuleRegistry.getInstance(AdConfig3.class);
        flags.reset(app);
        flags.requestFlag(answers::add);
        assertEquals(false, await(answers));
        flags.requestFlag(answers::add);
        answer(requests.queued.get(1), json("{\"\":true}"));
        assertEquals(true, answers.get(1));
        flags.requestFlag(answers::add);
        assertEquals(true, answers.get(2));
        assertEquals("answered from the day's cache", 2, requests.queued.size());

        flags.reset(app);

        // the session config goes out as ConfigRequest's request (30 s, one retry), not as the prodId
        // list's; it fails on the hidden address and SessionManager takes its failure path
        SessionManager.getInstance().getSessionWithCallback(null, true);
        Request<?> session = requests.queued.get(2);
        assertEquals(30 * 1000, session.getTimeoutMs());
        await(() -> requests.finished.contains(session));
        // its answer's keys are hidden: one value fills every field of its type, under the readers' names
        AdResponse response = ConfigJsonParser.parseExtendedConfig(new JSONObject("{\"\":\"s-1\"}"));
        assertEquals("s-1", response.sessionId);
        assertEquals("s-1", response.noticeTitle);
        assertEquals("s-1", response.noticeContent);
        assertEquals("s-1", response.detail);
        assertFalse(response.logout);
        assertEquals(Long.valueOf(0), response.logoutTime);
    }

    private static AdAutoStrategyProto.AdAutoStrategy strategy(String id) {
        return AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId(id).setAdPositionType(3)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder().setAbscissa(1)
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder().setProbability(0.25)))
                .build();
    }

    /** The queued protobuf request that parses its answer as the given message. */
    private Request<?> request(Class<?> answerType) {
        for (Request<?> request : requests.queued) {
            if (answerType.isInstance(ReflectUtils2.getFieldValue(request, ProtoRequest.ProtoVolleyRequest.class, "responsePrototype"))) {
                return request;
            }
        }
        throw new AssertionError("no request for " + answerType.getSimpleName());
    }

    private Request<?> first(Class<?> type) {
        await(() -> requests.queued.stream().anyMatch(type::isInstance));
        return requests.queued.stream().filter(type::isInstance).findFirst().get();
    }
}
