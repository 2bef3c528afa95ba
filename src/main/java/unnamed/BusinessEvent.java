package unnamed;

/**
 * An event the host shell hands to a business module's main service (onBusinessEvent).
 */
public class BusinessEvent {
}
