package unnamed;

import android.app.Activity;

/**
 * 应用启动时交给广告 SDK 的参数。
 */
public class AdRequestParams {

    /** 应用 ID */
    public String appId;

    /** 用户身份标识 */
    public String userIdentity;

    /** 广告 SDK 回调 */
    public AdCallback callback;

    /** 日志开关 */
    public FlagSet logFlags;

    /** 启动后进入的页面 */
    public Class<? extends Activity> targetActivity;
}
