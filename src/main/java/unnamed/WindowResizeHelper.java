/*
 * Resizes an activity's content view so that it stays above the soft keyboard. The constructor
 * takes the first child of android.R.id.content and registers a global layout listener on it. On
 * each layout pass the listener compares the visible window frame height with the last one seen,
 * and when it has changed it sets the child's layout height and requests a new layout. detach
 * removes the listener, and it cannot be re-registered afterwards because the reference is
 * dropped.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {
	private final FrameLayout contentLayout;
	/**
	 * Starts at 0, so the first layout pass with a non-zero visible height always adjusts.
	 */
	private int previousHeight;
	private View contentChild;
	private FrameLayout.LayoutParams childLayoutParams;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public WindowResizeHelper(Activity activity) {
		// Expects the content view to be a FrameLayout with at least one child. Otherwise the cast
		// throws, or a null child causes a NullPointerException on the next line.
		this.contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
		this.contentChild = contentLayout.getChildAt(0);
		layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                runLayoutCheck(WindowResizeHelper.this);
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1706499799595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
		this.contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		// These are the child's own params object, so assigning height below changes the child
		// directly before requestLayout.
		this.childLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

	public static void runLayoutCheck(WindowResizeHelper helper) {
        long start = System.currentTimeMillis();
        helper.adjustLayoutForKeyboard();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1706499799595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	private int visibleFrameHeight() {
        long start = System.currentTimeMillis();
        Rect visibleRect = new Rect();
		this.contentChild.getWindowVisibleDisplayFrame(visibleRect);
        // The height of the part of the window not covered by system UI such as the soft keyboard.
        int result = visibleRect.bottom - visibleRect.top;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1706499799595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

	private void adjustLayoutForKeyboard() {
        long start = System.currentTimeMillis();
        int visibleHeight = visibleFrameHeight();
        if (visibleHeight != previousHeight) {
            int availableHeight = contentLayout.getMeasuredHeight();
            // For example, with a measured height of 2000 and a visible height of 1200, the delta
            // is 800, which exceeds 500, so the keyboard case applies and the child gets 1200.
            // With a visible height of 1900, the delta of 100 is not above 500, so the child gets
            // the full 2000.
            int deltaHeight = availableHeight - visibleHeight;
            // More than a quarter of the height hidden: treat it as the soft keyboard being shown
            if (deltaHeight > (availableHeight / 4)) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    // On KitKat and later, the status bar height from StatusBarUtils2 is added to
                    // the visible height.
                    childLayoutParams.height = (availableHeight - deltaHeight) + StatusBarUtils2.getStatusBarHeight(this.contentLayout.getResources());
                } else {
                    childLayoutParams.height = availableHeight - deltaHeight;
                }
            } else {
                childLayoutParams.height = availableHeight;
            }
            // requestLayout triggers another global layout pass, and previousHeight stops that
            // pass from adjusting again while the visible height stays the same.
            contentChild.requestLayout();
            previousHeight = visibleHeight;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1706499799595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	public void detach() {
        long start = System.currentTimeMillis();
        // Clearing the listener makes a second call to detach do nothing.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1706499799595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
