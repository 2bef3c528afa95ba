package com.syvetor.basis.componentprovider

import android.app.Activity
import android.app.Application
import unnamed.ApplicationHolder
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject
import unnamed.UserInfo2
import java.util.concurrent.ConcurrentHashMap

/**
 * The host shell's component manager: hands out the providers and services that the app's
 * modules share.
 *
 * A provider is what the app registered for its interface ([register]); else what ARouter finds
 * for it; the business modules' services are also found by their route paths, through ARouter
 * or, where ARouter has no route table, through the host's own table of the in-tree modules.
 * Where nothing is registered, the providers whose callers all cope with "nothing known"
 * answer with empty defaults; the others ([getAdProvider], [getAdService], [getPageService],
 * [getSdkProvider], [getLoginService], [getErrorCodes]) throw IllegalStateException.
 */
class ComponentManager private constructor() {

    private val registered = ConcurrentHashMap<Class<*>, Any>()

    /** Results of ARouter/route-table look-ups (NONE for a miss), dropped by refresh(). */
    private val lookedUp = ConcurrentHashMap<Class<*>, Any>()

    private val appProvider = AppProvider()

    /** Registers the app's implementation of a provider or service interface. */
    fun <T : Any> register(type: Class<T>, implementation: T) {
        registered[type] = implementation
    }

    fun unregister(type: Class<*>) {
        registered.remove(type)
    }

    fun getAppProvider(): IAppProvider = appProvider

    // ---- the business modules' services (ARouter routes) ----

    fun getMainBusinessService(): IMainBusinessService? =
        findRouted(IMainBusinessService::class.java, ROUTE_MAIN_BUSINESS)

    fun getPushBusinessService(): IPushBusinessService? =
        findRouted(IPushBusinessService::class.java, ROUTE_PUSH_BUSINESS)

    // ---- providers the app must register: their callers cannot do without ----

    fun getAdProvider(): IAdProvider = require(IAdProvider::class.java)

    fun getAdService(): IAdService = require(IAdService::class.java)

    fun getPageService(): IPageService = require(IPageService::class.java)

    fun getSdkProvider(): ISdkProvider = require(ISdkProvider::class.java)

    fun getLoginService(): ILoginService = require(ILoginService::class.java)

    fun getErrorCodes(): IErrorCodes = require(IErrorCodes::class.java)

    // ---- providers with empty defaults ----

    fun getAppService(): IAppService = find(IAppService::class.java) ?: NoAppService

    fun getPushService(): IPushService = find(IPushService::class.java) ?: NoPushService

    fun getSessionService(): ISessionService = find(ISessionService::class.java) ?: NoSessionService

    fun getAccountService(): IAccountService = find(IAccountService::class.java) ?: NoAccountService

    fun getAccountProvider(): IAccountProvider = find(IAccountProvider::class.java) ?: NoAccountProvider

    fun getUserService(): IUserService = find(IUserService::class.java) ?: NoUserService

    fun getUserProvider(): IUserProvider = find(IUserProvider::class.java) ?: NoUserProvider

    fun getDeviceIdProvider(): IDeviceIdProvider = find(IDeviceIdProvider::class.java) ?: NoDeviceIdProvider

    fun getIdentityProvider(): IIdentityProvider = find(IIdentityProvider::class.java) ?: NoIdentityProvider

    fun getActivityService(): IActivityService = find(IActivityService::class.java) ?: NoActivityService

    fun getConfigProvider(): IConfigProvider = find(IConfigProvider::class.java) ?: NoConfigProvider

    fun getChannelProvider(): IChannelProvider = find(IChannelProvider::class.java) ?: NoChannelProvider

    fun getDeviceProvider(): IDeviceProvider = find(IDeviceProvider::class.java) ?: NoDeviceProvider

    fun getProvider(): IComponentProvider = find(IComponentProvider::class.java) ?: NoComponentProvider

    fun getEventComponent(): IEventComponent = find(IEventComponent::class.java) ?: NoEventComponent

    fun getRewardService(): IRewardService = find(IRewardService::class.java) ?: NoRewardService

    fun getPreloadProvider(): IPreloadProvider = find(IPreloadProvider::class.java) ?: NoPreloadProvider

    fun getStatProvider(): IStatProvider = find(IStatProvider::class.java) ?: NoStatProvider

    fun getStartupProvider(): IStartupProvider = find(IStartupProvider::class.java) ?: NoStartupProvider

    // ---- look-up ----

    private fun <T : Any> require(type: Class<T>): T =
        find(type) ?: throw IllegalStateException(
            "No ${type.simpleName} registered: call ComponentManager.getInstance().register(${type.simpleName}.class, ...)"
        )

    /** The registered implementation, else what ARouter has for the interface. */
    private fun <T : Any> find(type: Class<T>): T? {
        registered[type]?.let { return type.cast(it) }
        val found = lookedUp.getOrPut(type) { navigateByType(type) ?: NONE }
        return if (found === NONE) null else type.cast(found)
    }

    /** The registered implementation, else the service routed to the path. */
    private fun <T : Any> findRouted(type: Class<T>, path: String): T? {
        registered[type]?.let { return type.cast(it) }
        val found = lookedUp.getOrPut(type) {
            navigateByPath(type, path) ?: navigateByType(type) ?: createFromRouteTable(type, path) ?: NONE
        }
        return if (found === NONE) null else type.cast(found)
    }

