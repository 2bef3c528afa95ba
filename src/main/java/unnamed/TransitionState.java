package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 信息流广告的自定义渲染：为广告创建展示用的视图。
 */
public interface TransitionState {

    /**
     * @param position 广告样式/位置
     * @param context  上下文
     * @param root     广告容器
     * @param adInfo   信息流广告数据
     * @return 渲染广告的视图
     */
    BaseAdView createAdView(int position, Context context, ViewGroup root, BaseNativeAd<?> adInfo);
}
