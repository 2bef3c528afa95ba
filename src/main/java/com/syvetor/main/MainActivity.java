package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnono.yfly.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BusinessEvent;
import unnamed.BusinessTabConfig;
import unnamed.EventBusManager;
import unnamed.JumpParams;
import unnamed.PermissionRequester;

/**
 * The host shell's main screen: it hosts the business module's main service. The module is told
 * the screen's creation, lifecycle, new intents, results and back presses; its permission check
 * runs first, then its tab or its main page fills main_container. The screen's events go to the
 * module.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    private IMainBusinessService business;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        business = ComponentManager.Companion.getInstance().getMainBusinessService();
        EventBusManager.getInstance().register(this);
        business.onMainActivityCreated(this, savedInstanceState);
        try {
            business.checkPermission(new PermissionRequester() {
                @Override
                public void onRequesting() {
                    // the module's permission screen asks; its answer opens the page
                }

                @Override
                public void onGranted() {
                    openMainPage();
                }

                @Override
                public void onDenied() {
                    openMainPage();
                }
            });
        } catch (RuntimeException e) {
            // the permission screen's denial time is read under a hidden key that holds the
            // consent flag (README, "Hidden strings")
            Log.w(TAG, "the permission check stops at a hidden key", e);
            openMainPage();
        }
    }

    private void openMainPage() {
        BusinessTabConfig tabs = business.getTabConfig();
        if (business.isTabBarVisible() && tabs != null && !tabs.getTabs().isEmpty()) {
            showPage(business.createTabFragment(new JumpParams()));
        } else {
            business.openMainPage(this, new JumpParams(), this::showPage);
        }
    }

    private void showPage(LayoutBaseFragment page) {
        if (page != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, page)
                    .commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBusinessEvent(BusinessEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        business.onBusinessEvent(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        business.onMainNewIntent(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        business.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        business.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        business.onActivityStopped(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        business.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (business.interceptBackPress()) {
            business.onBackPressed(this, super::onBackPressed, () -> moveTaskToBack(true));
        } else {
            business.onExitRequested(this, () -> {
                business.onAppExit();
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }
}
