package com.talratra.guang.adcore.ad.cacheNoty;

/**
 * 广告缓存监听器：只对“野马”用户创建，跟随全局配置的变化初始化、启动、清理与释放。
 */
public class AdCacheMonitor {

    private boolean initialized;

    private volatile boolean running;

    /**
     * 初始化监听器
     */
    public void init() {
        initialized = true;
    }

    /**
     * 开始监听（需先 init）
     */
    public void start() {
        if (initialized) {
            running = true;
        }
    }

    /**
     * 是否正在监听
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * 停止监听并清除状态
     */
    public void clear() {
        running = false;
    }

    /**
     * 释放监听器，之后需重新 init 才能使用
     */
    public void release() {
        running = false;
        initialized = false;
    }
}
