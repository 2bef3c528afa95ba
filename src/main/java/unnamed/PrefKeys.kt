/*
 * Exposes one decoded preference key as a static field for Java callers.
 */
package unnamed

object PrefKeys {
    @JvmField
    val PREF_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
