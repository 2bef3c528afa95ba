package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdPositionLoader2 {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public String adPositionKey;
    
    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_2048 = 1 << 11;

    
    private AdLoaderChain adChain;
    private Context appContext;
    
    private String slotId;
    private String vAdPosId;
    
    private long loadStartTime;

    
    public static class AdLoadFailureListener implements AdStateListener{
        private final AdPositionLoader2 manager;
        private final String posName;
        @Override
        public void onLog(int offset, String method) {
            long start = System.currentTimeMillis();
            if (manager != null && !manager.isLoading()) {
                if (AdPositionLoader2.getLoadCallback(manager) != null) {
                    AdPositionLoader2.getLoadCallback(manager).onLog(offset, method);
                }
                TaskRecord pos = manager.getOrCreateEntry(posName);
                long reportStart = pos.getExpiry();

                if (offset == -2) {
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getSlotId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + offset + " " + method + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.logErrorSimple(null, AdPositionLoader2.getSlotId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + offset + " " + method);
                }
                long loadDuration = SystemClock.uptimeMillis() - reportStart;
                AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader2.getSlotId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadDuration);

                // 上报广告加载失败事件
                MediaItem2 event = new MediaItem2();
                event.setPriority2(manager.hashCode());
                event.setPosName(posName);
                event.setSlotId(AdPositionLoader2.getSlotId(manager));
                event.setStartTime(reportStart);
                if (manager.isCacheEnabled2()) {
                    event.setEndTime(AdPositionLoader2.getLoadStartTime(manager));
                } else {
                    event.setEndTime(SystemClock.uptimeMillis());
                }

                if(manager.isFlagFour()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isCacheEnabled2()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isShowFlagSet()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isCacheEnabled()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlagFiveHundredTwelve()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.hasCachedAd()) {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    event.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                event.setOffset(offset);
                event.setPath2(method);
                event.setStateBits(manager.getStateBits());
                if (AdPositionLoader2.getConfigHolder(manager) != null) {
                    event.setJsonBody(AdPositionLoader2.getConfigHolder(manager).getConfig());
                }
                EventReporter4.uploadDetailedReport(event);
                EventTracker2.getInstance(AdPositionLoader2.getAppContext(manager)).reportAdEvent(3, AdPositionLoader2.getSlotId(manager), "", "", method);
                MainThreadPoster.runOnMain(() -> manager.failWithMessage(method));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1706499799568L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706499799568L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * @param manager 管理器
         * @param posName 位置名称
         */
        public AdLoadFailureListener(AdPositionLoader2 manager, String posName) {
            this.manager = manager;
            this.posName = posName;
        }
    }

    
}
