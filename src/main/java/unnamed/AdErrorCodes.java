/*
 * Holds the integer error codes used for ad failures and a set of string constants for request
 * keys and report paths. The strings are built once, when the class is initialised, by passing two
 * byte arrays to StringDecoder.decode, so their text depends entirely on that decoder.
 */
package unnamed;

/**
 * 广告错误码及相关常量
 */
public class AdErrorCodes {
    // ==================== 错误码 ====================
    
    /** 广告加载失败 */
    public static final int ERROR_AD_LOAD_FAILED = 507;
    
    /** 广告未准备好 */
    public static final int ERROR_AD_NOT_READY = 701;
    
    /** 广告展示失败 */
    public static final int ERROR_AD_SHOW_FAILED = 503;

    /** 广告超时 */
    public static final int ERROR_AD_TIMEOUT = 506;

    /** 当前版本不支持该广告类型 */
    public static final int ERROR_AD_UNSUPPORTED = 515;
    
    /** 配置缺失 */
    public static final int ERROR_CONFIG_MISSING = -500;
    
    /**
     * Each decoded constant is public static final, so decode runs once per field when the class
     * loads, and every caller shares that single result.
     */
    public static final String KEY_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * The KEY_ constants are decoded exactly like KEY_APP_ID, and their text comes only from
     * StringDecoder.decode, not from the field names.
     */
    public static final String KEY_POSITION_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String KEY_AD_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String KEY_AD_SOURCE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String KEY_CONFIG_VERSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String KEY_SESSION_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * The PATH_ constants are decoded the same way as the KEY_ ones; nothing here ties a path to
     * any particular request.
     */
    public static final String PATH_REPORT_EVENT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String PATH_REPORT_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String PATH_REPORT_SHOW = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String PATH_REPORT_LOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String PATH_REPORT_ERROR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    /**
     * Error codes above are plain literals, while these keys have no fixed literal and depend on
     * the decoder's output at class load.
     */
    public static final String KEY_ERROR_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String KEY_LOAD_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String KEY_SHOW_DURATION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String KEY_PLACEMENT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String KEY_CHANNEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
