package unnamed;

/**
 * The main screen's event (SubscriberIndex names it): MainActivity hands it to the business module.
 */
public class MainEvent extends BusinessEvent {
}
