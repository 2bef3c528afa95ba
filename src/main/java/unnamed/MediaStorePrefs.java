/*
 * Keeps one process-wide string map in java.util.Properties, loaded on first access and saved as
 * UTF-8 text. Reads use the private copy in the app's files folder when it exists. Otherwise they
 * fall back to the shared copy in Downloads/<package>/, found through a MediaStore query on
 * Android 10 and above or as a plain file below it. Every put rewrites the private file, and
 * writeToMediaStore also rewrites the shared copy with the whole map, not just the changed key.
 * Public methods synchronize on the single instance, and I/O errors are printed and swallowed so
 * callers never see them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * String key-value store for debug overrides (permissions, OAID, channel, test ECPM). Values are kept
 * in a properties file in the app's files folder; {@link #writeToMediaStore} also copies the store
 * to the shared Downloads folder (through MediaStore on Android 10+), from where it is read back when
 * the private file is missing, e.g. after a reinstall.
 */
public class MediaStorePrefs {

    /**
     * The same name serves the private file, the legacy shared file and the MediaStore
     * DISPLAY_NAME, so findSharedUri matches the row that writeShared inserts.
     */
    private static final String FILE_NAME = "media_store_prefs.properties";
    private static final String MIME_TYPE = "text/plain";

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile MediaStorePrefs instance;

    private final Properties values = new Properties();
    /**
     * Set only once a Context is available; until then reads see only in-memory values and each
     * call tries loading again.
     */
    private boolean loaded;

    private MediaStorePrefs() {
    }

    public static MediaStorePrefs getInstance() {
        if (instance == null) {
            synchronized (MediaStorePrefs.class) {
                if (instance == null) {
                    instance = new MediaStorePrefs();
                }
            }
        }
        return instance;
    }

    /** The stored value of the key, or defaultValue when there is none. */
    public synchronized String getStringValue(String key, String defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        ensureLoaded();
        return values.getProperty(key, defaultValue);
    }

    /** Stores the value (null removes the key) in the app's private store. */
    public synchronized void putValue(String key, String value) {
        if (key == null) {
            return;
        }
        ensureLoaded();
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        // Without an application Context the change stays in memory only; it reaches disk on a
        // later put that has one, because the whole map is rewritten each time.
        Context context = AppUtils4.getApplication();
        if (context != null) {
            writePrivate(context);
        }
    }

    /** Stores the value like {@link #putValue} and copies the whole store to shared storage. */
    public synchronized void writeToMediaStore(String key, String value) {
        // Reentrant on the same monitor, so both the private and the shared write run under one
        // lock and the shared copy includes this put.
        putValue(key, value);
        Context context = AppUtils4.getApplication();
        if (context != null) {
            writeShared(context);
        }
    }

    private void ensureLoaded() {
        if (loaded) {
            return;
        }
        Context context = AppUtils4.getApplication();
        if (context == null) {
            return;
        }
        // Marked before reading, so a failed or empty read is not retried and the store carries on
        // from whatever is in memory.
        loaded = true;
        File file = privateFile(context);
        // The shared copy is read only when the private file is absent; once any put has written
        // the private file, later loads ignore the shared copy.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try (InputStream in = openSharedInput(context)) {
                if (in != null) {
                    load(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void load(InputStream in) throws Exception {
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        Properties read = new Properties();
        read.load(reader);
        // values put before the first load win over the stored ones
        for (String name : read.stringPropertyNames()) {
            if (!values.containsKey(name)) {
                values.setProperty(name, read.getProperty(name));
            }
        }
    }

    private void store(OutputStream out) throws Exception {
        Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        values.store(writer, null);
        // The writer buffers, so it must be flushed here; callers close the underlying stream, not
        // the writer.
        writer.flush();
    }

    private static File privateFile(Context context) {
        return new File(context.getFilesDir(), FILE_NAME);
    }

    private void writePrivate(Context context) {
        File file = privateFile(context);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            store(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String sharedRelativePath(Context context) {
        // For package a.b this gives Download/a.b/; the same string is stored on insert and used
        // in the query, so both must keep this exact form.
        return Environment.DIRECTORY_DOWNLOADS + File.separator + context.getPackageName() + File.separator;
    }

    private static File sharedLegacyFile(Context context) {
        // Below Android 10 the shared copy is a plain file in the public Downloads folder, in a
        // subfolder named after the package.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.getPackageName());
        return new File(dir, FILE_NAME);
    }

    private static Uri findSharedUri(ContentResolver resolver, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        Uri table = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.MediaColumns.RELATIVE_PATH + "=? AND "
                + MediaStore.MediaColumns.DISPLAY_NAME + "=?";
        String[] args = {sharedRelativePath(context), FILE_NAME};
        // Only _ID is fetched, and the first matching row is used; its content URI is rebuilt from
        // the Downloads table plus that id, and a null cursor simply yields null.
        try (Cursor cursor = resolver.query(table, new String[]{MediaStore.MediaColumns._ID}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(table, String.valueOf(cursor.getLong(0)));
            }
        }
        return null;
    }

    private InputStream openSharedInput(Context context) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = findSharedUri(resolver, context);
            // A missing row gives null, which ensureLoaded treats as no shared copy.
            return uri == null ? null : resolver.openInputStream(uri);
        }
        File file = sharedLegacyFile(context);
        return file.exists() ? new FileInputStream(file) : null;
    }

    private void writeShared(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                Uri uri = findSharedUri(resolver, context);
                // With no existing row, one is inserted with name, type and relative path, so the
                // next findSharedUri finds it instead of inserting again.
                if (uri == null) {
                    ContentValues row = new ContentValues();
                    row.put(MediaStore.MediaColumns.DISPLAY_NAME, FILE_NAME);
                    row.put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE);
                    row.put(MediaStore.MediaColumns.RELATIVE_PATH, sharedRelativePath(context));
                    uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, row);
                }
                if (uri != null) {
                    // Mode wt truncates, so a shorter map leaves no trailing bytes of the earlier
                    // content.
                    try (OutputStream out = resolver.openOutputStream(uri, "wt")) {
                        if (out != null) {
                            store(out);
                        }
                    }
                }
            } else {
                File file = sharedLegacyFile(context);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    store(out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
