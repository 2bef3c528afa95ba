package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdSdkBootstrap {
    private static final ImageOptions config;

    public static ImageOptions getConfig() {
        long startTime = System.currentTimeMillis();
        ImageOptions result = config;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499798894l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void initAdSdk(Context context) {
        long startTime = System.currentTimeMillis();
        ImageLoaderManager.getInstance().init(new ImageLoaderConfig.Builder(context).diskCache(new FileDiskCache(new File(((StorageConfig.Paths) null).dataDir), null, new CacheFileNameGenerator() {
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
                String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
                if (lastPathSegment != null) {
                    String extension = FileUtils.getFileExtension(lastPathSegment);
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
                String fileName = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1706499798894l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fileName;
            }
        })).imageDownloader(new StreamDownloader(context) {
            //提供一个自定义的流处理实现，打开失败时返回 null
            @Override
            public InputStream open(String imageUri, Object extra) throws IOException {
                long startTime = System.currentTimeMillis();
                InputStream stream = null;
                try {
                    stream = super.open(imageUri, extra);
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
        FileUtils.createDirWithNoMedia(((StorageConfig.Paths) null).dataDir);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499798894l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        boolean z = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[0], new byte[0])) == 0 && ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[0], new byte[0])) == 0;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706499798894l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    static {
        ImageOptions.Builder builder = new ImageOptions.Builder();
        config = builder.cacheInMemory(true).cacheOnDisk(true).build();
    }
}
