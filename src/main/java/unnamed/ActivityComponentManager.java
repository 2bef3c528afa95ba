/*
 * Keeps, for one host Activity, the ad components created from JSON call objects, keyed by the ad
 * id read from each call, together with a per-id loaded flag and an optional action to run if
 * loading fails. loadComponent creates a component, or reuses a cached one, and attaches a
 * callback that reports lifecycle events as JSON strings through the given reporter, each tagged
 * with a numeric code. handleShow, handleHide, runWhenReady and showWhenLoaded look the component
 * up by the same id, so loadComponent must run first for an id or those calls do nothing. Work
 * posted to the main thread is dropped once destroy has been called, and two static fields, a
 * suppressed flag and a last-shown time, are shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 与某个Activity上声明周期相关 组件管理类
 */
public class ActivityComponentManager {
    // key = adId
    private HashMap<String, AdComponent> components = new HashMap();
    // 广告是否加载完了
    private HashMap<String, Boolean> loaded = new HashMap();
    // 加载广告完成后的行为
    private HashMap<String, Runnable> pendingActions = new HashMap();
    private final static String typeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Checked only inside deferAction and showComponent, so only work already posted to the main
     * thread is cancelled; loadComponent, handleShow and handleHide still act after destroy.
     */
    private boolean destroyed;

    // 上一次展示的时间
    private static long lastShownTime = 0;
    // 是否有某个广告展示了
    private static boolean suppressed;

    /**
     * Passed to ad requests and requestAd, and used for showing when ActivityUtils reports no top
     * activity.
     */
    private Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only sets the flag; the maps and the components they hold are left as they are.
     */
    public void destroy() {
        destroyed = true;
    }

