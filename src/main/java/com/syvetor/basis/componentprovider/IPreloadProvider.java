package com.syvetor.basis.componentprovider;

/**
 * Preloads what the host's first screens need.
 */
public interface IPreloadProvider {

    void preload();
}
