/*
 * Extracts named fields from a string map, then breaks one of them into sub-tokens. The
 * constructor copies three map entries into resultStatus, rawData and memo by matching their keys.
 * It then splits rawData on a separator, and each piece that starts with one of four prefixes has
 * the prefix cut off, is optionally trimmed, and is stored in one of four token fields. A null
 * map, or a map without the rawData key, leaves the affected fields null. The getters only return
 * what the constructor stored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ConfigParser {

    private String resultStatus;
    private String rawData;
    private String memo;
    private String primaryToken;
    private String secondaryToken;
    private String tertiaryToken;
    private String quaternaryToken;

    public ConfigParser(Map<String, String> config, boolean trim) {
        if (config == null) {
            return;
        }

        for (String key : config.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                resultStatus = config.get(key);
                continue;
            }
            if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                rawData = config.get(key);
                continue;
            }
            if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                memo = config.get(key);
            }
        }

        // No rawData means no tokens, so all four token fields stay null.
        if (rawData == null) return;
        // String.split treats its argument as a regular expression, and trailing empty pieces are
        // dropped.
        String[] tokens = rawData.split(StringDecoder.decode(new byte[] {11}, new byte[] {}));
        for(String s : tokens) {
            if (s.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // Because of the else-if chain, a piece matching several prefixes goes to the
                // first one. A later piece with the same prefix overwrites an earlier one.
                primaryToken = trimValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), s), trim);
            } else if (s.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                secondaryToken = trimValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), s), trim);
            } else if (s.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                tertiaryToken = trimValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), s), trim);
            } else if (s.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                quaternaryToken = trimValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), s), trim);
            }
        }
    }

    /**
     * Trimming applies only when trim is true and the value is non-empty. replaceFirst reads its
     * argument as a regular expression, while the tail check always removes exactly one character.
     */
    private String trimValue(String value, boolean trim) {
        if (!trim || TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            value = value.replaceFirst(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
        }
        if (value.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    private String stripPrefix(String prefix, String token) {
        // Cuts off prefix.length() leading characters. Callers check startsWith first, so the cut
        // lands right after the prefix.
        return token.substring(prefix.length(), token.length());
    }

    public String getPrimaryToken() {
        return primaryToken;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getSecondaryToken() {
        return secondaryToken;
    }

    public String getMemo() {
        return memo;
    }

    public String getRawData() {
        return rawData;
    }

    public String getTertiaryToken() {
        return tertiaryToken;
    }

    public String getQuaternaryToken() {
        return quaternaryToken;
    }

    @Override
    public String toString() {
        // Only tertiaryToken, resultStatus, memo and rawData appear in the text; nulls print as
        // "null".
        return StringDecoder.decode(new byte[] {}, new byte[] {})+ tertiaryToken + StringDecoder.decode(new byte[] {}, new byte[] {}) + resultStatus + StringDecoder.decode(new byte[] {}, new byte[] {}) + memo + StringDecoder.decode(new byte[] {}, new byte[] {}) + rawData
                + StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
