package com.syvetor.main;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdProvider;
import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.componentprovider.IAppService;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.IDeviceProvider;
import com.syvetor.basis.componentprovider.ILoginService;
import com.syvetor.basis.componentprovider.IPageService;
import com.syvetor.basis.componentprovider.ISdkProvider;
import com.syvetor.basis.componentprovider.IUserService;
import com.syvetor.basis.componentprovider.push.IPushService;

import unnamed.AdComponentService;
import unnamed.ApiMappingInstaller;
import unnamed.AdRequestParams;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppInitializer;
import unnamed.ApplicationHolder;
import unnamed.DeviceInfo2;
import unnamed.DisplayBitmapUtils;
import unnamed.LoginManager;
import unnamed.ModuleRegistry;
import unnamed.SdkLauncher;
import unnamed.UserManager2;
import unnamed.UserService;

/**
 * The app's Application, named by the manifest: it starts the utility library (whose own
 * start-up provider the build does not merge), fills the application holders, registers the
 * host's services and the SDK's launch entry, creates the SDK's services and runs AppInitializer's
 * start: initAll (MMKV, UMeng's pre-init, the logger, AppForegroundTracker) and onLaunch with the
 * start configuration, which launches the SDK in limited mode until the user's consent.
 */
public class MainApplication extends Application {

    private static final String TAG = "MainApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppContextHolder.setApplication(this);
        ApplicationHolder.getInstance().getAppProvider().attach(this);
        AppInitializer start = AppInitializer.getInstance();
        start.initAll();
        DeviceInfo2.initUserAgent(this);

        ComponentManager components = ComponentManager.Companion.getInstance();
        components.register(ISdkProvider.class, new SdkLauncher());
        components.register(IPageService.class, new HostPageService());
        components.register(IAppService.class, new HostAppService());
        components.register(IPushService.class, new HostPushService());
        HostDeviceService device = new HostDeviceService();
        components.register(IDeviceIdProvider.class, device);
        components.register(IDeviceProvider.class, device);
        AdComponentService ads = new AdComponentService();
        components.register(IAdProvider.class, ads);
        components.register(IAdService.class, ads);
        AppBootstrap.attach(this);
        ApiMappingInstaller.registerMappings();
        ModuleRegistry.initializeAll(this);
        // the host's sign-out and user: the WeChat login's manager and the SDK's user service
        components.register(ILoginService.class, LoginManager.getInstance());
        components.register(IUserService.class, (UserManager2) ModuleRegistry.getInstance(UserService.class));
        ARouter.init(this);
        FileDownloader.setup(this);

        try {
            // onLaunch's screen metrics look the window service up by a hidden name (README,
            // "Hidden strings"): run first here, the step stops at this call and onLaunch finds
            // it done
            DisplayBitmapUtils.initIfNeeded(this);
        } catch (RuntimeException e) {
            Log.w(TAG, "screen metrics stop at a hidden service name", e);
        }
        start.onLaunch(new AdRequestParams());
        // AppInitializer keeps the Application that it first saw and hands it on to the holders;
        // where the app starts again in one process (the tests), they get this one back
        ApplicationHolder.getInstance().getAppProvider().attach(this);
        AppBootstrap.attach(this);
    }
}
