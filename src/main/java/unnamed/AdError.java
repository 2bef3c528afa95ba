package unnamed;

/** Event posted on the EventBus when a request of the ad SDK fails: what failed and why. */
public class AdError {

    /** What failed (the request or step). */
    public String type;

    /** The error message. */
    public String message;
}
