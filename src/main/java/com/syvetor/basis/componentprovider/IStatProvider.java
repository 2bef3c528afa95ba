package com.syvetor.basis.componentprovider;

/**
 * Sends the host's start-up statistics.
 */
public interface IStatProvider {

    void report();
}