    private fun <T : Any> navigateByType(type: Class<T>): T? = try {
        val service = ARouter.getInstance().navigation(type)
        if (type.isInstance(service)) type.cast(service) else null
    } catch (t: Throwable) {
        // ARouter not initialised, or no route table in this build
        null
    }

    private fun <T : Any> navigateByPath(type: Class<T>, path: String): T? = try {
        val service = ARouter.getInstance().build(path).navigation()
        if (type.isInstance(service)) type.cast(service) else null
    } catch (t: Throwable) {
        null
    }

    /** Builds the in-tree module service that the route table names, and initialises it as ARouter would. */
    private fun <T : Any> createFromRouteTable(type: Class<T>, path: String): T? {
        val className = ROUTE_TABLE[path] ?: return null
        return try {
            val service = Class.forName(className).getDeclaredConstructor().newInstance()
            if (!type.isInstance(service)) {
                null
            } else {
                (service as? IProvider)?.init(appProvider.getApplication())
                type.cast(service)
            }
        } catch (t: Throwable) {
            null
        }
    }

    /** The running Application, as ApplicationHolder keeps it; refresh also drops the look-ups. */
    private inner class AppProvider : IAppProvider {
        private val holder = ApplicationHolder.getInstance().getAppProvider()

        override fun attach(application: Application) {
            holder.attach(application)
        }

        override fun getApplication(): Application? = holder.getApplication()

        override fun refresh() {
            lookedUp.clear()
            holder.refresh()
        }
    }

    // ---- empty defaults: "nothing known", nothing done ----

    private object NoAppService : IAppService {
        override fun returnToFirstPage(activity: Activity?) {}
        override fun getMarketConfig(): String? = null
        override fun goWithdrawSuccessActivity(extraInfo: String) {}
        override fun isRouteBlocked(): Boolean = false
        override fun onForeground() {}
        override fun onBackground() {}
        override fun getUiChannel(): String? = null
    }

    private object NoPushService : IPushService {
        override fun getPushInfo(): String? = null
    }

    private object NoSessionService : ISessionService {
        override fun reset() {}
    }

    private object NoAccountService : IAccountService {
        override fun getAccountId(): String? = null
    }

    private object NoAccountProvider : IAccountProvider {
        override fun init() {}
        override fun getToken(): String? = null
        override fun getUserId(): String? = null
        override fun getUserInfo(): UserInfo2? = null
        override fun getChannel(): String? = null
    }

    private object NoUserService : IUserService {
        override fun getUserInfo(): Any? = null
        override fun refreshUserInfo() {}
    }

    private object NoUserProvider : IUserProvider {
        override fun refreshUserInfo() {}
        override fun openApp() {}
    }

    private object NoDeviceIdProvider : IDeviceIdProvider {
        /** No ids collected: an empty bean, so that callers read null ids. */
        override fun getMdidInfo(): MdidInfoBean = MdidInfoBean()

        /** No key to encrypt with: the id goes as it is. */
        override fun encrypt(value: String): String? = value
    }

    private object NoIdentityProvider : IIdentityProvider {
        override fun getUserId(): String? = null
        override fun getUdid(): String? = null
    }

    private object NoActivityService : IActivityService {
        override fun getActivityClassName(): String? = null
    }

    private object NoConfigProvider : IConfigProvider {
        override fun getInstallSwitch(): Boolean? = null
        override fun getForcedSwitchState(): Boolean? = null
    }

    private object NoChannelProvider : IChannelProvider {
        override fun getChannelId(): String? = null
    }

    private object NoDeviceProvider : IDeviceProvider {
        override fun init(context: Context) {}
        override fun refresh() {}
    }

    private object NoComponentProvider : IComponentProvider {
        override fun getComponentId(): String? = null
    }

    private object NoEventComponent : IEventComponent {
        override fun trackEvent(eventName: String, eventValues: JSONObject) {}
    }

    private object NoRewardService : IRewardService {
        override fun onRewardChecked(exist: Boolean, cash: Boolean) {}
        override fun onCheckTimeout() {}
    }

    private object NoPreloadProvider : IPreloadProvider {
        override fun preload() {}
    }

    private object NoStatProvider : IStatProvider {
        override fun report() {}
    }

    private object NoStartupProvider : IStartupProvider {
        override fun start(application: Application) {}
    }

    companion object {
        const val ROUTE_MAIN_BUSINESS = "/main_business/service/main"
        const val ROUTE_PUSH_BUSINESS = "/push_business/service/push"

        /** The in-tree module services by route path (what ARouter's generated route table holds). */
        private val ROUTE_TABLE = mapOf(
            ROUTE_MAIN_BUSINESS to "com.syvetor.idiom.router.IdiomMainBusinessService",
            ROUTE_PUSH_BUSINESS to "com.syvetor.idiom.router.IdiomPushBusinessService",
        )

        /** Marks a look-up that found nothing. */
        private val NONE = Any()

        private val instance = ComponentManager()

        @JvmStatic
        fun getInstance(): ComponentManager = instance
    }
}
