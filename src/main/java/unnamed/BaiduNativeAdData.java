/*
 * Adapts a Baidu NativeResponse to the BaseNativeAd getters, so callers read title, text, icon,
 * images and button text without touching the SDK type. getAdView builds one XNativeView, and only
 * when the response has a video URL with a positive duration and a context was set; later calls
 * return that same view. onExposed checks by reflection whether BaseNativeAd declares a method of
 * the looked-up name taking a ViewGroup and a List. When it does not, onExposed calls onAdExposure
 * with the click-guide view. onAdExposure registers views with the SDK, and the SDK listener
 * forwards exposure to recordImpression and showAd, and clicks to clickAd. Image URLs are worked
 * out once and kept in the inherited cachedImageUrls field.
 */
package unnamed;

import android.app.Application;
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
 * Each instance wraps one response; the video view and the image list are built lazily and then
 * reused for that response.
 */
public class BaiduNativeAdData extends BaseNativeAd<NativeResponse> {

    /**
     * Null until getAdView passes its checks; once set it is never rebuilt, even if setContext is
     * called again.
     */
    public XNativeView nativeView;

    /**
     * Needed only by getAdView, which returns null while this is null.
     */
    private Context appContext;

    public BaiduNativeAdData(Context context,NativeResponse response, AdListener callback) {
        super(response, callback);
        // Stores the context through the setter so getAdView can build the video view.
        setContext(context);
    }

