package unnamed;

/**
 * Event posted when the new-user reward check ends: whether the reward was reported.
 */
public class StatusEvent {

    private final boolean rewarded;

    public StatusEvent(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean isRewarded() {
        return rewarded;
    }
}
