/** Stand-in helper shared by the stand-ins of the four ad SDKs (Baidu, CSJ, GDT, Kuaishou; the SDKs are not served): the plain ad they serve. */
package standin.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * With no ad server, the stand-ins answer a request with one plain ad: a coloured box with the word
 * "Ad" and a "Close" box. It reports shown when first attached to a window, clicked when "Ad" is
 * clicked, and closed when "Close" takes it out of its parent. Full-screen ads show it on
 * {@link PlainAdScreen}. The SDKs' callbacks are answered on the main thread.
 */
public final class PlainAd {

    /** The word of the ad's box and of its close box. */
    public static final String AD = "Ad";
    public static final String CLOSE = "Close";

    private PlainAd() {
    }

    /**
     * @return the URL of the plain ad's picture for a self-rendered ad: a 2:1 indigo image, written once
     * to the app's cache folder; null when it cannot be written
     */
    public static String imageUrl(Context context) {
        File file = new File(context.getCacheDir(), "plain-ad.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF5C6BC0);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            }
        }
        return Uri.fromFile(file).toString();
    }

    /** Posts a callback of the SDK to the main thread. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /**
     * @param onClose run after "Close" took the ad out of its parent; null for an ad without a close box
     * @return the ad's view
     */
    public static FrameLayout view(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(0xFFFFE0B2);
        ad.addView(box(context, AD, 0xFF5D4037, 0, v -> onClick.run()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            ad.addView(box(context, CLOSE, 0xFFFFFFFF, 0xFF424242, v -> {
                if (ad.getParent() instanceof ViewGroup) {
                    ((ViewGroup) ad.getParent()).removeView(ad);
                }
                onClose.run();
            }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View view) {
                if (!shown) {
                    shown = true;
                    onShow.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        return ad;
    }

    /** Makes the views the app drew a self-rendered ad in report their clicks to the SDK. */
    public static void onClick(List<View> views, View.OnClickListener onClick) {
        if (views != null) {
            for (View view : views) {
                view.setOnClickListener(onClick);
            }
        }
    }

    private static TextView box(Context context, String text, int textColor, int background, View.OnClickListener onClick) {
        TextView box = new TextView(context);
        box.setText(text);
        box.setTextColor(textColor);
        box.setBackgroundColor(background);
        box.setGravity(Gravity.CENTER);
        box.setMinHeight(96);
        box.setPadding(24, 12, 24, 12);
        box.setOnClickListener(onClick);
        return box;
    }
}
