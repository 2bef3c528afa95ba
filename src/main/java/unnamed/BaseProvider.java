/*
 * Base for ad providers that gives subclasses the shared SdkConfig2, looked up from ModuleRegistry
 * by class on every call rather than held in a field.
 */
package unnamed;

public abstract class BaseProvider implements AdProvider {

    /**
     * 获取广告配置信息
     */
    public SdkConfig2 getRepository() {
        long delayStartForDecode = System.currentTimeMillis();
        SdkConfig2 result = ModuleRegistry.getInstance(SdkConfig2.class);
        long delayForDecode = System.currentTimeMillis() - delayStartForDecode;
        if (delayForDecode > 1706499798794L) {
            System.out.println(delayForDecode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
