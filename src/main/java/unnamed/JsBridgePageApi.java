/*
 * Answers the web page's bridge calls. Most methods hand their JSON args straight to JsBridgeApi's
 * static helpers. Component calls go to the ActivityComponentManager and feed-ad calls go to the
 * AdFeedController, both built for this page in the constructor. A result reaches the page either
 * as the return value or through a CompletionHandler. The loading dialog is the only state kept
 * here, and destroy must run when the page goes away so both managers and the dialog are released.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * The JavaScript object of the SDK's web screen: the page's calls into JsBridgeApi, and the ad
 * components it loads, shows and hides (ActivityComponentManager) or lays over the page as feed
 * ads (AdFeedController). A call with a CompletionHandler answers through it; an ad's events go
 * to the page as the handler's progress data.
 */
public class JsBridgePageApi {

    private final Activity activity;
    private final ActivityComponentManager components;
    private final AdFeedController feedAds;
    /**
     * The dialog most recently returned by JsBridgeApi.showLoading, or null; each showLoading call
     * passes the current one in and stores the one returned.
     */
    private LoadingV2Dialog loading;

    public JsBridgePageApi(Activity activity, FeedAdContainerView feedAdContainer) {
        this.activity = activity;
        // Both ad managers belong to this page object only, and destroy releases them.
        this.components = new ActivityComponentManager(activity);
        this.feedAds = new AdFeedController(feedAdContainer, activity);
    }

    /** The page is gone: its ads stop, its loading dialog closes. */
    public void destroy() {
        components.destroy();
        feedAds.destroy();
        // Runs on the calling thread, unlike the dismissLoading bridge call, which posts its work
        // to the main thread.
        JsBridgeApi.dismissLoading(loading);
    }

    @JavascriptInterface
    public double getScreenScale(JSONObject args) {
        return JsBridgeApi.getScreenScale(activity);
    }

    @JavascriptInterface
    public void isAppInstalled(JSONObject args, CompletionHandler<String> handler) {
        JsBridgeApi.isAppInstalled(activity, args, handler);
    }

    @JavascriptInterface
    public String getNetworkType(JSONObject args) {
        return JsBridgeApi.getNetworkType();
    }

    @JavascriptInterface
    public String getCacheString(JSONObject args) {
        return JsBridgeApi.getCacheString(args);
    }

    @JavascriptInterface
    public boolean hasCacheValue(JSONObject args) {
        // True only for a non-empty cached string, so a stored empty string reads as absent.
        return !TextUtils.isEmpty(JsBridgeApi.getCacheString(args));
    }

    @JavascriptInterface
    public void setCacheValue(JSONObject args) {
        JsBridgeApi.saveCacheValue(args);
    }

    @JavascriptInterface
    public void removeCacheValue(JSONObject args) {
        JsBridgeApi.removeCacheValue(args);
    }

    @JavascriptInterface
    public String encryptToBase64(JSONObject args) {
        return JsBridgeApi.encryptToBase64(args);
    }

    @JavascriptInterface
    public String getUserInfoJson(JSONObject args) {
        return JsBridgeApi.getUserInfoJson();
    }

    @JavascriptInterface
    public void logoutUser(JSONObject args, CompletionHandler<String> handler) {
        JsBridgeApi.logoutUser(activity, handler);
    }

    @JavascriptInterface
    public void showToast(JSONObject args) {
        JsBridgeApi.showToast(args);
    }

    @JavascriptInterface
    public void showLoading(JSONObject args) {
        // Bridge methods are called on a WebView background thread, so the dialog work is posted
        // to the main thread and the result is written back to loading inside the posted task.
        MainThreadPoster.postOnMain(() -> loading = JsBridgeApi.showLoading(activity, loading, args), false);
    }

    @JavascriptInterface
    public void dismissLoading(JSONObject args) {
        // loading is read when the posted task runs, so it sees a dialog stored by a showLoading
        // task posted before it.
        MainThreadPoster.postOnMain(() -> JsBridgeApi.dismissLoading(loading), false);
    }

    @JavascriptInterface
    public void vibrate(JSONObject args) {
        JsBridgeApi.vibrate(args);
    }

    @JavascriptInterface
    public void downloadFile(JSONObject args, CompletionHandler<String> handler) {
        JsBridgeApi.downloadFile(args, handler);
    }

    @JavascriptInterface
    public boolean isFileExists(JSONObject args) {
        return JsBridgeApi.isFileExists(args);
    }

    @JavascriptInterface
    public void startDownloadTask(JSONObject args) {
        JsBridgeApi.startDownloadTask(args);
    }

    @JavascriptInterface
    public void checkDownloadedFiles(JSONObject args, CompletionHandler<String> handler) {
        JsBridgeApi.checkDownloadedFiles(args, handler);
    }

    /** Opens the route that the page names; a route that is not found is tracked as lost. */
    @JavascriptInterface
    public void navigateToRoute(JSONObject args) {
        JsBridgeApi.navigateToRoute(args, new NavCallback() {
            // A route that is found needs no further work; only onLost is acted on.
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
                RouteNavigator.onRouteLost(postcard);
            }
        });
    }

    @JavascriptInterface
    public void loadComponent(JSONObject args, CompletionHandler<String> handler) throws JSONException {
        // Each component event goes to the page as progress data, which does not finish the call,
        // so one handler can carry many events.
        components.loadComponent(args, handler::setProgressData);
    }

    @JavascriptInterface
    public boolean showComponent(JSONObject args) {
        // The page gets handleShow's boolean synchronously as the return value.
        return components.handleShow(args);
    }

    @JavascriptInterface
    public boolean hideComponent(JSONObject args) {
        return components.handleHide(args);
    }

    /** Requests the component's ad; the handler completes when the ad cannot be had. */
    @JavascriptInterface
    public void runWhenReady(JSONObject args, CompletionHandler<String> handler) {
        // Here the handler is completed instead of fed progress data, so it answers the page once.
        components.runWhenReady(args, handler::complete);
    }

    @JavascriptInterface
    public void showWhenLoaded(JSONObject args) throws JSONException {
        components.showWhenLoaded(args);
    }

    @JavascriptInterface
    public void loadFeedAd(JSONObject args, CompletionHandler<String> handler) throws JSONException {
        // Feed-ad events use the same progress-data channel as component events.
        feedAds.loadAd(args, handler::setProgressData);
    }

    @JavascriptInterface
    public boolean pauseFeedAd(JSONObject args) {
        return feedAds.pauseAd(args);
    }

    @JavascriptInterface
    public boolean resumeFeedAd(JSONObject args) {
        return feedAds.resumeAd(args);
    }

    @JavascriptInterface
    public void refreshFeedAd(JSONObject args) {
        feedAds.refreshAd(args);
    }

    @JavascriptInterface
    public void updateFeedAdLayout(JSONObject args) {
        feedAds.updateAdLayout(args);
    }
}
