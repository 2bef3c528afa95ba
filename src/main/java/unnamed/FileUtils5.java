/*
 * Static helpers that read and write text, bytes and bitmaps in local files and app assets, and
 * that clear directories recursively. Writers first call createFile, so missing parent directories
 * and the target file exist, and then open a stream. Readers join lines with the line breaks
 * dropped. I/O exceptions are caught, printed and turned into a null, false or partial result
 * instead of being thrown. Streams opened by these methods are closed through closeQuietly in a
 * finally block.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils5 {
    /**
     * Close errors are printed and swallowed, so a cleanup failure cannot replace the result
     * already computed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ioException) {
                ioException.printStackTrace();
            }
        }
    }
    
    /**
     * Returns null for a null context or an empty name. It returns an empty string when the asset
     * cannot be opened. Line breaks are lost: an asset holding the lines "a" and "b" yields "ab".
     */
    public static String readAssetText(Context context, String fileName) {
        if (context != null && !TextUtils.isEmpty(fileName)) {
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            StringBuilder sb = new StringBuilder();
            try {
                inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
                bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                while ((line = bufferedReader.readLine()) != null)
                    sb.append(line);
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                closeQuietly(inputStreamReader);
                closeQuietly(bufferedReader);
            }
            return sb.toString();
        }
        return null;
    }
    
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        // A recycled bitmap, a null format or an empty path returns false before any file is
        // created.
        if (bitmap != null && !bitmap.isRecycled() && !TextUtils.isEmpty(path) && format != null) {
            boolean ok = false;
            FileOutputStream out = null;
            try {
                createFile(path);
                out = new FileOutputStream(path);
                // ok takes the value returned by compress, so a write that throws leaves it false.
                // Quality 100 has no effect for lossless formats such as PNG.
                ok = bitmap.compress(format, 100, out);
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                closeQuietly(out);
            }
            return ok;
        }
        return false;
    }
    
    /**
     * Unlike readAssetText, a missing file returns null. A read that fails partway returns the
     * lines gathered before the error.
     */
    public static String readFileText(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return null;
        File file = new File(fileName);
        if (!file.exists())
            return null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        StringBuilder sb = new StringBuilder();
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file));
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null)
                sb.append(line);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return sb.toString();
    }
    
    public static boolean clearDirectory(String path) {
        File file = new File(path);
        // Missing paths and plain files both return false without changing anything.
        if (!file.exists())
            return false;
        if (!file.isDirectory())
            return false;
        // ok turns true only when a subdirectory is found, so emptying a directory that holds only
        // files still returns false.
        boolean ok = false;
        String[] tempList = file.list();
        for (String temp : tempList) {
            File tempFile;
            // Avoids a doubled separator when the path already ends with one: "/a/" plus "x" gives
            // "/a/x", as does "/a" plus "x".
            if (path.endsWith(File.separator)) {
                tempFile = new File(path + temp);
            } else {
                tempFile = new File(path + File.separator + temp);
            }
            if (tempFile.isFile())
                tempFile.delete();
            // A subdirectory is emptied recursively and then removed through deleteFile, which
            // clears it once more before deleting it.
            if (tempFile.isDirectory()) {
                clearDirectory(path + StringDecoder.decode(new byte[] {}, new byte[] {}) + temp);
                deleteFile(path + StringDecoder.decode(new byte[] {}, new byte[] {}) + temp);
                ok = true;
            }
        }
        return ok;
    }
    
    /**
     * Rejects null bytes or an empty path. An empty array still returns true; with append false it
     * truncates the file to zero length.
     */
    public static boolean writeBytes(byte[] bytes, String path, boolean append) {
        if (bytes == null || TextUtils.isEmpty(path))
            return false;
        FileOutputStream fileOutputStream = null;
        boolean ok = false;
        try {
            File touch = createFile(path);
            fileOutputStream = new FileOutputStream(touch, append);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            ok = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return ok;
    }
    
    /**
     * Handles files and directories alike. clearDirectory returns false at once for a plain file,
     * and delete then removes the path. A directory can be deleted only because it was emptied
     * first.
     */
    public static void deleteFile(String path) {
        try {
            clearDirectory(path);
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * An existing file is returned untouched, so the caller's stream decides whether to append or
     * truncate. Returns null for an empty path or on any exception.
     */
    public static File createFile(String path) {
        if (TextUtils.isEmpty(path))
            return null;
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (!parentFile.exists())
                parentFile.mkdirs();
            if (!file.exists())
                file.createNewFile();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static boolean writeText(String fileName, String text, boolean append) {
        // Empty text is rejected, so this method cannot truncate a file to nothing.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(text))
            return false;
        FileWriter writer = null;
        boolean ok = false;
        try {
            createFile(fileName);
            // FileWriter uses the platform default charset, while readMaybeGzipText names its
            // charset explicitly.
            writer = new FileWriter(fileName, append);
            writer.write(text);
            ok = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(writer);
        }
        return ok;
    }
    
    public static String readMaybeGzipText(byte[] bytes) {
        // 0x1F8B (8075) is the GZIP magic header
        boolean gzip = bytes.length > 1 && ((bytes[0] << 8 | bytes[1] & 0xFF) == 8075);
        InputStream in = null;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream raw = new ByteArrayInputStream(bytes);
            if (gzip)
                in = new GZIPInputStream(raw);
            else
                in = raw;
            // Reads with a 1000-char buffer, and lines are joined with no separator.
            BufferedReader br = new BufferedReader(new InputStreamReader(in,
                StringDecoder.decode(new byte[] {}, new byte[] {})), 1000);
            String line = "";
            while ((line = br.readLine()) != null)
                sb.append(line);
            // On success the stream is closed both here and in finally.
            in.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        return sb.toString();
    }
}
