package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader2 {
    // region 静态常量
    private static final int FLAG_1 = (1 << 0);
    private static final int FLAG_2 = (1 << 1);
    private static final int FLAG_4 = (1 << 2);
    private static final int FLAG_8 = (1 << 3);
    private static final int FLAG_16 = (1 << 4);
    private static final int FLAG_32 = (1 << 5);
    private static final int FLAG_64 = (1 << 6);
    private static final int FLAG_128 = (1 << 7);
    private static final int FLAG_256 = (1 << 8);
    private static final int FLAG_2048 = (1 << 11);
    // endregion

    // region 静态常量
    private static final int CHUNK_SIZE_SMALL = 512;
    private static final int CACHE_LIMIT = 1024;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // endregion

    // region 公共静态数据
    public static long DEFAULT_TIMEOUT_MS = 5000;
    // endregion

    // region 基础成员变量：配置与上下文
    public String adPositionKey;
    private final String positionKey;
    public volatile boolean cancelled;
    private ViewStateHolder adConfig2;
    private AdPositionConfig adConfig;
    private String requestId;
    private Context appContext;
    private final String appKey;
    private final Handler mainHandler;
    private String logTag;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private StringBuilder logBuffer;
    // endregion

    // region 广告状态变量
    private String adPlacement;
    private String vAdPosId;
    private AdLoader currentLoader;
    private long lastLoadTime;
    private boolean isPreloading;
    private long requestStartTime;
    private long lastUpdateTime;
    private long expireDelay;
    private boolean adShowing = false;
    private AdLoader currentLoader2 = null;

    // region 请求状态管理
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private int requestCount = 0;
    private final Map<String, AdRequestHolder> entries = new ConcurrentHashMap<>();
    private List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean bindingDone;
    private boolean destroyed2;
    private final AtomicBoolean destroyed;
    private int retryCount;
    private AdBaseController adChain;
    private CompositeAdListener adListener;
    private AdCallback adListener2;
    // endregion

    private final AdPositionLoader adReporter;

    private AdConfigHolder adCallback;
    private AdRequestTask adRequestHelper;

    private AdStateListener loadCallback;
    

    // region 构造函数
    public AdPositionLoader2(Context context, @NonNull AdPositionConfig adConfig) {
        this(context, adConfig, null, null);
    }
    // endregion

    // region 内部方法：清理状态
    private void resetLoadState() {
        long _methodStart = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        destroyed.compareAndSet(true, false);
        destroyed2 = true;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 从各缓存池中选取加载器
    private AdLoader pickCachedLoader(PositionConfigBean configBean) {
        long _methodStart = System.currentTimeMillis();
        String positionId = getPositionId();
        String primaryKey = getPrimaryPoolKey();
        String sharedKey = getSharedPoolKey();
        int primarySkipped;
        if (getViewStateHolder() != null && getViewStateHolder().isPrimaryPoolSkipped()) {
            primarySkipped = 1;
        } else {
            primarySkipped = 0;
        }
        AdLoader primaryLoader;
        if (primarySkipped == 0 && PrimaryPoolConfig.getInstance().isEnabled(positionKey, configBean)) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryLoader = AdPools.primaryPool().takeLoader(primaryKey, false);
            if (primaryLoader != null) {
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getLoaderId());
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm());
            } else {
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                PrimaryPoolConfig.getInstance().onMiss(primaryKey);
            }
        } else {
            if (primarySkipped != 0) {
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            primaryLoader = null;
        }
        AdLoader sharedLoader = AdPools.sharedPool().takeSharedLoader(sharedKey, getPoolGroupId(), getPoolSceneId(), false);
        boolean hasShared = AdPools.sharedPool().hasSharedLoader(positionId, sharedKey);
        if (sharedLoader != null) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sharedLoader.getLoaderId());
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sharedLoader.getEcpm());
        } else {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cachedLoader;
        if (configBean.isEnableCache()) {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdPools.cachePool().takeCachedLoader(positionId);
            if (cachedLoader != null) {
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId());
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = null;
        }
        AdLoader bestLoader = pickBetterLoader(cachedLoader, pickBetterLoader(primaryLoader, sharedLoader));
        if (primaryLoader == null && cachedLoader == null && !hasShared) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = null;
        }
        if (bestLoader != null) {
            // 主池加载器未被选中时，记录双方的 ecpm
            if (primaryLoader != null && bestLoader != primaryLoader) {
                primaryLoader.getStatistics().setOwnEcpm(primaryLoader.getEcpm());
                double bestEcpm = bestLoader.getEcpm();
                primaryLoader.getStatistics().setWinnerEcpm(bestEcpm);
            }
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderId());
            bestLoader.markUsed();
            if (bestLoader.isFromPrimaryPool()) {
                adPositionKey = primaryKey;
            }
            if (bestLoader.isFromSharedPool()) {
                adPositionKey = sharedKey;
            }
            adPositionKey = positionId;
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1706499799570L) {
                System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    // endregion

    // region 内部方法：清理计数器
    private void clearLoadCount() {
        long _methodStart = System.currentTimeMillis();
        requestCount = 0;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799569L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 获取日志标签
    public static String getLogTag(AdPositionLoader2 adPositionLoader2) {
        long _methodStart = System.currentTimeMillis();
        String result = adPositionLoader2.logTag;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    // endregion

    // region 加载器配置
    private void setupLoader(PositionConfigBean configBean, AdLoader adLoader, String tag) {
        long _methodStart = System.currentTimeMillis();
        AdContext context = new AdContext();
        context.setConfig(this);
        context.setDescription(positionKey);
        context.setCallback(adListener);
        context.setContext(appContext);
        context.setState(adConfig2);
        context.setTitle(configBean.getStgId());
        context.setWeight(configBean.getAdPositionType());
        context.setKey(tag);
        context.setPriority(adLoader.getSourceType() == 0 ? 0 : 1);

        AdPositionLoader2 adRef = adLoader.getPositionLoader();
        if (adRef != null) {
            adRef.bindingDone = true;
            if (adRef.isFlagFour() || adRef.isCacheEnabled2()) {
                if (adRef.isCacheEnabled2()) {
                    adLoader.getStatistics().setModuleId(configBean.getModuleId());
                    adLoader.getStatistics().setModuleName(configBean.getModuleName());
                    adLoader.getStatistics().setAdPosName(configBean.getAdPosName());
                    adLoader.getStatistics().setAdPositionType(configBean.getAdPositionType());
                    adLoader.getStatistics().setAdPositionTypeName(configBean.getAdPositionTypeName());
                }
            } else {
                if (configBean.isLocalCacheConfig()) {
                    adLoader.getStatistics().setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adLoader.getStatistics().setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        adChain = AdLoadFactory.create(context, adLoader);

        bindingDone = true;

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderPositionId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId());

        adReporter.applyAutoConfig(configBean);

        adChain.onClose();
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 应用加载器配置
    public static void applyLoaderConfig(AdPositionLoader2 adPositionLoader2, PositionConfigBean configBean, AdLoader adLoader) {
        long _methodStart = System.currentTimeMillis();
        adPositionLoader2.startLoader(configBean, adLoader);
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    // region 设置位置名称
    public static String setPositionName(AdPositionLoader2 adPositionLoader2, String result) {
        long _methodStart = System.currentTimeMillis();
        adPositionLoader2.requestId = result;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    // endregion

    // region 获取加载开始时间
    public static long getLoadStartTime(AdPositionLoader2 adPositionLoader2) {
        long _methodStart = System.currentTimeMillis();
        long result = adPositionLoader2.lastLoadTime;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1706499799570L) {
            System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    // endregion

}
