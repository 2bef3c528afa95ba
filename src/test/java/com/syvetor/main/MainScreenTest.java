/*
 * Drives the business module that the host wires in through ComponentManager: its channel and flag
 * checks, its permission screen, the foreground tracker reaching the host's app service, sticky
 * events and back on the main screen, and the host's page and push services. The module is fetched
 * once per test instance; told records callbacks in the order they arrive and each test asserts
 * its exact contents. openMainScreen keeps the app's order: splash first, then the stored consent
 * flag, then MainActivity, which the module's checks read.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAppService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.idiom.permission.IdiomCheckPermissionActivity;
import com.syvetor.idiom.web.IdiomWebInterface;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppForegroundTracker;
import unnamed.AppSettings;
import unnamed.ChannelReader2;
import unnamed.JumpParams;
import unnamed.MainStickyEvent;
import unnamed.PermissionRequester;
import unnamed.ResultHolder;

/** The main screen and the business module it hosts, with the host's services. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched at construction, so each test talks to whatever module the registry holds then.
     */
    private final IMainBusinessService module = ComponentManager.getInstance().getMainBusinessService();
    private final List<String> told = new ArrayList<>();

    @Test
    public void theModulesChecksFollowTheStoredFlagAndTheChannel() {
        // With the stored flag not yet set, the module reports its channel off.
        assertFalse(module.isChannelEnabled());
        assertEquals("", ChannelReader2.getChannelId(app));
        // The module counts the channel read above as matched.
        assertEquals("the module's channel names are hidden: empty too", Boolean.TRUE, module.isMatchedChannel());
        ResultHolder<Boolean> result = module.getBooleanCallback();
        // The same holder comes back on each call while the flag is unset, and a result fed to it
        // can be read back.
        assertSame(result, module.getBooleanCallback());
        result.onResult(true);
        assertTrue(result.getResult());
        assertNull("no tabs: the module opens its main page", module.getTabConfig());

        AppSettings.getInstance().setFlagValue(false);
        // Turning the stored switch off makes the module hand out no holder at all.
        assertNull("the stored switch is off", module.getBooleanCallback());
        AppSettings.getInstance().setFlagTrue();
        assertTrue(module.isChannelEnabled());
    }

    @Test
    public void thePermissionScreenStopsAtItsHiddenTextAndTheAnswerReachesTheHost() {
        // checkPermission starts the permission screen instead of answering at once; onRequesting
        // is expected before any answer.
        module.checkPermission(new PermissionRequester() {
            @Override
            public void onRequesting() {
                told.add("requesting");
            }

            @Override
            public void onGranted() {
                told.add("granted");
            }

            @Override
            public void onDenied() {
                told.add("denied");
            }
        });
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(IdiomCheckPermissionActivity.class.getName(), screen.getComponent().getClassName());
        // The intent is real, but creating the screen throws, so the answers are delivered through
        // its static callback instead.
        assertThrows(IndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(IdiomCheckPermissionActivity.class, screen).create());

        IdiomCheckPermissionActivity.mIdiomPermissionCallback.onReject();
        IdiomCheckPermissionActivity.mIdiomPermissionCallback.onAllow();
        // Reject and then allow reach the requester as denied and granted, after the requesting
        // call.
        assertEquals(List.of("requesting", "denied", "granted"), told);
    }

    @Test
    public void theForegroundReachesTheAppServiceAndTheBackgroundStopsAtAHiddenKey() {
        // initAll registered the tracker on the Application that AppInitializer kept from the
        // first start in this process; earlier tests left their screens started
        AppForegroundTracker tracker = AppForegroundTracker.getInstance();
        tracker.registerLifecycleCallbacks(app);
        // The started count is zeroed so the splash's start below is the first start and counts as
        // entering the foreground.
        while (AppForegroundTracker.getStartedCount(tracker) > 0) {
            AppForegroundTracker.decrementStartedCount(tracker);
        }
        // The recording service is registered before any screen starts, so the foreground turn
        // reaches it.
        ComponentManager.getInstance().register(IAppService.class, new HostAppService() {
            @Override
            public void onForeground() {
                told.add("foreground");
            }

            @Override
            public void onBackground() {
                told.add("background");
            }
        });
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(List.of("foreground"), told);

        // the background turn stops first: UsageTimer stores its time as a long under the hidden
        // key that the tracker reads as a boolean (README, "Hidden strings")
        assertThrows(ClassCastException.class, () -> splash.pause().stop());
        assertEquals(List.of("foreground"), told);
    }

    @Test
    public void theMainScreenTakesItsEventsAndBackClosesIt() {
        EventBus.getDefault().postSticky(new MainStickyEvent());
        Activity main = openMainScreen();
        // The main screen consumes the sticky event posted before it opened: none remains
        // afterwards.
        assertNull(EventBus.getDefault().getStickyEvent(MainStickyEvent.class));

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theHostServicesOpenPagesAndKeepThePush() {
        JumpParams params = new JumpParams();
        params.altUrl = "https://example.org/page";
        // With only altUrl set, the page service opens the SDK web screen and passes that address
        // under EXTRA_URL.
        ComponentManager.getInstance().getPageService().openPage(null, params);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(YGSdkWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(params.altUrl, page.getStringExtra(YGSdkWebActivity.EXTRA_URL));

        IdiomWebInterface web = new IdiomWebInterface();
        web.returnToFirstPage(null);
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes Android close any screens above an existing MainActivity.
        assertTrue((first.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        IPushService push = ComponentManager.getInstance().getPushService();
        ((HostPushService) push).onPushReceived("{\"k\":1}");
        // The web interface is a new instance created before the push came, yet it returns the
        // push text unchanged, so the push is kept outside it.
        assertEquals("{\"k\":1}", web.getPushInfo(null));
    }

    /** Opens the main screen as the app does: over the splash, once the consent is stored. */
    private static MainActivity openMainScreen() {
        // The splash runs first and consent is stored before MainActivity is built, matching the
        // order the app uses.
        Robolectric.buildActivity(SplashScreen.class).setup();
        AppSettings.getInstance().setFlagTrue();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
