/*
 * Runs a one-shot reward check as a process-wide singleton. start consults a cached eligibility
 * decision, then either waits five seconds, reports that there is no task, or requests an ad for a
 * pending position id. Values reaching onValueChanged either cut the running wait short and act at
 * once, or are stored in pendingValue for the next start. A loaded ad, or in debug builds an ecpm
 * entered through InformationEdit, is posted through SecureRequestSender. Results reach the reward
 * service via notifyState or resetState, which also refresh user info and post a StatusEvent.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class RewardTimerManager {

    /**
     * Marks the no-task case; the other special value, 0, means no value has arrived yet.
     */
    public static final long NONE_VALUE = -1L;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RewardTimerManager instance;

    public static RewardTimerManager getInstance() {
        if (instance == null) {
            synchronized (RewardTimerManager.class) {
                if (instance == null) {
                    instance = new RewardTimerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Holds a value received while no timer was waiting; start reads it but never clears it, so a
     * later start sees the same value.
     */
    private final AtomicLong pendingValue = new AtomicLong(0L);
    /**
     * Tells onValueChanged whether start is currently waiting on the five-second timer.
     */
    private AtomicBoolean timerRunning = new AtomicBoolean(false);
    private Disposable timerDisposable;
    public AdComponent currentTask;
    /**
     * Stays null until the first isAllowed call; after that the decision is fixed for the
     * singleton's lifetime.
     */
    private Boolean cachedEnabled;

    private RewardTimerManager() {
    }

    /**
     * Checks run in order: switch check off gives false, then the pref flag gives true, then a
     * non-empty account id or a true MMKV flag gives false, and otherwise the result is true.
     */
    public boolean isAllowed() {
        if (cachedEnabled == null) {
            if (!AppSettings.getInstance().shouldCheckSwitch()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEnabled = false;
                return false;
            }
            if (AppSettings.getInstance().readPrefFlag()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEnabled = true;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountService().getAccountId()) || AppSettings.getInstance().getMmkvBoolean()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEnabled = false;
                return false;
            }
            cachedEnabled = true;
        }
        return cachedEnabled;
    }

    public void start() {
        if (!isAllowed()) {
            timerRunning.set(false);
            notifyState(false, false);
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A value of 0 starts the wait, -1 reports no task, and any other value, such as 42,
        // requests position "42" right away.
        long val = pendingValue.get();
        if (val == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            timerRunning.set(true);
            scheduleTimer();
        } else if (val == NONE_VALUE) {
            ///// 无任务
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            timerRunning.set(false);
            notifyState(false, false);
        } else {
            timerRunning.set(false);
            requestTask(val);
        }
    }

    /**
     * The timer runs on the io scheduler, so onTimerFired and the notifications it triggers happen
     * on a background thread.
     */
    private void scheduleTimer() {
        /////计时5秒
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimerFired);
    }

    private void onTimerFired(Long timer) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The wait ended with no value arriving, so the check is reported as timed out.
        timerRunning.set(false);
        resetState();
    }

    /**
     * While waiting, a value of 42 disposes the timer and requests position "42", and -1 reports
     * no task. When no wait is running, the value is only stored.
     */
    public void onValueChanged(long value) {
        if (timerRunning.get()) {
            timerRunning.set(false);
            disposeTimer();
            if (value != NONE_VALUE) {
                requestTask(value);
            } else {
                notifyState(false, false);
            }
        } else {
            pendingValue.set(value);
        }
    }

    /**
     * This is a no-op if no timer was ever scheduled. It leaves both the field and timerRunning
     * unchanged.
     */
    public void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * The debug override goes first; if it sends a report, no real ad is requested.
     */
    private void requestTask(long taskId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tryReportFromInfo()) {
            return;
        }
        // Any earlier ad is destroyed first, so only one ad object is alive at a time.
        cancelCurrentTask();
        AdRequest2 request = new AdRequest2();
        request.setProductId(ConfigConstants.PRODUCT_ID);
        request.setPositionId(taskId + "");
        currentTask = ComponentManager.Companion.getInstance().getAdService().createAd(request);
        currentTask.setCallback(new AdCallback4() {
            @Override
            public void onAdFailed(String reason) {
                super.onAdFailed(reason);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyState(true, false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ///// 请求成功
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (currentTask == null) {
                    notifyState(true, false);
                } else {
                    AdInfo2 adInfo = currentTask.getAdInfo();
                    // Without AdInfo there is nothing to report, so the check ends as existing but
                    // not rewarded.
                    if (adInfo == null) {
                        notifyState(true, false);
                    } else {
                        sendReport(adInfo);
                    }
                }
            }
        });
        currentTask.load();
    }

    private void cancelCurrentTask() {
        if (currentTask != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentTask.destroy();
            currentTask = null;
        }
    }

    /**
     * Returns true only when a report was sent. In a debug build, an ecpm of "12.5" that is
     * non-empty and differs from the decoded sentinel becomes 12.5 and is reported, while "abc"
     * fails to parse and returns false, so a normal ad request follows.
     */
    private boolean tryReportFromInfo() {
        boolean isOn = DebugConfig.isDebug();
        if (!isOn) {
            return false;
        }
        String amount = InformationEdit.getEcpm();
        if (TextUtils.isEmpty(amount)) {
            return false;
        }
        String adbCash = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (adbCash.equals(amount)) {
            return false;
        }
        AdInfo2 adInfo = new AdInfo2();
        adInfo.setSourceId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfo.setSourceName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
        adInfo.setPositionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            double cashValue = Double.parseDouble(amount);
            adInfo.setEcpm(cashValue);
        } catch (NumberFormatException e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        sendReport(adInfo);
        return true;
    }

    /**
     * Puts source id, ecpm, source name and position id into the body. A JSONException from put or
     * any exception from the sender ends the check as existing but not rewarded.
     */
    private void sendReport(AdInfo2 adInfo) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceId());
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getEcpm());
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceName());
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPositionId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String adbCash = StringDecoder.decode(new byte[]{}, new byte[]{});
            adbCash += requestBody.toString();
            SecureRequestSender.getInstance().postWithTimeout(
                    requestBody,
                    response -> onReportSuccess(adInfo, response),
                    error -> onReportError(error));
        } catch (Exception e) {
            e.printStackTrace();
            notifyState(true, false);
        }
    }

    private void onReportSuccess(AdInfo2 adInfo, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AppSettings.getInstance().putMmkvBoolean(true);
        // The ecpm is stored as text, so 12.5 is saved as "12.5".
        AppSettings.getInstance().saveMmkvString(adInfo.getEcpm() + "");
        notifyState(true, true);
    }

    private void onReportError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyState(true, false);
    }

    /**
     * exist says a task or ad was found and cash says a reward was confirmed. persistState runs
     * first, so the user refresh and StatusEvent precede the reward service callback.
     */
    private void notifyState(boolean exist, boolean cash) {
        persistState(cash);
        ComponentManager.Companion.getInstance().getRewardService()
                .onRewardChecked(exist, cash);
    }

    private void persistState(boolean rewarded) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        ComponentManager.Companion.getInstance().getUserService().refreshUserInfo();
        EventBusManager.getInstance().post(new StatusEvent(rewarded));
    }

    /**
     * Unlike notifyState, this calls onCheckTimeout rather than onRewardChecked.
     */
    private void resetState() {
        persistState(false);
        ComponentManager.Companion.getInstance()
                .getRewardService()
                .onCheckTimeout();
    }
}
