// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), which is not served.
package cn.shuzilm.core;

/**
 * Receives an id that the device-id SDK looked up (null or empty when it has none).
 */
public interface Listener {

    void handler(String id);
}
