/*
 * Fixed metadata for a release build with no flavor, version 1 and name 1.0; every field is a
 * compile-time constant, so callers inline the values.
 */
package unnamed;

public final class BuildInfo {

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";
  public static final int BUILD_VERSION = 1;
  public static final String VERSION_NAME = "1.0";

  public static final String LIBRARY_PACKAGE = "com.zui.opendeviceidlibrary";
}
