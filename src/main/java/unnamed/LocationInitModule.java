package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class LocationInitModule extends BaseAdAgent implements CityProvider {

    @Override
    public void attach(Application app) {
        super.attach(app);
    }

    @Override
    public int getSortOrder(Context context) {
        return -1;
    }

    @Override
    public String getCurrentCity() {
        UserInfo uInfo;
        uInfo = ModuleRegistry.getInstance(UserService.class).getUserInfo();
        return uInfo != null ? uInfo.getCurrentCity() : null;
    }

    @Override
    public void checkPrivacy(Context context, ResultCallback4<Boolean> callback) {
        if(callback != null) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getMinVersion(Context context) {
        return -1;
    }
}
