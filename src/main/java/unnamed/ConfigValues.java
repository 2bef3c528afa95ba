package unnamed;

/**
 * 加载链之间通过 Observable 传递的消息。
 */
public class ConfigValues {

    /** 消息类型 */
    public final String label;

    /** 附带的价格 */
    public double weight;

    /** 发出消息的加载链 */
    public AdLoaderChain subRecord;

    public ConfigValues(String label) {
        this.label = label;
    }
}
