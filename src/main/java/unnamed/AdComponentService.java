package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.IAdProvider;
import com.syvetor.basis.componentprovider.IAdService;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's ad service and ad provider, registered at start: every ad that the pages, slots and
 * timers ask for is an {@link AdSlotView}, which loads and shows it through its position's
 * {@link AdController} (a host layout given with the request draws native ads through
 * {@link NativeAdViewFactory}).
 */
public class AdComponentService implements IAdProvider, IAdService {

    /** The key of the ad id in a page's call, as the page's component manager reads it (hidden). */
    private static final String AD_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final List<WeakReference<AdComponent>> handedOut = new CopyOnWriteArrayList<>();

    @Override
    public AdComponent createAd(AdRequest2 request, AdCallback4 callback) {
        AdSlotView ad = new AdSlotView(request);
        ad.setCallback(callback);
        handedOut.removeIf(reference -> reference.get() == null);
        handedOut.add(new WeakReference<>(ad));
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
        request.setAdId(call.optString(AD_ID_KEY));
        request.setAdContainer(new FrameLayout(activity));
        return createAd(request, callback);
    }

    @Override
    public void showAd(Activity activity, JSONObject call, AdComponent component) {
        component.show(activity);
    }

    /**
     * @return true while an ad handed out for the id (its slot id, or its ad's code id) is on
     * screen: shown, and not yet let go of by its close
     */
    @Override
    public boolean isAdShown(String adId) {
        for (WeakReference<AdComponent> reference : handedOut) {
            AdComponent ad = reference.get();
            AdLoader loader = ad != null ? ad.getAdInstance() : null;
            if (loader != null && loader.isShown() && !loader.isDestroyed()
                    && (adId.equals(ad.getRequest().getSlotId()) || adId.equals(loader.getPositionId()))) {
                return true;
            }
        }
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
