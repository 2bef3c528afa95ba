package unnamed;

/**
 * Builds what the business module hands to the host shell.
 */
public final class BusinessModuleFactory {

    private BusinessModuleFactory() {
    }

    /** The module's tab config: none, the idiom module opens its main page itself (openMainPage). */
    public static BusinessTabConfig createTabConfig() {
        return null;
    }
}
