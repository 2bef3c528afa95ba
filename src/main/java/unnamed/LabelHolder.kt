/*
 * Holds one decoded string; without @JvmField, Java reaches it through the companion's getter
 * instead of a static field.
 */
package unnamed

class LabelHolder {

    companion object {
        val label: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf())
    }
}
