package unnamed;

/**
 * 配置中带时间戳的开关项。
 */
public class FlagConfig {

    /** 开关 */
    public boolean flag;

    /** 开关生效的时间戳 */
    public long timestamp;
}
