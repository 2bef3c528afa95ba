package com.syvetor.basis.componentprovider;

import android.content.Context;

/**
 * The host's device info: set up once the user agreed, refreshed before it is sent.
 */
public interface IDeviceProvider {

    void init(Context context);

    void refresh();
}
