package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdWaterfall extends AdLoaderChain implements Observer {

    private static final int RETRY_LIMIT       = 25;

    public BaseAdLoadController adConfig;
    public boolean              enabled2;
    public boolean              isFinished2;
    private boolean             isCancelled2;
    public  boolean              hasStarted;
    private double              bestPrice       = -1d;

    public boolean hasShownAd;

    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    public boolean isCancelled;

    private AdLoader findNextReadyLoader(AdLoader excluded) {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.head;
        if (head == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        AdLoader cur = head;
        while (cur != null) {
            if (cur != excluded) {
                // A loaded and valid loader that beats the current best is taken at once
                if (cur.isLoaded() && cur.isValid()) {
                    if (best == null && cur.bidWeight != null) {
                        best = cur;
                        break;
                    }
                    Double curWeight = cur.bidWeight;
                    if (curWeight != null && curWeight > best.bidWeight) {
                        best = cur;
                        break;
                    }
                }
                // Otherwise remember the best finished, successful loader
                if (cur.loadFinished && cur.loadSucceeded) {
                    if (best == null && cur.bidWeight != null) {
                        best = cur;
                    } else {
                        Double curWeight = cur.bidWeight;
                        if (curWeight != null && curWeight > best.bidWeight) {
                            best = cur;
                        }
                    }
                }
            }
            cur = cur.getNext();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private void attachController(BaseAdLoadController controller) {
        long startTime = System.currentTimeMillis();
        adConfig = controller;
        enabled2 = true;

        if (controller == null) {
            isFinished2 = true;
        } else {
            currentLoader = controller.pollTopLoader();
            isFinished2 = (currentLoader == null);
        }

        boolean ready = isChainReady() || hasStarted;
        if (!ready) {
            AppLog.logInfoWithOptionalFile(
                    TAG,
                    slotId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    mLog
            );
        } else {
            if (enabled) {
                postToScheduler();
            } else {
                runAdTask();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendControllerLog(BaseAdLoadController controller) {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = (controller != null) ? controller.getLogBuffer() : null;
        if (sb != null) {
            loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadLog.append(sb);
            loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleLoaderMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Message msg = Message.obtain(loadedHandler, 1, loader);
        loadedHandler.sendMessageDelayed(msg, expireTime);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateBestPrice(double newPrice) {
        long startTime = System.currentTimeMillis();
        // 记录最新权重
        bestPrice = newPrice;

        if (hasShownAd) {
            AppLog.logDebugChunked(TAG, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hasStarted) {
            AppLog.logDebugChunked(TAG, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isLoadComplete()) {
            AppLog.logDebugChunked(TAG, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706499799498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader pick = selectBestLoader();
        if (pick != null) {
            if (pick.getPrice() >= newPrice && newPrice >= 0D) {
                AppLog.logDebugChunked(TAG, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                preloadAd(pick);
                startLoad();
            } else {
                AppLog.logDebugChunked(TAG, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.logDebugChunked(TAG, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onConfigLoaded(ConfigValues config) {
        long startTime = System.currentTimeMillis();
        updateBestPrice(config.weight);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoaderFinished(AdLoader finishedLoader) {
        long startTime = System.currentTimeMillis();
        if (finishedLoader != null) {
            loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(finishedLoader);
        }

        hasShownAd = false;
        filled = false;
        isCancelled2 = true;

        if (enabled) {
            postToScheduler();
        } else {
            runAdTask();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadTimeout() {
        long startTime = System.currentTimeMillis();
        isCancelled = true;
        AppLog.logInfoWithOptionalFile(
                TAG,
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                mLog
        );
        onLoaderFinished(pendingLoader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799499L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasNoPendingLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader cur = head;
        while (cur != null) {
            if (cur.isLoaded() && cur.isValid() && cur.isPreferred()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!cur.loadFinished) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (cur.loadSucceeded) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706499799498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            cur = cur.getNext();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706499799498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
