package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * An ad that the host's pages load and show through the ad service (IAdService / IAdProvider).
 */
public interface AdComponent {

    AdRequest2 getRequest();

    void setAdListener(AdCallback4 listener);

    void setCallback(AdCallback4 callback);

    void prepare();

    void load();

    void requestAd(Activity activity);

    void prepareShow();

    void show(Activity activity);

    void attachTo(Activity activity);

    void showView();

    void hideView();

    void pause();

    void resume();

    void expire();

    void destroy();

    AdLoader getAdInstance();

    AdInfo2 getAdInfo();
}
