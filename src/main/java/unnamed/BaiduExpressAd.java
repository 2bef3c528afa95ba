/*
 * Loads and shows a Baidu feed template ad for one placement, on top of the shared loader base
 * class. loadAd builds the request, sets the app SID and hands an anonymous ExpressAdListener to
 * the native manager. On a non-empty result that listener stores the first response, may set its
 * ECPM, attaches an interaction listener and calls render; only a successful render reaches
 * onAdLoaded. Every load or render failure records a message through reportFailure and then calls
 * notifyLoadFailed. showAd, fetchRawAdObject and the bidding hooks all read the stored response,
 * so they depend on a load having stored one first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度 SDK 的模板广告对象.
 * - 基于百度 ExpressAd 实现的信息流模板广告.
 *
 */
public class BaiduExpressAd extends AbstractAdLoader {

	/**
	 * 模板样式类型.
	 */
	private static final int EXPRESS_STYLE_TYPE = 41;

	/**
	 * 百度原生广告管理器.
	 */
	private final BaiduNativeManager baiduNativeManager;

	/**
	 * 存储百度模板广告响应的对象.
	 */
	private ExpressResponse expressResponse;

	public BaiduExpressAd(Context context,
						  BaseFeature feature,
						  PositionConfigBean.PositionConfigItem positionConfigItem,
						  AdListener listener,
						  ViewStateHolder viewStateHolder,
						  String placementCode) {
		// The base constructor runs first, so the positionId read on the next line holds whatever
		// that constructor assigned from these arguments.
		super(context, feature, positionConfigItem, listener, viewStateHolder, placementCode);
		// One manager per loader, bound to this loader's position id; each loadAd call reuses it.
		baiduNativeManager = new BaiduNativeManager(context, this.positionId);
	}

