/*
 * Holds a context plus weak references to a WebView and its page callback, so the holder itself
 * does not keep them reachable. The getters return the referenced object, or null after release()
 * or once the referent has been collected. release() marks the holder as released and drops each
 * reference. Each method measures its own run time and prints it only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    public Context context;
    /**
     * Set by release() and not reset anywhere here; the getters do not read it, so callers must
     * check it themselves.
     */
    public boolean released = false;
    // 持有 WebView 引用（使用 WeakReference 避免内存泄漏）
    public WeakReference<WebView> webViewRef;

    // 持有 WebViewHelper.PageCallback 引用（使用 WeakReference 避免内存泄漏）
    public WeakReference<WebViewHelper.PageCallback> callbackRef;

    public WebViewHolder(Context context,WebView webView, WebViewHelper.PageCallback callback) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.callbackRef = new WeakReference<>(callback);
    }

    public void release() {
        long startTime = System.currentTimeMillis();

        // The referents are cleared and the fields set to null, so later getWebView and
        // getCallback calls take their null branch.
        released = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;

        long endTime = System.currentTimeMillis();
        long span = endTime - startTime;
        if (span > 1706499798869L) {
            System.out.println(span + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();

        long endTime;
        long span;
        WebView webView = null;
        if (webViewRef == null) {
            endTime = System.currentTimeMillis();
            span = endTime - startTime;
            if (span > 1706499798869L) {
                System.out.println(span + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return webView;
        } else {

            // May be null even before release() if the WebView has already been garbage-collected.
            webView = webViewRef.get();

            endTime = System.currentTimeMillis();
            span = endTime - startTime;
            if (span > 1706499798869L) {
                System.out.println(span + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return webView;
        }

    }

    public WebViewHelper.PageCallback getCallback() {
        long startTime = System.currentTimeMillis();

        long endTime;
        long span;
        WebViewHelper.PageCallback callback = null;
        if (callbackRef == null) {
            endTime = System.currentTimeMillis();
            span = endTime - startTime;
            if (span > 1706499798869L) {
                System.out.println(span + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return callback;
        } else {

            // Null if the callback has been collected, since only this weak reference holds it
            // here.
            callback = callbackRef.get();

            endTime = System.currentTimeMillis();
            span = endTime - startTime;
            if (span > 1706499798869L) {
                System.out.println(span + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return callback;
        }

    }

}