    /***
     * 加载广告
     * @param call
     * @param reporter
     * @return
     * @throws JSONException
     */
    public AdComponent loadComponent(JSONObject call, EventReporter3 reporter)
            throws JSONException {
        // A null call returns null before any map is touched.
        if (call == null) {
            return null;
        }
        if (components == null) {
            return null;
        }
        // Unlike handleShow and handleHide, an empty id is not rejected here and is used as a map
        // key like any other.
        String adId = call.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Created once per loadComponent call and captured by the callback; every event overwrites
        // the same code field and reports the whole object, so a field added by one event, such as
        // the error message, is still present in later reports.
        JSONObject loadNotify = new JSONObject();
        loadNotify.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), adId);
        AdComponent component = components.get(adId);
        // Reset on every call, even for a cached component, so showWhenLoaded waits for the next
        // onAdLoaded before it shows anything.
        loaded.put(adId, false);
        // The callback below is built only when no component is cached, so it uses the reporter
        // and loadNotify of the first call for this id; a cached component is simply loaded again
        // at the end.
        if (component == null) {
            AdRequest2 request = new AdRequest2();
            request.setActivity(activity);
            request.setAdId(adId);

            // Event codes reported by this callback: 1 loaded, 2 message, 3 closed, 4 dismissed, 5
            // error, 6 shown, 7 skipped, 8 clicked, 9 expired, 10 reward.
            AdCallback4 callback = new AdCallback4() {
                @Override
                public void onAdShown() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        loadNotify.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 6);
                        reporter.report(loadNotify.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The last-shown time is stamped only when a show follows a dismissal or other
                    // point that set the flag; for example, dismiss sets suppressed to true, and
                    // the next show clears it and stores the current time.
                    if (isSuppressed()) {
                        setSuppressed(false);
                        setLastShownTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdDismissed() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // After a dismissal the fallback action from runWhenReady is no longer wanted,
                    // so it is dropped here.
                    if (pendingActions.get(adId) != null) {
                        pendingActions.remove(adId);
                    }
                    try {
                        loadNotify.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 4);
                        reporter.report(loadNotify.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after reporting so that the next onAdShown of any instance records a new
                    // last-shown time.
                    setSuppressed(true);
                    // The close, duration and completion statistics run only when the configured
                    // label has the decoded prefix, and the component is looked up again by id at
                    // event time.
                    if (ConfigConstants.iconLabel.startsWith(StringDecoder.decode(
                            new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion.getInstance().trackAdClose(components.get(adId));
                        SensorsMustangAD.Companion.getInstance().trackAdDuration(components.get(adId));
                        SensorsMustangAD.Companion.getInstance().trackAdComplete(components.get(adId), adId);
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        loadNotify.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 3);
                        reporter.report(loadNotify.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // The flag is set before reporting, so a failed report does not stop
                    // showWhenLoaded from showing the ad.
                    loaded.put(adId, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        loadNotify.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 1);
                        reporter.report(loadNotify.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdError(CodeMessage result) {
                    super.onAdError(result);
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // A load failure is not reported; instead the action stored by runWhenReady
                    // runs once and is removed. Any other error code is reported as code 5 with
                    // its message and clears the suppressed flag.
                    if (result.getCode() == ComponentManager.Companion.getInstance().getErrorCodes().getLoadFailCode()) {  // 加载失败了，看后续行为
                        Runnable action = pendingActions.get(adId);
                        if (action != null) {
                            action.run();
                            pendingActions.remove(adId);
                        }
                    } else {
                        try {
                            loadNotify.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), 5);
                            loadNotify.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), result.getMessage());
                            reporter.report(loadNotify.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setSuppressed(false);
                    }
                }

                @Override
                public void onAdExpired() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        loadNotify.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 9);
                        reporter.report(loadNotify.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdSkipped() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        loadNotify.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 7);
                        reporter.report(loadNotify.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdMessage(String message) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    java.lang.String log = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + message;
                    try {
                        loadNotify.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 2);
                        reporter.report(loadNotify.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        loadNotify.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 8);
                        reporter.report(loadNotify.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdReward() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    try {
                        loadNotify.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 10);
                        reporter.report(loadNotify.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Defaults to -1, so only an explicit value of 1 takes the container path.
            int useAdContainer = call.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), -1);
            if (useAdContainer == 1) {    // 把广告容器传过去
                double widthPercent = call.optDouble(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
                double heightPercent = call.optDouble(StringDecoder.decode(new byte[]{},
                        new byte[]{}), -1);
                // Both fractions are required; for example, on a 1080 by 1920 screen, 0.5 and 0.25
                // give a container 540 wide and 480 high.
                if (widthPercent != -1 && heightPercent != -1) {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * widthPercent));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * heightPercent));
                    request.setAdContainer(frameLayout);
                    // On this path the provider receives the activity, the raw call and the
                    // callback rather than the request, and the method returns without calling
                    // load on the component.
                    component = ComponentManager.Companion.getInstance().getAdProvider().loadContainerAd(activity,
                            call, callback);
                    java.lang.String log = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adId;
                    components.put(adId, component);
                    return component;
                }
            }

            // The regular path passes the prepared request, then falls through to load below.
            component = ComponentManager.Companion.getInstance().getAdProvider().loadAd(request, callback);
            java.lang.String log = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adId;
            components.put(adId, component);
        }
        // Reached by new components from loadAd and by cached components, so a repeated
        // loadComponent for the same id loads that component again.
        component.load();
        return component;
    }

    /***
     * 处理显示组件的事情
     * @param call
     * @return
     */
    public boolean handleShow(JSONObject call) {
        // Returns false for a null call, an empty id or an id with no component, and true only
        // after showView has run on the caller's thread.
        if (call == null) {
            return false;
        }
        String adId = call.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdComponent component = components.get(adId);
        if (component == null) {
            return false;
        }
        component.showView();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        return true;
    }

    /***
     * 为View请求广告，并且注册回调，等待广告加载完成后被调用
     * @param call
     * @param action
     */
    public void runWhenReady(JSONObject call, Runnable action) {
        // The action is not run here; it is stored and later runs only if loading fails, and a
        // dismissal discards it.
        if (call == null) {
            return;
        }
        if (components == null) {
            return;
        }
        String adId = call.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdComponent component = components.get(adId);
        if (component != null) {
            // 注册回调
            MainThreadPoster.postOnMain(() -> {
                deferAction(adId, action, component);
            }, false);
        }
    }

    /**
     * Storing the action replaces any earlier one for the same id, so only the latest caller's
     * fallback can run.
     */
    private void deferAction(String adId, Runnable action, AdComponent component) {
        if (destroyed) {
            return;
        }
        pendingActions.put(adId, action);
        // 请求广告
        component.requestAd(activity);
    }

    /***
     * 处理隐藏组件
     * @param call
     * @return
     */
    public boolean handleHide(JSONObject call) {
        // Mirrors handleShow: returns false for a null call, an empty id or an unknown id,
        // otherwise calls hideView and returns true.
        if (call == null) {
            return false;
        }
        String adId = call.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        AdComponent component = components.get(adId);
        if (component == null) {
            return false;
        }
        component.hideView();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        return true;
    }

    /***
     * 加载完了就去展示广告
     * @param call
     * @throws JSONException
     */
    public void showWhenLoaded(JSONObject call) throws JSONException {
        // The call must not be null here; when the component is missing or not yet loaded the
        // method returns without queuing a retry.
        if (components == null) {
            return;
        }
        String adId = call.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // optInt gives 0 when the key is missing, so the component shows itself unless the type is
        // exactly 1.
        int type = call.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdComponent component = components.get(adId);
        if (component != null && Boolean.TRUE.equals(loaded.get(adId))) {
            MainThreadPoster.postOnMain(() -> showComponent(type, call, component), false);
        }
    }

    private void showComponent(int type, JSONObject call, AdComponent component) {
        if (destroyed) {
            return;
        }
        // Prefers the Activity currently on top so the ad appears over whatever screen is visible,
        // falling back to the owning Activity.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = activity;
        }
        // Type 1 hands the call and component to the provider to show; every other type lets the
        // component show itself.
        if (type == 1) {    // 独立显示
            ComponentManager.Companion.getInstance().getAdProvider().showAd(topActivity,
                    call, component);
        } else {
            component.show(topActivity);
        }
    }

    /**
     * Static, so one instance's dismissal affects how every other instance handles its next show.
     */
    public static boolean isSuppressed() {
        return suppressed;
    }

    /**
     * Returns the value just stored, as does setLastShownTime.
     */
    public static boolean setSuppressed(boolean suppressed) {
        ActivityComponentManager.suppressed = suppressed;
        return suppressed;
    }

    public static long setLastShownTime(long lastShownTime) {
        ActivityComponentManager.lastShownTime = lastShownTime;
        return lastShownTime;
    }

    public static long getLastShownTime() {
        return lastShownTime;
    }

    /**
     * Returns the live field itself, so changes made through the returned map alter this manager's
     * state; the two getters below behave the same way.
     */
    public static HashMap getLoaded(ActivityComponentManager activityComponentManager) {
        return activityComponentManager.loaded;
    }

    public static HashMap getPendingActions(ActivityComponentManager activityComponentManager) {
        return activityComponentManager.pendingActions;
    }

    public static HashMap getComponents(ActivityComponentManager activityComponentManager) {
        return activityComponentManager.components;
    }
}
