package unnamed;

import android.content.Context;

/**
 * Module service (looked up through ModuleRegistry) that reports the alternative and the fallback start info.
 */
public interface ServiceInterfaceFour extends AdSource {

    /** Reports the alternative start info. */
    void initTimed(Context context);

    /** Reports the fallback start info. */
    void startTimed(Context context);
}
