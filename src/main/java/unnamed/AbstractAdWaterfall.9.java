package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

// Picks the best ready loader from the chain, runs the ad cycle and reacts to config updates.
public abstract class AbstractAdWaterfall extends AdLoaderChain implements Observer {

    public void runAdTask() {
        long l = System.currentTimeMillis();
        MainThreadPoster.postOnMain(() -> runAdCycle(), false);
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void switchLoader(AdLoader current, AdLoader target);


    public AdLoader getAvailableLoader() {
        long l = System.currentTimeMillis();
        if (mFilled) {
            AdLoader head = this.mHead;
            if (head != null) {
                AdLoader loader = head.findLoadedLoader();
                long du = System.currentTimeMillis() - l;
                if (du > 1706499799498L) {
                    System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
        }
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdLoader selectBestLoader() {
        long l = System.currentTimeMillis();
        AdLoader current = mHead;
        AdLoader best = null;
        if (current == null) {
            long du = System.currentTimeMillis() - l;
            if (du > 1706499799498L) {
                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Walks at most 25 loaders, keeping the ready one with the highest ecpm
        int maxLoop = 25;
        while (current != null && maxLoop > 0) {
            if (isLoaderReady(current)) {
                if (current.loaded && current.ready) {
                    if ((best == null && current.ecpm != null) ||
                            (current.ecpm != null && current.ecpm > best.ecpm)) {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
            maxLoop--;
        }
        if (maxLoop == 0 && AppLog.isEnabled()) {
            AppLog.logDebugWithThrowable(
                    TAG,
                    mSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    public boolean hasAdLoader() {
        long l = System.currentTimeMillis();
        boolean ret = (findBestLoader() != null);
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void update(Observable o, Object arg) {
        long l = System.currentTimeMillis();
        if (!(arg instanceof ConfigValues)) {
            long du = System.currentTimeMillis() - l;
            if (du > 1706499799498L) {
                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConfigValues msg = (ConfigValues) arg;
        String label = msg.label;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            AppLog.logDebugChunked(
                    TAG,
                    mSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mEnable) {
                postToScheduler();
            } else {
                runAdTask();
            }
            onLoad();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            applyAdConfig(msg.subRecord);
            notifyConfigChanged(msg.subRecord);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            AppLog.logDebugChunked(
                    TAG,
                    mSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg.weight);
            MainThreadPoster.runOnMain(() -> handleConfigMessage(msg));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            AppLog.logDebugChunked(
                    TAG,
                    mSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mEnable) {
                postToScheduler();
            } else {
                runAdTask();
            }
        }
        long du = System.currentTimeMillis() - l;
        if (du > 1706499799498L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
