/*
 * Tracks one ad position's load session in a single ConnectionState record and reports it through
 * EventReporter4 at set points. beginRequest or requestLoad open a session: markLoadStarted stores
 * a fresh id as the record's hint, requestLoad fills timing, attachment and chain-result fields
 * and then reports the request. onLoadSucceeded and onAdResult write the outcome and pass to
 * processResponse, which either holds the commit back or clears both flags and uploads the session
 * report via commitRecord. The two AtomicBoolean flags and the hint are the shared state that
 * decides whether the next request reuses the session or starts a new one. The strategy and
 * position setters prepare the record beforehand, and reset clears the per-load fields between
 * rounds.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载状态管理器，负责跟踪广告加载流程、记录加载结果并生成统计数据
 * <p>
 * 管理广告位从请求到展示的生命周期，包括加载状态跟踪、加载结果处理
 * 和统计数据的上报。该类不处理实际的广告数据请求，仅负责状态管理。
 */
public class AdPositionLoader {
    public static final String
            TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Load event kinds for handleLoadEvent: recordFailure passes TYPE_ZERO, which only sets the
     * config's illegal flag, while requestLoad passes TYPE_ONE, which can also open a session
     * through markShown.
     */
    public static final int
            TYPE_ZERO = 0,
            TYPE_ONE = 1;

    /**
     * The single record every method reads or writes; getAdRecord hands out this same instance, so
     * outside changes affect what is later reported.
     */
    private final ConnectionState
            adRecord;  // 广告读取记录实体
    private final String
            adPositionId;  // 广告位ID
    /**
     * isRequesting is set by requestLoad once a request passes its guards, isLoading by
     * markLoadStarted; processResponse clears both on commit, and ensureLoaded reads the pair to
     * decide whether to start a session, send a request, or do nothing.
     */
    private final AtomicBoolean
            isRequesting,  // 是否有请求
            isLoading;  // 是否已开始加载

    /**
     * Uptime of the first beginRequest since construction or reset; null means no request has been
     * recorded yet.
     */
    private Long
            firstRequestTime;

    /**
     * 构造函数
     *
     * @param adPositionId 广告位ID
     */
    public AdPositionLoader(String adPositionId) {
        this.adPositionId = adPositionId;
        adRecord = new ConnectionState();
        // The record's token starts as the position id and applyPositionConfig writes it again, so
        // it always matches this loader's position.
        adRecord.setToken(adPositionId);
        isLoading = new AtomicBoolean(false);
        isRequesting = new AtomicBoolean(false);
    }

    /**
     * 标记广告请求失败
     *
     * @param error 失败错误信息
     */
    public void recordFailure(String error) {
        long currentTimeMillis = System.currentTimeMillis();
        // With TYPE_ZERO handleLoadEvent never calls markShown, so the error text is not written
        // to the record here; only the config's illegal flag can change.
        handleLoadEvent(TYPE_ZERO, error);

        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Every method ends with this elapsed-time check; it only prints when the cost exceeds the
        // fixed literal and never alters the method's result or the record.
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告记录中的标识
     *
     * @return 广告记录标识
     */
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The hint is the session id from markLoadStarted, so this returns null until the first
        // session has started.
        String hint = adRecord.getHint();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hint;
    }

