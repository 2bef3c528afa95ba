/*
 * Holds two string constants, each decoded once from its own pair of byte arrays at companion
 * initialization and exposed to Java as static fields.
 */
package unnamed

class StringConstants8 {

    companion object {
        @JvmField
        val firstKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val secondKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
