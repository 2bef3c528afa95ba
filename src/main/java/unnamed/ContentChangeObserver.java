/*
 * Forwards content change notifications, delivered on the handler given to the constructor, to a
 * single replaceable listener, and skips notifications that carry no Uri.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {
    private ChangeListener listener;

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(ChangeListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1706499799616L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long start = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // The field is read once into a local so that a listener swapped or cleared by setListener
        // between the null check and the call cannot cause a null dereference.
        ChangeListener current = listener;
        if (current != null && uri != null) {
            current.onChanged(selfChange, uri);
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1706499799616L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ChangeListener {
        void onChanged(boolean selfChange, Uri uri);
    }
}
