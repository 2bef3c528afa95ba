/*
 * Drives one ad waterfall slot through its load cycle for the AdBidCallback interface by reading
 * and setting the slot's public fields and then handing control back to the slot. Most entry
 * points end by branching on the slot's enabled flag: when false they call runAdTask, when true
 * they call postToScheduler. loadAds sets enabled before delegating to requestNext, so it always
 * takes the scheduler branch. doLoad and onAllFailed share the hasStarted flag, so onAllFailed
 * only posts a start when no load has begun.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskController implements AdBidCallback {

    /**
     * The slot whose fields this controller mutates; changes are made in place on the shared
     * object, so the slot sees them at once.
     */
    private final AbstractAdWaterfall adSlot;

    public AdTaskController(AbstractAdWaterfall adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public Runnable getRefreshTask() {
        long startTime = System.currentTimeMillis();
        // The lambda only defers doLoad; nothing is loaded until whoever receives this Runnable
        // runs it.
        Runnable runnable = () -> doLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    private void doLoad() {
        long startTime = System.currentTimeMillis();
        // Set before anything else so a later onAllFailed sees a load already under way and does
        // not post a second start.
        adSlot.hasStarted = true;
        AppLog.logInfoWithOptionalFile(adSlot.logTag,adSlot.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.unitId, adSlot.pendingSort);
        // In the disabled branch filled only reports whether a loader exists; in the enabled
        // branch it reports whether selectBestLoader returned one, with null counting as unfilled.
        if (!adSlot.enabled) {
            adSlot.filled = adSlot.hasAdLoader();
            adSlot.runAdTask();
        } else {
            AdLoader adLoader = adSlot.selectBestLoader();
            adSlot.filled = (adLoader==null?false:true);
            adSlot.postToScheduler();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds() {
        long startTime = System.currentTimeMillis();
        // Setting enabled first makes requestNext take the postToScheduler branch instead of
        // runAdTask.
        adSlot.enabled = true;
        requestNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestNext() {
        long startTime = System.currentTimeMillis();
        // Cleared before dispatch, so filled stays false until a later doLoad recomputes it.
        adSlot.filled = false;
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

    /**
     * Leaves the slot untouched; this controller holds no timeout of its own to cancel.
     */
    @Override
    public void cancelTimeout() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAllFailed() {
        long startTime = System.currentTimeMillis();
        // Posts only when no load has started and the chain is not ready; setting hasStarted
        // before posting means repeated failures post at most once until something resets the
        // flag.
        if (!adSlot.hasStarted && !adSlot.isChainReady()) {
            adSlot.hasStarted = true;
            AppLog.logDebug(adSlot.logTag,adSlot.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSlot.postToScheduler();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799523L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        long startTime = System.currentTimeMillis();
        // With a parent2 present the close is forwarded to it; without one the slot's own
        // isFinished2 and enabled2 flags are set instead.
        if (adSlot.parent2 != null) {
            adSlot.parent2.onClose();
        } else {
            adSlot.isFinished2 = true;
            adSlot.enabled2 = true;
        }
        // An empty slot triggers a fresh request and reports false; a slot that still holds
        // content reports true and requests nothing.
        if (adSlot.isEmpty()) {
            requestNext();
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
