/*
 * Static bitmap and drawable helpers for an Android UI. They decode an image file at reduced size
 * and correct its EXIF rotation, crop or round bitmaps into new ARGB_8888 bitmaps, merge two
 * drawables into one, and draw a bitmap into a rectangle of a Canvas by tiling, stretching,
 * fit-center or crop-center. drawWithMode picks the tile, stretch or fit-center routine from the
 * MODE_ constants, and decodeRotatedBitmap chains getExifRotation, decodeSampledBitmap and
 * rotateBitmap. getFilePath turns a Uri into a path string by testing its document authority or
 * scheme and querying a ContentResolver through getDataColumn. The class holds no state, and the
 * four Canvas drawing routines wrap their transforms in save/restore so the caller's canvas matrix
 * and clip survive.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Selectors passed to drawWithMode; a value other than these three makes it draw nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;// 平铺
    public static final int MODE_STRETCH = 1;// 拉伸
    /**
     * Unlike ImageView's FIT_CENTER, drawFitCenter only shrinks; a bitmap smaller than the target
     * is centred at its natural size.
     */
    public static final int MODE_FIT_CENTER = 2;// ScaleType.FIT_CENTER

    /**
     * The translate is set first and the scale is preconcatenated, so source points are scaled,
     * then moved to (left, top). The 1.01 factor enlarges the mapped area by 1%: w = 100 and right
     * - left = 200 gives scaleX = 2.02.
     */
    public static void fillMatrix(Matrix matrix, int w, int h, int left, int top, int right, int bottom) {
        matrix.setTranslate(left, top);
        final float scaleX = (float) (((right - left) * 1.01) / w);
        final float scaleY = (float) (((bottom - top) * 1.01) / h);
        matrix.preScale(scaleX, scaleY);
    }

    /**
     * 在背景右上角绘制角标
     */
    public static Drawable addCornerBadge(Context context, Drawable backgroudDrawable, Drawable markDrawable) {
        // The output canvas takes the background's intrinsic size, so a drawable with no intrinsic
        // size (-1) makes createBitmap throw.
        final int bgHeight = backgroudDrawable.getIntrinsicHeight();
        final int bgWidth = backgroudDrawable.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        final int markHeight = markDrawable.getIntrinsicHeight();
        final int markWidth = markDrawable.getIntrinsicWidth();

        // 背景
        backgroudDrawable.setBounds(0, 0, bgWidth, bgHeight);
        backgroudDrawable.draw(canvas);

        // 角标
        canvas.save();
        // The badge is placed so its right edge sits dpToPx(5.0F) left of the background's right
        // edge and its top sits dpToPx(5.0F) down. With a 100px background, a 20px badge and an
        // offset of 10, it is drawn at x = 70, y = 10.
        canvas.translate(bgWidth - markWidth - DisplayBitmapUtils.dpToPx(5.0F), DisplayBitmapUtils.dpToPx(5.0F));
        markDrawable.setBounds(0, 0, markWidth, markHeight);
        markDrawable.draw(canvas);
        // Restoring undoes the translate; the badge is not clipped, so a badge wider than the
        // background spills off the left edge and is cut by the bitmap.
        canvas.restore();

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        // Setting the target density makes the wrapped drawable report its size for the current
        // screen instead of the default density.
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * A bitmap larger than the target in either dimension is not tiled but stretched, which
     * shrinks it to fit. Otherwise a REPEAT shader fills the area: a 30x30 bitmap in a 100x70
     * rectangle gives 3 full tiles plus a 10px strip across and 2 plus 10px down.
     */
    public static void tileBitmap(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap.getWidth() > (right - left) || bitmap.getHeight() > (bottom - top)) {
            stretchBitmap(canvas, bitmap, left, top, right, bottom, paint);
            return;
        }
        Rect rect = new Rect(0, 0, right - left, bottom - top);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Shader oldShader = paint.getShader();
        paint.setShader(shader);
        canvas.save();
        // A BitmapShader starts its tiles at the canvas origin, so translating to (left, top)
        // aligns the first tile with the rectangle's corner.
        canvas.translate(left, top);
        canvas.drawRect(rect, paint);
        // The caller's shader is put back so the shared Paint leaves this call unchanged.
        paint.setShader(oldShader);
        canvas.restore();
    }

    /**
     * X and Y are scaled independently, so aspect ratio is not kept: a 50x25 bitmap drawn into
     * 200x100 is scaled 4x by 8x... scaleX = 4 and scaleY = 4 here because the ratios match, but
     * 50x50 into 200x100 gives 4 and 2.
     */
    public static void stretchBitmap(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        final float scaleX = (float) (right - left) / bitmap.getWidth();
        final float scaleY = (float) (bottom - top) / bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 创建圆角图片，超出部分用抠出来的
     */
    public static Bitmap cropRoundedBitmap(final Bitmap bitmap, final float rx, final int newWidth, final int newHeight) {
        if (bitmap == null) {
            return bitmap;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        Rect src = new Rect(0, 0, width, height);

        if (width != newWidth || height != newHeight) {
            // Start with the scale that fits the height, and switch to the width scale if that
            // leaves the width short; the result is the smaller scale that still covers both
            // sides.
            float scaleY = (float) newHeight / height;
            if ((width * scaleY) < newWidth) {
                scaleY = (float) newWidth / width;
            }

            // Padding is measured in source pixels. For 400x200 into 100x100, scaleY = 0.5, padX =
            // (400 - 200) / 2 = 100, padY = 0, so src = (100, 0, 300, 200), a 200x200 square
            // scaled into the output.
            if (((width * scaleY) - newWidth) > 0 || ((height * scaleY) - newHeight) > 0) {
                int padX = 0;
                if (((width - (newWidth / scaleY)) > 0)) {
                    padX = (int) (width - (newWidth / scaleY)) / 2;
                }

                int padY = 0;
                if (((height - (newHeight / scaleY)) > 0)) {
                    padY = (int) (height - (newHeight / scaleY)) / 2;
                }

                src.set(padX, padY, width - padX, height - padY);
            }
        }

        final Bitmap out = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(out);

        final Paint paint = new Paint();
        Rect r = new Rect(0, 0, out.getWidth(), out.getHeight());
        RectF rf = new RectF(r);

        paint.setAntiAlias(true);
        // The rounded rectangle is an opaque mask; under SRC_IN the next draw keeps bitmap pixels
        // only where the mask has alpha, so only its alpha matters, not the 0xff424242 colour.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rf, rx, rx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Drawing from src to r scales the cropped region to fill the whole output.
        canvas.drawBitmap(bitmap, src, r, paint);

        return out;
    }

    /**
     * 叠加两个drawable
     */
    public static Drawable overlayDrawables(Context context, Drawable backgroudDrawable, Drawable markDrawable) {
        final int bgHeight = backgroudDrawable.getIntrinsicHeight();
        final int bgWidth = backgroudDrawable.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        final int markHeight = markDrawable.getIntrinsicHeight();
        final int markWidth = markDrawable.getIntrinsicWidth();

        // 背景
        backgroudDrawable.setBounds(0, 0, bgWidth, bgHeight);
        backgroudDrawable.draw(canvas);

        // 角标
        markDrawable.setBounds(0, 0, markWidth, markHeight);
        markDrawable.draw(canvas);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, reads only the dimensions; the
     * stream is reopened for the second pass because the first one consumed it. Returns null on
     * any IOException, such as a missing file.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        try {
            File file = new File(path);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            int scale = 1;
            // The sample size doubles while halving again keeps both sides at least the required
            // size. For 4000x3000 with 1000x700 requested: scale 2 (2000x1500 ok), 4 (1000x750
            // ok), then 500 < 1000 stops it, so the image decodes at about 1000x750.
            while (opts.outWidth / scale / 2 >= reqWidth && opts.outHeight / scale / 2 >= reqHeight) {
                scale *= 2;
            }

            BitmapFactory.Options opts2 = new BitmapFactory.Options();
            opts2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, opts2);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads one string from the first row of a query on uri, in the column named by the decoded
     * string. Returns null when the query yields no cursor or no rows; getColumnIndexOrThrow
     * throws if that column is absent. The finally block closes the cursor on every path,
     * including the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Returns the same bitmap instance when it already has the target size, so a caller must not
     * recycle the input and output as if they were separate. Otherwise it scales by the covering
     * factor, then cuts a centred window.
     */
    public static Bitmap centerCropBitmap(final Bitmap bitmap, final int newWidth, final int newHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        if (width == newWidth && height == newHeight) {
            return bitmap;
        }

        final Matrix m = new Matrix();

        float scaleY = (float) newHeight / height;
        if ((width * scaleY) < newWidth) {
            scaleY = (float) newWidth / width;
        }
        m.postScale(scaleY, scaleY);

        // Unlike cropRoundedBitmap, padding here is measured in scaled pixels. For 400x200 into
        // 100x100 the bitmap is scaled 0.5 to 200x100, then padX = 50, padY = 0, and a 100x100
        // window starting at (50, 0) is cut.
        if (((width * scaleY) - newWidth) > 0 || ((height * scaleY) - newHeight) > 0) {
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);

            int padX = 0;
            if (((width * scaleY) - newWidth) > 0) {
                padX = (int) ((width * scaleY) - newWidth) / 2;
            }

            int padY = 0;
            if (((height * scaleY) - newHeight) > 0) {
                padY = (int) ((height * scaleY) - newHeight) / 2;
            }

            return Bitmap.createBitmap(resizedBitmap, padX, padY, newWidth, newHeight);
        }

        // Reached when the scaled size matches exactly, for example 200x100 into 100x50 at scale
        // 0.5, so no crop is needed.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
    }

    /**
     * Compares the Uri's authority with a decoded constant; a Uri without an authority gives false
     * because equals(null) is false.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});

        return str.equals(uri.getAuthority());
    }

    /**
     * Rotates about the origin; createBitmap with a matrix sizes the result to the rotated bounds,
     * so width and height swap for 90 and 270. A null bitmap throws here.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap
                .createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales so the bitmap covers the rectangle, enlarging as well as shrinking, and the clip cuts
     * the overflow. Aspect ratios are compared by cross-multiplying: for a 200x100 bitmap in a
     * 100x100 rectangle, 100*100 < 100*200, so scale = 1, dstx = (100 - 200) / 2 = -50, and 50px
     * are clipped on each side.
     */
    public static void drawCropCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) {
            return;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int vWidth = right - left;
        final int vHeight = bottom - top;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        if ((vWidth * height) < (vHeight * width)) {
            final float scale = (float) vHeight / (float) height;
            int dstx = (int) (width * scale);
            dstx = (vWidth - dstx) / 2;
            int dsty = (int) (height * scale);
            dsty = (vHeight - dsty) / 2;
            canvas.translate(left + dstx, top + dsty);
            canvas.scale(scale, scale);
        } else {
            final float scale = (float) vWidth / (float) width;
            int dstx = (int) (width * scale);
            dstx = (vWidth - dstx) / 2;
            int dsty = (int) (height * scale);
            dsty = (vHeight - dsty) / 2;
            canvas.translate(left + dstx, top + dsty);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Unlike drawCropCenter, this does not check for null, and when shrinking it fits the longer
     * relative side so nothing is clipped.
     */
    public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int vWidth = right - left;
        final int vHeight = bottom - top;
        canvas.save();
        if (width > vWidth || height > vHeight) {
            float scale;
            int dstx;
            int dsty;
            // A target relatively wider than the bitmap fits by height and leaves side margins.
            // For 400x200 into 100x100, 20000 > 40000 is false, so scale = 0.25, giving 100x50
            // drawn at dsty = 25.
            if (vWidth * height > vHeight * width) {
                scale = (vHeight / (float) height);
                dstx = (int) (width * scale);
                dstx = (vWidth - dstx) / 2;
                dsty = (int) (height * scale);
                dsty = (vHeight - dsty) / 2;
                canvas.translate(left + dstx, top + dsty);
                canvas.scale(scale, scale);
            } else {
                scale = (vWidth / (float) width);
                dstx = (int) (width * scale);
                dstx = (vWidth - dstx) / 2;
                dsty = (int) (height * scale);
                dsty = (vHeight - dsty) / 2;
                canvas.translate(left + dstx, top + dsty);
                canvas.scale(scale, scale);
            }
        } else {
            // A small bitmap is only centred: 40x20 in a 100x100 rectangle is drawn at offset (30,
            // 40).
            int left2 = (vWidth - width) / 2;
            int top2 = (vHeight - height) / 2;
            canvas.translate(left + left2, top + top2);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees for rotateBitmap. A missing tag, a
     * mirrored or transposed orientation, or an unreadable file (IOException) all give 0. The
     * angle is then logged at error level.
     */
    public static int getExifRotation(String filePath) {
        int angle = 0;

        //旋转的角度（翻转角度）
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{},
                        new byte[]{}) + angle);
        return angle;
    }

    /**
     * The rotation is read before decoding and applied to the subsampled bitmap, so rotating costs
     * only the small image. reqWidth and reqHeight are compared with the stored, unrotated size,
     * so after a 90 or 270 turn the result's width follows reqHeight.
     */
    public static Bitmap decodeRotatedBitmap(String filePath, int reqWidth, int reqHeight) {
        try {
            int angle = getExifRotation(filePath);

            // 先按照bitmap要求的大小压缩
            Bitmap bitmap = decodeSampledBitmap(filePath, reqWidth, reqHeight);

            if (angle == 0) {
                return bitmap;
            } else {
                // If decodeSampledBitmap returned null, rotateBitmap throws, and the catch below
                // turns that into a null result.
                return rotateBitmap(angle, bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * This and the next two tests each compare the Uri authority with their own decoded string;
     * getFilePath tries them in order and uses the first match.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        final String str = StringDecoder.decode(new byte[]{},
                new byte[]{});

        return (str.equals(uri.getAuthority()));
    }

    public static boolean isNumericIdDocument(Uri uri) {
        final String str = StringDecoder.decode(new byte[]{},
                new byte[]{});

        return (str.equals(uri.getAuthority()));
    }

    public static boolean isMediaDocument(Uri uri) {
        final String str = StringDecoder.decode(new byte[]{},
                new byte[]{});

        return (str.equals(uri.getAuthority()));
    }

    /**
     * Returns null whenever no branch matches, including a document Uri with an unknown authority
     * or an unmatched type prefix in the first branch.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePath(final Context context, final Uri uri) {
        // The API level is checked first, and && short-circuits, so DocumentsContract, added in
        // KitKat, is never touched on older devices.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator; an id without that separator
                // has no split[1] and throws ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                final String str1 = StringDecoder.decode(new byte[]{},
                        new byte[]{});

                if (str1.equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            }
            else if (isNumericIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Long.valueOf throws NumberFormatException if the document id is not numeric.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(str), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                // The type prefix picks the images, video or audio table; split[1] then goes in as
                // the single selection argument.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                final String selection = StringDecoder.decode(new byte[]{},
                        new byte[]{});

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            if (isLastSegmentPathUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Uses the same mask-and-SRC_IN method as cropRoundedBitmap but keeps the original size and
     * does not crop; pixels is the corner radius.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        if (bitmap == null) {
            return null;
        }

        final Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * From KitKat on, the work goes entirely to getFilePath. Earlier versions drop the first 10
     * characters of the Uri string and return null if the rest starts with a decoded prefix; a
     * string shorter than 10 characters makes substring throw.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            return getFilePath(context, contentUri);
        }

        String res = null;
        if (contentUri != null) {
            String str = contentUri.toString();
            str = str.substring(10, str.length());

            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }

        String[] proj = {};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            res = cursor.getString(column_index);
            cursor.close();
        }

        return res;
    }

    /**
     * For a BitmapDrawable, the drawable's own bounds are ignored and its bitmap is drawn straight
     * into the rectangle; a null or recycled bitmap is skipped, since drawing a recycled bitmap
     * throws. A NinePatchDrawable ignores mode and paint and keeps the new bounds afterwards, and
     * any other drawable type draws nothing.
     */
    public static void drawWithMode(final Canvas canvas, Drawable drawable, final int mode,
                                    final int left, final int top, final int right, final int bottom, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            switch (mode) {
                case ImageUtils.MODE_TILE:
                    tileBitmap(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case ImageUtils.MODE_STRETCH:
                    stretchBitmap(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case ImageUtils.MODE_FIT_CENTER:
                    drawFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                default:
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }


}