    /**
     * 获取首次请求时间戳
     * <p>
     * 如果尚未设置，则使用系统启动以来的毫秒数（不包括深度睡眠时间）
     *
     * @param appVersion 写入日志的参数
     * @return 首次请求时间戳
     */
    public long getRequestTime(String appVersion) {
        long currentTimeMillis = System.currentTimeMillis();
        long t;
        // When nothing is stored the current uptime is returned but not saved, so two calls before
        // beginRequest can return different values.
        if (firstRequestTime != null) {
            t = firstRequestTime;
        } else {
            t = SystemClock.uptimeMillis();
        }
        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + t);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * 处理广告加载成功事件
     * <p>
     * 记录成功结果并处理加载报告
     * 如果广告不可见或未设置广告标识，则直接返回
     *
     * @param position 广告位加载器代理
     * @param loader   成功的广告加载器实例
     */
    public void onLoadSucceeded(AdPositionLoader2 position, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();

        // No session id or a hidden app config means no session to finish; the record is left
        // untouched and nothing is reported.
        if (adRecord.getHint() == null
                || !AppBootstrap.getAppConfig().isVisible()) {
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Weight and ratio come from the loader's statistics only when a loader is given;
        // otherwise the values set earlier by requestLoad remain.
        if (loader != null) {
            adRecord.setWeight(loader.getStatistics().getBalance());
            adRecord.setRatio(loader.getStatistics().getRatio2());
        }
        // Page index 0 is not 500, so processResponse on the success path always commits and
        // clears both flags.
        adRecord.setVisible(true);  // 有广告标记为true
        adRecord.setPageIndex(0);
        adRecord.setStatus(200);
        adRecord.setFooter("");
        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // processResponse also rewrites the retry count from the position cache before deciding
        // whether to upload.
        processResponse(position);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载失败事件
     * <p>
     * 记录失败结果并处理加载报告
     * 错误码为701时直接返回；如果广告不可见或未设置广告标识，也直接返回
     *
     * @param position  广告位加载器代理
     * @param loader    失败的广告加载器实例
     * @param errorCode 错误信息，包含错误码和错误描述
     */
    public void onAdResult(AdPositionLoader2 position, AdLoader loader, ResultInfo errorCode) {
        long currentTimeMillis = System.currentTimeMillis();

        // Code 701 is dropped before any guard or write, so the record keeps its earlier state and
        // no report is made.
        if (errorCode != null &&
                errorCode.getCode() == 701) {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Same guard as the success path: without a session id or with a hidden config the failure
        // is not recorded.
        if (adRecord.getHint() == null
                || !AppBootstrap.getAppConfig().isVisible()) {
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loader != null) {
            adRecord.setWeight(loader.getStatistics().getBalance());
            adRecord.setRatio(loader.getStatistics().getRatio2());
        }
        // Marks the session as ending without an ad; the remaining fields mirror onLoadSucceeded
        // except status, which is not set here.
        adRecord.setVisible(false);  // 无广告标记为false
        // A null result keeps the previous footer and response-derived fields, so processResponse
        // then decides on whatever page index the record already holds.
        if (errorCode != null) {
            adRecord.applyResponseCode(errorCode.getCode());
            adRecord.setFooter(errorCode.getMessage());
        }
        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the record's page index is 500 and the label names an entry not yet reported, this
        // first failure only marks that entry and skips the upload.
        processResponse(position);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用策略配置信息到广告位记录
     * <p>
     * 将自动策略参数写入广告记录，并根据是否存在广告配置来设置加载策略
     *
     * @param config 广告位配置信息
     */
    public void applyStrategyConfig(PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Attempts 0 marks a first application; reapplyStrategyConfig writes 1 and reset writes 2,
        // so the three values tell the rounds apart in reports. config must be non-null since it
        // is dereferenced directly.
        adRecord.setAttempts(0);
        adRecord.setKey(config.getAutoStrategyId());
        adRecord.setFlags(config.getAutoStrategyType());
        // A non-empty ad config list selects page size 1 through markAutoStrategy, a null or empty
        // list selects 2 through markFallbackStrategy; requestLoad later reads 1 to decide how to
        // fill missing attachment fields.
        boolean hasConfig = config.getAdConfig() != null
                && config.getAdConfig().size() > 0;
        if (hasConfig) {
            markAutoStrategy();
        } else {
            markFallbackStrategy();
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用策略配置信息到广告位记录，与 {@link #applyStrategyConfig} 相同，但记录的次数标记为1
     *
     * @param config 广告位配置信息
     */
    public void reapplyStrategyConfig(PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the attempts value differs from applyStrategyConfig; key, flags and page size are
        // chosen the same way.
        adRecord.setAttempts(1);
        adRecord.setKey(config.getAutoStrategyId());
        adRecord.setFlags(config.getAutoStrategyType());
        boolean hasConfig = config.getAdConfig() != null
                && config.getAdConfig().size() > 0;
        if (hasConfig) {
            markAutoStrategy();
        } else {
            markFallbackStrategy();
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告位配置信息写入广告记录
     *
     * @param config   广告位配置信息
     * @param sourceId 写入记录的来源标识
     */
    public void applyPositionConfig(PositionConfigBean config, String sourceId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Rewrites every descriptive field of the record from the config; sourceId is stored as
        // the record's url.
        adRecord.setToken(adPositionId);
        adRecord.setName(config.getAdPosName());
        adRecord.setPageCount(config.getAdPositionType());
        adRecord.setDescription(config.getAdPositionTypeName());
        adRecord.setPath(config.getVAdPosId());
        adRecord.setHeader(config.getVadPosName());
        adRecord.setMessage(config.getStgId());
        adRecord.setMode(config.getStgName());
        adRecord.setRegion(config.getCrowdId());
        adRecord.setUrl(sourceId);
        // 取最后一个广告配置项的优先级
        PositionConfigBean.PositionConfigItem item;
        // The list is indexed at size minus one, so with three items the item at index 2 supplies
        // the priority; the cast is needed because the list's element type is not fixed at the
        // call.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            item = (PositionConfigBean.PositionConfigItem) config.getAdConfig().get(config.getAdConfig().size() - 1);
        } else {
            item = null;
        }
        // With no items, or a null item at the end, priority falls back to 0.
        int priority = item != null ? item.getPriorityS() : 0;
        adRecord.setPriority(priority);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起广告请求
     * <p>
     * 开始广告加载流程，包括：
     * 1. 确保广告已开始加载
     * 2. 首次请求时记录时间戳
     *
     * @param position     广告位加载器代理
     * @param appVersion   写入日志的参数
     * @param dynamicParam 写入日志的参数
     */
    public void beginRequest(AdPositionLoader2 position, String appVersion, String dynamicParam) {
        long currentTimeMillis = System.currentTimeMillis();
        // A hidden config stops the request before any session or timestamp is created.
        if (!AppBootstrap.getAppConfig().isVisible()) {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Runs before the timestamp step, so the first request can already start a session and
        // call requestLoad through dispatchLoad.
        ensureLoaded(position);

        // Only the first call after construction or reset stores the uptime; later calls log the
        // stored value next to the current one without replacing it.
        if (firstRequestTime == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + dynamicParam
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptimeMillis);
            firstRequestTime = uptimeMillis;
        } else {
            // Log of a repeated request, carrying both the current uptime and the first request
            // time.
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + dynamicParam
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRequestTime);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提交广告加载器链的结果并上报
     *
     * @param loader 广告加载器链，包含最终加载结果
     */
    public void submitChain(AdLoaderChain loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike processResponse this commits without clearing isLoading or isRequesting, so the
        // session stays open for further requests.
        commitRecord(loader);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告显示上报
     * <p>
     * 记录展示时间，开始新的加载会话并上报
     *
     * @param error 写入记录的标题，可为空
     */
    public void markShown(String error) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null text leaves any earlier title in place.
        if (!TextUtils.isEmpty(error)) {
            adRecord.setTitle(error);
        }

        // The title above is still written when the config is hidden; only the session start and
        // report are skipped.
        if (!AppBootstrap.getAppConfig().isVisible()) {
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Base time is the reference point for the interval requestLoad logs as end time minus
        // base time.
        adRecord.setBaseTime(SystemClock.uptimeMillis());
        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each call makes a new session id, so calling markShown twice starts two sessions and
        // sends two summaries.
        markLoadStarted();
        EventReporter4.reportSummary(adRecord);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成加载结果快照并上报请求
     *
     * @param position 广告位加载器代理
     */
    public void requestLoad(AdPositionLoader2 position) {
        long currentTimeMillis = System.currentTimeMillis();
        // The available loader is read first; a non-null loader later decides whether a ready
        // cache counts as active with page size 4 or inactive with page size 3.
        AdLoader loader = position.getAvailableLoader();
        ViewStateHolder reference = position.getListener();
        String token;

        // Without a position cache the token is empty and the request stops at the empty-token
        // guard below.
        if (position.getPositionCache() != null) {
            token = position.getPositionCache().getPositionKey();
        } else {
            token = "";
        }

        // With TYPE_ONE and no session id yet, this may call markShown, which creates the hint
        // this method checks next.
        handleLoadEvent(TYPE_ONE, extractAdId(reference));

        // A hint still missing means no session could be opened (for instance the config was not
        // initialized or hidden), so nothing is recorded.
        if (adRecord.getHint() == null) {
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The token keys the entry lookup below, so an empty one ends the request before any flag
        // or time is set.
        if (TextUtils.isEmpty(token)) {
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // From here on the request counts as sent; ensureLoaded will skip a new dispatch while
        // both flags stay true.
        isRequesting.set(true);
        long uptimeMillis = SystemClock.uptimeMillis();
        adRecord.setEndTime(uptimeMillis);
        // Start time is kept from the first request until reset clears it to null, while end time
        // moves forward on every request.
        if (adRecord.getStartTime() == null) {
            adRecord.setStartTime(uptimeMillis);
        }
        // Example: base time 1000 and end time 1450 give an interval of 450 in the log.
        long interval = adRecord.getEndTime() - adRecord.getBaseTime();  // 间隔时间
        long duration = adRecord.getElapsedTime();
        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + interval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);

        AdPositionLoader2.AdLoadWrapper p = null;
        // A cached attachment with a non-empty note supplies all five metric fields; otherwise the
        // fields are filled from the strategy state.
        MediaItem2 attachment = position.getOrCreateEntry(token).getAttachment();
        if (attachment != null && !TextUtils.isEmpty(attachment.getNote())) {
            adRecord.setWeight(attachment.getBalance());
            adRecord.setRatio(attachment.getRatio2());
            adRecord.setScore(attachment.getScore2());
            adRecord.setLabel(attachment.getNote());
            adRecord.setHost(attachment.getAlias());
        } else {
            // Page size is read here before the cache branch below overwrites it with 3 or 4, so
            // this test still sees the 1 written by markAutoStrategy; under auto strategy the
            // metrics are reset to -1 and empty text, otherwise only the score becomes 0.
            if (adRecord.getPageSize() == 1) {
                adRecord.setScore(-1.0);
                adRecord.setLabel("");
                adRecord.setHost("");
            } else {
                adRecord.setScore(0.0);
            }
        }

        // Active starts false on every request and only a ready cache with a loader sets it true.
        adRecord.setActive(false);

        p = new AdPositionLoader2.AdLoadWrapper(position);
        // A ready cache short-circuits the chain lookup and stores -2 as the retry count;
        // otherwise the code comes from walking the position cache chain and the time taken is
        // logged.
        if (p.isCacheReady()) {
            if (loader != null) {
                adRecord.setActive(true);
                adRecord.setPageSize(4);
            } else {
                adRecord.setPageSize(3);
            }
            adRecord.setRetryCount(-2);
        } else {
            long loadTime = System.currentTimeMillis();
            int type = resolveLoadResult(position.getPositionCache());  // 查询广告加载的结果
            adRecord.setRetryCount(type);
            loadTime = System.currentTimeMillis() - loadTime;
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.getRetryCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The optional flag captures the active value of the first request only; later requests
        // keep it until reset sets it back to null.
        if (adRecord.getOptionalFlag() == null) {
            adRecord.setOptionalFlag(adRecord.isActive());
        }

        // The compare-and-set starts a new session only if isLoading was false, for example after
        // processResponse cleared it; markLoadStarted then sets the flag again.
        if (isLoading.compareAndSet(false, true)) {
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoadStarted();
        }

        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Every request that passes the guards is reported with the record as filled above.
        EventReporter4.reportRequest(adRecord);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告策略为自动策略
     */
    public void markAutoStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Page size 1 is the value requestLoad tests before replacing it with 3 or 4 when the
        // cache is ready.
        adRecord.setPageSize(1);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告读取的连接状态记录
     * @return ConnectionState
     */
    public ConnectionState getAdRecord() {
        long currentTimeMillis = System.currentTimeMillis();
        // The live record is returned, not a copy, so callers share its state with this loader.
        ConnectionState record = this.adRecord;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * 标记广告策略为降级策略
     */
    public void markFallbackStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Page size 2 makes requestLoad set only the score to 0 when no attachment note exists.
        adRecord.setPageSize(2);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在策略标识变化时更新广告记录中的策略标识
     *
     * @param data 策略数据，可为空
     */
    public void updateStrategyId(AdRecord.Group data) {
        long currentTimeMillis = System.currentTimeMillis();
        String strategyId;
        if (data != null) {
            strategyId = data.getCode();
        } else {
            strategyId = null;
        }
        // A null group or an empty code leaves the current key unchanged.
        if (TextUtils.isEmpty(strategyId)) {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String current = adRecord.getKey();
        // The key is overwritten whenever the new code differs, including when the current key is
        // null or empty.
        if (TextUtils.isEmpty(current) || !strategyId.equals(current)) {
            adRecord.setKey(strategyId);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用查找结果中的策略编码同步策略ID
     *
     * @param result 查找结果，可为空
     */
    public void syncStrategyId(ItemFinder.Result result) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same rule as updateStrategyId, taking the code from a lookup result instead of a group.
        String strategyId = result != null ? result.code : null;
        if (!TextUtils.isEmpty(strategyId)) {
            String current = adRecord.getKey();
            if (TextUtils.isEmpty(current) || !strategyId.equals(current)) {
                adRecord.setKey(strategyId);
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置首次请求时间和广告记录中的加载数据
     */
    public void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        // Clears the per-round fields but leaves the session id, both flags, the base time and the
        // descriptive config fields as they were.
        adRecord.setLastUpdate(0L);
        firstRequestTime = null;
        // Attempts 2 marks the state after a reset, next to 0 and 1 from the two strategy methods.
        adRecord.setAttempts(2);
        adRecord.setOptionalFlag(null);
        adRecord.setStartTime(null);
        // Retry count -1 matches the value resolveLoadResult returns when there is no chain.
        adRecord.setRetryCount(-1);
        adRecord.setWeight(0.0);
        adRecord.setRatio(0.0);
        adRecord.setScore(-1.0);
        adRecord.setHost("");
        adRecord.setLabel("");
        // Page size 0 is neither 1 nor 3 or 4, so until a strategy is applied again requestLoad
        // treats a missing attachment like the fallback case and sets only the score to 0.
        adRecord.setPageSize(0);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告加载开始
     * <p>
     * 生成新的会话标识并标记为已开始加载
     */
    private void markLoadStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        // Replacing the hint is what separates sessions; every report after this carries the new
        // id.
        adRecord.setHint(IdGenerator.generateId());  // 每次开始加载都生成新的会话标识
        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.getHint());
        // Set unconditionally, so the compare-and-set in requestLoad sees true on its next call
        // until processResponse clears it.
        isLoading.set(true);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载事件
     *
     * @param type 加载类别
     * @param error 错误信息
     */
    private void handleLoadEvent(int type, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig5 config = AppBootstrap.getAppConfig();
        // Without a config or before initialization nothing changes, so requestLoad then finds no
        // hint and stops.
        if (config != null && AppBootstrap.isInitialized()) {
            config.setIllegal(true);
            // Only a load event with no session id yet opens one; an existing id is kept.
            if (type == TYPE_ONE) {
                if (TextUtils.isEmpty(adRecord.getHint())) {
                    markShown(error);
                }
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 确保广告已开始加载
     * <p>
     * 如果尚未开始加载或尚无请求，则触发加载流程
     */
    private void ensureLoaded(AdPositionLoader2 position) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cases: not loading gives a new session id and a request; loading but not requesting
        // gives a request on the current id; both true does nothing.
        boolean loading = isLoading.get();
        boolean requesting = isRequesting.get();
        if (!loading || !requesting) {
            if (!loading) {
                AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoadStarted();
            } else {
                AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // dispatchLoad runs requestLoad, which in turn may call markLoadStarted again through
            // its compare-and-set if isLoading was cleared in between.
            dispatchLoad(position);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发广告加载流程
     */
    private void dispatchLoad(AdPositionLoader2 position) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestLoad(position);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载结果：写入加载结果编码，并在需要时提交记录
     * <p>
     * 响应码为500且对应记录尚未标记时，只标记该记录而不提交
     */
    private void processResponse(AdPositionLoader2 position) {
        long currentTimeMillis = System.currentTimeMillis();
        // The page index is used as the response code; onLoadSucceeded always leaves it at 0.
        int responseCode = adRecord.getPageIndex();
        boolean shouldCommit = true;
        // For 500 the first result for a labelled entry is held back: the entry is marked reported
        // and no upload happens; a second 500 for the same label commits normally.
        if (responseCode == 500) {
            String cacheKey = adRecord.getLabel();
            if (!TextUtils.isEmpty(cacheKey)) {
                TaskRecord record = position.getOrCreateEntry(cacheKey);
                if (!record.isReported()) {
                    record.setReported(true);
                    shouldCommit = false;
                }
            }
        }
        // The retry count is refreshed from the chain on both paths, so even a held-back result
        // updates it.
        adRecord.setRetryCount(resolveLoadResult(position.getPositionCache()));
        // Clearing both flags here lets the next beginRequest open a new session and send a new
        // request through ensureLoaded.
        if (shouldCommit) {
            isRequesting.set(false);
            isLoading.set(false);
            commitRecord(position.getPositionCache());
        } else {
            AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从引用中取出广告标识
     *
     * @param reference 可为空
     * @return 广告标识，引用为空时返回null
     */
    private String extractAdId(ViewStateHolder reference) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the title of the listener; a null listener yields null, which markShown ignores
        // as empty text.
        String adId = reference != null ? reference.getTitle() : null;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * 解析广告加载结果类型
     * <p>
     * 沿加载器链向下查找，确定最终的加载结果编码
     *
     * @param resultChain 广告加载器链
     * @return 加载结果编码
     */
    private int resolveLoadResult(AdLoaderChain resultChain) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoaderChain loaderNode;
        // Set to -2 only when an empty node has no parent, and used when the walk leaves the
        // chain.
        int fallbackCode = -1;
        if (resultChain == null) {
            AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        loaderNode = unwrapChain(resultChain);
        // Stays -2 unless a later step assigns it, so a completed node or a root that is neither
        // filled nor all ready returns -2.
        int adCode = -2;
        if (loaderNode == null) {
            AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        while (true) {

            AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNode.getMode());

            // The walk goes from the unwrapped node toward its parents; a completed node ends the
            // walk at once with the current code.
            boolean ready = loaderNode.isCompleted();
            boolean empty = loaderNode.isEmpty();

            if (ready) {
                AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNode.getMode());
                break;
            }

            // An empty node is skipped by moving to its parent; an empty root makes the node null
            // and the check below returns -2.
            if (empty) {
                if (loaderNode.getParent() == null) {
                    AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackCode = -2;
                }
                loaderNode = loaderNode.getParent();
            } else {
                boolean allReady = loaderNode.isAllReady();
                // A filled node counts as success code 0 only if the root chain holds a cached
                // result or the node itself is an AdSlotBase.
                if (loaderNode.isFilled() && (resultChain.hasCachedResult() || loaderNode instanceof AdSlotBase)) {
                    adCode = 0;
                    AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                } else {
                    // Example: a non-empty parent that is all ready, holds no cached result and
                    // has mode 3 returns 3; with a cached result the head loader's status is used,
                    // and a null head leaves -2.
                    if (allReady) {
                        if (loaderNode.hasCachedResult()) {
                            AdLoader adLoader = loaderNode.head;
                            if (adLoader != null) {
                                adCode = adLoader.getStatus();
                            }
                        } else {
                            adCode = loaderNode.getMode();
                        }
                        AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
                        break;
                    }
                    // A non-empty root that is not ready ends the walk with the code left
                    // unchanged.
                    if (loaderNode.getParent() == null) {
                        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    loaderNode = loaderNode.getParent();
                }
            }

            // Reached only after an empty node moved the walk past the root.
            if (loaderNode == null) {
                adCode = fallbackCode;
                break;
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * 解析广告加载器链
     * <p>
     * 编码为0的瀑布流加载器返回其当前节点，否则原样返回
     *
     * @param loaderChain 广告加载器链
     * @return 解析后的广告加载器
     */
    private AdLoaderChain unwrapChain(AdLoaderChain loaderChain) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only a mode-0 waterfall is replaced by its current node, which may be null; callers turn
        // a null result into -2.
        if (loaderChain.getMode() == 0) {
            if (loaderChain instanceof AbstractAdWaterfall) {
                AbstractAdWaterfall loader = (AbstractAdWaterfall) loaderChain;
                loaderChain = loader.getCurrentNode();
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    /**
     * 写入广告加载器链的结果编码并上报广告记录
     *
     * @param loaderChain 广告加载器链
     */
    private void commitRecord(AdLoaderChain loaderChain) {
        long currentTimeMillis = System.currentTimeMillis();
        // The resolved chain code is stored as the record offset before the session report is
        // uploaded.
        adRecord.setOffset(resolveAdCode(loaderChain));
        AppLog.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter4.uploadSessionReport(adRecord);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析广告加载器链的最终编码
     * <p>
     * 沿加载器链向下查找已就绪或已加载完成的节点，找不到时返回-1
     *
     * @param loaderChain 广告加载器链
     * @return 解析后的编码
     */
    public int resolveAdCode(AdLoaderChain loaderChain) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int adCode = -1;

        // Without a chain the code is -1, the same as the default when no node qualifies.
        if (loaderChain == null) {
            AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain loaderNode;

        // A null current node of a mode-0 waterfall gives -2 here, distinct from the -1 for a
        // missing chain.
        loaderNode = unwrapChain(loaderChain);
        if (loaderNode == null) {
            AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        // A ChainedAdLoader is not walked at all and always resolves to -1.
        if (loaderNode instanceof ChainedAdLoader) {
            AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1706499799564L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        while (true) {

            AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderNode.getMode());

            // A ready node gives its mode at once, checked before the requesting and completed
            // tests.
            boolean isFinal = loaderNode.isReady();
            if (isFinal) {
                adCode = loaderNode.getMode();
                AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
                break;
            }

            boolean noNext = loaderNode.getParent() == null;
            boolean requesting = loaderNode.isRequesting();
            // A root that is still requesting resolves to -1, since no parent can supply a final
            // code.
            if (noNext && requesting) {
                AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1706499799564L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            // Example: a node that is not ready, has a parent and is not completed passes upward;
            // if that parent is ready with mode 2 the result is 2.
            boolean loadFinish = loaderNode.isCompleted();
            if (loadFinish) {
                adCode = loaderNode.getMode();
                AppLog.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
                break;
            }

            // Reaching past the root leaves the default -1.
            loaderNode = loaderNode.getParent();

            if (loaderNode == null) {
                break;
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * 设置广告记录的最后更新时间
     *
     */
    public void setTimestamp(long value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the record's last-update value; reset sets the same field back to 0.
        adRecord.setLastUpdate(value);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1706499799564L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
