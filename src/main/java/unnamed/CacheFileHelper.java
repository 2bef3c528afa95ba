/*
 * Places a cache key's store and temp files in a per-name folder under the app's external cache
 * directory, or under its internal cache directory when no external one is available. Each request
 * for either file also queues a background sweep that deletes every other plain file in that
 * folder, so only the most recently requested key's pair survives there. Subdirectories are left
 * alone.
 */
package unnamed;

import java.io.File;

public class CacheFileHelper extends CacheFileStrategy {
    private final String dirName;

    public CacheFileHelper(String dirName) {
        this.dirName = dirName;
    }

    public static String tempFileName(String name) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
    }

    public static String storeFileName(String name) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
    }

    public static File getCacheDir2(String pkg) {
        File ext = AppUtils4.getApplication().getExternalCacheDir();
        if (ext == null) {
            ext = AppUtils4.getApplication().getCacheDir();
        }
        return new File(ext.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), pkg);
    }

    // Removes every file in the directory but the key's store and temp files, in the background
    private File cleanOldFiles(String fileName) {
        File dir = getCacheDir2(dirName);
        // The sweep runs later on the executor while this method returns the directory at once. If
        // the folder does not exist yet when the sweep runs, listFiles yields null and the sweep
        // does nothing.
        BackgroundExecutor2.getInstance().enqueue(() -> {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                if (f.isDirectory()) continue;

                if (!f.getName().equals(storeFileName(fileName)) && !f.getName().equals(tempFileName(fileName))) {
                    f.delete();
                }
            }
        });
        return dir;
    }

    @Override
    public File getStoreFile(CacheKey key) {
        File d = cleanOldFiles(key.getFileName());
        d.mkdirs();
        return new File(d, storeFileName(key.getFileName()));
    }

    @Override
    public File getTempFile(CacheKey key) {
        File d = cleanOldFiles(key.getFileName());
        d.mkdirs();
        return new File(d, tempFileName(key.getFileName()));
    }
}
