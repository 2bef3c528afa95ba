/*
 * Loads one template feed ad from the GDT SDK, sends its bid price to the parent loader, shows the
 * ad in a container and passes auction results back to the SDK. reportFinish builds a callback
 * listener, sizes the ad to the container width and requests one ad. The onADLoaded callback
 * stores the first returned view in adView, and showAd, dispatchLoad, notifyLoaded,
 * getResponseJson and destroyAdView all read it later. So those methods only act after a
 * successful load, and showAd hands the view to a remove listener that destroys it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通模板 Feed 广告实现类。
 * <p>
 * 负责加载、渲染和管理模板广告的生命周期，
 * 包括 {@link NativeExpressADView} 的创建、竞价通知以及资源销毁。
 * 继承自 {@link GdtAuctionAdLoader}。
 * </p>
 * <p>
 * 各方法末尾的耗时检查阈值极大，实际不会触发输出。
 * </p>
 */
public class NativeExpressAd extends GdtAuctionAdLoader {

    /** 广点通模板广告视图实例，加载成功后持有。 */
    private NativeExpressADView adView;

    /**
     * 构造函数。
     *
     * @param appContext   上下文
     * @param feature      广告功能参数
     * @param itemConfig   广告位配置项
     * @param adListener   广告状态监听器
     * @param viewState    视图状态持有者，提供广告容器
     * @param posId        传给父类的标识
     */
    public NativeExpressAd(Context appContext,
                           BaseFeature feature,
                           PositionConfigBean.PositionConfigItem itemConfig,
                           AdListener adListener,
                           ViewStateHolder viewState,
                           String posId) {
        // All arguments go to the parent unchanged. Fields this class reads later, such as
        // context, viewState, positionId, adPosition, logTag, adListener, lossPriceCent and
        // loadSucceeded, are not declared here, so they are inherited from the parent.
        super(appContext, feature, itemConfig, adListener, viewState, posId);
    }

