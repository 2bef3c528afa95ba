/*
 * Gathers static helpers for Android WebViews: configuring settings and clients, turning raw
 * strings into loadable URLs, sending non-web URLs to other apps, running script snippets and
 * posting JSON bodies. A lazily created list of weak references, guarded by the class lock,
 * records each DWebView passed to addWebView or configured through configureWebView.
 * setBlockNetworkImages uses that list to reach every live view without keeping any view from
 * being collected. callJsInit, callJsCleanup, setJsFlag and callJsPause all go through
 * evaluateScript. normalizeUrl chains to isUrlMatch and, if the URL does not match, to encodeUrl.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Returned by encodeUrl when the charset is rejected; decoded once when the class is
     * initialized.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the first addWebView, and is read and written only under the class lock.
     * Null entries and entries whose view has been collected stay in the list until a scan in
     * addWebView or setBlockNetworkImages prunes them.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * Registers a view at most once, comparing by identity, and prunes dead entries during the
     * same scan. For the list [A, dead, B], adding B returns as soon as it reaches B, so the dead
     * entry stays. Adding C prunes the dead entry and yields [A, B, C].
     */
    public static void addWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            // Removals are collected first and applied after the loop, because removing from the
            // list inside a for-each loop would throw ConcurrentModificationException.
            List<WeakReference<DWebView>> needRemoveRefs = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    needRemoveRefs.add(ref);
                    continue;
                }
                DWebView v = ref.get();
                if (v == null) {
                    needRemoveRefs.add(ref);
                    continue;
                }
                if (v == webView) {
                    return;
                }
            }
            webViewRefs.removeAll(needRemoveRefs);

            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    /**
     * Prepends a decoded prefix to the snippet. From KitKat on, the result runs through
     * evaluateJavascript with no result callback. On older versions it is loaded as a URL, and
     * that same URL is then reported to the tracking helper.
     */
    private static void evaluateScript(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * Percent-encodes the whole string with URLEncoder, using a decoded charset name, and puts a
     * decoded prefix in front. Reserved characters are escaped too, so "a b/c" becomes "a+b%2Fc"
     * after the prefix.
     */
    public static String encodeUrl(@NonNull String originUrl) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(originUrl, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // This branch is reached only if the decoded charset name is unsupported; the caller
            // then gets fallbackUrl instead of a partial result.
            e.printStackTrace();
            return fallbackUrl;
        }
    }

    /**
     * If the input starts with one decoded prefix, a second decoded string is put in front of it.
     * The result is returned unchanged when it fully matches the isUrlMatch pattern, and is
     * otherwise wrapped by encodeUrl.
     */
    public static String normalizeUrl(@NonNull String originUrl) {
        if (originUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            originUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + originUrl;
        }
        boolean matches = isUrlMatch(originUrl);
        if (matches) {
            return originUrl;
        }
        return encodeUrl(originUrl);
    }

    /**
     * 这个url是否特殊的url
     */
    public static boolean isSpecialUrl(String url){
        // True when either of two decoded substrings appears anywhere in the URL, not only at its
        // start; a null URL gives false.
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * A null view is ignored. From API 15 on, the view is detached from its parent before
     * removeAllViews and destroy, so the parent no longer holds a destroyed child. The cast
     * assumes the parent is a ViewGroup.
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
        }
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * The view must not be null. A false result means nothing happened, and the caller must handle
     * the back action itself.
     */
    public static boolean goBackIfPossible(WebView webView) {
        boolean canGoBack = webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void callJsInit(DWebView dWebView) {
        evaluateScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void callJsCleanup(DWebView dWebView) {
        evaluateScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs one of two decoded snippets, chosen by appear.
     */
    public static void setJsFlag(DWebView dWebView, boolean appear) {
        evaluateScript(dWebView, (appear ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void callJsPause(DWebView dWebView) {
        evaluateScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Applies a broad profile: JavaScript, DOM storage, a database in a private app directory,
     * file and content access, and geolocation are all on, while pages loaded from file URLs stay
     * blocked from other files and origins. If the settings are null, only the chrome client and
     * the debugging flag have been applied when the method returns.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, DWebView webView, boolean enableDebug) {
        if (webView == null) {
            return;
        }
        // This is a static switch for the whole process, so the last call from either configure
        // method applies to every WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();

        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the named private directory if it does not exist, and its path becomes
        // the database location.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        // Registering here is what lets setBlockNetworkImages reach this view later.
        addWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources while still
            // blocking others.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        SensorsAnalytics.enableWebViewTracking(webView);
        DeviceInfo2.setWebUserAgent(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Sets the flag on every registered view that is still alive, under the same lock as
     * addWebView, and prunes dead entries along the way. It does nothing before the first
     * registration. Views set up only through configureWebViewWithCallback are never registered,
     * so this method leaves them unchanged.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                return;
            }
            List<WeakReference<DWebView>> needRemoveRefs = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    needRemoveRefs.add(ref);
                    continue;
                }
                DWebView dWebView = ref.get();
                if (dWebView == null) {
                    needRemoveRefs.add(ref);
                    continue;
                }
                WebSettings webSettings = dWebView.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(block);
                }
            }
            webViewRefs.removeAll(needRemoveRefs);
        }
    }

    /**
     * Removes three named JavaScript interfaces, but only below API 17; from API 17 on it does
     * nothing.
     */
    public static void removeJsInterfaces(WebView view) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            view.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            view.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a stricter profile than configureWebView: file access, the database and geolocation
     * are off, and over-scroll is disabled. It takes no Context and does not register the view. It
     * installs a WebViewClient, replacing any earlier client, that passes page-finished events and
     * URL-loading decisions to the optional callback.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebViewWithCallback(DWebView webView, boolean enableDebug, PageCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();

        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // local file pages may not read other files or origins
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        DeviceInfo2.setWebUserAgent(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    // The callback runs before the default handling.
                    callback.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (callback != null) {
                    // Only a true answer intercepts the URL. False falls through to the default,
                    // which lets the WebView load it.
                    boolean shouldOverrideUrl = callback.shouldOverrideUrl(view, url);
                    if (shouldOverrideUrl) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    /**
     * A null callback leaves both events with their default behavior.
     */
    public interface PageCallback {
        /**
         * 页面加载完成
         */
        void onPageFinished2(WebView webView, String url);

        /**
         * 加载新的url时调用, 返回 true 表示拦截
         */
        boolean shouldOverrideUrl(WebView webView, String url);
    }

    /**
     * 尝试用外部应用打开 url, 返回 true 表示 WebView 不需要继续处理
     */
    public static boolean openExternalUrl(Context context, String url) {
        // URLs with either of two decoded prefixes stay in the WebView unless they also end with a
        // decoded suffix. In that case an Intent with a decoded action is started and true is
        // returned; if starting it fails, false lets the WebView load the URL.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Intent serviceIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    serviceIntent.setData(Uri.parse(url));
                    context.startActivity(serviceIntent);
                    return true;
                } catch (Exception e) {
                }
            }
            return false;
        } else if (startsWithKnownScheme(url)) {
            // A matching prefix makes the WebView skip the URL without launching anything.
            return true;
        } else {
            // Any other URL goes to an Intent with a decoded action. True is returned even if no
            // activity accepts it, so the WebView never loads such URLs.
            try {
                Intent serviceIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                serviceIntent.setData(Uri.parse(url));
                context.startActivity(serviceIntent);
            } catch (Exception ignore) {
            }
            return true;
        }
    }

    public static boolean isUrlMatch(String url) {
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The pattern is compiled on every call and must match the whole trimmed URL, not just a
        // part of it. normalizeUrl still returns the untrimmed string.
        return Pattern.compile(regex.trim()).matcher(url.trim()).matches();
    }

    private static boolean startsWithKnownScheme(String url) {
        // A null URL counts as a match.
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Null views and blank code are skipped, where blank means nothing remains after trim. The
     * code runs through DWebView's single-argument evaluateJavascript, so unlike evaluateScript no
     * prefix is added. Any exception is printed rather than thrown.
     */
    public static void evaluateJavascript(DWebView baseWebView, String jsCode) {
        try {
            if (baseWebView != null && jsCode != null && !TextUtils.isEmpty(jsCode.trim())) {
                baseWebView.evaluateJavascript(jsCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps jsonData in an envelope: two decoded keys set to 0 and a third holding the payload.
     * The envelope's UTF-8 bytes are posted as the request body. If a put throws, the trace is
     * printed and whatever was already added is still posted. A null jsonData leaves the third key
     * out.
     */
    public static void postJsonData(WebView webView, String url, JSONObject jsonData) {
        JSONObject jsonObject = new JSONObject();
        int i = 0;
        String c = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            jsonObject.put(c, i);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] data = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        // For network URLs postUrl sends a POST; for other URLs it loads the URL and ignores the
        // body. The same URL and bytes are then reported to the tracking helper.
        webView.postUrl(url, data);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);
    }
}
