package com.syvetor.basis.componentprovider;

import android.content.Context;

/**
 * Signs the user out of the host.
 */
public interface ILoginService {

    /** Signs out, then runs onDone. */
    void logout(Context context, Runnable onDone);
}
