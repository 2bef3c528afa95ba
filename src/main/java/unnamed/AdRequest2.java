package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What an ad component is asked to load: where it shows and for which slot.
 */
public class AdRequest2 {
    private Context context;
    private Activity activity;
    private String slotId;
    private String adId;
    private String positionId;
    private String productId;
    private String extra;
    private ViewGroup container;
    private ViewGroup adContainer;
    private boolean autoShow;
    private AdSourceProvider sourceProvider;
    private boolean pending;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /** @return the page's own layout for a native ad, or null to use the SDK's styles */
    public AdSourceProvider getSourceProvider() {
        return sourceProvider;
    }

    public void setSourceProvider(AdSourceProvider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    /** @return the request's pending flag, handed on to the ad's view state (ViewStateHolder#setPending) */
    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
