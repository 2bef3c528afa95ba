package unnamed;

/**
 * Told the config that the session request brought.
 */
public interface ConfigCallback {

    void onResult(AdConfig config);
}
