/*
 * Adapts a Kuaishou KsNativeAd to the BaseNativeAd interface, turning SDK data and callbacks into
 * the base class's getters and events. onExposed uses reflection to check whether BaseNativeAd
 * declares a named method taking (ViewGroup, List). Only when it does not, onExposed wraps the
 * single view in a list and calls onAdExposure. onAdExposure registers the views with the SDK and
 * forwards its click and show callbacks to clickAd and showAd. The getters read from the wrapped
 * nativeAd, and getImageList2 stores image URLs in cachedImageUrls on its first call.
 */
package unnamed;

import com.talratra.guang.adsource.kuaishousource.R;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>快手信息流广告封装</p>
 */
public class KsNativeAdWrapper extends BaseNativeAd<KsNativeAd> {
    /**
     * <p>构造方法</p>
     *
     * @param nativeAd 原生广告数据
     * @param listener 广告监听器
     */
    public KsNativeAdWrapper(KsNativeAd nativeAd, AdListener listener) {
        // Most methods below use nativeAd without a null check, so they throw if it is null. The
        // null checks exist only in onAdExposure.
        super(nativeAd, listener);
    }

    @Override
    public void onExposed(@NonNull ViewGroup container, @NonNull View view) {
        // 性能监控开始
        long startTime = System.currentTimeMillis();

        // Set only when the reflective lookup below finds the method.
        boolean methodFound = false;
        try {
            // 检查父类是否声明了接收 (ViewGroup, List) 的对应方法
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // When the method exists, nothing is registered here. Otherwise the single view becomes a
        // one-element list, which matches the List<View> that onAdExposure expects.
        if (!methodFound) {
            // 父类未声明该方法时，自行注册视图
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            List<View> viewList = new ArrayList<>();
            viewList.add(view);
            onAdExposure(container, viewList);
        }

        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onAdExposure(@NonNull ViewGroup container, @NonNull List<View> views) {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // A null nativeAd, or a null or empty views list, means no registration, so no click or
        // show events will ever reach this wrapper.
        if (nativeAd != null) {
            if (views != null && views.size() > 0) {
                // Fallback for a missing container. The first view is used if it is itself a
                // ViewGroup, otherwise its parent. If it has no parent, container stays null and
                // is passed to the SDK as is.
                if (container == null) {
                    View firstView = views.get(0);
                    if (firstView instanceof ViewGroup) {
                        container = (ViewGroup) firstView;
                    } else if (firstView.getParent() != null) {
                        container = (ViewGroup) firstView.getParent();
                    }
                }
                
                // The anonymous listener refers back to this wrapper, so SDK callbacks reach this
                // instance's clickAd and showAd.
                nativeAd.registerViewForInteraction(container, views, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ad) {
                        // 性能监控开始
                        long listenerStartTime = System.currentTimeMillis();
                        
                        // The SDK's View and KsNativeAd arguments are ignored; the click is
                        // reported through the base class.
                        clickAd();
                        
                        // 性能监控结束
                        long listenerDuration = System.currentTimeMillis() - listenerStartTime;
                        if (listenerDuration > 1706499799181L) {
                            System.out.println(listenerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onAdShow(KsNativeAd ad) {
                        // 性能监控开始
                        long listenerStartTime = System.currentTimeMillis();
                        
                        // Each SDK show callback triggers showAd once; any repeat handling is left
                        // to showAd.
                        showAd();
                        
                        // 性能监控结束
                        long listenerDuration = System.currentTimeMillis() - listenerStartTime;
                        if (listenerDuration > 1706499799181L) {
                            System.out.println(listenerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    // The download-tips callbacks only time themselves and trigger no events.
                    @Override
                    public void onDownloadTipsDialogShow() {
                        // 性能监控开始
                        long tipsStartTime = System.currentTimeMillis();
                        
                        // 性能监控结束
                        long tipsDuration = System.currentTimeMillis() - tipsStartTime;
                        if (tipsDuration > 1706499799181L) {
                            System.out.println(tipsDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        // 性能监控开始
                        long tipsStartTime = System.currentTimeMillis();
                        
                        // 性能监控结束
                        long tipsDuration = System.currentTimeMillis() - tipsStartTime;
                        if (tipsDuration > 1706499799181L) {
                            System.out.println(tipsDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
                        // 性能监控开始
                        long dialogStartTime = System.currentTimeMillis();
                        
                        // Always returns false, and the listener argument is never used.
                        boolean result = false;
                        
                        // 性能监控结束
                        long dialogDuration = System.currentTimeMillis() - dialogStartTime;
                        if (dialogDuration > 1706499799181L) {
                            System.out.println(dialogDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                });
            }
        }
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public View getAdView() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // Assigned unconditionally below, so the initial null is never returned from here.
        View videoView = null;
        
        //渲染视频时所需的参数配置
        KSAdVideoPlayConfigImpl ksAdVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        //是否静音播放
        ksAdVideoPlayConfig.setVideoSoundEnable(false);
        //获取视频view
        videoView = nativeAd.getVideoView(AppBootstrap.getAppContext(), ksAdVideoPlayConfig);
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // Returned exactly as the SDK gives it, with no null check.
        return videoView;
    }
    
    @Override
    public List<String> getImageList2() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // The list is built only once. An ad with no images stores an empty list, which is
        // non-null, so later calls skip the SDK and return that same empty list object.
        if (cachedImageUrls == null) {
            cachedImageUrls = new ArrayList<>();
            
            List<KsImage> imageList = nativeAd.getImageList();
            if (imageList != null) {
                // 遍历图片列表，添加图片地址
                for (KsImage image : imageList) {
                    // URLs are added in SDK order and unfiltered, so null or empty URLs end up in
                    // the list too.
                    cachedImageUrls.add(image.getImageUrl());
                }
            }
        }
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return cachedImageUrls;
    }
    
    /**
     * Returns the wrapped SDK object itself, not a copy, for callers that need SDK calls the base
     * interface does not cover.
     */
    public KsNativeAd getNativeAd() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // 获取原生广告数据
        KsNativeAd result = nativeAd;
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
    
    @Override
    public String getButtonText() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // 获取按钮文本
        String buttonText = nativeAd.getActionDescription();
        // A null or empty action description falls back to a decoded default label, so the button
        // text is never taken as empty from the SDK.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return buttonText;
    }

    @Override
    public String getSource() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        // Passed through from the SDK with no fallback or null check.
        String adSource =nativeAd.getAdSource();
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;

    }

    @Override
    public String getTitle() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        // The title comes from getAppName; no separate ad title is read.
        String appName = nativeAd.getAppName();
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }
    
    @Override
    public boolean isVideo() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();

        // Only interaction type 1 counts as video; every other value returns false.
        boolean isVideo = nativeAd.getInteractionType() == 1;

        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isVideo;
    }
    
    /**
     * Does nothing apart from timing itself, so calling refresh does not reload or change this ad.
     */
    @Override
    public void refresh() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public String getAdType() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        // A fixed decoded string, the same for every ad, and not read from nativeAd.
        String adType = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return adType;
    }
    
    @Override
    public String getIconUrl() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        // The icon URL is the app icon from the SDK, returned as is.
        String appIconUrl = nativeAd.getAppIconUrl();
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appIconUrl;
    }
    
    @Override
    public String getDescription() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        // The description text is returned straight from the SDK, with no fallback.
        String adDescription = nativeAd.getAdDescription();
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adDescription;
    }
    
    @Override
    public int getIconRes() {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        // A bundled drawable resource ID, the same for every ad, not a URL from the SDK.
        int appIconUrl = R.drawable.ygsdk_kuaishou_ad_tag;
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appIconUrl;
    }
}
