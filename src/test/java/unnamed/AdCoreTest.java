package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdProvider;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.ads.PlainAdScreen;

/**
 * The ad core, as the app's ad service (IAdProvider / IAdService registered at start) hands out its
 * ads: a position's config (the config request fails on its hidden address, so the cached copy is
 * served) builds the chain of its items' loaders, which load the GDT stand-in's plain ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {

    private final List<String> events = new ArrayList<>();
    private final IAdProvider ads = ComponentManager.Companion.getInstance().getAdProvider();
    private Activity activity;
    private FrameLayout container;

    /** The GDT source, under a name of the test's own (its real name is hidden). */
    public static class Gdt extends SdkInitializer {
        @Override
        public String getSourceName() {
            return "gdt";
        }
    }

    /** GDT's factory makes loaders for the source of its real (hidden) name: it is given that one. */
    public static class GdtLoaders extends AdLoaderCreator {
        @Override
        public AdLoader createLoader(Context context, BaseFeature source, PositionConfigBean.PositionConfigItem item,
                                     AdListener listener, ViewStateHolder viewState, String position) {
            return super.createLoader(context, new SdkInitializer(), item, listener, viewState, position);
        }
    }

    /** A position of the auto strategy forces the loads' bidding mode for the process: the next test starts without it. */
    @After
    public void forgetTheForcedBiddingMode() throws Exception {
        Field forced = AdConfigManager.class.getDeclaredField("forceEnabled");
        forced.setAccessible(true);
        forced.set(AdConfigManager.getInstance(), false);
    }

    @Before
    public void registerTheSourceAndShowTheContainer() {
        registerTheSource();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * The waterfall's first tier fails (no code id), the second loads; the ad reports its loader and
     * eCPM; each show takes the next ready ad of the tier, the used one is passed over, then 503; each
     * show counts by ad type. A platform that no source serves fails the load.
     */
    @Test
    public void aPositionLoadsItsWaterfallByPriorityAndShowsItsReadyAdsInTurn() {
        saveConfig("1001", config(item(7, "", 1, 30), item(7, "3002", 2, 5), item(7, "3003", 2, 8)));
        int shownBefore = AdCounter.getInstance().getTypeCount(7);
        AdComponent ad = load("1001");
        assertEquals(List.of("loaded"), events);
        assertEquals("3002", ad.getAdInstance().getPositionId());
        assertEquals(5, ad.getAdInfo().getEcpm(), 0);

        for (String code : new String[] {"3002", "3003"}) {
            ad.show(activity);
            settle();
            assertEquals(code, ad.getAdInstance().getPositionId());
            assertTrue(ad.getAdInstance().isShown());
        }
        ad.show(activity);
        settle();
        assertEquals(List.of("loaded", "shown", "shown", "error 503"), events);
        assertEquals(2, container.getChildCount());
        assertEquals(shownBefore + 2, AdCounter.getInstance().getTypeCount(7));

        events.clear();
        PositionConfigBean.PositionConfigItem unserved = item(7, "3004", 1, 5);
        unserved.setAdPlatform("ks");
        saveConfig("1002", config(unserved));
        assertNull(load("1002").getAdInstance());
        assertEquals(List.of("failed"), events);
    }

    /**
     * The bidding group's ad (eCPM 20) beats the waterfall's (3): it is the position's ad and shows.
     * A bidding group alone reports its own result: its ad, or failed when its only item has none.
     */
    @Test
    public void theBiddingGroupsBestPriceBeatsTheWaterfallAndAloneReportsItsOwnResult() {
        PositionConfigBean config = config(item(6, "4002", 1, 3));
        config.setBidConfigs(new ArrayList<>(List.of(item(6, "4001", 1, 20))));
        saveConfig("2001", config);
        AdComponent ad = load("2001");
        assertEquals(List.of("loaded"), events);
        assertEquals("4001", ad.getAdInstance().getPositionId());
        ad.show(activity);
        settle();
        assertEquals(PlainAdScreen.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());

        PositionConfigBean alone = config();
        alone.setBidConfigs(new ArrayList<>(List.of(item(7, "4003", 1, 20))));
        saveConfig("2002", alone);
        events.clear();
        assertEquals("4003", load("2002").getAdInstance().getPositionId());
        assertEquals(List.of("loaded"), events);
        alone.setBidConfigs(new ArrayList<>(List.of(item(7, "", 1, 20))));
        saveConfig("2003", alone);
        events.clear();
        load("2003");
        assertEquals(List.of("failed"), events);
    }

    /**
     * Auto strategy: the bidding group's loads end in its client bid results, each source's best
     * price (20; the bidder that failed has none) looked up in the strategy tables, the floor that it
     * hands its strategy chain. The tables are stored as the server gives them.
     */
    @Test
    public void theBiddingGroupsBestClientPriceIsTheAutoStrategysFloor() {
        AdRecord.Section anyPrice = new AdRecord.Section();
        anyPrice.setLabels(List.of("")); // the default label (hidden)
        anyPrice.setPriority(1000);
        AdRecord.Group strategy = new AdRecord.Group();
        strategy.setCode("stg");
        strategy.setSections(new ArrayList<>(List.of(anyPrice)));
        AdRecord tables = new AdRecord();
        tables.setExtraGroups(new ArrayList<>(List.of(strategy)));
        MmkvCacheStore.setCache(tables);
        PositionConfigBean auto = config(item(7, "8002", 1, 3));
        auto.setBidConfigs(new ArrayList<>(List.of(item(7, "8001", 1, 20), item(7, "", 1, 30))));
        auto.setAutoStrategyType(1);
        auto.setAutoStrategyId("stg");
        saveConfig("8000", auto);
        AdController controller = new AdController(activity, new NamedValue("8000"));
        controller.loadAd();
        AbstractAdWaterfall[] group = new AbstractAdWaterfall[1];
        waitFor(() -> (group[0] = (AbstractAdWaterfall) AdPositionLoader2.getAdShower(AdController.getAdManager(controller))) != null
                && group[0].bidResults != null);
        ItemFinder.Result bid = group[0].bidResults.get(""); // the source's name is hidden
        assertEquals(20, bid.startValue, 0);
        assertEquals("stg", bid.label);
    }

    /**
     * A position of the bid strategy puts the loads in the bid-cache mode for the process; its bidding
     * group alone reports to the position's listener: its ad, failed without a code id, failed under
     * the position's bid floor.
     */
    @Test
    public void aBidStrategyPositionsBiddingGroupReportsToItsListener() {
        String[] expected = {"loaded", "failed", "failed"};
        for (int i = 0; i < expected.length; i++) {
            PositionConfigBean bids = config();
            bids.setBidStrategyType(1);
            bids.setBidConfigs(new ArrayList<>(List.of(item(7, i == 1 ? "" : "8101", 1, 12))));
            bids.setBidEcpmLimit(i == 2 ? 30 : 0);
            saveConfig("810" + i, bids);
            List<String> results = new ArrayList<>();
            AdController controller = new AdController(activity, new NamedValue("810" + i));
            controller.addListener(new TimedAdListener() {
                @Override public void onAdLoaded() { results.add("loaded"); }
                @Override public void onAdFailed(String message) { results.add("failed"); }
            });
            controller.loadAd();
            waitFor(() -> !results.isEmpty());
            assertEquals("position 810" + i, List.of(expected[i]), results);
        }
    }

    /** A loaded ad past its cache time (30 minutes) is neither valid nor preferred, and the position cannot show it. */
    @Test
    public void anAdPastItsCacheTimeIsPassedOver() {
        saveConfig("9601", config(item(7, "9602", 1, 5)));
        AdController controller = new AdController(activity, new NamedValue("9601"));
        controller.loadAd();
        waitFor(() -> controller.getAdLoader() != null);
        AdLoader ad = controller.getAdLoader();
        assertTrue(ad.isValid() && ad.isPreferred());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        assertFalse(ad.isValid() || ad.isPreferred());
        assertFalse(AdController.getAdManager(controller).canShowAd());
    }

    /**
     * Equal requests share one load, and a page that took the shared ad and left after it showed
     * holds it no more; an ad loaded for a page that left is pooled and served to the next request;
     * the preload of a configured position fills the pool the same way, and so does
     * the refill of a position that caches after a show (a public call that nothing in the app makes).
     */
    @Test
    public void loadsAreSharedPooledAndPreloaded() {
        PositionConfigBean shared = config(item(7, "5001", 1, 3));
        shared.setVAdPosId("v3001");
        saveConfig("3001", shared);
        List<String> second = new ArrayList<>();
        AdComponent first = ads.loadAd(request("3001"), recorder(events));
        AdComponent other = ads.loadAd(request("3001"), recorder(second));
        first.load();
        other.load();
        waitFor(() -> !events.isEmpty() && !second.isEmpty());
        assertEquals(List.of("loaded"), second);
        assertSame(first.getAdInstance(), other.getAdInstance());
        first.show(activity);
        settle();
        other.destroy();
        assertTrue("a page that took the shown shared ad and left no longer holds it", first.getAdInstance().isTrimmable());

        PositionConfigBean cached = config(item(7, "5002", 1, 3));
        cached.setEnableCache(true);
        saveConfig("3002", cached);
        events.clear();
        AdComponent left = load("3002");
        AdLoader pooled = left.getAdInstance();
        left.destroy();
        events.clear();
        assertSame(pooled, load("3002").getAdInstance());

        PositionConfigBean preloaded = config(item(7, "5003", 1, 3));
        preloaded.setEnableCache(true);
        saveConfig("3003", preloaded);
        PreLoadBean preload = new PreLoadBean();
        PreLoadBean.AdConfigBean position = new PreLoadBean.AdConfigBean();
        position.adPosId = "3003";
        preload.positionList = new ArrayList<>(List.of(position));
        preload.adLoadQueueSize = 2;
        AdPreloader2.timedPreload(AdPreloader2.getInstance(), preload, false); // the preload config, as the server gives it
        waitFor(() -> AdPreloader2.getCacheList(AdPreloader2.getInstance()).isEmpty());
        events.clear();
        AdLoader served = load("3003").getAdInstance();
        assertEquals("5003", served.getPositionId());
        assertTrue(served.isCached());

        PositionConfigBean refilled = config(item(7, "5004", 1, 3));
        refilled.setEnableCache(true);
        refilled.setCacheEmptyAutoPush(true); // the server's "cache after show"
        saveConfig("3004", refilled);
        AdController shownAd = new AdController(activity, new NamedValue("3004"));
        shownAd.loadAd();
        waitFor(() -> shownAd.getAdLoader() != null);
        shownAd.show(activity);
        settle();
        int held = AdLoaderPool.getDefaultSpec().findEntries("3004").size();
        AdPreloader2.getInstance().preload(AdPositionLoader2.getAdShower(AdController.getAdManager(shownAd)));
        settle();
        assertEquals("refilled", held + 1, AdLoaderPool.getDefaultSpec().findEntries("3004").size());

        // the cache manager loads five positions at once; a finished load passes over queued ones loading or cached already
        for (int i = 1; i <= 7; i++) {
            saveConfig("600" + i, config(item(7, "610" + i, 1, 3)));
        }
        new ActivityTracker(null).onActivityCreated(activity, null); // the app's tracker joined the first test's app only
        AdCacheManager cache = AdCacheManager.getInstance();
        cache.loadPlacements(activity, List.of("6001", "6002", "6003", "6004", "6005",
                "6006", "6006", "6006", "6006", "6006", "6006", "6007"));
        waitFor(() -> cache.getLoader("6007") != null);
        assertNotNull("the last queued position loads", cache.getLoader("6007"));
    }

    /**
     * A bidding ad under the position's bid floor is refused; an item counted to its daily show limit
     * is left out of the next load; a platform switched off is left out (after consent); in the mode
     * that loads to beat a held price, items priced at or under it are left out.
     */
    @Test
    public void itemsAreLeftOutByFloorsShowLimitsAndSwitchedOffPlatforms() {
        PositionConfigBean floor = config(item(6, "4102", 1, 3));
        floor.setBidConfigs(new ArrayList<>(List.of(item(6, "4101", 1, 20))));
        floor.setBidEcpmLimit(30);
        saveConfig("4001", floor);
        load("4001");
        assertEquals(List.of("failed"), events);

        PositionConfigBean capped = config(item(7, "4201", 1, 5));
        capped.setEcpmLimit(1);
        capped.setShowLimit(1);
        saveConfig("4002", capped);
        events.clear();
        AdComponent shown = load("4002");
        shown.show(activity);
        settle();
        assertEquals(List.of("loaded", "shown"), events);
        assertEquals(1, AdCounter.getInstance().getStringCount("4002_4201"));
        shown.destroy();
        events.clear();
        load("4002");
        assertEquals(List.of("failed"), events);

        AdPositionLoader2 held = new AdPositionLoader2(activity, new NamedValue("4004"), new ViewStateHolder(), null);
        PriceRecord price = new PriceRecord();
        price.setPrice(10);
        held.setAdState(price);
        AdLoaderFactory7.LoadRequest request = loadRequest(held, config());
        AdConfig2.PositionAdTypeConfig type = AdConfigManager.getInstance().getBidItem(0);
        assertNull(AdLoaderFactory7.tryLoadItem(request, item(7, "4401", 1, 8), type, null).loader);
        assertNotNull(AdLoaderFactory7.tryLoadItem(request, item(7, "4402", 1, 12), type, null).loader);
        // a type that the source has no loader for, and a platform with no source: the fallback loader is reported, the item left out
        AdLoaderFactory7.LoadResult noLoader = AdLoaderFactory7.tryLoadItem(request, item(99, "4403", 1, 12), type, null);
        assertNull(noLoader.loader);
        assertEquals("gdt", noLoader.message);
        PositionConfigBean.PositionConfigItem noSource = item(7, "4404", 1, 12);
        noSource.setAdPlatform("none");
        assertEquals("none", AdLoaderFactory7.tryLoadItem(request, noSource, type, null).message);

        AppBootstrap.setAgreed(true);
        MmkvStore.openStore("").encode("GDT", false); // the platform switch, under its hidden store
        saveConfig("4003", config(item(7, "4301", 1, 5)));
        events.clear();
        load("4003");
        assertEquals(List.of("failed"), events);

    }

    /**
     * Each strategy builds its chain kind (the bidding variant when the position bids): the default
     * waterfall, the auto strategy's and the bid config's, each under its bidding group; without bid
     * configs, the waterfall alone.
     */
    @Test
    public void eachStrategyBuildsItsKindOfChain() {
        AdPositionLoader2 position = new AdPositionLoader2(activity, new NamedValue("5001"), new ViewStateHolder(), null);
        String[] kinds = {"WaterfallAdHandler", "AdChainController", "PreloadAdStrategy", "RewardAdController",
                "AdSlotLoader", "InterstitialAdController"};
        for (int i = 0; i < kinds.length; i++) {
            PositionConfigBean config = config(item(7, "5101", 1, 5));
            config.setBidConfigs(new ArrayList<>(List.of(item(6, "5102", 1, 9))));
            config.setAutoStrategyType(i / 2 == 1 ? 1 : 0);
            config.setBidStrategyType(i / 2 == 2 ? 1 : 0);
            AdLoaderFactory7.LoadRequest request = loadRequest(position, config);
            request.useBidding = i % 2 == 1;
            AbstractAdWaterfall group = (AbstractAdWaterfall) AdLoaderFactory7.loadAllAds(request);
            assertEquals(request.useBidding ? EcpmAdStrategy.class : AdWaterfall.class, group.getClass());
            assertEquals(kinds[i], group.parent2.getClass().getSimpleName());
            group.destroy();
        }
        // a position without bid configs builds its waterfall alone
        PositionConfigBean plain = config(item(7, "5103", 1, 5));
        plain.setBidConfigs(null);
        AdLoaderChain alone = AdLoaderFactory7.loadAllAds(loadRequest(position, plain));
        assertEquals("WaterfallAdHandler", alone.getClass().getSimpleName());
        alone.destroy();
    }

    /**
     * The splash loads its primary and fallback slots; the primary fails, so after the wait the
     * fallback is the loaded ad, and the splash shows it in its container.
     */
    @Test
    public void theSplashShowsItsFallbackSlotAfterItsWait() {
        saveConfig("6001", config(item(7, "", 1, 5)));
        saveConfig("6002", config(item(7, "6201", 1, 5)));
        AdSlotLoader2.SlotCallback recorder = new AdSlotLoader2.SlotCallback() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onSlotVisibility(boolean visible) { }
            @Override public void onSlotExpired() { events.add("expired"); }
            @Override public void onSlotClosed() { events.add("closed"); }
            @Override public void onSlotFailed() { events.add("failed"); }
            @Override public void onSlotTimeout() { events.add("timeout"); }
        };
        AdSlotLoader2 splash = new AdSlotLoader2();
        splash.setTimeoutCallback(recorder);
        splash.load(activity, "6001", "6002", container);
        splash.startTimers();
        for (int i = 0; i < 10; i++) {
            settle(); // both slots' config requests fail and their loads end
        }
        assertEquals(List.of(), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(List.of("loaded"), events);
        splash.showAd(activity);
        settle();
        assertEquals("6201", splash.getShownAd().getAdInstance().getPositionId());
        assertEquals(1, container.getChildCount());

        // the primary loads at once, the fallback fails: the splash hears of one load
        events.clear();
        saveConfig("6003", config(item(7, "6203", 1, 5)));
        AdSlotLoader2 next = new AdSlotLoader2();
        next.setTimeoutCallback(recorder);
        next.load(activity, "6003", "6001", container);
        next.startTimers();
        for (int i = 0; i < 10; i++) {
            settle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(List.of("loaded"), events);
    }

    /**
     * Waterfall items of one eCPM sort as equal, cached ads of one eCPM one way round; a shown ad
     * whose loader has no source still counts by its ad type; a scheduler destroyed while its load
     * request waits on the worker thread ends that request quietly.
     */
    @Test
    public void equalPricesSortAsEqualAShowWithoutASourceCountsAndADestroyedSchedulerStops() throws Exception {
        AdCandidate first = new AdCandidate();
        AdCandidate second = new AdCandidate();
        first.item = item(7, "9701", 1, 5);
        second.item = item(7, "9702", 2, 5);
        assertEquals(0, new AdListController.EcpmComparator().compare(first, second));
        // two cached ads at one price, both ready to show, order one way round and both stay in the cache's sorted set
        CachedAd one = CachedAd.wrap(idleLoader(item(7, "9704", 0, 5)));
        CachedAd other = CachedAd.wrap(idleLoader(item(7, "9705", 0, 5)));
        assertEquals(-Integer.signum(one.compareTo(other)), Integer.signum(other.compareTo(one)));
        assertEquals(2, new ConcurrentSkipListSet<>(List.of(one, other)).size());

        int shown = AdCounter.getInstance().getTypeCount(7);
        AdCounter.getInstance().recordLoad(idleLoader(item(7, "9703", 1, 5)));
        assertEquals(shown + 1, AdCounter.getInstance().getTypeCount(7));

        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            CountDownLatch hold = new CountDownLatch(1);
            CountDownLatch done = new CountDownLatch(1);
            BackgroundExecutor2.post(() -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            AdLoadScheduler scheduler = new AdLoadScheduler(null);
            scheduler.setLoaders(new ArrayList<>());
            scheduler.requestLoad("9704", 0);
            scheduler.destroy();
            hold.countDown();
            BackgroundExecutor2.post(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            Thread.sleep(200); // the worker that a request ended reports its end after the next one starts
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * ReadyGate holds a slot's load while another slot loads; the request rate limit answers 6 once
     * its window is full; the reward-video eCPM threshold of the finished-video count; a show with
     * no ad reports 701 (showWhenReady) and 509 (the chain), and a position with a loaded ad can show
 * it, of its source type and eCPM; the abnormal-ad check asks the server
     * only for a risky eCPM.
     */
    @Test
    public void gatesAndThresholdsAroundLoadsAndShows() {
        saveConfig("7001", config(item(7, "7101", 1, 5)));
        ReadyGate.getInstance().startTagAsync("7000");
        AdComponent held = ads.loadAd(request("7001"), recorder(events));
        held.load();
        settle();
        settle();
        assertEquals(List.of(), events);
        ReadyGate.getInstance().finishTagAsync("7000");
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("loaded"), events);

        ReportFacade.reportBatch(60, 2, 0, new ArrayList<>()); // a window of 60 s, 2 requests in it, as the SDK's config sets it
        for (int i = 0; i < 2; i++) {
            assertEquals(0, ReportFacade.getResultCode("ad", "", "", false, true));
            ReportFacade.reportKeyValue("ad" + i, "", "");
            ReportFacade.reportEvent("ad" + i, "", "", 0, "");
        }
        assertEquals(6, ReportFacade.getResultCode("ad", "", "", false, true));

        ConfigCache.setCachedValue("{\"rewardVideoFinishCount\":5}");
        VideoTimeInfo range = new VideoTimeInfo();
        range.startVideoTimes = 1;
        range.endVideoTimes = 10;
        range.ecpm = "30";
        assertTrue(PriceChecker.meetsThreshold(List.of(range), null, "30"));
        assertFalse(PriceChecker.meetsThreshold(List.of(range), null, "29.5"));
        ConfigCache.setCachedValue("{\"lastRewardVideoEcpms\":\"\"}"); // an empty stored price list
        RecentStats recent = new RecentStats();
        recent.recentTimes = 1;
        recent.beyondPercent = "1";
        assertFalse(PriceChecker.meetsThreshold(null, recent, "30"));

        List<String> results = new ArrayList<>();
        saveConfig("7002", config(item(7, "", 1, 5)));
        AdController controller = new AdController(activity, new NamedValue("7002"));
        controller.addListener(new TimedAdListener() {
            @Override public void onAdFailed(String message) { results.add("failed"); }
            @Override public void onAdShowFailed(ResultInfo info) { results.add(String.valueOf(info.getCode())); }
        });
        controller.loadAd();
        waitFor(() -> !results.isEmpty());
        assertFalse(AdController.getAdManager(controller).canShowAd());
        AdController.getAdManager(controller).showWhenReady(activity, 0);
        controller.show(activity);
        settle();
        assertEquals(List.of("failed", "701", "509"), results);
        saveConfig("7003", config(item(7, "7301", 1, 5)));
        AdController loaded = new AdController(activity, new NamedValue("7003"));
        loaded.loadAd();
        waitFor(() -> loaded.getAdLoader() != null);
        assertTrue(AdController.getAdManager(loaded).canShowAd());
        assertEquals(AdSourceType.OTHER, loaded.getAdInfo().getSource()); // GDT's express ad gives no type of its own
        assertEquals(5, loaded.getAdInfo().getBidPrice(), 0);

        List<Request<?>> queued = new CopyOnWriteArrayList<>();
        RequestQueueHolder.getCachedRequestQueue(activity).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request);
        });
        AbnormalAdFilter.refresh(activity, 100);
        assertEquals(0, queued.size());
        AbnormalAdFilter.refresh(activity, 600);
        AbnormalAdFilter.refresh(activity, 600);
        assertEquals(1, queued.size());
        waitFor(() -> queued.get(0).hasHadResponseDelivered() || queued.get(0).isCanceled() || queued.size() > 1);
        settle();
        AbnormalAdFilter.refresh(activity, 600); // the risk list request failed on its hidden address: free again
        assertEquals(2, queued.size());
    }

    /**
     * The display rules hold a new user's slot back (within its first 3 days, while the app's show
     * count is at most 0): its loads and shows fail; a rule of 0 days holds nothing back. The rules
     * come as the server gives them; their user groups are read against the device's OAID, which
     * needs the consent.
     */
    @Test
    public void theDisplayLimiterHoldsANewUsersSlotBack() {
        AppSettings.getInstance().setFlagTrue();
        AppBootstrap.setDataKey("oaid-1"); // as OaidManager stores a fetched OAID
        try {
            AdDisplayLimiter.getInstance().updateRules("[{\"adPlacement\":\"9001\",\"userGroup\":\"12345678\",\"dayAndTimes\":\"30\"},"
                    + "{\"adPlacement\":\"9002\",\"userGroup\":\"12345678\",\"dayAndTimes\":\"00\"}]");
        } finally {
            AppBootstrap.setDataKey(null);
        }
        settle(); // the rules are saved in the background
        MmkvStore.openStore("").removeValueForKey(""); // stored under the hidden key where the show count and others meet
        saveConfig("9001", config(item(7, "9101", 1, 5)));
        saveConfig("9002", config(item(7, "9201", 1, 5)));
        AdComponent held = load("9001");
        held.requestAd(activity);
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("failed", "failed"), events);
        assertNull(held.getAdInstance());

        events.clear();
        assertEquals("9201", load("9002").getAdInstance().getPositionId());
        assertEquals(List.of("loaded"), events);
    }

    /**
     * A reward video handed to the ad statistics' step runner (which nothing in the app hands one)
     * is counted and priced. The runner is made first: after a load its revenue tracker would read
     * the bid records that share its hidden key.
     */
    @Test
    public void theStepRunnerCountsAndPricesARewardVideo() {
        AdStepRunner runner = AdStepRunner.getInstance();
        saveConfig("9501", config(item(6, "9502", 1, 7)));
        AdLoader video = load("9501").getAdInstance();
        SessionManager session = SessionManager.getInstance();
        String counted = session.getCodeValue(5);
        runner.loadAll(video);
        waitFor(() -> session.getCodeValue(7) != null && !String.valueOf(counted).equals(session.getCodeValue(5)));
        assertEquals(String.valueOf(counted == null ? 1 : Integer.parseInt(counted) + 1), session.getCodeValue(5));
        assertEquals(7, Double.parseDouble(session.getCodeValue(7)), 0);
    }

    /** Registers the GDT source and gives the server's list of sources, as the SDK's config would. */
    public static void registerTheSource() {
        AdSourceInfo gdt = new AdSourceInfo();
        gdt.sourceName = "gdt";
        gdt.sdkInitializer = Gdt.class;
        gdt.loaderFactory = GdtLoaders.class;
        PlatformManager.registerSource(gdt);
        MmkvStore.openStore("").encode("", "[{\"platform\":\"gdt\",\"appId\":\"app\"}]"); // store and key are hidden
        AdSourceConfigManager.clear();
        PlatformManager.getInstance().loadAdSources();
        MmkvStore.openStore("").removeValueForKey("");
    }

    /** A loader of the item, under its code id, that neither loads nor shows. */
    private AdLoader idleLoader(PositionConfigBean.PositionConfigItem item) {
        return new AdLoader(activity, null, item, null, null, item.getAdId()) {
            @Override public void loadAd() { }
            @Override public void showAd(Activity activity) { }
        };
    }

    private AdLoaderFactory7.LoadRequest loadRequest(AdPositionLoader2 position, PositionConfigBean config) {
        AdLoaderFactory7.LoadRequest request = new AdLoaderFactory7.LoadRequest();
        request.sceneId = "scene";
        request.config = config;
        request.listener = new NamedValue(position.getPositionKey());
        request.context = activity;
        request.adSession = position;
        request.placementKey = position.getPositionKey();
        return request;
    }

    private AdComponent load(String position) {
        AdComponent ad = ads.loadAd(request(position), recorder(events));
        ad.load();
        waitFor(() -> !events.isEmpty());
        return ad;
    }

    private AdRequest2 request(String position) {
        AdRequest2 request = new AdRequest2();
        request.setActivity(activity);
        request.setAdId(position);
        request.setAdContainer(container);
        return request;
    }

    private static AdCallback4 recorder(List<String> events) {
        return new AdCallback4() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String reason) { events.add("failed"); }
            @Override public void onAdError(CodeMessage error) { events.add("error " + error.getCode()); }
            @Override public void onAdShown() { events.add("shown"); }
        };
    }

    /** Runs the main looper until the condition holds (the config request fails on a Volley thread). */
    private static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            settle();
        }
    }

    /**
     * Runs what the main looper has due while the worker threads hand their work back to it; the
     * clock stays, since the app's usage timer stores a long under the hidden preference key that
     * AdDisplayLimiter reads as the consent flag once a minute has passed (README, "Hidden strings").
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void saveConfig(String position, PositionConfigBean config) {
        AdCacheStore.savePositionConfig(position, config);
    }

    public static PositionConfigBean config(PositionConfigBean.PositionConfigItem... waterfall) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(Arrays.asList(waterfall)));
        config.setBidConfigs(new ArrayList<>());
        return config;
    }

    public static PositionConfigBean.PositionConfigItem item(int type, String code, int priority, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("gdt");
        item.setAdType(type);
        item.setAdId(code);
        item.setPriorityS(priority);
        item.setThirdEcpm(ecpm);
        return item;
    }
}
