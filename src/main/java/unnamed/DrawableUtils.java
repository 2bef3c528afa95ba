/*
 * Static helpers: one loads a drawable resource sized to its intrinsic bounds, the other
 * conditionally appends a suffix to a URL string.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtils {
    /**
     * 为可绘制对象设置边界
     * @param ctx Context对象，用于获取资源
     * @param resId 可绘制对象的资源Id
     * @return 设置了边界的可绘制对象
     */
    public static Drawable loadBoundedDrawable(Context ctx, int resId) {
        Drawable drawable = ctx.getResources().getDrawable(resId);
        // A Drawable's bounds start empty, so without this it would draw at zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static String ensureSuffix(String url) {
        // Appends only when the first marker is present and neither of the other two is; otherwise
        // returns url unchanged.
        return (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? (url + StringDecoder.decode(new byte[]{}, new byte[]{})) : url;
    }
}
