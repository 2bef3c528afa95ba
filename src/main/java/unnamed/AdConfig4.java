/*
 * Turns a map of URL parameters into ad settings, all in the constructor. Three map keys fill
 * appId, rawConfig and token directly. rawConfig is then split into entries whose prefixes send
 * them to impressionUrl, reportUrl, host or path. Each routed entry first goes through
 * stripPrefix, then through normalize, which can trim a leading and a trailing marker. No setters
 * exist, so the getters return whatever the constructor left, and any field that got no input
 * stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AdConfig4 {
    private String appId;
    private String token;
    private String host;
    private String path;

    /**
     * The unsplit parameter value; the four derived fields below are only filled if this is
     * non-null.
     */
    private String rawConfig;
    private String impressionUrl;
    private String reportUrl;

    /**
     * A null map returns at once and leaves every field null. Keys that match none of the three
     * decoded names are ignored. The keys in a map are distinct, so each field is assigned at most
     * once here.
     */
    public AdConfig4(Map<String, String> urlParams, boolean trimPrefixSuffix) {
        if (urlParams == null) return;
        for (String key : urlParams.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                appId = urlParams.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                rawConfig = urlParams.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                token = urlParams.get(key);
            }
        }
        // Without rawConfig there is nothing to split, so impressionUrl, reportUrl, host and path
        // stay null.
        if (rawConfig == null) return;

        // The raw config holds several prefixed entries; each prefix selects the field it fills.
        for (String one : rawConfig.split(StringDecoder.decode(new byte[]{11}, new byte[]{}))) {
            // Branches are tested in order, so an entry matching two prefixes only fills the first
            // field. Entries matching no prefix are dropped. A later entry with the same prefix
            // overwrites an earlier one.
            if (one.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                impressionUrl = normalize(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), one), trimPrefixSuffix);
            } else if (one.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reportUrl = normalize(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), one), trimPrefixSuffix);
            } else if ((one.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                host = normalize(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), one), trimPrefixSuffix);
            } else if (one.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                path = normalize(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), one), trimPrefixSuffix);
            }
        }
    }

    /**
     * Returns source minus its first prefix.length() characters. The caller is expected to have
     * checked startsWith with the same prefix. Otherwise the wrong characters are cut, or
     * substring throws when source is shorter than prefix.
     */
    private String stripPrefix(String prefix, String source) {
        long currentTimeMillis = System.currentTimeMillis();
        String stripped = source.substring(prefix.length(), source.length());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706499799281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stripped;
    }

    /**
     * With trimPrefixSuffix false, or for a null or empty value, the value is returned unchanged.
     */
    private String normalize(String value, boolean trimPrefixSuffix) {
        long beforeTime = System.currentTimeMillis();
        String preprocessed = value;
        if (trimPrefixSuffix && !TextUtils.isEmpty(preprocessed) ) {
            if (preprocessed.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst treats the decoded marker as a regular expression and removes its
                // first match, with an empty replacement.
                preprocessed = preprocessed.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

            // Removes exactly one trailing character whenever the value ends with the decoded
            // marker. For example, a 10-character value becomes 9 characters.
            if (preprocessed.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                preprocessed = preprocessed.substring(0, preprocessed.length() - 1);
            }
        }
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799281L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preprocessed;
    }

    /**
     * Like the other getters, this returns the field set by the constructor, or null if no
     * matching entry was seen.
     */
    public String getImpressionUrl() {
        long beforeTime = System.currentTimeMillis();
        String value = impressionUrl;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799281L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAppId() {
        long beforeTime = System.currentTimeMillis();
        String value = appId;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799281L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getReportUrl() {
        long beforeTime = System.currentTimeMillis();
        String value = reportUrl;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799281L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getToken() {
        long beforeTime = System.currentTimeMillis();
        String value = token;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799281L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getRawConfig() {
        long beforeTime = System.currentTimeMillis();
        String value = rawConfig;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799281L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getHost() {
        long beforeTime = System.currentTimeMillis();
        String value = host;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799281L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPath() {
        long beforeTime = System.currentTimeMillis();
        String value = path;
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799281L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Includes only host, appId, token and rawConfig, joined with decoded separator strings.
     * impressionUrl, reportUrl and path are left out, and null fields print as "null".
     */
    @Override
    public String toString() {
        long beforeTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                host + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.appId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.token + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.rawConfig + StringDecoder.decode(new byte[]{}, new byte[]{});
        long afterTime = System.currentTimeMillis();
        long total = afterTime - beforeTime;
        if(total > 1706499799281L){
            System.out.println(total+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
