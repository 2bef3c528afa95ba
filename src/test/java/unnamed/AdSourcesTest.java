package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The ad sources: registered at start by androidx.startup, and a source's loader reporting to its AdListener. */
@RunWith(RobolectricTestRunner.class)
public class AdSourcesTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theSourcesInitializersRunAtStartAndTheSdkIsLaunched() {
        Application app = RuntimeEnvironment.getApplication();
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
    public void aLoaderReportsLoadShowClickAndCloseToItsListener() {
        List<String> events = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(8);
        AdLoader loader = new AdLoaderCreator().createLoader(RuntimeEnvironment.getApplication(),
                new SdkInitializer(), item, recorder(events), new ViewStateHolder(), "splash");
        assertTrue(loader instanceof GdtSplashAd);

        loader.loadAd();
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed 5004"));

        // the SDK's splash listener, as the ad network calls it once an ad is there
        Object splashAd = ReflectUtils2.getFieldValue(loader, GdtSplashAd.class, "splashAd");
        SplashADListener sdk = (SplashADListener) ReflectUtils2.getFieldValue(splashAd, SplashAD.class, "listener");
        sdk.onADLoaded(0);
        sdk.onADPresent();
        sdk.onADClicked();
        sdk.onADDismissed();
        assertEquals(List.of("failed 5004", "loaded", "show", "clicked", "closed"),
                List.of(events.get(0).substring(0, 11), events.get(1), events.get(2), events.get(3), events.get(4)));
    }

    private static AdListener recorder(List<String> events) {
        return new AdListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String message) { events.add("failed " + message); }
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
