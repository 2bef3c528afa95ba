/*
 * Connects the push-business service interface to the app's event bus under a router path. It does
 * no setup and reports itself disabled.
 */
package com.syvetor.idiom.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.push.IPushBusinessService;

import unnamed.EventBusManager;
import unnamed.PushMessageEvent;

@Route(path = "/push_business/service/push")
public class IdiomPushBusinessService implements IPushBusinessService {

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void handlePushInfo(String pushInfo) {
        // The raw string is wrapped without parsing. IdiomWebInterface subscribes to this event
        // type and does the JSON parsing.
        EventBusManager.getInstance().post(new PushMessageEvent(pushInfo));
    }
}
