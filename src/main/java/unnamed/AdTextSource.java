package unnamed;

/**
 * Receives each tick of an interaction ad's countdown (the seconds left) to show it.
 */
public interface AdTextSource {

    void onTick(int seconds);
}
