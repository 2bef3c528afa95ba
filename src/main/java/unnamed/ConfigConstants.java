/*
 * Collects the build's fixed values as static final fields. Fields set from literals are
 * compile-time constants that Java copies into each class that reads them. Fields set by
 * StringDecoder.decode are computed once, in declaration order, when this class is first
 * initialized, and are read from it at run time.
 */
package unnamed;

/**
 * The app's build constants (the host app's BuildConfig with its build fields). The values of
 * the hidden build fields are not part of this project: they stay empty, as StringDecoder gives.
 */
public final class ConfigConstants {
    /**
     * A change to any literal constant here reaches other classes only after they are recompiled,
     * since they hold copies of the value.
     */
    public static final String APPLICATION_ID = "com.ralnono.yfly";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    /**
     * If one of these decode calls throws, class initialization fails with
     * ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
     */
    public static final String PRODUCT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SERVER_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEST_SERVER_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STAT_SERVER_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRIVACY_POLICY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String USER_AGREEMENT_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHARE_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHARE_APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PUSH_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PUSH_APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MEDIA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MEDIA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String iconLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String fontLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String alignLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String wrapLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String truncateLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefixLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String indentLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheOwner = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The build's channel number. */
    public static final int cacheCapacity = 0;
    /**
     * Written as a long literal, so it is a compile-time constant like the int fields above.
     */
    public static final long expiryMillis = 0L;

    /**
     * Private constructor: the class holds only static fields and is never instantiated.
     */
    private ConfigConstants() {
    }
}
