package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Base class that manages a chain of ad loaders.
 */
public abstract class AbstractAdWaterfall extends AdLoaderChain implements Observer {

    public static final int INVALID_VALUE = -1;
    public static final int MSG_LOADER_READY = 1;
    private static final int RETRY_LIMIT = 25;
    public boolean hasStarted;
    public AdLoader currentLoader;
    public AdLoaderGroup adConfig;
    public boolean isCancelled;
    private boolean finished;
    private AdLoader cachedLoader;
    private boolean released;
    private LoadSession loadSession;
    private AdLoader fallbackLoader;
    public AdLoaderChain parent2;
    public boolean autoLoad;
    public boolean enabled2;
    public boolean showRequested;
    private boolean destroyed = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Marks the loader carried by a MSG_LOADER_READY message as ready
    public final Handler loaderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long startTime = System.currentTimeMillis();
            if (message.what == MSG_LOADER_READY) {
                AdLoader loader = (AdLoader) message.obj;
                AbstractAdWaterfall.getLoaderStatusMap(AbstractAdWaterfall.this).put(loader, Boolean.TRUE);
                AppLog.logInfoWithOptionalFile(AbstractAdWaterfall.this.logTag,
                        AbstractAdWaterfall.this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getOptions().getDescription()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AbstractAdWaterfall.this.pendingSort);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1706499799497L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    private final Map<AdLoader, Boolean> loaderReadyMap = new HashMap<>();
    private double floorPrice = -1.0;
    public boolean loadFailed = false;


    public AbstractAdWaterfall(Options options) {
        super(options);
    }

    private void startLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        isCancelled = true;
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        updateLoaderState(loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799499L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private boolean checkChainReady() {
        long startTime = System.currentTimeMillis();
        int tryCount = RETRY_LIMIT;
        AdLoader loader = head;
        while (loader != null && tryCount > 0) {
            if (loader.isReady && !loader.isFailed) {
                tryCount--;
                loader = loader.getNext();
            } else {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1706499799498L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (tryCount == 0 && AppLog.isEnabled()) {
            AppLog.logDebugWithThrowable(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799498L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799499L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateChainState() {
        long startTime = System.currentTimeMillis();
        AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean hasChainReady = hasStarted || isChainReady();

        boolean noParent = parent2 == null;
        boolean missingConfig = enabled2 && adConfig == null;
        boolean configUpdated = adConfig != null && (adConfig.isChainValid() || adConfig.reportEnabled);
        boolean needUpdateChain = noParent || missingConfig || configUpdated;
        AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasChainReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + needUpdateChain);
        if (hasChainReady && needUpdateChain) {
            getConfig().loadAd(positionKey);
            AppLog.logDebugChunked(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799498L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;
        AdLoader loader = head;
        if (loader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1706499799498L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (loader != null) {
            if (isLoaderReady(loader)) {
                // only loaders with a price are chosen; the highest price wins
                if (loader.price != null && (bestLoader == null || loader.price > bestLoader.price)) {
                    bestLoader = loader;
                }
            }
            loader = loader.getNext();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799498L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }


    public static Map getLoaderStatusMap(AbstractAdWaterfall waterfall) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = waterfall.loaderReadyMap;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799499L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void reportLoadedAdInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader winLoader = pollTopLoader();
        if (config != null && winLoader != null) {
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getOptions().getDescription());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getCacheKey());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getSourceId());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isLoaded());
            config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getName());
        }
        String winSource = winLoader != null ? winLoader.getName() : "";
        AppLog.logInfoWithOptionalFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winSource + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1706499799498L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
