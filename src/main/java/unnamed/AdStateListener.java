package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Receives the configuration of an ad position, or the error that kept it from loading.
 */
public interface AdStateListener {

    void onPositionConfig(PositionConfigBean config);

    void onError(int code, String message);
}
