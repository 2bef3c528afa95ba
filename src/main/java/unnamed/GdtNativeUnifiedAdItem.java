/*
 * Wraps a native unified ad data object as a BaseNativeAd, exposing its title, description, icon
 * and image URLs, plus a MediaView for video-pattern ads. When the ad is shown, onExposed can
 * forward to onAdExposure, which finds a NativeAdContainer among the parent's ancestors or inserts
 * a new one. It then binds clickable views to the SDK and routes the SDK's click, exposure and
 * error callbacks to clickAd, showAd and the event tracker. A MediaView is bound only if getAdView
 * created one before exposure. The three ids are read only when building error reports.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeUnifiedAdItem extends BaseNativeAd<NativeUnifiedADData> {

    // 视频广告的容器
    private MediaView mediaView;
    // 视频配置
    private VideoOption videoOption;
    /**
     * Size of the click-forwarding placeholder view: 15dp, converted to pixels once when the class
     * loads.
     */
    private static final int VIEW_SIZE_PX = DimensionUtil.dpToPx(15.0F);
    private final String placementId;
    private final String requestId;
    private final String slotId;

    /**
     * vo may be null; onAdExposure then builds a default VideoOption before binding video.
     */
    public GdtNativeUnifiedAdItem(NativeUnifiedADData ad, VideoOption vo, String placementId, String requestId, String slotId, AdListener adListener) {
        super(ad, adListener);
        this.placementId = placementId;
        this.requestId = requestId;
        this.slotId = slotId;
        videoOption = vo;
    }

    /**
     * Static accessors let the anonymous event listener in onAdExposure read the ids for error
     * reports.
     */
    public static String getSlotId(GdtNativeUnifiedAdItem gdtNativeUnifiedAdItem) {
        return gdtNativeUnifiedAdItem.slotId;
    }

    public static String getPlacementId(GdtNativeUnifiedAdItem gdtNativeUnifiedAdItem) {
        return gdtNativeUnifiedAdItem.placementId;
    }

    public static String getRequestId(GdtNativeUnifiedAdItem gdtNativeUnifiedAdItem) {
        return gdtNativeUnifiedAdItem.requestId;
    }

    @Override
    public void onExposed(@NonNull ViewGroup parent, @NonNull View primaryView) {
        // Looks up, by reflection, a method declared on BaseNativeAd that takes (ViewGroup, List);
        // only if that lookup fails does this method bind the ad itself, with primaryView as the
        // sole clickable view.
        boolean existMethod = false;
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            existMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!existMethod) {
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(primaryView);
            onAdExposure(parent, clickableViews);
        }

    }

    @Override
    public String getAdType() {
        String adType = StringDecoder.decode(new byte[]{}, new byte[]{});
        return adType;
    }

    @Override
    public String getTitle() {
        // Prefers the app name from the ad's app info when it is present and non-empty; otherwise
        // falls back to the ad title.
        if (nativeAd.getAppMiitInfo() != null && !TextUtils.isEmpty(nativeAd.getAppMiitInfo().getAppName())) {
            return nativeAd.getAppMiitInfo().getAppName();
        } else {
            return nativeAd.getTitle();
        }
    }

    @Override
    public String getSource() {
        // Always the ad title, so for app ads getTitle and getSource can differ.
        return nativeAd.getTitle();
    }

    @Override
    public String getButtonText() {
        String buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        return buttonText;
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getIconUrl();
    }

    @Override
    public int getIconRes() {
        // No bundled icon resource; the icon comes only from getIconUrl.
        return 0;
    }

    @Override
    public String getDescription() {
        return nativeAd.getDesc();
    }

    @Override
    public List<String> getImageList2() {
        // Built once and cached: the SDK image list if it is non-empty, otherwise a single entry
        // from getImgUrl, which may be null. Later calls return the same list.
        if (cachedImageUrls == null) {
            cachedImageUrls = new ArrayList<>();
            List<String> list = nativeAd.getImgList();
            if (list != null && !list.isEmpty()) {
                cachedImageUrls.addAll(list);
            } else {
                cachedImageUrls.add(nativeAd.getImgUrl());
            }
        }
        return cachedImageUrls;
    }

    @Override
    public boolean isVideo() {
        return nativeAd.isAppAd();
    }

    @Override
    public View getAdView() {
        // Only pattern type 2 gets a MediaView, created once with the application context and
        // reused on later calls; other types return null, and onAdExposure then skips video
        // binding.
        if (nativeAd.getAdPatternType() == 2) {
            if (null == mediaView) {
                mediaView = new MediaView(AppBootstrap.getAppContext());
            }
            return mediaView;
        } else {
            return null;
        }
    }

    @Override
    public void refresh() {
        // Destroys the SDK ad data and ignores any exception; mediaView and cachedImageUrls are
        // left as they are.
        if (null != nativeAd) {
            try {
                nativeAd.destroy();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onAdExposure(@NonNull ViewGroup parent, @NonNull List<View> clickableViews) {
        if (parent == null && clickableViews != null && clickableViews.size() > 0) {
            return;
        }
        Context ctx = parent.getContext();
        // With an existing container among the ancestors, the caller's clickable views are bound
        // directly and no placeholder is added.
        NativeAdContainer container = findAdContainer(parent);
        List<View> viewsToBind;
        if (container == null) {
            // The new container fills the parent, and only the placeholder inside it is bound to
            // the SDK. clickableViews must be non-empty here, or get(0) throws.
            container = new NativeAdContainer(ctx);
            parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 占位视图作为可点击视图，第一个传入视图的点击转发给它
            final View gapView = new View(ctx);
            viewsToBind = new ArrayList<>();
            viewsToBind.add(gapView);
            container.addView(gapView, VIEW_SIZE_PX, VIEW_SIZE_PX);
            // Replaces any click listener already set on the first view.
            clickableViews.get(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gapView.performClick();
                    // Reports the click to analytics after forwarding it to the placeholder.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            viewsToBind = clickableViews;
        }
        AppLog.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickableViews.size());
        // Binds with null layout parameters; the event listener is set right after binding.
        nativeAd.bindAdToView(ctx, container, null, viewsToBind);
        nativeAd.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                GdtNativeUnifiedAdItem.this.clickAd();
            }

            @Override
            public void onADError(AdError adError) {
                // The report joins the error code, a decoded separator and the message, and is
                // sent with event type 1 and this item's three ids.
                String adErrorReport = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                EventTracker2.getInstance(AppBootstrap.getAppContext()).reportAdEvent(1, getPlacementId(GdtNativeUnifiedAdItem.this), getRequestId(GdtNativeUnifiedAdItem.this),
                        getSlotId(GdtNativeUnifiedAdItem.this), adErrorReport);
            }

            @Override
            public void onADExposed() {
                GdtNativeUnifiedAdItem.this.showAd();
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Video is bound only if getAdView was called before exposure and created the MediaView.
        if (null != mediaView) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback is a no-op; only the binding itself matters here.
            nativeAd.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError adError) {
                }

                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoaded(int i) {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoStop() {
                }
            });
        }
    }

    private NativeAdContainer findAdContainer(ViewGroup parent) {
        // The search starts at the parent's parent, not at parent itself. It checks at most six
        // ancestors (count 0 to 5) and stops early at the root. For example, a container five
        // levels above parent is found when count is 4.
        ViewParent tempView = parent.getParent();
        for (int count = 0; count <= 5; count++) {
            if (tempView instanceof NativeAdContainer) {
                return (NativeAdContainer) tempView;
            }
            if (tempView == null) {
                break;
            }
            tempView = tempView.getParent();
        }
        return null;
    }

    /**
     * Convenience constructor that passes a null VideoOption, so a default one is built at
     * exposure.
     */
    public GdtNativeUnifiedAdItem(NativeUnifiedADData ad, String placementId, String requestId, String slotId, AdListener adListener) {
        this(ad, null, placementId, requestId, slotId, adListener);
    }
}
