package unnamed;

/**
 * Posted on the event bus when the app comes to the foreground (1) or goes to the background (2).
 */
public class LifecycleEvent {

    public static final int FOREGROUND = 1;
    public static final int BACKGROUND = 2;

    private final int what;

    public LifecycleEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }

    public boolean isForeground() {
        return what == FOREGROUND;
    }
}
