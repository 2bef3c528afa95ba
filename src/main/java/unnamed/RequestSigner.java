/*
 * Adds two fields to an outgoing JSON payload: a value derived from the app's resolved key, and a
 * hex HMAC over selected payload fields. sign is the only public entry. It reads the derived value
 * through a lazily filled static cache, and it computes the HMAC fresh on each call with the app
 * secret from AppBootstrap's config. Both fields are written only when both values are non-empty,
 * so a missing config or a failed HMAC leaves the payload untouched.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    private static final String ALGORITHM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SIGNATURE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so that a value written inside the lock is seen by later unsynchronized reads in
     * getCachedSecret.
     */
    private static volatile String cachedSecret;

    private static String hmacHex(String key, String content) throws Exception {
        long _t0 = System.currentTimeMillis();
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM);
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(keySpec);
        byte[] raw = mac.doFinal(content.getBytes(CHARSET));
        StringBuilder hex = new StringBuilder();
        byte[] bytes = raw;
        int i = 0;
        int length = bytes.length;
        while (i < length) {
            byte b = bytes[i];
            // OR-ing 256 onto the unsigned byte gives 0x100 to 0x1FF, always three hex digits, so
            // chars 1 to 3 are the byte with its leading zero kept: 0x0A becomes 10a, then 0a.
            hex.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            i++;
        }
        // Upper-casing turns 0a into 0A, giving two characters per MAC byte.
        String _r = hex.toString().toUpperCase();
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499798890L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    private static String buildSignSource(JSONObject payload) {
        long _t0 = System.currentTimeMillis();
        // optString yields an empty string for a missing key, which sends the code to the fallback
        // below when the alternate key exists.
        String encodedUser = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(encodedUser) && payload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            encodedUser = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // The alternate value is decrypted before signing; if decryption throws,
                // encodedUser keeps the still-encrypted text and signing continues with it.
                encodedUser = StringCipher.decryptValue(encodedUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(encodedUser);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optLong gives 0 when the key is absent or not numeric, so the source string still ends
        // with a number.
        builder.append(payload.optLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String _r = builder.toString();
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499798890L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    private static String loadSecretKey() {
        long _t0 = System.currentTimeMillis();
        AdConfig5 config = AppBootstrap.getAppConfig();
        String _r = config != null ? config.getAppSecret() : null;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499798890L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    private static String getCachedSecret() {
        long _t0 = System.currentTimeMillis();
        // Only an empty cache takes the lock, and there is no second check inside it, so
        // concurrent first callers each reload and re-encrypt and the last write wins. If the raw
        // key is empty or encryptValue throws, the cache stays null and every later call retries.
        if (cachedSecret == null) {
            synchronized (RequestSigner.class) {
                try {
                    String raw = loadRawSecret();
                    try {
                        cachedSecret = TextUtils.isEmpty(raw) ? null : StringCipher.encryptValue(raw);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable error) {
                    long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499798890L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    throw error;
                }
            }
        }
        String _r = cachedSecret;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499798890L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    private static String loadRawSecret() {
        long _t0 = System.currentTimeMillis();
        AdConfig5 config = AppBootstrap.getAppConfig();
        String _r = config != null ? config.getResolvedAppKey() : null;
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499798890L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return _r;
    }

    public static void sign(JSONObject payload) {
        long _t0 = System.currentTimeMillis();
        String secret = getCachedSecret();
        String signature = computeSignature(payload);
        // Both pieces are required; for example, a config with an app key but no app secret yields
        // a null signature, and nothing is added.
        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(signature)) {
            try {
                // SIGNATURE_KEY receives the cached derived key and CONTENT_KEY the HMAC hex,
                // overwriting any existing values under those names.
                payload.put(SIGNATURE_KEY, secret);
                payload.put(CONTENT_KEY, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499798890L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private static String computeSignature(JSONObject payload) {
        long _t0 = System.currentTimeMillis();
        String signature;
        // The HMAC key is the config's app secret, a different value from the resolved app key
        // behind getCachedSecret.
        String secret = loadSecretKey();
        if (TextUtils.isEmpty(secret)) { long _t1 = System.currentTimeMillis() - _t0; if (_t1 > 1706499798890L) { System.out.println(_t1 + StringDecoder.decode(new byte[]{}, new byte[]{})); } signature = null; }
        else {
            String content = buildSignSource(payload);
            try {
                signature = hmacHex(secret, content);
            } catch (Exception e) {
                e.printStackTrace();
                signature = null;
            }
            long _t2 = System.currentTimeMillis() - _t0; if (_t2 > 1706499798890L) { System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
        return signature;
    }
}
