package com.syvetor.basis.componentprovider;

/**
 * The host's user session.
 */
public interface ISessionService {

    /** Drops the session state so that the next use starts a fresh one. */
    void reset();
}
