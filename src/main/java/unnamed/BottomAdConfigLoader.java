/*
 * Parses a fixed JSON string into a BottomAdPoolConfig with fastjson, passes it to an optional
 * callback on the calling thread, then prints the elapsed time past a threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * <pre>
 *  Description   : 加载底部广告池配置
 * </pre>
 */
public class BottomAdConfigLoader {

    /**
     * Decoded once per instance, so every loadConfig call parses the same text.
     */
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 加载接口
     *
     * @param callback 配置解析完成后的回调，可为 null
     */
    public void loadConfig(final ResultCallback4<BottomAdPoolConfig> callback) {
        final long loadTime = System.currentTimeMillis();
        // 这里使用 alibaba fastjson
        final BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback only skips delivery; parsing still runs.
        if (callback != null) {
            callback.onSuccess(config);
        }
        // Elapsed time covers both parsing and the callback's own work.
        final long costTime = System.currentTimeMillis() - loadTime;
        if (costTime > 1706499799527L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
