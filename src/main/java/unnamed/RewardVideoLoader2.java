/*
 * Adapts the RewardVideoAd SDK's reward video to the AbstractAdLoader contract used by the rest of
 * the ad layer. loadAd builds the SDK ad with an anonymous listener, configures it and starts the
 * request. SDK callbacks then flow back through static accessors into the inherited logTag,
 * positionId and adListener fields, and into the loader's failure, eCPM and bidding reports. The
 * rewardVideoAd field is the only state this class adds, and it is assigned only in loadAd, so
 * showAd needs loadAd to have run first. Bidding outcomes go back to the SDK: biddingSuccess when
 * the ad shows, and biddingFail from notifyBiddingFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Wires one SDK reward video per loadAd call. Each call replaces rewardVideoAd, so earlier SDK
 * instances are no longer reachable through this loader's field.
 */
public class RewardVideoLoader2 extends AbstractAdLoader {

    /**
     * Null until loadAd assigns it. notifyBiddingFailed and the onAdShow callback check for null,
     * while showAd dereferences it directly and would throw NullPointerException before a load.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Nothing here touches the SDK, so the ad object exists only once loadAd runs.
     */
    public RewardVideoLoader2(
            Context context,
            BaseFeature baseFeature,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener,
            ViewStateHolder viewStateHolder,
            String sourceId
    ) {
        // All arguments go straight to the superclass. The fields read later, such as context,
        // positionId, logTag and adListener, are inherited rather than declared in this class.
        super(context, baseFeature, configItem, adListener, viewStateHolder, sourceId);
    }

