// Stand-in for the Alipay SDK (com.alipay.sdk.app), which is not served.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask. No Alipay SDK is present, so every payment answers as one the
 * user cancelled (resultStatus 6001) and never as a success.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay SDK not available: cancelled");
        return result;
    }
}
