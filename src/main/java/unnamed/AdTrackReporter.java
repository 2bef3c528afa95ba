/*
 * Turns ad-pipeline events, status codes, error responses and ad detail objects into readable log
 * lines and sends them to AppLog at info or error level. Every public method first checks
 * AppBootstrap.isAgreed() and returns without logging or touching any state when it is false. Most
 * methods build the line by concatenating decoded text fragments with the caller's values, then
 * make a single AppLog call. reportDistinctEvent keeps a static set of source labels so each label
 * is logged at most once per process. logAdDetails also queues two delayed checks on the main
 * thread that log errors later.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/** 输出广告流程相关的日志 */
public class AdTrackReporter {

    /**
     * Source labels already logged by reportDistinctEvent. It starts null and is created on the
     * first call that passes the agreement gate. It is never cleared here, so a label logged once
     * is skipped for the rest of the process. A null label can be stored and deduplicated like any
     * other, because HashSet accepts one null element.
     */
    public static HashSet<String> reportedKeys;

    /**
     * Logs one event for an ad position. The line gets the position key, then the strategy id when
     * a cached PositionConfigBean exists, then the event text, then an optional note chosen from
     * the event's content.
     */
    public static void reportAdEvent(String positionKey, String event) {
        long start = System.currentTimeMillis();

        // Same gate as every other method here: without agreement it returns before building any
        // string.
        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        // 获取广告位配置
        PositionConfigBean config = AdCacheStore.getPositionConfig(positionKey);
        // With no cached config for this key, the strategy id part is left out entirely rather
        // than printed as null.
        if (config != null) {
            log += StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId();
        }

        // The checks below call event.contains, so a null event throws NullPointerException here.
        // The branches are tested in order and only the first match appends a note. An event that
        // matches none of them is logged with no note.
        log += StringDecoder.decode(new byte[]{}, new byte[]{}) + event;

        // 按事件内容追加说明
        if (event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            log += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            log += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            log += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            log += StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 输出日志
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), log);
        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a feature's source label once per process. A null feature or an already recorded label
     * returns without logging.
     */
    public static void reportDistinctEvent(BaseFeature feature) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Lazy creation happens only after the agreement gate, so the set stays null until a call
        // gets past it.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }

        // The null check on feature has to come before getSourceLabel(), and both are evaluated
        // before the label is recorded.
        if (feature == null
                || reportedKeys.contains(feature.getSourceLabel())) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The label is recorded before the version lookup and the log call. If either of those
        // throws, the label still counts as reported and later calls skip it.
        reportedKeys.add(feature.getSourceLabel());

        // When no version info is registered for the label, the log falls back to the feature's
        // error message in its place.
        AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(feature.getSourceLabel());

        // 构建日志
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + feature.getSourceLabel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (versionInfo != null ? versionInfo.getTargetName() : feature.getErrorMessage());

