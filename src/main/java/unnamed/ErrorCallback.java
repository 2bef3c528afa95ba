package unnamed;

/**
 * Error side of a purchase/service request.
 */
public interface ErrorCallback {

    void onError(ServerErrorInfo error);
}
