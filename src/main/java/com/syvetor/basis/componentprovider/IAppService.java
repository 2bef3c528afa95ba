package com.syvetor.basis.componentprovider;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * The host app's own service: page navigation the web pages ask for, its market config, its UI
 * channel and the app's foreground/background turns.
 */
public interface IAppService {

    /** Goes back to the first page of the main screen. */
    void returnToFirstPage(@Nullable Activity activity);

    /** The market (store) config as JSON text, for the web pages; null when there is none. */
    @Nullable
    String getMarketConfig();

    /** Opens the withdraw-success page with the page's extra info (JSON text). */
    void goWithdrawSuccessActivity(String extraInfo);

    /** Whether navigating to the return page must be held back now. */
    boolean isRouteBlocked();

    void onForeground();

    void onBackground();

    /** The channel the user picked in the UI; null or empty when none. */
    @Nullable
    String getUiChannel();
}
