package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {

    private Map<String, WeakReference<? extends View>> viewMap = new HashMap<>();

    public <T extends View> void put(String key, T value) {
        long l = System.currentTimeMillis();
        if (null == viewMap) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706499799394L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> reference = viewMap.get(key);
        // A new reference is stored when none exists, when the old view was collected, or when a
        // different view is passed. Putting the same view again keeps the existing reference.
        if (reference == null || reference.get() == null || reference.get() != value) {
            reference = new WeakReference<>(value);
            viewMap.put(key, reference);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799394L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an unknown key or for a view that has already been collected.
     */
    public View get(String key) {
        long l = System.currentTimeMillis();
        if (null == viewMap) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706499799394L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> reference = viewMap.get(key);
        View view = null;
        if (reference != null) {
            view = reference.get();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799394L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public void clear() {
        long l = System.currentTimeMillis();
        // An empty map returns early without being set to null, so an empty cache stays usable
        // after clear.
        if (null == viewMap || viewMap.isEmpty()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706499799394L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, WeakReference<? extends View>> entry : viewMap.entrySet()) {
            WeakReference<? extends View> reference = entry.getValue();
            if (reference != null) {
                reference.clear();
            }
        }
        viewMap.clear();
        // From here on, put and get take their null-map branches for the life of this object.
        viewMap = null;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499799394L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
