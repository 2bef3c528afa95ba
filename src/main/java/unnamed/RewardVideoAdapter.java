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

public class RewardVideoAdapter extends GdtAuctionAdLoader {

    private RewardVideoAD rewardVideoAD;
    private boolean adLoaded = false;
    private boolean adShown = false;
    private String adPositionKey;
    private ArrayList<String> extraKeys;

    public RewardVideoAdapter(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem adPositionItem, AdListener listener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, feature, adPositionItem, listener, viewStateHolder, sourceId);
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
                AppLog.logDebugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    getStatistics().setSelected(RuleManager.getInstance().getTouchRepeated());
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                AppLog.logDebugChunked(logTag,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    getStatistics().setSelected(RuleManager.getInstance().getTouchRepeated());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                AppLog.logDebugChunked(logTag,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

            }

            @Override
            public void onADLoad() {
                AppLog.logDebugChunked(logTag,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                if (adLoaded) {
                    return;
                }
                adLoaded = true;
                reportPrice(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                applyExtraParams(rewardVideoAD.getExtraInfo());
                loadSucceeded = true;
                if (null != adListener) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onADShow() {
                AppLog.logDebugChunked(logTag,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                boolean isClickSelect = RuleManager.getInstance().removeRule(adPositionKey);
                getStatistics().setVisible(isClickSelect);
                boolean isAdClickActive = RuleManager.getInstance().isDuplicateEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatistics().getFileName());
                getStatistics().setActive(isAdClickActive);
                if (null != adListener) {
                    adListener.onAdShow();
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
                AppLog.logDebugChunked(logTag,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    if (adLoaded) {
                        RuleManager.getInstance().removeRule(adPositionKey);
                        getStatistics().setErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        dispatchError(errorCode, errorMsg);
                    } else {
                        loadUrlWithParams("", 0, 3);
                        reportFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyLoadFailed();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AppLog.logDebugChunked(logTag,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object idObj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.logDebugChunked(logTag, RewardVideoAdapter.this.toString() + idObj);
                if (null != adListener) {
                    adListener.onRewardFinish();
                }
            }

            @Override
            public void onVideoCached() {
                AppLog.logDebugChunked(logTag,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onVideoComplete() {
                AppLog.logDebugChunked(logTag,
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    adListener.onVideoFinish();
                }
            }
        };
        rewardVideoAD = createRewardVideoAd(context, positionId, rewardVideoADListener, adPosition);
        rewardVideoAD.loadAD();
    }

    @Override
    public boolean isShown() {
        return adShown || (rewardVideoAD != null && rewardVideoAD.hasShown());
    }

    @Override
    public void dispatchLoad(String winner, int winPriceCent) {
        if (rewardVideoAD != null) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + winPriceCent);
            rewardVideoAD.sendLossNotification(winPriceCent, 1, winner);
        }
    }

    @Override
    public boolean isEnabled() {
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
                RuleManager.getInstance().putRule(adPositionKey, extraKeys);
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
    public Object getMediaExtraJson() throws Throwable {
        return fetchExtraInfoJson();
    }

    @Override
    public void notifyLoaded() {
        if (null != rewardVideoAD) {
            rewardVideoAD.sendWinNotification(winPriceCent);
        }
    }

}
