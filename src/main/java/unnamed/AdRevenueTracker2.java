/*
 * Keeps a running count of ad shows and a summed revenue value, stored as JSON in an MMKV store so
 * the totals survive restarts. The constructor restores the last snapshot. applyWithLoader hands
 * the loader's position id and eCPM to recordEcpm, which drops the event when the user service's
 * last sync is more than a day old and otherwise asks AdRevenueTracker.notifyDecimal for a value.
 * That value reaches applyRevenue, which updates the totals under the write lock, derives a scaled
 * figure, reports it through the callback when it changed, and writes a fresh snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker2 implements AdCountListener {
  private static final String logTag = StringDecoder.decode(new byte[]{},
          new byte[]{});
  private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * The write lock is held for the whole update in applyRevenue, so the count, the sum, the last
   * figure and the saved snapshot change together.
   */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();
  private final MMKV store;
  private int showCount = 0;
  /**
   * Sum of every value passed to applyRevenue; it is saved to and loaded from the accumulativeEcpm
   * JSON field.
   */
  private BigDecimal totalRevenue;
  /**
   * Last figure derived in applyRevenue, used to decide whether to notify; it is stored in the
   * accumulativeARPU JSON field.
   */
  private BigDecimal lastEcpm;

  public AdRevenueTracker2() {
    store = ProcessMmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    String jsonString = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    // Empty or absent stored text leaves the BigDecimal fields null, and the checks below turn
    // them into zero.
    if (!TextUtils.isEmpty(jsonString)) {
      StatsSnapshot bean = JSON.parseObject(jsonString, StatsSnapshot.class);
      if (bean != null) {
        showCount = bean.adShowCount;
        // new BigDecimal(String) throws on null or non-numeric text, so both snapshot strings must
        // hold numbers.
        totalRevenue = new BigDecimal(bean.accumulativeEcpm);
        lastEcpm = new BigDecimal(bean.accumulativeArpu);
      }
    }
    if (totalRevenue == null) {
      totalRevenue = new BigDecimal(0);
    }
    if (lastEcpm == null) {
      lastEcpm = new BigDecimal(0);
    }
  }

  private void recordEcpm(String adid, double ecpm, RevenueCallback callback) {

    long time1 = System.currentTimeMillis();

    UserService userService = ModuleRegistry.getInstance(UserService.class);
    if (userService != null) {
      // 距上次时间戳超过 24 小时则直接返回
      long ts = userService.getLastSyncTime();
      // 86400000 ms is 24 hours; a null user service skips this gate entirely.
      if (System.currentTimeMillis() - ts > 86400000L) {
        AppLog.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1706499799581L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return;
      }
    }
    // applyRevenue runs only when notifyDecimal calls back, and it receives the value that call
    // supplies, not the raw eCPM.
    AdRevenueTracker.getInstance()
            .notifyDecimal(ecpm, value -> applyRevenue(adid, userService, callback, value));

    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799581L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
  }

  private void applyRevenue(String adid, UserService userService, RevenueCallback callback, BigDecimal value) {

    long time1 = System.currentTimeMillis();

    lock.writeLock().lock();
    try {
      AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adid);
      AppLog.logDebugChunked(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
      AppLog.logDebugChunked(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
      AppLog.logDebugChunked(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
      AppLog.logDebugChunked(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());

      // The count and the sum grow on every call, even when no callback fires below.
      showCount++;
      totalRevenue = totalRevenue.add(value);

      AppLog.logDebugChunked(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
      AppLog.logDebugChunked(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}) +
                      totalRevenue.toString());

      // Multiplying by 100 and then dividing by 1000 at scale 3 with rounding up works like this:
      // a sum of 12.5 gives 1250 / 1000 = 1.250, and a sum of 0.00001 gives 0.000001, which rounds
      // up to 0.001.
      BigDecimal accumulativeEcpm = totalRevenue.multiply(BigDecimal.valueOf(100L))
              .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);

      AppLog.logDebugChunked(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

      if (userService != null) {
        // The one-day window is checked again here, against the clock at the moment the value
        // arrives.
        long ts = userService.getLastSyncTime();
        if (System.currentTimeMillis() - ts <= 86400000L) {
          // compareTo ignores scale, so 1.25 and 1.250 count as equal and do not notify; with a
          // null user service no callback is made at all.
          if (accumulativeEcpm.compareTo(lastEcpm) != 0) {
            AppLog.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            if (callback != null) {
              callback.onRevenue(accumulativeEcpm.toString());
            }
          }
        } else {
          AppLog.logDebugChunked(logTag,
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      AppLog.logDebugChunked(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}));
      // This is updated whether or not the callback ran, so the next comparison is made against
      // this figure.
      lastEcpm = accumulativeEcpm;

      String json = StatsSnapshot
              .serialize( showCount, totalRevenue.toString(), lastEcpm.toString());
      // The snapshot is written while the lock is still held, so it matches the in-memory fields.
      store.encode(storageKey, json);
    } finally {
      lock.writeLock().unlock();
      long time2 = System.currentTimeMillis();
      long time = time2 - time1;
      if (time > 1706499799581L) {
        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
    }
  }

  @Override
  public int getCode() {

    long time1 = System.currentTimeMillis();

    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799581L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return 10029;
  }

  @Override
  public void applyWithLoader(AdLoader loader, RevenueCallback callback) {

    long time1 = System.currentTimeMillis();

    recordEcpm(loader.getPositionId(), loader.getEcpm(), callback);

    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799581L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
  }

  /**
   * Keeps no reference to the callback; callbacks reach this class only through applyWithLoader.
   */
  @Override
  public void setRevenueCallback(RevenueCallback callback) {

    long time1 = System.currentTimeMillis();

    long time2 = System.currentTimeMillis();
    long time = time2 - time1;
    if (time > 1706499799581L) {
      System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
  }

  /**
   * JSON shape of the stored totals; serialize takes count, sum and last figure in the same roles
   * the constructor reads them back into.
   */
  public static class StatsSnapshot {
    @JSONField(name = "currentAdShowCount")
    public int adShowCount;
    @JSONField(name = "accumulativeEcpm")
    public String accumulativeEcpm;
    @JSONField(name = "accumulativeARPU")
    public String accumulativeArpu;

    private StatsSnapshot() {
    }

    public static String serialize( int showCount,String accumulativeEcpm, String accumulativeARPU) {

      long time1 = System.currentTimeMillis();

      StatsSnapshot bean = new StatsSnapshot();
      bean.adShowCount = showCount;
      bean.accumulativeEcpm = accumulativeEcpm;
      bean.accumulativeArpu = accumulativeARPU;
      String str = JSON.toJSONString(bean);
      long time2 = System.currentTimeMillis();
      long time = time2 - time1;
      if (time > 1706499799580L) {
        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      return str;
    }
  }
}
