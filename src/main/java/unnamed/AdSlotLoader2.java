/*
 * Loads an ad for a primary slot and, when a fallback slot id is given, a second ad for that slot
 * in parallel, then turns the callbacks of both into one outcome for a SlotCallback. Each per-ad
 * callback sets its atomic loaded or failed flag and then forwards to one shared AdListener built
 * in load, which decides what the caller hears. Two main-thread timers started by startTimers
 * bound the wait: the earlier one lets a loaded fallback be reported, and the later one reports a
 * timeout if nothing was delivered. The shared lock ensures that a load is not reported after the
 * timeout fired, and that the timeout reports nothing once a load was delivered. showAd later
 * picks the primary ad, or the fallback when only it loaded or its eCPM is higher, attaches it and
 * schedules its expiry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdSlotLoader2 {
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * -1 means not read yet; getTimeoutSeconds fills it from SplashTimeoutConfig on first use.
     */
    private int timeoutSeconds = -1;
    /**
     * Stays -1 until a timer fires, so the fallback's own loaded check compares -1000 against the
     * computed timeout and holds the result back.
     */
    private final AtomicInteger waitedSeconds = new AtomicInteger(-1);
    /**
     * Set right after slotCallback.onAdLoaded runs, so the caller hears of a load once;
     * onLoadTimeout reads it under the lock.
     */
    private final AtomicBoolean loadDelivered = new AtomicBoolean(false);
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    private final AtomicBoolean fallbackLoaded = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean fallbackFailed = new AtomicBoolean(false);
    /**
     * Set only by onLoadTimeout under the lock; from then on the shared onAdLoaded returns without
     * reporting.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    private final Object lock = new Object();
    /**
     * True when load received a non-empty fallback id; the shared failure handler needs both ads
     * to fail in that case.
     */
    private final AtomicBoolean hasFallback = new AtomicBoolean(false);
    /**
     * Carries only the two load timers, which cancelTimers clears together.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    private AdComponent primaryAd;// 主广告
    private AdComponent fallbackAd;// 备用广告
    private AdComponent shownAd;// 实际展示的广告
    private AdListener loadListener;
    private SlotCallback slotCallback;
    /**
     * Kept apart from timerHandler so cancelling load timers leaves a pending expiry in place;
     * primary ad callbacks clear it.
     */
    private final Handler expireHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the smaller of the configured timeout in milliseconds and the cached maximum wait,
     * e.g. 3 s and 5000 give 3000, while 3 s and 2000 give 2000.
     */
    private int computeTimeoutMillis() {
        int timeout = getTimeoutSeconds() * 1000;
        int maxWaitMillis = EcpmCache.getInstance().getEcpm();
        return timeout >= maxWaitMillis ? maxWaitMillis : timeout;
    }

    /**
     * prepare must run before load on each component.
     */
    private void startLoad(AdComponent adComponent) {
        adComponent.prepare();
        adComponent.load();
    }

    /**
     * The component is stored in primaryAd before startLoad, so isShown and showAd can reach it
     * once callbacks arrive.
     */
    private void loadPrimary(Context context, String slotId, ViewGroup container, @NonNull AdListener adListener) {
        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setSlotId(slotId);
        request.setContainer(container);
        request.setAutoShow(true);
        request.setExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdCallback4() {
            // Guards each step so a destroyed or not yet created component reads as not shown
            // instead of throwing.
            private boolean isShown() {
                return primaryAd != null && primaryAd.getAdInstance() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdShown(primaryAd.getAdInstance().getPositionId());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before forwarding, so showAd and the shared failure handler can see the
                // primary as loaded.
                primaryLoaded.set(true);
                adListener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String reason) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                expireHandler.removeCallbacksAndMessages(null);
                // Must be set before forwarding: the shared handler checks this flag to decide
                // whether the failure ends the load.
                primaryFailed.set(true);
                adListener.onAdFailed(reason);
            }

            @Override
            public void onAdError(CodeMessage error) {
                super.onAdError(error);
                expireHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String error2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdExpired();
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdDismissed();
            }

            // Any state, visibility or window change cancels the scheduled expiry before the shown
            // state is reported.
            @Override
            public void onAdStateChanged() {
                expireHandler.removeCallbacksAndMessages(null);
                adListener.onAdStateChanged(isShown());
            }

            @Override
            public void onAdVisibilityChanged() {
                expireHandler.removeCallbacksAndMessages(null);
                adListener.onAdVisibilityChanged(isShown());
            }

            @Override
            public void onAdClicked() {
                adListener.onAdClicked();
            }

            @Override
            public void onAdWindowChanged() {
                expireHandler.removeCallbacksAndMessages(null);
                adListener.onAdWindowChanged(isShown());
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoad(primaryAd);
    }

    /**
     * Must run before the timers fire, since onWaitElapsed calls loadListener without a null
     * check.
     */
    public void load(@NonNull Context context, @NonNull String primarySlotId, @Nullable String fallbackSlotId, @NonNull ViewGroup container) {
        loadListener = new AdListener() {
            public boolean clicked=false;
            @Override
            public void onAdStateChanged(boolean shown) {
                notifyVisibility(shown);
            }
            @Override
            public void onAdVisibilityChanged(boolean shown) {
                notifyVisibility(shown);
            }
            @Override
            public void onAdWindowChanged(boolean shown) {
                notifyVisibility(shown);
            }
            // All three visibility events end here; they are dropped while no SlotCallback is set.
            private void notifyVisibility(boolean shown) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (slotCallback == null) {
                    return;
                } else {
                    slotCallback.onSlotVisibility(shown);
                }
            }
            // Reached from a primary load, a fallback load once the wait is used up,
            // onWaitElapsed, or a failure while the other ad is loaded; it stops the load timers
            // and reports at most once.
            @Override
            public void onAdLoaded() {
                synchronized (lock) {
                    if (timedOut.get()) {
                        return;
                    }
                    cancelTimers();
                    if (slotCallback != null) {
                        if (!loadDelivered.get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            slotCallback.onAdLoaded();
                            loadDelivered.set(true);
                        }
                    }
                }
            }

            // A dismissal is reported to the caller as onSlotTimeout.
            @Override
            public void onAdDismissed() {
                if (slotCallback != null) {
                    slotCallback.onSlotTimeout();
                }
            }
            // An expiry is reported to the caller as onSlotClosed.
            @Override
            public void onAdExpired() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (slotCallback != null) {
                    slotCallback.onSlotClosed();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            // With a fallback, the slot fails only when both flags are set; if one ad failed after
            // the other loaded, the result counts as a load, even before the wait has elapsed.
            @Override
            public void onAdFailed(String reason) {
                if (hasFallback.get()) {
                    if (primaryFailed.get() && fallbackFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                        cancelTimers();
                        if (slotCallback != null) {
                            slotCallback.onSlotFailed();
                        }
                        return;
                    }
                    // 另一条已加载成功，则按加载成功回调
                    if (primaryLoaded.get() || fallbackLoaded.get()) {
                        onAdLoaded();
                    }
                } else {
                    // Without a fallback, only a primary failure ends the load; the primary
                    // callback sets primaryFailed before forwarding, so this check passes.
                    if (!primaryFailed.get()) {
                        return;
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                    cancelTimers();
                    if (slotCallback != null) slotCallback.onSlotFailed();
                }
            }
        };

        // TextUtils.isEmpty is true for null and for an empty string, so both mean no fallback.
        if (!TextUtils.isEmpty(fallbackSlotId)) hasFallback.set(true);
        loadPrimary(context, primarySlotId, container, loadListener);
        if (hasFallback.get()) {
            loadFallback(context, fallbackSlotId, container, loadListener);
        }
    }

    /**
     * Builds the same request as loadPrimary for the other slot; unlike the primary, its callbacks
     * do not clear the expiry handler.
     */
    private void loadFallback(Context context, String slotId, ViewGroup container, AdListener adListener) {
        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setSlotId(slotId);
        request.setContainer(container);
        request.setAutoShow(true);
        request.setExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fallbackAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdCallback4() {
            private boolean isShown() {
                return fallbackAd != null && fallbackAd.getAdInstance() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdShown(fallbackAd.getAdInstance().getPositionId());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before the check so onWaitElapsed can still deliver this ad if the wait has
                // not passed yet.
                fallbackLoaded.set(true);
                // 已等待的时长达到超时时长时才直接回调加载成功
                if (waitedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                // Set before forwarding so the shared handler can see whether both ads failed.
                fallbackFailed.set(true);
                adListener.onAdFailed(reason);
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdDismissed();
            }

            @Override
            public void onAdStateChanged() {
                adListener.onAdStateChanged(isShown());
            }

            @Override
            public void onAdVisibilityChanged() {
                adListener.onAdVisibilityChanged(isShown());
            }

            @Override
            public void onAdClicked() {
                adListener.onAdClicked();
            }

            @Override
            public void onAdWindowChanged() {
                adListener.onAdWindowChanged(isShown());
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        startLoad(fallbackAd);
    }

    /**
     * Destroys and releases both components; timers, the expiry handler and shownAd are left as
     * they are.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (fallbackAd != null) {
            fallbackAd.destroy();
            fallbackAd = null;
        }
    }

    /**
     * Runs 10 ms before the computed timeout, records the wait in whole seconds, e.g. 3000 ms
     * gives 3, and reports a fallback that already loaded.
     */
    private void onWaitElapsed(int waitMillis) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + waitMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.waitedSeconds.set(waitMillis / 1000);
        if (fallbackLoaded.get()) {
            loadListener.onAdLoaded();
        }
    }

    /**
     * Events that arrive while this is null are dropped, and loadDelivered stays false for such a
     * load.
     */
    public void setTimeoutCallback(SlotCallback slotCallback) {
        this.slotCallback = slotCallback;
    }

    /**
     * Example: primary eCPM 1.2 and fallback 1.5 show the fallback; with equal values the primary
     * stays.
     */
    public void showAd(Activity activity) {
        shownAd=null;
        if (primaryLoaded.get()) {//主广告已加载
            shownAd = primaryAd;
        }
        if (fallbackLoaded.get()) {//备用广告已加载
            if (shownAd == null) {
                shownAd = fallbackAd;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // 主备都已加载时展示 eCPM 更高的广告
                double primaryEcpm = shownAd.getAdInstance().getEcpm();
                double fallbackEcpm = fallbackAd.getAdInstance().getEcpm();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackEcpm;
                if (fallbackEcpm > primaryEcpm) {
                    shownAd = fallbackAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        if (shownAd != null) {
            // prepareShow must run before attachTo.
            shownAd.prepareShow();
            shownAd.attachTo(activity);

            // Falls back to an empty platform name when the component has no ad info.
            String platform = shownAd.getAdInfo() != null ? shownAd.getAdInfo().getSourceName() : "";
            StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(platform);

            // A cached value of -1 schedules no expiry; any other value, e.g. 30, replaces a
            // pending expiry with one 30000 ms later.
            int expireSeconds = EcpmCache.getInstance().getCachedIndex();
            if(expireSeconds!=-1){
                expireHandler.removeCallbacksAndMessages(null);
                expireHandler.postDelayed(() -> {
                    expireShownAd(expireSeconds);
                }, expireSeconds * 1000L);
            }else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Nothing loaded, so an expiry left from an earlier show is cancelled.
            expireHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private void expireShownAd(int expireSeconds) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + expireSeconds + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads the field once so the null check and the expire call use the same component even
        // if showAd runs in between.
        AdComponent shownAd = this.shownAd;
        if (shownAd != null) {
            shownAd.expire();
        }
    }

    /**
     * Records the wait, then, under the same lock as the shared onAdLoaded, marks the load timed
     * out and reports onSlotExpired unless a load was already delivered.
     */
    private void onLoadTimeout(int waitMillis) {
        this.waitedSeconds.set(waitMillis / 1000);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + waitedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (!loadDelivered.get()) {
                timedOut.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (slotCallback != null)
                    slotCallback.onSlotExpired();
            }
        }
    }

    /**
     * Null until showAd selects a loaded ad, and again after a showAd call that found none.
     */
    public AdComponent getShownAd() {
        return shownAd;
    }

    public int getTimeoutSeconds() {
        // If the config also returns -1, the value is read again on the next call.
        if (timeoutSeconds == -1) timeoutSeconds = SplashTimeoutConfig.getInstance().getTimeout();
        return timeoutSeconds;
    }

    /**
     * Cancels earlier timers so repeated calls do not stack; since the computed timeout never
     * exceeds the maximum wait, the wait timer fires first, e.g. 3 s and 5000 give 2990 ms and
     * 5000 ms.
     */
    public void startTimers() {
        cancelTimers();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int maxWaitMillis = EcpmCache.getInstance().getEcpm();
        int timeout = computeTimeoutMillis();
        // A computed timeout of zero or less posts no wait timer; the timeout timer is still
        // posted.
        if (timeout > 0) {
            timerHandler.postDelayed(() -> onWaitElapsed(timeout), timeout - 10);
        }
        timerHandler.postDelayed(() -> onLoadTimeout(maxWaitMillis), maxWaitMillis);
    }

    /**
     * Clears only timerHandler; a scheduled expiry on expireHandler stays.
     */
    public void cancelTimers() {
        timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Outcomes reported to the caller of load; the shared listener maps dismissals to
     * onSlotTimeout and expiries to onSlotClosed.
     */
    public interface SlotCallback {
        void onAdLoaded();

        void onSlotVisibility(boolean visibility);

        void onSlotExpired();

        void onSlotClosed();

        void onSlotFailed();//广告加载失败

        void onSlotTimeout();
    }

    /**
     * Internal contract between the two per-ad callbacks and the shared decision logic in load.
     */
    public interface AdListener {
        void onAdLoaded();

        void onAdFailed(String error);

        void onAdWindowChanged(boolean showing);

        void onAdStateChanged(boolean visibility);

        void onAdVisibilityChanged(boolean visibility);

        void onAdExpired();

        void onAdDismissed();

        void onAdClicked();
    }

    /**
     * Fields are filled by fastjson from the keys named in JSONField.
     */
    public static class AdGroupConfig {
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(name = "userGroup")//用户组
        public String userGroup;

        /**
         * Returns null when userGroup is absent; otherwise splits it on the decoded separator into
         * group names.
         */
        public String[] getUserGroupList() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