    // 供匿名监听器读取广告数据
    public static Object getNativeResponse(BaiduNativeAdData adData) {
        long thistime = System.currentTimeMillis();
        // Returned as Object; the exposure listener casts it back to NativeResponse before
        // recording the impression.
        Object response = adData.nativeAd;
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public String getTitle() {
        long thistime = System.currentTimeMillis();
        // Read from the response on each call, with no caching.
        String title = nativeAd.getTitle();
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long thistime = System.currentTimeMillis();
        String desc = nativeAd.getDesc();
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }


    @Override
    public String getAdType() {
        long thistime = System.currentTimeMillis();
        // Unlike the other getters, this never consults nativeAd, so every response reports the
        // same type.
        String adType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    @Override
    public String getButtonText() {
        long thistime = System.currentTimeMillis();
        // Picks the download label when isVideo is true and the detail label otherwise. Both
        // labels are read from the application held by AppContextHolder, not from appContext.
        int resId = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        Application applicationContext = AppContextHolder.getApplication();
        String buttonText = applicationContext.getResources().getString(resId);
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public boolean isVideo() {
        long thistime = System.currentTimeMillis();
        // Only action type 2 counts here, and this same test chooses the button label in
        // getButtonText.
        boolean video = nativeAd.getAdActionType() == 2;
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return video;
    }

    @Override
    public String getSource() {
        long thistime = System.currentTimeMillis();
        // The source shown to users is the brand name from the response.
        String brandName = nativeAd.getBrandName();
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getIconUrl() {
        long thistime = System.currentTimeMillis();
        String iconUrl = nativeAd.getIconUrl();
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }


    @Override
    public int getIconRes() {
        long thistime = System.currentTimeMillis();
        // A bundled logo resource that does not depend on the response.
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public String getAdUrl() {
        long thistime = System.currentTimeMillis();
        // Logs the Baidu logo URL and then returns it as the ad URL. The SDK getter is called
        // twice.
        AppLog.logDebug(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeAd.getBaiduLogoUrl());
        String baiduLogoUrl = nativeAd.getBaiduLogoUrl();
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }


    @Override
    public List<String> getImageList2() {
        long thistime = System.currentTimeMillis();
        // Built on the first call only, so an empty result is cached too and the response is not
        // queried again. A single image URL wins over the multi-picture list: with image "a" and
        // multi-pics ["b","c"] the result is ["a"]; with an empty image and ["b","c"] it is
        // ["b","c"]. The same list object is returned on every call.
        if (cachedImageUrls == null) {
            cachedImageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(nativeAd.getImageUrl())) {
                cachedImageUrls.add(nativeAd.getImageUrl());
            } else {
                if (nativeAd.getMultiPicUrls() != null && nativeAd.getMultiPicUrls().size() > 0) {
                    cachedImageUrls.addAll(nativeAd.getMultiPicUrls());
                }
            }
        }
        List<String> imageUrls = cachedImageUrls;
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }


    public void setContext(Context context) {
        long thistime = System.currentTimeMillis();
        // Does not affect a view that getAdView has already built.
        appContext = context;
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long thistime = System.currentTimeMillis();

        // Both conditions must hold to get a view: a video URL that is not empty and a duration
        // above zero. A duration of 0 returns null even when a URL is present.
        if (TextUtils.isEmpty(nativeAd.getVideoUrl()) || nativeAd.getDuration() <= 0) {
            AppLog.logDebug(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long atime = System.currentTimeMillis() - thistime;
            if (atime > 1706499799380L) {
                System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Without a context the XNativeView cannot be built, so the method returns null and a
        // later call can try again after setContext.
        if (appContext == null) {
            AppLog.logInfoSimple(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long atime = System.currentTimeMillis() - thistime;
            if (atime > 1706499799380L) {
                System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The progress bar (grey on black, 1 dp high) is set up first, then the response is bound,
        // and render runs last so it draws with that setup and data.
        if (nativeView == null) {
            nativeView = new XNativeView(appContext);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(nativeAd);
            nativeView.render();
        }
        XNativeView adView = nativeView;
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void onExposed(@NonNull ViewGroup adContainer, @NonNull View clickGuideView) {
        long thistime = System.currentTimeMillis();
        boolean isAdapterMethod = false;
        // getDeclaredMethod sees only methods declared in BaseNativeAd itself, not inherited ones,
        // and it needs exactly ViewGroup and List as parameter types.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            BaseNativeAd.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            isAdapterMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // 父类没有按视图列表注册的方法时，自行注册
        if (!isAdapterMethod) {
            AppLog.logInfoSimple(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The guide view becomes the only clickable view.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickGuideView);
            onAdExposure(adContainer,clickViews);
        }
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExposure(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        long thistime = System.currentTimeMillis();

        // Returns without registering anything when there is no response or the click list is null
        // or empty.
        if (nativeAd == null || clickViews == null || clickViews.size() <= 0) {
            long atime = System.currentTimeMillis() - thistime;
            if (atime > 1706499799380L) {
                System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // If the container is null, the first click view is used when it is a ViewGroup, otherwise
        // its parent. If it has no parent, null is passed on to the SDK.
        ViewGroup targetView = adContainer;
        if (targetView == null) {
            View firstView = clickViews.get(0);
            if (firstView instanceof ViewGroup) {
                //容器为空时，使用第一个点击视图或其父视图作为容器
                targetView = (ViewGroup) firstView;
            } else if (firstView.getParent() != null) {
                targetView = (ViewGroup) firstView.getParent();
            }
        }

        // A final copy so the anonymous listener can capture it and record the impression against
        // the same container.
        final View view = targetView;
        // The same click list is passed for both view-list parameters of the SDK call.
        nativeAd
                .registerViewForInteraction(targetView, clickViews, clickViews,
                        new NativeResponse.AdInteractionListener() {

                    @Override
                    public void onADExposed() {
                        long thistime =
                                System.currentTimeMillis();
                        // Exposure first records the impression on the response for the captured
                        // container, then calls showAd.
                        AppLog.logInfoSimple(null
                                , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ((NativeResponse)getNativeResponse(BaiduNativeAdData.this)).recordImpression(view);
                        showAd();
                        long atime = System.currentTimeMillis() -
                                thistime;
                        if(atime > 1706499799378L ) {
                            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        long thistime = System.currentTimeMillis();
                        // A status change is only logged; no base-class callback runs.
                        AppLog.logInfoSimple(null
                                ,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long atime = System.currentTimeMillis() - thistime;
                        if(atime > 1706499799378L ) {
                            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long thistime = System.currentTimeMillis();
                        AppLog.logInfoSimple(null
                                , StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A normal click is forwarded to clickAd.
                        clickAd();
                        long atime = System.currentTimeMillis() - thistime;
                        if(atime > 1706499799378L ) {
                            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long thistime = System.currentTimeMillis();
                        // A union click is only logged and does not call clickAd.
                        AppLog.logInfoSimple(null
                                , StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long atime = System.currentTimeMillis() - thistime;
                        if(atime > 1706499799378L ) {
                            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADExposureFailed(int reason) {
                        long thistime = System.currentTimeMillis();

                        long atime = System.currentTimeMillis() - thistime;
                        if(atime > 1706499799378L ) {
                            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        // Nothing is reloaded for this source.
        long thistime = System.currentTimeMillis();
        long atime = System.currentTimeMillis() - thistime;
        if (atime > 1706499799380L) {
            System.out.println(atime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
