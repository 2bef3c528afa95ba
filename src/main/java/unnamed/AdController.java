/*
 * Wraps an AdPositionLoader2 and fans every ad event it reports out to one optional primary
 * listener and any number of added listeners. The four-argument constructor builds a forwarding
 * TimedAdListener and hands it to the new loader, so events reach listeners only through that
 * loader. The public methods delegate to the loader. loadAd and activate first ask the AdPreloader
 * singleton whether it reuses this controller; if it does not, they post loadInitialAd or
 * loadRewardAd to BackgroundExecutor2. The started flag records which of those two ran last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * description ：广告管理类的封装，注册了自有 AdEventListener2 ，并把广告事件分发给外部监听
 */
public class AdController {
    /**
     * CopyOnWriteArrayList lets the forwarding loops iterate while another thread adds listeners;
     * a listener added during a dispatch is not called by that dispatch, and adding the same
     * listener twice makes it receive every event twice.
     */
    private final List<AdEventListener2> listeners = new CopyOnWriteArrayList<>();
    /**
     * Not final because setListener replaces it; every forwarding method reads it at event time,
     * skips it when null and calls it before the list.
     */
    private AdEventListener2 listener;
    /**
     * Created once at the end of the four-argument constructor and owned by this controller; every
     * other public method only delegates to it.
     */
    private final AdPositionLoader2 adManager;
    //是否开始调用
    private boolean started = false;

    /**
     * Uses a fresh ViewStateHolder and no primary listener, so events reach only listeners added
     * later or set with setListener.
     */
    public AdController(Context context, @NonNull NamedValue configInfo) {
        this(context, configInfo, new ViewStateHolder(), null);
    }

    public AdController(Context context, @NonNull NamedValue configInfo, ViewStateHolder config) {
        this(context, configInfo, config, null);
    }

    /**
     * These static accessors let the anonymous callbacks reach the controller's state through
     * AdController.this.
     */
    public static AdPositionLoader2 getAdManager(AdController controller) {
        return controller.adManager;
    }

    public static List<AdEventListener2> getListeners(AdController controller) {
        return controller.listeners;
    }

    public static AdEventListener2 getListener(AdController controller) {
        return controller.listener;
    }

    /**
     * The primary listener is stored before the loader is built, and the forwarding listener is
     * the loader's only way to report events back to this controller.
     */
    public AdController(Context context, @NonNull NamedValue configInfo, ViewStateHolder config, AdEventListener2 listener) {
        this.listener = listener;
        // Each forwarding method calls the primary listener first and then the added listeners in
        // insertion order; a listener that throws stops delivery to the ones after it.
        AdEventListener2 eventListener = new TimedAdListener() {
            @Override
            public void onAdShow() {
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onAdShow();
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onRewardFinish() {
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onRewardFinish();
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onRewardFinish();
                }
            }

            // Both overloads of onAdShowFailed are forwarded separately, so a listener receives
            // whichever form the loader called.
            @Override
            public void onAdShowFailed(ResultInfo resultInfo) {
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onAdShowFailed(resultInfo);
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onAdShowFailed(resultInfo);
                }
            }

            @Override
            public void onAdShowFailed() {
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onAdShowFailed();
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onAdShowFailed();
                }
            }

            @Override
            public void onAdPaused() {
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onAdPaused();
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onAdPaused();
                }
            }

            // onError, onAdEvent and onVideoFinish have empty bodies, so those three events reach
            // no listener.
            @Override
            public void onError(AdError2 errorInfo) {

            }

            @Override
            public void onAdClicked() {
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onAdClicked();
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdEvent(ResultInfo rewardInfo) {

            }

            @Override
            public void onAdClosed() {
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onAdClosed();
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onAdClosed();
                }
            }

            // msg is passed on unchanged to every listener.
            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onAdFailed(msg);
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onAdFailed(msg);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onAdLoaded();
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onVideoFinish() {

            }

            @Override
            public void onSkippedVideo() {
                if (getListener(AdController.this) != null) {
                    getListener(AdController.this).onSkippedVideo();
                }
                for (AdEventListener2 callback : listeners) {
                    callback.onSkippedVideo();
                }
            }
        };
        this.adManager = new AdPositionLoader2(context, configInfo, config, eventListener);
    }



    //预加载
    public void preload() {
        adManager.preloadAsync();
    }

    //获取广告位id
    public String getPlacementId() {
        return adManager.getPositionKey();
    }






    public AdRequestParams2 getAdInfo() {
        return adManager.getLoaderInfo();
    }

    /**
     * pause calls the loader's loadInitialAd, which is the same call loadAd posts to the
     * background when the preloader does not reuse this controller.
     */
    public void pause() {
        adManager.loadInitialAd();
    }

    /**
     * resume delegates to the loader's showStatusToast.
     */
    public void resume() {
        adManager.showStatusToast();
    }

    /**
     * Returns whatever the loader's getListener gives, typed as ViewStateHolder.
     */
    public ViewStateHolder getConfig() {
        return adManager.getListener();
    }

    public void show(Activity activity) {
        adManager.showDefaultAd(activity);
    }

    //添加事件监听
    public void addListener(AdEventListener2 eventListener) {
        listeners.add(eventListener);
    }

    /**
     * Always passes a fixed -1 as the second argument to the loader's showAd.
     */
    public void showAd(Activity activity) {
        adManager.showAd(activity, -1);
    }

    /**
     * destroy delegates to the loader's showCurrentAd.
     */
    public void destroy() {
        adManager.showCurrentAd();
    }

    //添加自有事件监听
    public void setListener(AdEventListener2 listener) {
        // Takes effect from the next event, because the forwarding methods read the field when
        // each event arrives.
        this.listener = listener;
    }

    public void showWithConfig(Activity context, ViewStateHolder config) {
        adManager.requestAd(context, config);
    }

    /**
     * False until activate runs, and false again after each loadAd.
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * started is cleared before the preloader is asked, so isStarted is already false while the
     * callback is pending.
     */
    public void loadAd() {
        started = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = adManager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloader.getInstance().preload(this, new ValueCallback3<Boolean>() {
            @Override
            public void onResult(Boolean reused) {
                // reused is unboxed here, so the preloader must supply a non-null Boolean; true
                // leaves loading to the preloader.
                if (reused) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The method reference binds to the loader when the callback runs, and the
                    // load itself happens on BackgroundExecutor2 rather than inside the callback.
                    BackgroundExecutor2.post(getAdManager(AdController.this)::loadInitialAd);
                }
            }
        });
    }

    //获取当前相应广告实例
    public AdLoader getAdLoader() {
        // Returns the loader's getAvailableLoader result.
        return adManager.getAvailableLoader();
    }

    /**
     * cancel delegates to the loader's onClosed.
     */
    public void cancel() {
        adManager.onClosed();
    }

    /**
     * Mirrors loadAd, except that it sets started to true and, when the preloader does not reuse
     * this controller, posts loadRewardAd instead.
     */
    public void activate() {
        started = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = adManager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloader.getInstance().preload(this, new ValueCallback3<Boolean>() {
            @Override
            public void onResult(Boolean reused) {
                if (reused) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    BackgroundExecutor2.post(getAdManager(AdController.this)::loadRewardAd);
                }
            }
        });
    }
}
