/*
 * Supplies cache file locations inside a subdirectory of the app's cache directory. Both file
 * getters resolve that directory, create it if needed and name the file with a fixed prefix plus
 * the key's file name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class ExternalCacheStrategy extends CacheFileStrategy {
    /**
     * 缓存目录
     */
    private File resolveCacheDir() {
        Context context = AppContextHolder.getInstance().getContext();
        File cacheRoot = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead and the result is never null.
        if (cacheRoot == null) {
            cacheRoot = context.getCacheDir();
        }
        return new File(cacheRoot, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getStoreFile(CacheKey key) {
        File cacheRoot = resolveCacheDir();

        File oldCache = resolveCacheDir();
        FileUtils5.deleteFile(oldCache.getAbsolutePath());

        // Creates the directory chain before the file is handed back, so callers can open the
        // returned path for writing; the return value is ignored because an existing directory
        // also returns false.
        cacheRoot.mkdirs();

        return new File(cacheRoot, StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getFileName());
    }

    @Override
    public File getTempFile(CacheKey key) {
        File cacheRoot = resolveCacheDir();

        File oldCache = resolveCacheDir();
        FileUtils5.deleteFile(oldCache.getAbsolutePath());

        cacheRoot.mkdirs();

        return new File(cacheRoot, StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getFileName());
    }
}
