package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends BiddingAdLoader {

    private RewardVideoAD rewardVideoAD;
    private boolean adLoaded = false;
    private boolean adShown = false;
    private String adPositionKey;
    private ArrayList<String> extraKeys;

    public RewardVideoAdapter(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem adPositionItem, AdListener listener, AdCallback2 advCallback, String adPosition) {
        super(context, feature, adPositionItem, listener, advCallback, adPosition);
        adPositionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionItem.getAdPositionType() + hashCode();
        extraKeys = new ArrayList<>();
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void reportFinish() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                AppLog.logDebugChunked(platformId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    eventData.setSelected(ActivityWrapRegistry.getInstance().getTouchRepeated());
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                AppLog.logDebugChunked(platformId,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    listener.onCloseStart();
                    eventData.setSelected(ActivityWrapRegistry.getInstance().getTouchRepeated());
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                AppLog.logDebugChunked(platformId,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoId);

            }

            @Override
            public void onADLoad() {
                AppLog.logDebugChunked(platformId,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoId);
                if (adLoaded) {
                    return;
                }
                adLoaded = true;
                reportPrice(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                applyExtraParams(rewardVideoAD.getExtraInfo());
                loadSuccess = true;
                if (null != listener) {
                    listener.onAdLoaded();
                }

            }

            @Override
            public void onADShow() {
                AppLog.logDebugChunked(platformId,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoId);
                boolean isClickSelect = ActivityWrapRegistry.getInstance().removeRule(adPositionKey);
                eventData.setVisible(isClickSelect);
                boolean isAdClickActive = ActivityWrapRegistry.getInstance().isDuplicateEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData.getFileName());
                eventData.setActive(isAdClickActive);
                if (null != listener) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onError(AdError adError) {
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                AppLog.logDebugChunked(platformId,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    if (adLoaded) {
                        ActivityWrapRegistry.getInstance().removeRule(adPositionKey);
                        setErrorInfo(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        dispatchError(errorCode, errorMsg);
                    } else {
                        loadUrlWithParams("", 0, 3);
                        setErrorDetail(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        closeAdSession();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AppLog.logDebugChunked(platformId,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object idObj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logDebugChunked(platformId, RewardVideoAdapter.this.toString() + idObj);
                if (null != listener) {
                    listener.onAdReward();
                }
            }

            @Override
            public void onVideoCached() {
                AppLog.logDebugChunked(platformId,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onVideoComplete() {
                AppLog.logDebugChunked(platformId,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    listener.onAdVideoComplete();
                }
            }
        };
        rewardVideoAD = createRewardVideoAd(context, adInfoId, rewardVideoADListener, posId);
        rewardVideoAD.loadAD();
    }

    @Override
    public boolean isAdReady() {
        return adShown || (rewardVideoAD != null && rewardVideoAD.hasShown());
    }

    @Override
    public void dispatchLoad(String winner, int winPriceCent) {
        if (rewardVideoAD != null) {
            AppLog.logDebugChunked(platformId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + winPriceCent);
            rewardVideoAD.sendLossNotification(winPriceCent, 1, winner);
        }
    }

    @Override
    public boolean isLossNotifySupported() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (adShown) {
            AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                adShown = true;
                ActivityWrapRegistry.getInstance().putRule(adPositionKey, extraKeys);
                rewardVideoAD.showAD();
            } else {
                AppLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Reads a JSONObject out of the SDK's internal objects by reflection.
    public JSONObject fetchExtraInfoJson() throws Throwable {
        Object liteAbstractAD = ReflectUtils2.getFieldValue(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        liteAbstractAD = ReflectUtils2.getFieldValue(liteAbstractAD, liteAbstractAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        liteAbstractAD = ReflectUtils2.getFieldValue(liteAbstractAD, liteAbstractAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        liteAbstractAD = ReflectUtils2.getFieldValue(liteAbstractAD, liteAbstractAD.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) liteAbstractAD;
    }

    @Override
    public Object getRawExtraInfo() throws Throwable {
        return fetchExtraInfoJson();
    }

    @Override
    public void notifyLoaded() {
        if (null != rewardVideoAD) {
            rewardVideoAD.sendWinNotification(winPriceCent);
        }
    }

}
