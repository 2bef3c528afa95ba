package com.talratra.guang.adcore.ad.cacheNoty;

import unnamed.AdEventListener;
import unnamed.AdInfo3;
import unnamed.AppLog;
import unnamed.ItemRegistry;

/**
 * 广告缓存监听器：只对“野马”用户创建，跟随全局配置的变化初始化、启动、清理与释放。
 * It listens to the ad cache through ItemRegistry (the high-eCPM pool tells it of each ad it
 * caches) and logs each cached ad: source, placement, price and kind.
 */
public class AdCacheMonitor {

    private AdEventListener<AdInfo3> listener;

    private volatile boolean running;

    /**
     * 初始化监听器
     */
    public void init() {
        listener = ad -> AppLog.logDebugChunked(null, "ad cached: " + ad.adNetworkName + " "
                + ad.adPlacementId + " " + ad.price + " " + ad.getLabel());
    }

    /**
     * 开始监听（需先 init）
     */
    public void start() {
        if (listener != null && !running) {
            ItemRegistry.getInstance().register(listener);
            running = true;
        }
    }

    /**
     * 停止监听
     */
    public void clear() {
        if (running) {
            ItemRegistry.getInstance().unregister(listener);
            running = false;
        }
    }

    /**
     * 释放监听器，之后需重新 init 才能使用
     */
    public void release() {
        clear();
        listener = null;
    }
}
