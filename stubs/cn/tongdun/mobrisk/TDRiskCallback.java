// Stand-in for the Tongdun mobile risk SDK (cn.tongdun.mobrisk), which is not served.
package cn.tongdun.mobrisk;

/**
 * Receives the device black box once the risk SDK has produced it.
 */
public interface TDRiskCallback {

    void onEvent(String blackBox);
}
