/*
 * Null-safe helpers that hide, show or detach an Android View, each timed with an elapsed-time
 * check around its body.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {
    public static void hide(View view) {
        long startTime = System.currentTimeMillis();
        // A null view is ignored, and setVisibility is skipped when the view is already GONE.
        if (view != null && view.getVisibility() != View.GONE)
            view.setVisibility(View.GONE);
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799597L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public static void show(View view) {
        long startTime = System.currentTimeMillis();
        // Only VISIBLE is skipped, so an INVISIBLE view also becomes VISIBLE.
        if (view != null && view.getVisibility() != View.VISIBLE)
            view.setVisibility(View.VISIBLE);
        long timeConsumed = System.currentTimeMillis() - startTime;
        if (timeConsumed > 1706499799597L) {
            System.out.println(timeConsumed +
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        // Detaches the view so it can be added to another parent. A null view or one without a
        // parent is left as it is.
        if (view != null && view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1706499799597L) {
                System.out.println(timeConsumed +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            long timeConsumed = System.currentTimeMillis() - startTime;
            if (timeConsumed > 1706499799597L) {
                System.out.println(timeConsumed +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
