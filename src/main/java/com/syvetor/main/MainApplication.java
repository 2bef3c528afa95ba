package com.syvetor.main;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ISdkProvider;

import unnamed.ApiMappingInstaller;
import unnamed.AdRequestParams;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.ApplicationHolder;
import unnamed.MmkvManager;
import unnamed.ModuleRegistry;
import unnamed.SdkLauncher;

/**
 * The app's Application, named by the manifest: it starts the utility library (whose own
 * start-up provider the build does not merge), fills the application holders, starts MMKV,
 * registers the SDK's launch entry with the host, creates the SDK's services and launches the SDK
 * in limited mode until the user's consent, as AppInitializer's start does.
 * <p>
 * AppInitializer's full start-up (initAll / onLaunch) is not run yet: it looks system services
 * up by hidden names, which the StringDecoder stand-in leaves empty.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppContextHolder.setApplication(this);
        ApplicationHolder.getInstance().getAppProvider().attach(this);
        MmkvManager.getInstance().init();
        ComponentManager.Companion.getInstance().register(ISdkProvider.class, new SdkLauncher());
        AppBootstrap.attach(this);
        ApiMappingInstaller.registerMappings();
        ModuleRegistry.initializeAll(this);

        ISdkProvider sdk = ComponentManager.Companion.getInstance().getSdkProvider();
        sdk.setLimitedMode(this, true);
        AdRequestParams launchConfig = new AdRequestParams();
        launchConfig.targetActivity = MainActivity.class;
        sdk.launch(this, launchConfig);
    }
}