    /**
     * 执行广点通模板广告加载流程。
     * <p>
     * 创建 {@link NativeExpressAD} 实例，设置视频自动播放策略，
     * 然后调用 {@code loadAD} 发起请求。加载结果通过以下回调返回：
     * <ul>
     *   <li>{@code onADLoaded} - 广告加载成功，提取广告视图并上报竞价信息</li>
     *   <li>{@code onNoAD} - 无可用广告，通知加载失败并记录错误</li>
     *   <li>{@code onADExposure} - 广告曝光回调</li>
     *   <li>{@code onADClicked} - 广告点击回调</li>
     *   <li>{@code onRenderSuccess} - 渲染成功</li>
     *   <li>{@code onRenderFail} - 渲染失败</li>
     *   <li>{@code onADClosed} - 广告关闭回调</li>
     *   <li>{@code onADLeftApplication} - 引导跳转外部应用</li>
     * </ul>
     * </p>
     */
    @Override
    public void reportFinish() {
        // Start time for the timing check at the end of this method. Each callback below declares
        // its own local with the same name, so the callbacks time only themselves.
        long currentTimeMillis = System.currentTimeMillis();

        // The listener must exist before the SDK object because the NativeExpressAD constructor
        // takes it. Load results reach this class only through these callbacks, not through a
        // return value of loadAD.
        NativeExpressAD.NativeExpressADListener nativeExpressADListener =
                new NativeExpressAD.NativeExpressADListener() {

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null list and an empty list both count as failure. Only index 0 is
                        // kept, which matches the request for a single ad below.
                        if (adList != null && !adList.isEmpty()) {
                            adView = adList.get(0);
                            // Bound data can be null; then no price is reported, but the load
                            // still counts as a success.
                            AdData adData = adView.getBoundData();
                            if (adData != null) {
                                reportPrice(adData.getECPM(), adData.getECPMLevel());
                            }
                            // Extra info from the view goes to the parent before the success flag
                            // is set and before the listener is told.
                            applyExtraParams(adView.getExtraInfo());
                            // The flag is set before onAdLoaded, so anything the listener runs
                            // sees the loaded state.
                            loadSucceeded = true;
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            // Reached for both the null and the empty list, so the listener is
                            // never told about a load that produced no view.
                            notifyLoadFailed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1706499799228L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Runs before the failure is reported and before notifyLoadFailed, with an
                        // empty URL and fixed numeric arguments.
                        loadUrlWithParams("", 0, 3);
                        // The SDK error code and message are joined around a decoded string into
                        // one failure text.
                        reportFailure(error.getErrorCode() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                error.getErrorMsg());
                        notifyLoadFailed();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1706499799228L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1706499799228L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1706499799228L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1706499799228L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1706499799228L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1706499799228L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1706499799228L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

        // 优先使用 Activity，缺失时回退到应用上下文
        ContextWrapper activity = getActivity();
        Context finalAppContext = activity != null ? activity : context;

        // The 320 dp default is used when there is no holder or container, or when its inner width
        // is not positive, for example a container that is not laid out yet and reports width 0.
        int displayWidthDp = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup adContainer = viewState.getContainer();
            int viewWidth = adContainer.getWidth();
            int paddingLeft = adContainer.getPaddingLeft();
            int paddingRight = adContainer.getPaddingRight();
            // Inner width is the width minus both paddings. For example, 1080 px with 30 px
            // padding on each side gives 1020 px, which px2dp turns into 340 dp on a density of 3.
            int containerWidth = viewWidth - paddingLeft - paddingRight;
            if (containerWidth > 0) {
                displayWidthDp = SizeUtils.px2dp(containerWidth);
            }
        }

        NativeExpressAD nativeExpressAD;
        // TextUtils.isEmpty treats null as empty, so a null or empty adPosition picks the
        // four-argument constructor. Otherwise adPosition is passed as an extra last argument.
        if (TextUtils.isEmpty(adPosition)) {
            // The width is fixed in dp and ADSize.AUTO_HEIGHT lets the height follow the rendered
            // content.
            nativeExpressAD = new NativeExpressAD(finalAppContext, new ADSize(displayWidthDp, ADSize.AUTO_HEIGHT), positionId, nativeExpressADListener);
        } else {
            nativeExpressAD = new NativeExpressAD(finalAppContext, new ADSize(displayWidthDp, ADSize.AUTO_HEIGHT), positionId, nativeExpressADListener, adPosition);
        }
        // The video option applies to every ad this object loads: autoplay starts muted, and the
        // policy is passed as a raw int.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Asks for a single ad, and onADLoaded keeps only the first entry of the list.
        nativeExpressAD.loadAD(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向广点通 SDK 发送竞价失败通知。
     *
     * @param winnerId 作为竞胜方标识传给 SDK
     * @param winPrice 作为竞胜价格传给 SDK
     */
    @Override
    public void dispatchLoad(String winnerId, int winPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded view, nothing is logged and no loss notice is sent.
        if (adView != null) {
            AppLog.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // The SDK call takes the price first, then a fixed int, then the winner id, which is a
            // different order from this method's parameters.
            adView.sendLossNotification(winPrice, 1, winnerId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前广告对象是否可用。
     *
     * @return 始终返回 true
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true without looking at adView or loadSucceeded, so callers cannot use this
        // method to tell whether an ad has loaded.
        return true;
    }

    /**
     * 展示广告视图。
     * <p>
     * 渲染广点通模板广告视图并将其添加到目标容器中，包裹在居中布局内；
     * 同时通过 {@link ViewRemoveUtils} 注册回调，回调中销毁 {@link NativeExpressADView}。
     * 若广告视图已有父容器或尚未加载，则忽略展示请求。
     * </p>
     *
     * @param activity 当前 Activity，用于创建居中布局容器
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A view that already has a parent has been shown before, so a second call does nothing. A
        // missing view, holder or container also makes the call a no-op.
        if (adView != null && adView.getParent() == null && viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                // render is called before the view is attached to any parent.
                adView.render();
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // The wrapper is built from the Activity passed in here, not from the context used
                // for loading. In the container it spans the full width, wraps its content height
                // and is centred.
                FrameLayout centerLayout = new FrameLayout(activity);
                containerParams.gravity = Gravity.CENTER;
                container.addView(centerLayout, containerParams);

                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                adParams.gravity = Gravity.CENTER;
                // The ad view wraps its own content and is centred inside the full-width wrapper,
                // so an ad narrower than the container sits in the middle.
                centerLayout.addView(adView, adParams);

                // destroyAdView is tied to the wrapper and the ad view through the remove
                // listener, so the SDK view is destroyed without an explicit call from the caller.
                ViewRemoveUtils.setupRemoveListener(centerLayout, adView, () -> {
                    destroyAdView();
                });
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射依次访问 {@link NativeExpressADView} 内部的多层字段，
     * 取出包含广告数据的 {@link JSONObject}。
     *
     * @return 广告响应的 JSONObject 对象
     * @throws Throwable 反射访问字段失败时抛出异常
     */
    public JSONObject getResponseJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Must be called after a successful load. With no view, view.getClass() throws a
        // NullPointerException, which leaves through the throws clause.
        NativeExpressADView view = adView;
        Object firstLevel = ReflectUtils2.getFieldValue(view, view.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondLevel = ReflectUtils2.getFieldValue(firstLevel, firstLevel.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The third and fourth fields are looked up on the superclass of the runtime type, because
        // they are declared there rather than on the concrete class.
        Object thirdLevel = ReflectUtils2.getFieldValue(secondLevel, secondLevel.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the final field does not hold a JSONObject, the cast throws a ClassCastException to
        // the caller.
        JSONObject responseJson = (JSONObject) ReflectUtils2.getFieldValue(thirdLevel, thirdLevel.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseJson;
    }

    /**
     * 返回广告的原始响应数据。
     *
     * @return 广告响应的 JSONObject 对象
     * @throws Throwable 反射访问字段失败时抛出异常
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Pure delegation: any reflection or cast error from getResponseJson reaches the caller
        // unchanged, and the time taken includes that call.
        JSONObject responseJson = getResponseJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseJson;
    }

    /**
     * 向广点通 SDK 发送竞价胜出通知，价格取自 {@code lossPriceCent}。
     */
    @Override
    public void notifyLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adView != null) {
            // The inherited lossPriceCent is sent as the win price. No notice is sent when there
            // is no loaded view.
            adView.sendWinNotification(lossPriceCent);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the remove callback set up in showAd, and does nothing if no view was loaded.
     */
    private void destroyAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adView != null) {
            // The field keeps its reference after destroy, so later calls such as dispatchLoad or
            // notifyLoaded still find a non-null view.
            adView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799229L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
