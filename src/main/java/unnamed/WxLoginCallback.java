/*
 * Receives login outcomes: user info, an error profile, or the raw BaseResp from the SDK.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface WxLoginCallback {
    void onUserInfo(UserInfo userInfo);

    void onError(Profile errorInfo);

    void onResp(BaseResp baseResp);
}
