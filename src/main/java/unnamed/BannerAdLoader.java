/*
 * Banner placement loader built on AdLoader whose loading path gives up at once: loadAd records a
 * failure with code -100 and then signals the load as failed, so loadAd itself never requests an
 * ad view. The container held by the shared viewState is the display surface: attachAdView hides
 * it and fills it with the ad view, and showAd makes it visible again, so attaching has to come
 * before showing for anything to appear. The loader reports itself as not reusable, and destroy
 * leaves all teardown to AdLoader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BannerAdLoader extends AdLoader {

    private final AtomicBoolean loaded = new AtomicBoolean(false);

    private AdView adView;

    public BannerAdLoader(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewStateHolder viewStateHolder, String id) {
        super(context, feature, configItem, adListener, viewStateHolder, id);
    }

    @Override
    public boolean isReusable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void attachAdView() {
        long startTime = System.currentTimeMillis();
        // The container is hidden before the view goes in, so the ad stays out of sight until
        // showAd turns the container visible.
        viewState.getContainer().setVisibility(View.GONE);
        // Both -1 sizes are ViewGroup.LayoutParams.MATCH_PARENT, so the ad view fills the
        // container in width and height.
        viewState.getContainer().addView(adView, -1, -1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The reported text is the number -100, a space, then the decoded message, so it always
        // begins with "-100 ".
        reportFailure(-100 + " " + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The failure is recorded before listeners are told, so anything reacting to the failed
        // load runs after the report has been made.
        notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Undoes the GONE set in attachAdView; on a container that was never filled this shows an
        // empty container.
        viewState.getContainer().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
