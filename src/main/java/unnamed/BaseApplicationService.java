package unnamed;

import android.app.Application;

/**
 * Base of the services that live with the Application: attach() hands them the Application,
 * which they keep.
 */
public abstract class BaseApplicationService {

    private Application application;

    public void attach(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
