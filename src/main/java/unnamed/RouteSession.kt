/*
 * Keeps one process-wide session, reached through getInstance, that caches a component id and
 * opens an ARouter route built from target. getIdAsync fills the cache from ComponentManager's
 * provider only when memory and MMKV both lack an id, then invokes the callback synchronously on
 * the caller's thread. getCachedId falls back to the MMKV store named STORE_NAME before returning,
 * and setCachedId writes memory and MMKV together.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class RouteSession private constructor() {

    /**
     * Kotlin creates SESSION when Holder is first touched, which happens through getInstance.
     */
    object Holder {
        val SESSION = RouteSession()
    }

    companion object Factory {
        @JvmField
        val STORE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val STORE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun getInstance(): RouteSession = Holder.SESSION
    }

    val listeners: CopyOnWriteArrayList<Function1<String?, Unit?>> = CopyOnWriteArrayList()
    val initialized: AtomicBoolean = AtomicBoolean(false)
    var target: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Empty means not yet known; getCachedId then reads MMKV again on every call until a non-empty
     * id turns up.
     */
    private var cachedId: String = ""

    private fun readComponentId(): String =
        ComponentManager.Companion.getInstance().getProvider().getComponentId() ?: ""

    /**
     * Does nothing while target is empty; otherwise navigates with fixed extras plus target as a
     * string extra.
     */
    fun navigate() {
        if (target.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target)
                .navigation()
        }
    }

    fun removeListener(listener: Function1<String?, Unit?>) {
        listeners.remove(listener)
    }

    fun getIdAsync(callback: Function1<String?, Unit?>) {
        // An empty provider answer is not stored by setCachedId, so the callback can receive an
        // empty string.
        if (getCachedId().isEmpty()) {
            setCachedId(ComponentManager.Companion.getInstance().getProvider().getComponentId() ?: "")
        }
        callback.invoke(getCachedId())
    }

    fun getCachedId(): String {
        if (cachedId.length == 0) {
            // A null from decodeString is turned into an empty string, keeping cachedId non-null.
            cachedId = ProcessMmkvHelper.getMmkv(STORE_NAME).decodeString(STORE_KEY, "") ?: ""
        }
        return cachedId
    }

    fun setCachedId(id: String) {
        // Empty ids are ignored so a known id is never replaced by an empty one in memory or
        // storage.
        if (id.length > 0) {
            cachedId = id
            ProcessMmkvHelper.getMmkv(STORE_NAME).encode(STORE_KEY, id)
        }
    }
}
