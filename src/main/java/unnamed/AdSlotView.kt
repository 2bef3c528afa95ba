/*
 * Wraps an AdController for one ad slot: it turns an AdRequest2 into the controller's
 * configuration and passes controller events back to the slot's callback. The init block builds a
 * ViewStateHolder from the request's container, view-source provider and pending flag, then gives
 * it to the controller along with a NamedValue for the slot id and an AdListenerRelay. Load and
 * show requests wait in ReadyGate.runWhenIdle, keyed by slot id. The companion's startAdLoad and
 * startRewardFlow then check the ad provider and AdDisplayLimiter before reaching the controller,
 * and otherwise post a callback message. For reward-video sources, ReadyGate's ready flag is set
 * to false before attach, display, re-request and close, and back to true when the ad is shown.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType

/**
 * The controller is created once in init and never replaced; onAdRequest reconfigures it through
 * showWithConfig rather than building a new one.
 */
internal class AdSlotView(request: AdRequest2) : AdInstance(request) {

    /**
     * Assigned in init, so it exists before any override runs; getAdInfo, isAdReady and the
     * companion flows all read loader state through it.
     */
    private val adController: AdController

    init {
        // 创建适配器
        val adapter = NamedValue(request.slotId)

        // View状态和容器配置
        val stateConfig = ViewStateHolder()
        // The container is copied only when the request supplies one; otherwise the holder keeps
        // its own default.
        request.container?.let { configContainer ->
            stateConfig.container = configContainer
        }

        // With a source provider, the state becomes a factory lambda that ignores pos and adInfo
        // and builds the view from context, root and the provider through createAdView.
        request.sourceProvider?.let { adViewBuilder ->
            stateConfig.state = TransitionState { pos: Int, context: Context?, root: ViewGroup?, adInfo: BaseNativeAd<*>? ->
                createAdView(adViewBuilder, pos, context, root, adInfo)
            }
        }

        // Reading isPending is wrapped so that any Throwable leaves the holder's pending value
        // untouched instead of aborting construction.
        try {
            stateConfig.pending = request.isPending
        } catch (ignored: Throwable) {
            // 忽略异常
        }

        // 监听器适配器
        val eventAdapter = AdListenerRelay(request, this)

        // The relay holds this instance, so each event reaches whichever callback is set on the
        // slot when the event fires, not the one present at construction.
        adController = AdController(request.context, adapter, stateConfig, eventAdapter)
    }


    override fun onAdResume() {
        adController.cancel()
    }

    override fun onAdLoad() {
        // The load waits until ReadyGate lets this slot id run; the relay's onAdLoaded and
        // onAdFailed both call finishTagAsync with the same id, pairing with this call.
        ReadyGate.getInstance().runWhenIdle(adRequest.slotId) {
            startAdLoad(this@AdSlotView)
        }
    }

    override fun onAdShow() {
        // Uses the same gating as onAdLoad, but the deferred step is startRewardFlow, which ends
        // in adController.activate() rather than loadAd().
        ReadyGate.getInstance().runWhenIdle(adRequest.slotId) {
            startRewardFlow(this@AdSlotView)
        }
    }

    override fun onAdPause() {
        adController.resume()
    }

    /**
     * Builds a fresh AdInfo2 on each call; fields keep AdInfo2 defaults when the controller has no
     * loader or no source info, so before any load the result has no source name or type set.
     */
    override fun getAdInfo(): AdInfo2 {
        val adInfo = AdInfo2()
        val adLoader = adController.getAdLoader()
        if (adLoader != null) {
            val adSource = adLoader.getFeature()
            // A loader without a feature gives a null source name, while ecpm, position id and
            // source id are still copied.
            val name = if (adSource != null) adSource.sourceName else null
            val ecpm = adLoader.getEcpm()
            val positionId = adLoader.getPositionId()
            val sourceId = adLoader.getSourceId()

            adInfo.setSourceName(name)
            adInfo.setEcpm(ecpm)
            adInfo.setPositionId(positionId)
            adInfo.setSourceId(sourceId)
        }

        // 广告源类型
        val sourceInfo = adController.getAdInfo()
        if (sourceInfo != null) {
            val appKey = sourceInfo.getAppKey()
            adInfo.setAppKey(appKey)
            val source = sourceInfo.getSource()
            if (source != null) {
                // As an expression, this when must be exhaustive over AdSourceType, so a new
                // constant there must be mapped here before the code compiles; trackRewardVideo
                // depends on REWARD_VIDEO mapping to its namesake.
                val sourceType = when (source) {
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                }
                adInfo.setSourceType(sourceType)
            }
        }
        return adInfo
    }

