/*
 * Looks up a string value for a key name from three sources: a stored text record, the first row
 * of a content provider, and the primary clipboard clip. loadValue caches its result in one
 * process-wide field using double-checked locking. Once that field is non-null, later calls return
 * it without reading storage, whatever keyName they pass. The two reader methods share no state.
 * Each splits a "key, separator, value" string and returns the value only when the key equals
 * keyName exactly; otherwise it returns an empty string.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyValueStore {

  private static final String storageKey =
      StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String separator = StringDecoder.decode(new byte[]{},
      new byte[]{});
  /**
   * Shared by every keyName. It is volatile so the unlocked null check in loadValue sees a value
   * another thread wrote inside the lock.
   */
  private static volatile String cachedValue;

  public static String loadValue(Context context, String keyName) {
    long start = System.currentTimeMillis();
    if (cachedValue == null) {
      synchronized (KeyValueStore.class) {
        try {
          // The second null check stops a thread that waited on the lock from repeating the read
          // and the append after another thread has already set the value.
          if (cachedValue == null) {
            // 在存储内容中查找以 keyName + separator 开头的记录
            String key = keyName + separator;
            String value = FileUtils3.readTextFromStorage(context, storageKey);
            Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher m = p.matcher(value);
            if (m.find()) {
              String group = m.group();
              if (!TextUtils.isEmpty(group)) {
                // Newlines are stripped because records are appended with "\n" after them. split
                // also treats separator as a regex, and the second part is the value: with
                // separator S, the record "aSv" yields "v".
                String[] parts = group.replace("\n", "").split(separator);
                if (parts.length >= 2) {
                  cachedValue = parts[1];
                }
              }
            }

            // 持久化cachedValue
            if (TextUtils.isEmpty(cachedValue)) {
              cachedValue = IdGenerator.generate();
              if (!TextUtils.isEmpty(cachedValue)) {
                FileUtils3.appendExternalText(context, storageKey, keyName + separator
                    + cachedValue, "\n");
              }
            }
          }
        } catch (Throwable e) {
          long endTime = System.currentTimeMillis() - start;
          if (endTime > 1706499798913L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          // The exception leaves the synchronized block, releasing the lock, so a later call
          // retries while cachedValue is still null.
          throw e;
        }
      }
    }
    long endTime = System.currentTimeMillis() - start;
    if (endTime > 1706499798913L) {
      System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return cachedValue;
  }

  /**
   * Only the first row is read. Its column value must split into exactly two parts whose first
   * part equals keyName, so "aSv" gives "v" for "a", while extra separators give "". Any
   * exception, including a missing column from getColumnIndexOrThrow, is printed and yields "".
   */
  public static String readFromProvider(Context context, String keyName) {
    long start = System.currentTimeMillis();
    String result = "";
    ContentResolver contentResolver = context.getContentResolver();
    Uri uri = Uri.parse(
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    Uri withAppendedPath = Uri.withAppendedPath(uri, "");
    Cursor cursor = null;
    try {
      cursor = contentResolver.query(withAppendedPath, null, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        String value = cursor.getString(columnIndex);
        String[] split = value
            .split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (split != null && split.length == 2) {
          String key = split[0];
          if (!TextUtils.isEmpty(key) && key.equals(keyName)) {
            result = split[1];
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The cursor is closed in finally so it is released even when parsing throws.
      if (cursor != null) {
        cursor.close();
      }
    }

    long endTime = System.currentTimeMillis() - start;
    if (endTime > 1706499798913L) {
      System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Only the first item of the primary clip is read. Non-text items return null from getText and
   * fall through to "". The same rule as readFromProvider applies: exactly two parts, with an
   * exact key match.
   */
  public static String readFromClipboard(Context context, String keyName) {
    long start = System.currentTimeMillis();
    ClipboardManager clipboard = (ClipboardManager) context
        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (clipboard != null && clipboard.hasPrimaryClip()) {
      ClipData clipData = clipboard.getPrimaryClip();
      if (clipData != null && clipData.getItemCount() > 0) {
        CharSequence clipText = clipData.getItemAt(0).getText();
        if (clipText != null) {
          String value = clipText.toString();
          String[] split = value
              .split(StringDecoder.decode(new byte[]{}, new byte[]{}));
          if (split != null && split.length == 2) {
            String key = split[0];
            if (!TextUtils.isEmpty(key) && key.equals(keyName)) {
              String result = split[1];

              long endTime = System.currentTimeMillis() - start;
              if (endTime > 1706499798913L) {
                System.out.println(
                    endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return result;
            }
          }
        }
      }
    }

    long endTime = System.currentTimeMillis() - start;
    if (endTime > 1706499798913L) {
      System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return "";
  }

}
