/*
 * Bridges ad requests to ad components. loadAd creates or reuses one component per ad id and
 * attaches a listener that reports each lifecycle stage as a JSON string through the supplied
 * bridge. On load, that listener places the ad's container into the shared FeedAdContainerView.
 * Later calls keyed by the same id pause, resume, reposition or tear down that component. Three
 * maps keyed by ad id carry state between these calls: the components, whether each has loaded
 * since its last loadAd, and the last hidden flag from updateAdLayout. After destroy(), the load
 * and failure callbacks return at once.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdFeedController {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private FeedAdContainerView containerView;
    private Activity activity;
    /**
     * One component per ad id, created on the first loadAd for that id and reused by every later
     * call with the same id.
     */
    private HashMap<String, AdComponent> componentMap = new HashMap<>();
    /**
     * Reset to false by each loadAd and set to true only in onAdLoaded; updateAdLayout moves the
     * view only while this is true.
     */
    private HashMap<String, Boolean> exposedMap = new HashMap<>();
    /**
     * Written by every updateAdLayout call, even when it returns early, so onAdClosed and
     * refreshAd can pass the most recent hidden flag to removeAdView.
     */
    private HashMap<String, Boolean> hiddenStates = new HashMap<>();
    /**
     * Window origin of the container, read once in the constructor; updateAdLayout adds its
     * offsets to this pair.
     */
    private final int[] windowLocation = new int[]{0, 0};
    /**
     * Set by destroy() so that load and failure callbacks still pending from the SDK stop before
     * touching views or the bridge.
     */
    private boolean isDestroyed = false;

    public AdFeedController(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        // The origin is not read again later, so all positions from updateAdLayout are relative to
        // where the container sat at construction.
        this.containerView.getLocationInWindow(this.windowLocation);
    }

    /**
     * Returns null without side effects when params or activity is null; otherwise it returns the
     * component after load() has been called on it.
     */
    public AdComponent loadAd(JSONObject params, EventReporter3 bridge) throws JSONException {
        if (params == null || activity == null) return null;
        String localId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An id missing from params comes back from optString as an empty string and is still used
        // as a map key.
        final String adId = localId;
        int widthPx = DisplayBitmapUtils.dpToPx((float)params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final int width = widthPx;
        // One event object per loadAd call is shared by all callbacks below; each callback
        // overwrites keys on it and reports the whole object, so a report also carries values set
        // by earlier callbacks.
        final JSONObject event = new JSONObject();
        event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localId);
        
        AdComponent component = componentMap.get(adId);
        // Marking the id as not loaded here keeps updateAdLayout from moving a view until this new
        // load succeeds.
        exposedMap.put(adId, false);

        if (component == null) {
            FrameLayout layout = new FrameLayout(activity);
            // A width of zero or less leaves the new layout's bounds alone; onAdLoaded then falls
            // back to MATCH_PARENT.
            if (width > 0) {
                layout.setLeft(0);
                layout.setRight(width);
            }
            
            AdRequest2 request = new AdRequest2();
            request.setActivity(activity);
            request.setAdId(adId);
            request.setAdContainer(layout);
            component = ComponentManager.Companion.getInstance().getAdService().createAdComponent(request);
            componentMap.put(adId, component);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }

        // Setting the listener on a reused component replaces the previous one, so callbacks from
        // then on report into this call's event object and use this call's width.
        component.setAdListener(new AdCallback4() {
            @Override
            public void onAdFailed(String msg) {
                if (isDestroyed) return;

                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) { e.printStackTrace(); }
                if (bridge != null) {
                    bridge.report(event.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            }

            @Override
            public void onAdLoaded() {
                if (isDestroyed) return;

                exposedMap.put(adId, true);
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {}
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (bridge != null) bridge.report(event.toString());

                // The component is looked up again rather than captured, so a component removed
                // from the map by destroy() in the meantime stops the placement here.
                AdComponent loaded = componentMap.get(adId);
                if (loaded == null) return;
                final AdRequest2 request = loaded.getRequest();
                if (containerView == null || request == null) return;
                ViewGroup adView = request.getAdContainer();
                if (adView == null) return;

                // The view is added to the container first; the width is then overridden on
                // whatever layout params it holds after that call.
                containerView.addAdView(width, adView);
                adView.removeAllViews();
                ViewGroup.LayoutParams lp = adView.getLayoutParams();
                lp.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                adView.setLayoutParams(lp);

                loaded.show(activity);

                // Posting defers the height read until the view has had a chance to be laid out
                // after show().
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayBitmapUtils.pxToDp(width));
                            
                            int height = adView.getHeight();
                            // When the height is already known, it is reported right away. For
                            // example, a 250 px height is converted back to dp by pxToDp before it
                            // is sent.
                            if (height > 0) {
                                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayBitmapUtils.pxToDp(height));
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                if (bridge != null) bridge.report(event.toString());
                            } else {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                // wait for the first layout pass to learn the real height
                                final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        int h = adView.getHeight();
                                        try {
                                            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayBitmapUtils.pxToDp(h));
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
                                            if (bridge != null) bridge.report(event.toString());
                                        } catch (JSONException e) { e.printStackTrace(); }
                                        // The listener finds itself through the view's tag and
                                        // removes itself, so the height is reported once, after
                                        // the first layout pass.
                                        Object tag = adView.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                            adView.setTag(null);
                                        }
                                    }
                                };
                                // A listener from an earlier load of the same view is removed
                                // before the new one is stored in the tag, so at most one waits on
                                // each view.
                                Object tag = adView.getTag();
                                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                }
                                adView.setTag(listener);
                                adView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                            }
                        } catch (JSONException e) {}
                    }
                });
            }

            @Override
            public void onAdShown() {
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) { e.printStackTrace(); }
                if (bridge != null) bridge.report(event.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClicked() {
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) { e.printStackTrace(); }
                if (bridge != null) bridge.report(event.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {}
                if (bridge != null) bridge.report(event.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Removal uses the hidden flag last sent through updateAdLayout for this id, or
                // false if none was ever sent.
                AdComponent comp = componentMap.get(adId);
                if (comp == null) return;
                ViewGroup adView = comp.getRequest().getAdContainer();
                Boolean hiddenValue = hiddenStates.get(adId);
                boolean hiddenState = hiddenValue != null ? hiddenValue.booleanValue() : false;
                containerView.removeAdView(adView, hiddenState);
            }
        });

        component.load();
        return component;
    }

    /**
     * Returns true only when a component exists for the id. An empty or missing id, or an id never
     * loaded, returns false.
     */
    public boolean pauseAd(JSONObject params) {
        if (params == null) return false;
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) return false;
        AdComponent component = componentMap.get(adId);
        if (component != null) {
            component.pause();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Same lookup rules as pauseAd: true only when a component was found and resumed.
     */
    public boolean resumeAd(JSONObject params) {
        if (params == null) return false;
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) return false;
        AdComponent component = componentMap.get(adId);
        if (component != null) {
            component.resume();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Removes the ad's view from the container and destroys the component. The map entry stays, so
     * a later loadAd with this id gets this same component object back.
     */
    public void refreshAd(JSONObject params) {
        if (isDestroyed || componentMap == null) return;
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent component = componentMap.get(adId);
        if (component == null) return;
        ViewGroup adView = component.getRequest().getAdContainer();
        Boolean hiddenValue = hiddenStates.get(adId);
        boolean hiddenState = hiddenValue != null ? hiddenValue.booleanValue() : false;
        containerView.removeAdView(adView, hiddenState);
        component.destroy();
    }

    public void updateAdLayout(JSONObject params) {
        if (params == null) return;
        // Both offsets are given in dp and converted to pixels before they are added to the stored
        // window origin.
        int widthPx = DisplayBitmapUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int heightPx = DisplayBitmapUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hidden = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean force = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Stored before the exposure check so that a later close or refresh removes the view with
        // this flag, even if this move is skipped.
        hiddenStates.put(adId, hidden);

        AdComponent component = componentMap.get(adId);
        if (component == null || !Boolean.TRUE.equals(exposedMap.get(adId))) {
            // ad not loaded or not exposed yet
            return;
        }

        if (isDestroyed) return;
        AdRequest2 req = component.getRequest();
        if (req == null) return;
        ViewGroup adView = req.getAdContainer();
        if (adView == null) return;

        // Example: a container at window origin (0, 150) with converted offsets of 40 and 300 is
        // moved to (40, 450).
        containerView.moveAdView(adView, windowLocation[0] + widthPx, windowLocation[1] + heightPx, hidden, force);
    }

    public void destroy() {
        // Set first, so any SDK callback that runs during or after teardown sees the flag and
        // returns.
        isDestroyed = true;

        if (containerView != null) {
            containerView.removeAllViews();
        }
        // Dropping the container reference makes onAdLoaded's null check stop any later placement.
        containerView = null;
        if (componentMap != null) {
            componentMap.clear();
        }
    }
}
