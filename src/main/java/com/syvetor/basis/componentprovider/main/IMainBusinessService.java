package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.BusinessEvent;
import unnamed.BusinessTabBean;
import unnamed.BusinessTabConfig;
import unnamed.JumpParams;
import unnamed.PermissionRequester;
import unnamed.ResultHolder;

/**
 * The business module's main service, found by ARouter: the host shell's main screen asks it for
 * its tabs and pages and tells it the main screen's lifecycle, back presses, pushes and config.
 */
public interface IMainBusinessService extends IProvider {

    /** Told the fragment that openMainPage created for the main screen. */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    // ---- main screen ----

    void onMainActivityCreated(Activity activity, Bundle savedInstanceState);

    void onMainNewIntent(Activity activity, Intent intent);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSubActivityResult(int requestCode, int resultCode, Intent data);

    void onHomeResume();

    void onHomePause();

    /** Lets the module open its own main page; a fragment it creates goes to the callback. */
    void openMainPage(Activity activity, JumpParams params, FragmentCallback callback);

    /** The fragment of a tab, or null when the module has none. */
    LayoutBaseFragment createTabFragment(JumpParams params);

    BusinessTabConfig getTabConfig();

    BusinessTabBean getTabBean();

    boolean isTabBarVisible();

    String getHomeTitle();

    void setupFullScreen(Activity activity);

    void restoreStatusBar(Activity activity);

    // ---- back and exit ----

    /** Whether the module handles the back press itself. */
    boolean interceptBackPress();

    void onBackPressed(Activity activity, Runnable enterBack, Runnable enterBackHome);

    /** Asked before the app exits; the module runs close when the app may go. */
    void onExitRequested(Activity activity, Runnable close);

    void onAppExit();

    // ---- app ----

    void onAppStart();

    void checkPermission(PermissionRequester requester);

    boolean isLoginRequired();

    /** Whether a splash is required; null lets the host decide. */
    Boolean isSplashRequired();

    /** Whether the guide is required; null lets the host decide. */
    Boolean isGuideRequired();

    boolean isAdEnabled();

    boolean isVipUser();

    boolean isAuditMode();

    boolean isChannelEnabled();

    /** Whether the install's channel is one of the module's; null when the module does not say. */
    Boolean isMatchedChannel();

    void updateFlag(boolean flag);

    /** A callback the host fills with a boolean result, or null when the module takes none. */
    ResultHolder<Boolean> getBooleanCallback();

    boolean handleDeepLink(String uri);

    DebugModel getDebugModel();

    // ---- data handed to the module ----

    void onConfigReceived(JSONObject config);

    void onPushData(JSONObject data);

    void onExtraData(JSONObject data);

    void onBusinessEvent(BusinessEvent event);
}