	// 以下静态访问方法供匿名监听器使用, 每个方法都带有耗时统计.
	public static void reportNoAd(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		// The four report methods (reportNoAd, reportLoadFailed, reportNoFill, reportRenderFailed)
		// all make this same call; their names only tie each to the callback that uses it. Callers
		// first record the reason with one of the set*Message methods, so the message is in place
		// before listeners hear of the failure.
		ad.notifyLoadFailed();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdListener getFeedListener(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		// Reads the inherited adListener field directly, so it returns null when no listener was
		// given; the callbacks check for null before using it.
		AdListener listener = ad.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static void setNoAdMessage(BaiduExpressAd ad, String message) {
		long currentTimeMillis = System.currentTimeMillis();
		// Hands the formatted "code + separator + message" text to the base class's failure
		// record; setNativeFailMessage, setNoFillMessage and setRenderFailMessage make the
		// identical call.
		ad.reportFailure(message);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void setEcpmValue(BaiduExpressAd ad, Double ecpm) {
		long currentTimeMillis = System.currentTimeMillis();
		// Called from onNativeLoad only when isStatusOk() holds, with the value parsed from the
		// response's ECPM level; otherwise the base ECPM is left as it was.
		ad.setEcpm(ecpm);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static String getLogTagLp(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		// Every getLogTag* accessor returns the same inherited logTag, so all callbacks log under
		// one tag.
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getLogTagClick(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static AdListener getNotifyListener(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		// Same field as getFeedListener; onAdExposed null-checks through one accessor and calls
		// through this one, reading the field twice.
		AdListener listener = ad.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static String getLogTagVideoSuccess(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getLogTagVideoFailed(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getLogTagNoAd(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static void reportLoadFailed(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		ad.notifyLoadFailed();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void setNativeFailMessage(BaiduExpressAd ad, String message) {
		long currentTimeMillis = System.currentTimeMillis();
		ad.reportFailure(message);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdListener getClickListener(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = ad.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static String getLogTagLoad(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getLogTagRenderFail(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static void reportNoFill(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		ad.notifyLoadFailed();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdListener getLoadListener(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = ad.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static String getLogTagUnionClick(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static void setNoFillMessage(BaiduExpressAd ad, String message) {
		long currentTimeMillis = System.currentTimeMillis();
		ad.reportFailure(message);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdListener getLoadedListener(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = ad.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static ExpressResponse setExpressResponse(BaiduExpressAd ad, ExpressResponse response) {
		long currentTimeMillis = System.currentTimeMillis();
		// Replaces any response from an earlier load; the returned value is not used by
		// onNativeLoad.
		ad.expressResponse = response;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return response;
	}

	public static String getPlacementCode(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		// Returns positionId, the id the manager was built with, not the placementCode constructor
		// argument.
		String placementCode = ad.positionId;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return placementCode;
	}

	public static ExpressResponse getExpressResponse(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		// Null until onNativeLoad has stored a response for this loader.
		ExpressResponse response = ad.expressResponse;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return response;
	}

	public static String getLogTagRenderSuccess(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getLogTagNativeFail(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static void setRenderFailMessage(BaiduExpressAd ad, String message) {
		long currentTimeMillis = System.currentTimeMillis();
		ad.reportFailure(message);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static String getLogTagExposed(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getLogTagBidding(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = ad.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static AdListener getClickListenerRef(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = ad.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static void reportRenderFailed(BaiduExpressAd ad) {
		long currentTimeMillis = System.currentTimeMillis();
		ad.notifyLoadFailed();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public AdSourceType getAdSourceType() {
		long currentTimeMillis = System.currentTimeMillis();
		// The same value on every call, so this loader is always treated as a feed source.
		AdSourceType type = AdSourceType.FEED;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return type;
	}

	@Override
	public void notifyBiddingFailed(AdLoader higherAdLoader) {
		long currentTimeMillis = System.currentTimeMillis();
		// The base bookkeeping runs first and runs even when no response exists; only the SDK
		// report below needs a loaded response.
		super.notifyBiddingFailed(higherAdLoader);
		if (expressResponse != null) {
			// describeRatio comes from the base class and supplies this loader's ECPM as the
			// string the SDK report takes.
			final String normalEcpm = describeRatio();
			// The map describes the loader that outbid this one; it is logged and then passed
			// unchanged to the SDK.
			final HashMap infoMap = buildReportMap(higherAdLoader);
			AppLog.logDebugChunked(
					logTag,
					StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName()
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + normalEcpm
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + infoMap.toString()
			);
			// Tells the SDK this ad lost the auction, with its own price and the winner's details.
			expressResponse.biddingFail(normalEcpm, infoMap);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public boolean isEnabled() {
		long currentTimeMillis = System.currentTimeMillis();
		// No Baidu-specific condition is added; the base class alone decides.
		boolean enabled = super.isEnabled();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return enabled;
	}

	/**
	 * 获取广告数据原始对象.
	 */
	@Override
	public Object fetchRawAdObject() throws Throwable {
		long currentTimeMillis = System.currentTimeMillis();
		// 通过反射读取广告响应内部的字段.
		Object adObject = ReflectUtils.reflect(expressResponse)
				.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adObject;
	}

	/**
	 * 将模板广告放入信息流页面容器.
	 */
	@Override
	public void showAd(Activity activity) {
		long currentTimeMillis = System.currentTimeMillis();
		// A response that is missing or no longer reported available by the SDK ends in the same
		// -100 error as a missing view or container below.
		if (expressResponse != null && expressResponse.isAdAvailable()) {
			View view = expressResponse.getExpressAdView();
			// The container comes from the shared view state holder; without it, or without a
			// rendered view, nothing is attached.
			if (viewState.getContainer() != null && view != null) {
				ViewGroup.LayoutParams layoutParams;
				// Style type 41 gets a fixed width of three quarters of the screen, e.g. a 1080 px
				// wide screen gives 1080 * 3 / 4 = 810 px. Any other style fills the parent's
				// width; height wraps the content in both cases.
				if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
					layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
				} else {
					layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				// The activity is bound before the view is added, so the ad has its interaction
				// activity before it can appear on screen.
				expressResponse.bindInteractionActivity(activity);
				viewState.getContainer().addView(view, layoutParams);
			} else {
				// Display problems go through reportError with code -100, a path separate from the
				// load-time reportFailure and notifyLoadFailed pair.
				reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		} else {
			reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * SDK 具体广告数据请求方法.
	 */
	@Override
	public void loadAd() {
		long currentTimeMillis = System.currentTimeMillis();
		//1.构造广告请求参数.
		RequestParameters requestParameters = buildRequestParameters().build();
		//2.设置 AppSID.
		baiduNativeManager.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
		//3.请求广告信息流模板广告数据.
		baiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
			@Override
			public void onNativeLoad(List<ExpressResponse> list) {
				long currentTimeMillis = System.currentTimeMillis();

				//1.检查广告列表数据是否为空.
				AppLog.logInfoSimple(getLogTagLoad(BaiduExpressAd.this),
						StringDecoder.decode(new byte[]{}, new byte[]{}));
				// A null or empty list counts as no fill. The method returns before storing
				// anything, so a response from an earlier load stays in expressResponse.
				if (list == null || list.size() == 0) {
					setNoFillMessage(BaiduExpressAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
					reportNoFill(BaiduExpressAd.this);
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1706499799384L) {
						System.out.println(elapsed
								+ StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return;
				}

				//2.取出广告数据! 开始渲染模板广告.
				setExpressResponse(BaiduExpressAd.this, list.get(0));
				// The ECPM is set only when the base status check passes; parseRatio turns the
				// SDK's ECPM level string into a double.
				if (isStatusOk()) {
					double ratio = parseRatio(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
					setEcpmValue(BaiduExpressAd.this, ratio);
				}
				// The interaction listener is attached before render() is called, so the render
				// success and failure callbacks below are received.
				getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

					@Override
					public void onAdUnionClick() {
						long currentTimeMillis = System.currentTimeMillis();
						// Union clicks are only logged; they do not reach the ad listener.
						String unionClickLog = getLogTagUnionClick(BaiduExpressAd.this);
						AppLog.logErrorSimple(unionClickLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1706499799386L) {
							System.out.println(elapsed
									+ StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					@Override
					public void onAdClick() {
						long currentTimeMillis = System.currentTimeMillis();
						String clickLogTag = getLogTagClick(BaiduExpressAd.this);
						AppLog.logErrorSimple(clickLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
						// Clicks are forwarded as onAdClicked only when a listener was supplied.
						if (getClickListenerRef(BaiduExpressAd.this) != null) {
							getClickListener(BaiduExpressAd.this).onAdClicked();
						}
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1706499799386L) {
							System.out.println(elapsed
									+ StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					@Override
					public void onAdExposed() {
						long currentTimeMillis = System.currentTimeMillis();
						String exposedLog = getLogTagExposed(BaiduExpressAd.this);
						AppLog.logErrorSimple(exposedLog, StringDecoder.decode(new byte[]{}, new byte[]{}));
						// Exposure is forwarded to the listener as onAdShow before the bidding
						// report below.
						if (getFeedListener(BaiduExpressAd.this) != null) {
							getNotifyListener(BaiduExpressAd.this).onAdShow();
						}
						// Exposure is the point where this loader reports a win, using the
						// response's own ECPM level as the winning price. No other path here calls
						// biddingSuccess.
						if (getExpressResponse(BaiduExpressAd.this) != null) {
							AppLog.logDebugChunked(
									getLogTagBidding(BaiduExpressAd.this),
									StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName()
											+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementCode(BaiduExpressAd.this)
											+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressResponse(BaiduExpressAd.this).getECPMLevel()
							);
							getExpressResponse(BaiduExpressAd.this).biddingSuccess(
									getExpressResponse(BaiduExpressAd.this).getECPMLevel()
							);
						}
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1706499799386L) {
							System.out.println(elapsed
									+ StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					@Override
					public void onAdRenderFail(View view, String message, int code) {
						long currentTimeMillis = System.currentTimeMillis();
						// The code comes first in the message, so a render failure with code 5 and
						// message "x" reads as "5", then the separator, then "x".
						String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
						String renderFailLog = getLogTagRenderFail(BaiduExpressAd.this);
						AppLog.logErrorSimple(renderFailLog, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
						// The message is recorded before the failure is reported, so it is already
						// set when listeners react.
						setRenderFailMessage(BaiduExpressAd.this, msg);
						// A render failure is reported like a load failure; the stored response is
						// left in place.
						reportRenderFailed(BaiduExpressAd.this);
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1706499799386L) {
							System.out.println(elapsed
									+ StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					@Override
					public void onAdRenderSuccess(View view, float width, float height) {
						long currentTimeMillis = System.currentTimeMillis();
						String renderSuccessLog = getLogTagRenderSuccess(BaiduExpressAd.this);
						AppLog.logErrorSimple(
								renderSuccessLog,
								StringDecoder.decode(new byte[]{}, new byte[]{}) + width
										+ StringDecoder.decode(new byte[]{}, new byte[]{}) + height
						);
						// The listener hears onAdLoaded only here, after the template has
						// rendered, not when the response arrived; load success therefore waits
						// for the render step.
						if (getLoadedListener(BaiduExpressAd.this) != null) {
							getLoadListener(BaiduExpressAd.this).onAdLoaded();
						}
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1706499799386L) {
							System.out.println(elapsed
									+ StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				});
				// Starts the SDK render, whose outcome arrives in onAdRenderSuccess or
				// onAdRenderFail above.
				getExpressResponse(BaiduExpressAd.this).render();
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1706499799384L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onNoAd(int code, String message) {
				long currentTimeMillis = System.currentTimeMillis();
				// Same code-first message format as a render failure.
				String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
				AppLog.logErrorSimple(getLogTagNoAd(BaiduExpressAd.this),
						StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
				// No-ad reporting follows the same order: record the message, then
				// notifyLoadFailed.
				setNoAdMessage(BaiduExpressAd.this, msg);
				reportNoAd(BaiduExpressAd.this);
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1706499799384L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onNativeFail(int code, String message) {
				long currentTimeMillis = System.currentTimeMillis();
				// onNativeFail differs from onNoAd only in which log tag and message accessors it
				// uses; the failure reaches the base class the same way.
				String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
				String nativeFailLog = getLogTagNativeFail(BaiduExpressAd.this);
				AppLog.logErrorSimple(nativeFailLog, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
				setNativeFailMessage(BaiduExpressAd.this, msg);
				reportLoadFailed(BaiduExpressAd.this);
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1706499799384L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onLpClosed() {
				long currentTimeMillis = System.currentTimeMillis();
				// The landing-page close is only logged; no listener or state is touched.
				AppLog.logInfoSimple(getLogTagLp(BaiduExpressAd.this),
						StringDecoder.decode(new byte[]{}, new byte[]{}));
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1706499799384L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onVideoDownloadFailed() {
				long currentTimeMillis = System.currentTimeMillis();
				// Video download results are only logged and do not change the load outcome.
				AppLog.logInfoSimple(getLogTagVideoFailed(BaiduExpressAd.this),
						StringDecoder.decode(new byte[]{}, new byte[]{}));
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1706499799384L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onVideoDownloadSuccess() {
				long currentTimeMillis = System.currentTimeMillis();
				// As with a failed download, success only logs; loading completes through render
				// success alone.
				AppLog.logInfoSimple(getLogTagVideoSuccess(BaiduExpressAd.this),
						StringDecoder.decode(new byte[]{}, new byte[]{}));
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1706499799384L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706499799379L) {
			System.out.println(elapsed
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
