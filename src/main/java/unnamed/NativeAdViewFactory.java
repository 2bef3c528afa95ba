package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** Builds the native ad view of a host layout (AdSourceProvider) in a container: the layout is inflated and its parts are bound like the SDK's own ad styles. */
public class NativeAdViewFactory {

    private final Context context;
    private final ViewGroup root;
    private final AdSourceProvider provider;

    public NativeAdViewFactory(Context context, ViewGroup root, AdSourceProvider provider) {
        this.context = context;
        this.root = root;
        this.provider = provider;
    }

    /** @return the ad view inflated from the provider's layout (not yet added to the container) */
    public BaseAdView create() {
        // The anonymous class reads the provider through the factory, which javac binds before the
        // super constructor inflates getAdStyle().
        return new ClickableNativeAd(context, root) {

            private <T extends View> T part(int id) {
                return id == 0 ? null : rootView.findViewById(id);
            }

            @Override
            public int getAdStyle() {
                return provider.getLayoutId();
            }

            @Override
            public ViewGroup getBannerContainer() {
                ViewGroup container = part(provider.getContainerId());
                return container != null ? container : rootView;
            }

            @Override
            public View getMediaView() {
                return getBannerContainer();
            }

            /** Without an image view, the ad's image or video is put in the container. */
            @Override
            public void initImageCallback() {
                if (getImageView() == null) {
                    setCallback(new BannerImageLoader(getBannerContainer()));
                } else {
                    super.initImageCallback();
                }
            }

            @Override
            public View getSkipView() {
                return part(provider.getCloseId());
            }

            @Override
            public ImageView getLogoView() {
                return part(provider.getLogoId());
            }

            @Override
            public ImageView getIconView() {
                return part(provider.getIconId());
            }

            @Override
            public ImageView getImageView() {
                return part(provider.getImageId());
            }

            @Override
            public TextView getTitleView() {
                return part(provider.getTitleId());
            }

            @Override
            public TextView getDescView() {
                return part(provider.getDescId());
            }

            @Override
            public TextView getActionButton() {
                return part(provider.getActionButtonId());
            }
        };
    }
}
