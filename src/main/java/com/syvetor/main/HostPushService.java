package com.syvetor.main;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.push.IPushBusinessService;
import com.syvetor.basis.componentprovider.push.IPushService;

/**
 * The host's push service: a push the app receives goes to the business module's push service
 * when that takes pushes, else it is kept for the web page to ask for (getPushInfo).
 */
public class HostPushService implements IPushService {

    private volatile String pushInfo;

    public void onPushReceived(String info) {
        IPushBusinessService module = ComponentManager.Companion.getInstance().getPushBusinessService();
        if (module != null && module.isEnabled()) {
            module.handlePushInfo(info);
        } else {
            pushInfo = info;
        }
    }

    @Override
    public String getPushInfo() {
        return pushInfo;
    }
}
