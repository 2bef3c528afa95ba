/*
 * Holds application-wide settings as public static final fields that other classes read directly.
 * Every String field set from a literal is null, so a caller reading one gets null and must handle
 * it. The eighteen decoded text fields are filled by StringDecoder.decode while the class
 * initializes, so the first access to any member that isn't a compile-time constant runs all
 * eighteen calls in declaration order.
 */
package unnamed;

/**
 * 常量集合类
 */
public final class AppConstants6 {
    /**
     * A boolean initialized with a literal is a constant variable, so javac copies false into
     * every class that reads it; changing it needs those classes recompiled, not just this one.
     */
    public static final boolean debugMode = false;

    /**
     * Null, so concatenating it yields the text "null" and calling any method on it throws
     * NullPointerException; the same holds for every other null field here.
     */
    public static final String apiBaseUrl = null;

    public static final String apiVersion = null;

    public static final String clientId = null;

    public static final String clientSecret = null;

    public static final String tokenPrefix = null;

    public static final String authHeaderName = null;

    public static final String contentTypeJson = null;

    public static final String contentTypeForm = null;

    public static final String userAgentValue = null;

    public static final String defaultLocale = null;

    /**
     * 600000 ms is 10 minutes (600000 / 1000 / 60); like pageSize and the booleans it is inlined
     * into callers at compile time.
     */
    public static final long cacheTimeoutMillis = 600000;

    public static final String storagePrefix = null;

    public static final String prefsFileName = null;

    public static final String dbFileName = null;

    public static final String dbTableName = null;

    public static final String sessionKeyName = null;

    public static final String refreshKeyName = null;

    public static final String logTag = null;

    public static final String crashLogPath = null;

    public static final String imageCachePath = null;

    public static final String pushChannelId = null;

    public static final String pushChannelName = null;

    public static final String notificationIconName = null;

    public static final String downloadDirName = null;

    public static final String downloadUrlPrefix = null;

    public static final String reportUrl = null;

    public static final String shareUrlPrefix = null;

    public static final String deepLinkScheme = null;

    public static final String weiboAppId = null;

    public static final String qqAppId = null;

    public static final String mapApiKey = null;

    public static final String mailSenderName = null;

    public static final String emailSupportAddress = null;

    public static final String termsUrl = null;

    public static final String privacyUrl = null;

    public static final String aboutUrl = null;

    public static final String feedbackUrl = null;

    public static final boolean releaseBuild = false;

    public static final String encodingName = null;

    public static final String dateFormatPattern = null;

    public static final int pageSize = 100;

    /**
     * Computed during class initialization; if decode throws, initialization fails with
     * ExceptionInInitializerError and later uses of the class throw NoClassDefFoundError.
     */
    public static final String firstDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String thirdDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String fourthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String fifthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String sixthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String seventhDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String eighthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ninthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String tenthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String eleventhDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String twelfthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String thirteenthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String fourteenthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String fifteenthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String sixteenthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String seventeenthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String eighteenthDecodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A boxed Integer is not a compile-time constant, so it is read at run time; 2500000 bytes is
     * about 2.38 MiB (2500000 / 1048576), and == against another Integer compares references, so
     * unbox or use equals.
     */
    public static final Integer maxUploadBytes = 2500000;

    /**
     * Also boxed; it unboxes automatically when compared with a primitive.
     */
    public static final Integer maxRetryCount = 411;

}
