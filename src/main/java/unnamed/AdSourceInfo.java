package unnamed;

/**
 * An ad source registered with {@link PlatformManager#registerSource(AdSourceInfo)}: its name, the
 * {@link BaseFeature} that initializes its SDK, the factory of its loaders, and its adapter version.
 */
public class AdSourceInfo {

    /** Name of the source; the key the source is registered and looked up under. */
    public String sourceName;

    /** The source's SDK initializer, created by PlatformManager. */
    public Class<? extends BaseFeature> sdkInitializer;

    /** The factory that creates the source's loaders. */
    public Class<? extends AdLoaderFactory> loaderFactory;

    /** Version code of the source's adapter, compared with {@code AdVersion#getTargetCode()}. */
    public int sourceId;

    /** Version name of the source's adapter. */
    public String sourceKey;

    @Override
    public String toString() {
        return "AdSourceInfo{sourceName='" + sourceName + '\''
                + ", sdkInitializer=" + sdkInitializer
                + ", loaderFactory=" + loaderFactory
                + ", sourceId=" + sourceId
                + ", sourceKey='" + sourceKey + '\'' + '}';
    }
}
