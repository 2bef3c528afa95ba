/*
 * Loads one native ad from the com.qq.e SDK for a configured position, reports its eCPM to the
 * auction logic in the base class, and wraps it for display. reportFinish starts the request. Its
 * listener stores the first returned ad in nativeAd and the wrapped item in nativeAdData, and the
 * other methods read those fields afterwards. Loss and win notices, showing, resuming and
 * destroying all act on that stored ad, so they only take effect after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通原生广告适配器
 */
public class GdtNativeAdapter extends GdtAuctionAdLoader {

    /**
     * 广点通原生广告对象
     */
    private NativeUnifiedADData nativeAd;

    /**
     * 包装后的原生广告，供应用的原生广告视图使用
     */
    private BaseNativeAd<?> nativeAdData;

    public GdtNativeAdapter(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String key) {
        super(context, feature, positionConfigItem, adListener, viewStateHolder, key);
    }

    @Override
    public void reportFinish() {
        // The callbacks run after loadData returns a result, and they write the fields that later
        // calls share.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list != null && !list.isEmpty()) {
                    // Only the first entry is used, which matches the single ad requested by
                    // loadData(1).
                    nativeAd = list.get(0);
                    // The bid price and level are reported as soon as the ad arrives, before it is
                    // wrapped or the listener is told it loaded.
                    reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    // 保存额外的参数到参数集合中
                    applyExtraParams(nativeAd.getExtraInfo());
                    VideoOption videoOption = null;
                    // 配置视频静音选项
                    if (positionConfigItem.getMuted() != 0) {
                        boolean isMuted = positionConfigItem.getMuted() == 1;
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(isMuted)
                                .setDetailPageMuted(isMuted)
                                .build();
                    }
                    nativeAdData = new GdtNativeUnifiedAdItem(nativeAd, videoOption, sourceId,
                            getFeature().getSourceName(),
                            positionId, adListener);
                    // The success flag is set before onAdLoaded, so the listener already sees the
                    // adapter as loaded.
                    loadSucceeded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list is handled as a failed load, without the failure report
                    // that onNoAD makes.
                    notifyLoadFailed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                loadUrlWithParams("", 0, 3);
                AppLog.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // The failure reason is the SDK error code, then decoded text, then the SDK error
                // message.
                reportFailure(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                notifyLoadFailed();
            }
        };
        // An empty or null adPosition selects the three-argument constructor. Otherwise adPosition
        // is passed as a fourth argument.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(adPosition)
                ? new NativeUnifiedAD(context, positionId, listener)
                : new NativeUnifiedAD(context, positionId, listener, adPosition);
        // 加载广告
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void dispatchLoad(String winnerId, int winPrice) {
        // A loss notice can only be sent for an ad that loaded. It passes the winning price and
        // the winner id.
        if (nativeAd != null) {
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // 上报竞价失败
            nativeAd.sendLossNotification(winPrice, 1, winnerId);
        }
    }

    /**
     * 广告是否有效
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * 展示广告
     *
     * @param activity 页面对象
     */
    @Override
    public void showAd(Activity activity) {
        // The listener is swapped only when an ad was wrapped, but renderNativeAd is still called,
        // with null when nothing loaded.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                }

            });
        }
        renderNativeAd(nativeAdData);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void destroy() {
        // 调用父类的销毁方法
        super.destroy();
        // 广告销毁
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void resumeAd() {
        // The base class resumes first, then the SDK ad is resumed if it exists.
        super.resumeAd();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    /**
     * 获取广告参数Json
     *
     * @return 广告参数 JSON 数据
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        return extractRawJson();
    }

    /**
     * 提取原始JSON数据
     *
     * @return JSONObject原始数据
     */
    public JSONObject extractRawJson() throws Throwable {
        // Walks a chain of fields by reflection: a field of nativeAd, then a field of that object.
        // nativeAd.getClass() is called directly, so this needs a loaded ad.
        Object innerObject = ReflectUtils2.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedObject = ReflectUtils2.getFieldValue(innerObject, innerObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the nested object's class and cast to
        // JSONObject.
        return (JSONObject) ReflectUtils2.getFieldValue(nestedObject, nestedObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void notifyLoaded() {
        if (nativeAd != null) {
            // Sends the win notice with winPriceCent, which is held by the base class.
            nativeAd.sendWinNotification(winPriceCent);
        }
    }
}
