/*
 * Finds the app's channel id and keeps it in a static field. It first asks
 * ApkMetaUtils.getApkChannel. If that gives an empty value, it scans the installed APK's zip
 * entries for a name with a given prefix, splits that name and keeps the second part only if it
 * parses as an int. The matched entry name is cached, so later calls reuse it and do not open the
 * APK again. An empty result is not treated as cached, so each later call repeats the lookup.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader2 {
    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null means the APK has not been scanned yet, and an empty string means it was scanned and
     * nothing matched.
     */
    private static String cachedApkEntry;
    /**
     * Public and mutable. Any code that sets it to empty makes the next call resolve it again.
     */
    public static String channelId;

    public static String getChannelId(Context context) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channelId)) {
            long now = System.currentTimeMillis() - start;
            if (now > 1706499799595L) {
                System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelId;
        }
        channelId = ApkMetaUtils.getApkChannel(context);

        // Fall back to the numeric second part of a matching APK entry name
        if (TextUtils.isEmpty(channelId)) {
            // After a scan the field is never null, so the split below cannot throw on it.
            if (cachedApkEntry == null) {
                scanApkEntries(context);
            }
            // If the split gives ["ch", "1024"], the channel becomes "1024". An empty cached name
            // splits to one element, so the channel stays empty.
            String[] array = cachedApkEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channelId = "";
            if (array.length >= 2) {
                channelId = array[1];
            }
            try {
                // The parsed value is thrown away, so this only checks the format. "beta", or a
                // value past int range such as "9999999999", resets the channel to empty.
                Integer.parseInt(channelId);
            } catch (Exception e) {
                channelId = "";
            }
        }
        long now = System.currentTimeMillis() - start;
        if (now > 1706499799595L) {
            System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }

    /**
     * Scans the APK and keeps the name of the last entry that starts with the prefix.
     */
    private static synchronized void scanApkEntries(Context context) {
        long start = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            try {
                // sourceDir is the path of the installed base APK, which is opened as a zip
                // archive.
                zipFile = new ZipFile(sourceDir);
                Enumeration<?> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    String entryName = entry.getName();
                    if (entryName.startsWith(prefix)) {
                        cachedApkEntry = entryName;
                    }
                }
            } catch (IOException e) {
                // A read error is only printed. Any match found before the failure stays cached.
                e.printStackTrace();
            }
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The empty marker records that a scan has run, so getChannelId does not rescan after
            // a miss.
            if (cachedApkEntry == null) {
                cachedApkEntry = "";
            }
            long now = System.currentTimeMillis() - start;
            if (now > 1706499799595L) {
                System.out.println("" + now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
