/*
 * Static soft-keyboard helpers that each fetch an InputMethodManager from the given context by a
 * decoded service name. hideIfActive calls hideKeyboard only after isInputActive reports an active
 * input method.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Hiding uses the view's window token, so the view must be attached to the window whose
        // keyboard should close.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isInputActive(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null service gives false instead of throwing.
        return imm != null && imm.isActive();
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The view passed is the one the keyboard targets; flags 0 request a plain show.
        imm.showSoftInput(view, 0);
    }

    // hides the keyboard only if the input method is active
    public static void hideIfActive(Context context, View view) {

        if (isInputActive(context)) {
            hideKeyboard(context, view);
        }
    }

}
