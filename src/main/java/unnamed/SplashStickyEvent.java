package unnamed;

/**
 * The splash screen's sticky event (SubscriberIndex names it).
 */
public class SplashStickyEvent {
}
