/*
 * Static helpers for local file work on Android: measuring and deleting files and directory trees,
 * reading text files whole, appending timestamped lines, choosing a cache directory, and writing
 * bitmaps to a path or into the shared image collection. The methods keep no shared state and can
 * be called in any order. Most I/O failures are caught and printed or logged rather than thrown,
 * so callers learn of failure only through return values such as false, zero, an empty string or
 * null, or not at all for the void methods. deleteDir uses deleteFile for plain files and calls
 * itself for subdirectories.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils4 {

    /**
     * Measures with no filter, so every entry counts.
     */
    public static long getFileSize(File file) {
        return getFileSize(file, null);
    }

    /**
     * Returns 0 for a null or missing path, the byte length for a plain file, and for a directory
     * the sum over the entries the filter accepts; nested entries are measured by the one-argument
     * overload. Example: a directory with files of 10 and 20 bytes and an empty subdirectory
     * yields 30.
     */
    public static long getFileSize(File f, FilenameFilter filter) {
        long size = 0;
        if (f == null || !f.exists()) {
            return size;
        } else if (!f.isDirectory()) {
            return f.length();
        } else {
            File[] files = f.listFiles(filter);
            // listFiles returns null when the directory cannot be listed, which leaves the size at
            // 0.
            if (files != null) {
                for (File subfile : files) {
                    size += getFileSize(subfile);
                }
            }
            return size;
        }
    }

    /**
     * Reads a text file line by line and rejoins the lines with a newline after each, so the
     * result ends with one even if the file did not. A directory gives an empty string, and a
     * missing file or read error gives whatever text was gathered before the failure. Example:
     * lines a and b give a, newline, b, newline.
     */
    public static String readFile(String filePath) {
        String read = "";
        InputStream instream = null;
        File file = new File(filePath);
        if (file.isDirectory()) {
            return read;
        }
        try {
            instream = new FileInputStream(file);
            InputStreamReader inputstreamreader = new InputStreamReader(instream);
            BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
            String line;
            // 分行读取
            while ((line = bufferedreader.readLine()) != null) {
                read += line + "\n";
            }
        } catch (Exception e) {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
        } finally {
            try {
                if (instream != null) {
                    instream.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return read;
    }

    /**
     * Creates the directory and any missing parents, then makes sure a child entry with a fixed
     * name exists inside it as an empty file; an existing child is left untouched and a failure to
     * create it is printed and ignored.
     */
    public static void ensureDirWithFile(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        File childFile = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!childFile.exists()) {
            try {
                childFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getDiskCacheDir(Context context) {
        // Prefers the app's external cache directory when the storage state check passes or
        // external storage is not removable, and falls back to the internal cache directory
        // otherwise or when the external one is null or missing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // /返回外部存储器上应用程序专用的缓存目录
            File cacheFile = context.getExternalCacheDir();
            if (cacheFile != null && cacheFile.exists()) {
                return cacheFile.getPath();
            }
        }
        // 返回文件系统上应用程序专用的缓存目录
        File cacheFile = context.getCacheDir();
        if (cacheFile != null && cacheFile.exists()) {
            return cacheFile.getPath();
        }
        // Null only when neither cache directory exists.
        return null;
    }

    /**
     * Writes the bitmap to the path in imgName at quality 100, creating missing parent directories
     * first; lossless formats such as PNG ignore the quality value. Errors are printed, not
     * thrown, so a failed save is silent.
     */
    public static void saveBitmap(Bitmap bitmap, String imgName, Bitmap.CompressFormat format) {
        FileOutputStream fOut = null;
        try {
            File file = new File(imgName);
            if (!file.exists()) {
                try {
                    File parentFile = file.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Opening the stream truncates any existing file, so an earlier image at this path is
            // overwritten.
            fOut = new FileOutputStream(imgName);
            bitmap.compress(format, 100, fOut);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Flush and close run even if compress threw, releasing the file handle.
            try {
                if (fOut != null) {
                    fOut.flush();
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Returns the last part of the text after splitting it
    public static String getLastPart(String text) {
        // String.split treats its argument as a regular expression and drops trailing empty
        // strings, so text ending with the separator yields the piece before it; if the text
        // consists only of separators the array is empty and null is returned.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (parts != null && parts.length > 0) {
            return parts[parts.length - 1];
        }
        return null;
    }

    /**
     * Returns true only when a non-blank path names an existing entry that File.delete removes; a
     * non-empty directory cannot be removed this way and gives false.
     */
    public static boolean deleteFile(String file) {
        if (file == null || "".equals(file.trim())) {
            return false;
        }
        File filef = new File(file);
        if (filef.exists()) {
            return filef.delete();
        }
        return false;
    }

    /**
     * Appends the line plus the platform line separator, creating the file first if missing. The
     * parent directory is not created, so a missing parent makes both creation and opening fail;
     * failures are printed and logged, not thrown.
     */
    public static void appendToFile(String path, String line) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        BufferedWriter bw = null;
        try {
            // The true flag opens in append mode, so earlier content is kept.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            bw.write(line, 0, line.length());
            bw.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing the writer flushes its buffer; without it the appended text could stay
            // unwritten.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    public static void appendLogWithTime(String path, String text) {
        // Prefixes the text with the current time text from DateUtils2 and a space.
        appendToFile(path, DateUtils2.getNowTimeText() + " " + text);
    }

    /**
     * Saves a bitmap as a public image after a permission check; without the permission only a
     * toast is shown. From Android Q on it inserts a MediaStore row and streams the compressed
     * bitmap into its URI; earlier versions write a file under external storage and then register
     * it. The hint flag only governs the success toast on the older path.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, boolean hint, String fileName, Bitmap.CompressFormat format) {
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = AppUtils4.getApplication().getContentResolver();
                ContentValues values = new ContentValues();
                String formatText = "";
                // Picks one suffix for PNG and another for every other format; it is joined into
                // both of the first two values put below.
                if (format == Bitmap.CompressFormat.PNG) {
                    formatText = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    formatText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + formatText);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + formatText);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
                // insert returns null when the row cannot be created, which leads to the failure
                // toast instead of a write.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    // try-with-resources closes the stream after writing; an IOException is
                    // swallowed and no toast is shown.
                    try (OutputStream os = resolver.openOutputStream(uri)) {
                        if (os != null) {
                            bmp.compress(format, 100, os);
                            ToastUtils3.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException e) {
                    }
                } else {
                    ToastUtils3.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // 获取文件路径
                String rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
                String path;
                // Two specific brands get their own path layout; every other brand uses rootPath.
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    path = rootPath;
                }
                File file = new File(path);
                try {
                    //按照指定的路径创建文件夹
                    File dir = file.getParentFile();
                    // Missing directories and the file are created first; a failure is printed and
                    // the write below is still attempted.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 将图片保存到指定的文件中
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // compress reports whether the bitmap was written; the toast needs both that
                    // result and hint.
                    boolean compress = bmp.compress(format, 100, out);
                    try {
                        out.flush();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (compress && hint)
                        ToastUtils3.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened, the method returns before any media
                    // registration or broadcast.
                    e.printStackTrace();
                    return;
                }
                //保存图片后发送广播通知更新数据库
                try {
                    // Registers the written file with the media store by its absolute path; a
                    // failure here is printed and the broadcast is still sent.
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The broadcast carries a file URI pointing at the saved image.
                context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Uri.fromFile(new File(file.getPath()))));
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes a directory tree depth first and returns true only if every entry and the directory
     * itself were removed. It stops at the first entry that fails, leaving the rest in place; a
     * missing path or a plain file gives false. Example: a directory holding one file and one
     * empty subdirectory deletes the file, then the subdirectory, then itself.
     */
    public static boolean deleteDir(String dir) {
        // File drops a trailing separator when it normalizes the path, so adding one does not
        // change which entry is used.
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;

        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // A null listing is treated as empty, so deleting the directory itself is still attempted.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    //删除子文件
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                } else {
                    //删除子目录
                    flag = deleteDir(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                }
            }
        }
        if (!flag)
            return false;
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
}
