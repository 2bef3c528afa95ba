// Stand-in for the Alipay SDK (com.alipay.sdk.app), which is not served.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's AuthTask. No Alipay SDK is present, so every authorization answers as one
 * the user cancelled (resultStatus 6001) and never as a success.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay SDK not available: cancelled");
        return result;
    }
}
