/*
 * Static reporting helpers that assemble an identifier string and send it through
 * IntentUtils2.dispatchJsonPayload with the caller's Context. Every report method starts from
 * DeviceInfoBuilder.getSecretKey(). Most append the app id plus either the session id or an
 * encrypted device id, read from the SdkConfig2 instance fetched from ModuleRegistry, with decoded
 * separators between the parts. The result is wrapped between two more decoded pieces before
 * dispatch. The methods share no state, so they can be called in any order. Each body also
 * measures its own wall-clock time and prints it only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AnalyticsReporter3 {
    /**
     * The identifier is key, separator, app id, separator, session id; for key K, app id A and
     * session S the parts run K, sep, A, sep, S.
     */
    public static void reportUserInfo(final Context context) {
        long secureStart = System.currentTimeMillis();
        SdkConfig2 srvs = ModuleRegistry.getInstance(SdkConfig2.class);
        String appid = srvs.getAppId();
        String sessionId = srvs.getSessionId();

        String uid = DeviceInfoBuilder.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId;

        IntentUtils2.dispatchJsonPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + uid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Elapsed time covers the registry lookup, string building and dispatch; the print below
        // runs only if it exceeds the constant.
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBasicInfo(final Context context) {
        long secureStart = System.currentTimeMillis();
        // Only the secret key and one decoded suffix go into the payload; no SdkConfig2 values are
        // read.
        String payload = DeviceInfoBuilder.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        IntentUtils2.dispatchJsonPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like reportBasicInfo, but the secret key sits directly between the two wrapping pieces with
     * no extra suffix.
     */
    public static void reportPlainInfo(final Context context) {
        long secureStart = System.currentTimeMillis();
        IntentUtils2.dispatchJsonPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoBuilder.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and dispatches exactly the same key, app id and session id string as reportUserInfo.
     */
    public static void reportUserDetail(final Context context) {
        long secureStart = System.currentTimeMillis();
        SdkConfig2 srvs = ModuleRegistry.getInstance(SdkConfig2.class);
        String appid = srvs.getAppId();
        String sessionId = srvs.getSessionId();

        String uid = DeviceInfoBuilder.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId;

        IntentUtils2.dispatchJsonPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + uid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens the system details screen for this app through AppUtils; no payload is sent and no
     * Context argument is needed.
     */
    public static void openAppSettings() {
        long secureStart = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A third copy of the reportUserInfo flow, differing only in its timing threshold.
     */
    public static void reportUserSummary(final Context context) {
        long secureStart = System.currentTimeMillis();
        SdkConfig2 srvs = ModuleRegistry.getInstance(SdkConfig2.class);
        String appid = srvs.getAppId();
        String sessionId = srvs.getSessionId();

        String uid = DeviceInfoBuilder.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId;

        IntentUtils2.dispatchJsonPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + uid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Swaps the session id for the encrypted device id, so the payload reads key, sep, app id,
     * sep, encrypted id.
     */
    public static void reportDeviceInfo(final Context context) {
        long secureStart = System.currentTimeMillis();
        SdkConfig2 srvs = ModuleRegistry.getInstance(SdkConfig2.class);
        String appid = srvs.getAppId();
        // Stays empty when the config has no device id, so the payload then ends right after the
        // second separator.
        String devId = "";
        // TextUtils.isEmpty treats null and a zero-length string alike, so either skips
        // encryption; getDeviceId is read again inside the block.
        if (!TextUtils.isEmpty(srvs.getDeviceId())) {
            try {
                devId = StringCipher.encryptValue(srvs.getDeviceId());
            } catch (Exception e) {
                // A failed encryption is rethrown unchecked after the timing check, so nothing is
                // dispatched on that path.
                RuntimeException runtimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - secureStart;
                if (elapsed > 1706499799284L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
        }


        String json = DeviceInfoBuilder.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appid + StringDecoder.decode(new byte[]{}, new byte[]{}) + devId;

        IntentUtils2.dispatchJsonPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + json + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the configured user id when one is set; otherwise it falls back to the key, app id and
     * session id string.
     */
    public static void reportFallbackInfo(final Context context) {
        long secureStart = System.currentTimeMillis();
        SdkConfig2 srvs = ModuleRegistry.getInstance(SdkConfig2.class);
        String appid = srvs.getAppId();
        String sessionId = srvs.getSessionId();
        String customUid = srvs.getUserId();

        // Built before the check, so it is computed even when the configured user id wins.
        String uid = DeviceInfoBuilder.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId;

        // Use the built identifier only when no custom one is configured
        if (TextUtils.isEmpty(customUid)) {
            customUid = uid;
        }
        IntentUtils2.dispatchJsonPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + customUid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same fallback rule as reportFallbackInfo, but the preferred value is the SDK token instead
     * of the user id.
     */
    public static void reportAltInfo(final Context context) {
        long secureStart = System.currentTimeMillis();
        SdkConfig2 srvs = ModuleRegistry.getInstance(SdkConfig2.class);
        String appid = srvs.getAppId();
        String sessionId = srvs.getSessionId();
        String customUid = srvs.getSdkToken();

        String uid = DeviceInfoBuilder.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId;

        // Use the built identifier only when no alternative one is configured
        if (TextUtils.isEmpty(customUid)) {
            customUid = uid;
        }
        IntentUtils2.dispatchJsonPayload(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + customUid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - secureStart;
        if (elapsed > 1706499799283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
