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
        /**
         * The statistics service path and its report function. The recovered code does not name
         * them (its own service strings are hidden and come back empty here), so they stay empty.
         */
        private const val SERVICE_PATH = ""
        private const val REPORT_PATH = ""

        /** Key of the counter in the request body. */
        private const val KEY_COUNT = "count"

        @Volatile
        private var instance: StatisticNetModel? = null

        @JvmStatic
        fun getInstance(): StatisticNetModel =
            instance ?: synchronized(this) {
                instance ?: StatisticNetModel(AppUtils4.getApplication()).also { instance = it }
            }
    }
}
