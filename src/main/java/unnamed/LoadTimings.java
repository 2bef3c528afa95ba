/*
 * Records SystemClock.elapsedRealtime timestamps for stages of an ad load (load, request, data,
 * fill, render, callback, expose, click) and turns each start/end pair into a duration. Callers
 * mark each point as it happens; elapsedRealtime is monotonic and ignores wall-clock changes, so
 * the differences stay meaningful. Unmarked fields stay 0, and every duration getter clamps
 * negative results to 0. The data stage also has a ready point and a separately stored dataTime.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 广告加载耗时统计（精确毫秒级）
 */
public class LoadTimings {

    // ==================== 时间点定义（单位：毫秒） ====================

    private long loadStart;
    private long loadEnd;

    private long requestStart;     // 广告请求开始时间
    private long requestEnd;       // 广告请求结束时间

    private long dataStart;        // 广告数据回调开始
    private long dataEnd;          // 广告数据回调结束
    /**
     * Written only by setDataTime and read only by getStoredDataTime; no mark method sets it, and
     * getDataTime does not read it.
     */
    private long dataTime;
    /**
     * Optional ready point; when it is after dataStart it takes precedence over dataEnd in
     * getDataDuration and getDataTime.
     */
    private long dataReady;

    private long fillStart;        // 广告填充回调开始
    private long fillEnd;          // 广告填充回调结束

    private long renderStart;      // 广告渲染开始
    private long renderEnd;        // 广告渲染结束

    private long callbackStart;
    private long callbackEnd;

    private long exposeStart;      // 广告曝光开始
    private long exposeEnd;        // 广告曝光结束

    private long clickStart;       // 广告点击开始
    private long clickEnd;         // 广告点击结束

    // ==================== 计算属性（单位：毫秒） ====================

    // 时间段计算方法
    public long getLoadDuration() {
        // Example: start 1000 and end 1250 give 250. If the end is still 0, the result is -1000,
        // clamped to 0. If only the end was marked, the result is the whole elapsed time since
        // boot.
        return Math.max(0, loadEnd - loadStart);
    }

    public long getFillDuration() {
        return Math.max(0, fillEnd - fillStart);
    }

    public long getCallbackDuration() {
        return Math.max(0, callbackEnd - callbackStart);
    }

    public long getRequestDuration() {
        return Math.max(0, requestEnd - requestStart);
    }

    // 就绪时间不晚于开始时间时，改用数据结束时间计算
    public long getDataDuration() {
        // Example: with dataStart 500 and dataReady 0, 0 - 500 is not positive, so dataEnd is
        // used; dataEnd 800 gives 300. With dataReady 650 the result is 150.
        if (dataReady - dataStart <= 0) {
            return Math.max(0, dataEnd - dataStart);
        }
        return Math.max(0, dataReady - dataStart);
    }

    public long getRenderDuration() {
        return Math.max(0, renderEnd - renderStart);
    }

    public long getExposeDuration() {
        return Math.max(0, exposeEnd - exposeStart);
    }

    public long getClickDuration() {
        return Math.max(0, clickEnd - clickStart);
    }

    // 标记方法
    public void markLoadStart() {
        this.loadStart = SystemClock.elapsedRealtime();
    }

    public void markLoadEnd() {
        this.loadEnd = SystemClock.elapsedRealtime();
    }

    public void markRequestStart() {
        this.requestStart = SystemClock.elapsedRealtime();
    }

    public void markRequestEnd() {
        this.requestEnd = SystemClock.elapsedRealtime();
    }

    public void markDataStart() {
        this.dataStart = SystemClock.elapsedRealtime();
    }

    public void markDataEnd() {
        this.dataEnd = SystemClock.elapsedRealtime();
    }

    public void markFillStart() {
        this.fillStart = SystemClock.elapsedRealtime();
    }

    public void markFillEnd() {
        this.fillEnd = SystemClock.elapsedRealtime();
    }

    public void markRenderStart() {
        this.renderStart = SystemClock.elapsedRealtime();
    }

    public void markRenderEnd() {
        this.renderEnd = SystemClock.elapsedRealtime();
    }

    public void markCallbackStart() {
        this.callbackStart = SystemClock.elapsedRealtime();
    }

    public void markCallbackEnd() {
        this.callbackEnd = SystemClock.elapsedRealtime();
    }

    public void markExposeStart() {
        this.exposeStart = SystemClock.elapsedRealtime();
    }

    public void markExposeEnd() {
        this.exposeEnd = SystemClock.elapsedRealtime();
    }

    public void markClickStart() {
        this.clickStart = SystemClock.elapsedRealtime();
    }

    public void markClickEnd() {
        this.clickEnd = SystemClock.elapsedRealtime();
    }

    public void markDataReady() {
        this.dataReady = SystemClock.elapsedRealtime();
    }

    // 获取与设置方法
    public long getStoredDataTime() {
        return dataTime;
    }

    public long getDataStart() {
        return dataStart;
    }

    // 未标记就绪时返回数据结束时间
    public long getDataTime() {
        // A value of 0 is treated as never marked, because elapsedRealtime counts up from boot.
        // This differs from getDataDuration, which also falls back when the ready point is not
        // after dataStart.
        if (dataReady != 0) {
            return dataReady;
        } else {
            return dataEnd;
        }
    }

    /**
     * Stores the value as given, with no check of its unit or range.
     */
    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }
}
