package unnamed;

import wendu.dsbridge.DWebView;

/**
 * A module's add-on to the host's web page: told when the page's web view is created (with the
 * container of the JavaScript objects injected into it) and destroyed.
 */
public interface WebViewPlugin {

    void onCreate(DWebView webView, JsInjectContainer injectContainer);

    void onDestroy(DWebView webView);
}
