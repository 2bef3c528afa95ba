package unnamed;

/**
 * The main screen's sticky notice (SubscriberIndex names it): MainActivity hands it to the business module.
 */
public class MainStickyNotice extends BusinessEvent {
}
