/*
 * Starts or tears down an AdCacheMonitor in response to SdkStateHolder events delivered through
 * EventBusManager. register() must run before events can arrive, and unregister() stops delivery.
 * Between those calls, each event carrying a non-null AdConfig2 with a non-null adReqFreqConfigDto
 * decides whether the single monitor field holds a running monitor or null. Every method times
 * itself and prints the elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheConfigListener {

    /**
     * Null until a state flagged isUserMustang arrives; while it is non-null no new monitor is
     * built, so repeated flagged events never start a second one.
     */
    private AdCacheMonitor monitor;

    public void register() {
        long start = System.currentTimeMillis();
        EventBusManager.getInstance().register(this);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799588L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void unregister() {
        long start = System.currentTimeMillis();
        EventBusManager.getInstance().unregister(this);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799588L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread, so all reads and writes of monitor happen on that one thread. An
     * event whose state or adReqFreqConfigDto is null changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(SdkStateHolder stateHolder) {
        long start = System.currentTimeMillis();
        AdConfig2 state = stateHolder.getState();
        if (state != null && state.adReqFreqConfigDto != null) {
            // isUserMustang = 1 表示，用户属于“野马”分类
            if (state.isUserMustang) {
                if (monitor == null) {
                    monitor = new AdCacheMonitor();
                    // The new monitor gets init() before start().
                    monitor.init();
                    monitor.start();
                }
            } else {
                // 非“野马”用户：销毁现有监听器
                if (monitor != null) {
                    // The old monitor is cleared before it is released.
                    monitor.clear();
                    monitor.release();
                }
                // Set to null even when it was already null, so the next flagged event builds a
                // fresh monitor.
                monitor = null;
                // 输出提示信息
                AppLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706499799588L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
