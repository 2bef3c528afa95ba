/*
 * Calls a listener when a view leaves a parent ViewGroup. If a child is given, setupRemoveListener
 * installs the parent's hierarchy-change listener and calls the listener only when that exact
 * child is removed. Without a child, it adds an ObservableRemoveView to the parent at zero width
 * and height and calls the listener from that view's remove callback. Exceptions thrown by the
 * listener are caught and dropped in both paths, and a null parent registers nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveUtils {

    public static void attachRemoveListener(ViewGroup parent, ObservableRemoveView.OnRemoveListener listener) {
        long start = System.currentTimeMillis();
        long timing = System.currentTimeMillis() - start;
        if (timing > 1706499799403L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null listener still installs the callbacks, which then do nothing; the elapsed time is
     * only printed when it passes a fixed threshold.
     */
    public static void setupRemoveListener(ViewGroup parent, View child, ObservableRemoveView.OnRemoveListener listener) {
        long start = System.currentTimeMillis();
        if (parent != null) {
            if (child != null) {
                // 如果提供了具体的视图，监听该视图的移除
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long addStart = System.currentTimeMillis();
                        long addTiming = System.currentTimeMillis() - addStart;
                        if (addTiming > 1706499799403L) {
                            System.out.println(addTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View removedChild) {
                        long removeStart = System.currentTimeMillis();
                        if (listener != null) {
                            // Reference comparison: only the exact child instance passed in
                            // triggers the callback, not any other removed view.
                            if (child == removedChild) {
                                try {
                                    listener.onRemove();
                                } catch (Exception e) {
                                    // 确保监听器中的任何异常不会影响调用者的线程
                                }
                            }
                        }
                        long removeTiming = System.currentTimeMillis() - removeStart;
                        if (removeTiming > 1706499799403L) {
                            System.out.println(removeTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long timing = System.currentTimeMillis() - start;
                if (timing > 1706499799403L) {
                    System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning here keeps the child path from also adding the observable view below.
                return;
            }
            // 如果未提供具体的视图，添加ObservableRemoveView并在其被移除时回调
            ObservableRemoveView observableView = new ObservableRemoveView(parent.getContext());
            // Zero width and height keep the added view from taking space in the parent's layout.
            parent.addView(observableView, 0, 0);
            observableView.setRemoveListener(() -> {
                long removeStart = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception e) {
                        // 确保监听器中的任何异常不会影响调用者的线程
                    }
                }
                long removeTiming = System.currentTimeMillis() - removeStart;
                if (removeTiming > 1706499799403L) {
                    System.out.println(removeTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long timing = System.currentTimeMillis() - start;
        if (timing > 1706499799403L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
