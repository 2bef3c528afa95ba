package com.syvetor.basis.statistics

import android.content.Context
import com.android.volley.Response
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.AppUtils4
import unnamed.BaseNetController
import unnamed.DebugConfig
import unnamed.DeviceInfoCollector
import unnamed.GzipJsonRequest
import unnamed.StringDecoder

/**
 * Statistics service controller: reports the app's statistic counter to the server.
 */
class StatisticNetModel private constructor(context: Context) : BaseNetController(context) {

    override fun getBaseUrl(): String = SERVICE_PATH

    /**
     * POSTs the counter with the device info as a gzip JSON request on the shared queue; the reply
     * or its failure goes to the listeners.
     */
    fun reportCount(
        count: Int,
        listener: Response.Listener<JSONObject>?,
        errorListener: Response.ErrorListener?
    ): ApiResult {
        val url = DeviceInfoCollector.buildTaggedValue(REPORT_PATH, host, DebugConfig.isDebug())
        val params = DeviceInfoCollector.getDeviceInfo(context)
        params.put(KEY_COUNT, count)
        val request = GzipJsonRequest(
            url,
            DeviceInfoCollector.wrapWithStatus(params, DebugConfig.isDebug()),
            listener,
            errorListener
        )
        request.setUseSecureScheme(true)
        requestQueue.add(request)
        return ApiResult.fromRequest(request)
    }

    companion object {
        /** The statistics service path, its report function and the counter's key: hidden strings. */
        private val SERVICE_PATH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val REPORT_PATH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_COUNT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @Volatile
        private var instance: StatisticNetModel? = null

        @JvmStatic
        fun getInstance(): StatisticNetModel =
            instance ?: synchronized(this) {
                instance ?: StatisticNetModel(AppUtils4.getApplication()).also { instance = it }
            }
    }
}
