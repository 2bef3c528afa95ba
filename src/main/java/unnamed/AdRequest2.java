package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What an ad component is asked to load: where it shows and for which slot. The callers name one
 * thing in several ways: the activity is the context, the ad id and position id are the slot id,
 * the ad container is the container.
 */
public class AdRequest2 {
    private Context context;
    private String slotId;
    private String productId;
    private String extra;
    private ViewGroup container;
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
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setActivity(Activity activity) {
        this.context = activity;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getAdId() {
        return slotId;
    }

    public void setAdId(String adId) {
        this.slotId = adId;
    }

    public String getPositionId() {
        return slotId;
    }

    public void setPositionId(String positionId) {
        this.slotId = positionId;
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
        return container;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.container = adContainer;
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
