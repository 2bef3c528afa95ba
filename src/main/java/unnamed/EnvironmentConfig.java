package unnamed;

/**
 * 服务端环境配置服务（通过 ServiceManager 获取）。
 */
public interface EnvironmentConfig {

    /**
     * 当前服务端环境类型，0 为默认环境
     */
    int getEnvType();
}
