/*
 * Holds process-wide display measurements and offers unit conversion and bitmap helpers. init
 * fills the static fields from the context's DisplayMetrics and derives width and height scale
 * factors against an 800x480 baseline. It then calls updateScreenMetrics to record the real
 * display size and how far it differs from the metrics size. The getters and conversion methods
 * read these fields, so until init succeeds they work from the defaults: density 1, scales 1 and
 * sizes 0. Layout thresholds and cache keys are separate state set by their own setters. The
 * bitmap helpers use no shared state: drawable-to-bitmap conversion feeds masking, and the rest
 * crop, encode or decode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayBitmapUtils {
    /**
     * Multiplies by layoutMaxWidth, which is -1 until setLayoutThresholds runs, so calls made
     * before that return the negated, truncated value.
     */
    public static int scaleToMaxWidth(float param) {
        return (int)(layoutMaxWidth * param);
    }
    public static int screenHeight;
    public static int screenWidth;
    public static float density = 1.0f;
    /**
     * Ratio of screen height to the baseline height chosen in init; it stays 1.0 before init,
     * which scaleHeight treats as no scaling.
     */
    private static float heightScale = 1.0f;
    /**
     * Set only when init gets a context with resources, so initIfNeeded tries again after an early
     * failure.
     */
    private static boolean initialized = false;
    public static float scaledDensity;
    /**
     * Both keys stay -1 until setCacheKeys stores them.
     */
    private static int cacheKey = -1;
    /**
     * Multiplies by layoutMinWidth and truncates; while the thresholds are unset the factor is -1.
     */
    public static int dpToPxByHeightRatio(float param) {
        return (int)(layoutMinWidth * param);
    }
    public static int orientation;
    private static int displayWidth;
    private static float widthScale = 1.0f;
    private static int userTag = -1;
    public static int densityDpi;
    public static int customValue;
    public static int customExtraValue;
    /**
     * Truncates instead of rounding: at density 2.75, 10 gives 27 here but 28 from dpToPx.
     */
    public static int dpToPxScaled(float param) {
        return (int)(density * param);
    }
    private static int displayHeight;
    private static int widthDelta;
    private static Method getRealSizeMethod;
    /**
     * Fallback pixel distance used until init replaces it with the context's scaled touch slop.
     */
    public static int touchSlop = 15;
    /**
     * Cached after the first reflective lookup in updateScreenMetrics, so later calls skip
     * Class.forName.
     */
    private static Class displayClass;
    public static int dpToPx(float param) {
        // Adds 0.5 before the cast to round to nearest for non-negative input: 10 at density 2.75
        // is 27.5, which becomes 28.
        return (int)(param * density + 0.5f);
    }
    private static Method getDisplayMetricsMethod;
    private static int layoutMaxWidth = -1;
    public static final int PORTRAIT = 1;
    private static int heightDelta;


    public static void applyTextStroke(TextView tv, int strokeWidth) {
        // Negative widths are clamped so the paint never gets a negative stroke width.
        if (strokeWidth < 0)
            strokeWidth = 0;
        // FILL_AND_STROKE widens each glyph outline by the stroke width, so text looks heavier
        // without changing the typeface.
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(strokeWidth);
    }

    /**
     * The first argument becomes userTag and the second becomes cacheKey.
     */
    public static void setCacheKeys(int param0, int param1) {
        cacheKey = param1;
        userTag = param0;

    }

    public static int scaleHeight(int size) {
        // A scale of 0 or 1 returns the size unchanged; otherwise the product is truncated, e.g.
        // 100 at heightScale 2.4 gives 240.
        if ((heightScale == 0.0f) || (heightScale == 1.0f))
            return size;
        return (int)(heightScale * size);
    }


    /**
     * Divides by density and rounds: 100 px at density 2.75 is 36.36, giving 36.
     */
    public static int pxToDp(float param) {
        float den = density;
        return (int)((param / den) + 0.5F);
    }

    public static int scaleWidth(int size) {
        if ((widthScale == 0.0f) || (widthScale == 1.0f))
            return size;
        return (int)(widthScale * size);
    }

    /**
     * Same as pxToDp but truncates, so 101 px at density 2.75 (36.7) gives 36 rather than 37.
     */
    public static int pxToDpInt(float param) {
        return (int)(param / density);
    }

    public static float dpToPxFloat(float param) {
        return param * density;
    }

    /**
     * Rescales value from a base dimension to a target one: 50 with base 480 and target 1080 is
     * 112.5, truncated to 112.
     */
    public static int scaleByRatio(float value, float base, float target) {
        return (int)(value * (target / base));
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable == null) {
            return null;
        }
        // Bitmap-backed drawables hand back their own bitmap without any redrawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        try {
            // Opaque drawables get RGB_565, which stores no alpha and half the bytes per pixel;
            // anything else keeps alpha with ARGB_8888.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap so draw fills it exactly instead of using whatever
        // bounds the drawable had before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // Cubic ease-out between from and to
    public static float interpolate(float from, float to, float t) {
        // With d equal to t this computes 1-(1-t)^3: t = 0.5 gives 0.875, so going from 0 to 100
        // returns 87.5, while t = 0 and t = 1 return the endpoints.
        double d = t;
        return from + (to - from) * (1.0F - ((1.0F - t) * (1.0F - t) * (1.0F - (float)d)));
    }
    public static int getOrientation() {
        // Equal sides, or both sizes still 0 before init, count as landscape.
        if (displayHeight > displayWidth){
            return PORTRAIT;
        }
        return LANDSCAPE ;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String base64 = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100 drops any alpha channel, and Base64.DEFAULT output contains
                // line breaks; a null bitmap skips all of this and returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                base64 = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
                return base64;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        // Bytes that don't form a supported image make decodeByteArray return null.
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0,
                decode.length);
    }

    /**
     * Stroke widths 1 to 4 are offered as the thin, medium, bold and heavy presets.
     */
    public static void setThinStroke(TextView tv) {
        DisplayBitmapUtils.applyTextStroke(tv, 1);
    }

    public static int getHeightDelta() {
        return heightDelta;
    }

    public static int getUserTag() {
        return userTag;
    }

    public static int getCacheKey() {
        return cacheKey;
    }

    // Reads the real display size through reflection
    private static void updateScreenMetrics(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();

            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                Point point = new Point();
                // The looked-up method fills the Point in place, so its x and y become the full
                // display size.
                Method method = displayClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                method.invoke(display, point);

                displayWidth = point.x;
                displayHeight = point.y;
                // Each delta is the real size minus the DisplayMetrics size stored by init: a real
                // height of 2340 against a metrics height of 2210 gives heightDelta 130.
                widthDelta = displayWidth - screenWidth;
                heightDelta = displayHeight - screenHeight;

            } catch (Exception e) {
                // On any reflection failure the metrics size stands in and heightDelta is zeroed;
                // widthDelta keeps its earlier value.
                displayWidth = screenWidth;
                displayHeight = screenHeight;
                heightDelta = 0;
            }
        }
        // Runs even with a null context, recomputing orientation from whatever display size is
        // stored.
        orientation = getOrientation();
    }


    public static void setLayoutThresholds(int layoutMin, int layoutMax) {
        layoutMinWidth = layoutMin;
        layoutMaxWidth = layoutMax;
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static boolean isNarrowLayout() {
        // True only when both thresholds are set with min below max; the -1 defaults give false.
        return layoutMinWidth < layoutMaxWidth;
    }


    public static void setMediumStroke(TextView tv) {
        DisplayBitmapUtils.applyTextStroke(tv, 2);
    }

    public static int getLayoutMinWidth() {
        return layoutMinWidth;
    }


    /**
     * Converts the mask drawable to a bitmap and delegates to maskBitmap; a null mask or any
     * exception yields null.
     */
    public static BitmapDrawable maskDrawable(Context context, Bitmap bitmap, Drawable mask) {
        BitmapDrawable localBitmapDrawable = null;
        try {
            Bitmap maskBitmap = null;
            if (mask != null) {
                if (mask instanceof BitmapDrawable)
                    maskBitmap = ((BitmapDrawable) mask).getBitmap();
                else
                    maskBitmap = drawableToBitmap(mask);
            }
            localBitmapDrawable = maskBitmap(context, bitmap, maskBitmap);
        } catch (Exception e) {
            return localBitmapDrawable;
        }
        return localBitmapDrawable;
    }


    public static void setBoldStroke(TextView tv) {
        DisplayBitmapUtils.applyTextStroke(tv, 3);
    }

    public static int getLayoutMaxWidth() {
        return layoutMaxWidth;
    }

    private static int layoutMinWidth = -1;




    /**
     * Like maskDrawable but converts both drawables; a null source still produces a mask-sized
     * result, which DST_IN leaves fully transparent.
     */
    public static BitmapDrawable maskDrawables(Context context, Drawable src, Drawable mask) {
        BitmapDrawable localBitmapDrawable = null;
        try {
            Bitmap srcBitmap = null, maskBitmap = null;
            if (src != null) {
                if (src instanceof BitmapDrawable) {
                    srcBitmap = ((BitmapDrawable) src).getBitmap();
                } else {
                    srcBitmap = drawableToBitmap(src);
                }
            }
            if (mask != null) {
                if (mask instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) mask).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(mask);
                }
            }
            localBitmapDrawable = maskBitmap(context, srcBitmap, maskBitmap);
            return localBitmapDrawable;
        } catch (Exception e) {
            return localBitmapDrawable;
        }
    }

    // Center-crops the source to the mask size and keeps only the pixels inside the mask
    public static BitmapDrawable maskBitmap(Context context, Bitmap source, Bitmap mask) {
        // Without a mask there is no output size, so null is returned.
        if (mask == null) return null;
        try {
            int width = mask.getWidth();
            int height = mask.getHeight();
            Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            if (source != null) {
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                // A zero-sized source returns null rather than dividing by zero when the scale is
                // computed.
                if (sourceHeight == 0 || sourceWidth == 0)
                    return null;

                // The longer side is trimmed by diff/2 at each end to leave a centered square: a
                // 300x200 source with a 100x100 mask crops 200x200 from x = 50 and scales it by
                // 0.5. With an odd diff the crop stays one pixel longer.
                int diff = Math.abs(sourceWidth - sourceHeight);
                int top = 0;
                int left = 0;
                float scale = 0.0f;
                Matrix matrix = new Matrix();
                if (sourceWidth > sourceHeight) {
                    left = diff / 2;
                    scale = ((float) height) / sourceHeight;
                } else {
                    top = diff / 2;
                    scale = ((float) width) / sourceWidth;
                }
                matrix.postScale(scale, scale);
                Bitmap scaledBitmap = Bitmap.createBitmap(source, left, top, sourceWidth - left * 2, sourceHeight - top * 2, matrix, true);

                // The scaled image is bottom-aligned vertically and centered horizontally;
                // negative offsets are clamped to 0, so an image larger than the mask runs past
                // the right and bottom edges.
                int targetTop = Math.max(0, height - scaledBitmap.getHeight());
                int targetLeft = Math.max(0, (width - scaledBitmap.getWidth()) / 2);
                if (!scaledBitmap.isRecycled()) {
                    canvas.drawBitmap(scaledBitmap, targetLeft, targetTop, null);
                }
            }
            Paint paint = new Paint();
            // DST_IN keeps the drawn image only where the mask is opaque and scales its alpha by
            // the mask alpha; a recycled mask is skipped, which leaves the crop unmasked.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!mask.isRecycled()) {
                canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
            }
            return new BitmapDrawable(context.getResources(), target);
        } catch (Exception e) {
            return null;
        }
    }




    public static int getWidthDelta() {
        return widthDelta;
    }

    /**
     * Returns without setting initialized when the context or its resources are missing.
     */
    public static void init(Context context) {
        if (context == null || context.getResources() == null)
            return;
        initialized = true;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        boolean landscape = screenWidth > screenHeight;
        // The baseline is 480x800 in portrait and 800x480 in landscape, so a 1080x1920 screen
        // gives widthScale 2.25 and heightScale 2.4.
        int baseWidth = landscape ? 800 : 480;
        int baseHeight = landscape ? 480 : 800;
        widthScale = (float) screenWidth / baseWidth;
        heightScale = (float) screenHeight / baseHeight;

        // Errors from ViewConfiguration are swallowed, so the default touchSlop of 15 survives.
        try {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            if (viewConfiguration != null) {
                touchSlop = viewConfiguration.getScaledTouchSlop();
            }
        } catch (Error e) {
        }
        // Must come after the metrics fields are set, because the deltas and the fallback size
        // read screenWidth and screenHeight.
        updateScreenMetrics(context);
    }


    public static void setHeavyStroke(TextView tv) {
        DisplayBitmapUtils.applyTextStroke(tv, 4);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void initIfNeeded(Context context) {
        // Runs init only until it has succeeded once; after that the first measurements are kept
        // even if the display changes.
        if (!initialized) {
            init(context);
        }
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static final int LANDSCAPE = 2;

    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float left, top, right, bottom, dstWidth;

        // Taller images keep their top square, since top stays 0; wider ones keep the horizontally
        // centered square, e.g. 300x200 uses source columns 50 to 250.
        if (width <= height) {
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            // Integer halving sets the radius, so an odd side such as 101 gives a circle of radius
            // 50 centered at 50.
            dstWidth = width / 2;
        } else {
            left = (width - height) / 2;
            top = 0;
            right = width - left;
            bottom = height;
            width = height;
            dstWidth = height / 2;
        }

        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        Rect dst = new Rect(0, 0, height, height);
        RectF rectF = new RectF(dst);


        paint.setAntiAlias(true);
        // Clears to transparent so pixels outside the circle stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);

        canvas.drawCircle(dstWidth, dstWidth, dstWidth, paint);
        // SRC_IN draws the bitmap only where the opaque circle was painted, so the circle's color
        // never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }
}
