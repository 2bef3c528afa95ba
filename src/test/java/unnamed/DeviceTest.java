package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.provider.Settings;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The device ids: the id that requests and reports carry, the OAID fetch over the MSA and
 * Shuzilm stand-ins (its failure, its timeout, its one answer), the device-id SDK's query and the
 * device info of requests, which stops at a hidden service name.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> answers = new CopyOnWriteArrayList<>();

    @After
    public void forgetTheAndroidId() throws Exception {
        // DeviceInfo2 keeps the Android id for the process; the next test class starts without one
        Field cache = DeviceInfo2.class.getDeclaredField("androidIdCache");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    @Test
    public void theDeviceIdIsTheStoredOaidElseTheAndroidIdAndGoesEncrypted() throws Exception {
        IDeviceIdProvider ids = ComponentManager.getInstance().getDeviceIdProvider();
        assertEquals("no id before consent", "", DeviceInfoCollector.getOaidOrFallback(app));
        // the Android id, under the secure setting's hidden name
        Settings.Secure.putString(app.getContentResolver(), "", "android-id");
        assertEquals("android-id", DeviceInfo.getChannelName(app));

        AppBootstrap.setDataKey("oaid-1"); // as OaidManager stores a fetched OAID
        try {
            assertEquals("oaid-1", DeviceInfo.getChannelName(app));
            assertEquals("oaid-1", ids.getMdidInfo().getOaid());
            assertNotEquals("oaid-1", ids.encrypt("oaid-1"));
            assertEquals("oaid-1", StringCipher.decryptValue(ids.encrypt("oaid-1")));
        } finally {
            AppBootstrap.setDataKey(null);
        }
    }

    @Test
    public void theOaidFetchFailsOverTheMsaStandInAndTheSessionStageMovesOn() throws Exception {
        new OaidManager(app).getId(app, () -> answers.add("stored"));
        assertEquals(4, stageOf(SessionManager.getInstance()));
        assertTrue("no OAID, nothing stored", answers.isEmpty());
        // the failure was reported: the flag lies under the hidden key that the cached id is read from
        assertThrows(ClassCastException.class, () -> new OaidManager(app));
        ComponentManager.getInstance().getDeviceProvider().refresh(); // the host's refresh goes on

        MiitHelper helper = new MiitHelper(new MiitHelper.IdListener() {
            @Override
            public void onIdReceived(String oaid) {
                answers.add(oaid);
            }

            @Override
            public void onIdFailed(int errorCode) {
                answers.add(errorCode);
            }
        });
        helper.getDeviceIds(app);
        helper.OnSupport(true, supplier("oaid-2"));
        assertEquals("told once", List.of(ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT), answers);
    }

    @Test
    public void theOpenIdFetcherAnswersOnceWithNoIdOrOnItsTimeout() throws Exception {
        new OpenIdFetcher(callback()).init(app, "app-id");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OpenIdFetcher.INIT_DELAY_MS));
        await(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("no id from the SDK", List.of(OpenIdFetcher.ERROR_CODE), answers);

        answers.clear();
        CountDownLatch busy = new CountDownLatch(1);
        MainThreadPoster.postBackgroundDelayed(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        }, 0);
        new OpenIdFetcher(callback()).init(app, "app-id");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        busy.countDown();
        Thread.sleep(200);
        assertEquals(List.of(OpenIdFetcher.STATUS_CANCELLED), answers);
    }

    @Test
    public void theDeviceIdSdkReportsItsFailedQueryOnceAndTheDebugIdIsKept() {
        AdConfig5 config = AppBootstrap.getAppConfig();
        config.setStateCallback((success, id) -> answers.add(success));
        try {
            DeviceIdManager.getInstance().init(app, config);
            assertEquals("the app key is hidden", List.of(false), answers);
            answers.clear();
            DeviceIdManager.getInstance().init(app, config.toBuilder().setAppKeyRaw("app-key").build());
            assertEquals("the stand-in has no query id", List.of(false), answers);
        } finally {
            config.setStateCallback(null);
        }
        BlackBoxManager.requestBlackBox(answers::add);
        assertEquals("", answers.get(1));
        // the SDK's callback gave an empty black box and its direct query one: that one is given
        BlackBoxManager.callbackBlackBox = new Pair<>("", BlackBoxManager.SOURCE_CALLBACK);
        BlackBoxManager.sdkBlackBox = new Pair<>("black-box", BlackBoxManager.SOURCE_SDK);
        try {
            BlackBoxManager.requestBlackBox(answers::add);
            assertEquals("black-box", answers.get(2));
        } finally {
            BlackBoxManager.callbackBlackBox = null;
            BlackBoxManager.sdkBlackBox = null;
        }
        // the debug device id: made once, kept for the process (its file's name is hidden)
        String debugId = KeyValueStore.loadValue(app, "");
        assertEquals(36, debugId.length());
        assertEquals(debugId, KeyValueStore.loadValue(app, "other"));
        assertTrue("a written external file reports success", FileUtils3.writeExternalText(app, "ids.txt", debugId));
    }

    @Test
    public void theRequestsDeviceInfoStopsAtTheHiddenWindowServiceName() throws Exception {
        // the start's screen metrics, set before the step stops: a portrait screen scales sizes by its share of 480
        assertTrue(DisplayBitmapUtils.getScreenWidth() < DisplayBitmapUtils.getScreenHeight());
        assertEquals(DisplayBitmapUtils.getScreenWidth(), DisplayBitmapUtils.scaleWidth(480));
        // where the window service answers its hidden name, the display's size gives the orientation
        DisplayBitmapUtils.init(new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(name.isEmpty() ? Context.WINDOW_SERVICE : name);
            }
        });
        assertEquals(DisplayBitmapUtils.PORTRAIT, DisplayBitmapUtils.orientation);
        assertThrows(NullPointerException.class, () -> DeviceInfoCollector.getDeviceInfo(app));
        assertThrows(NullPointerException.class, () -> DeviceNetController.getInstance().sendDeviceInfoRequest(null, null));
        // the SDK's device info: its keys are hidden (one key), the package name is the last value before the stop
        JSONObject info = DeviceInfoBuilder.buildDeviceInfo(app);
        assertEquals(app.getPackageName(), info.getString(""));

        new DeviceInfoUploader(app).postDeviceInfo(info, answers::add, answers::add);
        await(1);
        assertTrue("the upload fails at the hidden address", answers.get(0) instanceof VolleyError);
    }

    private OpenIdFetcher.OaidCallback callback() {
        return new OpenIdFetcher.OaidCallback() {
            @Override
            public void onSuccess(String oaid) {
                answers.add(oaid);
            }

            @Override
            public void onError(int code) {
                answers.add(code);
            }
        };
    }

    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && answers.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static IdSupplier supplier(String oaid) {
        return new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        };
    }

    /** The device-id stage that the session request waits for. */
    private static int stageOf(SessionManager manager) throws Exception {
        Field stage = SessionManager.class.getDeclaredField("stage");
        stage.setAccessible(true);
        return stage.getInt(manager);
    }
}
