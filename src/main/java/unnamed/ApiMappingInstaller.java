/*
 * Registers nine pairs in ModuleRegistry, one for each addMapping call in registerMappings, in a
 * fixed order. Each pair is keyed by the canonical name of the first class and maps to the second
 * class object.
 */
package unnamed;

public class ApiMappingInstaller {
    /**
     * Calling this again registers the same keys a second time. The result of that depends on how
     * ModuleRegistry.register handles a repeated key.
     */
    public static void registerMappings() {
        long startTime = System.currentTimeMillis();
        addMapping(SdkConfig2.class, SdkBridge.class);
        addMapping(CityProvider.class, LocationInitModule.class);
        addMapping(AccountService.class, ReporterImpl.class);
        addMapping(UserService.class, UserManager2.class);
        addMapping(ConfigKeys3.class, BuyServiceProxy.class);
        addMapping(HostConfigService.class, WxLoginPayHandler.class);
        addMapping(ServiceInterfaceFour.class, TimedLauncher.class);
        addMapping(AdConfig3.class, RemoteFlagCache.class);
        addMapping(AccountPageProvider.class, AlipayAuthHelper.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799640L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void addMapping(Class<?> key, Class<?> value) {
        long startTime = System.currentTimeMillis();
        // A canonical name is null for anonymous and local classes, so only named classes give a
        // usable key.
        String keyName = key.getCanonicalName();
        value.getCanonicalName();
        // The registry stores the Class object itself as the value, not its name.
        ModuleRegistry.register(keyName, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799640L) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
