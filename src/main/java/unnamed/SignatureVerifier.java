/*
 * Reads the app's own signing certificate, hashes it and formats the digest as colon-separated
 * upper-case hex. checkAndReport sends that fingerprint with the channel and session id to a
 * server once the user has agreed, then logs the outcome. verifySignature encodes the fingerprint
 * with Convert and compares it to an expected value. Both rely on getSignatureDigest, which in
 * turn calls bytesToHexColon.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    /**
     * JSON key names, each produced by StringDecoder when the interface is first initialized.
     */
    public interface Constants {
        String KEY_NAME = StringDecoder.decode(new byte[0], new byte[0]);

        String KEY_VALUE = StringDecoder.decode(new byte[0], new byte[0]);

        String KEY_TYPE = StringDecoder.decode(new byte[0], new byte[0]);
    }

    // Formats the digest as upper-case hex pairs separated by ':'
    private static String bytesToHexColon(byte[] digest) {
        long start = System.currentTimeMillis();

            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (int i = 0; i < digest.length; i++) {
                // Integer.toHexString sign-extends negative bytes, so -1 gives ffffffff, which is
                // cut to its last two characters, FF. A byte such as 10 gives the single character
                // a, which gets a decoded prefix in front.
                String hex = Integer.toHexString(digest[i]);
                int length = hex.length();
                if (length == 1) {
                    hex = StringDecoder.decode(new byte[0], new byte[0]) + hex;
                }
                if (length > 2) {
                    hex = hex.substring(length - 2, length);
                }
                sb.append(hex.toUpperCase());
                // The separator goes only between bytes, so a 3-byte digest reads XX:XX:XX with no
                // trailing colon.
                if (i < digest.length - 1) {
                    sb.append(':');
                }
            }
            String result = sb.toString();

        long diff = System.currentTimeMillis() - start;
        if (diff > 1706499799595L) {
            System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Does nothing until AppBootstrap.isAgreed returns true. After that it builds the fingerprint,
     * puts channel, session id and fingerprint into a JSON body and sends the request. Any
     * exception thrown while preparing the request is swallowed, so the caller never sees a
     * failure.
     */
    public static void checkAndReport(Context context) {
        long start = System.currentTimeMillis();

            if (!AppBootstrap.isAgreed()) {
                long diff = System.currentTimeMillis() - start;
                if (diff > 1706499799595L) {
                    System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            try {
                String sig = getSignatureDigest(context, StringDecoder.decode(new byte[0], new byte[0]));
                JSONObject params = new JSONObject();
                // A failed put only prints its stack trace, so the request still goes out with
                // whichever keys were added before it.
                try {
                    params.put(StringDecoder.decode(new byte[0], new byte[0]), AppBootstrap.getAppChannel(AppBootstrap.getAppContext()));
                    params.put(StringDecoder.decode(new byte[0], new byte[0]), AppBootstrap.getSessionId());
                    params.put(StringDecoder.decode(new byte[0], new byte[0]), sig);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The base address depends on SdkConfig2's config version: 0 selects the first
                // decoded value, and any other version selects the second.
                String url = DeviceInfoBuilder.buildSignature(
                    ModuleRegistry.getInstance(SdkConfig2.class).getConfigVersion() == 0
                        ? StringDecoder.decode(new byte[0], new byte[0])
                        : StringDecoder.decode(new byte[0], new byte[0]),
                    StringDecoder.decode(new byte[0], new byte[0]),
                    StringDecoder.decode(new byte[0], new byte[0]));
                ((JsonObjectRequest2) JsonObjectRequest2.newBuilder(context).setUrl(url).setParams(params)
                    .setMethod(1).setSuccessListener(response -> {
                        long start1 = System.currentTimeMillis();

                            // A missing status reads as -1. Only a status of exactly 1 is logged
                            // at error level, and every other value is logged at info level.
                            int status = response.optInt(StringDecoder.decode(new byte[0], new byte[0]), -1);
                            if (status == 1) {
                                AppLog.logErrorSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                            } else {
                                AppLog.logInfoSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                            }

                            long diff = System.currentTimeMillis() - start1;
                            if (diff > 1706499799595L) {
                            System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                })
                    .setErrorListener(error -> {
                        long start12 = System.currentTimeMillis();

                            // Request errors are only logged; nothing is retried here.
                            AppLog.logInfoSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));

                            long diff = System.currentTimeMillis() - start12;
                            if (diff > 1706499799595L) {
                            System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                }).build2()).execute();
            } catch (Exception ignored) {
            }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1706499799595L) {
            System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Fetches this package's signatures with GET_SIGNATURES and uses only the first one. It parses
     * that signature's bytes as an X.509 certificate and hashes the certificate's encoded form
     * with the given algorithm. Any failure, including an unknown algorithm or an empty signatures
     * array, is thrown to the caller.
     */
    private static String getSignatureDigest(Context context, String algorithm) throws Exception {
        long start = System.currentTimeMillis();

            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();
            PackageInfo pi = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            Signature sig = pi.signatures[0];
            byte[] encoded = sig.toByteArray();

            ByteArrayInputStream is = new ByteArrayInputStream(encoded);
            X509Certificate cert = (X509Certificate) CertificateFactory
                    .getInstance(StringDecoder.decode(new byte[0], new byte[0])).generateCertificate(is);

            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] digest = md.digest(cert.getEncoded());
            String result = bytesToHexColon(digest);

        long diff = System.currentTimeMillis() - start;
        if (diff > 1706499799595L) {
            System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public static boolean verifySignature(Context context, String expected) {
        long start = System.currentTimeMillis();

            // markChecked(2) runs before any early return, so it happens on every call whatever
            // the outcome.
            StandardCheckManager.markChecked(2);
            // A null or empty expected value fails at once, without reading the signature.
            if (expected == null || expected.length() == 0) {
            AppLog.logInfoSimple(null, StringDecoder.decode(new byte[0], new byte[0]));
                long diff = System.currentTimeMillis() - start;
                if (diff > 1706499799595L) {
                    System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            boolean matches;
            // Any exception from reading or hashing the certificate makes the method return false
            // instead of throwing.
            try {
                String sig = getSignatureDigest(context, StringDecoder.decode(new byte[0], new byte[0]));
            // The fingerprint goes through Convert.encode before the comparison, so expected must
            // be in that encoded form rather than raw colon-separated hex.
            matches = TextUtils.equals(Convert.encode(sig), expected);
        } catch (Exception e) {
                long diff = System.currentTimeMillis() - start;
                if (diff > 1706499799595L) {
                    System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1706499799595L) {
            System.out.println(diff + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return matches;
    }
}
