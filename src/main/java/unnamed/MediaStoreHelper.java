/*
 * Looks up, adds and removes MediaStore rows in the shared Downloads and Images collections on API
 * 29 and later, through the application's ContentResolver. Each lookup runs a query, keeps only
 * the first row's id and turns it into a content Uri. The insert methods run the same kind of
 * lookup first and insert a new row only when it finds nothing, so repeated calls return the
 * existing Uri instead of adding another row. deleteDownload builds on findDownload, so both use
 * one matching rule.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * 在媒体库中查询、插入和删除下载文件与图片，已存在时直接返回对应的Uri
 */
@RequiresApi(api = 29)
public class MediaStoreHelper {
    /**
     * Base collection for every download query and insert; row Uris are built by appending an id
     * to it.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    // 查询到下载文件后将其删除
    public static void deleteDownload(String fileName) {
        ContentResolver contentResolver = AppUtils4.getApplication().getContentResolver();
        // Lookup and delete are separate calls; when nothing matches, no delete is issued and the
        // method returns without error.
        Uri downloadUri = findDownload(fileName);
        if (downloadUri != null) {
            contentResolver.delete(downloadUri, null, null);
        }
    }

    // 查询下载文件，找不到时返回null
    public static Uri findDownload(String fileName) {
        ContentResolver contentResolver = AppUtils4.getApplication().getContentResolver();
        Uri uri = downloadsUri;

        String[] projection = new String[]{};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String args[] = new String[]{};
        String sort = null;
        // query can return null, which the check below treats the same as an empty result.
        Cursor cursor = contentResolver.query(uri, projection, selection, args, sort);
        Uri findUri = null;
        if (cursor != null) {
            // The break means only the first matching row is read; any further matches are
            // ignored.
            while (cursor.moveToNext()) {
                // Column 0 holds the row id; for example id 42 yields the collection Uri with /42
                // appended.
                long id = cursor.getLong(0);
                findUri = ContentUris.withAppendedId(uri, id);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + findUri;
                break;
            }
            cursor.close();
        }
        // Null when the cursor is null or has no rows.
        return findUri;
    }

    /**
     * Returns an existing download's Uri or inserts a new row; the lookup is written out the same
     * way as in findDownload rather than calling it.
     */
    public static Uri insertDownload(String fileName, String path, String relativeFile, String mimeType) {
        ContentResolver contentResolver = AppUtils4.getApplication().getContentResolver();
        Uri uri = downloadsUri;
        Uri findUri = null;
        String[] projection = new String[]{};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String args[] = new String[]{};
        String sort = null;

        Cursor cursor = contentResolver.query(uri, projection, selection, args, sort);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                findUri = ContentUris.withAppendedId(uri, id);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String yy = StringDecoder.decode(new byte[]{}, new byte[]{}) + findUri;
                break;
            }
            cursor.close();
        }
        if (findUri != null) {
            // 已存在则直接返回
            return findUri;
        }
        // 不存在则插入新记录
        ContentValues contentValues = new ContentValues();
        // Four values are stored, taken from fileName, path, relativeFile and mimeType in that
        // order; insert's result is returned as is, so callers get whatever Uri the provider
        // assigns.
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativeFile);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);

        return contentResolver.insert(uri, contentValues);
    }


    /**
     * Base collection for image lookups and inserts, used the same way as downloadsUri.
     */
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;


    /**
     * 创建图片记录，已存在时返回已有的Uri
     */

    public static Uri insertImage(String fileName, String relativeFile, String mimeType) {
        ContentResolver contentResolver = AppUtils4.getApplication().getContentResolver();
        Uri uri = imagesUri;
        Cursor cursor = contentResolver.query(uri, new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri imageUri = null;
        if (cursor != null) {
            // moveToFirst inside a while with break runs the body at most once, so only the first
            // row counts.
            while (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                imageUri = ContentUris.withAppendedId(uri, id);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String yy = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
                break;
            }
            cursor.close();
        }

        // An existing row short-circuits the insert, keeping one record per match.
        if (imageUri != null) {
            return imageUri;
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativeFile);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        // Unlike the three entries above, this one takes both key and value from decode rather
        // than from a parameter.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        return contentResolver.insert(uri, values);
    }


    /**
     * Runs the same image lookup as insertImage without the insert, returning null when the cursor
     * is null or empty.
     */
    public static Uri findImage(String fileName) {
        ContentResolver contentResolver = AppUtils4.getApplication().getContentResolver();
        Uri uri = imagesUri;
        Cursor cursor = contentResolver.query(uri, new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri imageUri = null;
        if (cursor != null) {
            while (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                imageUri = ContentUris.withAppendedId(uri, id);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String yy = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
                break;
            }
            cursor.close();
        }
        return imageUri;
    }
}
