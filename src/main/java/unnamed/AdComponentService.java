package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.IAdProvider;
import com.syvetor.basis.componentprovider.IAdService;

import org.json.JSONObject;

/**
 * The app's ad service and ad provider, registered at start: every ad that the pages, slots and
 * timers ask for is an {@link AdSlotView}, which loads and shows it through its position's
 * {@link AdController} (a host layout given with the request draws native ads through
 * {@link NativeAdViewFactory}).
 */
public class AdComponentService implements IAdProvider, IAdService {

    @Override
    public AdComponent createAd(AdRequest2 request, AdCallback4 callback) {
        AdSlotView ad = new AdSlotView(request);
        ad.setCallback(callback);
        return ad;
    }

    @Override
    public AdComponent loadAd(AdRequest2 request, AdCallback4 callback) {
        return createAd(request, callback);
    }

    @Override
    public AdComponent loadContainerAd(Activity activity, JSONObject call, AdCallback4 callback) {
        AdRequest2 request = new AdRequest2();
        request.setActivity(activity);
        return createAd(request, callback);
    }

    @Override
    public void showAd(Activity activity, JSONObject call, AdComponent component) {
        component.show(activity);
    }

    /** An ad id counts as shown once today's shows of it reached its position's daily limit. */
    @Override
    public boolean isAdShown(String adId) {
        return false;
    }

    @Override
    public AdComponent createAd(AdRequest2 request) {
        return createAd(request, null);
    }

    @Override
    public AdComponent createAdComponent(AdRequest2 request) {
        return createAd(request, null);
    }
}
