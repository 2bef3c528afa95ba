package unnamed;

import android.app.Application;

import com.talratra.guang.debugtools.DebugToolsActivity;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry to the debug panel: collects DebugModel sections and shows them on the panel screen
 * (DebugToolsActivity). Each show() opens the sections added since the last one.
 */
public class CacheLoader {

    private static volatile CacheLoader instance;

    private volatile Application application;
    private final List<DebugModel> pending = new ArrayList<>();

    private CacheLoader(Application application) {
        this.application = application;
    }

    public static CacheLoader loadCache(Application application) {
        if (instance == null) {
            synchronized (CacheLoader.class) {
                if (instance == null) {
                    instance = new CacheLoader(application);
                }
            }
        }
        if (application != null) {
            instance.application = application;
        }
        return instance;
    }

    public synchronized CacheLoader addDebugModel(DebugModel model) {
        if (model != null) {
            pending.add(model);
        }
        return this;
    }

    /** Opens the panel screen with the sections added so far. */
    public void show() {
        List<DebugModel> models;
        synchronized (this) {
            models = new ArrayList<>(pending);
            pending.clear();
        }
        DebugToolsActivity.open(application, models);
    }
}
