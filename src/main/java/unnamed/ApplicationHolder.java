/*
 * Exposes one eagerly created holder whose IAppProvider stores the Application passed to attach
 * and returns it from getApplication; it is null until attach runs.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.IAppProvider;

/**
 * Holds the running Application, filled by the Application at start.
 */
public final class ApplicationHolder {

    private static final ApplicationHolder instance = new ApplicationHolder();

    private final IAppProvider appProvider = new IAppProvider() {
        // Volatile so that an Application attached on one thread is seen by getApplication on any
        // other thread.
        private volatile Application application;

        @Override
        public void attach(Application application) {
            this.application = application;
        }

        @Override
        public Application getApplication() {
            return application;
        }

        @Override
        public void refresh() {
        }
    };

    private ApplicationHolder() {
    }

    public static ApplicationHolder getInstance() {
        return instance;
    }

    public IAppProvider getAppProvider() {
        return appProvider;
    }
}
