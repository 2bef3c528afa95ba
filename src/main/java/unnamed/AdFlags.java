/*
 * Holds two global mutable switches; both start false as uninitialized static booleans.
 */
package unnamed;

public class AdFlags {

    public static boolean enableLogging;

    public static boolean enableTracing;

}
