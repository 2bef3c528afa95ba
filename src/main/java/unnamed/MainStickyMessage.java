package unnamed;

/**
 * The main screen's sticky message (SubscriberIndex names it): MainActivity hands it to the business module.
 */
public class MainStickyMessage extends BusinessEvent {
}
