/*
 * Builds the string URLs and router navigations the app uses to open its pages. Most builders
 * share one recipe: take the base value from
 * DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), append a path constant and any
 * arguments, percent-encode that whole string with URLEncoder, and put a fixed prefix in front.
 * Because the path and its arguments are encoded together, any slash, question mark, ampersand or
 * equals sign among them comes out as a percent escape, so the target travels as one encoded value
 * after the prefix. A few builders also append the encoded prefix-plus-target again as a suffix,
 * and a few skip the prefix or the encoding. The remaining methods start ARouter or RouteNavigator
 * navigations or choose a label from DeviceInfoCollector checks; every field is a static final
 * string, so the class keeps no mutable state.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RouteUrlBuilder {

    /**
     * Path segments that are placed after the base value and before encoding. Each one is produced
     * once, when the class is initialized, by StringDecoder._STR, and cannot change afterwards.
     * The public ones can also be read by other classes, so changing one of them affects callers
     * outside this class too.
     */
    public static final String BASE_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String LEGACY_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String LOGGED_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String SPARE_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String VERSION_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String PAGE_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String COLLECT_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_QUERY_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String SPLASH_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String FOLLOW_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String HOT_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String REPORT_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String SESSION_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String REWARD_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String DEVICE_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String AMOUNT_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});

    public static final String RATE_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String AD_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String SHARE_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String INSTALL_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String LOGOUT_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});

    public static final String NICKNAME_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String RANK_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String LOG_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String CHAT_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String PUSH_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String QUERY_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String LIST_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});

    public static final String BANNER_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String REWARD_ID_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String COMMENT_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});

    public static final String LIKE_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String EXTRA_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String DETAIL_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    public static final String DOWNLOAD_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String TOPIC_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});

    public static final String HOT_FEED_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String DOUBLE_ENCODED_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String HISTORY_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String SEARCH_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String TAG_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});
    private static final String FEED_PATH = StringDecoder._STR(new byte[]{}, new byte[]{});

    /**
     * Chooses between two fixed labels by testing whether the current base value equals one
     * constant. The base value is read again on each call, so the answer follows any change in the
     * debug flag or the collector's result.
     */
    public static String getServerLabel() {
        if (DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()).equals(StringDecoder._STR(new byte[]{}, new byte[]{})))
            return StringDecoder._STR(new byte[]{}, new byte[]{});
        else
            return StringDecoder._STR(new byte[]{}, new byte[]{});
    }

    /**
     * Builds a fixed ARouter path with two int extras and starts navigation at once. The two keys
     * are separate constants, so index and page reach the target under different names, and
     * passing them in the other order swaps them.
     */
    public static void navigateWithIds(int index, int page) {
        ARouter.getInstance().build(StringDecoder._STR(new byte[]{}, new byte[]{})).withInt(StringDecoder._STR(new byte[]{}, new byte[]{}), index).withInt(StringDecoder._STR(new byte[]{}, new byte[]{}), page).navigation();
    }

    /**
     * Appends topicId and then the flag to the query path, with the flag written as 1 or 0; for
     * example, topicId 42 with once set to true adds 42, a separator and 1 before the whole tail
     * is encoded.
     */
    public static String buildQueryUrl(int topicId, boolean once) {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug())
                + QUERY_PATH
                + StringDecoder._STR(new byte[]{}, new byte[]{})
                + topicId
                + StringDecoder._STR(new byte[]{}, new byte[]{})
                + (once ? 1 : 0));
    }

    /**
     * Uses the common recipe of prefix plus the encoded base value and path. The single-argument
     * URLEncoder.encode uses the platform default charset.
     */
    public static String buildSearchUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + SEARCH_PATH);
    }

    /**
     * Unlike the one-argument builders, this one names the charset for URLEncoder.encode
     * explicitly. If the runtime rejects that name, the stack trace is printed and second stays
     * null, so the concatenation below appends the text null after the prefix.
     */
    public static String buildReportUrl() {
        String first = StringDecoder._STR(new byte[]{}, new byte[]{});
        String second = null;
        try {
            second = URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + REPORT_PATH,
                    StringDecoder._STR(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return first + second;
    }

    public static String buildListUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + LIST_PATH);
    }

    public static String buildShareUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + SHARE_PATH);
    }

    /**
     * The id is placed after the hot path and a separator constant, and then goes through the same
     * single encode, so its digits pass through unchanged while the separator may be escaped.
     */
    public static String buildHotUrlById(int id) {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + HOT_PATH + StringDecoder._STR(new byte[]{}, new byte[]{}) + id);
    }

    /**
     * Returns the raw base value, tag path and key with no prefix and no encoding, so any reserved
     * characters in key reach the caller exactly as given.
     */
    public static String buildTagUrl(String key) {
        return DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + TAG_PATH + key;
    }

    public static String buildBannerUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + BANNER_PATH);
    }

    public static String buildSplashUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + SPLASH_PATH);
    }

    public static String buildAdUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + AD_PATH);
    }

    public static String buildDeviceUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + DEVICE_PATH);
    }

    /**
     * The cursor is written before the key, which is the reverse of the parameter order. Each
     * value follows its own separator constant, and all of them are encoded together with the
     * history path.
     */
    public static String buildHistoryUrl(String key, String cursor) {
        return StringDecoder._STR(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug())
                + HISTORY_PATH + StringDecoder._STR(new byte[]{}, new byte[]{}) + cursor + StringDecoder._STR(new byte[]{}, new byte[]{}) + key);
    }

    public static String buildLogUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + LOG_PATH);
    }

    /**
     * Wraps buildEndpointUrl in a prefix and an encoding, so any change to that method's output
     * also changes this URL.
     */
    public static String buildTokenUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildEndpointUrl());
    }

    /**
     * StringBuffer appends the int values as decimal text and the boolean as true or false. For
     * example, key abc, page 2, size 20 and showMore false give abc, 2, 20 and false, each after
     * its own separator constant, before the whole tail is encoded as one value.
     */
    public static String buildRewardUrl(String key, int currentPage, int pageSize, boolean showMore) {
        return new StringBuffer(StringDecoder._STR(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()))
                        .append(REWARD_PATH)
                        .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                        .append(key)
                        .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                        .append(currentPage)
                        .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                        .append(pageSize)
                        .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                        .append(showMore)
                        .toString())).toString();
    }

    public static String buildRateUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + RATE_PATH);
    }

    public static String buildTopicUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + TOPIC_PATH);
    }

    /**
     * Uses Android's Uri.encode rather than URLEncoder, so a space becomes %20 instead of a plus
     * sign. The five values are handed to a format string in this order: base, feed path,
     * feedType, sortBy, timestamp; the format must consume them in that order.
     */
    public static String buildFormattedUrl(String feedType, String sortBy, long timestamp) {
        return StringDecoder._STR(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder._STR(new byte[]{}, new byte[]{}),
                DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()), FEED_PATH, feedType, sortBy, timestamp));
    }

    /**
     * Does not use the base value. The encoded part is one of two constants, chosen by
     * DeviceInfoCollector.checkIdUnavailable(), which is the same test getNetworkType makes.
     */
    public static String buildNetworkUrl() {
        String prefix = StringDecoder._STR(new byte[]{}, new byte[]{});
        if (DeviceInfoCollector.checkIdUnavailable())
            return prefix + URLEncoder.encode(StringDecoder._STR(new byte[]{}, new byte[]{}));
        else
            return prefix + URLEncoder.encode(StringDecoder._STR(new byte[]{}, new byte[]{}));
    }

    public static String buildPushUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + PUSH_PATH);
    }

    public static String buildVersionUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + VERSION_PATH);
    }

    /**
     * Passes the base value plus a constant to RouteNavigator.navigateWithParam with a null second
     * argument. clearLocalData and clearTempData have the same shape but use their own constants.
     */
    public static void clearCache() {
        RouteNavigator.navigateWithParam(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder._STR(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Passing null makes buildDetailUrl take its empty-id branch, so this result has no item
     * separator and no id.
     */
    public static String buildDetailUrlDefault() {
        return buildDetailUrl(null);
    }

    /**
     * Appends ConfigConstants.iconLabel directly after the session path, so the label's current
     * value becomes part of the encoded target.
     */
    public static String buildSessionUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + SESSION_PATH + ConfigConstants.iconLabel);
    }

    /**
     * Reuses PUSH_PATH, adding a separator and the id, so the result differs from buildPushUrl
     * only by that tail.
     */
    public static String buildInstallUrlWithId(String id) {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug())
                + PUSH_PATH
                + StringDecoder._STR(new byte[]{}, new byte[]{})
                + id);
    }

    /**
     * Skips the base value: the encoded part is ConfigConstants.iconLabel between two constants.
     */
    public static String buildAppKeyUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(StringDecoder._STR(new byte[]{}, new byte[]{})
                + ConfigConstants.iconLabel
                + StringDecoder._STR(new byte[]{}, new byte[]{}));
    }

    public static String buildDownloadUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + DOWNLOAD_PATH);
    }

    /**
     * The reward id is appended straight after the path constant with no separator of its own, for
     * example path followed by 7.
     */
    public static String buildRewardIdUrl(int rewardId) {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + REWARD_ID_PATH + rewardId);
    }

    public static String buildNicknameUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + NICKNAME_PATH);
    }

    /**
     * Returns the unencoded, unprefixed base value plus the endpoint path. buildTokenUrl relies on
     * this raw form and encodes it itself.
     */
    public static String buildEndpointUrl() { return DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + ENDPOINT_PATH; }

    /**
     * The result carries the target twice: first prefix plus the encoded path, then a separator
     * constant and the encoding of prefix plus path. With prefix P and path Q, the shape is P,
     * enc(Q), separator, enc(PQ); the prefix is encoded only inside that trailing copy.
     */
    public static String buildDoubleEncodedUrl() {
        String prefix = StringDecoder._STR(new byte[]{}, new byte[]{});
        String path = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + DOUBLE_ENCODED_PATH;
        String suffix = StringDecoder._STR(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }

    public static String buildInstallUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + INSTALL_PATH);
    }

    /**
     * Tests for a substring with String.contains, so a null path throws NullPointerException, and
     * any longer path that merely includes the download segment also counts as a match.
     */
    public static boolean isDownloadPath(String path) {
        return path.contains(DOWNLOAD_PATH);
    }

    public static String buildChatUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + CHAT_PATH);
    }

    public static String buildCommentUrl(String commentId) {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + COMMENT_PATH + commentId);
    }

    /**
     * Sets three boolean extras to true, false and true under separate keys, plus the string
     * param, and then navigates. Each boolean key is fixed, so only param changes between calls.
     */
    public static void navigateWithFlags(String param) {
        ARouter.getInstance().build(StringDecoder._STR(new byte[]{}, new byte[]{})).withBoolean(StringDecoder._STR(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder._STR(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder._STR(new byte[]{}, new byte[]{}), true).withString(StringDecoder._STR(new byte[]{}, new byte[]{}), param).navigation();
    }

    public static void clearLocalData() {
        RouteNavigator.navigateWithParam(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder._STR(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Builds the same doubled shape as buildDoubleEncodedUrl, using the follow path with a
     * separator and the id. buildDownloadIdUrl produces an identical string for the same id.
     */
    public static String buildFollowUrl(int id) {
        String prefix = StringDecoder._STR(new byte[]{}, new byte[]{});
        String middle = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + FOLLOW_PATH + StringDecoder._STR(new byte[]{}, new byte[]{}) + id;
        String suffix = StringDecoder._STR(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + middle);
        return prefix + URLEncoder.encode(middle) + suffix;
    }

    public static void clearTempData() {
        RouteNavigator.navigateWithParam(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder._STR(new byte[]{}, new byte[]{}), null);
    }

    /**
     * String concatenation formats the double with Double.toString, so 5 becomes 5.0 and 0.0001
     * becomes 1.0E-4 before it is encoded.
     */
    public static String buildAmountUrl(double amount) {
        return StringDecoder._STR(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + AMOUNT_PATH + amount);
    }

    public static String buildRankUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + RANK_PATH);
    }

    public static String buildLogoutUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + LOGOUT_PATH);
    }

    /**
     * Writes the finished URL to the error log under a fixed tag and message prefix, then returns
     * that same value. The path is encoded twice, but both calls give the same text.
     */
    public static String logAndEncodePath() {
        String prefix = StringDecoder._STR(new byte[]{}, new byte[]{});
        String path = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + LOGGED_PATH;
        Log.e(StringDecoder._STR(new byte[]{}, new byte[]{}),
                StringDecoder._STR(new byte[]{}, new byte[]{})
                        + prefix
                        + URLEncoder.encode(path));
        return prefix + URLEncoder.encode(path);
    }

    public static String buildPathUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + PAGE_PATH);
    }

    /**
     * The query text follows the logout path and a separator, and is encoded together with them,
     * so its own ampersands or equals signs become percent escapes and do not split the outer URL.
     */
    public static String buildLogoutQuery(String query) {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + LOGOUT_PATH + StringDecoder._STR(new byte[]{}, new byte[]{}) + query);
    }

    /**
     * Uses REWARD_PATH like buildRewardUrl, but the two numbers are doubles, so value 2 and extra
     * 0.5 are written as 2.0 and 0.5, and flag as true or false, each after its separator
     * constant.
     */
    public static String buildEventQuery(String event, double value, double extra, boolean flag) {
        return new StringBuffer(StringDecoder._STR(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()))
                        .append(REWARD_PATH)
                        .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                        .append(event)
                        .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                        .append(value)
                        .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                        .append(extra)
                        .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                        .append(flag)
                        .toString())).toString();
    }

    public static String buildDownloadIdUrl(int id) {
        String prefix = StringDecoder._STR(new byte[]{}, new byte[]{});
        String path = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + FOLLOW_PATH + StringDecoder._STR(new byte[]{}, new byte[]{}) + id;
        String suffix = StringDecoder._STR(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }

    /**
     * A null or empty itemId drops both the separator and the id. The encoded target is the single
     * argument given to a format string, and the finished url is then encoded again and appended
     * after a separator constant, which repeats the url as a trailing value.
     */
    public static String buildDetailUrl(String itemId) {
        String encodedId = TextUtils.isEmpty(itemId)
                ? URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + DETAIL_PATH)
                : URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + DETAIL_PATH + StringDecoder._STR(new byte[]{}, new byte[]{}) + itemId);
        String url = String.format(StringDecoder._STR(new byte[]{}, new byte[]{}), encodedId);
        String suffix = StringDecoder._STR(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
        return url + suffix;
    }

    /**
     * The action is inserted raw between a constant prefix and two separator constants; only the
     * base value, endpoint query path and value are encoded, so the caller must pass an action
     * that is already safe inside a URL.
     */
    public static String buildEndpointQuery(String action, int value) {
        return new StringBuffer(StringDecoder._STR(new byte[]{}, new byte[]{}))
                .append(action)
                .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                .append(StringDecoder._STR(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + ENDPOINT_QUERY_PATH + value)).toString();
    }

    /**
     * Returns one of two constant labels from the same DeviceInfoCollector.checkIdUnavailable()
     * test that buildNetworkUrl uses, so the two methods agree on which branch applies.
     */
    public static String getNetworkType() {
        if (DeviceInfoCollector.checkIdUnavailable())
            return StringDecoder._STR(new byte[]{}, new byte[]{});
        else
            return StringDecoder._STR(new byte[]{}, new byte[]{});
    }

    public static String buildCollectUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + COLLECT_PATH);
    }

    /**
     * The id is appended with no separator and is encoded along with the path, so reserved
     * characters inside it are escaped rather than treated as URL structure.
     */
    public static String buildLikeUrl(String id) {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + LIKE_PATH + id);
    }

    /**
     * Builds the same target as buildVersionUrl, since it uses the same prefix recipe around
     * VERSION_PATH, so the two stay equal only while both keep using that constant.
     */
    public static String buildLoginUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + VERSION_PATH);
    }

    /**
     * Same doubled shape as buildDoubleEncodedUrl, but built around the public HOT_FEED_PATH: the
     * encoded target first, then a separator constant and the encoded prefix plus target.
     */
    public static String buildHotFeedUrl() {
        String prefix = StringDecoder._STR(new byte[]{}, new byte[]{});
        String path = DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + HOT_FEED_PATH;
        String encoded = StringDecoder._STR(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + encoded;
    }

    /**
     * Encodes the base value followed by a constant that is not one of the named path fields,
     * behind the usual prefix.
     */
    public static String buildBaseUrl() {
        return StringDecoder._STR(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoCollector.getOaidOrDefault(DebugConfig.isDebug()) + StringDecoder._STR(new byte[]{}, new byte[]{}));
    }

}
