/*
 * Adapts a Baidu NativeResponse to BaseNativeAd: most getters forward to the response, the image
 * list is built once and cached, and the button text depends on the action type. onExposed checks
 * by reflection whether BaseNativeAd itself declares a method of a given name taking (ViewGroup,
 * List). Only when it does not does onExposed wrap the single view in a list and call
 * onAdExposure. onAdExposure registers the views with the SDK, whose exposure callback records an
 * impression and calls showAd and whose click callback calls clickAd.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度-信息流
 */
public class NativeResponseAd extends BaseNativeAd<NativeResponse> {

    public NativeResponseAd(NativeResponse nativeAd, AdListener adListener) {
        super(nativeAd, adListener);
    }


    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public String getDescription() {
        return nativeAd.getDesc();
    }

    @Override
    public String getSource() {
        return nativeAd.getBrandName();
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getIconUrl();
    }

    @Override
    public List<String> getImageList2() {
        // Built lazily on the first call, and later calls return the same list. A single image URL
        // wins, and the multi-picture list is used only when it is empty. With neither, the list
        // stays empty rather than null.
        if (cachedImageUrls == null) {
            cachedImageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(nativeAd.getImageUrl())) {
                cachedImageUrls.add(nativeAd.getImageUrl());
            } else if (nativeAd.getMultiPicUrls() != null && nativeAd.getMultiPicUrls().size() > 0) {
                cachedImageUrls.addAll(nativeAd.getMultiPicUrls());
            }
        }
        return cachedImageUrls;
    }

    @Override
    public String getAdUrl() {
        return nativeAd.getBaiduLogoUrl();
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public boolean isVideo() {
        // An action type of 2 counts as video, which also makes getButtonText pick the download
        // label.
        return nativeAd.getAdActionType() == 2;
    }

    @Override
    public String getAdType() {
        String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
        return keyword;
    }

    @Override
    public void onAdExposure(@NonNull ViewGroup mContainer, @NonNull List<View> clickableViews) {
        // Nothing is registered when the response is null or there are no clickable views. A null
        // container is replaced by the first clickable view if it is a ViewGroup, otherwise by
        // that view's parent.
        if (nativeAd != null && clickableViews != null && clickableViews.size() > 0) {
            if (mContainer == null) {
                View firstView = clickableViews.get(0);
                if (firstView instanceof ViewGroup) {
                    mContainer = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    mContainer = (ViewGroup) firstView.getParent();
                } else {
                    mContainer = null;
                }
            }

            // Copied into an effectively final local so the anonymous listener can pass it to
            // recordImpression.
            View finalView = mContainer;
            // The same list is passed for both view-list arguments of the SDK call.
            nativeAd.registerViewForInteraction(mContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the container resolved above, and showAd
                    // then reports the exposure to the base class.
                    getNativeResponse().recordImpression(finalView);
                    NativeResponseAd.this.showAd();
                }

                @Override
                public void onADExposureFailed(int i) {
                }

                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onAdClick() {
                    AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each SDK click is forwarded to the base class through clickAd.
                    NativeResponseAd.this.clickAd();
                }
            });
        }
    }

    @Override
    public void onExposed(@NonNull ViewGroup mContainer, @NonNull View view) {

        boolean has = false;
        try {
            // getDeclaredMethod finds only methods declared on BaseNativeAd itself, not inherited
            // ones. A NoSuchMethodException leaves has false and triggers the fallback below.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            has = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!has) {
            // Fall back to registering the single view as the clickable list
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            this.onAdExposure(mContainer, views);
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public String getButtonText() {
        // Video ads get the download label and all others the detail label, both read from the app
        // context's resources.
        int tips = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap.getAppContext().getResources().getString(tips);
    }

    private    NativeResponse getNativeResponse() {
        return nativeAd;
    }
}
