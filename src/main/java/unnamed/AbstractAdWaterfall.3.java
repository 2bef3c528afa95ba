package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdWaterfall extends AdLoaderChain implements Observer {
    private static final int RETRY_LIMIT = 25;

    public AdLoader currentLoader;
    private boolean finished = false;
    public boolean hasShownAd;


    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();

        if (config != null) {
            AdLoader topLoader = pollTopLoader();
            if (topLoader != null) {
                config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSource().getSourceType());
                config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionType());
                config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdType());
                config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getRecordDetail());
                config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSdkVersion());
            }
        }

        if (listener != null) {
            AdLoader topLoader = pollTopLoader();
            String sdkVersion = topLoader != null ? topLoader.getSdkVersion() : "";
            AppLog.debug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);

            listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799498L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void prepareLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        loader.setPrepared(true);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799498L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void startLoad() {
        long startTime = System.currentTimeMillis();

        AdLoader topLoader = pollTopLoader();
        if (topLoader != null) {
            if (topLoader.isLoaded() || topLoader.isLoading()) {
                switchLoader(topLoader, currentLoader);
            }
            topLoader.markShown();
        }

        String adRank = topLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSdkVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.debug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRank, pendingSort);

        AppLog.debug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        onLoad();
        removeLoader(topLoader);

        topLoader = pollTopLoader();
        adRank = topLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSdkVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        AppLog.debug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRank, pendingSort);

        MainThreadPoster.runOnMain(() -> notifyLoadSuccess());
        hasShownAd = true;

        if (config != null) {
            config.complete(requestId);
        }

        topLoader = pollTopLoader();
        String sdkVersion = topLoader != null ? topLoader.getSdkVersion() : "";
        AppLog.debug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799498L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();

        if (config != null) {
            config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLog.debug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799499L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadSuccess() {
        long startTime = System.currentTimeMillis();

        AdLoader topLoader = pollTopLoader();
        if (config != null && topLoader != null) {
            config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSource().getSourceType());
            config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionType());
            config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getAdType());
            config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getRecordDetail());
            config.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSdkVersion());
        }

        String sdkVersion = topLoader != null ? topLoader.getSdkVersion() : "";
        AppLog.debug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion + StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSort);

        if (listener != null) {
            listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799499L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void release() {
        long startTime = System.currentTimeMillis();

        if (finished) {

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1706499799498L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (head == null) {

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1706499799498L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader adLoader = getAvailableLoader();
        if (adLoader == null) {

            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1706499799498L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // tell every other loaded loader in the chain which loader was chosen
        AdLoader tempLoader = head;
        while (tempLoader != null) {
            if (tempLoader != adLoader) {
                if (tempLoader.isLoaded()) {
                    if (tempLoader.isBiddingLoader()) {
                        tempLoader.notifyBidLoss(adLoader);
                    } else if (tempLoader.bidCompleted && tempLoader.bidSucceeded) {
                        tempLoader.notifyBidLoss(adLoader);
                    }
                }
            }

            tempLoader = tempLoader.getNext();
        }

        clearChain(false);
        promoteLoader(adLoader);

        AppLog.info(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        finished = true;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706499799498L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
