package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.startup.AppInitializer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;
import com.talratra.guang.pack.activity.InteractionAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import standin.ads.PlainAd;
import standin.ads.PlainAdScreen;

/**
 * The ad sources: registered at start by androidx.startup; each source's factory makes a loader for
 * every type it lists; each loader loads the plain ad of its SDK's stand-in and reports it loaded,
 * shown, clicked and closed (or failed without a code id) to its AdListener; server-side bidding.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourcesTest {

    private static final List<String> EVENTS = Arrays.asList("loaded", "failed", "show", "show failed", "clicked", "closed");

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final ViewStateHolder viewState = new ViewStateHolder();
    private final List<Request<?>> queued = new CopyOnWriteArrayList<>();
    private final RequestQueue.RequestEventListener recorder = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request);
    };
    private Activity activity;
    private FrameLayout container;

    @Before
    public void showTheAdContainer() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        viewState.setContainer(container);
        RequestQueueHolder.getCachedRequestQueue(app).addRequestEventListener(recorder);
    }

    @After
    public void stopRecording() {
        RequestQueueHolder.getCachedRequestQueue(app).removeRequestEventListener(recorder);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theSourcesInitializersRunAtStartAndTheSdkIsLaunched() {
        // Android creates the manifest's providers at start; Robolectric when they are first resolved
        app.getContentResolver().acquireContentProviderClient("com.ralnono.yfly.androidx-startup").close();
        AppInitializer startup = AppInitializer.getInstance(app);
        for (Class initializer : new Class[] {B.class, C.class, G.class, KuaishouSourceInitializer.class}) {
            assertTrue(initializer.getSimpleName(), startup.isEagerlyInitialized(initializer));
        }
        assertSame(app, AppBootstrap.getAppContext());
        assertNotNull(AppBootstrap.getAppConfig());
        assertNotNull(PlatformManager.getInstance());
    }

    @Test
    public void csjFactoryMakesALoaderForEveryType() {
        assertFactory(new AdLoaderFactory5(), new AdSdkAdapter(), 1, TtBiddingAdapter.class, 2, RewardVideoAdapter2.class,
                4, NativeFeedAdLoader.class, 5, CsjFullScreenVideoAdapter.class, 6, PangleNativeAdLoader.class,
                7, CsjSplashAdapter.class, 8, DrawFeedAdLoader.class, 12, ActivityAdDisplay.class,
                15, TTInteractionExpressAd.class, 16, NativeExpressAdLoader.class, 17, ExpressDrawAdLoader.class,
                20, TtNativeExpressAdWrapper.class, 21, NativeAdController.class, 22, AdapterType22.class,
                23, AdapterType23.class, 25, AdapterType25.class,
                26, FullScreenVideoAdAdapter.class, 27, AdapterType27.class);
    }

    @Test
    public void gdtFactoryMakesALoaderForEveryType() {
        assertFactory(new AdLoaderCreator(), new SdkInitializer(), 3, GdtNativeAdapter.class, 5, GdtNativeAdapter.class,
                6, RewardVideoAdapter.class, 7, NativeExpressAd.class, 8, GdtSplashAd.class,
                9, InterstitialAdAdapter2.class, 10, UnifiedBannerAd.class, 11, GdtInterstitialAdapter.class,
                12, GdtInterstitialAdapter.class, 13, RewardVideoLoader3.class, 22, GdtInterstitialAd.class,
                23, RewardVideoLoader3.class);
    }

    @Test
    public void kuaishouFactoryMakesALoaderForEveryType() {
        assertFactory(new AdLoaderFactory3(), new KsSdkInitializer(), 1, RewardVideoAdProvider.class,
                2, InterstitialAdAdapter.class, 3, DrawAdAdapter.class, 4, KuaishouFeedAd.class,
                5, KsRewardVideoAd2.class, 7, KsFullScreenVideoAdapter.class, 9, KsSplashAd.class,
                10, KsNativeAdLoader.class, 11, InterstitialAdLoader.class);
    }

    @Test
    public void baiduFactoryMakesALoaderForEveryType() {
        assertFactory(new DefaultAdLoaderFactory(), new AdSdkInitializer(), 2, BaiduSplashLoader.class,
                3, BaiduNativeFeedAd.class, 4, BaiduFeedAdLoader.class, 5, BaiduNativeFeedAd2.class,
                6, RewardVideoLoader.class, 7, BannerAdLoader.class, 8, NativeFeedAdLoader2.class,
                9, BaiduExpressAd.class, 10, BaiduInterstitialAd.class, 11, RewardVideoLoader2.class,
                12, BaiduFeedAd.class, 13, BaiduNativeFeedLoader.class, 14, FullScreenVideoSource.class,
                15, BaiduSplashAd.class);
        assertEquals(AdSourceType.REWARD_VIDEO, create(new DefaultAdLoaderFactory(), new AdSdkInitializer(), 6, "1").getAdSourceType());
        assertEquals(AdSourceType.FULL_VIDEO, create(new DefaultAdLoaderFactory(), new AdSdkInitializer(), 11, "1").getAdSourceType());
    }

    /**
     * CSJ's loaders bid on the server side first; without a bidding token from the SDK the bid ends
     * (see the bidding test), so they load as after a won bid. Type 1 only makes the token; type 8's
     * view takes a hidden colour (AdViewsTest).
     */
    @Test
    public void csjLoadersServeTheStandInsAdToTheirListener() {
        AdLoaderFactory factory = new AdLoaderFactory5();
        BaseFeature csj = new AdSdkAdapter();
        assertServes(factory, csj, AdLoader::loadAd, 2, "screen", 4, "native", 5, "screen", 6, "native", 7, "view",
                12, "popup", 15, "screen", 16, "view", 17, "draw", 20, "view", 21, "native",
                22, "screen", 26, "screen");
        assertFails(factory, csj, AdLoader::loadAd, 2, "");
    }

    @Test
    public void gdtLoadersServeTheStandInsAdToTheirListener() {
        AdLoaderFactory factory = new AdLoaderCreator();
        BaseFeature gdt = new SdkInitializer();
        assertServes(factory, gdt, AdLoader::startLoad, 3, "native", 6, "screen", 7, "view", 8, "view",
                9, "screen", 10, "view", 11, "screen", 22, "screen");
        assertFails(factory, gdt, AdLoader::startLoad, 8, "");

        // the splash's countdown tells of the close at its last tick; the dismissal that follows does not again
        events.clear();
        AdLoader splash = create(factory, gdt, 8, "1008");
        splash.startLoad();
        idle();
        SplashADListener sdk = field(field(splash, GdtSplashAd.class, "splashAd"), SplashAD.class, "listener");
        sdk.onADTick(800);
        sdk.onADDismissed();
        assertEquals(List.of("loaded", "closed"), events);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Kuaishou's loaders bid on the server side like CSJ's (no bid request token), and load as after a won bid. */
    @Test
    public void kuaishouLoadersServeTheStandInsAdToTheirListener() {
        new KsSdkInitializer().loadAd(app, new AdConfig5.Builder().setAdSourceName("ks-app").build());
        AdLoaderFactory factory = new AdLoaderFactory3();
        BaseFeature ks = new KsSdkInitializer();
        assertServes(factory, ks, AdLoader::loadAd, 1, "screen", 2, "screen", 3, "draw", 4, "view", 7, "screen",
                9, "view", 10, "native");
        assertFails(factory, ks, AdLoader::loadAd, 1, "0"); // the SDK's position ids are numbers
    }

    /** Baidu's type 7 (a deprecated banner) fails its load by its own code. */
    @Test
    public void baiduLoadersServeTheStandInsAdToTheirListener() {
        AdLoaderFactory factory = new DefaultAdLoaderFactory();
        BaseFeature baidu = new AdSdkInitializer();
        assertServes(factory, baidu, AdLoader::startLoad, 2, "view", 3, "native", 4, "native", 5, "native",
                8, "native", 9, "draw", 10, "screen", 11, "screen", 12, "native", 13, "native", 14, "screen");
        assertFails(factory, baidu, AdLoader::startLoad, 2, "");
    }

    /** CSJ's reward video (type 2) and full-screen video (type 5) report their close once, as a close: no pause, and no reward that the close never gave. */
    @Test
    public void csjVideosReportTheirCloseAsACloseOnly() {
        for (int type : new int[] {2, 5}) {
            events.clear();
            AdLoader loader = create(new AdLoaderFactory5(), new AdSdkAdapter(), type, "100" + type);
            loader.loadAd();
            idle();
            loader.show(activity, 0);
            idle();
            click(Robolectric.buildActivity(PlainAdScreen.class, shadowOf(app).getNextStartedActivity()).setup().get()
                    .getWindow().getDecorView(), PlainAd.CLOSE);
            assertEquals("type " + type, List.of("loaded", "show", "closed"), events);
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void serverSideBidRequestsFailOnTheHiddenAddressAndNoticesAreBuiltFromTheBid() throws Exception {
        // the SDK gives no bidding token, so a CSJ loader's bid ends at once
        CsjBiddingAdapter loader = (CsjBiddingAdapter) create(new AdLoaderFactory5(), new AdSdkAdapter(), 2, "2");
        loader.startLoad();
        idle();
        assertEquals(List.of("failed"), events);
        assertTrue(loader.getErrorMessage(), loader.getErrorMessage().startsWith("504"));

        // the bid requests, given a token: built and posted; the bid server's address is hidden
        List<String> answers = new CopyOnWriteArrayList<>();
        ResultCallback4 callback = new ResultCallback4() {
            @Override public void onSuccess(Object result) { answers.add("answered"); }
            @Override public void onError(String message) { answers.add(message); }
        };
        CsjBiddingRequester.InstanceHolder.INSTANCE.requestBidding("csj-token", "slot-1", "", callback);
        GdtBiddingSource.getInstance().requestBid("app-1", "pos-1", "buyer-1", "", callback);
        BiddingAdapter.getInstance().requestBidding("ks-token", "2001", "app-2", callback);
        assertEquals("csj-token", CSJS2SBiddingBean.Req.parseFrom(queued.get(0).getBody()).getToken());
        for (long end = System.currentTimeMillis() + 20000; answers.size() < 3 && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(3, answers.size());
        for (String answer : answers) {
            assertTrue(answer, answer.contains("Bad URL"));
        }

        // a won bid's ad markup and price load the ad; its notices are built from the bid's urls:
        // onLoaderWon sends the loss notice with the other loader's price in cents, notifyBiddingFailed the win notice
        events.clear();
        queued.clear();
        CsjBiddingAdapter.notifyBidWin(loader, "adm", 12.5, "[\"win-notice\"]", "[\"loss-notice\"]");
        idle();
        assertEquals(List.of("loaded"), events);
        assertEquals(12.5, loader.getEcpm(), 0);
        loader.onLoaderWon(other(10.25));
        loader.notifyBiddingFailed(other(20.0));
        List<String> urls = queued.stream().map(Request::getUrl).collect(Collectors.toList());
        assertEquals(1125, loader.winPriceCent); // (10.25 yuan + the bid factor 1) in cents
        // the loss notice's macro names are hidden (CsjBiddingAdapter:279-281): replacing an empty name
        // puts the price between every character of the URL
        assertTrue(urls.toString(), urls.get(1).contains("1125") && urls.get(1).replace("1125", "").equals("loss-notice"));
        assertEquals("win-notice", urls.get(2));
    }

    /** Another source's loader, at an eCPM. */
    private AdLoader other(double ecpm) {
        AdLoader other = create(new AdLoaderCreator(), new SdkInitializer(), 6, "6");
        other.setEcpm(ecpm);
        return other;
    }

    private void assertFactory(AdLoaderFactory factory, BaseFeature source, Object... typesAndClasses) {
        for (int i = 0; i < typesAndClasses.length; i += 2) {
            AdLoader loader = create(factory, source, (int) typesAndClasses[i], "1");
            assertSame("type " + typesAndClasses[i], typesAndClasses[i + 1], loader == null ? null : loader.getClass());
        }
    }

    /**
     * Loads each type and shows its ad as the user sees it: on the SDK's screen ("screen"), in the
     * container, with a close box ("view") or without ("draw"), or drawn by the app ("native": the
     * loader renders its material in the app's template in the container; "popup": on the app's
     * pop-up screen; the template closes it, see AdViewsTest).
     */
    private void assertServes(AdLoaderFactory factory, BaseFeature source, Consumer<AdLoader> load, Object... typesAndWays) {
        for (int i = 0; i < typesAndWays.length; i += 2) {
            int type = (int) typesAndWays[i];
            String way = (String) typesAndWays[i + 1];
            events.clear();
            container.removeAllViews();
            AdLoader loader = create(factory, source, type, "100" + type);
            load.accept(loader);
            idle();
            loader.show(activity, 0);
            idle();
            View shown = container;
            if (way.equals("screen") || way.equals("popup")) {
                Intent started = shadowOf(app).getNextStartedActivity();
                Class<? extends Activity> screen = way.equals("screen") ? PlainAdScreen.class : InteractionAdActivity.class;
                shown = Robolectric.buildActivity(screen, started).setup().get().getWindow().getDecorView();
            }
            idle();
            click(shown, PlainAd.AD);
            if (way.equals("screen") || way.equals("view")) {
                click(shown, PlainAd.CLOSE);
            }
            List<String> expected = way.equals("screen") || way.equals("view")
                    ? List.of("loaded", "show", "clicked", "closed") : List.of("loaded", "show", "clicked");
            assertEquals(loader.getClass().getSimpleName() + " " + events, expected,
                    events.stream().filter(EVENTS::contains).distinct().collect(Collectors.toList()));
        }
    }

    private void assertFails(AdLoaderFactory factory, BaseFeature source, Consumer<AdLoader> load, int type, String code) {
        events.clear();
        AdLoader loader = create(factory, source, type, code);
        load.accept(loader);
        idle();
        assertEquals(List.of("failed"), events);
    }

    private AdLoader create(AdLoaderFactory factory, BaseFeature source, int type, String code) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(type);
        item.setAdId(code);
        return factory.createLoader(activity, source, item, recorder(events), viewState, "position");
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(view -> text.contentEquals(((TextView) view).getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no " + text)).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static AdListener recorder(List<String> events) {
        return new AdListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String message) { events.add("failed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdShowFailed() { events.add("show failed"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onRewardFinish() { events.add("reward"); }
            @Override public void onVideoFinish() { events.add("video finished"); }
            @Override public void onAdPaused() { events.add("paused"); }
            @Override public void onSkippedVideo() { events.add("skipped"); }
        };
    }
}
