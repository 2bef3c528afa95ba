package com.syvetor.main;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.IPageService;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import unnamed.AppUtils4;
import unnamed.JumpParams;

/**
 * The host's page service: opens a page's address (its fallback when it has none) in the SDK's
 * web screen, with the business module's web plugin (IdiomWebInterface, named as ComponentManager's
 * route table names the module's services). The host keeps no page address by app label.
 */
public class HostPageService implements IPageService {

    private static final String MODULE_WEB_PLUGIN = "com.syvetor.idiom.web.IdiomWebInterface";

    @Override
    public void openPage(@Nullable Activity activity, JumpParams params) {
        String url = params.primaryUrl != null ? params.primaryUrl : params.altUrl;
        Intent page = new Intent(AppUtils4.getApplication(), YGSdkWebActivity.class)
                .putExtra(YGSdkWebActivity.EXTRA_URL, url)
                .putExtra(YGSdkWebActivity.EXTRA_PLUGIN, MODULE_WEB_PLUGIN);
        ActivityUtils.startActivity(page);
    }

    @Nullable
    @Override
    public String getPageUrl(String label) {
        return null;
    }
}
