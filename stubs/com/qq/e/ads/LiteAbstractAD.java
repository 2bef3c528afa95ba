/** Stand-in for the Tencent (GDT) ad SDK's LiteAbstractAD (the SDK is not served): what every ad object has; the plain ad it serves has no price. */
package com.qq.e.ads;

import java.util.Collections;
import java.util.Map;

public abstract class LiteAbstractAD {

    /** @return the eCPM of the loaded ad in cents: 0, the stand-in has no price */
    public int getECPM() {
        return 0;
    }

    /** @return the eCPM level of the loaded ad: null, the stand-in has no price */
    public String getECPMLevel() {
        return null;
    }

    /** @return the extra information of the loaded ad: empty for the plain ad */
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
