/*
 * Base ad loader on top of AdLoader that bridges its state to the Baidu request builder, the
 * shared AdDataStore and the listener. A subclass can supply a raw ad object through
 * fetchRawAdObject; applyAdInfo reads string fields from it by reflection and stores them. The
 * status check (status 5) feeds both describeRatio and the bid map taken from BidCache when
 * building request parameters. parseRatio is the only writer of ratio, and describeRatio reads
 * whichever value or sentinel it left.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 广告加载器基类
 */
public abstract class AbstractAdLoader extends AdLoader {

    /**
     * Sentinel that parseRatio stores for null or empty text; describeRatio matches it by exact
     * equality.
     */
    private static final double NO_VALUE = -1.0;      // 无值 
    /**
     * Sentinel for text that Double.parseDouble rejects; describeRatio has no branch for it, so it
     * falls into the last one.
     */
    private static final double INVALID_VALUE = -2.0;  // 无效值 
    /**
     * Initial state before any parse; describeRatio gives this state its own branch.
     */
    private static final double MIN_POSITIVE = Double.MIN_VALUE;   // 最小正数

    private double ratio = MIN_POSITIVE;

    public AbstractAdLoader(Context context, BaseFeature feature,
                            PositionConfigBean.PositionConfigItem positionConfig,
                            AdListener adListener,
                            ViewStateHolder viewStateHolder, String sourceId) {
        super(context, feature, positionConfig, adListener, viewStateHolder, sourceId);
    }

    /**
     * 根据当前 ratio 状态返回描述文本
     */
    public final String describeRatio() {
        // Exact double comparison holds because the sentinels are assigned from these same
        // constants. Every parsed value, and INVALID_VALUE, reaches the final branch.
        if (ratio == NO_VALUE) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ratio == MIN_POSITIVE) {
            // In the unparsed state the text depends on whether status is 5.
            return isStatusOk()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 上报加载错误
     */
    public void reportError(int code, String message) {
        // With no listener the error is dropped.
        if (adListener == null) {
            return;
        }

        // AdEventListener2 receives code and message wrapped in ResultInfo; other listeners get
        // the no-argument callback, so code and message are lost.
        if (adListener instanceof AdEventListener2) {
            ((AdEventListener2) adListener).onAdShowFailed(new ResultInfo(code, message));
        } else {
            adListener.onAdShowFailed();
        }
    }

    /**
     * 将对象所有字段拼接为字符串
     */
    public String dumpFields(Object obj) {
        // Only fields declared on the runtime class are listed, not inherited ones; a null obj
        // throws NullPointerException here.
        Class<?> clazz = obj.getClass();
        StringBuilder logBuilder = new StringBuilder();
        // If this system property is absent, newLine is null and StringBuilder appends the text
        // "null".
        String newLine = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));

        logBuilder.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(newLine);

        for (Field f : clazz.getDeclaredFields()) {
            // Makes private fields readable; if reading still fails, val stays null and is
            // appended as "null".
            f.setAccessible(true);
            logBuilder.append("  ")
                    .append(f.getName())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object val = null;
            try {
                val = f.get(obj);
            } catch (IllegalAccessException ignored) {
            }
            logBuilder.append(val).append(newLine);
        }
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return logBuilder.toString();
    }

    /**
     * Status 5 is the only value treated as ok.
     */
    public final boolean isStatusOk() {
        return status == 5;
    }

    /**
     * 应用广告配置信息
     */
    @Override
    public void applyAdInfo() {
        // All five values stay null unless an ad object is read, and they are stored either way.
        String packageName = null, appName = null, appVersionCode = null, appVersionName = null, certMd5 = null;

        Object adInfo;
        try {
            // Any Throwable from a subclass hook is logged and treated as no object.
            adInfo = fetchRawAdObject();
        } catch (Throwable e) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo = null;
        }

        if (adInfo != null) {
            // These reflective reads sit outside the try block, so a failure here propagates to
            // the caller.
            ReflectUtils reflect = ReflectUtils.reflect(adInfo);
            Object packageNameField = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object appNameField = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object appVersionCodeField = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object appVersionNameField = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object certMd5Field = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // This value is only logged, not stored.
            Object extraField = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // 非字符串的字段值按 null 处理
            packageName = packageNameField instanceof String ? (String) packageNameField : null;
            appName = appNameField instanceof String ? (String) appNameField : null;
            appVersionCode = appVersionCodeField instanceof String ? (String) appVersionCodeField : null;
            appVersionName = appVersionNameField instanceof String ? (String) appVersionNameField : null;
            certMd5 = certMd5Field instanceof String ? (String) certMd5Field : null;
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + certMd5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraField);
        }

        // 保存到全局存储
        AdDataStore.setAppVersionCode(appVersionCode);
        // Every setter runs on each call, so values from an earlier ad are replaced, with null
        // when no object was read.
        AdDataStore.setCertMd5(certMd5);
        AdDataStore.setAppVersionName(appVersionName);
        AdDataStore.setAppName(appName);
        AdDataStore.setPackageName(packageName);
    }

    /**
     * Each call starts a fresh builder and returns it unbuilt so callers can add more. custExt
     * entries are added only when BidCache returns a map for this ad type and status.
     */
    public RequestParameters.Builder buildRequestParameters() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> map = BidCache.getInstance().buildDisplayMap(getAdType(), isStatusOk());
        AppLog.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isStatusOk()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (map != null ? map.toString() : ""));
        // 百青藤 custExt 参数
        if (null != map) {
            // Four entries, each value looked up in the map by a decoded key; a missing key gives
            // a null value.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The saved bid info is the map's toString text.
            AdDataStore.saveBidInfo(map.toString());
        }

        return builder;
    }

    /**
     * 解析 ratio 字符串，例如 "65" -> 0.65
     */
    public final double parseRatio(@Nullable String ratioStr) {
        // Example: "65" parses to 65.0 and is stored as 0.65; "abc" stores INVALID_VALUE; null or
        // "" stores NO_VALUE. The return value always equals the stored ratio.
        if (ratioStr != null && !ratioStr.isEmpty()) {
            try {
                ratio = Double.parseDouble(ratioStr);
                ratio = ratio / 100;
            } catch (Exception e) {
                ratio = INVALID_VALUE;
            }
            return ratio;
        }
        ratio = NO_VALUE;
        return ratio;
    }

    /**
     * 构建上报数据 Map
     */
    public HashMap<String, Object> buildReportMap(AdLoader adLoader) {
        // A null loader yields an empty map.
        HashMap<String, Object> map = new HashMap<>();
        if (adLoader != null) {
            // ecpm is scaled by 100 and truncated toward zero, e.g. 1.239 becomes 123.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (adLoader.getEcpm() * 100));
            String adCode = adLoader.getFeature().getSourceName();
            // The source name is checked against six decoded names mapped to 1–5 and 9. Any other
            // name, including null (equals returns false), gets 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adCode)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adCode)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adCode)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adCode)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adCode)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adCode)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        return map;
    }

    /**
     * Always enabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Default returns null, so applyAdInfo stores nulls unless a subclass returns an object.
     */
    public Object fetchRawAdObject() throws Throwable {
        return null;
    }
}
