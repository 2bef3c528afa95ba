package unnamed;

/**
 * Builds what the business module hands to the host shell.
 */
public final class BusinessModuleFactory {

    private BusinessModuleFactory() {
    }

    /** The module's tab config: the idiom module shows its pages itself and adds no tabs. */
    public static BusinessTabConfig createTabConfig() {
        return new BusinessTabConfig();
    }
}