    override fun onAdAttach(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.slotId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clears the reward-video ready flag before the controller shows, using the source type
        // that getAdInfo reports at this moment.
        trackRewardVideo()
        adController.show(activity)
    }

    override fun onAdDetach() {
        adController.preload()
    }

    override fun onAdDisplay(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.slotId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackRewardVideo()
        adController.showAd(activity)
    }

    override fun onAdDestroy() {
        adController.destroy()
    }

    override fun onAdRequest(activity: Activity?, newRequest: AdRequest2) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.slotId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackRewardVideo()
        // A new holder is built from newRequest instead of reusing the init one, so container,
        // view factory and pending flag come only from the new request, and its factory uses
        // createAdViewForLoad.
        val build = ViewStateHolder()
        newRequest.container?.let { container -> build.container = container }
        newRequest.sourceProvider?.let { builder ->
            build.state = TransitionState { pos: Int, context: Context?, root: ViewGroup?, adInfo: BaseNativeAd<*>? ->
                createAdViewForLoad(builder, pos, context, root, adInfo)
            }
        }
        try {
            build.pending = newRequest.isPending
        } catch (ignored: Throwable) {
            // 忽略异常
        }
        // Only the view configuration changes; the relay still holds the original adRequest, so
        // its ReadyGate calls keep using the slot id from construction.
        adController.showWithConfig(activity, build)
    }

    override fun isAdReady(): Boolean {
        // Returns false when the controller has no loader yet, instead of failing.
        return adController.getAdLoader()?.isReady() ?: false
    }

    override fun getAdInstance(): AdLoader? {
        return adController.getAdLoader()
    }

    /**
     * 激励视频广告时将就绪状态设为 false
     */
    private fun trackRewardVideo() {
        // The source type is recomputed through getAdInfo on every call, so the flag changes only
        // when the controller currently holds reward-video source info.
        val adInfo = getAdInfo()
        if (adInfo.getSourceType() === AInfoAdSourceType.REWARD_VIDEO) {
            ReadyGate.getInstance().setReady(false)
        }
    }

    /**
     * 激励视频广告时将就绪状态设为 true
     */
    private fun trackRewardVideoStart() {
        // Counterpart of trackRewardVideo, reached from the relay's onAdShow through
        // triggerTracking.
        val adInfo = getAdInfo()
        if (adInfo.getSourceType() === AInfoAdSourceType.REWARD_VIDEO) {
            ReadyGate.getInstance().setReady(true)
        }
    }

    /**
     * Maps controller events onto the slot's callback; every callback read is null-checked, so
     * with no callback set only the ReadyGate and tracking side effects still happen.
     */
    internal class AdListenerRelay(
        private val adRequest: AdRequest2,
        private val adSlotView: AdSlotView
    ) : AdEventListener2 {

        override fun onSkippedVideo() {
            adSlotView.callback?.onAdSkipped()
        }

        /**
         * Generic result events trigger neither a callback nor tracking.
         */
        override fun onAdEvent(resultInfo: ResultInfo?) {
        }

        override fun onAdShow() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.slotId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Sets the reward-video ready flag back to true before onAdShown is sent.
            triggerTracking(adSlotView)
            adSlotView.callback?.onAdShown()
        }

        override fun onAdShowFailed(resultInfo: ResultInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.slotId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (if (resultInfo == null) "" else (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resultInfo))
            // The code falls back to CodeMessage's own default when resultInfo or its code is
            // null, so a null resultInfo gives a null message and the default code.
            adSlotView.callback?.onAdError(CodeMessage().apply {
                message = resultInfo?.message
                code = resultInfo?.code ?: code
            })
        }

        override fun onAdClicked() {
            val callback = adSlotView.callback
            if (callback != null) {
                callback.onAdClicked()
            }
        }

        override fun onAdClosed() {
            // 追踪广告关闭
            trackAdClose(adSlotView)

            val callback = adSlotView.callback
            if (callback != null) {
                callback.onAdClosed()
            }
        }

        override fun onAdFailed(message: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.slotId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Both load outcomes call finishTagAsync for the slot id, pairing with runWhenIdle in
            // onAdLoad whether the load succeeds or fails.
            ReadyGate.getInstance().finishTagAsync(adRequest.slotId)
            val callback = adSlotView.callback
            if (callback != null) {
                callback.onAdMessage(message)
            }
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.slotId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Same ReadyGate step as onAdFailed, taken before the loaded callback.
            ReadyGate.getInstance().finishTagAsync(adRequest.slotId)
            val callback = adSlotView.callback
            if (callback != null) {
                callback.onAdLoaded()
            }
        }

        override fun onAdPaused() {
            val callback = adSlotView.callback
            if (callback != null) {
                callback.onAdDismissed()
            }
        }

        override fun onRewardFinish() {
            val callback = adSlotView.callback
            if (callback != null) {
                callback.onAdReward()
            }
        }

        override fun onError(adError: AdError2?) {
            val callback = adSlotView.callback
            if (callback != null) {
                callback.onAdStateChanged()
            }
        }

        /**
         * This overload without a ResultInfo only clears the reward-video ready flag and sends
         * nothing to the callback.
         */
        override fun onAdShowFailed() {
            // 追踪广告关闭请求
            trackAdClose(adSlotView)
        }

        override fun onVideoFinish() {
            val callback = adSlotView.callback
            if (callback != null) {
                callback.onAdVisibilityChanged()
            }
        }
    }

    /**
     * The helpers are static and take the slot explicitly, so ReadyGate and BackgroundExecutor2
     * lambdas can call them.
     */
    companion object {

        private fun reportAdShown(adSlotView: AdSlotView) {
            val callback = adSlotView.callback
            if (callback != null) {
                callback.onAdMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        /**
         * Checks in order: if the provider reports the slot as shown, reportAdShown posts a
         * message; else if AdDisplayLimiter.shouldShowAd returns true, notifyAdFailed posts one;
         * the controller is activated only when both checks are false.
         */
        private fun startRewardFlow(adSlotView: AdSlotView) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotView.adRequest.slotId
            val componentService = ComponentManager.getInstance().getAdProvider()
            if (componentService.isAdShown(adSlotView.adRequest.slotId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotView.adRequest.slotId
                // Callback messages are handed to BackgroundExecutor2.post rather than called
                // inline.
                BackgroundExecutor2.post { reportAdShown(adSlotView) }
            } else if (AdDisplayLimiter.getInstance().shouldShowAd(adSlotView.adRequest.slotId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotView.adRequest.slotId
                BackgroundExecutor2.post { notifyAdFailed(adSlotView) }
            } else {
                adSlotView.adController.activate()
            }
        }

        private fun notifyAdFailed(adSlotView: AdSlotView) {
            val adListener = adSlotView.callback
            if (adListener != null) {
                adListener.onAdMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        /**
         * Uses the same decision order as startRewardFlow, with notifyAdClosed and
         * notifyAdCompleted as the message paths; only when both checks are false does the
         * controller start loadAd().
         */
        private fun startAdLoad(adSlotView: AdSlotView) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotView.adRequest.slotId
            val componentService = ComponentManager.getInstance().getAdProvider()
            if (componentService.isAdShown(adSlotView.adRequest.slotId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotView.adRequest.slotId
                BackgroundExecutor2.post { notifyAdClosed(adSlotView) }
            } else if (AdDisplayLimiter.getInstance().shouldShowAd(adSlotView.adRequest.slotId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotView.adRequest.slotId
                BackgroundExecutor2.post { notifyAdCompleted(adSlotView) }
            } else {
                adSlotView.adController.loadAd()
            }
        }

        private fun notifyAdCompleted(adSlotView: AdSlotView) {
            val adListener = adSlotView.callback
            if (adListener != null) {
                adListener.onAdMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun notifyAdClosed(adSlotView: AdSlotView) {
            val adListener = adSlotView.callback
            if (adListener != null) {
                adListener.onAdMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun createAdViewForLoad(
            adViewBuilder: AdSourceProvider,
            pos: Int,
            context: Context?,
            root: ViewGroup?,
            adInfo: BaseNativeAd<*>?
        ): BaseAdView {
            // Ignores pos and adInfo; each call builds a new NativeAdViewFactory from context,
            // root and the provider.
            return NativeAdViewFactory(context, root, adViewBuilder).create()
        }

        private fun createAdView(
            adViewBuilder: AdSourceProvider,
            pos: Int,
            context: Context?,
            root: ViewGroup?,
            adInfo: BaseNativeAd<*>?
        ): BaseAdView {
            // Same construction as createAdViewForLoad; the init holder uses this one and
            // onAdRequest uses the other.
            return NativeAdViewFactory(context, root, adViewBuilder).create()
        }

        /**
         * 触发广告追踪
         */
        fun triggerTracking(adSlotView: AdSlotView) {
            // Called from the relay's onAdShow.
            adSlotView.trackRewardVideoStart()
        }

        /**
         * 追踪广告关闭
         */
        fun trackAdClose(adSlotView: AdSlotView) {
            // Called from the relay on onAdClosed and on the parameterless onAdShowFailed.
            adSlotView.trackRewardVideo()
        }
    }
}
