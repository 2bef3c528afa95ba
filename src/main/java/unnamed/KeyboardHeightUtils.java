/*
 * Estimates the soft keyboard's height in pixels as the gap between a window's visible display
 * frame and the tallest bottom edge seen, and reports changes to a callback.
 * registerKeyboardListener measures once for a starting value, then remeasures on each global
 * layout of the content view and notifies only on change; the listener sits in a view tag so
 * unregisterKeyboardListener can remove it. The two measurement fields are static and shared by
 * all windows.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * <pre>
 * desc  : 键盘高度工具类
 * </pre>
 */
public final class KeyboardHeightUtils {

    /**
     * Tag key shared by register and unregister; View.setTag rejects keys whose top byte is below
     * 2, and -8 >>> 24 is 255.
     */
    private static final int keyboardTagKey = -8;

    /**
     * Assigned only on the first measurement while still 0, then kept for every later window.
     */
    private static int maxWindowHeight;
    /**
     * Offset recorded the last time the keyboard was judged hidden; later offsets subtract it so
     * they count only the keyboard.
     */
    private static int lastKeyboardHeight;

    private KeyboardHeightUtils() {
        // Blocks instantiation, even via reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 计算键盘高度。
     *
     * 通过获取窗口对象的 DecorView，计算其可视区域底部与窗口最大高度之间的差值来确定键盘的高度。
     * 如果该差值小于或等于两个系统尺寸资源之和，则认为键盘并未显示，记录该差值到lastKeyboardHeight并返回0。
     * 否则，返回该差值减去之前记录的lastKeyboardHeight。
     *
     * @param window 指定的软件盘所在的窗口对象，不能为空
     * @return 键盘的高度，如果键盘未显示则返回0
     */
    public static int computeKeyboardHeight(@NonNull final Window window) {
        // 获取窗口的根视图
        View mainView = window.getDecorView();

        // 创建一个矩形对象用于存储视图的可见区域
        Rect frameRect = new Rect();

        // 获取视图的可见区域并存储到frameRect中
        mainView.getWindowVisibleDisplayFrame(frameRect);

        // 如果maxWindowHeight为0，则根据根视图的底部位置和矩形的底部位置计算最大窗口高度
        if (maxWindowHeight == 0) {
            // Example: bottoms 2400 and 2400 give 2400; if the threshold sum is 200 and a hidden
            // offset of 120 was recorded, a frame bottom of 1500 gives offset 900, above 200, so
            // 780 is returned.
            maxWindowHeight = Math.max(mainView.getBottom(), frameRect.bottom);
        }

        // 计算可见区域底部与最大窗口高度之间的差值，这通常会用来判断键盘高度
        int visibleBottomOffset = maxWindowHeight - frameRect.bottom;

        // 如果偏移量小于或等于两个系统尺寸之和，认为键盘没有显示
        if (visibleBottomOffset <= getResourceDimensionOrZero() + getResourceDimension()) {
            // 记录未显示键盘时的偏移量
            lastKeyboardHeight = visibleBottomOffset;
            // 返回0，表示键盘未显示
            return 0;
        } else {
            // 返回实际的键盘高度（减去之前记录的偏移量）
            return visibleBottomOffset - lastKeyboardHeight;
        }
    }

    /**
     * 注册软键盘高度变化回调。
     *
     * @param window        指定的软件盘所在的窗口对象
     * @param listener      软键盘监听回调
     */
    public static void registerKeyboardListener(@NonNull Window window,
                                                @NonNull final SoftInputListener listener) {
        // 如果窗口包含FLAG_LAYOUT_NO_LIMITS标志则进行清除操作
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            // Cleared before the first measurement so the window stays within screen bounds while
            // measured; the flag stays cleared after unregistering.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // 获取窗口的DecorView中id为content的内容布局
        final FrameLayout contentView = window.findViewById(android.R.id.content);

        // 初始键盘高度
        final int[] keyboardHeight = {computeKeyboardHeight(window)};

        // 监听键盘高度变化
        ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on every layout pass; the one-element array lets this callback update the
            // captured height. Registering twice adds two listeners but the tag keeps only the
            // second, so unregister removes only that one.
            @Override
            public void onGlobalLayout() {
                // 计算新的键盘高度
                int newKeyboardHeight = computeKeyboardHeight(window);
                // 判断新旧键盘高度是否相等
                if (keyboardHeight[0] != newKeyboardHeight) {
                    // 回调监听器，报告软输入改变
                    listener.onSoftInputChanged(newKeyboardHeight);
                    // 更新键盘高度
                    keyboardHeight[0] = newKeyboardHeight;
                }
            }
        };
        // 添加全局布局监听器
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        // 保存监听器到内容视图的标签中，以便后续可以方便地获取或移除监听器
        contentView.setTag(keyboardTagKey, mOnGlobalLayoutListener);
    }

    /**
     * Unregister the soft input changed listener.
     *
     * @param window The window.
     */
    public static void unregisterKeyboardListener(@NonNull final Window window) {
        // 获取窗口的内容视图
        View contentView = window.findViewById(android.R.id.content);
        // No content view means nothing was registered here.
        if (contentView == null) {
            return;
        }

        // 尝试获取内容视图的标签，假设这是我们要移除的监听器
        Object tag = contentView.getTag(keyboardTagKey);
        // A null or foreign tag is skipped; the tag isn't cleared after removal, and below Jelly
        // Bean nothing is removed.
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // 检查Android API版本是否支持移除全局布局监听器的方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // 获取ViewTreeObserver并移除全局布局监听器
                contentView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            }
        }
    }

    /**
     * Name lookup with no zero check: a name that isn't found makes getDimensionPixelSize throw
     * Resources.NotFoundException out of computeKeyboardHeight.
     */
    private static int getResourceDimension() {
        Resources res = Utils.getApp().getResources();
        // getIdentifier 参数：资源名称、资源类型、包名
        int dimensionId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 根据ID获取指定的像素大小
        return res.getDimensionPixelSize(dimensionId);
    }

    /**
     * Return whether keyboard is showing.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br> {@code false}: no
     */
    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        // A full measurement, so it also updates lastKeyboardHeight when the keyboard is judged
        // hidden.
        return computeKeyboardHeight(activity.getWindow()) > 0;
    }

    /**
     * Returns 0 when getIdentifier finds nothing, so this half of the threshold may be absent.
     */
    private static int getResourceDimensionOrZero() {
        Resources res = Utils.getApp().getResources();
        // 根据资源名称获取尺寸资源ID
        int dimensionId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 如果资源ID不为0，则返回对应的像素值，否则返回0
        return dimensionId != 0 ? res.getDimensionPixelSize(dimensionId) : 0;
    }

    /**
     * Set the soft input changed listener.
     *
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void setKeyboardListener(@NonNull Activity activity, @NonNull SoftInputListener listener) {
        // Undo with unregisterKeyboardListener(activity.getWindow()).
        registerKeyboardListener(activity.getWindow(), listener);
    }

    /**
     * The keyboard utils interface.
     */
    public interface SoftInputListener {

        /**
         * Called when soft input changed.
         *
         * @param height The height of keyboard.
         */
        void onSoftInputChanged(int height);
    }
}
