package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {
    private static final int FLAG_16 = 16;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_2 = 2;
    private static final int FLAG_128 = 128;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1 = 1;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_256 = 256;
    private static final int FLAG_8 = 8;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private long lastUpdateTime;
    private long lastLoadTime;
    private AdCacheBase adCallback;
    private LoadCallback loadCallback;
    private AdLoader currentLoader;
    private long requestStartTime;
    private String vAdPosId;
    private String requestId;
    private int retryCount;
    private boolean destroyed;
    public String adPositionKey;
    private String adPlacement;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private Context appContext;
    private final String appKey;
    private final String positionKey;

    public static class AdLoadFailureListener implements AdStateListener {
        private final String posName;
        private final AdPositionLoader2 manager;

        public AdLoadFailureListener(AdPositionLoader2 manager, String posName) {
            this.manager = manager;
            this.posName = posName;
        }

        @Override
        public void onPositionConfig(PositionConfigBean bean) {
            long ts = System.currentTimeMillis();

            if (this.manager == null || this.manager.isLoading()) {
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getLoadCallback(manager) != null) {
                getLoadCallback(manager).onPositionConfig(bean);
            }
            setVAdPosId(manager, bean.getVAdPosId());
            setAdPositionType(manager, bean.getAdPositionType());
            setPositionName(manager, bean.getAdPositionTypeName());
            getEventDispatcher(manager).dispatch(bean, posName);
            if (manager.isCacheEnabled2() || manager.isShowFlagSet()) {
                manager.adPositionKey = String.valueOf(bean.getAdPositionType());
            } else {
                manager.adPositionKey = manager.getAdUnitId();
            }
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                AppLog.logInfoSimple(
                        EventReporter4.logTag,
                        manager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                AdConfigManager.getInstance().enableForce();
            }
            if (manager.hasReadyFlag()) {
                if (!TextUtils.isEmpty(getSourceName(manager))) {
                    if (AdLoadManager2.getInstance().addListener(getSourceName(manager), manager)) {
                        AppLog.logVerbose(
                                getLogTag(manager),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - ts;
                        if (elapsed > 1706499799568L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.logVerbose(
                            getLogTag(manager),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader loader = createAdLoader(manager, bean);
                if (loader != null) {
                    dispatchLoadResult(manager, bean, loader, posName);
                    long elapsed = System.currentTimeMillis() - ts;
                    if (elapsed > 1706499799568L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (manager.isCacheLoaded() && getCurrentLoader(manager) != null) {
                applyLoaderConfig(manager, bean, getCurrentLoader(manager));
                AppLog.logVerbose(
                        getLogTag(manager),
                        getSlotId(manager) + " " + getSourceName(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (manager.isSuppressed() && AdLoaderPool.getDefaultSpec().getTypeByInstance(manager.adPositionKey) != null) {
                AppLog.logDebug(
                        getLogTag(manager),
                        getSlotId(manager) + " " + getSourceName(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getEventDispatcher(manager).dispatchCacheHit(bean);
                if (getAdListener(manager) != null) {
                    getAdListener(manager).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            getEventDispatcher(manager).enqueue(bean);

            int adPositionType = bean.getAdPositionType();
            long timeoutMs = AdConfigManager.getInstance().getBidItem(adPositionType).bidIndex;
            TaskRecord task = manager.getOrCreateEntry(posName);
            long creationTime = task.getExpiry();

            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                MediaItem2 adUnitId = MediaItem2.fromBean(bean);
                adUnitId.setPriority2(manager.hashCode());
                EventReporter4.applyLimitConfig(adUnitId, bean);
                adUnitId.setModuleId(posName);
                adUnitId.setSlotId(getSlotId(manager));
                adUnitId.setStartTime(SystemClock.uptimeMillis());
                if (manager.isFirstLoadMode()) {
                    adUnitId.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isCacheEnabled2()) {
                    adUnitId.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isShowFlagSet()) {
                    adUnitId.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isCacheEnabled()) {
                    adUnitId.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isReloadMode()) {
                    adUnitId.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.hasCachedAd()) {
                    adUnitId.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adUnitId.setCaption(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                adUnitId.setVisible(bean.isConfigFromCache());
                if (manager.isCacheEnabled2()) {
                    adUnitId.setEndTime(getLoadStartTime(manager));
                } else {
                    adUnitId.setEndTime(SystemClock.uptimeMillis());
                }
                adUnitId.setOffset(0);
                adUnitId.setTimeout(timeoutMs);
                adUnitId.setStateBits(manager.getStateBits());
                if (getConfigHolder(manager) != null) {
                    adUnitId.setJsonBody(getConfigHolder(manager).getJsonBody());
                }
                EventReporter4.uploadDetailedReport(adUnitId);
                AppLog.logVerbose(
                        getLogTag(manager),
                        getSlotId(manager) + " " + getSourceName(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                MainThreadPoster.runOnMain(() -> failWithPosName(bean));
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long startOffset = SystemClock.uptimeMillis();
            task.setTimestamp(startOffset);

            MediaItem2 itemScheduled = MediaItem2.fromBean(bean);
            itemScheduled.setModuleId(posName);
            itemScheduled.setSlotId(getSlotId(manager));
            itemScheduled.setSequence(bean.getFillAdTargetNum());
            itemScheduled.setStartTime(startOffset);

            if (manager.isFirstLoadMode()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCacheEnabled2()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isShowFlagSet()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCacheEnabled()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isReloadMode()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.hasCachedAd()) {
                itemScheduled.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                itemScheduled.setCaption(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            itemScheduled.setTimeout(timeoutMs);
            itemScheduled.setVisible(bean.isConfigFromCache());
            itemScheduled.setLabel2(bean.getUseLocalStgReason());

            itemScheduled.setStateBits(manager.getStateBits());
            if (getConfigHolder(manager) != null) {
                itemScheduled.setJsonBody(getConfigHolder(manager).getJsonBody());
            }
            itemScheduled.setWeight(manager.getEcpm());
            EventReporter4.applyLimitConfig(itemScheduled, bean);
            task.attachment(itemScheduled);

            MediaItem2 itemAbsolute = MediaItem2.fromBean(bean);
            EventReporter4.applyLimitConfig(itemAbsolute, bean);
            itemAbsolute.setModuleId(posName);
            itemAbsolute.setPriority2(manager.hashCode());
            itemAbsolute.setSlotId(getSlotId(manager));
            itemAbsolute.setStartTime(creationTime);

            if (manager.isFirstLoadMode()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCacheEnabled2()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isShowFlagSet()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isCacheEnabled()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isReloadMode()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.hasCachedAd()) {
                itemAbsolute.setCaption(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                boolean configFromCache = bean.isConfigFromCache();
                byte[] bs = new byte[1];
                String caption;
                if (configFromCache) {
                    bs[0] = 29;
                    caption = StringDecoder.decode(bs, new byte[]{});
                } else {
                    bs[0] = 28;
                    caption = StringDecoder.decode(bs, new byte[]{});
                }
                itemAbsolute.setCaption(caption);
            }
            itemAbsolute.setVisible(bean.isConfigFromCache());
            itemAbsolute.setLabel2(bean.getUseLocalStgReason());

            if (manager.isCacheEnabled2()) {
                itemAbsolute.setEndTime(getLoadStartTime(manager));
            } else {
                itemAbsolute.setEndTime(SystemClock.uptimeMillis());
            }
            itemAbsolute.setOffset(0);
            itemAbsolute.setTimeout(timeoutMs);
            itemAbsolute.setStateBits(manager.getStateBits());
            if (getConfigHolder(manager) != null) {
                itemAbsolute.setJsonBody(getConfigHolder(manager).getJsonBody());
            }
            EventReporter4.uploadDetailedReport(itemAbsolute);

            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager));
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(manager));
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());

            AppLog.logDebug(getLogTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebug(getLogTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());

            storeResult(manager, posName, bean);

            if (getAdShower(manager) == null) {
                AppLog.logErrorSimple(
                        getLogTag(manager),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getScenarioId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                MainThreadPoster.runOnMain(() -> notifyFailure());
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706499799568L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            updateSource(manager, posName);
            AppLog.logDebug(
                    getLogTag(manager),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(manager)
            );
            setTimedOut(manager, false);
            getAdShower(manager).onClose();

            int loops = manager.getChainSize();

            getMainHandler(manager).removeCallbacksAndMessages(null);
            getMainHandler(manager).postDelayed(() -> {
                long st = System.currentTimeMillis();
                triggerPending(manager);
                long el = System.currentTimeMillis() - st;
                if (el > 1706499799568L) {
                    System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getAdShower(manager).getExpireTime() * loops);

            long elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1706499799568L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
