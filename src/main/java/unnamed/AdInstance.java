package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Base of an ad component made for one request (see AdSlotView): keeps the request and the callback and turns the calls of {@link AdComponent} into the hooks a subclass implements.
 */
public abstract class AdInstance implements AdComponent {

    private final AdRequest2 adRequest;

    private AdCallback4 callback;

    public AdInstance(AdRequest2 adRequest) {
        this.adRequest = adRequest;
    }

    /** @return the request the component was made for */
    public AdRequest2 getAdRequest() {
        return adRequest;
    }

    /** @return the callback the component reports its events to, or null */
    public AdCallback4 getCallback() {
        return callback;
    }

    // ---------------------------------------------------------------- hooks

    /** Loads the ad. */
    public abstract void onAdLoad();

    /** Loads the ad that is to be shown when the page asks for it. */
    public abstract void onAdShow();

    /** Shows the loaded ad in the activity. */
    public abstract void onAdDisplay(Activity activity);

    /** Shows the loaded ad attached to the activity. */
    public abstract void onAdAttach(Activity activity);

    /** Shows the loaded ad in the activity, in the container (and views) of another request. */
    public abstract void onAdRequest(Activity activity, AdRequest2 newRequest);

    /** The page went to the background while the ad is shown. */
    public abstract void onAdPause();

    /** The page came back to the front while the ad is shown. */
    public abstract void onAdResume();

    /** The shown ad has expired: the component lets go of it. */
    public abstract void onAdDetach();

    /** Releases the ad. */
    public abstract void onAdDestroy();

    /** @return true when an ad is loaded and can be shown */
    public abstract boolean isAdReady();

    // ---------------------------------------------------------------- AdComponent

    @Override
    public AdRequest2 getRequest() {
        return adRequest;
    }

    @Override
    public void setAdListener(AdCallback4 listener) {
        this.callback = listener;
    }

    @Override
    public void setCallback(AdCallback4 callback) {
        this.callback = callback;
    }

    /** Nothing to prepare before the load by default. */
    @Override
    public void prepare() {
    }

    @Override
    public void load() {
        onAdLoad();
    }

    @Override
    public void requestAd(Activity activity) {
        onAdShow();
    }

    /** Nothing to prepare before the show by default. */
    @Override
    public void prepareShow() {
    }

    @Override
    public void show(Activity activity) {
        onAdDisplay(activity);
    }

    @Override
    public void attachTo(Activity activity) {
        onAdAttach(activity);
    }

    /** The ad's view is shown by the show itself; nothing more to do by default. */
    @Override
    public void showView() {
    }

    /** Nothing to hide by default. */
    @Override
    public void hideView() {
    }

    @Override
    public void pause() {
        onAdPause();
    }

    @Override
    public void resume() {
        onAdResume();
    }

    @Override
    public void expire() {
        onAdDetach();
    }

    @Override
    public void destroy() {
        onAdDestroy();
    }

    @Override
    public abstract AdLoader getAdInstance();

    @Override
    public abstract AdInfo2 getAdInfo();
}
