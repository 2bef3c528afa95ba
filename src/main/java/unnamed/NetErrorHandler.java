/*
 * Turns a failed request into a short toast and reports whether the failure was a Volley error.
 * showError and showErrorObject both pass a null caller message to showErrorMessage, which picks a
 * string resource from the Volley error subtype and falls back to the generic network-error string
 * when no usable text remains. It then shows the toast directly on the main thread or hands it to
 * MainThreadPoster.runOnMain from any other thread. Each method also times its own run.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetErrorHandler {

    /**
     * Shows a toast for e and returns true only when e is a VolleyError; with no caller message,
     * any other exception (or null) gets the generic network-error text.
     */
    public static boolean showError(Context context, Exception e) {
        long ts0 = System.currentTimeMillis();
        boolean result = showErrorMessage(context, e, null);
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499798885L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts an untyped failure value; anything that is not an Exception, including null, is
     * passed on as null, so the generic network-error toast is shown and false is returned.
     */
    public static boolean showErrorObject(Context context, Object message) {
        long ts0 = System.currentTimeMillis();
        Exception e = null;
        if (message != null && message instanceof Exception) {
            e = (Exception) message;
        }
        boolean result = showErrorMessage(context, e, null);
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499798885L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false without showing anything when context is null; otherwise a toast is always
     * shown, and the result says only whether e was a VolleyError.
     */
    public static boolean showErrorMessage(final Context context, Exception e,
                                           String errMessage) {
        long ts0 = System.currentTimeMillis();
        if (context == null) {
            long dt = System.currentTimeMillis() - ts0;
            if (dt > 1706499798885L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isError = false;
        // For any VolleyError the caller's errMessage is replaced, and the first matching branch
        // wins, so the order of these checks decides the text. For example, a TimeoutError gives
        // the timeout tip and returns true.
        if (e != null && e instanceof VolleyError) {
            isError = true;
            if (e instanceof YGServerError) {
                errMessage = ((YGServerError) e).getMessage();
            }
            else if (e instanceof TimeoutError) {
                errMessage = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            }
            else if (e instanceof com.android.volley.ServerError) {
                errMessage = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            }
            else if (e instanceof ParseError) {
                errMessage = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            }
            else if (e instanceof com.android.volley.NetworkError) {
                errMessage = context.getString(R.string.yg_sdk_net_work_error);
            }
            else if (e instanceof AuthFailureError) {
                errMessage = context.getString(R.string.yg_sdk_net_work_error);
            }
            else {
                errMessage = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // A message made only of whitespace counts as empty, so a non-Volley exception with
        // errMessage " " still shows the generic network-error string.
        if (errMessage == null || TextUtils.isEmpty(errMessage.trim())) {
            errMessage = context.getString(R.string.yg_sdk_net_work_error);
        }
        // A Toast needs a thread with a Looper, so off the main thread the toast is built and
        // shown inside a Runnable handed to MainThreadPoster.runOnMain.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, errMessage, Toast.LENGTH_SHORT).show();
        }
        else {
            // errMessage is reassigned above, so the anonymous Runnable needs this effectively
            // final copy to capture it.
            final String text = errMessage;
            MainThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long ts0 = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.makeToast(context, text, Toast.LENGTH_SHORT).show();
                    }
                    long ts1 = System.currentTimeMillis();
                    long dt = ts1 - ts0;
                    if (dt > 1706499798885L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long ts1 = System.currentTimeMillis();
        long dt = ts1 - ts0;
        if (dt > 1706499798885L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports only the Volley check; the toast is shown whether this is true or false.
        return isError;
    }
}
