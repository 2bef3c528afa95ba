package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ConfigConstants;
import unnamed.HostConfigService;
import unnamed.ModuleRegistry;

/**
 * WeChat's callback screen (login/bind and pay results): hands each response to the WeChat
 * service (WxLoginPayHandler) with the "from" mark of the login that was started, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The "from" mark of the last WeChat login started (1 login, else bind). */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConfigConstants.SHARE_APP_ID, false);
        if (!handle(getIntent())) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!handle(intent)) {
            finish();
        }
    }

    private boolean handle(Intent intent) {
        try {
            return api != null && api.handleIntent(intent, this);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        HostConfigService service = ModuleRegistry.getInstance(HostConfigService.class);
        if (service != null && resp != null) {
            service.onWeChatResponse(tempFrom, resp);
        }
        finish();
    }
}
