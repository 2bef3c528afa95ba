/*
 * Shows a short toast for a failed request and reports whether the failure was a Volley error. All
 * entry points go through showErrorMessage. It picks the text from the exception's type, replaces
 * a blank text with a generic one, and posts the toast to the main thread when called from
 * elsewhere.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

public class NetworkErrorToast {
    public static boolean showError(Context context, Exception e) {
        return showErrorMessage(context, e, null);
    }

    public static boolean showErrorObject(Context context, Object vError) {
        // Null and any object that is not an Exception become null, so only the caller-less
        // generic text is shown.
        Exception e = vError == null ? null : vError instanceof Exception ? (Exception) vError : null;
        return showErrorMessage(context, e, null);
    }

    public static boolean showErrorMessage(Context context, Exception e, String errorMsg) {
        // Without a context, no toast is shown and the method returns false.
        if (context == null) {
            return false;
        }

        boolean isNeedShowMessage = false;
        // Only Volley errors replace the caller's errorMsg. For other exceptions, or for null, the
        // passed text is kept.
        if (e != null && e instanceof VolleyError) {
            isNeedShowMessage = true;
            if (e instanceof CommonServerError) {
                // CommonServerError is tested first, so its own message wins over the fixed texts
                // below. A null or blank message still falls through to the generic text.
                errorMsg = e.getMessage();
            } else if (e instanceof TimeoutError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ServerError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ParseError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof NetworkError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof AuthFailureError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // This covers a null or blank caller text as well as an empty server message, so every
        // toast that is shown has some text.
        if (errorMsg == null || TextUtils.isEmpty(errorMsg.trim())) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // On the main thread the toast is shown at once. Elsewhere the text is captured in a final
        // local and posted through MainThreadPoster.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils3.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            final String errorMsgFinal = errorMsg;

            MainThreadPoster.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils3.makeText(context, errorMsgFinal, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // True only for Volley errors, although a toast is shown whenever context is non-null.
        return isNeedShowMessage;
    }
}
