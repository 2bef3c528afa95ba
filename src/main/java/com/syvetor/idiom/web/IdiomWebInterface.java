/*
 * Exposes app and push services to JavaScript in a DSBridge web view and forwards push messages
 * into that page. onCreate stores the web view and registers on the event bus, and onDestroy
 * unregisters. Between those calls, each PushMessageEvent is parsed as JSON and delivered as a
 * script evaluated in the page. handlePushEvent depends on onCreate having run first, because it
 * uses the stored web view.
 */
package com.syvetor.idiom.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventBusManager;
import unnamed.JsInjectContainer;
import unnamed.PushMessageEvent;
import unnamed.StringDecoder;
import unnamed.WebViewPlugin;

import wendu.dsbridge.DWebView;

public class IdiomWebInterface implements WebViewPlugin {

    /**
     * Set in onCreate and read only by handlePushEvent; it stays null until onCreate runs.
     */
    private DWebView dWebView;

    @JavascriptInterface
    public void returnToFirstPage(JSONObject object) {
        ComponentManager.Companion.getInstance().getAppService()
                .returnToFirstPage(ActivityUtils.getTopActivity());
    }

    @JavascriptInterface
    public String getMarketConfig(JSONObject object) {
        return ComponentManager.Companion.getInstance().getAppService().getMarketConfig();
    }

    @JavascriptInterface
    public String getPushInfo(JSONObject object) {
        return ComponentManager.Companion.getInstance().getPushService().getPushInfo();
    }

    @JavascriptInterface
    public void goWithdrawSuccessActivity(JSONObject object) {
        // An empty string, not null, is passed on when the bridge supplies no argument.
        String extraInfo = "";
        if (object != null) {
            extraInfo = object.toString();
        }

        ComponentManager.Companion.getInstance().getAppService().goWithdrawSuccessActivity(extraInfo);
    }


    @Override
    public void onCreate(DWebView webView, JsInjectContainer injectJSContainer) {
        this.dWebView = webView;
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy(DWebView webView) {
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * MAIN thread mode is needed because evaluateJavascript touches the web view, which must
     * happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushMessageEvent event) {
        if (event == null) {
            return;
        }

        String pushInfo = event.getPushInfo();
        if (TextUtils.isEmpty(pushInfo)) {
            return;
        }

        try {
            // Parsing first means a non-JSON payload ends in JSONException and no script runs.
            // Only a valid object's serialized form is spliced between the two decoded script
            // pieces.
            JSONObject jsonObject = new JSONObject(pushInfo);
            String script = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            script += jsonObject;
            script += StringDecoder.decode(new byte[]{},
                    new byte[]{});
            dWebView.evaluateJavascript(script);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
