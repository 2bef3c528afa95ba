package com.syvetor.main;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import unnamed.AppContextHolder;
import unnamed.ApplicationHolder;
import unnamed.MmkvManager;

/**
 * The app's Application, named by the manifest: it starts the utility library (whose own
 * start-up provider the build does not merge), fills the application holders and starts the
 * app's storage.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppContextHolder.setApplication(this);
        ApplicationHolder.getInstance().getAppProvider().attach(this);
        MmkvManager.getInstance().init();
    }
}
