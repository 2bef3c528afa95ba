package unnamed;

/**
 * A tab a business module contributes to the host's main screen.
 */
public class BusinessTabBean {
}
