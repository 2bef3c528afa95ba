package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ad core, as the app's ad service (IAdProvider / IAdService registered at start) hands out its
 * ads: a position's config (the config request fails on its hidden address, so the cached copy is
 * served) builds the chain of its items' loaders, which load the SDK stand-ins' plain ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {

    private final List<String> events = new ArrayList<>();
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

    /** Registers the source and gives the server's list of sources, as the SDK's config would. */
    @Before
    public void registerTheSourceAndShowTheContainer() {
        AdSourceInfo gdt = new AdSourceInfo();
        gdt.sourceName = "gdt";
        gdt.sdkInitializer = Gdt.class;
        gdt.loaderFactory = GdtLoaders.class;
        PlatformManager.registerSource(gdt);
        MmkvStore.openStore("").encode("", "[{\"platform\":\"gdt\",\"appId\":\"app\"}]"); // store and key are hidden
        AdSourceConfigManager.clear();
        PlatformManager.getInstance().loadAdSources();
        MmkvStore.openStore("").removeValueForKey("");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @Test
    public void aPositionsAdLoadsByPriorityAndShowsTheBestReadyOneThroughTheAppsAdService() {
        saveConfig("1001", item(7, "", 1, 30), item(7, "3002", 2, 5), item(7, "3003", 2, 8));
        AdComponent ad = load("1001");
        assertEquals(List.of("loaded"), events);
        assertEquals(5, ad.getAdInfo().getEcpm(), 0);
        System.out.println("INFO " + ad.getAdInfo().getSourceType() + " " + ad.getAdInstance());

        for (int i = 0; i < 3; i++) {
            ad.show(activity);
            settle();
            System.out.println("SHOW " + events + " " + ad.getAdInstance() + " " + container.getChildCount());
        }
    }

    @Test
    public void explore() {
        // reuse: loaded, page left; load again
        PositionConfigBean c = new PositionConfigBean();
        c.setAdConfig(new ArrayList<>(List.of(item(7, "5003", 1, 3))));
        c.setBidConfigs(new ArrayList<>());
        c.setEnableCache(true);
        AdCacheStore.savePositionConfig("3003", c);
        AdComponent r1 = load("3003");
        AdLoader first = r1.getAdInstance();
        r1.destroy();
        settle();
        events.clear();
        AdComponent r2 = load("3003");
        System.out.println("REUSE " + events + " " + first + " " + r2.getAdInstance() + " same=" + (first == r2.getAdInstance()));
        events.clear();
        // shared in-flight load
        PositionConfigBean c4 = new PositionConfigBean();
        c4.setAdConfig(new ArrayList<>(List.of(item(7, "5004", 1, 3))));
        c4.setBidConfigs(new ArrayList<>());
        c4.setVAdPosId("v3004");
        AdCacheStore.savePositionConfig("3004", c4);
        List<String> second = new ArrayList<>();
        AdRequest2 request = new AdRequest2();
        request.setActivity(activity);
        request.setAdId("3004");
        AdComponent s1 = ComponentManager.Companion.getInstance().getAdProvider().loadAd(request, recorder());
        AdComponent s2 = ComponentManager.Companion.getInstance().getAdProvider().loadAd(request, new AdCallback4() {
            @Override public void onAdLoaded() { second.add("loaded"); }
            @Override public void onAdMessage(String m) { second.add("failed"); }
        });
        s1.load();
        s2.load();
        waitFor(() -> !events.isEmpty() && !second.isEmpty());
        System.out.println("SHARED " + events + " " + second + " same=" + (s1.getAdInstance() == s2.getAdInstance()));
        events.clear();
        // preload
        com.talratra.guang.adcore.ad.data.PreLoadBean pre = new com.talratra.guang.adcore.ad.data.PreLoadBean();
        com.talratra.guang.adcore.ad.data.PreLoadBean.AdConfigBean bean = new com.talratra.guang.adcore.ad.data.PreLoadBean.AdConfigBean();
        bean.adPosId = "3005";
        pre.positionList = new ArrayList<>(List.of(bean));
        pre.adLoadQueueSize = 2;
        PositionConfigBean c5 = new PositionConfigBean();
        c5.setAdConfig(new ArrayList<>(List.of(item(7, "5005", 1, 3))));
        c5.setBidConfigs(new ArrayList<>());
        c5.setEnableCache(true);
        AdCacheStore.savePositionConfig("3005", c5);
        AdPreloader2.timedPreload(AdPreloader2.getInstance(), pre, false);
        waitFor(() -> AdPreloader2.getCacheList(AdPreloader2.getInstance()).isEmpty());
        settle();
        AdComponent p = load("3005");
        System.out.println("PRELOAD " + events + " " + p.getAdInstance() + " cached=" + (p.getAdInstance() != null && p.getAdInstance().isCached()) + " " + AdPreloader2.getCacheList(AdPreloader2.getInstance()));
    }

    private AdComponent load(String position) {
        AdRequest2 request = new AdRequest2();
        request.setActivity(activity);
        request.setAdId(position);
        request.setAdContainer(container);
        AdComponent ad = ComponentManager.Companion.getInstance().getAdProvider().loadAd(request, recorder());
        ad.load();
        waitFor(() -> !events.isEmpty());
        return ad;
    }

    private AdCallback4 recorder() {
        return new AdCallback4() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdMessage(String message) { events.add("failed"); }
            @Override public void onAdError(CodeMessage error) { events.add("error " + error.getCode()); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
    }

    /** Runs the main looper until the condition holds (the config request fails on a Volley thread). */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            settle();
        }
    }

    /** Runs the main looper while the ad core's worker threads hand their work back to it. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void saveConfig(String position, PositionConfigBean.PositionConfigItem... waterfall) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(Arrays.asList(waterfall)));
        config.setBidConfigs(new ArrayList<>());
        AdCacheStore.savePositionConfig(position, config);
    }

    private static PositionConfigBean.PositionConfigItem item(int type, String code, int priority, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("gdt");
        item.setAdType(type);
        item.setAdId(code);
        item.setPriorityS(priority);
        item.setThirdEcpm(ecpm);
        return item;
    }
}
