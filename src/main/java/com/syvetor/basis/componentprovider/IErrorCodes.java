package com.syvetor.basis.componentprovider;

/**
 * The error codes of the host's ad provider.
 */
public interface IErrorCodes {

    /** The code an ad failure carries when the ad could not be loaded. */
    int getLoadFailCode();
}
