package com.talratra.guang.pack.bean;

/**
 * 一次竞价的记录（按请求 ID 缓存一天，用于后续请求上报历史出价）。
 */
public class BidRecordBean {

    /** 会话 ID */
    public String sessionId;
    /** 广告源的会话 ID */
    public String sourceSessionId;
    /** 广告位 ID */
    public String positionId;
    /** 广告源类型 */
    public String sourceType;
    /** 请求 ID */
    public int requestId;
    /** 出价 */
    public double ecpm;
    /** 广告源应用 ID */
    public String appId;
    /** 是否为最终结果 */
    public boolean isFinal;
    /** 请求时间（毫秒） */
    public long requestTime;
    /** 是否已展示 */
    public boolean isShowed;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String positionId, String sourceType,
                         int requestId, double ecpm, String appId, boolean isFinal, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.positionId = positionId;
        this.sourceType = sourceType;
        this.requestId = requestId;
        this.ecpm = ecpm;
        this.appId = appId;
        this.isFinal = isFinal;
        this.requestTime = requestTime;
    }
}
