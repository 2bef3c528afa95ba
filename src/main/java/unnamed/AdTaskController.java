package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskController implements AdBidCallback {

    private final AbstractAdWaterfall adSlot;

    public AdTaskController(AbstractAdWaterfall adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public Runnable getLoadRunnable() {
        long startTime = System.currentTimeMillis();
        Runnable runnable = () -> doLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    private void doLoad() {
        long startTime = System.currentTimeMillis();
        adSlot.hasStarted = true;
        AppLog.logInfoWithOptionalFile(adSlot.logTag,adSlot.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.adUnitKey, adSlot.logToFile);
        if (!adSlot.enabled) {
            adSlot.hasLoader = adSlot.hasAdLoader();
            adSlot.runAdTask();
        } else {
            AdLoader adLoader = adSlot.selectBestLoader();
            adSlot.hasLoader = (adLoader==null?false:true);
            adSlot.postToScheduler();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRetry() {
        long startTime = System.currentTimeMillis();
        adSlot.setEnabled(true);
        resetAndLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resetAndLoad() {
        long startTime = System.currentTimeMillis();
        adSlot.hasLoader = false;
        if (!adSlot.enabled) {
            adSlot.runAdTask();
        } else {
            adSlot.postToScheduler();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShowAd() {
        long startTime = System.currentTimeMillis();
        if (!adSlot.isFinished && !adSlot.isChainReady()) {
            adSlot.isFinished = true;
            AppLog.logDebug(adSlot.logTag,adSlot.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSlot.postToScheduler();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean onCloseRequested() {
        long startTime = System.currentTimeMillis();
        if (adSlot.parent2 != null) {
            adSlot.parent2.onClose();
        } else {
            adSlot.isFinished2 = true;
            adSlot.enabled2 = true;
        }
        if (adSlot.shouldRetry()) {
            resetAndLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799523L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
