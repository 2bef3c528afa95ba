package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.Map;

import unnamed.DebugConfig;
import unnamed.JsBridgePageApi;
import unnamed.JsInjectContainer;
import unnamed.WebActivityLauncher;
import unnamed.WebViewHelper;
import unnamed.WebViewPlugin;

import wendu.dsbridge.DWebView;

/**
 * The SDK's web page screen: a DWebView, set up by WebViewHelper.configureWebView, showing the page
 * that its launcher passes (WebActivityLauncher, the host's page service), with the page's feed ads
 * laid over it. The page reaches the SDK's bridge (JsBridgePageApi) in the default namespace and,
 * where the launcher names one, a module's WebViewPlugin, which is told of the page's creation and
 * destruction.
 */
public class YGSdkWebActivity extends Activity {

    private static final String TAG = "YGSdkWebActivity";

    public static final String EXTRA_URL = WebActivityLauncher.EXTRA_URL;
    /** The class name of the module's WebViewPlugin for the page. */
    public static final String EXTRA_PLUGIN = "com.talratra.guang.pack.activity.extra.PLUGIN";
    /** The namespace of the plugin's JavaScript object. */
    public static final String PLUGIN_NAMESPACE = "plugin";

    private DWebView webView;
    private JsBridgePageApi bridge;
    private WebViewPlugin plugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        webView = new DWebView(this);
        FeedAdContainerView feedAds = new FeedAdContainerView(this);
        root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(feedAds, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);
        WebViewHelper.configureWebView(this, webView, DebugConfig.isDebug());

        JsInjectContainer objects = new JsInjectContainer();
        bridge = new JsBridgePageApi(this, feedAds);
        objects.addJavascriptObject("", bridge);
        plugin = createPlugin(getIntent().getStringExtra(EXTRA_PLUGIN));
        if (plugin != null) {
            objects.addJavascriptObject(PLUGIN_NAMESPACE, plugin);
            plugin.onCreate(webView, objects);
        }
        for (Map.Entry<String, Object> object : objects.getJavascriptObjects().entrySet()) {
            webView.addJavascriptObject(object.getValue(), object.getKey());
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private static WebViewPlugin createPlugin(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            return Class.forName(className).asSubclass(WebViewPlugin.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w(TAG, "no web page plugin " + className, e);
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        if (!WebViewHelper.goBackIfPossible(webView)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (plugin != null) {
            plugin.onDestroy(webView);
        }
        bridge.destroy();
        WebViewHelper.destroyWebView(webView);
        super.onDestroy();
    }
}
