/*
 * Keeps a weak reference to a text view for subclasses that implement AdTextSource, so holding it
 * does not keep the view alive. getTextView returns null when no view was given or the view has
 * been collected.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextHolder implements AdTextSource {

    private WeakReference<TextView> viewRef;

    public WeakTextHolder(TextView view) {
        if (view != null) {
            viewRef = new WeakReference<>(view);
        }
    }

    public TextView getTextView() {
        long start = System.currentTimeMillis();
        WeakReference<TextView> reference = viewRef;
        TextView view = reference == null ? null : reference.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706499799650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
