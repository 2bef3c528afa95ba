package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdWaterfall extends AdWaterfallNode implements Observer {

    private static final int RETRY_LIMIT = 25;

    public AdLoader currentLoader;

    public boolean hasShownAd;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdLoader delayedAd;

    private AdLoader pendingLoader;

    public boolean isCancelled;

    private AdStatsCollector scheduler;

    public boolean hasStarted;


    public AdWaterfallNode parent2;

    public boolean enabled2;

    private final Map<AdLoader, Boolean> loaderReadyMap = new HashMap<>();

    @Override
    public void onRelease() {
        long t1 = System.currentTimeMillis();
        scheduler.release();
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    public AdWaterfallNode getCurrentNode() {
        long t1 = System.currentTimeMillis();
        AdWaterfallNode node = parent2;
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return node;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onStart(AdLoader loader) {
        long t1 = System.currentTimeMillis();
        Logger.log(logTag, String.format(StringDecoder.decode(new byte[]{},new byte[]{}), slotId, loader.getIndex(), loader.sourceType, loader.getAdId(), loader.getSource().getName()), pendingSort);
        log.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(loader.getInfo()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (enabled) {
            handleLoader(loader);
        } else {
            dispatchLoader(loader);
        }
        if (!hasStarted || enabled2) {
            onLoad();
        }
        prepareLoader(loader);
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    public boolean isChainReady() {
        long t1 = System.currentTimeMillis();
        AdLoader loader = head;
        int count = RETRY_LIMIT;

        // walks at most RETRY_LIMIT loaders of the chain
        while (loader != null && count > 0) {
            Boolean ready = loaderReadyMap.get(loader);
            boolean isReady = loader.isSuccess() && Boolean.TRUE.equals(ready);
            if (loader.isSkipped || isReady) {
                count--;
                loader = loader.getNext();
            } else {
                long t2 = System.currentTimeMillis();
                long cost = t2 - t1;

                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

                }
                return false;
            }
        }
        if (count == 0 && AppLog.isEnabled()) {

            AppLog.logDebugWithThrowable(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), new Throwable());
        }
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return true;
    }

    public void dispatchLoader(AdLoader completed) {
        long t1 = System.currentTimeMillis();
        if (isDestroyed()) {
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }

        if (pendingLoader != null && completed == pendingLoader) {
            if (isCancelled) {
                Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);

                if (completed.isFinished() && completed.isSuccess() && completed.isAdReady) {
                    loaders.add(completed);
                }
                long t2 = System.currentTimeMillis();
                long cost = t2 - t1;

                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

                }
                return;
            }

            if (completed.isFinished() && completed.isSuccess()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (completed.isAdReady) {
                    clearCachedResult(completed);
                    switchLoader(completed, currentLoader);
                    AdLoader next = pollTopLoader();

                    String logStr = next != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getAdId() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getPrice() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";

                    Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + logStr, pendingSort);

                    Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);

                    tryFill(next);
                    next = pollTopLoader();
                    logStr = next != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getAdId() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getPrice() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";

                    Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + logStr, pendingSort);

                    MainThreadPoster.runOnMain(() -> reportAdLoaded());
                    hasShownAd = true;

                    if (config != null) {
                        config.onLoaded(requestId);
                    }
                    long t2 = System.currentTimeMillis();
                    long cost = t2 - t1;

                    if (cost > 1706499799498L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

                    }
                    return;
                }

                AppLog.logErrorSimple(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + pendingLoader.getAdId());
                Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}) + 
                        pendingLoader.getAdId(), pendingSort);
                retryLoader(pendingLoader);

            }
        }

        if (delayedAd != null && completed == delayedAd) {
            if (completed.isAdReady) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(requestId, completed);
                delayedAd = null;

                Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
            } else {

                Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
            }
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }

        if (hasStarted) {
            if (completed.isSuccess() && completed.isStatEnabled() && !completed.isSkipped) {
                long ts = SystemClock.uptimeMillis();
                completed.getStats().setEndTime(ts);
                if (completed.isSuccess()) {
                    completed.getStats().setSuccessTime(ts);
                }

                Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);

                AdStatsRecorder.record(completed.getStats(), 500, StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {

                Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
            }
            if (enabled2) {
                notifyComplete();
            }
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }

        if (isLoaderReady(completed)) {
            if (completed.isAdReady) {
                clearCachedResult(completed);
            }
            AdLoader next = findBestLoader();
            if (next != null) {

                Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
                log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                removeLoader(next, false);
                promoteLoader(next);
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    filled = true;

                    Logger.log(logTag, slotId + next.getAdId() + StringDecoder.decode(new byte[]{},new byte[]{}) + next.getSource().getName(), pendingSort);
                }
                runAdTask();
            } else {

                Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);
            }
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }
        if (isChainValid() && hasAdLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            runAdTask();
            long t2 = System.currentTimeMillis();
            long cost = t2 - t1;

            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return;
        }
        if (isAllFailed()) {
            mainHandler.removeCallbacksAndMessages(null);

            Logger.log(logTag, slotId + StringDecoder.decode(new byte[]{},new byte[]{}), pendingSort);

            clearChain(true);
            onRelease();
        }
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;

        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

}
