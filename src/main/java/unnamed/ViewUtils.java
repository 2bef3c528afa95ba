/*
 * Static view helpers: one converts density-independent pixels to pixels using the context's
 * display density, and the other detaches a view from its parent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 is 27.5, plus 0.5 gives 28.0, so 28 px, where plain truncation
        // would give 27.
        int px = (int) (dp * density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799338L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  px;
    }

    /**
     * A null view is ignored, and so is a view whose parent is absent or is not a ViewGroup.
     */
    public static void removeFromParent(View v) {
        long startTime = System.currentTimeMillis();
        if (v != null) {
            ViewParent p = v.getParent();
            if (p instanceof ViewGroup) ((ViewGroup) p).removeView(v);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799338L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
