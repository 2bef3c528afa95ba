package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A service module of the SDK, created and attached to the application by {@link ModuleRegistry}.
 */
public interface AdSource {

    void attach(Application application);

    Context getContext();

    Application getApplication();
}
