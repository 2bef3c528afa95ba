/*
 * Loads remote images and Lottie animations into views, choosing the path by the lower-cased URL's
 * suffix. Glide handles still images, and LottieAnimationView or LottieCompositionFactory handle
 * animation and zip URLs. Several entry points return quietly on an empty URL or a null view and
 * delegate inward: loadMedia calls loadImage, which calls loadImageSized, and loadAnimation and
 * playAnimationFromUrl reach loadLottieAnimation. Prefetch methods start fetches without touching
 * a view. downloadAndPlay fetches on BackgroundExecutor2 and picks zip or plain handling from the
 * Content-Type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class LottieLoader {

    /**
     * These suffixes are compared with the lower-cased URL, so a suffix containing upper-case
     * letters would never match.
     */
    private static final String imageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lottieSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String zipSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void loadImage(final Context context, final ImageView imageView, String url) {
        // Passing 0 for both sizes means no override, so Glide sizes the image to the view.
        loadImageSized(context, imageView, url, 0, 0);
    }

    public static void loadImageSized(final Context context, final ImageView imageView, String url, int width, int height) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            // URLs with the image suffix keep only the source data in Glide's disk cache
            // (DiskCacheStrategy.DATA). Other URLs use Glide's default caching.
            if (url.toLowerCase().endsWith(imageSuffix)) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                // The override applies only when both sizes are positive. For example, 200 by 0 is
                // ignored and the load is unsized.
                if (width > 0 && height > 0) {
                    options = options.override(width, height);
                }
                Glide.with(context).load(url).apply(options)
                        .into(imageView);
            } else {
                RequestOptions options = new RequestOptions();
                if (width > 0 && height > 0) {
                    options = options.override(width, height);
                }

                Glide.with(context).load(url).apply(options)
                        .into(imageView);
            }
        }
    }

    public static void loadImageWithPlaceholder(final Context context, final ImageView imageView, String url, int drawableId) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            // Only URLs without the image suffix get drawableId as error and fallback drawable.
            // Suffixed URLs load with no placeholder at all.
            if (url.toLowerCase().endsWith(imageSuffix)) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context).load(url).apply(options)
                        .into(imageView);
            } else {
                RequestOptions options = new RequestOptions()
                        .error(drawableId)
                        .fallback(drawableId);

                Glide.with(context).load(url).apply(options)
                        .into(imageView);
            }
        }
    }

    public static void prefetchAnimation(String lottieAnimationUrl) {
        // Starts an asynchronous Lottie fetch with the application context and discards the
        // returned task.
        LottieCompositionFactory.fromUrl(AppUtils4.getApplication(), lottieAnimationUrl);
    }

    public static void preloadMedia(final Context context, final LottieAnimationView lottieAnimationView, String url) {
        if (!TextUtils.isEmpty(url) && lottieAnimationView != null) {
            // Lottie-suffixed URLs are fetched through LottieCompositionFactory. All other URLs
            // are preloaded by Glide without a target.
            if (url.toLowerCase().endsWith(lottieSuffix)) {
                LottieCompositionFactory.fromUrl(AppUtils4.getApplication(), url);
            } else {
                Glide.with(context).load(url).preload();
            }
        }
    }

    public static void loadMedia(final Context context, final LottieAnimationView lottieAnimationView, String url) {
        if (!TextUtils.isEmpty(url) && lottieAnimationView != null) {
            // Lottie and zip suffixes both go to setAnimationFromUrl without a repeat count,
            // unlike loadLottieAnimation. Any other URL is loaded as a still image into the same
            // view, which is possible because LottieAnimationView is an ImageView.
            if (url.toLowerCase().endsWith(lottieSuffix)) {
                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            } else if (url.toLowerCase().endsWith(zipSuffix)) {
                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            } else {
                loadImage(context, lottieAnimationView, url);
            }
        }
    }

    public static void loadAnimationWithCallback(final LottieAnimationView lottieAnimationView, String lottieUrl, String imageUrl, LoadCallback2 callback) {
        // An empty lottieUrl switches to a Glide load of imageUrl at immediate priority. On either
        // path the optional callback hears success when the resource arrives, or error when it
        // fails.
        if (!TextUtils.isEmpty(lottieUrl)) {
            loadLottieAnimation(lottieAnimationView, lottieUrl, comp -> {
                if (callback != null) {
                    callback.success();
                }
            }, err -> {
                if (callback != null) {
                    callback.error();
                }
            });
        } else {
            Glide.with(lottieAnimationView.getContext()).load(imageUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.success();
                            }
                            // Returning false from both Glide methods lets Glide go on to set the
                            // drawable, or its error handling, on the view.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.error();
                            }
                            return false;
                        }
                    })
                    .into(lottieAnimationView);
        }
    }

    public static void loadAnimation(final LottieAnimationView lottieAnimationView, String lottieUrl, String imageUrl) {
        loadAnimationWithCallback(lottieAnimationView, lottieUrl, imageUrl, null);
    }

    public static void playAnimationFromUrl(final LottieAnimationView lottieAnimationView, String lottieUrl) {
        loadLottieAnimation(lottieAnimationView, lottieUrl, null, null);
    }

    public static void loadLottieAnimation(final LottieAnimationView lottieAnimationView, String lottieUrl,
                                           final LottieOnCompositionLoadedListener compositionListener, final LottieListener<Throwable> resultListener) {
        if (!TextUtils.isEmpty(lottieUrl) && lottieAnimationView != null) {
            lottieAnimationView.setAnimationFromUrl(lottieUrl);
            // setFailureListener holds one listener, while composition listeners are added, so
            // repeated calls on the same view accumulate them.
            if (resultListener != null) {
                lottieAnimationView.setFailureListener(resultListener);
            }
            if (compositionListener != null) {
                lottieAnimationView.addLottieOnCompositionLoadedListener(compositionListener);
            }
            // A repeat count of -1 is Lottie's infinite repeat, so the animation loops until
            // stopped.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        }
    }

    public static void loadCachedAnimation(final LottieAnimationView lottieAnimationView, String lottieUrl) {
        try {
            // fromUrlSync blocks while it downloads, so this belongs off the main thread. Any
            // exception from fetching or applying the composition is caught and printed.
            lottieAnimationView.setComposition(LottieCompositionFactory.fromUrlSync(AppUtils4.getApplication(), lottieUrl).getValue());
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void downloadAndPlay(LottieAnimationView lottieAnimationView, String lottieUrl) {

        // Returns early if the server supplies an error stream or any status other than 200, so a
        // 404 never reaches the view.
        BackgroundExecutor2.post(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(lottieUrl);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    urlConnection.connect();
                    InputStream inputStream = urlConnection.getErrorStream();
                    if (inputStream != null || urlConnection.getResponseCode() != 200) {
                        return;
                    }
                    String contentType = urlConnection.getContentType();
                    // A Content-Type containing the first marker is read as a zipped Lottie bundle
                    // from the open stream. A type containing the second marker hands the URL back
                    // to the view, which downloads it again itself. Any other type does nothing.
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        InputStream lottie = urlConnection.getInputStream();
                        ZipInputStream lottieZip = new ZipInputStream(lottie);
                        // With a null cache key, this zip composition is not stored in Lottie's
                        // cache.
                        LottieCompositionFactory.fromZipStream(lottieZip, null)
                                .addListener(new LottieListener<LottieComposition>() {
                                    @Override
                                    public void onResult(LottieComposition lottieComposition) {
                                        // The streams and the connection are closed only after the
                                        // composition has been applied and started looping.
                                        lottieAnimationView.setComposition(lottieComposition);
                                        lottieAnimationView.setRepeatCount(-1);
                                        lottieAnimationView.playAnimation();
                                        try {
                                            lottieZip.close();
                                            lottie.close();
                                            urlConnection.disconnect();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        lottieAnimationView.setAnimationFromUrl(lottieUrl);
                        lottieAnimationView.setRepeatCount(-1);
                        lottieAnimationView.playAnimation();
                        urlConnection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
