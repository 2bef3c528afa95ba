/*
 * Holds one string, built once by StringDecoder.decode from two byte arrays and exposed to Java as
 * a static field.
 */
package unnamed

class KeyHolder {
    companion object {
        @JvmField
        val key: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
