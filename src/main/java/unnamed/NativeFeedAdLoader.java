/*
 * Requests one feed ad through the TTAdSdk API and exposes it as a TtNativeAdAdapter in
 * nativeAdData for rendering. buildFeedAdSlot creates the request that both getBiddingToken and
 * reportFinish use. reportFinish starts an asynchronous load whose callback either reports failure
 * or stores the first ad, wraps it, applies its extras and tells adListener. showAd relies on that
 * load having succeeded first, and destroy releases the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeFeedAdLoader extends CsjBiddingAdapter {
    /**
     * Set only by a successful load to the first returned ad, and cleared again by destroy.
     */
    public TTFeedAd feedAd;

    public NativeFeedAdLoader(Context context, BaseFeature baseFeature, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, baseFeature, positionConfigItem, adListener, viewStateHolder, sourceId);
        // With this flag set, every slot from buildFeedAdSlot calls supportRenderControl.
        this.renderControl = true;
    }

    @Override
    public String getBiddingToken() {
        // A new slot is built on each call, so a token requested after adMarkup is set comes from
        // a slot that also carries that markup.
        return TTAdSdk.getAdManager().getBiddingToken(buildFeedAdSlot(), false, 5);
    }

    @Override
    public void reportFinish() {
        // The call returns at once; the outcome reaches callers only through adListener,
        // reportFailure or notifyLoadFailed.
        createAdNative().loadFeedAd(buildFeedAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.logInfoSimple(NativeFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAdLoader.this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure reason is the numeric code and the message joined by a separator
                // into one string.
                NativeFeedAdLoader.this.reportFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                NativeFeedAdLoader.this.notifyLoadFailed();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                AppLog.logInfoSimple(NativeFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAdLoader.this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + NativeFeedAdLoader.this.positionId);
                // A null or empty list also counts as a failed load, but unlike onError it is not
                // passed to reportFailure.
                if (list == null || list.isEmpty()) {
                    NativeFeedAdLoader.this.notifyLoadFailed();
                    return;
                }
                // setAdCount(1) asks for one ad, so only the first element is kept.
                NativeFeedAdLoader.this.feedAd = list.get(0);
                NativeFeedAdLoader.this.nativeAdData = new TtNativeAdAdapter(NativeFeedAdLoader.this.feedAd, NativeFeedAdLoader.this.adListener, NativeFeedAdLoader.this);
                NativeFeedAdLoader.this.applyLocalExtras(list.get(0).getMediaExtraInfo());
                // When adListener is null the ad is still stored, but no one is told.
                if (NativeFeedAdLoader.this.adListener != null) {
                    NativeFeedAdLoader.this.adListener.onAdLoaded();
                }
            }
        });
    }

    public final AdSlot buildFeedAdSlot() {
        // Fixed request settings: one ad, 640 by 320 image size, orientation 1, deep links
        // allowed, plus the user id and media extra.
        AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        applyPrimeSettings(slotBuilder);
        if (this.renderControl) {
            slotBuilder.supportRenderControl();
        }
        // Once a bid has supplied adMarkup, the slot carries it through withBid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            slotBuilder.withBid(this.adMarkup);
        }
        return slotBuilder.build();
    }

    @Override
    public void showAd(Activity activity) {
        // nativeAdData is assigned only in onFeedAdLoad, so showing before a successful load
        // passes whatever value it still holds.
        renderNativeAd(nativeAdData);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run again, or before any load, without touching a released
        // ad.
        TTNativeAd tTNativeAd = this.feedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
            this.feedAd = null;
        }
    }

    /**
     * Each step reads a field or calls a method on the previous result, and any failure along the
     * chain surfaces as a Throwable.
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        // reads the ad's extra info through private fields of the SDK's wrapped ad objects
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
}
