/*
 * Supplies the main-business service that the host app finds through its router path. Most answers
 * are fixed values or empty hooks; the real logic is in the channel checks, page opening, tab
 * creation and the permission check. Channel decisions compare ConfigConstants.iconLabel and the
 * id from ChannelReader2 against labels produced by StringDecoder. openMainPage writes
 * showStatusBar and restoreStatusBar reads it, so a URL-based value reaches restoreStatusBar only
 * after openMainPage has taken its web branch. Permission results travel through
 * PermissionCallback, and getBooleanCallback hands out a single cached BooleanResultCallback
 * unless a stored switch is off.
 */
package com.syvetor.idiom.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.idiom.permission.IdiomCheckPermissionActivity
import com.syvetor.idiom.web.IdiomWebInterface
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.BusinessEvent
import unnamed.BusinessModuleFactory
import unnamed.BusinessTabBean
import unnamed.BusinessTabConfig
import unnamed.ConfigConstants
import unnamed.AppContextHolder
import unnamed.AppSettings
import unnamed.ChannelReader2
import unnamed.DateUtils
import unnamed.ImmersiveUtils
import unnamed.JumpParams
import unnamed.PermissionRequester
import unnamed.ResultHolder
import unnamed.StringDecoder
import java.util.Date

/**
 * ARouter finds this service by this path string, so lookups by the host must use exactly the same
 * path.
 */
@Route(path = "/main_business/service/main")
class IdiomMainBusinessService : SensorMainBusinessService() {

    /**
     * Starts true, so restoreStatusBar does nothing until openMainPage sees a URL containing the
     * decoded marker and sets this to false.
     */
    private var showStatusBar = true

    /** Created lazily by getBooleanCallback() and reused afterwards. */
    private var cachedBooleanCallback: ResultHolder<Boolean>? = null

    override fun onMainNewIntent(activity: Activity, intent: Intent?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityResumed(activity: Activity?) {
    }


    /**
     * Every call goes straight to BusinessModuleFactory; nothing is cached here.
     */
    override fun getTabConfig(): BusinessTabConfig? {
        return BusinessModuleFactory.createTabConfig()
    }

    override fun isLoginRequired(): Boolean {
        return false
    }


    override fun updateFlag(flag: Boolean) {
    }


    override fun onBusinessEvent(fun1: BusinessEvent?) {
    }


    override fun isAdEnabled(): Boolean {
        return true
    }

    override fun isVipUser(): Boolean {
        return false
    }


    override fun isAuditMode(): Boolean {
        return false
    }

    /**
     * Returns null rather than false, which leaves the nullable answer unset instead of choosing
     * either value.
     */
    override fun isSplashRequired(): Boolean? {
        return null
    }

    /**
     * Forwards to the base class's handleConfig, so config handling is entirely what
     * SensorMainBusinessService does with the object, including a null one.
     */
    override fun onConfigReceived(jsonObject: JSONObject?) {
        super.handleConfig(jsonObject)
    }


    override fun isChannelEnabled(): Boolean {
        // Everything below depends on this stored flag; when it is false the method goes straight
        // to the final false without reading the label or channel.
        val legFlag = AppSettings.getInstance().getStoredFlag()
        if (legFlag) {
            val label: String = ConfigConstants.iconLabel
            // The prefix test runs before the when, so a label with this prefix returns true
            // whatever the channel id is.
            if (label.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return true
            }
            // Each group of labels requires its own channel value
            when (label) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    // Either of the two channel ids is accepted for this group. When neither
                    // matches, the branch ends without returning and control reaches the final
                    // false.
                    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader2.getChannelId(
                            AppContextHolder.getApplication())
                    ) {
                        return true
                    }
                    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader2.getChannelId(
                            AppContextHolder.getApplication())
                    ) {
                        return true
                    }
                }

                // Unlike the larger group, this branch returns the comparison directly, so a
                // mismatch gives false here and never reaches the end of the method.
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->
                    return StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader2.getChannelId(
                            AppContextHolder.getApplication())

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->
                    return StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader2.getChannelId(
                            AppContextHolder.getApplication())

