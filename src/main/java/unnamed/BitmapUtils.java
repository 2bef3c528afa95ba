/*
 * Bitmap and drawable helpers for Android: PNG encoding, layering two drawables into one bitmap,
 * drawing a bitmap into a rectangle by tiling, stretching or fitting, rounded-corner masking and
 * center-cropping, loading a file downsampled and turned upright by its EXIF orientation, and
 * resolving a content or document Uri to a file path. drawDrawable dispatches on the MODE_
 * constants to drawBitmapRepeat, drawBitmapStretch or drawBitmapCenterCrop, and drawBitmapRepeat
 * itself falls back to stretching. loadRotatedBitmap chains getExifRotation, decodeSampledFile and
 * rotateBitmap, in that order. getRealPathFromUri hands off to getPathFromUri, which picks a
 * branch through the is…Document predicates and reads rows through queryColumnValue. Each method
 * times itself and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stateless static helpers; the only fields are constants, so every method can be called from any
 * thread that owns its bitmap, canvas and paint arguments.
 */
public class BitmapUtils {

    /**
     * Log tag used by the Log.i calls in resizeBitmap.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Mode values understood by drawDrawable; any other int makes it draw nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;

    public static final int MODE_CENTER = 2;

    /**
     * Encodes the bitmap as PNG into memory; PNG is lossless, so the quality argument of 100 has
     * no effect on the bytes. Any exception thrown while compressing, including a
     * NullPointerException for a null bitmap, is printed and the method returns null instead of an
     * array.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        long tsLong = System.currentTimeMillis();
        ByteArrayOutputStream out = null;
        byte[] bytes = null;
        try {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            bytes = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Elapsed time is computed in the finally block so it is measured on both the success
            // and the failure path.
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bytes;
    }


    /**
     * Produces a bitmap exactly the intrinsic size of drawable1 and paints drawable2 over it from
     * the top-left corner at drawable2's own intrinsic size, so any part of drawable2 wider or
     * taller than drawable1 is cut off. A drawable with no intrinsic size reports -1, and
     * Bitmap.createBitmap rejects non-positive sizes with an IllegalArgumentException.
     */
    public static Drawable combineDrawables(Context context, Drawable drawable1, Drawable drawable2) {
        long tsLong = System.currentTimeMillis();
        int heightDrawable1 = drawable1.getIntrinsicHeight();
        int widthDrawable1 = drawable1.getIntrinsicWidth();
        Bitmap bmMain = Bitmap.createBitmap(widthDrawable1, heightDrawable1, Bitmap.Config.ARGB_8888);
        Canvas canvasMain = new Canvas(bmMain);

        int heightDrawable2 = drawable2.getIntrinsicHeight();
        int widthDrawable2 = drawable2.getIntrinsicWidth();

        // Bounds must be set before draw; a drawable whose bounds were never set draws into an
        // empty rectangle.
        drawable1.setBounds(0, 0, widthDrawable1, heightDrawable1);
        drawable1.draw(canvasMain);
        drawable2.setBounds(0, 0, widthDrawable2, heightDrawable2);
        drawable2.draw(canvasMain);

        // Setting the target density makes the returned drawable compute its intrinsic size
        // against the display's density rather than the default one.
        BitmapDrawable combinedDrawable = new BitmapDrawable(bmMain);
        combinedDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return combinedDrawable;
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are handled; any other drawable type draws
     * nothing. A BitmapDrawable whose bitmap is null or recycled is skipped, since drawing a
     * recycled bitmap throws. A nine-patch ignores mode and is simply stretched to the given
     * bounds by its own patch rules.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int mode,
                                    int left, int top, int right, int bottom, Paint paint) {
        long tsLong = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapRepeat(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapCenterCrop(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fits the whole bitmap inside the area keeping its aspect ratio and centers it, leaving empty
     * bands on the two sides or on top and bottom. A null bitmap draws nothing. Example: area
     * 200x100 and bitmap 100x100 take the first branch with scale 1, translateX 50 and translateY
     * 0, so the bitmap covers x 50 to 150.
     */
    public static void drawBitmapContain(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long tsLong = System.currentTimeMillis();
        if (bitmap == null) {
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int areaWidth = right - left;
        int areaHeight = bottom - top;
        float scale = 0;
        int translateX = 0;
        int translateY = 0;
        // save and restore bracket the clip, translate and scale so the caller's canvas state is
        // unchanged afterwards; the clip keeps rounding overshoot inside the area.
        canvas.save();
        canvas.clipRect(left, top, right, bottom);


        // Cross-multiplying compares areaWidth/areaHeight with bitmapWidth/bitmapHeight without
        // division: true means the area is relatively wider, so height is the limiting side and
        // width is centered.
        if (areaWidth * bitmapHeight > areaHeight * bitmapWidth) {
            scale = (float) areaHeight / bitmapHeight;
            translateX = left + ((areaWidth - (int) (bitmapWidth * scale)) / 2);
            translateY = top + ((areaHeight - (int) (bitmapHeight * scale)) / 2);
            canvas.translate(translateX, translateY);
            canvas.scale(scale, scale);
        } else {
            // Width limits here. Example: area 100x200 and bitmap 100x100 give scale 1 and
            // translateY 50, with translateX 0.
            scale = (float) areaWidth / bitmapWidth;
            translateY = top + ((areaHeight - (int) (bitmapHeight * scale)) / 2);
            translateX = left + ((areaWidth - (int) (bitmapWidth * scale)) / 2);
            canvas.translate(translateX, translateY);
            canvas.scale(scale, scale);
        }


        // The bitmap is drawn at 0,0 because the translate and scale above already place it in the
        // area.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Tiles the bitmap at its natural size across the area when it fits in both dimensions; if it
     * is wider or taller than the area, it is stretched instead. The paint must not be null
     * because its shader is read and replaced. Example: a 20x20 bitmap in a 100x50 area repeats 5
     * times across and 2.5 times down.
     */
    public static void drawBitmapRepeat(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long tsLong = System.currentTimeMillis();
        int areaWidth = right - left;
        int areaHeight = bottom - top;

        if (bitmap.getWidth() > areaWidth || bitmap.getHeight() > areaHeight) {
            drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            // The rectangle starts at 0,0 because the canvas is translated to the area's corner;
            // shader tiles are anchored at the canvas origin, so this translation also makes the
            // first tile start exactly at left, top.
            Rect dst = new Rect(0, 0, areaWidth, areaHeight);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Shader oldShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(dst, paint);
            // The caller's original shader is put back so the shared paint is left as it was
            // passed in.
            paint.setShader(oldShader);
            canvas.restore();
        }
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Scales each axis independently so the bitmap fills the area exactly, ignoring aspect ratio.
     * Example: a 50x20 bitmap into a 100x100 area uses scaleX 2 and scaleY 5.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long tsLong = System.currentTimeMillis();
        float scaleX = (float) (right - left) / bitmap.getWidth();
        float scaleY = (float) (bottom - top) / bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A bitmap that fits inside the area is drawn unscaled and centered; a larger one is scaled
     * down to fit wholly inside, with the same arithmetic as drawBitmapContain, so the bitmap is
     * never cut. Unlike drawBitmapContain, no clip is applied. Example: a 40x60 bitmap in a
     * 100x100 area is translated by 30, 20.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long tsLong = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int areaWidth = right - left;
        int areaHeight = bottom - top;

        float scale = 0;
        int translateX = 0;
        int translateY = 0;
        canvas.save();
        if (bitmapWidth <= areaWidth && bitmapHeight <= areaHeight) {
            translateX = left + (areaWidth - bitmapWidth) / 2;
            translateY = top + (areaHeight - bitmapHeight) / 2;
            canvas.translate(translateX, translateY);
        } else {
            // Aspect test by cross-multiplication as in drawBitmapContain. Example: a 200x100
            // bitmap in a 100x100 area compares 10000 with 20000, takes the else branch, and gets
            // scale 0.5 with translateY 25.
            if (areaWidth * bitmapHeight > areaHeight * bitmapWidth) {
                scale = (float) areaHeight / bitmapHeight;
                translateX = left + ((areaWidth - (int) (bitmapWidth * scale)) / 2);
                translateY = top + ((areaHeight - (int) (bitmapHeight * scale)) / 2);
                canvas.translate(translateX, translateY);
                canvas.scale(scale, scale);
            } else {
                scale = (float) areaWidth / bitmapWidth;
                translateY = top + ((areaHeight - (int) (bitmapHeight * scale)) / 2);
                translateX = left + ((areaWidth - (int) (bitmapWidth * scale)) / 2);
                canvas.translate(translateX, translateY);
                canvas.scale(scale, scale);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns a new ARGB_8888 bitmap of the same size holding the input's pixels with rounded
     * corners of the given radius, outside which pixels are transparent; the input bitmap is not
     * modified. A null bitmap returns null.
     */
    public static Bitmap roundBitmapCorners(Bitmap bitmap, float cornerRadius) {
        long tsLong = System.currentTimeMillis();
        if (bitmap == null) {
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the alpha of this mask colour matters: SRC_IN later keeps source colours wherever
        // the mask is opaque, so the RGB part never reaches the output.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = cornerRadius;

        paint.setAntiAlias(true);
        // Clears the target to fully transparent so that everything outside the rounded rectangle
        // stays transparent after compositing.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // With SRC_IN, each drawn pixel takes the bitmap's colour times the alpha already on the
        // canvas, so only the rounded-rectangle region keeps the image.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Builds a viewWidth x viewHeight bitmap showing the centered part of the input that covers
     * the view at a uniform scale, masked with rounded corners. Example: a 400x200 bitmap for a
     * 100x100 view gets scale 0.5, excessWidth 400 - 200 = 200, softLeft 100 and softTop 0, so
     * source rectangle (100, 0, 300, 200) is drawn into the 100x100 output. A null bitmap returns
     * null.
     */
    public static Bitmap cropRoundedBitmap(Bitmap bitmap, float cornerRadius, int viewWidth, int viewHeight) {
        long tsLong = System.currentTimeMillis();
        if (bitmap == null) {
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Rect srcRect = new Rect(0, 0, bitmapWidth, bitmapHeight);

        if (bitmapWidth != viewWidth || bitmapHeight != viewHeight) {
            // Starts by matching heights and switches to matching widths if that leaves the scaled
            // width short of the view, so the chosen scale always covers the view in both
            // dimensions.
            float scale = (float) viewHeight / bitmapHeight;
            if ((float) bitmapWidth * scale < viewWidth) {
                scale = (float) viewWidth / bitmapWidth;
            }
            if ((float) bitmapWidth * scale - viewWidth > 0 || (float) bitmapHeight * scale - viewHeight > 0) {
                // excess of the source, in source pixels, cropped evenly from both sides
                float excessWidth = bitmapWidth - viewWidth / scale;
                // The cast applies before the division, so the excess is truncated and then halved
                // with integer division: 201.6 becomes 201, then 100.
                int softLeft = excessWidth > 0 ? (int) excessWidth / 2 : 0;
                float excessHeight = bitmapHeight - viewHeight / scale;
                int softTop = excessHeight > 0 ? (int) excessHeight / 2 : 0;
                srcRect.set(softLeft, softTop, bitmapWidth - softLeft, bitmapHeight - softTop);
            }
        }


        // The output is always exactly the view size; when no crop was needed, the whole source is
        // stretched into it by the drawBitmap call below.
        Bitmap output = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = cornerRadius;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, rect, paint);
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }


    /**
     * Returns the same bitmap instance when it already has the view size, and otherwise a new
     * bitmap scaled with filtering to cover the view at a uniform scale and cropped to its center.
     * Example: a 300x600 bitmap for a 150x150 view first tries factor 0.25, whose width 75 is too
     * small, so it uses 0.5, giving a 150x300 image cropped at y 75. A null bitmap returns null.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int viewWidth, int viewHeight) {
        long tsLong = System.currentTimeMillis();
        if (bitmap == null) {
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (bitmapWidth == viewWidth && bitmapHeight == viewHeight) {
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        Matrix matrix = new Matrix();

        float factor = (float) viewHeight / bitmapHeight;
        float softWidth = (float) bitmapWidth * factor;
        if (softWidth < viewWidth) {
            factor = (float) viewWidth / bitmapWidth;
        }
        // softWidth and softHeight are reused as the overflow of the scaled image beyond the view
        // on each axis; at least one of them is zero by construction of factor.
        softWidth = ((float) bitmapWidth * factor) - viewWidth;
        float softHeight = ((float) bitmapHeight * factor) - viewHeight;
        matrix.postScale(factor, factor);
        // If neither axis overflows, the scaled image already has the view size and is returned
        // without a second crop.
        if (softWidth > 0 || softHeight > 0) {
            Bitmap preResult = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            // The crop origin is half the overflow, truncated to int before halving, so the excess
            // is split evenly between the two sides.
            int x = softWidth > 0 ? (int) softWidth / 2 : 0;
            int y = softHeight > 0 ? (int) softHeight / 2 : 0;

            Bitmap result = Bitmap.createBitmap(preResult, x, y, viewWidth, viewHeight);
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the EXIF orientation first, then decodes a downsampled copy, then rotates it if
     * needed. Any Exception on the way, including the NullPointerException that rotateBitmap
     * raises when decoding returned null, is printed and turned into a null result.
     * OutOfMemoryError is an Error, not an Exception, so it is not caught here.
     */
    public static Bitmap loadRotatedBitmap(String absoluteFilename, int maxWidth, int maxHeight) {
        long tsLong = System.currentTimeMillis();
        Bitmap image = null;
        try {
            int rotation = getExifRotation(absoluteFilename);
            image = decodeSampledFile(absoluteFilename, maxWidth, maxHeight);
            if (rotation != 0) {
                image = rotateBitmap(rotation, image);
            }
        } catch (Exception e) {
            e.printStackTrace();
            image = null;
        }
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    /**
     * Turns the file's EXIF orientation into degrees: 90, 180 or 270 for the three pure rotations,
     * and 0 for normal orientation, for flipped or transposed codes, for a missing tag and when
     * the file cannot be read. The result is also logged through AppLog.logErrorSimple, with the
     * degrees appended to a decoded message.
     */
    public static int getExifRotation(String filename) {
        long tsLong = System.currentTimeMillis();
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(filename);
            int rotationCode = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);
            switch (rotationCode) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);

        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotation;
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, reads only the image size, and
     * the second decodes pixels with a power-of-two inSampleSize. Each pass opens its own stream
     * because the first one consumes it, and try-with-resources closes both. An IOException, such
     * as a missing file, yields null.
     */
    public static Bitmap decodeSampledFile(String srcPath, int maxWidth, int maxHeight) {
        long tsLong = System.currentTimeMillis();
        Bitmap b = null;
        try {
            File file = new File(srcPath);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;

            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, opts);
            }

            int outWidth = opts.outWidth;
            int outHeight = opts.outHeight;
            int sampleSize = 1;

            // Keeps doubling the sample size while halving once more would still leave both
            // dimensions at least the maximum, so the decoded image is never reduced below the
            // limits. Example: 4000x3000 with limits 1000x1000 stops at sample size 2, since 750 <
            // 1000, and decodes about 2000x1500. If the bounds pass failed, outWidth is -1, the
            // loop never runs, and the second decode returns null.
            while (outWidth / sampleSize / 2 >= maxWidth && outHeight / sampleSize / 2 >= maxHeight) {
                sampleSize *= 2;
            }
            opts.inSampleSize = sampleSize;

            opts.inJustDecodeBounds = false;
            try (FileInputStream in = new FileInputStream(file)) {
                b = BitmapFactory.decodeStream(in, null, opts);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Multiplies each side by the ratio and truncates toward zero, so 101x50 at 0.5 becomes 50x25.
     * The input must not be null, because its size is read here before resizeBitmap's null check.
     */
    public static Bitmap scaleBitmap(Bitmap bm, float ratio) {
        long tsLong = System.currentTimeMillis();
        Bitmap bitmap = resizeBitmap(bm, (int) (bm.getWidth() * ratio), (int) ((bm.getHeight() * ratio)));
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    /**
     * Returns null for null input, the same instance when the size already matches, and otherwise
     * a filtered scaled copy. A failure while scaling, whether OutOfMemoryError or any Exception
     * such as the IllegalArgumentException for a zero width or height, is logged and gives null
     * rather than propagating.
     */
    public static Bitmap resizeBitmap(Bitmap bm, int width, int height) {
        long tsLong = System.currentTimeMillis();
        if (bm == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (width == bm.getWidth() && height == bm.getHeight()) {
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bm;
        }
        Bitmap newbm;
        try {
            newbm = Bitmap.createScaledBitmap(bm, width, height, true);
        } catch (OutOfMemoryError oom) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            newbm = null;
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            newbm = null;
        }
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newbm;
    }

    /**
     * Rotates by the given degrees with filtering; createBitmap with a matrix sizes the result to
     * the rotated bounds, so 90 and 270 swap width and height. A null bitmap throws a
     * NullPointerException to the caller.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bm) {
        long tsLong = System.currentTimeMillis();
        Matrix m = new Matrix();
        m.postRotate(rotation);
        Bitmap bmp;
        bmp = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bmp;
    }

    /**
     * Sets the matrix to map an iw x ih image onto the view rectangle vl, vt, vr, vb. Because
     * preScale is applied before the translate when points are mapped, the image is scaled first
     * and then moved to the view's corner. The scale is inflated by one percent, so a 200-pixel
     * image in a 100-pixel view gets 0.505 and spans 101 pixels.
     */
    public static void setFillMatrix(Matrix matrix, int iw, int ih, int vl, int vt, int vr, int vb) {
        long tsLong = System.currentTimeMillis();
        matrix.setTranslate(vl, vt);
        matrix.preScale((float) ((vr - vl) * 1.01 / iw), (float) ((vb - vt) * 1.01 / ih));
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * On API 19 and later the answer comes entirely from getPathFromUri. On older versions, the
     * Uri text from index 10 onward is tested against a decoded prefix, returning null on a match;
     * otherwise the content resolver is queried and the first row's value is read and the cursor
     * closed.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        long tsLong = System.currentTimeMillis();
        String contentString = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentString = getPathFromUri(context, contentUri);
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentString;
        }

        if (contentUri != null) {
            String authorityTest = contentUri.toString();
            authorityTest = authorityTest.substring(10, authorityTest.length());
            if (authorityTest.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tsLong = System.currentTimeMillis() - tsLong;
                if (tsLong > 1706499799597L) {
                    System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        String[] proj = {};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(proj[0]);
            contentString = cursor.getString(columnIndex);
            cursor.close();
        }
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentString;
    }

    /**
     * Resolves a Uri to a path in a fixed order: document Uris by authority (external storage,
     * content id, media), then a scheme whose authority may carry the path as its last segment,
     * then a scheme whose path is returned directly. Anything unmatched, including a document Uri
     * with another authority or an external-storage document of another type, returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        long tsLong = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;


        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator; element 0 is the storage or
                // media type and element 1 the rest of the id.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {

                    // The path is built as the external storage directory, a decoded separator and
                    // the remainder of the document id.
                    String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    tsLong = System.currentTimeMillis() - tsLong;
                    if (tsLong > 1706499799597L) {
                        System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return path;
                }
            }
            else if (isContentIdDocument(uri)) {

                // The document id is parsed as a long and appended to a decoded base Uri; a
                // non-numeric id makes Long.valueOf throw a NumberFormatException, which this
                // method does not catch.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                String documentPath = queryColumnValue(context, contentUri, null, null);
                tsLong = System.currentTimeMillis() - tsLong;
                if (tsLong > 1706499799597L) {
                    System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return documentPath;
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                // The type selects the external images, video or audio collection; the three
                // comparisons are case-sensitive, unlike the storage-type test above.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The rest of the document id is the single argument bound into the decoded
                // selection.
                final String[] selectionArgs = {split[1]};

                String mediaPath = queryColumnValue(context, contentUri, selection, selectionArgs);
                tsLong = System.currentTimeMillis() - tsLong;
                if (tsLong > 1706499799597L) {
                    System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mediaPath;
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For the authority matched by isLastSegmentUri, the last path segment is returned as
            // the path without any query.
            if (isLastSegmentUri(uri)) {
                String lastPathSegment = uri.getLastPathSegment();
                tsLong = System.currentTimeMillis() - tsLong;
                if (tsLong > 1706499799597L) {
                    System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return lastPathSegment;
            }

            // Other Uris of this scheme are resolved by reading the column through the content
            // resolver.
            String mediaPath = queryColumnValue(context, uri, null, null);
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaPath;

        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this scheme, the Uri's own path component is the answer.
            String filePath = uri.getPath();
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filePath;
        }
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Like combineDrawables, but drawable2 is placed at the top-right corner of drawable1, inset
     * by 5 dp from the right and top edges. Example: drawable1 100 px wide, drawable2 30 px wide
     * and 5 dp worth 10 px put drawable2 at x 60, y 10. save and restore undo the translation
     * after drawable2 is drawn.
     */
    public static Drawable combineDrawablesAtCorner(Context context, Drawable drawable1, Drawable drawable2) {
        long tsLong = System.currentTimeMillis();
        int heightDrawable1 = drawable1.getIntrinsicHeight();
        int widthDrawable1 = drawable1.getIntrinsicWidth();
        Bitmap bmMain = Bitmap.createBitmap(widthDrawable1, heightDrawable1, Bitmap.Config.ARGB_8888);
        Canvas canvasMain = new Canvas(bmMain);

        int heightDrawable2 = drawable2.getIntrinsicHeight();
        int widthDrawable2 = drawable2.getIntrinsicWidth();

        drawable1.setBounds(0, 0, widthDrawable1, heightDrawable1);
        drawable1.draw(canvasMain);

        canvasMain.save();
        canvasMain.translate(widthDrawable1 - widthDrawable2 - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        drawable2.setBounds(0, 0, widthDrawable2, heightDrawable2);
        drawable2.draw(canvasMain);
        canvasMain.restore();

        BitmapDrawable combinedDrawable = new BitmapDrawable(bmMain);
        combinedDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return combinedDrawable;
    }

    /**
     * Each of these four predicates compares the Uri's authority with a decoded constant;
     * String.equals returns false for a null authority, so a Uri without one matches none of them.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long tsLong = System.currentTimeMillis();
        boolean booleaneReturnValue = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleaneReturnValue;
    }

    public static boolean isContentIdDocument(Uri uri) {
        long tsLong = System.currentTimeMillis();
        boolean booleaneReturnValue = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleaneReturnValue;
    }

    public static boolean isMediaDocument(Uri uri) {
        long tsLong = System.currentTimeMillis();
        boolean booleanReturnValue = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanReturnValue;
    }

    public static boolean isLastSegmentUri(Uri uri) {
        long tsLong = System.currentTimeMillis();
        boolean booleanReturnValue = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > 1706499799597L) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanReturnValue;
    }

    /**
     * Queries the Uri with the given selection and returns the decoded column from the first row
     * only, or null when the cursor is null or has no rows. The column is looked up with
     * getColumnIndexOrThrow, so a result that lacks it throws an IllegalArgumentException. The
     * finally block closes the cursor and records the elapsed time on every exit, including the
     * early return and exceptions.
     */
    public static String queryColumnValue(Context context, Uri uri, String selection,
                                          String[] selectionArgs) {

        long tsLong = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {

                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
            tsLong = System.currentTimeMillis() - tsLong;
            if (tsLong > 1706499799597L) {
                System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

}
