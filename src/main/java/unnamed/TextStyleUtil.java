package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyleUtil {

    /**
     * The style stays FILL_AND_STROKE and only the width drops to 0; the style is not switched
     * back to FILL.
     */
    public static void resetStroke(TextView textView) {
        long l = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499798913L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeLevel2(TextView textView) {
        long l = System.currentTimeMillis();
        setStrokeWidth2(textView, 2);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499798913L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeLevel3(TextView textView) {
        long l = System.currentTimeMillis();
        setStrokeWidth2(textView, 3);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499798913L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeLevel1(TextView textView) {
        long l = System.currentTimeMillis();
        setStrokeWidth2(textView, 1);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499798913L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setBold(TextView textView) {
        long l = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499798913L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStrikeThrough(TextView textView) {
        long l = System.currentTimeMillis();
        // setFlags replaces the whole flag set, so flags set earlier, such as the fake-bold flag
        // from setBold, are cleared. To keep both effects, call setBold after this method.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499798913L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A negative level becomes 0, so -2 gives width 0. There is no upper bound, so 10 gives width
     * 10.
     */
    public static void setStrokeWidth2(TextView textView, int level) {
        long l = System.currentTimeMillis();
        if (level < 0) {
            level = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(level);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499798913L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearBold(TextView textView) {
        long l = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499798913L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeLevel4(TextView textView) {
        long l = System.currentTimeMillis();
        setStrokeWidth2(textView, 4);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706499798913L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
