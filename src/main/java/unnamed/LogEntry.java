package unnamed;

/**
 * 本地缓存读写异常时上报的日志事件。
 */
public class LogEntry {

    /** 事件标签 */
    public String tag;

    /** 相关的键 */
    public String key;

    /** 读到的原始内容 */
    public String value;

    /** 异常信息 */
    public String message;

}