    @Override
    public AdSourceType getAdSourceType() {
    	// Every method here brackets its body with two currentTimeMillis readings and prints the
    	// elapsed milliseconds with a decoded suffix only when that cost exceeds the fixed
    	// threshold in the comparison. The method's own result does not depend on that check.
    	long __start = System.currentTimeMillis();
        // Returns the FULL_VIDEO constant as this loader's source type, so callers that branch on
        // the type treat this loader as that kind.
        AdSourceType r = AdSourceType.FULL_VIDEO;
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1706499799378L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void notifyBiddingFailed(AdLoader adLoader) {
    	long __start = System.currentTimeMillis();
        // The base class does its own bidding-failure handling first, whether or not an SDK ad
        // exists yet.
        super.notifyBiddingFailed(adLoader);
        // Skipped when loadAd has not run, so a loss notice before loading reaches only the base
        // class.
        if (rewardVideoAd != null) {
            // describeRatio supplies this loader's eCPM as a string, and buildReportMap builds the
            // report from the adLoader passed in. Both are logged and then handed unchanged to the
            // SDK.
            String ecpmBidding = describeRatio();
            HashMap biddingInfo = buildReportMap(adLoader);
            AppLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmBidding + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingInfo.toString());
            // Tells the SDK this ad lost, passing the same string and map that were just logged.
            rewardVideoAd.biddingFail(ecpmBidding, biddingInfo);
        }
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1706499799378L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
    	long __start = System.currentTimeMillis();
        // Returns the base class's answer unchanged; this loader adds no enable condition of its
        // own.
        boolean r = super.isEnabled();
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1706499799378L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public Object fetchRawAdObject() throws Throwable {
    	// The first reflect reads a field of rewardVideoAd, and the second reads a field of that
    	// result. Any failure in either read propagates to the caller through the throws Throwable
    	// clause rather than being caught here.
    	long __start = System.currentTimeMillis();
        // Reads the SDK's internal ad object through two reflected fields
        Object r = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1706499799378L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The inner object is returned as a plain Object, so callers must cast it themselves.
        return r;
    }

    @Override
    public void showAd(Activity activity) {
    	long __start = System.currentTimeMillis();
        // Shows the ad created by the latest loadAd. A call before any load throws
        // NullPointerException on the null field.
        rewardVideoAd.show();
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1706499799378L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
    	long __start = System.currentTimeMillis();
        // Creates a fresh SDK ad bound to the inherited context and positionId. The listener is an
        // anonymous inner class, so its callbacks reach this loader through
        // RewardVideoLoader2.this and the static accessors below. The trailing false is passed to
        // the SDK constructor as given.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
            	// Logs the impression and forwards onAdShow to adListener when one is set. It then
            	// reports a bidding win to the SDK using the ad's current eCPM level.
            	long __start = System.currentTimeMillis();
                AppLog.logInfoSimple(getImpressionLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListenerRef(RewardVideoLoader2.this) != null) {
                    getShowListener(RewardVideoLoader2.this).onAdShow();
                }
                // Reads rewardVideoAd from the loader at callback time rather than capturing it.
                // If a later loadAd replaced the field, this report therefore targets the newer
                // ad.
                if (getRewardVideoAd(RewardVideoLoader2.this) != null) {
                    AppLog.logDebugChunked(getAdShowLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeature().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(RewardVideoLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoLoader2.this).getECPMLevel());
                    // The eCPM level string is read from the SDK again and passed straight back as
                    // the winning price. getECPMLevel is called once for the log and once more for
                    // this call.
                    getRewardVideoAd(RewardVideoLoader2.this).biddingSuccess(getRewardVideoAd(RewardVideoLoader2.this).getECPMLevel());
                }
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
            	// Forwards clicks to adListener.onAdClicked when a listener exists. With no
            	// listener, the click is only logged.
            	long __start = System.currentTimeMillis();
                AppLog.logInfoSimple(getClickLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(RewardVideoLoader2.this) != null) {
                    getClickListener(RewardVideoLoader2.this).onAdClicked();
                }
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
            	// Forwards the close to adListener as onAdClosed when one is set; otherwise the
            	// close is only logged.
            	long __start = System.currentTimeMillis();
                AppLog.logInfoSimple(getCloseLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerRef(RewardVideoLoader2.this) != null) {
                    getCloseListener(RewardVideoLoader2.this).onAdClosed();
                }
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
            	// Logs the reason, records it through reportFailure, and then runs the base
            	// notifyLoadFailed. The reason is therefore on record before the failure is
            	// announced.
            	long __start = System.currentTimeMillis();
                AppLog.logErrorSimple(getFailLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                recordFailure(RewardVideoLoader2.this, reason);
                notifyLoadFailed(RewardVideoLoader2.this);
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
            	// Only logs. adListener hears about a successful load in onVideoDownloadSuccess,
            	// once the video itself has downloaded.
            	long __start = System.currentTimeMillis();
                AppLog.logInfoSimple(getLoadLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
            	// Forwards the end of playback to adListener as onVideoFinish when a listener is
            	// set.
            	long __start = System.currentTimeMillis();
                AppLog.logInfoSimple(getCompleteLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompleteListenerRef(RewardVideoLoader2.this) != null) {
                    getCompleteListener(RewardVideoLoader2.this).onVideoFinish();
                }
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
            	// Forwards a skip to adListener as onSkippedVideo when a listener is set.
            	long __start = System.currentTimeMillis();
                AppLog.logInfoSimple(getSkipLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerRef(RewardVideoLoader2.this) != null) {
                    getSkipListener(RewardVideoLoader2.this).onSkippedVideo();
                }
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
            	// Treats a download failure as a load failure. recordDownloadFailure and
            	// notifyDownloadFailed call the same reportFailure and notifyLoadFailed as
            	// onAdFailed, with a fixed decoded reason in place of an SDK one.
            	long __start = System.currentTimeMillis();
                AppLog.logErrorSimple(getDownloadFailLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordDownloadFailure(RewardVideoLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyDownloadFailed(RewardVideoLoader2.this);
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
            	long __start = System.currentTimeMillis();
                // Only on this callback does the loader learn both its eCPM and its load success.
                AppLog.logInfoSimple(getDownloadSuccessLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When isStatusOk is false, no eCPM is set, but the load listener below is still
                // notified.
                if (isStatusOk()) {
                    // parseRatio turns the SDK's eCPM level string into a double. reportEcpm takes
                    // a Double, so the value is boxed on its way to setEcpm.
                    double ecpmValue = parseRatio(getRewardVideoAd(RewardVideoLoader2.this).getECPMLevel());
                    reportEcpm(RewardVideoLoader2.this, ecpmValue);
                }
                // Runs after the eCPM report, so a listener reacting to onAdLoaded sees the value
                // already passed to setEcpm.
                if (getLoadListenerRef(RewardVideoLoader2.this) != null) {
                    getLoadListener(RewardVideoLoader2.this).onAdLoaded();
                }
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
            	long __start = System.currentTimeMillis();
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1706499799383L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // Takes the app id given to the SDK from the bootstrap app config's resolved name, read
        // afresh on every load.
        rewardVideoAd.setAppSid(AppBootstrap.getAppConfig().getResolvedSecretName());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id and media extra come from base-class helpers. Request parameters are built fresh
        // for each load from buildRequestParameters.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());

        // Starts the request only after every setter above has run on this instance. The outcome
        // arrives through the listener: onAdFailed or onVideoDownloadFailed for failure, and
        // onVideoDownloadSuccess for success.
        rewardVideoAd.load();
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1706499799378L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
	 * These static accessors let the anonymous listener read inherited state by taking the loader
	 * explicitly. Every log-tag getter in this group returns the same logTag field, so the tags
	 * differ in name only.
	 */
	public static String getLoadLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	/**
	 * Same logTag as the other tag getters, used for the impression log in onAdShow.
	 */
	public static String getImpressionLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	/**
	 * Routes to the instance notifyLoadFailed. notifyDownloadFailed below makes the same call.
	 */
	public static void notifyLoadFailed(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		rewardVideoLoader2.notifyLoadFailed();
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Hands the reason to the base reportFailure. recordDownloadFailure below is identical, so
	 * load and download failures are recorded alike.
	 */
	public static void recordFailure(RewardVideoLoader2 rewardVideoLoader2, String reason) {
		long __start = System.currentTimeMillis();
		rewardVideoLoader2.reportFailure(reason);
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Tag for the error log in onAdFailed; same logTag field.
	 */
	public static String getFailLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getCompleteLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	public static String getSkipLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	/**
	 * Tag for the error log in onVideoDownloadFailed; same logTag field.
	 */
	public static String getDownloadFailLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	/**
	 * Same target as recordFailure, and it receives the fixed decoded reason from
	 * onVideoDownloadFailed.
	 */
	public static void recordDownloadFailure(RewardVideoLoader2 rewardVideoLoader2, String reason) {
		long __start = System.currentTimeMillis();
		rewardVideoLoader2.reportFailure(reason);
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Same call as notifyLoadFailed, so listeners of the base class see a download failure as an
	 * ordinary load failure.
	 */
	public static void notifyDownloadFailed(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		rewardVideoLoader2.notifyLoadFailed();
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The only shown caller passes an autoboxed double from parseRatio, so value is never null on
	 * that path.
	 */
	public static void reportEcpm(RewardVideoLoader2 rewardVideoLoader2, Double value) {
		long __start = System.currentTimeMillis();
		rewardVideoLoader2.setEcpm(value);
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Every listener getter here, with or without the Ref suffix, returns the same adListener
	 * field. Each callback calls a Ref getter for the null check and its partner to invoke, and
	 * both read the field afresh.
	 */
	public static AdListener getLoadListener(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	/**
	 * Used only for the null check in onVideoDownloadSuccess before getLoadListener is called.
	 */
	public static AdListener getLoadListenerRef(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	public static AdListener getCompleteListenerRef(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	public static AdListener getSkipListenerRef(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	/**
	 * Returns the current field. That is null before loadAd, or a newer ad after a reload.
	 */
	public static RewardVideoAd getRewardVideoAd(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		RewardVideoAd rewardVideoAd = rewardVideoLoader2.rewardVideoAd;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rewardVideoAd;
	}

	/**
	 * Exposes the inherited positionId for the onAdShow bidding log.
	 */
	public static String getPlacementId(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String placementId = rewardVideoLoader2.positionId;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return placementId;
	}

	/**
	 * Tag for the eCPM log written just before biddingSuccess; same logTag field.
	 */
	public static String getAdShowLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	/**
	 * Checked before getShowListener in onAdShow; both read adListener.
	 */
	public static AdListener getShowListenerRef(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	public static AdListener getShowListener(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	public static String getClickLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	/**
	 * Checked before getClickListener in onAdClick; both read adListener.
	 */
	public static AdListener getClickListenerRef(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	public static AdListener getClickListener(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	public static String getCloseLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	/**
	 * Checked before getCloseListener in onAdClose; both read adListener.
	 */
	public static AdListener getCloseListenerRef(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	public static AdListener getCloseListener(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	/**
	 * Tag for the log at the start of onVideoDownloadSuccess; same logTag field.
	 */
	public static String getDownloadSuccessLogTag(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		String logTag = rewardVideoLoader2.logTag;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return logTag;
	}

	/**
	 * Invoked in onAdSkip after getSkipListenerRef has returned non-null; both read adListener.
	 */
	public static AdListener getSkipListener(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}

	/**
	 * Invoked in playCompletion after getCompleteListenerRef has returned non-null; both read
	 * adListener.
	 */
	public static AdListener getCompleteListener(RewardVideoLoader2 rewardVideoLoader2) {
		long __start = System.currentTimeMillis();
		AdListener adListener = rewardVideoLoader2.adListener;
		long __end = System.currentTimeMillis();
		long __cost = __end - __start;
		if (__cost > 1706499799378L) {
			System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adListener;
	}
}
