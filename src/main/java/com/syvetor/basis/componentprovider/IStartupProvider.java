package com.syvetor.basis.componentprovider;

import android.app.Application;

/**
 * Runs the host's own start-up work once the app's start-up is done.
 */
public interface IStartupProvider {

    void start(Application application);
}
