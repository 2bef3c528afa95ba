/*
 * Holds fixed settings: a debug flag set to false, a numeric source id, and three keys that are
 * decoded once when the class initialises.
 */
package unnamed;

public final class SdkConstants {
  public static final boolean DEBUG = false;

  public static final int SOURCE_ID = 30002;

  public static final String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
