/*
 * Slot controller on top of PositionAdLoader2 whose method bodies match InterstitialAdController
 * and differ only in base class. The constructor joins unitId, the options title and mode into
 * slotId. appendLoader logs and drops unavailable loaders and forwards the rest. activateLoader
 * saves the loader under requestId, reordering it when a head exists, then calls the base. showAd
 * only runs its timing check, tryFill and isSupported report false, and hasPendingWork reports
 * true.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class RewardAdController extends PositionAdLoader2 {
    public RewardAdController(Options options, PositionConfigBean positionConfigBean) {
        super(options, positionConfigBean);
        // unitId and mode come from the base constructor, which must therefore run before this
        // concatenation.
        this.slotId = StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799513L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingWork() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799513L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // An unavailable loader is only logged with the slot id and is never handed to
        // super.appendLoader.
        if (!adLoader.isAvailable()) {
            AppLog.logInfoSimple(this.logTag, this.slotId + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long expectedDelay = System.currentTimeMillis() - startTime;
            if (expectedDelay > 1706499799513L) {
                System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendLoader(adLoader);
        long expectedDelay2 = System.currentTimeMillis() - startTime;
        if (expectedDelay2 > 1706499799513L) {
            System.out.println(expectedDelay2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void activateLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.logInfoWithOptionalFile(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.pendingSort);
        // An empty head means no ordering exists yet, so saving alone is enough.
        if (this.head == null) {
            saveLoader(this.requestId, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The loader is removed, saved again under the current requestId and only then
            // promoted; keep this order when changing it.
            removeLoader(adLoader, false);
            saveLoader(this.requestId, adLoader);
            promoteLoader(adLoader);
        }
        // Reached from both branches, so the base class always receives a loader that is already
        // saved.
        super.activateLoader(adLoader);
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799513L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799513L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Declines to fill with any loader it is given.
        return false;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long expectedDelay = System.currentTimeMillis() - startTime;
        if (expectedDelay > 1706499799513L) {
            System.out.println(expectedDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports the slot as unsupported regardless of state.
        return false;
    }
}
