package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorHelper {
    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }

    /**
     * 为颜色添加透明度
     *
     * @param color 原始颜色
     * @param alpha 透明度
     * @return 带透明度的颜色
     */
    public static int withAlpha(@ColorInt int color, float alpha) {
        return withAlphaScale(color, alpha, true /* force */);
    }

    /**
     * @param c1       起始颜色
     * @param c2       结束颜色
     * @param progress 渐变进度 (0.0 - 1.0)
     * @return 渐变混合后的颜色
     */
    public static int blendColors(@ColorInt int c1, @ColorInt int c2, float progress) {
        final float p = androidx.core.math.MathUtils.clamp(progress, 0.0f, 1.0f);

        final int a1 = Color.alpha(c1);
        final int a2 = Color.alpha(c2);
        final int a = (int) ((a2 - a1) * p) + a1;

        final int r1 = Color.red(c1);
        final int r2 = Color.red(c2);
        final int r = (int) ((r2 - r1) * p) + r1;

        final int g1 = Color.green(c1);
        final int g2 = Color.green(c2);
        final int g = (int) ((g2 - g1) * p) + g1;

        final int b1 = Color.blue(c1);
        final int b2 = Color.blue(c2);
        final int b = (int) ((b2 - b1) * p) + b1;

        return Color.argb(a, r, g, b);
    }

    /**
     * 透明度缩放
     *
     * @param color             原始颜色
     * @param alphaMod          透明度缩放值
     * @param backgroundDefined 为 true 时以 255 为基准，忽略原有透明度
     * @return 调整透明度后的颜色
     */
    public static int withAlphaScale(@ColorInt int color,
                                     float alphaMod, boolean backgroundDefined) {
        int currentAlpha = !backgroundDefined ? ((color >> 24) & 0xFF) : 0xFF;
        int newAlpha = (int) (currentAlpha * alphaMod);
        return (color & 0xFFFFFF) | (newAlpha << 24);
    }
}
