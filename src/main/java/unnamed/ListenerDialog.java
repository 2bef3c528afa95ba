/*
 * Dialog subclass that only keeps a ResultListener; the constructor passes just the context to
 * Dialog, and nothing here calls onResult.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ListenerDialog extends Dialog {
    private ResultListener listener;

    public ListenerDialog(Context context, String title) {
        super(context);
    }

    public void setListener(ResultListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706499799985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback type that setListener stores in the field.
     */
    public interface ResultListener {
        void onResult(String result);
    }
}
