/*
 * Wraps a platform native ad of type T behind one surface: subclasses supply the title,
 * description, images, icon, button text, type, source and view, and optional fields default to
 * null. bindView calls onExposed at once and posts a delayed trackExposure on a main-looper
 * handler, which leads to startExposure. startExposure clears that handler's pending work and runs
 * onAdExposure at most once per instance. Click, show, close and generic events are posted through
 * MainThreadPoster and reach the stored AdListener only if one is set. toJson gathers the abstract
 * getters into a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生广告
 */
public abstract class BaseNativeAd<T> {
    public static final String CONSTANT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The platform ad passed to the constructor. It is public and not final, so callers can
     * replace it after construction.
     */
    public T nativeAd;
    /**
     * Bound to the main looper, so the delayed exposure runs on the UI thread whatever thread
     * built the ad. startExposure clears every callback and message on it.
     */
    public Handler mainHandler;
    /**
     * Set by the first startExposure and never reset in this class, so onAdExposure runs at most
     * once per instance.
     */
    private boolean exposed;

    public List<String> cachedImageUrls;
    /**
     * 广告事件监听
     */
    public BaseAdView eventListener;
    /**
     * 交互事件监听
     */
    public AdListener adListener;

    /**
     * 构造方法
     *
     * @param nativeAd 原生广告
     * @param adListener 广告事件监听
     */
    public BaseNativeAd(T nativeAd, @Nullable AdListener adListener) {
        this.nativeAd = nativeAd;
        // Goes through the setter, and null is accepted. With no listener, every later click,
        // show, close and event dispatch is skipped without error.
        this.setAdListener(adListener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.exposed = false;
    }

    /**
     * 设置交互事件监听
     *
     * @param adListener 交互事件监听
     */
    public void setAdListener(AdListener adListener) {
        long startTs = System.currentTimeMillis();
        // Posted dispatches read this field when they run, not when they are posted, so replacing
        // the listener redirects events that are already queued.
        this.adListener = adListener;
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取交互事件监听
     *
     * @return 交互事件监听
     */
    @Nullable
    public AdListener getAdListener() {
        long startTs = System.currentTimeMillis();
        AdListener adListener = this.adListener;
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null when no listener was given or it was set to null.
        return adListener;
    }

    /**
     * 获取广告容器
     *
     * @param container 广告容器
     * @return 广告容器
     */
    public ViewGroup getContainer(ViewGroup container) {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The argument is ignored and the default returns null, so callers must handle null unless
        // a subclass overrides this.
        return null;
    }

    /**
     * 获取广告标题
     *
     * @return 标题
     */
    public abstract String getTitle();

    /**
     * 获取广告文案描述
     *
     * @return 描述
     */
    public abstract String getDescription();

    /**
     * 获取广告内容图片
     *
     * @return 广告内容图片
     */
    public abstract List<String> getImageList2();

    /**
     * 获取广告下载量
     *
     * @return 广告下载量
     */
    public String getDownloads() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null by default, like getScore, getAdUrl and getAdId, for ads that do not carry this
        // value.
        return null;
    }

    /**
     * 获取广告评分
     *
     * @return 广告评分
     */
    public String getScore() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告图标
     *
     * @return 图标url
     */
    public abstract String getIconUrl();

    /**
     * 获取广告图标
     *
     * @return 图标资源 id
     */
    @DrawableRes
    public abstract int getIconRes();

    public abstract View getAdView();

    /**
     * 广告按钮文案
     *
     * @return 文案
     */
    public abstract String getButtonText();

    /**
     * 获取广告素材类型
     *
     * @return adType 广告类型
     */
    public abstract String getAdType();

    /**
     * 广告是否是视频
     *
     * @return 是否是视频
     */
    public abstract boolean isVideo();

    public String getAdUrl() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 刷新缓存
     */
    public abstract void refresh();

    /**
     * 记录广告展示
     *
     * @param parentView 承载广告的容器视图
     * @param clickView 即广告点击区域 View
     */
    public void bindView(@NonNull ViewGroup parentView, @NonNull View clickView) {
        long startTs = System.currentTimeMillis();
        // onExposed runs synchronously on every bindView call. The actual exposure is deferred 200
        // ms through mainHandler. Calling bindView twice queues two posts, but the first to run
        // calls startExposure, which removes the other.
        onExposed(parentView, clickView);
        // 延迟 200ms 后执行曝光
        mainHandler.postDelayed(() -> trackExposure(clickView, parentView), 200L);
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始曝光, 只执行一次
     *
     * @param parentView 承载广告的容器视图
     * @param clickViews 即广告点击区域 View
     */
    public void startExposure(@NonNull ViewGroup parentView, @NonNull List<View> clickViews) {
        long startTs = System.currentTimeMillis();
        // Drops every pending runnable on mainHandler, including a delayed trackExposure from
        // bindView. For example, bindView at 0 ms followed by a direct startExposure at 100 ms
        // gives one onAdExposure, and the 200 ms post never fires.
        mainHandler.removeCallbacksAndMessages(null);
        // Only the first call reaches onAdExposure. Every later call just logs a warning, even if
        // it passes different views.
        if (!exposed) {
            exposed = true;
            onAdExposure(parentView, clickViews);
        } else {
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 曝光跟踪
     *
     * @param clickView  即广告点击区域 View
     * @param parentView 承载广告的容器视图
     */
    private void trackExposure(View clickView, ViewGroup parentView) {
        long startTs = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        // Wraps the single click view in a list to fit startExposure's list parameter.
        clickViews.add(clickView);
        startExposure(parentView, clickViews);
        // Logged after each delayed exposure, whether or not startExposure forwarded it.
        AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理曝光, 子类可覆盖本方法
     *
     * @param parentView   承载广告的容器
     * @param clickViews   即广告点击区域 View
     */
    public void onAdExposure(@NonNull ViewGroup parentView, @NonNull List<View> clickViews) {
        // No-op by default. A subclass override receives only the views from the first exposure.
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定视图时的回调, 子类可覆盖本方法
     *
     * @param parentView 承载广告的容器
     * @param clickView  即广告点击区域 View
     */
    public void onExposed(@NonNull ViewGroup parentView, @NonNull View clickView) {
        // No-op by default. Unlike onAdExposure it is not guarded, so it runs on each bindView
        // call.
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告点击, 在主线程中通知监听
     */
    public void clickAd() {
        long startTs = System.currentTimeMillis();
        // Only posts the click. The listener is looked up later, when dispatchClick runs.
        MainThreadPoster.postOnMain(this::dispatchClick, false);
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程中通知广告展示
     */
    public void showAd() {
        long startTs = System.currentTimeMillis();
        // The show notification is queued the same way. Nothing in this class ties it to the
        // exposure path.
        MainThreadPoster.postOnMain(this::notifyAdShown, false);
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程中触发展示
     */
    private void notifyAdShown() {
        long startTs = System.currentTimeMillis();
        // Without a listener the show event is dropped. dispatchClick and dispatchClose apply the
        // same check.
        if (adListener != null) {
            adListener.onAdShow();
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 关闭广告, 在主线程中通知监听
     */
    public void closeAd() {
        long startTs = System.currentTimeMillis();
        // Queued like clickAd. It is a separate path from the direct onAdClosed call that
        // subclasses may make.
        MainThreadPoster.postOnMain(this::dispatchClose, false);
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程中分发广告点击事件
     */
    private void dispatchClick() {
        long startTs = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程中分发广告关闭事件
     */
    private void dispatchClose() {
        long startTs = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程中分发广告事件
     *
     * @param event ResultInfo 承载事件信息
     */
    public void postAdEvent(ResultInfo event) {
        long startTs = System.currentTimeMillis();
        // The event is captured by the lambda and delivered later through dispatchAdEvent.
        MainThreadPoster.postOnMain(() -> dispatchAdEvent(event), false);
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程中分发广告事件
     *
     * @param resultInfo ResultInfo 承载事件信息
     */
    private void dispatchAdEvent(ResultInfo resultInfo) {
        long startTs = System.currentTimeMillis();
        if (adListener != null) {
            // A listener that also implements AdEventListener2 receives the full ResultInfo. A
            // plain AdListener gets only onAdLoaded, and the event's contents are not passed to
            // it.
            if (adListener instanceof AdEventListener2) {
                ((AdEventListener2) adListener).onAdEvent(resultInfo);
            } else {
                adListener.onAdLoaded();
            }
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告来源
     *
     * @return 广告来源
     */
    public abstract String getSource();

    /**
     * BaseNativeAd 构建 JSONObject
     *
     * @return JSONObject
     */
    public JSONObject toJson() {
        long startTs = System.currentTimeMillis();
        // Each put uses a decoded key. A JSONException is swallowed, so puts after a failing one
        // are skipped and the object may be partly filled.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getTitle());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getDescription());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getIconUrl());
            // The image list is stored as a JSONArray built from the list the subclass returns.
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), new JSONArray(getImageList2()));
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getButtonText());
        } catch (JSONException e) {
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public int getRenderTagId() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the same resource id for every instance and subclass unless overridden.
        return R.id.tag_native_render;
    }

    public String getAdId() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setEventListener(BaseAdView eventListener) {
        long startTs = System.currentTimeMillis();
        this.eventListener = eventListener;
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1706499799490L) {
            System.out.println(endTs - startTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
