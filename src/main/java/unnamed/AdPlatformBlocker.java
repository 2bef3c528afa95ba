/*
 * Decides whether an ad position config item should be filtered out because its ad platform is
 * switched off in an MMKV store. filter reads the item's platform, asks isPlatformBlocked for a
 * verdict, logs a block of warnings naming the platform and ad id when blocked, and returns that
 * same verdict.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.tencent.mmkv.MMKV;

public class AdPlatformBlocker implements AdPlatformFilter {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 平台是否被阻塞
     *
     * @param platform 广告平台
     * @return true：被阻塞，false：未阻塞
     */
    private boolean isPlatformBlocked(String platform) {
        long start = System.currentTimeMillis();
        // An empty or null platform is never blocked, and the store is not opened for it.
        if (TextUtils.isEmpty(platform)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706499799527L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        MMKV mmkv = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The key is the upper-cased platform name, so "abc" and "ABC" read one entry. A missing
        // key defaults to true (enabled), so only an explicitly stored false blocks. For example,
        // a stored false gives a result of true.
        boolean result = !mmkv.getBoolean(platform.toUpperCase(), true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706499799527L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean filter(PositionConfigBean.PositionConfigItem positionConfigItem) {
        long start = System.currentTimeMillis();
        // When the platform is null or empty, isPlatformBlocked reports not blocked and nothing is
        // logged.
        String channel = positionConfigItem.getAdPlatform();
        boolean blocked = isPlatformBlocked(channel);
        if (blocked) {
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706499799527L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return blocked;
    }
}