                else -> {
                }
            }

        }
        // Reached when the stored flag is off, when the label matches no group, or when the large
        // group's two channel checks both fail.
        return false
    }

    override fun onAppExit() {
    }

    override fun isGuideRequired(): Boolean? {
        return null
    }

    override fun onExitRequested(activity: Activity, close: Runnable) {
        // Runs the close action at once with no prompt, so exiting is never delayed or vetoed
        // here.
        close.run()
    }

    override fun onMainActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }


    override fun onSubActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }


    override fun onBackPressed(
        activity: Activity?,
        enterBack: Runnable?,
        enterBackHome: Runnable?,
    ) {
    }


    override fun onPushData(jsonObject: JSONObject?) {
    }


    override fun setupFullScreen(activity: Activity) {
        // Immersive mode is applied first and the status bar is hidden afterwards;
        // restoreStatusBar can later show it again.
        ImmersiveUtils.setImmersive(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun interceptBackPress(): Boolean {
        return false
    }

    override fun restoreStatusBar(activity: Activity) {
        // Shows the bar only when openMainPage has set the flag to false. Otherwise the bar stays
        // as setupFullScreen left it.
        if (!showStatusBar) {
            BarUtils.setStatusBarVisibility(activity, true)
        }
    }

    override fun getDebugModel(): DebugModel? {
        return null
    }

    override fun openMainPage(
        context: Activity?,
        params: JumpParams?,
        cb: IMainBusinessService.FragmentCallback?,
    ) {
        // Two decoded labels hand off to the page service with the given params or a fresh
        // JumpParams. That branch never calls cb and leaves showStatusBar unchanged.
        val channel = ConfigConstants.iconLabel
        if (channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            || channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ) {
            ComponentManager.getInstance().getPageService()
                .openPage(null, params ?: JumpParams())
        } else {
            // Stores today's formatted date before any page is built, so the saved text updates
            // every time this branch runs.
            AppSettings.getInstance().saveText(DateUtils.formatDate(Date()))
            // The stored status flag chooses the URL: primaryUrl when it is true, altUrl
            // otherwise. Either one may be null, and so may params.
            val url = if (AppSettings.getInstance()
                    .getStoredFlagStatus()
            ) params?.primaryUrl else params?.altUrl
            // A null URL becomes an empty string, so the contains check and the route extra below
            // always receive a non-null value.
            val resolvedUrl = url ?: ""
            showStatusBar = !resolvedUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Builds the routed page with the URL, a true flag and the canonical class name of
            // IdiomWebInterface as extras. navigation() returns an untyped object, so its type is
            // checked below.
            val fragment =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    , resolvedUrl
                ).withBoolean(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
                ).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    , IdiomWebInterface::class.java.canonicalName
                ).navigation()
            // The callback receives the result only when it is a LayoutBaseFragment and cb is
            // present; any other result is dropped without a signal.
            if (fragment is LayoutBaseFragment && cb != null) {
                cb.onFragmentCreated(fragment)
            }
        }
    }


    override fun onHomePause() {
    }

    override fun onHomeResume() {
    }



    override fun createTabFragment(checkInfo: JumpParams?): LayoutBaseFragment? {
        val componentManager = ComponentManager.getInstance()
        // The page URL is looked up by the same iconLabel used in the channel checks, so a
        // different label can yield a different tab page.
        val pageUrl = componentManager.getPageService()
            .getPageUrl(ConfigConstants.iconLabel)
        // Uses the same route pattern as openMainPage but passes no interface class name, and it
        // does not touch showStatusBar.
        val fragment =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                , pageUrl).withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
            ).navigation()
        // Any navigation result that is not a LayoutBaseFragment, including null, becomes null for
        // the caller.
        if (fragment !is LayoutBaseFragment) {
            return null
        }
        return fragment
    }


    override fun checkPermission(adapter: PermissionRequester) {
        // When a request is needed, onRequesting is called before the request starts, and the
        // final result comes later through PermissionCallback. Otherwise onGranted is called right
        // away.
        if (IdiomCheckPermissionActivity.needRequestPermission(AppContextHolder.getApplication())) {
            adapter.onRequesting()
            IdiomCheckPermissionActivity.requestPermission(PermissionCallback(adapter))
        } else {
            adapter.onGranted()
        }
    }

    override fun getHomeTitle(): String {
        return ""
    }


    override fun onAppStart() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onExtraData(jsonObject: JSONObject?) {
    }

    override fun getTabBean(): BusinessTabBean? {
        return null
    }

    override fun isTabBarVisible(): Boolean {
        return true
    }

    override fun isMatchedChannel(): Boolean? {
        // The channel id is read once and then compared, in order, with ten decoded labels.
        val channel: String = ChannelReader2.getChannelId(AppContextHolder.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        // When no label matches, the result is null rather than false, so callers only ever see
        // true or unset.
        return null
    }

    override fun getBooleanCallback(): ResultHolder<Boolean>? {
        // While the stored key is set and the switch is off, null is returned. Any cached holder
        // is kept, not cleared, and is returned again once this check passes.
        if (AppSettings.getInstance().isKeyStoredAndSwitchOff()) {
            return null
        }
        // The holder is created on first use. Later calls return the same instance, so a value the
        // host stored earlier stays readable.
        if (cachedBooleanCallback == null) {
            cachedBooleanCallback = BooleanResultCallback()
        }
        return cachedBooleanCallback
    }

    override fun handleDeepLink(uri: String?): Boolean {
        return false
    }

    override fun init(context: Context?) {
    }

    /** Tells the host's permission check whether the user allowed or rejected. */
    private class PermissionCallback(private val requester: PermissionRequester) :
        IdiomCheckPermissionActivity.IdiomPermissionCallback {
        /**
         * Maps onAllow to onGranted and onReject to onDenied on the wrapped requester, so the
         * requester gets one answer for each event the permission activity reports.
         */
        override fun onAllow() {
            requester.onGranted()
        }

        override fun onReject() {
            requester.onDenied()
        }
    }

    /** Keeps the boolean result the host fills in. */
    private class BooleanResultCallback : ResultHolder<Boolean> {
        /**
         * Stays null until onResult is called. getResult returns the last value set, which can
         * itself be null.
         */
        private var value: Boolean? = null

        override fun onResult(value: Boolean?) {
            this.value = value
        }

        override fun getResult(): Boolean? = value
    }

}
