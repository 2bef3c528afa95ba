// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which is not served.
package com.bun.miitmdid.interfaces;

/**
 * The ids the MSA SDK found on the device.
 */
public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}
