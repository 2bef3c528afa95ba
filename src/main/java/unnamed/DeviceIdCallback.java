package unnamed;

/**
 * Told the outcome of the device-id look-up: whether it succeeded and the id the SDK keeps
 * (null when there is none).
 */
public interface DeviceIdCallback {

    void onResult(boolean success, String deviceId);
}
