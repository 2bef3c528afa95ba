/*
 * A chain handler that accepts a JSON config only when one decoded field is present, non-empty and
 * exactly equal to a decoded expected value; every other input is declined with false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * JSON广告验证器
 * <p>
 * 验证配置中的指定字段是否非空且等于预期值
 */
public class JsonAdValidator extends AbstractChainHandler {
    
    @Override
    public boolean canHandle(Context context, String jsonConfig) {
        // 性能监控开始
        long startTime = System.currentTimeMillis();
        
        boolean result = false;
        
        // optString returns an empty string for a missing key, which the isEmpty check then
        // rejects. Input that cannot be parsed throws inside the try, gets printed, and leaves
        // result false, so bad input is declined instead of propagated.
        try {
            // 创建JSON对象
            JSONObject jsonObject = new JSONObject(jsonConfig);
            
            // 获取指定字段
            String jsonAdValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 验证是否非空且等于预期值
            if (!TextUtils.isEmpty(jsonAdValue) && jsonAdValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // 性能监控结束
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706499799585L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
}
