package com.syvetor.main;

import android.app.Application;

/**
 * The app's Application, named by the manifest: it sets going the parts of the app that are
 * in the build.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
