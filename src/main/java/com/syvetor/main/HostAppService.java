package com.syvetor.main;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.IAppService;

import unnamed.AppUtils4;

/**
 * The host app's service: the web pages' way back to the main screen. The host has no market
 * config, withdraw-success page or UI channel of its own, holds no route back, and leaves the
 * app's foreground and background turns to the trackers that count them.
 */
public class HostAppService implements IAppService {

    @Override
    public void returnToFirstPage(@Nullable Activity activity) {
        ActivityUtils.startActivity(new Intent(AppUtils4.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Nullable
    @Override
    public String getMarketConfig() {
        return null;
    }

    @Override
    public void goWithdrawSuccessActivity(String extraInfo) {
    }

    @Override
    public boolean isRouteBlocked() {
        return false;
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }

    @Nullable
    @Override
    public String getUiChannel() {
        return null;
    }
}
