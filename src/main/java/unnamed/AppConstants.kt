/*
 * Holds two string constants, both produced by StringDecoder when the companion loads, exposed as
 * static fields.
 */
package unnamed

class AppConstants {
    companion object Marker {
        @JvmField
        val DEFAULT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val ALT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