        // 输出日志
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), log);

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 输出错误码日志 */
    public static void reportStatusCode(int errorCode, String stgId, boolean conditionBase, boolean conditionTrack) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stays empty for any code other than the six handled below. In that case the log shows
        // only the number. For example, 404 gives the code with no description appended.
        String errorType = ""; // 错误类型

        // 构建错误描述
        if (5 == errorCode) {
            errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == errorCode) {
            errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == errorCode) {
            errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == errorCode) {
            errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == errorCode) {
            errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == errorCode) {
            errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 构建日志
        String log;
        // conditionBase takes precedence over conditionTrack. Each of the three cases builds its
        // own text and also picks its own log level further down. For example, base=false and
        // track=true gives the second text at info level, and both false gives the third text at
        // error level.
        if (conditionBase) {
            log = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + errorType + StringDecoder.decode(new byte[]{}, new byte[]{}) + stgId + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (conditionTrack) {
            log = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + errorType + StringDecoder.decode(new byte[]{}, new byte[]{}) + stgId + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            log = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + errorType + StringDecoder.decode(new byte[]{}, new byte[]{}) + stgId + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 输出日志
        if (conditionBase) {
            // The level choice repeats the same precedence as the text choice: base goes to error,
            // track alone goes to info, and neither goes to error. Keep the two if-chains in step
            // when changing either one.
            AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), log);
        } else if (conditionTrack) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), log);
        } else {
            AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), log);
        }

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error message and, separately, the fields of an AdResponse. Either part is skipped
     * on its own when its input is missing.
     */
    public static void logErrorDetail(AdResponse response, String errorMessage) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 记录错误消息
        if (!TextUtils.isEmpty(errorMessage)) {
            // TextUtils.isEmpty treats null and "" alike, so neither produces a line.
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        }

        // 记录详细错误信息
        if (response != null) {
            // Only the response object itself is null-checked. A null code, message, detail or
            // extra field is printed as "null" by string concatenation.
            String errorDetails = StringDecoder.decode(new byte[]{}, new byte[]{}) + response.code +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.message +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.detail
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.extra;

            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), errorDetails);
        }

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 输出固定内容的日志 */
    public static void logSimpleEvent() {
        // Emits one fixed info line and takes no input.
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same eventName text goes to info when condition is true and to error otherwise. Only the
     * surrounding fragments differ between the two branches.
     */
    public static void logEvent(String eventName, boolean condition) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (condition) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs data store info at info level when condition is true. Otherwise it logs a fixed error
     * line and never queries the data store.
     */
    public static void logStateEvent(boolean condition) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (condition) {
            // AppBootstrap.getDataStore() is only reached on this branch, so a false condition
            // never depends on the store being ready.
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getDataStore().getStoreInfo());
        } else {
            AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 带来源和结果信息的日志输出 */
    public static void logWithSource(String source, ResultInfo providerError) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When providerError is null, nothing is appended after the source part. Otherwise its
        // code and message are appended, each with its own prefix.
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (providerError != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + providerError.getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + providerError.getMessage()
                : "");

        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), log);

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logLoaderInfo(String source, AdLoader adLoader) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The line always contains the source. Loader statistics are appended only when both the
        // loader and its statistics are non-null.
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{});

        // 追加广告加载器的信息
        if (adLoader != null && adLoader.getStatistics() != null) {
            // getStatistics() is called again here after the null check, so this relies on it
            // returning the same non-null object on consecutive calls.
            log += StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatistics().getDescription();
        }

        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), log);

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 带条件的简单事件日志输出 */
    public static void logConditionalEvent(boolean condition) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799603L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Info level is used if the caller's condition holds or the privacy policy manager reports
        // acceptance. Error level is used only when both are false.
        if (condition || PrivacyPolicyManager.getInstance().isPolicyAccepted()) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 带描述的事件日志输出 */
    public static void logCodeEvent(int code, String description) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Codes other than 183002 and 183004 add nothing after the description.
        String extraInfo = "";

        // 根据不同错误码添加额外信息
        if (183002 == code) {
            // For 183002 the appended text depends on whether the app config uid equals exactly 1.
            // Any other uid, including 0, takes the second fragment.
            extraInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    (AppBootstrap.getAppConfig().getUid() == 1
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})) +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (183004 == code) {
            extraInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 构建完整日志信息
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + extraInfo;

        // 输出日志
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), log);

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the caller's message between two fixed fragments and logs it at info level. A null
     * message prints as "null".
     */
    public static void logMessage(String message) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 添加前缀并输出
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 输出广告详细信息 */
    public static void logAdDetails(AdDetailInfo adDetail) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null detail returns before any logging and before the delayed checks are scheduled.
        if (adDetail == null) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Combines two independent choices: the uid == 1 test and the abnormal flag. That gives
        // four possible texts.
        String logContent = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (adDetail.getUid() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + (adDetail.isAbnormal() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only uid == 1 with the abnormal flag off counts as normal. Every other combination, for
        // example uid 2 with abnormal false, is logged at error level with an extra suffix.
        if (adDetail.getUid() == 1 && !adDetail.isAbnormal()) {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), logContent);
        } else {
            AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    logContent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 记录当前渠道信息
        String deviceChannel = AppBootstrap.getChannelName();
        // Shows the detail's channel next to the device channel. A further fragment is appended
        // only when the device channel differs from a fixed decoded value.
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDetail.getChannel() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceChannel +
                        (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceChannel) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));

        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (adDetail.isTrackEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // 两个值不一致时输出错误日志
        String appChannel = AppBootstrap.getAppChannel(AppBootstrap.getAppContext());
        String androidId = DeviceInfo2.getAndroidId(AppBootstrap.getAppContext());
        // appChannel must be non-null, because equals is called on it and a null value throws
        // NullPointerException before either branch runs. A null androidId is allowed and simply
        // compares as unequal.
        if (!appChannel.equals(androidId)) {
            AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + appChannel +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + appChannel);
        }

        // 延迟5秒检查
        MainThreadPoster.postDelayedOnMain(() -> {
            // Runs on the main thread 5000 ms after this call. It logs an error only if
            // StandardCheckManager reports check 0 as not done by then. Each call to logAdDetails
            // queues its own copy of this check.
            long callbackStart = System.currentTimeMillis();
            if (!StandardCheckManager.isChecked(0)) {
                AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long callbackEnd = System.currentTimeMillis();
            if(callbackEnd - callbackStart > 1706499799604L) {
                System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // 延迟1分钟检查
        MainThreadPoster.postDelayedOnMain(() -> {
            // Runs 60000 ms (0xEA60) after this call. It logs an error if AdPreloader2 is not
            // requesting at that moment, so it reflects the state at one minute and not at the
            // time of the call.
            long callbackStart = System.currentTimeMillis();
            if (!AdPreloader2.getInstance().isRequesting()) {
                AppLog.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long callbackEnd = System.currentTimeMillis();
            if(callbackEnd - callbackStart > 1706499799604L) {
                System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 0x0000EA60);

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the tag between two fixed fragments at info level. It builds the same kind of line as
     * logMessage.
     */
    public static void logTagged(String tag) {
        long start = System.currentTimeMillis();

        if (!AppBootstrap.isAgreed()) {
            long end = System.currentTimeMillis();
            if(end - start > 1706499799604L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 添加前缀并输出
        AppLog.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if(end - start > 1706499799604L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
