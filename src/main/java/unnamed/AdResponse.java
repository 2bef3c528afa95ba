package unnamed;

import java.util.List;

/**
 * 服务端下发的扩展配置响应：在广告位基础配置（AdConfig）之上，带会话、开关、注销提示与错误信息。
 * One field a value, under the name its readers use (ResponseHandler, SessionManager, LoginGate,
 * AdTrackReporter); ConfigJsonParser fills them from the answer.
 */
public class AdResponse extends AdConfig {

    /* ---------- 扩展配置 ---------- */

    public String adType;
    public String adUrl;
    public String adCode;
    public List<String> labels;
    public String extra;

    /* ---------- 请求会话 ---------- */

    /** 会话 ID */
    public String sessionId;
    /** 是否已取得标识 */
    public boolean hasToken;
    /** 错误码 */
    public int errorCode;
    /** 是否来自缓存 */
    public boolean fromCache;

    /* ---------- 结果与注销策略 ---------- */

    /** 结果码，200 为成功 */
    public int code;
    /** 结果信息 */
    public String message;
    /** 错误详情 */
    public String detail;
    /** 应用是否不可用 */
    public boolean appUnusable;
    /** 是否需要注销 */
    public boolean logout;
    /** 注销时是否排队通知监听者 */
    public boolean queueOnLogout;
    /** 注销时间 */
    public Long logoutTime;
    /** 提示标题 */
    public String noticeTitle;
    /** 提示内容 */
    public String noticeContent;
}
