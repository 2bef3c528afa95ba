package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Callback for the SDK user once it is loaded.
 */
public interface UserCallback {

    void onSuccess(UserInfo userInfo);

    void onFailure(String message);
}
