package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.idiom.web.IdiomWebInterface;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AdCoreTest;
import unnamed.AppBootstrap;
import unnamed.AppSettings;
import unnamed.CacheFileHelper;
import unnamed.IntentUtils2;
import unnamed.JsBridgePageApi;
import unnamed.ModuleRegistry;
import unnamed.ProcessMmkvHelper;
import unnamed.ServiceInterfaceFour;
import unnamed.TimedLauncher;
import unnamed.WebViewUtils;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The SDK's web screen as the main page flow opens it, with its JavaScript objects: the SDK's
 * bridge (JsBridgePageApi) and the business module's plugin (IdiomWebInterface). A WebView runs
 * no JavaScript here, so the page's calls are made on the objects that the page would call.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {

    private static final String PAGE_URL = "https://example.org/idiom/index.html";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMainPageFlowOpensThePageWithItsBridgeAndBackClosesIt() {
        ActivityController<YGSdkWebActivity> page = openPage();
        DWebView web = webView(page.get());
        assertTrue("configureWebView", web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        assertFalse("file pages read no other files or origins", web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals("no plain-HTTP scripts in secure pages", WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        WebView plain = new WebView(page.get());
        WebViewUtils.initWebView(page.get(), plain, false);
        assertFalse(plain.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, plain.getSettings().getMixedContentMode());
        assertEquals(PAGE_URL, shadowOf(web).getLastLoadedUrl());
        Map<String, Object> objects = web.getJavascriptObjects();
        assertTrue(objects.get("") instanceof JsBridgePageApi);
        assertTrue(objects.get(YGSdkWebActivity.PLUGIN_NAMESPACE) instanceof IdiomWebInterface);

        page.get().onBackPressed();
        assertTrue("the page has no history", page.get().isFinishing());
        page.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void thePagesCallsReachTheModuleAndAPushReachesThePageUntilItCloses() {
        ActivityController<YGSdkWebActivity> page = openPage();
        DWebView web = webView(page.get());
        IdiomWebInterface module = (IdiomWebInterface) web.getJavascriptObjects().get(YGSdkWebActivity.PLUGIN_NAMESPACE);
        assertNull("the host keeps no market config", module.getMarketConfig(null));
        ((HostPushService) ComponentManager.getInstance().getPushService()).onPushReceived("{\"kept\":1}");
        assertEquals("{\"kept\":1}", module.getPushInfo(null));
        module.returnToFirstPage(null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ComponentManager.getInstance().getPushBusinessService().handlePushInfo("{\"push\":1}");
        idle();
        assertEquals("{\"push\":1}", shadowOf(web).getLastEvaluatedJavascript());

        page.pause().stop().destroy();
        ComponentManager.getInstance().getPushBusinessService().handlePushInfo("{\"push\":2}");
        idle();
        assertEquals("{\"push\":1}", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void theBridgeDownloadsFilesWithProgressAndChecksTheDownloads() throws Exception {
        JsBridgePageApi bridge = bridge(openPage().get());
        // an APK (the app's own resource package, as the build makes it) and a file that is none;
        // the page's keys are hidden: url, file name and folder are read under the same key here
        String apk = serve(Files.readAllBytes(new File("target/resources.ap_").toPath()));
        String text = serve(new byte[64 * 1024]);
        Answers download = new Answers();
        bridge.downloadFile(new JSONObject().put("", apk), download);
        startDownloadService();
        download.await();
        assertEquals("started", "{\"\":0}", download.progress.get(0));
        assertTrue("progress", download.progress.contains("{\"\":1}"));
        assertEquals("finished", "{\"\":2}", download.result);
        Answers failed = new Answers();
        bridge.downloadFile(new JSONObject().put("", text), failed);
        failed.await();
        assertEquals("no APK: the file check fails", "{\"\":-1}", failed.result);

        // under the one hidden key the stored file's name is its url, whose slashes make folders, and
        // the check looks for a plain name: a copy of the APK and a text file are stored under names
        File stored = new File(CacheFileHelper.getCacheDir2(apk), CacheFileHelper.storeFileName(apk));
        Files.copy(stored.toPath(), store("words").toPath());
        Files.write(store("notes").toPath(), new byte[16]);
        Answers check = new Answers();
        JSONArray files = new JSONArray().put(new JSONObject().put("", "words")).put(new JSONObject().put("", "notes"));
        bridge.checkDownloadedFiles(new JSONObject().put("", files), check);
        check.await();
        assertEquals("{\"\":[{\"\":\"words\"}]}", check.result);
    }

    @Test
    public void theBridgeToastsShowsLoadingAndStopsAtHiddenServiceNames() throws Exception {
        JsBridgePageApi bridge = bridge(openPage().get());
        bridge.showToast(new JSONObject().put("", "Saved"));
        idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // the page's cached value is written, then removed (its key and value share one hidden name here)
        bridge.setCacheValue(new JSONObject().put("", "v1"));
        assertEquals("v1", ProcessMmkvHelper.getMmkv("").decodeString("v1"));
        bridge.removeCacheValue(new JSONObject().put("", "v1"));
        assertNull(ProcessMmkvHelper.getMmkv("").decodeString("v1"));
        bridge.hasCacheValue(new JSONObject().put("", "v1"));
        assertNull("asking writes nothing", ProcessMmkvHelper.getMmkv("").decodeString("v1"));

        // asking whether an app is installed answers by its package and opens nothing
        Answers installed = new Answers();
        bridge.isAppInstalled(new JSONObject().put("", "com.example.absent"), installed);
        assertEquals("{\"\":false}", installed.result);
        bridge.isAppInstalled(new JSONObject().put("", app.getPackageName()), installed);
        assertEquals("{\"\":true}", installed.result);
        assertNull(shadowOf(app).getNextStartedActivity());

        bridge.showLoading(new JSONObject());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingV2Dialog);
        assertTrue(loading.isShowing());
        bridge.dismissLoading(null);
        assertFalse(loading.isShowing());

        bridge.navigateToRoute(new JSONObject().put("", "/idiom/unknown"));
        assertNull("ARouter has no route table here", shadowOf(app).getNextStartedActivity());

        // the connectivity and vibrator services are looked up by hidden names
        assertEquals("{\"\":\"\"}", bridge.getNetworkType(null));
        assertThrows(NullPointerException.class, () -> bridge.vibrate(new JSONObject()));
    }

    /** The page's ad component and feed ad come from the app's ad service, with their positions' configs as the server gives them. */
    @Test
    public void thePageShowsAndHidesAnAdComponentAndLaysAFeedAdOverItself() throws Exception {
        YGSdkWebActivity page = openPage().get();
        // the source list goes under the hidden key and is removed from it again, with the check
        // time that the splash stored there, where the bid records are read (README, "Hidden strings")
        AdCoreTest.registerTheSource();
        AdCoreTest.saveConfig("slot", AdCoreTest.config(AdCoreTest.item(7, "slot-ad", 1, 5)));
        AdCoreTest.saveConfig("feed", AdCoreTest.config(AdCoreTest.item(7, "feed-ad", 1, 5)));
        JsBridgePageApi bridge = bridge(page);

        Answers slot = new Answers();
        bridge.loadComponent(new JSONObject().put("", "slot"), slot);
        await(() -> !slot.progress.isEmpty());
        assertEquals("loaded", List.of("{\"\":1}"), slot.progress);
        assertTrue(bridge.showComponent(new JSONObject().put("", "slot")));
        assertTrue(bridge.hideComponent(new JSONObject().put("", "slot")));
        assertFalse("not loaded", bridge.showComponent(new JSONObject().put("", "other")));

        Answers feed = new Answers();
        bridge.loadFeedAd(new JSONObject().put("", "feed"), feed);
        await(() -> feed.progress.size() >= 3);
        // loaded, shown, then laid out: the event's keys are one hidden key, so its last value (the height in dp) stands
        assertEquals(List.of("{\"\":1}", "{\"\":3}", "{\"\":96}"), feed.progress);
        ViewGroup screen = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("the ad lies over the page", 1, ((ViewGroup) screen.getChildAt(1)).getChildCount());
        AppStartTest.save(new File("target/page.png"), page.getWindow().getDecorView(), null);
    }

    @Test
    public void theLaunchReportsAndALaunchActionStopAtTheirHiddenNames() throws Exception {
        ServiceInterfaceFour timed = ModuleRegistry.getInstance(ServiceInterfaceFour.class);
        assertTrue(timed instanceof TimedLauncher);
        // the reports' payloads are hidden text around the ids: no JSON, no page
        timed.initTimed(app);
        timed.startTimed(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        // a launch action as a server would send it: its extras are read, the web action's name is hidden
        IntentUtils2.dispatchJsonPayload(app, new JSONObject().put("", new JSONObject().put("", "store")).toString());
        assertEquals("store", AppBootstrap.getChannelName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Opens the main screen as the app does, which opens the business module's page with no address:
     * the host holds none (MainActivity hands openMainPage an empty JumpParams, HostPageService.getPageUrl
     * answers null), so the test gives the page its address.
     */
    private ActivityController<YGSdkWebActivity> openPage() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        AppSettings.getInstance().setFlagTrue();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(YGSdkWebActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(YGSdkWebActivity.class, page.putExtra(YGSdkWebActivity.EXTRA_URL, PAGE_URL)).setup();
    }

    private static DWebView webView(Activity page) {
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return (DWebView) root.getChildAt(0);
    }

    private static JsBridgePageApi bridge(Activity page) {
        return (JsBridgePageApi) webView(page).getJavascriptObjects().get("");
    }

    /** The file that the page's download of this name is stored in (its folder has the same name). */
    private static File store(String name) {
        File folder = CacheFileHelper.getCacheDir2(name);
        folder.mkdirs();
        return new File(folder, CacheFileHelper.storeFileName(name));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FileDownloader starts its service when the first task comes; Android would create it. */
    private void startDownloadService() throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedService() == null; i++) {
            Thread.sleep(10);
        }
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /** Serves the body on 127.0.0.1 to every request, in four parts a little apart. */
    private static String serve(byte[] body) throws Exception {
        ServerSocket server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    int a = 0, b = 0, c = 0, d;
                    while ((d = in.read()) != -1 && !(a == '\r' && b == '\n' && c == '\r' && d == '\n')) {
                        a = b;
                        b = c;
                        c = d;
                    }
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes());
                    for (int part = 0; part < 4; part++) {
                        int from = part * body.length / 4;
                        out.write(body, from, (part + 1) * body.length / 4 - from);
                        out.flush();
                        Thread.sleep(100);
                    }
                } catch (Exception e) {
                    // the client closed this connection (FileDownloader's trial connection): serve the next
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/download";
    }

    /** Runs the main looper until the condition holds (the ads' config requests fail on a Volley thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** What a page's call gets back: progress data along the way, then the answer. */
    private static class Answers implements CompletionHandler<String> {
        final List<String> progress = new ArrayList<>();
        volatile String result;

        @Override
        public void complete(String value) {
            result = value;
        }

        @Override
        public void complete() {
            result = "";
        }

        @Override
        public void setProgressData(String value) {
            progress.add(value);
        }

        void await() throws InterruptedException {
            for (int i = 0; i < 3000 && result == null; i++) {
                Thread.sleep(10);
                // FileDownloader hands its callbacks to the main thread in batches, 10 ms apart
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            assertTrue("answered", result != null);
        }
    }
}
