/*
 * Holds the preference file name and the date, count and time key strings, each set by
 * StringDecoder.decode.
 */
package unnamed;

public interface PrefKeys2 {
    String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String DATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
