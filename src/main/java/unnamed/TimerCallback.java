package unnamed;

/**
 * A usage timer that is started and stopped as the app comes to the foreground or leaves it.
 */
public interface TimerCallback {

    /** Starts timing. */
    void start();

    /** Stops timing. */
    void stop();

    /** Starts (or continues) the periodic timing ticks. */
    void startTiming();

    /** Stops the ticks and keeps the time counted so far. */
    void stopTiming();
}
