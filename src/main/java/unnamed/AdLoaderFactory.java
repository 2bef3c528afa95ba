package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Creates the loader of one ad source for a position config item; each source registers one.
 */
public interface AdLoaderFactory {

    /**
     * @return the loader, or null when the source has no loader for the item's ad type
     */
    AdLoader createLoader(Context context, BaseFeature feature, PositionConfigBean.PositionConfigItem configItem,
                          AdListener adListener, ViewStateHolder viewStateHolder, String positionId);
}
