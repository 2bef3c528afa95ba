/*
 * Simple mutable holder for a key string and a value string, with plain getters and setters. The
 * field initializers are always overwritten by the only constructor, so a null argument leaves
 * that field null.
 */
package unnamed;

/**
 * 通用字符串键值对数据结构
 * 核心功能：存储和访问字符串类型的键值对
 * 数据封装：统一管理String类型的key-value组合
 * 访问控制：通过Getter/Setter提供访问
 */
public class StringPair {

    private String key = "";
    private String value = "";

    /**
     * 构造方法
     * @param key 键
     * @param value 值
     */
    public StringPair(String key, String value) {
        // Stores the references as given, with no null or empty check, so getKey and getValue can
        // return null.
        this.key = key;
        this.value = value;
    }

    /**
     * 获取键
     * @return 键值
     */
    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置键
     * @param key 键值
     */
    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the key in place; every holder of this object sees the new key.
        this.key = key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取值
     * @return 值内容
     */
    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置值
     * @param value 值内容
     */
    public void setValue(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the value in place, with no check, so null is allowed.
        this.value = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
