package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * Login entry by login style (implemented by LoginManager).
 */
public interface LoginApi {

    void login(String loginStyle, Context context, @Nullable LoginCallback loginCallback);
}
