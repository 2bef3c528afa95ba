/*
 * Runs one bidder in an ad auction. initPosition stores the bid data, sets the ecpm to the bid
 * price and starts the load. The auction then calls either onLoaderWon or notifyBiddingFailed.
 * Each of these sets state and ad status, keeps the other loader, works out a price in cents and
 * calls the abstract reportWin or reportLoss that subclasses supply. handleLoadDone drops the kept
 * loaders and calls reportFinish, which is also all that loadAd does.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AuctionAdLoader extends AdLoader {
   public String adPosition;
   public Double bidPrice;
   public String reportKey;
   public String posId;
   @Deprecated public boolean isLost;
   /**
    * winLoader holds the loser passed to onLoaderWon, and lossLoader holds the winner passed to
    * notifyBiddingFailed; fallbackLoader is only ever cleared in this class.
    */
   public AdLoader winLoader, lossLoader, fallbackLoader;
   public int winPriceCent, lossPriceCent;

   public AuctionAdLoader(
      final Context context,
      BaseFeature feature,
      final PositionConfigBean.PositionConfigItem configItem,
      final AdListener adListener,
      final ViewStateHolder holder,
      final String tag
   ) {
      super(
         context, feature, configItem, adListener, holder, tag
      );
   }


   @Override public void onLoaderWon(AdLoader loser) {
      final long l = System.currentTimeMillis();

      // The superclass handles the win first, and the local bookkeeping runs only if isValid()
      // still holds afterwards.
      super.onLoaderWon(loser);
      if (isValid()) {
         this.isLost = false;
         setState(8);
         setAdStatus(4);
         this.winLoader = loser;

         // Example: a loser ecpm of 1.234 with a bid factor of 0.1 gives 1.334 × 100 = 133.4,
         // rounded down to 133 cents.
         this.winPriceCent = convertPriceToCent(winLoader.getEcpm());
         AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPriceCent + StringDecoder.decode(new byte[]{}, new byte[]{}));
         AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPriceCent + StringDecoder.decode(new byte[]{}, new byte[]{}));
         reportWin();
         AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPriceCent);
         if (!AdConfigManager.getInstance().isLoadEnabled()) AppLog.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         // The win event is sent only when posId is non-empty, with the flag false and the win
         // price in cents.
         if (!TextUtils.isEmpty(posId)) {
            EventReporter4.reportEvent(AdDataStore,false, winPriceCent);
         }
      }
      final long l0 = System.currentTimeMillis() - l;
      if (l0 > 1706499799497L) System.out.println(l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public int convertPriceToCent(double price) {
      final long l = System.currentTimeMillis();

      final BigDecimal factor = AdConfigManager.getInstance().getBidFactor();
      // BigDecimal.valueOf uses the double's shortest decimal string, so 1.23 stays 1.23 instead
      // of its binary expansion, and RoundingMode.DOWN drops any fraction of a cent.
      final int price0 = BigDecimal.valueOf(price).add(factor).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();

      final long l0 = System.currentTimeMillis() - l;
      if (l0 > 1706499799497L) System.out.println(l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return price0;
   }


   @Override public boolean isAvailable() {
      final long l = System.currentTimeMillis();

      final boolean available = true;

      final long l0 = System.currentTimeMillis() - l;
      if (l0 > 1706499799497L) System.out.println(l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return available;
   }

   public void initPosition(final String adPosition, final Double bidPrice,
                            final String reportKey,final String posId) {
      final long l = System.currentTimeMillis();

      this.adPosition = adPosition;
      this.bidPrice = bidPrice;
      this.reportKey = reportKey;
      this.posId = posId;

      // The ecpm is set from the bid before startLoad, so the auction can compare this loader by
      // price from the moment loading begins.
      setEcpm(bidPrice);
      prepareLoad();
      // The start time is taken from uptimeMillis, which is unaffected by changes to the wall
      // clock.
      AdDataStore.recordStartTime(SystemClock.uptimeMillis());
      AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
      startLoad();

      final long l0 = System.currentTimeMillis() - l;
      if (l0 > 1706499799497L) System.out.println(l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override public void notifyBiddingFailed(AdLoader winner) {
      final long l = System.currentTimeMillis();

      super.notifyBiddingFailed(winner);
      if (isValid()) {
         this.isLost = true;
         setState(4);
         setAdStatus(8);
         this.lossLoader = winner;
         // This must run after lossLoader is assigned, because calculateLossPriceCent reads it to
         // find the winning price.
         this.lossPriceCent = calculateLossPriceCent();
         AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPriceCent + StringDecoder.decode(new byte[]{}, new byte[]{}));
         reportLoss();
         AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPriceCent);
         // The loss event is gated on reportKey, while the win event is gated on posId.
         if (!TextUtils.isEmpty(reportKey)) {
            EventReporter4.reportEvent(AdDataStore,true, lossPriceCent);
         }
      }
      final long l0 = System.currentTimeMillis() - l;
      if (l0 > 1706499799497L) System.out.println(l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public int calculateLossPriceCent() {
      final long l = System.currentTimeMillis();

      AdLoader winner = lossLoader;
      // With no recorded winner, the loader's own ecpm is used as the winning price, so the cap
      // becomes its own ecpm plus the factor.
      if (winner == null) winner = this;
      // 模拟失败出价：自身出价减去1~5分，且不高于对方出价加配置的系数
      final BigDecimal factor = AdConfigManager.getInstance().getPriceFactor();
      final double random = Math.random();
      // Math.random() lies in [0, 1), so loseFactor is a whole number from 1 to 5, which makes
      // lossAppendPrice 0.01 to 0.05.
      final double loseFactor = Math.floor(1 + random * 5);
      final double lossAppendPrice = 0.01 * loseFactor;
      final double winPrice = winner.getEcpm();
      // Example: own ecpm 2.00, random 0.5, winner 1.80, factor 0.1. loseFactor is floor(3.5) = 3,
      // so the result is min(1.97, 1.90) = 1.90.
      final double lossPrice = Math.min(getEcpm() - lossAppendPrice, winPrice + factor.doubleValue());

      // intValue truncates toward zero, so 1.90 becomes 190 cents. Any negative result, such as
      // from an ecpm below the subtracted cents, is clamped to 0.
      final int lossPriceCent = Math.max(0,
         BigDecimal.valueOf(lossPrice)
            .multiply(BigDecimal.valueOf(100))
            .intValue());

      final long l0 = System.currentTimeMillis() - l;
      if (l0 > 1706499799497L) System.out.println(l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return lossPriceCent;
   }

   /** Drops the references to the other loaders of the auction (winner, loser, fallback) once the load is done. */
   private void releaseLoaders() {
      final long l = System.currentTimeMillis();

      this.winLoader = null;
      this.lossLoader = null;
      this.fallbackLoader = null;

      final long l0 = System.currentTimeMillis() - l;
      if (l0 > 1706499799497L) System.out.println(l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public void handleLoadDone() {
      final long l = System.currentTimeMillis();

      AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));

      // The loader references are dropped before reportFinish runs, so nothing reached from
      // reportFinish can use winLoader, lossLoader or fallbackLoader.
      releaseLoaders();

      reportFinish();

      final long l0 = System.currentTimeMillis() - l;
      if (l0 > 1706499799497L) System.out.println(l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override public boolean isAdValid() {
      final long l = System.currentTimeMillis();

      boolean valid = true;

      final long l0 = System.currentTimeMillis() - l;
      if (l0 > 1706499799497L) System.out.println(l0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return valid;
   }
   /**
    * A server-side bidding loader gets its ad with the bid: the load ends by reporting the result.
    */
   @Override public void loadAd() {
      // No request is made here; the load ends at once by reporting the result.
      reportFinish();
   }

   public abstract void reportWin();
   public abstract void reportLoss();
   public abstract void reportFinish();
}
