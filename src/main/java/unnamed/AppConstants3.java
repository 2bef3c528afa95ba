/*
 * Holds release flags, a version code and three connection strings, which StringDecoder produces
 * when the class is initialized.
 */
package unnamed;

public final class AppConstants3 {

  public static final boolean DEBUG = false;

  public static final String API_BASE_URL = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String API_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String SIGN_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final int VERSION_CODE = 30014;
}
