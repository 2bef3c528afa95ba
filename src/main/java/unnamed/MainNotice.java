package unnamed;

/**
 * The main screen's notice (SubscriberIndex names it): MainActivity hands it to the business module.
 */
public class MainNotice extends BusinessEvent {
}
