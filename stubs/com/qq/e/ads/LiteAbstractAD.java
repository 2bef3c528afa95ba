/** Stand-in for the Tencent (GDT) ad SDK's LiteAbstractAD (the SDK is not served): what every ad object has; nothing is ever loaded. */
package com.qq.e.ads;

import java.util.Collections;
import java.util.Map;

public abstract class LiteAbstractAD {

    /** @return the eCPM of the loaded ad in cents: 0, nothing is loaded */
    public int getECPM() {
        return 0;
    }

    /** @return the eCPM level of the loaded ad: null, nothing is loaded */
    public String getECPMLevel() {
        return null;
    }

    /** @return the extra information of the loaded ad: empty, nothing is loaded */
    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    /** Reports a won bid; the stand-in has no server to tell. */
    public void sendWinNotification(int price) {
    }

    /** Reports a lost bid; the stand-in has no server to tell. */
    public void sendLossNotification(int price, int reason, String winnerId) {
    }
}
