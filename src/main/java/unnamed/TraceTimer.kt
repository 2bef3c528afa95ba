/*
 * Counts calls to trace and measures milliseconds between consecutive calls, building a text from
 * the label, the count and the gap each time.
 */
package unnamed

object TraceTimer {
    private var callCount = 1
    /**
     * Zero means trace has not run yet, so the first call only records its time and builds a text
     * from the label.
     */
    private var lastCallMillis = 0L
    @JvmField
    val tag: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun trace(label: String) {
        val currentMillis = System.currentTimeMillis()
        if (lastCallMillis == 0L) {
            lastCallMillis = currentMillis
            val message = label + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        } else {
            // Starts at 1 and rises only from the second call on, so it equals the number of trace
            // calls made; the gap for calls at 1000 and 1250 is 250.
            callCount++
            val extraInfo = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + callCount + "," + label + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + (currentMillis - lastCallMillis)
        }
        // Set on every call so the next gap covers only the time since this call.
        lastCallMillis = currentMillis
    }
}
