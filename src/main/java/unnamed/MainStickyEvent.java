package unnamed;

/**
 * The main screen's sticky event (SubscriberIndex names it): MainActivity hands it to the business module.
 */
public class MainStickyEvent extends BusinessEvent {
}
