/*
 * Keeps a per-day running total of ad eCPM values in MMKV and turns it into a scaled daily revenue
 * figure. AdLoader callbacks arrive through applyWithLoader, pass through notifyDecimal as
 * BigDecimal, and reach updateRevenue, which resets the totals when the cached date is not today,
 * adds the new value and persists everything as one JSON record. The constructor restores that
 * record, so totals survive process restarts. All mutation happens under the write lock.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdCountListener {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 首次判断时记录的日期, 永久存储, 之后不再更新
     */
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String recordKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only updateRevenue takes this lock; it covers the reset, the accumulation and the persisting
     * write so they stay consistent with each other.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Both cacheDay and the stored first date are produced by this formatter, so two times count
     * as the same date exactly when their formatted strings are equal.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV storage;

    /**
     * 广告累计展示次数
     */
    private int showCount;
    /**
     * Running sum of raw eCPM values since the last reset; restored from the JSON field named
     * accumulativeEcpm.
     */
    private BigDecimal accumulativeArpu;
    /**
     * 当日累计收益
     */
    private BigDecimal cacheDayArpu;
    /**
     * Formatted date of the last update; when null or empty, isSameDay returns false and the next
     * update starts from zero.
     */
    private String cacheDay;

    private AdRevenueTracker() {
        storage = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        showCount = 0;
        // The JSON field names are shifted relative to these fields: accumulativeEcpm holds
        // accumulativeArpu, accumulativeARPU holds cacheDayArpu and cacheDayARPU holds cacheDay,
        // matching the argument order used with serialize.
        String jsonStr = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(jsonStr)) {
            RevenueRecord record = JSON.parseObject(jsonStr, RevenueRecord.class);
            if (record != null) {
                this.showCount = record.adShowCount;
                this.accumulativeArpu = new BigDecimal(record.accumulativeEcpm);
                this.cacheDayArpu = new BigDecimal(record.accumulativeArpu);
                this.cacheDay = record.cacheDayArpu;
            }
        }
        // A missing or unparsable record leaves both totals at zero and cacheDay null, which
        // forces a reset on the first update.
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
        if (cacheDayArpu == null) {
            cacheDayArpu = new BigDecimal(0);
        }
    }

    public static AdRevenueTracker getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        /**
         * JVM class initialization runs the constructor once, the first time get is called.
         */
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private InstanceHolder() {
        }

        public static AdRevenueTracker get() {
            return INSTANCE;
        }
    }

    /**
     * 存储的日期为空时记录今天并返回 true, 否则返回存储的日期是否为今天
     */
    private boolean isNewDay() {
        String lastDate = storage.getString(lastDateKey, null);
        if (TextUtils.isEmpty(lastDate)) {
            // The first call stores today and counts as a match; this key is never written again.
            storage.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));
            return true;
        }

        return lastDate.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * 判断是否是同一天 -> 使用存储的当天日期
     */
    private boolean isSameDay(String cacheDay) {
        if (TextUtils.isEmpty(cacheDay)) {
            return false;
        }
        return cacheDay.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * 记录广告展示
     */
    private void recordRevenue(String source, double revenue, RevenueCallback callback) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 accumulates as
        // exactly 0.1 rather than its binary expansion.
        notifyDecimal(revenue, value -> updateRevenue(source, callback, value));
    }

    private void updateRevenue(String source, RevenueCallback callback, BigDecimal value) {
        lock.writeLock().lock();
        try {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            // 非同一天、清空累计收益
            if (!isSameDay(cacheDay)) {
                showCount = 0;
                accumulativeArpu = new BigDecimal(0);
                cacheDayArpu = new BigDecimal(0);
            }

            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDayArpu.toString());

            showCount = showCount + 1;
            accumulativeArpu = accumulativeArpu.add(value);

            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            // Scales the sum by 100/1000 to three decimals, rounding away from zero; for example,
            // a sum of 12.345 becomes 1234.5 / 1000 = 1.2345, which rounds to 1.235.
            BigDecimal ecpm = accumulativeArpu
                    .multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());

            // 同一天、并且 累计收益不相等
            if (isNewDay()) {
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ecpm.compareTo(cacheDayArpu) != 0) {
                    AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onRevenue(ecpm.toString());
                    }
                }
            } else {
                AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The figure and date are saved whether or not the callback ran, so the next
            // comparison is against this value.
            cacheDayArpu = ecpm;
            cacheDay = dateFormat.format(System.currentTimeMillis());
            String value1 = RevenueRecord.serialize(showCount, accumulativeArpu.toString(), cacheDayArpu.toString(), cacheDay);
            // The JSON string replaces the whole record on every update; the constructor reads
            // this same record back.
            storage.putString(recordKey, value1);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getCode() {
        return 10;
    }

    @Override
    public void setRevenueCallback(RevenueCallback callback) {
        // do nothing
    }

    @Override
    public void applyWithLoader(AdLoader adLoader, RevenueCallback callback) {
        if (adLoader == null) {
            // A null loader is dropped without counting a show or touching storage.
            return;
        }
        String positionId = adLoader.getPositionId();
        double ecpm = adLoader.getEcpm();
        // The loader's position id is used only in the debug log inside updateRevenue.
        recordRevenue(positionId, ecpm, callback);
    }

    public void notifyDecimal(double ecpm, DecimalCallback callback) {
        // Runs the callback synchronously on the caller's thread, so updateRevenue completes
        // before applyWithLoader returns.
        callback.accept(BigDecimal.valueOf(ecpm));
    }

    public interface DecimalCallback {
        void accept(BigDecimal bigDecimal);
    }

    public BigDecimal getCacheDayArpu() {
        // Read without taking the lock; it returns the last scaled figure, or the one restored at
        // construction.
        return cacheDayArpu;
    }

    /**
     * 记录广告累计的次数和金额
     */
    public static class RevenueRecord {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private RevenueRecord() {
        }

        /**
         * The parameters are copied directly into the fields of the same names; callers pass
         * values in the shifted order described in the constructor.
         */
        public static String serialize(int adShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            RevenueRecord record = new RevenueRecord();
            record.adShowCount = adShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            record.cacheDayArpu = cacheDayArpu;
            return JSON.toJSONString(record);
        }
    }
}
