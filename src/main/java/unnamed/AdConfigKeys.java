/*
 * Holds configuration key names as string constants, each produced by StringDecoder.decode from a
 * pair of byte arrays when the interface is first initialized. Callers then read them as ordinary
 * strings.
 */
package unnamed;

public interface AdConfigKeys {
    /**
     * Interface fields are implicitly public static final, so each key is decoded once, during
     * interface initialization. A failure inside decode would therefore surface then, not where
     * the key is used.
     */
    String keyAppId = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keySlotId = StringDecoder.decode(new byte[] { }, new byte[] { });

    String keyPlacement = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyUnitId = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyTimeout = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyRetry = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyCache = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyEndpoint = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyRegion = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyToken = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyVersion = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyChannel = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyFormat = StringDecoder.decode(new byte[] { }, new byte[] { });

    String keyPolicy = StringDecoder.decode(new byte[] { }, new byte[] { });
    String keyLocale = StringDecoder.decode(new byte[] { }, new byte[] { });
}
