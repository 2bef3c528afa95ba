// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which is not served: every device is
// "not supported", so InitSdk answers INIT_ERROR_DEVICE_NOSUPPORT and never calls back.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Entry of the MSA SDK: starts the id look-up, whose result comes to the listener.
 */
public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
