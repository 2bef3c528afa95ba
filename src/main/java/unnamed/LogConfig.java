/*
 * Builds the storage locations and lookup keys used for logging. Each string constant comes from
 * StringDecoder.decode when its type is initialized. StoragePaths chains directory paths from a
 * root through appDir into dataDir, packageDir and cacheDir, with folderKey placed between
 * segments. Its fields are mutable statics shared by every caller, so code that reads them before
 * refreshStoragePaths runs gets the shared external storage root. Any copy of a path taken before
 * the refresh keeps the old location.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface LogConfig {
    /**
     * Interface fields are implicitly public static final, so each decode runs once, when
     * LogConfig is initialized, and the result cannot be reassigned.
     */
    static final String rootKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String packageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * StoragePaths reads folderKey in its own static initializers, so touching any StoragePaths
     * field first forces LogConfig's constants to be initialized.
     */
    static final String folderKey = ObfuscatedConstants.SEPARATOR;

    /**
     * A nested interface is initialized on its own, so these decodes run only when one of its
     * fields is first read, not when LogConfig loads.
     */
    interface ResourceKeys {
        String rootNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String folderNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String storageNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String packageNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dataNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String pathKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * As with ResourceKeys, these values are decoded lazily, on first access to a FileNameKeys
     * field.
     */
    interface FileNameKeys {
        String rootFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String folderFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String storageFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String packageFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dataFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The fields are public static and non-final, so any code can reassign them, and all readers
     * share whatever value was assigned last.
     */
    class StoragePaths {
        /**
         * Evaluated once, on first use of StoragePaths, before any refresh can happen.
         */
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
        /**
         * Each later path is built from the values at initialization time. With root R, separator
         * S and segments A and D, appDir is R S A and dataDir is R S A S D. Changing appDir later
         * does not update the paths built from it.
         */
        public static String appDir = externalRoot + folderKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String dataDir = appDir + folderKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The decoded suffix is appended directly to the package name, with no separator before
         * it.
         */
        public static String packageDir = appDir + folderKey + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cacheDir = appDir + folderKey + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * On Android 11+ without all-files access, moves the paths into the app's own documents directory.
         */
        @TargetApi(30)
        public static void refreshStoragePaths(Context context) {
            long startTime = System.currentTimeMillis();

            // Both checks are needed: the app must target API 30 or higher and the device must run
            // it. isExternalStorageManager exists only from API 30, and the SDK_INT test guards
            // that call.
            if (context.getApplicationInfo().targetSdkVersion >= 30) {
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    // If shared storage is unavailable, getExternalFilesDir returns null and this
                    // line throws NullPointerException before any field is reassigned.
                    externalRoot = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    // All four derived paths are rebuilt in initializer order because each one
                    // captured the old externalRoot. When either condition fails, every field
                    // keeps its previous value.
                    appDir = externalRoot + folderKey + StringDecoder.decode(new byte[]{}, new byte[]{});
                    dataDir = appDir + folderKey + StringDecoder.decode(new byte[]{}, new byte[]{});
                    packageDir = appDir + folderKey + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    cacheDir = appDir + folderKey + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // Elapsed time is printed only when it exceeds the threshold on the next lines.
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1706499798868L) {
                System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
