/*
 * Resolves the installed APK's path from the Context's ApplicationInfo and hands that file to
 * ApkFileParser, which reads either a map of meta entries or a channel record. getApkMetaValue and
 * readApkMetaMap take the map path, while getApkChannel, getApkChannelOrDefault and
 * readApkChannelInfo take the channel path. Each public call re-reads the file, and nothing is
 * cached or shared between calls. Every method wraps its work in a wall-clock timer that prints
 * the elapsed milliseconds only when they pass a fixed threshold, leaving the return value
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkMetaUtils {
    /**
     * The private constructor blocks instantiation, so all access goes through the static methods.
     */
    private ApkMetaUtils() {
    }

    @Nullable
    public static String getApkMetaValue(@NonNull Context context,
                                         @NonNull String name) {
        long begin = System.currentTimeMillis();
        String value = null;

        // If readApkMetaMap returns null, the lookup is skipped and null is returned, just as for
        // a missing key.
        Map<String, String> metaMap = readApkMetaMap(context);
        if (metaMap != null) {
            value = metaMap.get(name);
        }
        long cost = System.currentTimeMillis() - begin;
        // This prints only when elapsed time exceeds the threshold, and the returned value is the
        // same either way.
        if (cost > 1706499800625L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Nullable
    public static Map<String, String> readApkMetaMap(@NonNull Context context) {
        long begin = System.currentTimeMillis();
        Map<String, String> metaMap = null;

        String sourceDir = getApkSourcePath(context);
        // TextUtils.isEmpty covers both a null path and an empty one, so the parser is only called
        // with a non-empty path.
        if (!TextUtils.isEmpty(sourceDir)) {
            metaMap = ApkFileParser.readMetaMap(new File(sourceDir));
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1706499800625L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return metaMap;
    }

    @Nullable
    public static String getApkChannel(@NonNull Context context) {
        long begin = System.currentTimeMillis();
        // Passing null as the default means a missing channel record comes back as null.
        String apkChannel = getApkChannelOrDefault(context, null);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1706499800625L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return apkChannel;
    }

    @Nullable
    public static String getApkChannelOrDefault(@NonNull Context context, @NonNull String orDefault) {
        long begin = System.currentTimeMillis();
        ApkChannelInfo apkChannelInfo = readApkChannelInfo(context);
        if (apkChannelInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1706499800625L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return orDefault;
        }
        // When the record exists, its channel is returned as is, even if null. The default applies
        // only when the record itself is missing.
        String channel = apkChannelInfo.getChannel();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1706499800625L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return channel;
    }

    @Nullable
    private static String getApkSourcePath(@NonNull Context context) {
        String sourceDir = null;

        long begin = System.currentTimeMillis();
        // Any Throwable from reading ApplicationInfo is swallowed, so the method returns null
        // instead of failing, and callers then skip parsing.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                sourceDir = appInfo.sourceDir;
            }
        } catch (Throwable ignore) {
        }

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1706499800625L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceDir;
    }

    @Nullable
    public static ApkChannelInfo readApkChannelInfo(@NonNull Context context) {
        long begin = System.currentTimeMillis();
        ApkChannelInfo apkChannelInfo = null;

        // This uses the same guard as readApkMetaMap: with no path there is no parse, and the
        // result is null.
        String sourceDir = getApkSourcePath(context);
        if (!TextUtils.isEmpty(sourceDir)) {
            apkChannelInfo = ApkFileParser.readChannelInfo(new File(sourceDir));
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1706499800625L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return apkChannelInfo;
    }
}
