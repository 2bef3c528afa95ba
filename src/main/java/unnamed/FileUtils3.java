/*
 * Static helpers for file work on Android: reading and writing text and bytes on local and
 * external storage and through MediaStore, copying assets and streams, gzip and zip handling,
 * recursive size and deletion, and display formatting. Public entry points mostly delegate down
 * short chains: external-storage text goes through writeStorageText to writeTextToStorage, file
 * reading goes through readTextWithBom or readStreamAsString and copyChars, getFileSize and
 * computeDirectorySize recurse into each other, and copyFileContents, saveBitmap and
 * writeBytesToFile reuse writeStreamToFile or createFreshFile. The only shared state is a set of
 * static strings decoded once when the class loads. Many methods catch and print exceptions and
 * return null, an empty string, false or a partial result, while unzipFile and copyStream pass
 * exceptions on to the caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils3 {

    /**
     * Decoded once at class initialization; readExternalText and writeTextToStorage both join the
     * external storage root, a subdirectory name and the file name with it, so a given fileName
     * resolves to the same path for reading and for writing.
     */
    public static final String pathSeparator = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static final String secondaryValue = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Returns everything before the last dot, so "a.b.txt" gives "a.b". With no dot it returns ""
     * rather than the input, and ".rc" also gives "". A null name throws NullPointerException.
     */
    public static String getNameWithoutExtension(String baseName) {
        long sourceTime0 = System.currentTimeMillis();
        int dotIndex = -1;
        // The index is assigned inside the condition, so the substring below always sees a valid
        // dot position.
        if ((dotIndex = baseName.lastIndexOf('.')) != -1) {
            String sourceTime2 = baseName.substring(0, dotIndex);
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceTime2;
        } else {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Appends text followed by newline to the file under the external-storage subdirectory; the
     * result is false only if writeTextToStorage hit an IOException.
     */
    public static boolean appendExternalText(Context context, String fileName,
                                             String text, String newline) {
        long sourceTime0 = System.currentTimeMillis();
        boolean sourceTime2 = writeStorageText(context, fileName, text, true,
                newline);
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime2;
    }

    /**
     * Tests for an asset by actually opening it: any exception from open, such as
     * FileNotFoundException for a missing path, turns the result false. The stream is only needed
     * for the test and is closed straight away.
     */
    public static boolean assetExists(Context context, String path) {
        long sourceTime0 = System.currentTimeMillis();
        boolean exists = true;
        InputStream inputStream = null;
        try {
            AssetManager am = context.getAssets();
            if (am != null) {
                inputStream = am.open(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logged for both outcomes, before the result is returned.
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Copies originPath to destinationPath in 4096-byte chunks and reports nothing back. A missing
     * source returns silently, and errors during the copy are swallowed, so the destination can be
     * left partial or empty.
     */
    public static void copyFile(String originPath, String destinationPath) {
        long sourceTime0 = System.currentTimeMillis();
        File file = new File(originPath);
        if (!file.exists()) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Despite its name this is the destination file itself; its parent directories are created
        // first so that createNewFile can succeed.
        File parent = new File(destinationPath);
        if (!parent.exists()) {
            parent.getParentFile().mkdirs();
            try {
                parent.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long sourceTime999 = System.currentTimeMillis() - sourceTime0;
                if (sourceTime999 > 1706499798908L) {
                    System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(file);
            out = new FileOutputStream(parent);

            byte[] buffer = new byte[4096];
            int read;
            // The loop ends on -1 at end of stream; for a FileInputStream with a non-empty buffer
            // a read does not return 0, so this covers every byte.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {

        } finally {
            try {
                // Closed without a null check; if opening the source failed, the resulting
                // NullPointerException is absorbed by the catch below.
                in.close();
            } catch (Exception e) {

            }
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {

                }
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compresses the whole array in memory and returns the gzip bytes; after a failure it returns
     * whatever had been written so far.
     */
    public static byte[] gzipCompress(byte[] input) {
        long sourceTime0 = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gos = null;
        try {
            baos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(baos);
            gos.write(input);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gos != null) {
                try {
                    // The gzip stream must be closed before toByteArray is read, because closing
                    // finishes the deflater and writes the gzip trailer; reading baos earlier
                    // would give a truncated stream.
                    gos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baos != null ? baos.toByteArray() : null;
    }

    /**
     * Copies an asset into a file in a private app directory and returns that file's absolute
     * path. If the asset cannot be opened the IOException comes before the destination is chosen,
     * so the result is null; a failure after that point still returns the path of a partial file.
     */
    public static String copyAssetToPrivateDir(Context context,
                                               String assetsFileName) {
        long sourceTime0 = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String destFileName = null;
        try {
            // Opening the asset first means a missing asset never deletes or recreates a
            // destination file.
            inputStream = context.getAssets().open(assetsFileName);
            destFileName = createPrivateDirFile(context,
                    assetsFileName);
            fileOutputStream = new FileOutputStream(new File(destFileName));
            byte[] buffer = new byte[1024];
            int byteCount = -1;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteCount);
                // Flushes after every 1024-byte chunk; the streams are closed here and again in
                // finally, and the second close of an already closed stream has no effect.
                fileOutputStream.flush();
            }
            inputStream.close();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return destFileName;
    }

    /**
     * Returns the trimmed text of a raw resource, but only from a single read of at most 128
     * bytes, so longer resources are cut off. The bytes are decoded with the platform default
     * charset. A null context, an empty resource or any Throwable, such as a missing resource id,
     * gives null.
     */
    public static String readRawResource(Context context, int id) {
        long sourceTime0 = System.currentTimeMillis();
        if (context == null) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String result = null;
        InputStream st = null;
        try {
            st = context.getResources().openRawResource(id);
            if (st != null) {
                byte[] bytes = new byte[128];
                int read;
                // Only the bytes actually read are decoded; for a 10-byte resource read is 10 and
                // the remaining 118 buffer slots are ignored.
                if ((read = st.read(bytes)) > 0) {
                    result = new String(bytes, 0, read).trim();
                }
            }
        } catch (Throwable error) {
            error.printStackTrace();
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
            } catch (IOException error) {
                error.printStackTrace();
            }
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Wraps File.exists; a null path makes the File constructor throw NullPointerException, which
     * is caught, so the result is false.
     */
    public static boolean fileExists(String path) {
        long sourceTime0 = System.currentTimeMillis();
        boolean fileExists = false;
        try {
            fileExists = new File(path).exists();
        } catch (Exception e) {

        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileExists;
    }

    /**
     * Looks up a MediaStore Files row whose selection matches the given path and returns a URI for
     * that row; if no row exists, it inserts one and returns the inserted URI. The volume name
     * passed to getContentUri depends on whether the device runs API 29 (Q) or later. Any
     * exception returns null, and insert itself can return null.
     */
    public static Uri getMediaFileUri(Context context, String path) {
        long sourceTime0 = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        Uri uri;
        Cursor c = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                uri = MediaStore.Files.getContentUri(StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            else
                uri = MediaStore.Files.getContentUri(StringDecoder.decode(
                        new byte[]{}, new byte[]{}));

            // The path is passed as a selection argument rather than concatenated into the
            // selection string, so characters in the path are not read as query syntax.
            c = resolver
                    .query(uri,
                            new String[]{},
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            new String[]{path}, null);
            // An existing row wins: its id column is read and turned into an item URI on the same
            // volume, so later writes go to the existing entry instead of creating a duplicate.
            if (c != null && c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long fileId = c.getLong(columnIndex);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = MediaStore.Files.getContentUri(StringDecoder
                                    .decode(new byte[]{},
                                            new byte[]{}),
                            fileId);
                } else {
                    uri = MediaStore.Files.getContentUri(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            fileId);
                }
            } else {
                // No matching row, so a new entry is described from the path and further fixed
                // values before insert.
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // On API 29 and later the relative path is set under the Documents directory plus
                // a fixed subfolder; the branches differ only in which decoded column name
                // receives that value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    values.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS
                                    + File.separator
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                else
                    values.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Environment.DIRECTORY_DOCUMENTS
                                    + File.separator
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));

                uri = resolver.insert(uri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The cursor is closed in finally so it is released on the early null return from the
            // catch as well.
            if (c != null) {
                c.close();
            }
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return uri;
    }

    /**
     * Reads a text file from the external-storage subdirectory as UTF-8. Missing or unreadable
     * files give "" because canRead is false for them, and IOExceptions also leave the result as
     * "".
     */
    public static String readExternalText(Context context, String fileName) {
        long sourceTime0 = System.currentTimeMillis();
        boolean hasPermission = false;
        FileInputStream input = null;
        String data = "";
        try {
            String storageRoot = Environment
                    .getExternalStorageDirectory().getPath();
            String path = storageRoot
                    + pathSeparator
                    + StringDecoder
                    .decode(new byte[]{},
                            new byte[]{})
                    + pathSeparator + fileName;
            File file = new File(path);
            File parent = file.getParentFile();
            // Parent directories are created even though this only reads, so a first read creates
            // the subdirectory on external storage.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            hasPermission = file.canRead();

            if (hasPermission) {
                input = new FileInputStream(file);
                // The buffer is sized from file.length() cast to int, and one read call fills it;
                // the whole content is then decoded as UTF-8.
                int size = (int) file.length();
                byte[] bytes = new byte[size];
                input.read(bytes);
                data = new String(bytes, StandardCharsets.UTF_8);
                // Logs the full path together with the file content that was read.
                AppLog.logInfoSimple(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder
                                .decode(new byte[]{},
                                        new byte[]{})
                                + path
                                + StringDecoder
                                .decode(new byte[]{},
                                        new byte[]{})
                                + data);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return data;
    }

    /**
     * Creates the directory if needed and then an empty file with a fixed name inside it;
     * deleteMarkerFile removes the same name and leaves the directory.
     */
    public static void createDirWithMarkerFile(String path) {
        long sourceTime0 = System.currentTimeMillis();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File marker = new File(path,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if (!marker.exists()) {
            try {
                marker.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies src into dst by opening src and handing the stream to writeStreamToFile, which
     * deletes any existing dst first and syncs the result to storage. A missing src or any
     * IOException returns false.
     */
    public static boolean copyFileContents(File src, File dst) {
        long sourceTime0 = System.currentTimeMillis();
        boolean result = false;
        try {
            InputStream in = new FileInputStream(src);
            try {
                result = writeStreamToFile(in, dst);
            } finally {
                // The input stream belongs to this method, so it is closed here even when
                // writeStreamToFile throws.
                in.close();
            }
        } catch (IOException e) {
            result = false;
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prepares an empty file at path and returns it. With append false, an existing file is
     * deleted so it is recreated empty; if no file exists, a sibling named path plus a fixed
     * suffix is deleted instead. With append true an existing file is kept as is. The File is
     * returned even if creation failed.
     */
    public static File createFreshFile(String path, boolean append) {
        long sourceTime0 = System.currentTimeMillis();
        File file = new File(path);
        if (!append) {
            if (file.exists()) {
                file.delete();
            } else {
                // Only reached when the main file is absent: for path "/x/a.txt" this removes
                // "/x/a.txt" followed by the suffix if present.
                File suffixed = new File(
                        path
                                + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                if (suffixed.exists()) {
                    suffixed.delete();
                }
            }
        }
        // Runs for both modes; after the delete above the file no longer exists, so it is
        // recreated empty along with any missing parent directories.
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();

                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Queues an append of content to fileName on the BackgroundExecutor2 singleton and returns
     * before the write happens. The arguments are final because the anonymous Runnable captures
     * them. The writes run in whatever order that executor runs its queued tasks.
     */
    public static void appendTextAsync(final String fileName,
                                       final String content) {
        long sourceTime0 = System.currentTimeMillis();
        BackgroundExecutor2.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
                long sourceTime1 = System.currentTimeMillis();
                FileUtils3.writeText(fileName, content, true);
                long sourceTime999 = System.currentTimeMillis() - sourceTime1;
                if (sourceTime999 > 1706499798907L) {
                    System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one string column from the first row of contentUri, returning null when the query
     * gives no cursor or no rows. Exceptions from the query are not caught and go to the caller;
     * the cursor is closed in finally.
     */
    private static String queryUriColumn(Context context, Uri contentUri) {
        long sourceTime0 = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri,
                    new String[]{}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Turns a byte count into a size string using 1024-based units. Values of at least 1 GiB
     * (1073741824) are divided three times, at least 1 MiB twice, at least 1 KiB once, and smaller
     * values are formatted as a whole count. The MiB and KiB branches pick one of two formats
     * depending on whether the scaled value exceeds 100. String.format uses the default locale for
     * the decimal separator.
     */
    public static String formatFileSize(long sizeInBytes) {
        long sourceTime0 = System.currentTimeMillis();
        if (sizeInBytes >= (1024 * 1024 * 1024)) {
            String sourceTime2 = String.format(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    (float) sizeInBytes / 1024 / 1024 / 1024);
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceTime2;
        } else if (sizeInBytes >= (1024 * 1024)) {
            // For 157286400 bytes the value is 150.0, which is over 100, so the first format is
            // chosen.
            float value = (float) sizeInBytes / 1024 / 1024;
            String format = value > 100 ? StringDecoder.decode(
                    new byte[]{}, new byte[]{}) : StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            String sourceTime2 = String.format(format, value);
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceTime2;
        } else if (sizeInBytes >= 1024) {
            // For 1536 bytes the value is 1.5, which is not over 100, so the second format is
            // chosen.
            float value = (float) sizeInBytes / 1024;
            String format = value > 100 ? StringDecoder.decode(
                    new byte[]{}, new byte[]{}) : StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            String sourceTime2 = String.format(format, value);
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceTime2;
        } else {
            String sourceTime2 = String.format(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), sizeInBytes);
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceTime2;
        }
    }

    /**
     * Same result as readExternalText: the UTF-8 content of the file in the external-storage
     * subdirectory, or "".
     */
    public static String readTextFromStorage(Context context, String fileName) {
        long sourceTime0 = System.currentTimeMillis();
        String sourceTime2 = readExternalText(context, fileName);
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime2;
    }

    /**
     * Writes or appends contents to fileName with FileWriter and the platform default charset,
     * creating parent directories and the file when needed. IOExceptions are printed and not
     * reported to the caller.
     */
    public static void writeText(String fileName, String contents, boolean append) {
        long sourceTime0 = System.currentTimeMillis();
        try {
            File file = new File(fileName);
            File parent = file.getParentFile();
            // getParentFile is null for a bare name such as "log.txt", which then resolves against
            // the working directory.
            if (parent != null) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter fileWriter = new FileWriter(fileName, append);

            fileWriter.write(contents);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when bVal differs from expectedValue. A null bVal throws NullPointerException, because
     * equals is called on the argument.
     */
    public static boolean isDifferentFrom(String bVal) {
        long sourceTime0 = System.currentTimeMillis();
        boolean b2 = !bVal.equals(expectedValue);
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b2;
    }

    /**
     * Returns the text before the last '/', so "/a/b.txt" gives "/a" and "/file" gives "". A path
     * with no '/' also gives "", and a null path throws NullPointerException.
     */
    public static String getParentPath(String filePath) {
        long sourceTime0 = System.currentTimeMillis();
        int index = -1;
        if ((index = filePath.lastIndexOf('/')) != -1) {
            String sourceTime2 = filePath.substring(0, index);
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceTime2;
        } else {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

    }

    /**
     * Read only by isDifferentFrom. It is assigned during class initialization, so its value is
     * set before any static method of this class can run.
     */
    private static String expectedValue = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The decoded constant is the receiver of equals, so a null storage state gives false instead
     * of throwing.
     */
    public static boolean matchesExternalStorageState() {
        long sourceTime0 = System.currentTimeMillis();
        boolean sourceTime2 = StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(Environment.getExternalStorageState());
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime2;
    }

    /**
     * Combines the first two bytes big-endian. For {0x1F, 0x8B}: 31 << 8 = 7936, and 0x8B & 0xFF =
     * 139, giving 8075. Only the second byte is masked, so a first byte of 0x80 or above
     * sign-extends; {0x80, 0x00} gives -32768. Arrays shorter than two bytes throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int readBigEndianShort(byte[] buf) {
        long sourceTime0 = System.currentTimeMillis();
        int sourceTime2 = (buf[0] << 8) | (buf[1] & 0xFF);
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime2;
    }

    /**
     * Returns the size in bytes of a file, or the sum over a directory's children. The filter only
     * applies to the top level, because each child is measured through getFileSize, which calls
     * back here with a null filter. A null or missing path gives 0.
     */
    public static long computeDirectorySize(File dir, FilenameFilter filter) {
        long sourceTime0 = System.currentTimeMillis();
        long rv = 0L;
        if (dir != null && dir.exists()) {
            if (!dir.isDirectory()) {
                rv += dir.length();
            } else {
                // listFiles returns null on an I/O error or when the path is not readable, which
                // is why the result is checked before the loop.
                File[] children = dir.listFiles(filter);
                if (children != null) {
                    for (File child : children) {
                        rv += getFileSize(child);
                    }
                }
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Decodes the whole stream with the named charset and returns it as a String. Any failure,
     * such as an unsupported charset name, prints the error and returns null. Closing the
     * InputStreamReader also closes the stream the caller passed in.
     */
    public static String readStreamAsString(InputStream in, String charset) {
        long sourceTime0 = System.currentTimeMillis();
        InputStreamReader r = null;
        try {
            StringWriter w = new StringWriter();
            r = new InputStreamReader(in, charset);
            copyChars(r, w);
            return w.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (r != null) {
                    r.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Lists absolute paths of the regular files directly inside fileFolder, without recursing into
     * subdirectories; the order is whatever listFiles returns. A missing path or a path that is
     * not a directory gives null. If an exception interrupts the loop, the paths collected so far
     * are returned.
     */
    public static ArrayList<String> listFilePaths(String fileFolder) {
        long sourceTime0 = System.currentTimeMillis();
        ArrayList<String> filePaths = new ArrayList<String>();
        try {
            File folder = new File(fileFolder);
            if (folder.exists() && folder.isDirectory()) {
                File[] files = folder.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        filePaths.add(files[i].getAbsolutePath());
                    }
                }
            } else {
                long sourceTime999 = System.currentTimeMillis() - sourceTime0;
                if (sourceTime999 > 1706499798908L) {
                    System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePaths;
    }

    /**
     * Copies an asset into the app's files directory under the same name and returns that file's
     * path. openFileOutput only accepts a plain file name, so an asset path that contains '/'
     * makes it throw IllegalArgumentException, which is not caught here. The returned path is
     * computed even when the copy failed with an IOException.
     */
    public static String copyAssetToInternal(Context context, String path) {
        long sourceTime0 = System.currentTimeMillis();
        FileOutputStream os = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
            // MODE_PRIVATE truncates any existing file with this name, so repeated calls overwrite
            // rather than append.
            os = context.openFileOutput(path, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                os.flush();
            }
            is.close();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Built from getFilesDir, the same directory openFileOutput writes to, so the path names
        // the file produced above.
        File file = new File(context.getFilesDir(), path);
        return file.getPath();
    }

    /**
     * Overwrites filePath with content encoded in the platform default charset. Parent directories
     * are not created, so a missing directory ends in a printed FileNotFoundException.
     */
    public static void writeStringToFile(String filePath, String content) {
        long sourceTime0 = System.currentTimeMillis();
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(content.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz". When there is no usable
     * extension, either no dot or a trailing dot as in "name.", the input itself comes back
     * unchanged, including null and "".
     */
    public static String getFileExtension(String str) {
        long sourceTime0 = System.currentTimeMillis();
        if (str != null && str.length() > 0) {
            int dotIndex = str.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < str.length() - 1) {
                String sourceTime2 = str.substring(dotIndex + 1);
                long sourceTime999 = System.currentTimeMillis() - sourceTime0;
                if (sourceTime999 > 1706499798909L) {
                    System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sourceTime2;
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns true only when a non-blank path exists and File.delete succeeds; a directory is only
     * removed when it is empty.
     */
    public static boolean deleteFile(String string) {
        long sourceTime0 = System.currentTimeMillis();
        boolean flag = false;
        if (string == null || "".equals(string.trim())) {
            flag = false;
        } else {
            final File file = new File(string);
            if (file.exists()) {
                flag = file.delete();
            } else {
                flag = false;
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Same rule as getFileExtension, except that a name without an extension gives "" and a null
     * name throws NullPointerException.
     */
    public static String getExtensionName(String filename) {
        long sourceTime0 = System.currentTimeMillis();
        int dot = filename.lastIndexOf('.');
        if ((dot > -1) && (dot < (filename.length() - 1))) {
            String sourceTime2 = filename.substring(dot + 1, filename.length());
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceTime2;
        } else {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Copies every byte from input to output in 4096-byte chunks and returns the number of bytes
     * copied. Neither stream is closed or flushed here. The count is an int, so past 2147483647
     * bytes it wraps to a negative value.
     */
    public static int copyStream(InputStream input, OutputStream output)
            throws IOException {
        long sourceTime0 = System.currentTimeMillis();
        int sVal = 0;
        byte[] buffer = new byte[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            sVal += n;
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sVal;
    }

    /**
     * Writes text to the file in the external-storage subdirectory with FileWriter and the
     * platform default charset, creating parent directories first. In append mode newline is added
     * after the text; in overwrite mode the text is written as is. Returns false only when an
     * IOException is thrown, and logs the path and the written content.
     */
    private static boolean writeTextToStorage(Context context, String fileName,
                                              String text, boolean append, String newline) {
        long sourceTime0 = System.currentTimeMillis();
        FileWriter writer = null;
        String content;
        try {
            String storageRoot = Environment
                    .getExternalStorageDirectory().getPath();

            String path = storageRoot
                    + pathSeparator
                    + StringDecoder
                    .decode(new byte[]{},
                            new byte[]{})
                    + pathSeparator + fileName;
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            writer = new FileWriter(file, append);
            // For text "x" and newline "\n" an append writes "x\n", while an overwrite writes just
            // "x".
            content = append ? text + newline : text;
            writer.write(content);

            AppLog.logInfoSimple(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder
                            .decode(new byte[]{},
                                    new byte[]{})
                            + path
                            + StringDecoder
                            .decode(new byte[]{},
                                    new byte[]{})
                            + content);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return true;
    }

    /**
     * Delegates to writeTextToStorage with the same arguments and returns its result unchanged.
     */
    private static boolean writeStorageText(Context context, String fileName,
                                            String text, boolean append, String newline) {
        long sourceTime0 = System.currentTimeMillis();
        boolean sourceTime2 = writeTextToStorage(context, fileName, text,
                append, newline);
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime2;
    }

    /**
     * Writes text to the MediaStore entry for fileName, which getMediaFileUri finds or creates.
     * Returns true only after the bytes were written to the channel; a null URI, a null output
     * stream or an IOException gives false.
     */
    private static boolean writeUriText(Context context, String fileName,
                                        String text, boolean append, String newline) {
        long sourceTime0 = System.currentTimeMillis();
        Uri uri = getMediaFileUri(context, fileName);

        if (uri == null) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The extra column query in queryUriColumn only runs when AppLog logging is enabled.
        if (AppLog.isEnabled())
            AppLog.logInfoSimple(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + queryUriColumn(context, uri)
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + uri.toString());
        OutputStream output = null;
        FileChannel output2 = null;
        try {
            // The open mode string depends on append, and in append mode newline is added to the
            // text before writing.
            if (append) {
                output = context
                        .getContentResolver()
                        .openOutputStream(
                                uri,
                                StringDecoder
                                        .decode(new byte[]{},
                                                new byte[]{}));
                text = text + newline;
            } else {
                output = context
                        .getContentResolver()
                        .openOutputStream(
                                uri,
                                StringDecoder
                                        .decode(new byte[]{},
                                                new byte[]{}));
            }

            if (output != null) {
                // The channel gives access to truncate; this assumes the resolver returned a
                // FileOutputStream.
                output2 = ((FileOutputStream) output).getChannel();
                // Truncating to 0 before an overwrite keeps the tail of older, longer content from
                // remaining after the new text.
                if (!append)
                    output2.truncate(0);
                output2.write(ByteBuffer.wrap((text).getBytes()));
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {

            // Closing the stream also closes its channel, so the second close below does nothing
            // further.
            if (output != null)
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (output2 != null)
                try {
                    output2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Reads the MediaStore entry for fileName line by line with the platform default charset. Each
     * line is followed by "\n", so any non-empty result ends with a newline and "\r\n" endings
     * become "\n". A null URI or an IOException gives "".
     */
    private static String readUriText(Context context, String fileName) {
        long sourceTime0 = System.currentTimeMillis();
        Uri uri = getMediaFileUri(context, fileName);
        if (uri == null) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (AppLog.isEnabled())
            AppLog.logInfoSimple(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + queryUriColumn(context, uri)
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + uri.toString());
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);

            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Extracts every usable entry of a zip file under destDir. Entries with an empty name or a
     * name containing a fixed marker are skipped, as are entries whose canonical path falls
     * outside destDir. Directory entries are created; file entries get their parent directories
     * created and are then streamed out in 1024-byte chunks. Exceptions are thrown to the caller.
     */
    public static void unzipFile(String zipFilePath, String destDir) throws Exception {
        long sourceTime0 = System.currentTimeMillis();
        String outPutPath = ""; // 输出路径（文件或文件夹路径）

        ZipFile zipFile = null;// 需要解压的zip文件对象
        zipFile = new ZipFile(zipFilePath);

        Enumeration<?> entryEnum = zipFile.entries();
        ZipEntry zipEntry = null;
        while (entryEnum.hasMoreElements()) {
            zipEntry = (ZipEntry) entryEnum.nextElement();
            String zipEntryName = zipEntry.getName();
            if (!TextUtils.isEmpty(zipEntryName)
                    && !zipEntryName
                    .contains(StringDecoder
                            .decode(new byte[]{},
                                    new byte[]{}))) {
                outPutPath = destDir + File.separator + zipEntryName;
                // For destDir "/data/out" and entry "../x", the canonical path is "/data/x", which
                // is outside the target, so the entry is skipped.
                if (!isWithinDir(destDir, outPutPath)) {
                    continue;
                }
                // 判断path是文件夹
                if (zipEntry.isDirectory()) {
                    File file = new File(outPutPath);
                    if (!file.exists()) {
                        file.mkdirs();// 创建文件夹
                    }
                } else {
                    // outPutPath always contains a separator, because destDir and a separator were
                    // joined in front, so lastIndexOf never returns -1 here.
                    String fileDir = outPutPath.substring(0, outPutPath.lastIndexOf(File.separator));
                    File fileDirFile = new File(fileDir);
                    if (!fileDirFile.exists()) {
                        fileDirFile.mkdirs();
                    }
                    BufferedOutputStream bos = new BufferedOutputStream(
                            new FileOutputStream(destDir + File.separator
                                    + zipEntryName));

                    // 读取压缩包内文件流
                    BufferedInputStream bis = new BufferedInputStream(
                            zipFile.getInputStream(zipEntry));

                    int readCount = 0;
                    byte[] readContent = new byte[1024];
                    readCount = bis.read(readContent);
                    while (readCount != -1) {
                        bos.write(readContent, 0, readCount);

                        readCount = bis.read(readContent);
                    }
                    bos.close();
                }
            }
        }
        zipFile.close();
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks that path, once ".." segments and symlinks are resolved by getCanonicalPath, is dir
     * itself or lies below it. Adding the trailing separator to the prefix keeps "/data/out2/f"
     * from matching base "/data/out". Canonicalization errors are thrown as IOException.
     */
    private static boolean isWithinDir(String dir, String path) throws IOException {
        String base = new File(dir + File.separator).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * Creates path and any missing parents. mkdirs reports failure by returning false rather than
     * throwing, and that result is ignored; the catch only covers exceptions such as
     * SecurityException.
     */
    public static void ensureDirectory(String path) {
        long sourceTime0 = System.currentTimeMillis();
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads an entire stream as text, choosing the charset from its first bytes, and returns it
     * with "\n" after every line. An IOException gives the text read so far. Closing the reader in
     * finally also closes inputStream.
     */
    public static String readTextWithBom(InputStream inputStream) {
        long sourceTime0 = System.currentTimeMillis();
        String readTxt = "";
        BufferedReader bReader = null;

        try {
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            // mark, read and reset restore the stream to the start, so the reader below sees the
            // first bytes again, byte order mark included.
            bis.mark(4);
            byte[] first3bytes = new byte[3];
            // A stream shorter than three bytes leaves the unread slots at 0, so it falls through
            // to the last, default branch.
            bis.read(first3bytes);// 找到文档的前三个字节并自动判断文档类型
            bis.reset();

            // EF BB BF is the UTF-8 byte order mark; the other branches test two-byte prefixes,
            // and FF FE is tested before FF FF.
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
                    && first3bytes[2] == (byte) 0xBF) {

                bReader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})));

            } else if (first3bytes[0] == (byte) 0xFF
                    && first3bytes[1] == (byte) 0xFE) {

                bReader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})));

            } else if (first3bytes[0] == (byte) 0xFE
                    && first3bytes[1] == (byte) 0xFF) {

                bReader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})));

            } else if (first3bytes[0] == (byte) 0xFF
                    && first3bytes[1] == (byte) 0xFF) {

                bReader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})));

            } else {
                bReader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})));
            }

            String txtStr;

            while ((txtStr = bReader.readLine()) != null) {
                // Each line gets "\n" appended, so a file without a final newline still ends with
                // one, and "\r\n" endings become "\n".
                readTxt += txtStr + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bReader != null) {
                    bReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return readTxt;
    }

    /**
     * Loads the icon of an APK file that need not be installed. Returns null when the archive
     * cannot be parsed or when loading the icon runs out of memory.
     */
    public static Drawable loadApkIcon(Context context, String apkFilePath) {
        long sourceTime0 = System.currentTimeMillis();
        Drawable icon = null;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFilePath,
                PackageManager.GET_ACTIVITIES);
        if (packageInfo == null) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        // Both source paths are pointed at the archive so that loadIcon reads the icon resources
        // from this APK file.
        appInfo.sourceDir = apkFilePath;
        appInfo.publicSourceDir = apkFilePath;
        try {
            icon = appInfo.loadIcon(pm);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * Reads a whole file into a byte array sized from file.length(), with one read call. A missing
     * or unreadable file gives null; an error after allocation returns the array as it was when
     * the error occurred. Only fis is closed, which is the one that holds the file handle.
     */
    public static byte[] readFileBytes(String path) {
        long sourceTime0 = System.currentTimeMillis();
        byte[] data = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(dis);
            data = new byte[(int) file.length()];
            bis.read(data);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Overwrites the file in the external-storage subdirectory with text; append is false and
     * newline is "", so nothing is added after the text.
     */
    public static boolean writeExternalText(Context context, String fileName,
                                            String text) {
        long sourceTime0 = System.currentTimeMillis();
        boolean sourceTime2 = writeStorageText(context, fileName, text, false,
                "");
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime2;
    }

    /**
     * Returns the text after the last '/', so "/a/b.txt" gives "b.txt" and "dir/" gives "". A name
     * with no '/' also gives "", not the name itself.
     */
    public static String getFileName(String pathWithName) {
        long sourceTime0 = System.currentTimeMillis();
        int index = -1;
        if ((index = pathWithName.lastIndexOf('/')) != -1) {
            String sourceTime2 = pathWithName.substring(index + 1);
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceTime2;
        } else {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Deletes the fixed-name marker file that createDirWithMarkerFile put in path, leaving the
     * directory in place.
     */
    public static void deleteMarkerFile(String path) {
        long sourceTime0 = System.currentTimeMillis();
        File file = new File(path,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous counterpart of appendTextAsync: the append has finished, or failed and been
     * printed, when this returns.
     */
    public static void appendText(String fileName, String contents) {
        long sourceTime0 = System.currentTimeMillis();
        writeText(fileName, contents, true);
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result holder filled by getStorageStats, with both values in bytes.
     */
    public static class StorageStats {
        public long totalBytes = 0;
        public long availableBytes = 0;
    }

    /**
     * Returns the primary external storage root path, the same root that the external-text methods
     * build on.
     */
    public static String getExternalStoragePath() {
        long sourceTime0 = System.currentTimeMillis();
        String sourceTime22 = Environment.getExternalStorageDirectory()
                .getPath();
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime22;
    }

    /**
     * Deletes a directory and everything below it, depth first. Files go through deleteFile and
     * subdirectories through this method again. The walk stops at the first failure and returns
     * false, leaving the remaining entries and the directory in place. On success the result is
     * whether the now empty directory itself was deleted; a missing path or a path that is not a
     * directory gives false.
     */
    public static boolean deleteDirectoryTree(String dirPath) {
        long sourceTime0 = System.currentTimeMillis();
        boolean flag = false;

        // Adding the separator lets the exists and isDirectory checks tell a directory path apart
        // from a plain file path.
        if (!dirPath.endsWith(File.separator))
            dirPath = dirPath + File.separator;

        File dirFile = new File(dirPath);

        if (!dirFile.exists() || (!dirFile.isDirectory())) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        flag = true;

        File[] files = dirFile.listFiles();
        // An empty directory skips the loop with flag still true and goes straight to the final
        // delete.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                flag = deleteDirectoryTree(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }

        if (!flag) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirFile.delete();
    }

    /**
     * Writes a bitmap to filename in the given format at quality 100 and returns the result of
     * compress. A null or recycled bitmap gives false, and any exception gives false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filename, Bitmap.CompressFormat format) {
        long sourceTime0 = System.currentTimeMillis();
        boolean savestatus = false;

        if (bitmap == null || bitmap.isRecycled()) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798907L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // Any existing file at filename is deleted and recreated empty first, so the new image
            // never mixes with old bytes.
            createFreshFile(filename, false);

            OutputStream stream = new FileOutputStream(filename);
            // PNG is lossless and ignores the quality value; it only matters for lossy formats.
            savestatus = bitmap.compress(format, 100, stream);
            stream.close();
        } catch (FileNotFoundException io) {
            io.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798907L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return savestatus;
    }

    /**
     * Formats a timestamp as date and time joined by a space, using the device's locale and
     * 12/24-hour settings through android.text.format.DateFormat.
     */
    public static String formatDateTime(Context context, long dateTimeInMillis) {
        long sourceTime0 = System.currentTimeMillis();
        java.text.DateFormat dateFormatter = android.text.format.DateFormat.getDateFormat(context);
        java.text.DateFormat timeFormatter = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(dateTimeInMillis);
        String sourceTime2 = dateFormatter.format(date) + " " + timeFormatter.format(date);
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime2;
    }

    /**
     * Returns the absolute path for filename inside a fixed private directory obtained from
     * getDir, which creates that directory when needed. An existing file there is deleted and
     * recreated empty; a missing file is not created here and is left for the caller's
     * FileOutputStream to create. The path is returned even after an IOException.
     */
    private static String createPrivateDirFile(Context context, String filename) {
        long sourceTime0 = System.currentTimeMillis();
        // The decoded value is not stored; only the call itself happens.
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        File directory = context.getDir(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE);
        String ptrCh = directory.getAbsolutePath();
        File file = new File(ptrCh);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(ptrCh + File.separator + filename);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String str;

        str = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + str);

        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes bytes to path after createFreshFile has removed any old content and created parent
     * directories. Returns true only when the write, flush and close all finished; any exception
     * gives false.
     */
    public static boolean writeBytesToFile(byte[] bytes, String path) {
        long sourceTime0 = System.currentTimeMillis();
        boolean b = false;
        try {
            final File file = createFreshFile(path, false);

            final FileOutputStream out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            out.close();
            b = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            b = false;
        } catch (SecurityException e) {
            b = false;
            e.printStackTrace();
        } catch (IOException e) {
            b = false;
            e.printStackTrace();
        } catch (Exception e) {
            b = false;
            e.printStackTrace();
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns total and available bytes of external storage, but only when the storage state
     * equals a fixed decoded value; otherwise, or when StatFs rejects the path with
     * IllegalArgumentException, it returns null.
     */
    public static StorageStats getStorageStats() {
        long sourceTime0 = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
            try {
                File path = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(path.getPath());
                // The block counts are stored in long variables before multiplying, so the
                // products are long: 2000000 blocks of 4096 bytes give 8192000000, which is beyond
                // the int range.
                long blockCount = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availableBlocks = statFs.getAvailableBlocks();
                // The free block count is read but not used; the available count above excludes
                // blocks reserved for the system.
                statFs.getFreeBlocks();

                StorageStats stats = new StorageStats();

                stats.totalBytes = blockCount * blockSize;
                stats.availableBytes = availableBlocks * blockSize;
                long sourceTime999 = System.currentTimeMillis() - sourceTime0;
                if (sourceTime999 > 1706499798908L) {
                    System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stats;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Decodes bytes into a string, gunzipping first when they start with the gzip magic number.
     * Lines are appended without separators, so "a\nb" comes back as "ab". Errors while reading
     * print and return what had been read so far. Input shorter than two bytes throws
     * ArrayIndexOutOfBoundsException, because the header is read before the try.
     */
    public static String gzipDecompressToString(byte[] input) {
        long sourceTime0 = System.currentTimeMillis();
        byte[] origHeader = new byte[]{input[0], input[1]};
        // 8075 is 0x1F8B, the two gzip magic bytes read big-endian by readBigEndianShort.
        int gzipHeader = 8075;
        int fileHeader = readBigEndianShort(origHeader);
        boolean isCompressed = false;
        if (gzipHeader == fileHeader) {
            isCompressed = true;
        }
        StringBuilder outStr = new StringBuilder();
        InputStream gis;

        try {
            // Setup the input stream
            gis = new ByteArrayInputStream(input);
            // Input without the magic number is read as plain bytes in the same charset, so the
            // method accepts both compressed and uncompressed data.
            if (isCompressed)
                gis = new GZIPInputStream(gis);

            // Read the input stream into a BufferedReader
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(gis, StringDecoder.decode(
                            new byte[]{}, new byte[]{})), 1000);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                outStr.append(line);
            }
            gis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sourceTime2 = outStr.toString();
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime2;
    }

    /**
     * Returns the text before the last dot: "a.tar.gz" gives "a.tar", "name." gives "name" and
     * ".x" gives "". When there is no dot, or the input is null or empty, it comes back unchanged.
     */
    public static String stripLastExtension(String str) {
        long sourceTime0 = System.currentTimeMillis();
        if (str != null && str.length() > 0) {
            int dotIndex = str.lastIndexOf('.');
            // A found index is always below length, so only the -1 test decides between the two
            // outcomes.
            if (dotIndex > -1 && dotIndex < (str.length())) {
                String sourceTime2 = str.substring(0, dotIndex);
                long sourceTime999 = System.currentTimeMillis() - sourceTime0;
                if (sourceTime999 > 1706499798909L) {
                    System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sourceTime2;
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798909L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Creates an empty file at destFileName and returns whether a new file was made. An existing
     * file is deleted first when delOldFile is true; otherwise the call returns false. A name
     * ending in the separator is rejected as a directory path. Missing parent directories are
     * created, and failing to create them, createNewFile returning false or an IOException all
     * give false, each with a printed message.
     */
    public static boolean createFile(String destFileName, boolean delOldFile) {
        long sourceTime0 = System.currentTimeMillis();
        File file = new File(destFileName);
        if (file.exists()) {
            if (delOldFile)
                file.delete();
            else {
                System.out
                        .println(StringDecoder.decode(
                                new byte[]{}, new byte[]{})
                                + destFileName
                                + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                long sourceTime999 = System.currentTimeMillis() - sourceTime0;
                if (sourceTime999 > 1706499798908L) {
                    System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        if (destFileName.endsWith(File.separator)) {
            System.out
                    .println(StringDecoder.decode(
                            new byte[]{}, new byte[]{})
                            + destFileName
                            + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!file.getParentFile().exists()) {
            System.out
                    .println(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out
                        .println(StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                long sourceTime999 = System.currentTimeMillis() - sourceTime0;
                if (sourceTime999 > 1706499798908L) {
                    System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            // createNewFile returns false when something already exists at the path, which the
            // branch below reports as a failure.
            if (file.createNewFile()) {

                System.out
                        .println(StringDecoder.decode(
                                new byte[]{}, new byte[]{})
                                + destFileName
                                + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
            } else {
                System.out
                        .println(StringDecoder.decode(
                                new byte[]{}, new byte[]{})
                                + destFileName
                                + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                long sourceTime999 = System.currentTimeMillis() - sourceTime0;
                if (sourceTime999 > 1706499798908L) {
                    System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(
                    new byte[]{}, new byte[]{})
                    + destFileName
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads a whole file as text with the charset chosen by readTextWithBom; a missing file gives
     * "". readTextWithBom already closes the stream, so the close in finally has no further
     * effect.
     */
    public static String readFileText(String path) {
        long sourceTime0 = System.currentTimeMillis();
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(path);
            String sourceTime22 = readTextWithBom(fin);
            return sourceTime22;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798909L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return "";

    }

    /**
     * Replaces file with everything read from input and returns true once the data is flushed,
     * synced and the file closed. An existing file is deleted first, so a shorter new stream
     * leaves no old tail. Any IOException gives false and may leave a partial file. The input
     * stream stays open for the caller to close.
     */
    public static boolean writeStreamToFile(InputStream input, File file) {
        long sourceTime0 = System.currentTimeMillis();
        try {
            if (file.exists())
                file.delete();
            FileOutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4 * 1024];
                int read;

                // The loop continues on a read of 0 and only stops at -1, the end of stream.
                while ((read = input.read(buffer)) >= 0) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                try {
                    // getFD().sync() asks the OS to push the written bytes to the storage device
                    // before close; a failed sync is ignored so that close still runs.
                    output.getFD().sync();
                } catch (java.io.IOException ex) {
                }
                output.close();
            }
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (IOException e) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Reads a whole file into a String with a fixed charset. A null or empty path, a missing file,
     * or a failure in readStreamAsString gives null.
     */
    public static String readFileAsString(String filePath) {
        long sourceTime0 = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath)) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String s = null;
        File file = new File(filePath);
        if (!file.exists()) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            s = readStreamAsString(
                    is,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Copies every char from input to output in 4096-char chunks and returns the number of chars
     * copied. Neither side is closed here.
     */
    private static int copyChars(Reader input, Writer output) throws IOException {
        long sourceTime0 = System.currentTimeMillis();
        int sVal = 0;
        char[] buffer = new char[4 * 1024];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            sVal += n;
        }
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sVal;
    }

    /**
     * Total size of a file or directory tree with no filter, so every descendant is counted
     * through computeDirectorySize.
     */
    public static long getFileSize(File path) {
        long sourceTime0 = System.currentTimeMillis();
        long sourceTime2 = computeDirectorySize(path, null);
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTime2;
    }

    /**
     * Deletes dir and, for a directory, everything under it first. Failures on children are not
     * checked, but any child that remains makes the final delete of the directory fail, so the
     * result is false. A null, empty or missing path gives false; a plain file is just deleted.
     */
    public static boolean deleteRecursively(String dir) {
        long sourceTime0 = System.currentTimeMillis();
        boolean flag = false;
        if (dir == null || "".equals(dir)) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File file = new File(dir);
        if (!file.exists()) {
            long sourceTime999 = System.currentTimeMillis() - sourceTime0;
            if (sourceTime999 > 1706499798908L) {
                System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (file.isDirectory()) {
            // listFiles can return null for an unreadable directory, and the loop below would then
            // throw NullPointerException.
            File[] files = file.listFiles();
            for (File f : files) {
                deleteRecursively(f.getAbsolutePath());
            }
        }
        flag = file.delete();
        long sourceTime999 = System.currentTimeMillis() - sourceTime0;
        if (sourceTime999 > 1706499798908L) {
            System.out.println(sourceTime999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

}
