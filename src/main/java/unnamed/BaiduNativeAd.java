/*
 * Wraps a Baidu NativeResponse so the app's generic native-ad interface can read its title,
 * description, icon, images, brand and button text. It also builds an XNativeView for display and
 * registers views for exposure and click tracking. The constructor stores the Context that
 * getAdView needs, and getAdView and getImageList2 build their results once and then reuse them.
 * onExposed or onAdExposure hands views to the SDK, whose listener later calls showAd and clickAd,
 * reading the response back through getNativeResponse. Each method brackets its body with two
 * timestamps and prints only when their difference exceeds a fixed constant, which never changes
 * the returned value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告列表源
 */
public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {

    /**
     * Needed by getAdView; while it is null, getAdView returns null instead of building a view.
     */
    private Context context;
    /**
     * Built on the first getAdView call made with a non-null context and returned unchanged
     * afterwards, so a later setContext call does not rebuild it.
     */
    private XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdListener adListener) {
        super(nativeResponse, adListener);
        // The response and listener go to the base constructor, and the methods here read the
        // response as nativeAd; the context is stored so getAdView can build the view later.
        setContext(context);
    }

    /**
     * Uses reflection to look up a method with the decoded name and (ViewGroup, List) parameters
     * declared directly on BaseNativeAd; getDeclaredMethod ignores inherited methods. Only when
     * the lookup throws NoSuchMethodException does this method register exposure itself, with
     * adView as the single clickable view; when the method is found, nothing is registered here.
     */
    @Override
    public void onExposed(@NonNull ViewGroup adContainer, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        boolean methodDeclared = false;
        String methodName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // 检查基类是否声明了该方法，未声明时直接注册曝光
            BaseNativeAd.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            methodDeclared = true;
        } catch (NoSuchMethodException e) {
            // A missing method is the branch that triggers the fallback registration below, so the
            // exception is only printed and not rethrown.
            e.printStackTrace();
        }
        if (!methodDeclared) {
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Wraps adView in a one-element list because onAdExposure returns without registering
            // anything when the list is null or empty.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(adView);
            onAdExposure(adContainer, clickableViews);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the response's Baidu logo URL, not a landing-page URL.
        String adDescription = nativeAd.getBaiduLogoUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        // The type string is fixed and does not depend on the response.
        String adType = StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Without a Context no XNativeView can be constructed, so the caller gets null and must
        // handle it.
        if (context == null) {
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706499799381L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Built and rendered only once; repeated calls return the same view instance, and an
        // Android view can have only one parent at a time.
        if (this.nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            // 进度条颜色
            nativeView.setProgressBarColor(Color.GRAY);
            // 进度条背景颜色
            nativeView.setProgressBackgroundColor(Color.BLACK);
            // 进度条高度
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(nativeAd);
            nativeView.render();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    @Override
    public List<String> getImageList2() {
        long startTime = System.currentTimeMillis();
        // The list is built once and cached, so later calls return the same list even if the
        // response's URLs change. A single image URL takes precedence: with image "a" and
        // multi-pics [b, c] the result is [a]. With no image and [b, c] it is [b, c], and with
        // neither it is an empty list, never null.
        if (cachedImageUrls == null) {
            cachedImageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(nativeAd.getImageUrl())) {
                cachedImageUrls.add(nativeAd.getImageUrl());
            } else if (nativeAd.getMultiPicUrls() != null && nativeAd.getMultiPicUrls().size() > 0) {
                cachedImageUrls.addAll(nativeAd.getMultiPicUrls());
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedImageUrls;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // Chooses between two string resources by isVideo, then resolves the text through
        // AppBootstrap's application context rather than the stored context, so it does not depend
        // on setContext.
        int actCode = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String buttonText = AppBootstrap.getAppContext().getResources().getString(actCode);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        // Reports the response's brand name as the ad's source.
        String getBrandName = nativeAd.getBrandName();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getBrandName;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        // Only affects getAdView calls made before the view is first built.
        this.context = context;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExposure(@NonNull ViewGroup adContainer, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Does nothing when there is no response or no view to register, which also keeps the
        // get(0) call below from running on an empty list.
        if (nativeAd == null || clickableViews == null || clickableViews.size() <= 0) {

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706499799381L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Falls back to the first clickable view: the view itself if it is a ViewGroup, otherwise
        // its parent. If it has no parent, the container stays null and is passed on as null.
        if (adContainer == null) {
            View firstView = clickableViews.get(0);
            if (firstView instanceof ViewGroup) {
                adContainer = (ViewGroup) firstView;
            } else if (firstView.getParent() != null) {
                adContainer = (ViewGroup) firstView.getParent();
            } else {
                adContainer = null;
            }
        }
        // Copied into a final local because adContainer is reassigned above and the anonymous
        // listener can only capture effectively final variables; this is the view later passed to
        // recordImpression.
        final View exposedView = adContainer;
        // The same list is passed as both view arguments, so every clickable view is registered in
        // both roles.
        nativeAd.registerViewForInteraction(adContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                // Records the impression against the container captured above, then notifies the
                // base class through showAd; the response is read through the static accessor and
                // cast back to NativeResponse.
                AppLog.logWarning(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                ((NativeResponse) getNativeResponse(BaiduNativeAd.this)).recordImpression(exposedView);
                showAd();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706499799384L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLog.logWarning(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Forwards the SDK's click callback to the base class.
                clickAd();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706499799384L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Union clicks, status changes and exposure failures are received but trigger no
            // base-class callback.
            @Override
            public void onAdUnionClick() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706499799384L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706499799384L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed(int code) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706499799384L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = nativeAd.getTitle();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // True only when the response's action type equals 2; getButtonText uses this to choose
        // its label.
        boolean isVideoAd = nativeAd.getAdActionType() == 2;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideoAd;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = nativeAd.getIconUrl();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = nativeAd.getDesc();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A fixed resource ID, the same for every ad from this source.
        int ygsdk_baidu_ad_logo = R.mipmap.ygsdk_baidu_ad_logo;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygsdk_baidu_ad_logo;
    }

    /**
     * Has no effect beyond the timing check; the response is not reloaded here.
     */
    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 供监听器读取广告数据
     */
    public static Object getNativeResponse(BaiduNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        // Returned as Object; the exposure listener casts it back to NativeResponse before
        // recording the impression.
        Object obj = nativeAd.nativeAd;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706499799381L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }
}
