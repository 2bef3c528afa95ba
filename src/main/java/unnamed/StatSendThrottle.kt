/*
 * Sends a count to StatisticNetModel only when it exceeds the last successfully reported value,
 * kept in memory and in default MMKV under COUNTER_KEY. A successful response makes the sent count
 * the new threshold; an error leaves the threshold alone, so the same count can be sent again
 * later.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV

import org.json.JSONObject

object StatSendThrottle {

    const val STATUS_UNSET = -1
    const val STATUS_DISABLED = -2
    const val STATUS_PENDING = -3
    const val STATUS_ERROR = -4

    @JvmField
    val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val COUNTER_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // -5 means the value has not been read from storage yet
    private var cachedThreshold = -5

    /**
     * If storage has no value or MMKV is unavailable, -5 remains cached and storage is read again
     * next call; meanwhile any count above -5, such as 0, passes.
     */
    private fun loadThreshold(): Int {
        if (cachedThreshold == -5) {
            cachedThreshold =
                MMKV.defaultMMKV()?.getInt(COUNTER_KEY, -5) ?: -5
        }
        return cachedThreshold
    }

    private fun onSendSuccess(count: Int, body: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count
        // The threshold rises only once the server replies, so two calls with 11 before a reply
        // both send.
        saveThreshold(count)
    }

    private fun onSendError(count: Int, error: VolleyError) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count
    }

    private fun saveThreshold(value: Int) {
        cachedThreshold = value
        // With no default MMKV only the in-memory value changes, and it is lost on restart.
        MMKV.defaultMMKV()?.putInt(COUNTER_KEY, value)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
    }

    fun sendIfAboveThreshold(count: Int) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadThreshold()

        // Equal counts are skipped too: threshold 10 blocks 10 and lets 11 through.
        if (count <= loadThreshold()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // Exceptions thrown while issuing the request are caught here and leave the threshold
        // unchanged.
        try {
            StatisticNetModel.Companion.getInstance().reportCount(
                count,
                { body -> onSendSuccess(count, body) },
                { error -> onSendError(count, error) }
            )
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }
}
