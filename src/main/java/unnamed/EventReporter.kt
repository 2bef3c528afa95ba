/*
 * Builds JSON events and sends them through SensorsAnalytics.trackEvent, each tagged with a
 * numeric code from 1 to 6 and the current AnalyticsReporter enabled flag. Start, warning and
 * error reports go out at most once for the life of this object, each guarded by its own
 * AtomicBoolean set through compareAndSet, so two threads racing cannot both send. Summary, flag
 * and count reports are sent on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

object EventReporter {

    private val startSent = AtomicBoolean(false)
    private val errorSent = AtomicBoolean(false)
    private val warningSent = AtomicBoolean(false)
    private val crashSent = AtomicBoolean(false)

    /**
     * Puts title, code and the isEnabled() value under three keys; on a JSONException the trace is
     * printed and the partly filled object is still returned.
     */
    private fun buildEvent(title: String, code: Int): JSONObject {
        return JSONObject().apply {
            try {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AnalyticsReporter.isEnabled())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    fun reportStart() {
        // Only the first caller flips the flag; later calls do nothing, even if that first
        // trackEvent threw.
        if (startSent.compareAndSet(false, true)) {
            val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportSummary(
        resID: Int,
        config: Boolean,
        robot: Boolean,
        channel: Boolean
    ) {
        // Title joins resID, a decoded separator and the three booleans with underscores, e.g. 7,
        // true, false, true gives 7, the separator, then true_false_true.
        val event = buildEvent(
            resID.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config + "_" + robot + "_" + channel, 6
        )
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun reportFlag(
        value: Int,
        state: Boolean
    ) {
        // The state picks one of two decoded suffixes, appended after value and a decoded
        // separator.
        val event = buildEvent(
            value.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + if (state) StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), 4
        )
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun reportCount(
        value: Int
    ) {
        // The count is appended after a decoded prefix, so each distinct value yields a distinct
        // title.
        val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value, 5)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun reportWarning(title: String) {
        if (warningSent.compareAndSet(false, true)) {
            val event = buildEvent(title, 3)
            SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportError(title: String) {
        if (errorSent.compareAndSet(false, true)) {
            val event = buildEvent(title, 2)
            SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }
}
