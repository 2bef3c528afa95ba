/*
 * Turns the network type reported by the blankj utilcode NetworkUtils into a label string. Each
 * known NetworkType constant has its own branch returning a decoded label, and any other value
 * falls to the default branch. Every branch measures the time since entry and prints it when it
 * exceeds a fixed threshold before returning. The method is static and keeps no state, so each
 * call queries NetworkUtils afresh.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {

    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        // Each branch prints the elapsed time if the call took implausibly long
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI: {
                String name = StringDecoder.decode(new byte[] {}, new byte[] {});
                long elapsed = System.currentTimeMillis() - startTime;
                // The threshold is a fixed constant, compared against the milliseconds elapsed
                // since startTime.
                if (elapsed > 1706499799678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return name;
            }
            case NETWORK_4G: {
                String name = StringDecoder.decode(new byte[] {}, new byte[] {});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return name;
            }
            case NETWORK_3G: {
                String name = StringDecoder.decode(new byte[] {}, new byte[] {});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return name;
            }
            case NETWORK_2G: {
                String name = StringDecoder.decode(new byte[] {}, new byte[] {});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return name;
            }
            case NETWORK_ETHERNET: {
                String name = StringDecoder.decode(new byte[] {}, new byte[] {});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return name;
            }
            // NETWORK_UNKNOWN and NETWORK_NO are handled separately, so an unrecognised connection
            // and no connection get different labels.
            case NETWORK_UNKNOWN: {
                String name = StringDecoder.decode(new byte[] {}, new byte[] {});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return name;
            }
            case NETWORK_NO: {
                String name = StringDecoder.decode(new byte[] {}, new byte[] {});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return name;
            }
            // Reached for any NetworkType constant without a branch above, such as 5G if the
            // library defines it, so the method always returns a label.
            default: {
                String name = StringDecoder.decode(new byte[] {}, new byte[] {});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return name;
            }
        }
    }

}
