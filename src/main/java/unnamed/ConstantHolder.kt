/*
 * Holds three string constants, each built once by StringDecoder.decode from a pair of byte arrays
 * when the companion object initializes; @JvmField lets Java read them as static fields.
 */
package unnamed

class ConstantHolder {

    companion object {
        @JvmField
        val labelA: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val labelB: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val labelC: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
