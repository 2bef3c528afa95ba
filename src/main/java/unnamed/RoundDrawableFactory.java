/*
 * Builds a GradientDrawable with the same radius on every corner, either filled with one colour or
 * outlined with a stroke of that colour.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class RoundDrawableFactory {

    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean isFill, int strokeWidth) {
        long yg_snloaded_time= System.currentTimeMillis();
        // setCornerRadii takes an x and a y radius for each of the four corners, so all eight
        // entries get radius; for example, radius 12 gives {12,12,12,12,12,12,12,12}.
        float[] radiusArray = new float[8];
        for (int i = 0; i < 8; i++) {
            radiusArray[i] = radius;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radiusArray);

        // 设置填充/描边
        drawable.setColor(isFill ? color : 0);
        // With isFill true the stroke width is 0, so only the fill shows; otherwise the fill above
        // was set to 0, a transparent colour, and only the outline of strokeWidth in color is
        // drawn.
        drawable.setStroke(isFill ? 0 : strokeWidth, color);

        long yg_snloaded_end_time= System.currentTimeMillis();
        if (yg_snloaded_end_time-yg_snloaded_time > 1706499799990L){
            System.out.println((yg_snloaded_end_time-yg_snloaded_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
}
