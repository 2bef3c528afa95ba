/*
 * Sets up the Universal Image Loader singleton with an unlimited disk cache under
 * LogConfig.StoragePaths.dataDir, a custom cache file-name generator and a downloader that turns
 * open failures into a null stream, then creates that directory with a marker file. It also holds
 * one DisplayImageOptions with memory and disk caching enabled, built in the static block and
 * returned by getConfig. hasPermissions checks two runtime permissions against the context from
 * AppContextHolder.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdSdkBootstrap {
    /**
     * Built exactly once during class initialization, so every caller of getConfig shares the same
     * immutable options object.
     */
    private static final DisplayImageOptions config;

    public static DisplayImageOptions getConfig() {
        long startTime = System.currentTimeMillis();
        DisplayImageOptions result = config;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499798894l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Universal Image Loader keeps the first configuration it is given and ignores later init
     * calls unless destroy is called first, so calling this again does not change the cache or
     * downloader.
     */
    public static void initAdSdk(Context context) {
        long startTime = System.currentTimeMillis();
        // The cache is rooted at dataDir and has no reserve directory, which is the null argument.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).diskCache(new UnlimitedDiskCache(new File(LogConfig.StoragePaths.dataDir), null, new Md5FileNameGenerator() {
            @Override
            public String generate(String imageUri) {
                long startTime = System.currentTimeMillis();
                if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                    String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1706499798894l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return fileName;
                }
                // For a URI ending in a segment such as pic.png, if getFileExtension returns
                // something other than the whole segment, the name is the superclass's MD5 name,
                // then a decoded string, then pic.png.
                String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
                if (lastPathSegment != null) {
                    String extension = FileUtils3.getFileExtension(lastPathSegment);
                    if (extension != null && !extension.equals(lastPathSegment)) {
                        String fileName = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1706499798894l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return fileName;
                    }
                }
                // Other URIs, including those with no last path segment, get the MD5 name followed
                // by a decoded suffix.
                String fileName = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1706499798894l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fileName;
            }
        })).imageDownloader(new BaseImageDownloader(context) {
            //提供一个自定义的流处理实现，打开失败时返回 null
            @Override
            public InputStream getStream(String imageUri, Object extra) throws IOException {
                long startTime = System.currentTimeMillis();
                InputStream stream = null;
                try {
                    stream = super.getStream(imageUri, extra);
                } catch (IOException e) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1706499798893l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1706499798893l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stream;
            }
        }).build());
        // This runs after init, which only records the path, so the directory exists before the
        // first image is written.
        FileUtils3.createDirWithMarkerFile(LogConfig.StoragePaths.dataDir);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499798894l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        // Short-circuits: the second permission is checked only when the first is granted, and 0
        // is PackageManager.PERMISSION_GRANTED, so the result is true only when both are granted.
        boolean z = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[0], new byte[0])) == 0 && ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[0], new byte[0])) == 0;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499798894l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    static {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        config = builder.cacheInMemory(true).cacheOnDisk(true).build();
    }
}
