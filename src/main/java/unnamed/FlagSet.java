/*
 * Holds thirteen on/off switches that start false; enableCoreFlags is the only code here that
 * changes any of them, so every getter except isAdLoadEnabled and isAdSourceEnabled returns false
 * on every instance.
 */
package unnamed;

/**
 * The SDK log switches, one per log category (LogConfigE) that AdRequestProvider turns on.
 */
public class FlagSet {

    private boolean userTagEnabled;
    private boolean adStatUploadEnabled;
    private boolean adStatistLogEnabled;
    private boolean recordAdShowCountEnabled;
    private boolean adLoadEnabled;
    private boolean highEcpmEnabled;
    private boolean netRequestEnabled;
    private boolean innerSensorsDataEnabled;
    private boolean windControlEnabled;
    private boolean behaviorEnabled;
    private boolean adSourceEnabled;
    private boolean pushEnabled;
    private boolean adLoaderInterceptEnabled;

    /** Turns on the core categories: ad loading and ad sources. */
    public FlagSet enableCoreFlags() {
        // Setting true is idempotent: calling enableCoreFlags twice leaves the same state, and it
        // never turns a switch off.
        adLoadEnabled = true;
        adSourceEnabled = true;
        // Returns the same instance for chaining, e.g. new
        // FlagSet().enableCoreFlags().isAdLoadEnabled() is true while its isPushEnabled() is still
        // false.
        return this;
    }

    public boolean isUserTagEnabled() {
        return userTagEnabled;
    }

    public boolean isAdStatUploadEnabled() {
        return adStatUploadEnabled;
    }

    public boolean isAdStatistLogEnabled() {
        return adStatistLogEnabled;
    }

    public boolean isRecordAdShowCountEnabled() {
        return recordAdShowCountEnabled;
    }

    /**
     * False until enableCoreFlags has run on this instance.
     */
    public boolean isAdLoadEnabled() {
        return adLoadEnabled;
    }

    public boolean isHighEcpmEnabled() {
        return highEcpmEnabled;
    }

    public boolean isNetRequestEnabled() {
        return netRequestEnabled;
    }

    public boolean isInnerSensorsDataEnabled() {
        return innerSensorsDataEnabled;
    }

    public boolean isWindControlEnabled() {
        return windControlEnabled;
    }

    public boolean isBehaviorEnabled() {
        return behaviorEnabled;
    }

    /**
     * Set together with adLoadEnabled, so on any instance the two getters return the same value.
     */
    public boolean isAdSourceEnabled() {
        return adSourceEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isAdLoaderInterceptEnabled() {
        return adLoaderInterceptEnabled;
    }

}
