/*
 * Static helpers for creating files and attaching them to intents as URIs. From Android N on,
 * files are exposed through a FileProvider content URI with a read grant and an optional write
 * grant. Older versions use a plain file URI with no grant flags. getFileUri and setDataAndType
 * both build their content URIs through getUriForFile, so they share one authority.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils2
{
    private FileUtils2()
    {

    }

    /**
     * 创建文件
     *
     * @param filePathPrefix 路径
     * @param fileName       文件名
     * @return 文件
     */

    public static File createFile(String filePathPrefix, String fileName)
    {

        // An existing file is returned untouched; otherwise missing parent directories are made
        // first, because createNewFile fails when they are absent.
        File file = new File(filePathPrefix + (File.separator + fileName));
        if (file.exists())
        {
            return file;
        }
        try
        {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists())
            {
                parentFile.mkdirs();
            }
            file.createNewFile();
        }
        catch (Exception e)
        {
            // Failures are only printed, so the returned File may not exist on disk.
            e.printStackTrace();
        }
        return file;
    }


    public static void addUriFlags(Intent intent, boolean fileUse)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (fileUse)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


        }
    }

    public static Uri getUriForFile(Context context, File file)
    {

        String packageName = context.getPackageName();
        // The authority is the package name plus a suffix decoded at runtime; FileProvider throws
        // if no provider is declared for that authority.
        String authority = packageName + StringDecoder.decode(new byte[]{ }, new byte[]{ });
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static void setDataAndType(Context context, Intent intent, String type, File file, boolean fileUse)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {


            Uri uri = getUriForFile(context, file);

            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (fileUse) intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


        }
        else
        {
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, type);
        }
    }

    public static Uri getFileUri(Context context, File file)
    {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            return getUriForFile(context, file);
        }
        else
        {
            return Uri.fromFile(file);
        }
    }

    /**
     * Unlike setDataAndType, the caller supplies the URI, so only the grant flags depend on the
     * Android version.
     */
    public static void setIntentData(Intent intent, String type, Uri uri, boolean fileUse)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (fileUse) intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        intent.setDataAndType(uri, type);

    }
}
