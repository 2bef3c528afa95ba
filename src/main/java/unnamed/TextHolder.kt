/*
 * Holds one string decoded once from two byte arrays and exposed to Java as a static field.
 */
package unnamed

class TextHolder {

    companion object {
        @JvmField
        val text: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
