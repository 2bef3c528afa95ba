package unnamed;

/**
 * Receives the cached ad fetched for an ad type, or null when none is cached.
 */
public interface AdListener2 {

    void onResult(RetryConfig config);
}
